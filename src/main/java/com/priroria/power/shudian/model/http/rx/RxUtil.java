/*
 * Unwraps HttpResponse envelopes into their data or into ApiException errors, and runs the work on
 * the io scheduler while delivering results on the Android main thread.
 */
package com.priroria.power.shudian.model.http.rx;

import com.priroria.power.shudian.model.http.exception.ApiException;
import com.priroria.power.shudian.model.http.response.HttpResponse;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtil {

    /**
     * Emits the given value once and then completes, turning an exception thrown during emission
     * into onError.
     */
    public static <T> Flowable<T> createData(T t) {
        return Flowable.create(emitter -> {
            try {
                emitter.onNext(t);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, BackpressureStrategy.BUFFER);
    }


    public static <T> FlowableTransformer<HttpResponse<T>, T> handleHttpResult() {

        return upstream -> upstream.flatMap(response -> {

            // Code 0 with data yields one item. Code 0 with null data, or code -1 with a null
            // message, yields an empty stream, so the subscriber sees only onComplete and no
            // error. Code 100020 prefixes its message with 100020, which CommonSubscriber detects
            // to send the user to login.
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    return createData(response.getData());
                } else {
                    return Flowable.empty();
                }
            } else if (response.getCode() == -1) {
                if (response.getMsg() != null) {
                    return Flowable.error(new ApiException(response.getMsg()));
                } else {
                    return Flowable.empty();
                }
            } else if (response.getCode() == 100020) {
                return Flowable.error(new ApiException("100020," + response.getMsg()));
            } else {
                return Flowable.error(new ApiException("" + response.getMsg()));
            }

        });
    }

    public static <T> FlowableTransformer<T, T> rxSchedulerHelper() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }
}
