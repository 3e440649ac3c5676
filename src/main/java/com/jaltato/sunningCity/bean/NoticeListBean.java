/*
 * Holds one page of notices with paging counters, including pageSize. Each entry has the fields of
 * NoticeDetailBean plus isTop.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公告
 */
public class NoticeListBean implements Serializable {

    public int totalCount;
    public int totalPage;
    public int currPage;
    public int pageSize;
    public List<NoticeList> list;

    public class NoticeList implements Serializable{

        public String content;
        public String createId;
        public String createTime;
        public String id;
        public String isTop;
        public String publish;
        public String title;
        public String type;
        public String updateTime;
    }
}
