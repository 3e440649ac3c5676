/*
 * Presenter for the advertisement page that only passes its view to BasePresenter and sends no
 * requests.
 */
package com.jaltato.sunningCity.myhome;

import com.jaltato.sunningCity.basemvp.BasePresenter;

public class AdvertisementPresenter extends BasePresenter<AdvertisementView> {
    public AdvertisementPresenter(AdvertisementView baseView) {
        super(baseView);
    }
}
