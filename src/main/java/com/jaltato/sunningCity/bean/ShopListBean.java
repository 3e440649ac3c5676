/*
 * Holds a count and a list of shops. Here store_images is a single string, unlike the list in
 * ShopDetailBean.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class ShopListBean implements Serializable {

    public int count;
    public List<Shop> list;

    public class Shop implements Serializable {

        public String id;
        public String store_name;
        public String uid;
        public String mobile;
        public String store_desc;
        public String store_images;
    }
}
