/*
 * Finds the device once with AMap in high-accuracy mode, then searches for points of interest
 * within 1000 metres of that fix, 50 per page, and lists each with its text, snippet and distance.
 * Tapping a row returns that PoiItem to the caller as the "poiItem" extra with RESULT_OK and
 * closes the screen. The location listener launches the first search on the PoiSearch built in
 * initView, and onPoiSearched appends each result page to poiItems, the list that both the adapter
 * and the click handler use. initView must build search and the adapter before calling
 * initListener, which attaches listeners to both.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.utils.LogUtils;
import com.jaltato.sunningCity.utils.ToastUtils;
import com.jaltato.sunningCity.weight.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseMVPActivity<AddressListPresenter> implements AddressListView{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    BaseQuickAdapter<PoiItem, BaseViewHolder> adapter;
    private String address;
    /**
     * Null until the first successful fix; the refresh and load-more handlers unbox them, so they
     * depend on a fix having arrived.
     */
    private Double lat;
    private Double lon;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Starts at 0 as an int field, so the first search asks for page 0; refresh resets it to 1 and
     * each load-more adds 1.
     */
    int page;
    PoiSearch search;
    /**
     * Empty keyword, category and city, so the results are limited only by the circular bound set
     * before each search.
     */
    PoiSearch.Query query = new PoiSearch.Query("", "", "");
    /**
     * Grows by one page per result and is handed to the adapter as its data, so a row position
     * indexes this list directly in the click handler.
     */
    List<PoiItem> poiItems = new ArrayList<>();

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    private void initAdapter() {

        recyclerView.setLayoutManager(new MyContentLinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<PoiItem, BaseViewHolder>(R.layout.item_address) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItem item) {
                helper.setText(R.id.tv_name, item.toString());
                helper.setText(R.id.tv_address, item.getSnippet());
                // Distance is printed with a metre suffix, so 250 shows as 250m.
                helper.setText(R.id.tv_distance, item.getDistance() + "m");
            }
        };
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    public void initListener() {
        // Both gestures are switched off, so only the location callback starts a search; the
        // handlers below stay registered but idle.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances one page of 50 around the same stored coordinates, for example from
                // page 1 to page 2.
                page = page + 1;

                query.setPageNum(page);//设置查询页码
                query.setPageSize(50);
                search = new PoiSearch(mContext, query);
                search.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                        lat,
                        lon), 1000));
                search. searchPOIAsyn();

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                refreshLayout.finishRefresh();
                // Clearing before the new search makes page 1 replace the list instead of being
                // appended to it.
                poiItems.clear();
                query.setPageNum(page);//设置查询页码

                query.setPageSize(50);
                search = new PoiSearch(mContext, query);
                search.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                        lat,
                        lon), 1000));
                search.     searchPOIAsyn();


            }
        });

        // Attached to the PoiSearch created in initView, which is why that object must exist
        // before this runs.
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A failed search (a code other than 1000) brings no result.
                if (i != 1000 || poiResult == null) {
                    hideLoading();
                    ToastUtils.showMessage(mContext, "搜索失败，请重试");
                    return;
                }
                for (int j = 0; j <poiResult.getPois().size() ; j++) {

                    LogUtils.e("ss",poiResult.getPois().get(j).getSnippet());
                }
                // Appends rather than replaces, so pages add up; setNewData is handed the same
                // list each time.
                poiItems.addAll(poiResult.getPois());
                adapter.setNewData(poiItems);
                hideLoading();
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();

                // Reads from poiItems, which the adapter also displays, so the position maps to
                // the tapped row.
                intent.putExtra("poiItem", poiItems.get(position));
                setResult(RESULT_OK, intent);

                finish();
            }
        });

    }

    @Override
    public void initView() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);//设置定位场景为签到

        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            //设置场景模式后先调用一次stop，再调用start
            mLocationClient.stopLocation();
            // Hidden in onPoiSearched, so the indicator stays up until a search result arrives or
            // locating fails.
            showLoading();
            mLocationClient.startLocation();
        }
        // Page is still 0 here, so the first request uses page 0 with 50 results.
        query.setPageSize(50);//搜素数量
        query.setPageNum(page);
        search = new PoiSearch(mContext, query);
        initAdapter();
        initListener();


        // Each fix reported here rebuilds the search circle around the new coordinates and runs
        // the shared search object again.
        mLocationClient.setLocationListener(new AMapLocationListener() {

            @Override
            public void onLocationChanged(final AMapLocation amapLocation) {
                if (amapLocation != null) {

                    // A non-zero error code hides the loading, shows the retry toast and runs no
                    // search.
                    if (amapLocation.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        address = amapLocation.getAddress();
                        //获取纬度
                        lat = amapLocation.getLatitude();

                        //获取经度
                        lon = amapLocation.getLongitude();

                        // A 1000-metre circle around the fix; lat and lon are kept so later pages
                        // can reuse the same centre.
                        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(
                                lat,
                                lon), 1000));//前两个参数 是经纬度，第三个是半径

                        //异步搜索
                        search.        searchPOIAsyn();

                    } else {
                        //定位失败提示
                        hideLoading();
                        ToastUtils.showMessage(mContext, "定位失败，请重试");

                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location client and drops its listener, which holds this screen.
        mLocationClient.onDestroy();
    }

}
