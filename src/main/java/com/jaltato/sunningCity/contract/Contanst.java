/*
 * Groups shared string constants in one class: a version string, a phone number, and short names
 * for token, user info, first-entry flag, user name, password, role and login state.
 */
package com.jaltato.sunningCity.contract;

public class Contanst {

	public static final String PHONE_NUMBER="10000000000";
	public static final String	VERSION = "1.2.2";
	/**
	 * NEW_TOKEN and TOKEN hold the same string, so either name gives one identical value.
	 */
	public static final String NEW_TOKEN="token";
	public static final String TOKEN="token";
	public static final String USERINFO="uersInfo";
	public static final String IS_FIRST_ENTER="isFirst";
	public static final String USERNAME="userName";
	public static final String PASSWORD="passWord";
	public static final String ROLE="role";
	public static final String IS_LOGIN="isLogin";

}
