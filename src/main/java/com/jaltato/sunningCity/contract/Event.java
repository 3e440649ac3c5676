/*
 * Pairs an integer code with an optional message, which stays null under the one-argument
 * constructor.
 */
package com.jaltato.sunningCity.contract;

public class Event {

	public int code;
	public String message;
	public Event(int code){
		this.code=code;
	}
	public Event(int code,String message){
		this.code=code;
		this.message=message;
	}
}
