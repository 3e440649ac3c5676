/*
 * Holds one page of house records with paging counters. Each HouseBean has the same scalar fields
 * as HouseDetailBean but no user field.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class HouseListBean implements Serializable {

    public int totalCount;
    public int totalPage;
    public int currPage;
    public List<HouseBean> list;

    public class HouseBean implements Serializable{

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
        /**
         * This list refers to HouseListBean.Image, declared below, not HouseDetailBean.Image, so
         * images from the two beans are different types.
         */
        public List<Image> imgUrl;



    }

    public class Image implements Serializable{
        public String rentId;
        public String id;
        public String url;
    }
}
