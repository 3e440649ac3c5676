/*
 * Holds contact and profile text for one record as plain string fields, and Serializable lets an
 * instance be passed whole through Java serialization.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class AboutUsBean implements Serializable {

    public String companyProfile;
    public String officialCcounts;
    public String id;
    public String contactPhoneNumber;
    public String updateTime;
    public String updateId;
    public String contactEmail;
}
