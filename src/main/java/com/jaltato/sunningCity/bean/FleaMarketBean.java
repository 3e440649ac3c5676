/*
 * Declares no fields, so an instance carries no data of its own.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class FleaMarketBean implements Serializable {

}
