/*
 * Routes the adapter library's item-type query to a subclass hook, so each home list item reports
 * its own view type.
 */
package com.jaltato.sunningCity.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public abstract class BaseHomeItem implements MultiItemEntity {

    @Override
    public int getItemType() {
        return getHomeItemType();
    }

    protected abstract int getHomeItemType();
}
