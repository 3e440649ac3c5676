/*
 * Holds two values, like and count, both kept as text rather than numbers.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class ClickZanBean implements Serializable {

    public String like;
    public String count;
}
