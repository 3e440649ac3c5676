// Stand-in for ImagePicker (lzy) (not served by any registry here): only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/**
 * One image: its file path or URL, and a name.
 */
public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public String path;
    public String name;
}
