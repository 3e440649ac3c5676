/*
 * Holds the title and content text of one help entry.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class HelpDetailBean implements Serializable {
    public String content;
    public String title;
}
