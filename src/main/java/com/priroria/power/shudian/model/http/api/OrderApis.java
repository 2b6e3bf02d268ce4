/*
 * Declares the Retrofit endpoints for rental, deposit, recharge, refund and payment orders, each
 * emitting an RxJava Flowable. Every method takes a per-request header map, and request bodies,
 * where present, are prebuilt OkHttp RequestBody objects, so serialization happens at the caller.
 * Paths have no leading slash, so Retrofit resolves them against the base URL the client is built
 * with. Most replies are HttpResponse<T>, while refundOrderCreateRefundOrder and
 * rentOrderUsingOrder return their own result types, so callers unwrap each one differently. A
 * null deviceType in searchByUserIdOrder drops that parameter, because Retrofit omits null query
 * values.
 */
package com.priroria.power.shudian.model.http.api;

import com.priroria.commons.api.ApiConfig;
import com.priroria.power.shudian.model.http.response.HttpResponse;
import com.priroria.power.shudian.model.http.response.order.CommonResultDtoOfUserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateRentOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.PageInfoOfSearchUserOrderInfoResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.wallet.CreateRechargeOrderResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QueryDepositOrderResponseDto;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calls are cold: with the RxJava2 call adapter, a request is sent only when the Flowable is
 * subscribed, and every new subscription sends it again. Resubscribing after an error therefore
 * repeats POSTs such as pay or createOrder.
 */
public interface OrderApis {
    /**
     * Interface fields are implicitly static and final, so getApiUrl() runs once, when OrderApis
     * is first initialized, and later changes in ApiConfig are not reflected here.
     */
    String HOST = ApiConfig.getApiUrl();


    /**
     * order模块
     */
    //创建退款订单
    @POST("order/api/v1/refundOrder/refundOrder")
    Flowable<CommonResultDto> refundOrderCreateRefundOrder(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //押金创建订单
    @POST("order/api/v1/depositOrder/createOrder")
    Flowable<HttpResponse<CreateDepositOrderResponseDto>> depositOrderCreateOrder(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //押金查询
    @GET("order/api/v1/depositOrder")
    Flowable<HttpResponse<QueryDepositOrderResponseDto>> depositOrder(@HeaderMap Map<String, String> map);

    //租赁订单
    @POST("order/api/v1/rentOrder/createOrder")
    Flowable<HttpResponse<CreateRentOrderResponseDto>> rentOrderCreateOrder(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //充值订单
    @POST("order/api/v1/rechargeOrder/createOrder")
    Flowable<HttpResponse<CreateRechargeOrderResponseDto>> rechargeOrderCreateOrder(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //支付接口
    @POST("order/api/v1/pay")
    Flowable<HttpResponse<PayResponseDto>> pay(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //获取正在使用的订单
    @GET("order/api/v1/rentOrder/usingOrder")
    Flowable<CommonResultDtoOfUserOrderDetailsResponseDto> rentOrderUsingOrder(@HeaderMap Map<String, String> map);

    //查询订单详情
    @GET("order/api/v1/rentOrder/queryUserOrderDetails/{orderSn}")
    Flowable<HttpResponse<UserOrderDetailsResponseDto>> queryUserOrderDetails(@HeaderMap Map<String, String> map, @Path("orderSn") String orderSn);

    //确认租赁订单
    @POST("order/api/v1/rentOrder/confirmRentOrder/{orderSn}")
    Flowable<HttpResponse<Object>> rentOrderConfirmRentOrder(@HeaderMap Map<String, String> map, @Path("orderSn") String orderSn);


    //按订单分页查询
    @GET("order/api/v1/rentOrder/searchByUserIdOrder")
    Flowable<HttpResponse<PageInfoOfSearchUserOrderInfoResponseDto>> searchByUserIdOrder(@HeaderMap Map<String, String> map, @Query("deviceType") Integer deviceType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //预支付接口
    @GET("order/api/v1/rentOrder/createAdvanceOrder/{deviceSn}")
    Flowable<HttpResponse<CreateAdvanceOrderResponseDto>> rentOrderCreateAdvanceOrder(@HeaderMap Map<String, String> map, @Path("deviceSn") String deviceSn);

    /**
     * The reply's data type is left as Object, as for the confirm, end and pay-line endpoints, so
     * callers get no typed payload and can act only on the HttpResponse wrapper itself.
     */
    @POST("order/api/v1/rentOrder/reRentPowerBank")
    Flowable<HttpResponse<Object>> rentOrderReRentPowerBank(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //手动结束订单
    @POST("order/api/v1/rentOrder/manuallyEndOrder")
    Flowable<HttpResponse<Object>> rentOrderManuallyEndOrder(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //是否转为线上账户支付
    @POST("order/api/v1/rentOrder/payLineOrderByAmount")
    Flowable<HttpResponse<Object>> rentOrderPayLineOrderByAmount(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //结束线下盒子订单
    @POST("order/api/v1/rentOrder/completeLineOrder/{orderSn}")
    Flowable<HttpResponse<Object>> rentOrderCompleteLineOrder(@HeaderMap Map<String, String> map, @Path("orderSn") String orderSn);

}
