/*
 * Forms a three-level tree of entries, each level with pid, name, type and id. The top two levels
 * hold their children in sub.
 */
package com.jaltato.sunningCity.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

public class IndustryBean implements IPickerViewData {

    public String pid;
    public String name;
    public String type;
    public String id;
    public List<ChildrenBeanX> sub;

    public static class ChildrenBeanX {

        public String pid;
        public String name;
        public String type;
        public String id;
        public List<ChildrenBean> sub;

        public static class ChildrenBean {

            public String pid;
            public String name;
            public String type;
            public String id;
        }
    }

    /**
     * Only the top level implements IPickerViewData, and the picker text is the name field as is,
     * with no fallback when it is null.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
