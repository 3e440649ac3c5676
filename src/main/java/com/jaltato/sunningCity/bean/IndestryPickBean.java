/*
 * Wraps a list of IndustryBean under data and inherits code and msg from BaseBean.
 */
package com.jaltato.sunningCity.bean;

import java.util.List;

public class IndestryPickBean extends BaseBean{

    public DataBean data;

    public static class DataBean {

        public List<IndustryBean> industry;

    }
}
