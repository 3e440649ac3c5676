/*
 * Holds the view and takes the current ApiService at construction. It tracks each request's
 * subscription so that detachView can drop the view and cancel them all together.
 */
package com.jaltato.sunningCity.basemvp;

import com.jaltato.sunningCity.api.ApiClient;
import com.jaltato.sunningCity.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V extends BaseView> {
    private CompositeDisposable compositeDisposable;
    public V baseView;
    protected ApiService apiService;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
        // Fetched once, so a server address changed later applies only to presenters built
        // afterwards.
        apiService = ApiClient.getApiService();
    }

    public void detachView() {
        baseView = null;
        // After disposal the CompositeDisposable disposes anything added later at once, so a
        // detached presenter starts no new requests.
        removeDisposable();
    }

    /**
     * Runs the request on the io scheduler and delivers its reply on the main thread.
     */
    public void addDisposite(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
