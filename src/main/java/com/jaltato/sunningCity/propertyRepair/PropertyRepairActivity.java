/*
 * Shows repair categories in a three-column grid and routes taps on them. initData asks
 * PropertyRepairPresenter for the category list, and getPropetyTypeSuccess keeps only entries
 * whose is_show is "1" and gives them to the adapter. Tapping the first cell opens
 * ElevatorPropertyRepairActivity; any other cell shows a toast.
 */
package com.jaltato.sunningCity.propertyRepair;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.bean.PropertyRepairBean;
import com.jaltato.sunningCity.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

// 物业维修报事的页面
public class PropertyRepairActivity extends BaseMVPActivity<PropertyRepairPresenter> implements PropertyRepairView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseQuickAdapter<PropertyRepairBean, BaseViewHolder> adapter;

    /**
     * Filtered categories that getPropetyTypeSuccess appends to; the adapter is given this same
     * list instance.
     */
    List<PropertyRepairBean> list = new ArrayList<>();

    @Override
    protected PropertyRepairPresenter createPresenter() {
        return new PropertyRepairPresenter(this);
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.getPropertyType();
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new BaseQuickAdapter<PropertyRepairBean, BaseViewHolder>(R.layout.item_property_repair) {
            @Override
            protected void convert(BaseViewHolder helper, PropertyRepairBean item) {
                CircleImageView iv_icon = helper.getView(R.id.iv_icon);
                helper.setText(R.id.tv_name, item.name);
                // order_num "0" to "4" each pick an icon. Any other value sets none, leaving the
                // view's current image.
                if ("0".equals(item.order_num)) {
                    iv_icon.setImageResource(R.mipmap.icon_elevator);
                } else if ("1".equals(item.order_num)) {
                    iv_icon.setImageResource(R.mipmap.icon_fire_control);
                } else if ("2".equals(item.order_num)) {
                    iv_icon.setImageResource(R.mipmap.icon_window_or_door);
                } else if ("3".equals(item.order_num)) {
                    iv_icon.setImageResource(R.mipmap.icon_light);
                } else if ("4".equals(item.order_num)) {
                    iv_icon.setImageResource(R.mipmap.icon_another);
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice goes by position in the filtered list, not by the item, so whichever
                // category lands first opens the elevator screen.
                if (position == 0) {
                    Intent intent = new Intent(mContext, ElevatorPropertyRepairActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.showMessage(mContext, "疯狂开发中！！");
                }
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getPropetyTypeSuccess(List<PropertyRepairBean> data) {
        // A null or empty list leaves the grid as it was.
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                // Entries whose is_show is anything other than "1", including null, are dropped.
                // For example, flags "1", "0", "1" keep the first and third entries.
                if ("1".equals(data.get(i).is_show)) {
                    list.add(data.get(i));
                }

            }
            // Hands the filtered list to the adapter even if the filter kept nothing.
            adapter.setNewData(list);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_property_repair;
    }
}
