/*
 * Pairs an image string with a uuid, both kept as text.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class ImageCodeBean implements Serializable {

    public String img;
    public String uuid;
}
