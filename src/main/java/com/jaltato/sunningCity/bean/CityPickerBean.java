/*
 * Wraps a list of areas under a data field and inherits code and msg from BaseBean.
 */
package com.jaltato.sunningCity.bean;

import java.util.List;

public class CityPickerBean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public List<AreasBean> areas;
    }
}
