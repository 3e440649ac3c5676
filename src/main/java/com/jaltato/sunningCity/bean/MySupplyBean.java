/*
 * Holds a list of supply entries under datum. In each entry images and click are single strings,
 * whereas MySupplyDetailBean keeps images as a list.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class MySupplyBean implements Serializable {

    public List<SupplyBaan> datum;

    public class SupplyBaan implements Serializable {
        public String title;
        public String mobile;
        public String id;
        public String content;
        public String createtime;
        public String status;
        public String statusInfo;
        public String images;
        public String click;
    }

}
