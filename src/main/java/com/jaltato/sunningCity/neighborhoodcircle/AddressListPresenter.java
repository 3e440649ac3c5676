/*
 * Holds the address list view through BasePresenter and adds no behaviour of its own.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import com.jaltato.sunningCity.basemvp.BasePresenter;

public class AddressListPresenter  extends BasePresenter<AddressListView> {
    public AddressListPresenter(AddressListView baseView) {
        super(baseView);
    }
}
