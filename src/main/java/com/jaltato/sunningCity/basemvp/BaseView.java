/*
 * Implemented by screens so that BaseObserver can show and hide their loading state.
 */
package com.jaltato.sunningCity.basemvp;

public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String msg);
}
