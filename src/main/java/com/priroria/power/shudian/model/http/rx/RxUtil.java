package com.priroria.power.shudian.model.http.rx;

import com.priroria.power.shudian.model.http.exception.ApiException;
import com.priroria.power.shudian.model.http.response.HttpResponse;

import i.a.b;
import i.a.l_2;
import i.a.r;
import i.a.s0.d.a;

public class RxUtil {

    public static <T> l_2<T> createData(T t) {
        return l_2.y1(emitter -> {
            try {
                emitter.d(t);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }, b.BUFFER);
    }


    public static <T> r<HttpResponse<T>, T> handleHttpResult() {

        return upstream -> upstream.t2(response -> {

            // Code 0 with null data does not go through createData.
            if (response.getCode() == 0) {
                if (response.getData() != null) {
                    return createData(response.getData());
                } else {
                    return l_2.m2();
                }
            } else if (response.getCode() == -1) {
                // Code -1 with a null message raises no ApiException.
                if (response.getMsg() != null) {
                    return l_2.n2(new ApiException(response.getMsg()));
                } else {
                    return l_2.m2();
                }
            } else if (response.getCode() == 100020) {
                // This prefix is matched in CommonSubscriber to send the user to login, e.g.
                // "100020,expired".
                return l_2.n2(new ApiException("100020," + response.getMsg()));
            } else {
                // A null message becomes the text "null" here.
                return l_2.n2(new ApiException("" + response.getMsg()));
            }

        });
    }

    public static <T> r<T, T> rxSchedulerHelper() {
        return upstream -> upstream.n4(a.c()).n6(i.a.e1.b.d());
    }
}
