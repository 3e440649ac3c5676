/*
 * Holds one house record together with its owner's UserInfoBean and a list of images.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class HouseDetailBean implements Serializable {

    public String createTime;
    public String config;
    public String tag;
    public String htype;
    public String storey;
    public String publishTime;
    public String rent;
    public String liveTime;
    public String direction;
    public String area;
    public String content;
    public String userId;
    public String id;
    public String title;
    public String state;
    public String updateTime;
    public UserInfoBean user;
    public List<Image> imgUrl;

    /**
     * This Image is separate from HouseListBean.Image, though both have the same three fields, so
     * one can't be passed where the other is expected.
     */
    public class Image implements Serializable{
        public String rentId;
        public String id;
        public String url;
    }


}
