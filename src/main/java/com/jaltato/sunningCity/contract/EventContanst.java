/*
 * Defines integer event codes 1 to 9, each distinct, naming refresh, login-success and
 * publish-notice events, so a receiver can tell them apart by value alone.
 */
package com.jaltato.sunningCity.contract;

public class EventContanst {

	public static final int REFRESH_LEASE_HOUSE=1;
	public static final int REFRESH_SALE_HOUSE=2;
	public static final int REFRESH_NEIGHBORHOOD=3;
	public static final int LOGINSUCCESS=4;
	public static final int REFRESH_COMPLAINT=5;
	public static final int REFRESH_LIKE=6;
	public static final int REFRESH_ELEVATOR_REPRIR=7;
	public static final int REFRESH_ELEVATOR_MY_REPRIR=8;
	public static final int PUBLISH_NOTICE=9;

}
