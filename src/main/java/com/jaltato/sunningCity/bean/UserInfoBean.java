/*
 * Holds one user's account fields as strings, such as role, login history and headSculpture.
 * LoginBean, HouseDetailBean and NegihborhoodCircleBean all reuse it.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public String roleName;
    public String code;
    public String mobile;
    public String status;
    public String lastLoginTime;
    public String salt;
    public String email;
    public String username;
    public String lastLoginIp;
    public String loginCount;
    public String roleId;
    public String createTime;
    public String headSculpture;
    public String userId;
}
