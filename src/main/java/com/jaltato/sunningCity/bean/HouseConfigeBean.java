/*
 * Holds one code and value pair, both as strings.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class HouseConfigeBean implements Serializable {

    public String code;
    public String value;
}
