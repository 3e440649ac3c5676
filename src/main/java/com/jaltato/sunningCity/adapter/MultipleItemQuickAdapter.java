/*
 * Draws the home page list from HomeListItem rows built by ServerToBaseBenUtils. A row's type
 * picks both the layout registered in addDefaultItemType and the convert method that fills it.
 * Each convert method empties its container and inflates one child per list entry, so a recycled
 * row is rebuilt from scratch. A banner tap opens its jumpUrl in AdvertisementActivity, a menu tap
 * opens the module its url names, and a house row opens its lease detail with the stored user.
 */
package com.jaltato.sunningCity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.jaltato.sunningCity.MainActivity;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.adapter.utils.ServerToBaseBenUtils.HomeListItem;
import com.jaltato.sunningCity.bean.BaseHomeItem;
import com.jaltato.sunningCity.bean.HomeIndexBean;
import com.jaltato.sunningCity.bean.HouseListBean;
import com.jaltato.sunningCity.bean.UserInfoBean;
import com.jaltato.sunningCity.house.HouseListActivity;
import com.jaltato.sunningCity.house.LeaseHouseDetailActivity;
import com.jaltato.sunningCity.myhome.AdvertisementActivity;
import com.jaltato.sunningCity.news.NewsActivity;
import com.jaltato.sunningCity.propertyRepair.PropertyRepairActivity;
import com.jaltato.sunningCity.utils.GlideImageLoader;
import com.jaltato.sunningCity.utils.GlideUtils;
import com.jaltato.sunningCity.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The home page's rows: banner, menus, messages and houses, one layout each.
 */
