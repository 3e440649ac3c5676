/*
 * Holds a count and a list of map markers, each with text details and a coordinate pair.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class CustomerBean implements Serializable {

    public int count;
    public List<Markers> markers;

    public class Markers implements Serializable {

        public String title;
        public String address;
        public String tel;
        public String id;
        /**
         * Latitude and longitude are doubles, unlike the string fields around them, so they need
         * no parsing before use as numbers.
         */
        public double latitude;
        public double longitude;
        public String name;
    }
}
