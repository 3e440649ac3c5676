/*
 * Holds a token, its expire value and the logged-in user's info.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    public String token;
    public String expire;
    public UserInfoBean user;
}
