/*
 * Holds a count and a list of company name, phone and address entries. The count is a separate
 * field, not derived from the list size.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectionBean implements Serializable {

    public int count;
    public List<Data> data;

    public class Data implements Serializable{

        public String company_phone;
        public String company_name;
        public String company_address;
    }
}