public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<BaseHomeItem, BaseViewHolder> {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_MENU = 2;
    public static final int TYPE_MESSAGE = 3;
    public static final int TYPE_HOUSE = 4;

    private final Context context;

    public MultipleItemQuickAdapter(List<BaseHomeItem> data, Context context) {
        super(data);
        this.context = context;
    }

    /**
     * Must run before rows are bound so that each type has a layout. The message and house rows
     * share item_home_list and differ only in header and row contents.
     */
    public void addDefaultItemType() {
        addItemType(TYPE_BANNER, R.layout.item_home_banner);
        addItemType(TYPE_MENU, R.layout.item_home_menu);
        addItemType(TYPE_MESSAGE, R.layout.item_home_list);
        addItemType(TYPE_HOUSE, R.layout.item_home_list);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, BaseHomeItem item) {
        // Every item must be a HomeListItem. The unchecked casts below hold because each
        // ServerToBaseBenUtils factory pairs a type with its matching list. A type not listed here
        // binds nothing.
        List<?> list = ((HomeListItem<?>) item).list;
        switch (item.getItemType()) {
            case TYPE_BANNER:
                convertBanner(helper, (List<HomeIndexBean.BannerBean>) list);
                break;
            case TYPE_MENU:
                convertMenu(helper, (List<HomeIndexBean.MenuBean>) list);
                break;
            case TYPE_MESSAGE:
                convertMessage(helper, (List<HomeIndexBean.MessageBean>) list);
                break;
            case TYPE_HOUSE:
                convertHouse(helper, (List<HouseListBean.HouseBean>) list);
                break;
        }
    }

    private void convertBanner(BaseViewHolder helper, List<HomeIndexBean.BannerBean> banners) {
        // The url list keeps the order of banners, so a clicked position indexes banners directly.
        List<String> urls = new ArrayList<>();
        for (HomeIndexBean.BannerBean banner : banners) {
            urls.add(banner.url);
        }
        Banner banner = helper.getView(R.id.banner);
        banner.setBannerAnimation(Transformer.ScaleInOut);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(6);
        banner.setImages(urls);
        banner.setOnBannerListener(position -> {
            Intent intent = new Intent(context, AdvertisementActivity.class);
            intent.putExtra("url", banners.get(position).jumpUrl);
            context.startActivity(intent);
        });
        banner.start();
    }

    /** Only the menus whose is_show is "1", in order_num order. */
    private void convertMenu(BaseViewHolder helper, List<HomeIndexBean.MenuBean> menus) {
        List<HomeIndexBean.MenuBean> shown = new ArrayList<>();
        for (HomeIndexBean.MenuBean menu : menus) {
            // A null is_show, or any value other than "1", hides the menu.
            if ("1".equals(menu.is_show)) {
                shown.add(menu);
            }
        }
        // Sorts ascending by order_num parsed as an int, so orders "3","1","2" come out as 1,2,3.
        // The sort is stable, so menus with equal orders keep the server's order.
        Collections.sort(shown, (a, b) -> Integer.parseInt(a.order_num) - Integer.parseInt(b.order_num));
        LinearLayout llMenu = helper.getView(R.id.ll_menu);
        // The row may be a recycled one that already holds cells, and clearing first stops them
        // piling up on rebind.
        llMenu.removeAllViews();
        for (HomeIndexBean.MenuBean menu : shown) {
            View cell = LayoutInflater.from(context).inflate(R.layout.item_home_menu_cell, llMenu, false);
            GlideUtils.loadImage(context, menu.icon, cell.findViewById(R.id.iv_icon));
            ((TextView) cell.findViewById(R.id.tv_name)).setText(menu.name);
            cell.setOnClickListener(v -> openMenu(menu.url));
            llMenu.addView(cell);
        }
    }

    /** Opens the module the menu's url names. */
    private void openMenu(String url) {
        // A url matching none of these does nothing. The circle case switches the tab in place,
        // which needs the adapter's context to be a MainActivity.
        if ("house".equals(url)) {
            context.startActivity(new Intent(context, HouseListActivity.class));
        } else if ("repair".equals(url)) {
            context.startActivity(new Intent(context, PropertyRepairActivity.class));
        } else if ("news".equals(url)) {
            context.startActivity(new Intent(context, NewsActivity.class));
        } else if ("circle".equals(url)) {
            ((MainActivity) context).setCurrentTab(MainActivity.TAB_CIRCLE);
        }
    }

    private void convertMessage(BaseViewHolder helper, List<HomeIndexBean.MessageBean> messages) {
        helper.setText(R.id.tv_header, "社区消息");
        LinearLayout llList = helper.getView(R.id.ll_list);
        // Cleared for the same reason as the menu row.
        llList.removeAllViews();
        // Each message becomes a row showing its title and createTime; these rows have no click
        // action.
        for (HomeIndexBean.MessageBean message : messages) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_home_row, llList, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(message.title);
            ((TextView) row.findViewById(R.id.tv_des)).setText(message.createTime);
            llList.addView(row);
        }
    }

    private void convertHouse(BaseViewHolder helper, List<HouseListBean.HouseBean> houses) {
        helper.setText(R.id.tv_header, "房源推荐");
        LinearLayout llList = helper.getView(R.id.ll_list);
        llList.removeAllViews();
        // For area "80" the description reads htype + ",80㎡," + direction, and rent "1500" shows
        // as "￥1500/月".
        for (HouseListBean.HouseBean house : houses) {
            View row = LayoutInflater.from(context).inflate(R.layout.item_home_row, llList, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(house.title);
            ((TextView) row.findViewById(R.id.tv_des)).setText(house.htype + "," + house.area + "㎡," + house.direction);
            ((TextView) row.findViewById(R.id.tv_price)).setText("￥" + house.rent + "/月");
            // The stored user is read at tap time, so a login made after the row was drawn is
            // picked up. With no stored user the extra is an empty string.
            row.setOnClickListener(v -> {
                // "userId" is the viewer: the detail offers delete when it owns the house
                UserInfoBean user = PreferencesUtil.getObject("uersInfo", null);
                Intent intent = new Intent(context, LeaseHouseDetailActivity.class);
                intent.putExtra("id", house.id);
                intent.putExtra("userId", user == null ? "" : user.userId);
                context.startActivity(intent);
            });
            llList.addView(row);
        }
    }
}
