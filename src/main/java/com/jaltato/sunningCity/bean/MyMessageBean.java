/*
 * Holds a count and a list of entries, each with ids, status, title, content and a createtime
 * string.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的信息
 */
public class MyMessageBean implements Serializable {

    public int count;
    public List<Datum> datum;

    public class Datum implements Serializable{

        public String id;
        public String status;
        public String title;
        public String uid;
        public String content;
        public String merchant_id;
        public String createtime;
    }
}
