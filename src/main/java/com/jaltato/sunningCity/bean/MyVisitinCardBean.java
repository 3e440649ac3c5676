/*
 * Holds one card's contact, company and status fields, all as strings.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class MyVisitinCardBean implements Serializable {

    public String tel_work;
    public String department;
    public String email;
    public String status;
    public String company_name;
    public String mobile;
    public String image;
    public String wechat;
    public String name;
    public String company_url;
    public String company_address;
    public String position;
    public String card_status;
    public String id;
    public String card_browse;
    /**
     * is_collection and is_reliable are strings, not booleans, so any flag check compares text.
     */
    public String is_collection;
    public String is_reliable;
    public String industry_category;


    public String card_hy_id;
    public String card_place_code;
    public String card_place;
    public String card_collect;
    public String card_reliable;
}
