/*
 * Holds one page of entries with paging counters. Each entry carries its like users, discussions
 * and images as nested lists.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class NegihborhoodCircleBean implements Serializable {

    public int totalCount;
    public int totalPage;
    public int currPage;
    public List<NegihborhoodBean> list;

    public class NegihborhoodBean implements Serializable {

        public String discussCount;
        public String createTime;
        public String like;
        public String headSculpture;
        public String lotLat;
        public String id;
        public String place;
        public String state;
        public String userId;
        public String username;
        public String content;
        public String likeCount;
        /**
         * likeUsers reuses UserInfoBean, while discussions and images use the inner types declared
         * below.
         */
        public List<UserInfoBean> likeUsers;
        public List<DiscussBean> discussList;
        public List<ImageBean> imgUrl;
    }

    /**
     * DiscussBean and ImageBean are non-static inner classes, so each instance belongs to an
     * enclosing NegihborhoodCircleBean.
     */
    public class DiscussBean implements Serializable {

        public String createTime;
        public String headSculpture;
        public String neighboursId;
        public String discuss;
        public String id;
        public String userId;
        public String userName;
    }

    public class ImageBean implements Serializable {

        public String url;
        public String neighboursId;
        public String id;
    }
}
