/*
 * Holds an id and a title for one help entry.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class HelpCenterBean implements Serializable {
    public String id;
    public String title;
}
