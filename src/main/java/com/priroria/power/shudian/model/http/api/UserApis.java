/*
 * Declares the Retrofit endpoints for accounts, SMS codes, passwords, wallet and deposit status,
 * coupons, repair reports, global config, nearby places and stores, each emitting an RxJava
 * Flowable. Endpoints under user/api/open take no header map and so carry no per-call headers,
 * while all the others send the caller's header map. Request bodies are prebuilt OkHttp
 * RequestBody objects, and query and path values are turned into strings by Retrofit, with
 * toString by default. Replies come either as HttpResponse<T> or as a CommonResultDto-style type,
 * so each method is unwrapped according to its declared return.
 */
package com.priroria.power.shudian.model.http.api;

import com.priroria.commons.api.ApiConfig;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.response.HttpResponse;
import com.priroria.power.shudian.model.http.response.problem.RepairTypeResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.coupon.PageInfoOfSearchUserCouponInfoResponseDto;
import com.priroria.power.shudian.model.http.response.user.login.AuthResponseDto;
import com.priroria.power.shudian.model.http.response.user.main.CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.model.http.response.user.map.QueryNearPlaceResponseDto;
import com.priroria.power.shudian.model.http.response.user.question.CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.store.PageInfoOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.model.http.response.user.store.StoreSynopsisResponseDto;
import com.priroria.power.shudian.model.http.response.user.sys.OSSParamResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.UserDto;
import com.priroria.power.shudian.model.http.response.user.wallet.PageUtilsOfListOfOrderTransactionDetailResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QuerySysUserDepositStatusResponseDto;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each call is cold: the request goes out when the Flowable is subscribed and again on every
 * resubscription, so a retry around openAuthSendSms asks for another code. Primitive int and
 * double query parameters are always sent, whereas a null String query value such as nextPageToken
 * is left out of the URL.
 */
public interface UserApis {
    /**
     * This field is implicitly public static final and is evaluated once, at interface
     * initialization. Retrofit ignores interface fields, so it takes no part in resolving the
     * paths below, which are relative to the client's base URL.
     */
    String HOST = ApiConfig.getApiUrl();

