/*
 * Address list view contract; adds no methods beyond BaseView.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import com.jaltato.sunningCity.basemvp.BaseView;

public interface AddressListView extends BaseView {
}
