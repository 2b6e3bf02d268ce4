/*
 * Checks two pieces of the request pipeline: RxUtil.handleHttpResult, which turns a response
 * envelope of code, msg and data into a stream of just the data, and CommonSubscriber's error
 * handling, which turns a failure into a toast or a jump to login on a BaseView. unwrap feeds one
 * envelope through the transformer. fail pushes one error into a CommonSubscriber bound to a
 * recording Screen and returns what the screen was asked to do.
 */
package com.priroria.power.shudian.model.http.rx;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.exception.ApiException;
import com.priroria.power.shudian.model.http.response.HttpResponse;

import org.junit.Test;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.subscribers.TestSubscriber;

/** The envelope rules every server call goes through, and how failures reach the screen. */
public class RxUtilTest {

    /**
     * Flowable.just emits synchronously and test() subscribes at once, so the returned subscriber
     * already holds the whole outcome and the assertions can be chained straight onto it.
     */
    private static TestSubscriber<String> unwrap(int code, String msg, String data) {
        HttpResponse<String> response = new HttpResponse<>();
        response.setCode(code);
        response.setMsg(msg);
        response.setData(data);
        return Flowable.just(response).compose(RxUtil.<String>handleHttpResult()).test();
    }

    @Test
    public void handleHttpResultUnwrapsTheEnvelope() {
        unwrap(0, "ok", "payload").assertValues("payload").assertComplete();
        // code 0 without data completes with nothing: no callback reaches the screen
        unwrap(0, "ok", null).assertNoValues().assertNoErrors().assertComplete();
        // A nonzero code with a message becomes an ApiException carrying that message. With a null
        // message the same code completes silently instead, as the next line shows.
        unwrap(-1, "密码错误", null).assertError(e -> e instanceof ApiException && "密码错误".equals(e.getMessage()));
        unwrap(-1, null, null).assertNoValues().assertNoErrors().assertComplete();
        // For code 100020 the error message is built as code, comma, message: 100020 and "expired"
        // give "100020,expired".
        unwrap(100020, "expired", null).assertError(e -> "100020,expired".equals(e.getMessage()));
        // Any other failing code with no message still errors, and the null message arrives as the
        // text "null".
        unwrap(7, null, null).assertError(e -> e instanceof ApiException && "null".equals(e.getMessage()));
    }

    /** A BaseView that records what the subscriber asks of it. */
    private static final class Screen implements BaseView {
        /**
         * Holds the calls in order as "toast:<msg>", "login" or "main", so one list string
         * compares a whole reaction.
         */
        final List<String> seen = new ArrayList<>();
        @Override public void showToast(String msg) { seen.add("toast:" + msg); }
        @Override public void navigateToLogin() { seen.add("login"); }
        @Override public void navigateToMain() { seen.add("main"); }
    }

    /**
     * Flowable.error delivers onError during subscribe, so seen is complete when it is returned.
     * onNext is left empty because no item ever arrives.
     */
    private static List<String> fail(Throwable error) {
        Screen screen = new Screen();
        Flowable.<String>error(error).subscribe(new CommonSubscriber<String>(screen) {
            @Override
            public void onNext(String s) {
            }
        });
        return screen.seen;
    }

    @Test
    public void onErrorMapsFailuresToTheScreen() {
        assertEquals("[toast:网络连接超时，请检查您的网络状态，稍后重试]", fail(new SocketTimeoutException()).toString());
        assertEquals("[toast:网络连接异常，请检查您的网络状态]", fail(new ConnectException()).toString());
        assertEquals("[toast:网络异常，请检查您的网络状态]", fail(new UnknownHostException()).toString());
        // Both the 100020 form and the user-info message send the user to login with no toast. Any
        // other ApiException message is shown as it is.
        assertEquals("[login]", fail(new ApiException("100020,expired")).toString());
        assertEquals("[login]", fail(new ApiException("用户信息异常")).toString());
        assertEquals("[toast:余额不足]", fail(new ApiException("余额不足")).toString());
        assertEquals("[toast:服务器数据解析异常]", fail(new JsonParseException("bad")).toString());
        // An IOException whose message is "Canceled" leaves the screen untouched.
        assertEquals("[]", fail(new java.io.IOException("Canceled")).toString());
    }
}
