/*
 * Adapts an RxJava Observer to a Listener: each emitted value goes to onResult unchanged, and any
 * error goes to onError as its message.
 */
package com.welvivio.teachercert.view.net;

import com.welvivio.teachercert.view.response.Listener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 把接口返回的 bean 原样交给 Listener（errCode 等由调用方判断），请求失败时回调 onError
 */
public class ResponseObserver<T> implements Observer<T> {

    private final Listener<T> listener;

    public ResponseObserver(Listener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        listener.onResult(t);
    }

    @Override
    public void onError(Throwable e) {
        // getMessage can be null, so the listener may receive null.
        listener.onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
