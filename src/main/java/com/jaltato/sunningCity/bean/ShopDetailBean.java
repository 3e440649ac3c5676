/*
 * Holds one shop's name, description, content, mobile and uid, with store_images as a list of
 * strings.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class ShopDetailBean implements Serializable {

    public String store_name;
    public String store_desc;
    public String mobile;
    public String store_content;
    public String uid;
    public List<String> store_images;
}
