/*
 * Sets process-wide defaults before any screen runs: the static block gives every
 * SmartRefreshLayout the classic header and footer, and onCreate prepares PreferencesUtil.
 */
package com.jaltato.sunningCity;

import android.app.Application;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jaltato.sunningCity.utils.PreferencesUtil;

public class SunningApplication extends Application {

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Done first so that ApiClient and the adapters can read stored settings.
        PreferencesUtil.init(this);
    }
}
