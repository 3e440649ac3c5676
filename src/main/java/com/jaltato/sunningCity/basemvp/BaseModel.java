package com.jaltato.sunningCity.basemvp;

import java.io.Serializable;

/**
 * Every server reply: code 0 means success, otherwise msg says why and data is null.
 */
public class BaseModel<T> implements Serializable {
    public int code;
    public String msg;
    public T data;
}
