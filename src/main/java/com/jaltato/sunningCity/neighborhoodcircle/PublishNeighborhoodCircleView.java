/*
 * Receives the server's message once a new post is accepted.
 */
package com.jaltato.sunningCity.neighborhoodcircle;

import com.jaltato.sunningCity.basemvp.BaseView;

public interface PublishNeighborhoodCircleView extends BaseView {
    void publishNeighborhoodCircleSuccess(String msg);
}
