/*
 * Holds lng and lat as strings, not numbers.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class LatLonBean implements Serializable {

    public String lng;
    public String lat;

}
