/*
 * Subscriber for ApiService replies, used through BasePresenter.addDisposite. It can show the
 * view's loading dialog at start and hide it on completion or failure. It splits results into
 * onSuccess and a string onError.
 */
package com.jaltato.sunningCity.basemvp;

import io.reactivex.observers.DisposableObserver;

import retrofit2.HttpException;

/**
 * Hands a reply with code 0 to onSuccess; a reply with another code, or a failed request, to
 * onError with the message to show.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    protected BaseView view;
    private boolean isShowDialog;

    public BaseObserver(BaseView view) {
        this(view, true);
    }

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T o) {
        // A reply with code 500 and msg "busy" calls onError("busy"), and onComplete hides its
        // dialog later. Values that are not a BaseModel go straight to onSuccess.
        if (o instanceof BaseModel && ((BaseModel) o).code != 0) {
            onError(((BaseModel) o).msg);
        } else {
            onSuccess(o);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
        // An HTTP 404 yields the network error text ending in 404; any other failure gets the
        // fixed connection message.
        if (e instanceof HttpException) {
            onError("网络错误：" + ((HttpException) e).code());
        } else {
            onError("网络连接失败，请稍后重试");
        }
    }

    @Override
    public void onComplete() {
        if (view != null && isShowDialog) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
