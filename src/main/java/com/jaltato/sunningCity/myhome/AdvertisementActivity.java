/*
 * Shows one image whose address arrives as the "url" intent extra and is loaded through
 * GlideUtils, and a back button closes the page. Its presenter sends no requests.
 */
package com.jaltato.sunningCity.myhome;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.basemvp.BaseMVPActivity;
import com.jaltato.sunningCity.utils.GlideUtils;

public class AdvertisementActivity extends BaseMVPActivity<AdvertisementPresenter> implements AdvertisementView {
    @BindView(R.id.iv_advertisement)
    ImageView ivAdvertisement;
    String url;

    @Override
    protected AdvertisementPresenter createPresenter() {
        return new AdvertisementPresenter(this);
    }

    @Override
    public void initView() {
        // The extra is read once at setup. A missing or empty extra skips loading, so the image
        // view keeps whatever the layout gives it.
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            GlideUtils.loadImage(mContext, url, ivAdvertisement);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back button is routed here, so a single case covers every click.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }
}
