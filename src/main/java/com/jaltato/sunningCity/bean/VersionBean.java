/*
 * Describes one version entry: phoneType, updateType, versionCode and id are ints, while version,
 * content and filePath are text.
 */
package com.jaltato.sunningCity.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {

    public String filePath;
    public int phoneType;
    public int updateType;
    public int versionCode;
    public String content;
    public int id;
    public String version;
}
