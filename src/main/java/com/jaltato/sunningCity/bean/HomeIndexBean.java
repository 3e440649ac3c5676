/*
 * Bundles the home screen's data: a page of houses, plus lists of menu entries, banners and
 * messages. The nested classes are static, so each can be built without an enclosing
 * HomeIndexBean.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class HomeIndexBean implements Serializable {

    public HouseListBean page;
    public List<MenuBean> menuList;
    public List<BannerBean> bannerList;
    public List<MessageBean> messageList;

    public static class MenuBean implements Serializable{

        public String url;
        public String name;
        public String icon;
        public String is_show;
        /**
         * is_show and order_num are strings, so filtering or sorting menu entries by them needs
         * parsing first.
         */
        public String order_num;
    }

    public static class BannerBean implements Serializable{

        public String oldurl;
        public String orderNum;
        public String id;
        public String remark;
        public String url;
        public String state;
        public String updateTime;
        public String type;

        public String jumpUrl;

    }


    /**
     * MessageBean has the same eight fields as NoticeDetailBean, so both hold the same shape of
     * data.
     */
    public static class MessageBean implements Serializable{

        public String content;
        public String createTime;
        public String title;
        public String createId;
        public String updateTime;
        public String id;
        public String type;
        public String publish;
    }
}
