/*
 * View contract for the advertisement page that declares nothing beyond BaseView.
 */
package com.jaltato.sunningCity.myhome;

import com.jaltato.sunningCity.basemvp.BaseView;

public interface AdvertisementView extends BaseView {
}