    //更新用户Url
    @PUT("user/api/v1/sys/user/updateUrl")
    Flowable<CommonResultDto> userUpdateUrl(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //设备join接口
    @POST("user/api/v1/sys/join")
    Flowable<CommonResultDto> sysJoin(@HeaderMap Map<String, String> map, @Body RequestBody requestBody);

    //重置修改密码验证码
    @POST("user/api/open/v1/auth/changePasswordCheckCode")
    Flowable<CommonResultDto> openAuthChangePasswordCheckCode(@Body RequestBody body);


    //验证修改密码验证码
    @POST("user/api/v1/sys/user/changePasswordCheckCode")
    Flowable<CommonResultDto> userChangePasswordCheckCode(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //发送短信接口
    @POST("user/api/v1/sys/user/sendCode/changeMobileSendCode")
    Flowable<CommonResultDto> sysUserSendCodeChangeMobileSendCode(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //发送修改手机号短信第一步
    @POST("user/api/v1/sys/user/sendCode/changeMobileSendCodeFirst")
    Flowable<CommonResultDto> sysUserSendCodeChangeMobileSendCodeFirst(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //验证修改手机号验证码
    @POST("user/api/v1/sys/user/changeMobileCheckCode")
    Flowable<CommonResultDto> sysUserChangeMobileCheckCode(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //修改手机号
    @PUT("user/api/v1/sys/user/changeMobile")
    Flowable<CommonResultDto> sysUserChangeMobile(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //发送重置密码短信
    @POST("user/api/v1/sys/user/sendCode/resetPassword")
    Flowable<CommonResultDto> sysUserSendCodeResetPassword(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //提交报修
    @POST("user/api/v1/sys/repair")
    Flowable<CommonResultDto> repair(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //获取问题类型接口
    @GET("user/api/v1/repair/type/findList")
    Flowable<HttpResponse<List<RepairTypeResponseDto>>> repairTypeFindList(@HeaderMap Map<String, String> map);


    //获取全局配置信息接口
    @GET("user/api/v1/global/config/findValueByKey")
    Flowable<HttpResponse<GlobalConfigResponseDto>> globalConfigFindValueByKey(@HeaderMap Map<String, String> map, @Query("paramKey") String paramKey, @Query("paramType") String paramType);


    //通过验证码修改密码
    @POST("user/api/v1/sys/user/updatePassword/bySendCode")
    Flowable<CommonResultDto> userUpdatePasswordBySendCode(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //注册用户
    @POST("user/api/open/v1/user/register")
    Flowable<CommonResultDto> openUserRegister(@Body RequestBody body);


    //登录接口
    @POST("user/api/open/v1/auth")
    Flowable<HttpResponse<AuthResponseDto>> openAuth(@Body RequestBody body);


    //验证注册发送验证码接口
    @POST("user/api/open/v1/user/register/sendSms")
    Flowable<CommonResultDto> openUserRegisterSendSms(@Body RequestBody body);


    //发送短信接口
    @POST("user/api/open/v1/auth/sendSms")
    Flowable<CommonResultDto> openAuthSendSms(@Body RequestBody body);


    //发送短信接口
    @POST("user/api/open/v1/auth/sendSms/forgetPassword")
    Flowable<CommonResultDto> openAuthSendSmsForgetPassword(@Body RequestBody body);


    //更新用户名称接口
    @PUT("user/api/v1/sys/user/updateNickName")
    Flowable<CommonResultDto> sysUserUpdateNickName(@HeaderMap Map<String, String> map, @Body RequestBody body);


    //获取所有钱包流水
    @GET("user/api/v1/sys/user/orderTransactionDetail")
    Flowable<HttpResponse<PageUtilsOfListOfOrderTransactionDetailResponseDto>> sysUserOrderTransactionDetail(@HeaderMap Map<String, String> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);



    //获取用户资产信息，钱包信息
    @GET("user/api/v1/sys/user/asset")
    Flowable<HttpResponse<QuerySysUserAssetResponseDto>> sysUserAsset(@HeaderMap Map<String, String> map);


    //查询用户押金状态
    @GET("user/api/v1/sys/user/asset/queryUserDepositStatus")
    Flowable<HttpResponse<QuerySysUserDepositStatusResponseDto>> sysUserAssetQueryUserDepositStatus(@HeaderMap Map<String, String> map);


    //获取用户信息
    @GET("user/api/v1/sys/user/info")
    Flowable<HttpResponse<UserDto>> sysUserInfo(@HeaderMap Map<String, String> map);

    //添加用户优惠券
    @POST("user/api/v1/sys/coupon/insertCouponUserVolume")
    Flowable<CommonResultDto> insertCouponUserVolume(@HeaderMap Map<String, String> map, @Body RequestBody body);

    //查询支付方式
    @GET("user/api/v1/global/config/queryPayModels/{phoneModel}")
    Flowable<CommonResultDtoOfListOfGlobalConfigPayModelResponseDto> globalConfigQueryPayModels(@HeaderMap Map<String, String> map, @Path("phoneModel") String phoneModel);


    /**
     * The type value fills a single path segment and is percent-encoded, so a value containing a
     * slash becomes %2F and stays within that segment. A null type makes Retrofit throw rather
     * than send the request.
     */
    @GET("user/api/v1/global/config/getImgUrlByType/{type}")
    Flowable<HttpResponse<OSSParamResponseDto>> globalConfigGetImgUrlByType(@HeaderMap Map<String, String> map, @Path("type") String type);


    //常用问题
    @GET("user/api/v1/global/config/queryCommonQuestion")
    Flowable<CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto> globalConfigQueryCommonQuestion(@HeaderMap Map<String, String> map);


    /**
     * 优惠券
     */
    @GET("user/api/v1/sys/coupon/user/searchCouponCountByUserId")
    Flowable<HttpResponse<PageInfoOfSearchUserCouponInfoResponseDto>> searchCouponCountByUserId(@HeaderMap Map<String, String> map, @Query("couponStatus") String couponStatus, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("userType") String userType);


    /**
     * 认证模块
     */

    /**
     * 重置密码
     */
    @PUT("user/api/open/v1/auth/resetPassword")
    Flowable<CommonResultDto> authResetPassword(@Body RequestBody body);

    /**
     * This uses the same paramKey and paramType query and the same GlobalConfigResponseDto reply
     * as globalConfigFindValueByKey, but on the open path with no header map, so it suits callers
     * that have no headers to send. A null for either argument drops that parameter; for example,
     * authFindValueByKey("k", null) requests findValueByKey?paramKey=k.
     */
    @GET("user/api/open/v1/auth/findValueByKey")
    Flowable<HttpResponse<GlobalConfigResponseDto>> authFindValueByKey(@Query("paramKey") String paramKey, @Query("paramType") String paramType);

    /**
     * 注销
     */
    @POST("user/api/v1/auth/logout")
    Flowable<CommonResultDto> authLogout(@HeaderMap Map<String, String> map);

    /**
     * map
     */
    @GET("user/api/v1/map/queryNearPlace")
    Flowable<HttpResponse<QueryNearPlaceResponseDto>> mapQueryNearPlace(@HeaderMap Map<String, String> map, @Query("lat") double lat, @Query("lng") double lng, @Query("mapType") int mapType, @Query("nextPageToken") String nextPageToken, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * store
     */
    @GET("user/api/v1/store/pageQueryStoreByLngLat")
    Flowable<HttpResponse<PageInfoOfQueryStoreDetailsByIdResponseDto>> storePageQueryStoreByLngLat(@HeaderMap Map<String, String> map, @Query("lat") double lat, @Query("lng") double lng, @Query("userLat") double userLat, @Query("userLng") double userLng, @Query("mapType") int mapType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("range") int range);

    /**
     * This takes exactly the parameters of storePageQueryStoreByLngLat and calls a sibling path,
     * but it returns a CommonResultDto-style list wrapper rather than HttpResponse of a page, so
     * the two cannot share response handling. lat/lng and userLat/userLng are separate pairs, and
     * every numeric value is always sent, so a zero goes out as 0 or 0.0 rather than being left
     * out.
     */
    @GET("user/api/v1/store/queryStoreByLngLat")
    Flowable<CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto> storeQueryStoreByLngLat(@HeaderMap Map<String, String> map, @Query("lat") double lat, @Query("lng") double lng, @Query("userLat") double userLat, @Query("userLng") double userLng, @Query("mapType") int mapType, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("range") int range);

    /**
     * Path placeholders are bound by name, not by parameter order: the URL puts longitude before
     * latitude, while the method lists latitude first. For id 7, userLatitude 31.2 and
     * userLongitude 121.5, the request goes to storeDetailsById/7/121.5/31.2, so swapping the
     * arguments at a call site silently swaps the two segments.
     */
    @GET("user/api/v1/store/storeDetailsById/{id}/{userLongitude}/{userLatitude}")
    Flowable<HttpResponse<StoreSynopsisResponseDto>> storeStoreDetailsById(@HeaderMap Map<String, String> map, @Path("id") long id, @Path("userLatitude") double userLatitude, @Path("userLongitude") double userLongitude);

}
