/*
 * Carries a numeric code and a message, which start at 0 and an empty string rather than null.
 */
package com.jaltato.sunningCity.bean;

public class BaseBean {
    public int code=0;
    public String msg="";
}
