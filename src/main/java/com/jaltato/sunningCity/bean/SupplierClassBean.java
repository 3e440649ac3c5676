/*
 * Holds two lists of the same SupplierClass type, demand_nav and supply_arr, whose entries each
 * have an id, name, image, type and createtime.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class SupplierClassBean implements Serializable {

    public List<SupplierClass> demand_nav;
    public List<SupplierClass> supply_arr;

    public class SupplierClass implements Serializable {

        public String id;
        public String createtime;
        public String image;
        public String name;
        public String type;
    }
}
