/*
 * Holds one notice's text, creator and time fields, all as strings.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class NoticeDetailBean implements Serializable {

    public String content;
    public String createId;
    public String createTime;
    public String id;
    public String publish;
    public String title;
    public String type;
    public String updateTime;
}
