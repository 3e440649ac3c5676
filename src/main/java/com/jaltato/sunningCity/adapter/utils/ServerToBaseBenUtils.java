/*
 * Turns each list from the home index reply into one home row for MultipleItemQuickAdapter. Every
 * factory builds a HomeListItem carrying the adapter's type constant for its list, and the adapter
 * relies on that pairing when it casts the list back.
 */
package com.jaltato.sunningCity.adapter.utils;

import com.jaltato.sunningCity.adapter.MultipleItemQuickAdapter;
import com.jaltato.sunningCity.bean.BaseHomeItem;
import com.jaltato.sunningCity.bean.HomeIndexBean;
import com.jaltato.sunningCity.bean.HouseListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps each list of the home index as one home row, whose type picks its layout.
 */
public class ServerToBaseBenUtils {

    public static class HomeListItem<T> extends BaseHomeItem {
        private final int type;
        public final List<T> list;

        /**
         * Package-private, so rows come only from the four factories below, and each pairs a type
         * with its list's element type.
         */
        HomeListItem(int type, List<T> list) {
            this.type = type;
            // A null list becomes empty, so the adapter draws a row with no entries instead of
            // failing in its loops.
            this.list = list == null ? new ArrayList<T>() : list;
        }

        @Override
        protected int getHomeItemType() {
            return type;
        }
    }

    public static BaseHomeItem parseActivityBannerItemBean(List<HomeIndexBean.BannerBean> list) {
        return new HomeListItem<>(MultipleItemQuickAdapter.TYPE_BANNER, list);
    }

    public static BaseHomeItem parseActivityMenuItemBean(List<HomeIndexBean.MenuBean> list) {
        return new HomeListItem<>(MultipleItemQuickAdapter.TYPE_MENU, list);
    }

    public static BaseHomeItem parseActivityMessageItemBean(List<HomeIndexBean.MessageBean> list) {
        return new HomeListItem<>(MultipleItemQuickAdapter.TYPE_MESSAGE, list);
    }

    public static BaseHomeItem parseActivityHouseItemBean(List<HouseListBean.HouseBean> list) {
        return new HomeListItem<>(MultipleItemQuickAdapter.TYPE_HOUSE, list);
    }
}
