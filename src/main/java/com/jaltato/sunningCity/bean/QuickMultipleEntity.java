/*
 * Answers the adapter library's item-type query by returning the private itemType field.
 */
package com.jaltato.sunningCity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class QuickMultipleEntity implements MultiItemEntity {
    private int itemType;


    @Override
    public int getItemType() {
        return itemType;
    }


}
