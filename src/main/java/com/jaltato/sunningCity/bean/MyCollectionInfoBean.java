/*
 * Holds two string lists, contents and types, with nothing in the class tying their lengths
 * together.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;
import java.util.List;

public class MyCollectionInfoBean implements Serializable {

    public List<String> contents;
    public List<String> types;
}
