/*
 * Describes one menu entry whose icon is an int, unlike the string icon in HomeIndexBean.MenuBean.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class PropertyRepairBean implements Serializable {

    public String name;
    public int icon;
    public String order_num;
    public String url;
    public String is_show;
}
