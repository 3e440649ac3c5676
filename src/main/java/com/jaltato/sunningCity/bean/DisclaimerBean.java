/*
 * Holds a single block of disclaimer text in content.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class DisclaimerBean implements Serializable {
    public String content;
}
