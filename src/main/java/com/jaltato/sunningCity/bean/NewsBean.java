/*
 * Gson fills these public fields by name from a news list reply. NewsData is also the data of the
 * single-item news calls, with its images in imgs.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of village or party news.
 */
public class NewsBean implements Serializable {

    public int totalCount;
    public int totalPage;
    public int currPage;
    public List<NewsData> list;

    public static class NewsData implements Serializable {
        public String id;
        public String title;
        public String detail;
        public String author;
        public String createTime;
        public List<NewsImage> imgs;
    }

    public static class NewsImage implements Serializable {
        public String id;
        public String img;
    }
}
