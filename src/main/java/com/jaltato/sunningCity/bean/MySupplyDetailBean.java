/*
 * Holds one supply entry's details, with images as a list of strings rather than the single string
 * used in MySupplyBean.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class MySupplyDetailBean implements Serializable {

    public String mobile;
    public String click;
    public String content;
    public String id;
    public String createtime;
    public String title;
    public List<String> images;
}
