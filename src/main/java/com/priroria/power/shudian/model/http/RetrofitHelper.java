/*
 * Forwards client calls to remote HTTP services through five API interfaces handed in at
 * construction. Each public method passes its arguments unchanged to exactly one interface method
 * and returns that method's Flowable. The helper adds no checks, retries, mapping or threading of
 * its own. Most calls take a header map that goes straight through. The openAuth and openUser
 * calls, authResetPassword and authFindValueByKey send none. Nothing here subscribes to the
 * returned Flowable, so the caller decides when it runs and on which scheduler.
 */
package com.priroria.power.shudian.model.http;

import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.api.DeviceApis;
import com.priroria.power.shudian.model.http.api.MessageApis;
import com.priroria.power.shudian.model.http.api.OrderApis;
import com.priroria.power.shudian.model.http.api.PayApis;
import com.priroria.power.shudian.model.http.api.UserApis;
import com.priroria.power.shudian.model.http.response.HttpResponse;
import com.priroria.power.shudian.model.http.response.device.DeviceExistResponseDto;
import com.priroria.power.shudian.model.http.response.device.DeviceLineSuperPasswordResponseDto;
import com.priroria.power.shudian.model.http.response.order.CommonResultDtoOfUserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateRentOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.PageInfoOfSearchUserOrderInfoResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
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
import com.priroria.power.shudian.model.http.response.user.wallet.CreateRechargeOrderResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.PageUtilsOfListOfOrderTransactionDetailResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QueryDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QuerySysUserDepositStatusResponseDto;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class RetrofitHelper {

    /**
     * These service references are assigned only in the constructor. The helper holds no other
     * state and keeps no result between calls.
     */
    private UserApis mUserService;
    private DeviceApis mDeviceService;
    private OrderApis mOrderService;
    private PayApis mPayService;
    private MessageApis mMessageService;

    /**
     * The services arrive as ready-made instances and are stored without a null check. A missing
     * one surfaces as a NullPointerException only when a method that uses it is first called.
     */
    public RetrofitHelper(UserApis userApis,
            DeviceApis deviceApis,
            OrderApis orderApis,
            PayApis payApis,
            MessageApis messageApis) {
        this.mUserService = userApis;
        this.mDeviceService = deviceApis;
        this.mOrderService = orderApis;
        this.mPayService = payApis;
        this.mMessageService = messageApis;
    }


    ///////////////////////////////////////////////////////////////////////////
    // AuthController
    ///////////////////////////////////////////////////////////////////////////
    public Flowable<CommonResultDto> authLogout(Map<String, String> headers) {
        // Logout returns a CommonResultDto directly instead of an HttpResponse wrapper, the same
        // shape as the other command-style calls in this class.
        return mUserService.authLogout(headers);
    }

    public Flowable<HttpResponse<AuthResponseDto>> openAuth(RequestBody body) {
        // Login sends only the request body, with no header map. The AuthResponseDto comes back
        // inside an HttpResponse wrapper.
        return mUserService.openAuth(body);
    }


    ///////////////////////////////////////////////////////////////////////////
    // DeviceController
    ///////////////////////////////////////////////////////////////////////////

    public Flowable<HttpResponse<DeviceLineSuperPasswordResponseDto>> deviceGetDeviceSuperPasswordBySn(Map<String, String> headers,
            String sn) {
        // The serial number sn goes out as given. Nothing here trims it or checks it for null or
        // empty.
        return mDeviceService.deviceGetDeviceSuperPasswordBySn(headers,sn);
    }

    public Flowable<HttpResponse<DeviceExistResponseDto>> deviceGetDeviceInfo(Map<String, String> headers,
            String sn) {
        // It takes the same inputs as the super-password lookup, but for the same sn it returns a
        // DeviceExistResponseDto.
        return mDeviceService.deviceGetDeviceInfo(headers,sn);
    }

    ///////////////////////////////////////////////////////////////////////////
    // PayController
    ///////////////////////////////////////////////////////////////////////////

    public Flowable<HttpResponse<PayResponseDto>> pay(Map<String, String> headers,
            RequestBody requestBody){
        // This call goes through the order service interface, the same one used by the order calls
        // below, not through the pay service field.
        return mOrderService.pay(headers,requestBody);
    }

    ///////////////////////////////////////////////////////////////////////////
    // OrderController  订单查询
    ///////////////////////////////////////////////////////////////////////////
    //查询用户当前订单
    public Flowable<CommonResultDtoOfUserOrderDetailsResponseDto> rentOrderUsingOrder(Map<String, String> headers) {
        // Only headers are sent. The current order arrives as
        // CommonResultDtoOfUserOrderDetailsResponseDto rather than inside HttpResponse, so its
        // type differs from queryUserOrderDetails.
        return mOrderService.rentOrderUsingOrder(headers);
    }

    //用户创建租借订单
    public Flowable<HttpResponse<CreateRentOrderResponseDto>> rentOrderCreateOrder(Map<String, String> headers,
                                                RequestBody body) {
        // The caller builds the body. This layer does not inspect or rebuild it.
        return mOrderService.rentOrderCreateOrder(headers,body);
    }

    //查询租借订单详情
    public Flowable<HttpResponse<UserOrderDetailsResponseDto>> queryUserOrderDetails(Map<String, String> headers,
                                                        String orderSn) {
        // orderSn selects one order. rentOrderUsingOrder, by contrast, takes no identifier.
        return mOrderService.queryUserOrderDetails(headers,orderSn);
    }

    //查询押金详情
    public Flowable<HttpResponse<QueryDepositOrderResponseDto>> depositOrder(Map<String, String> headers) {
        // It takes only headers. No argument here selects which deposit record comes back.
        return mOrderService.depositOrder(headers);
    }

    //获取用户历史订单分页查询
    public Flowable<HttpResponse<PageInfoOfSearchUserOrderInfoResponseDto>> searchByUserIdOrder(Map<String, String> headers,
                                                                                           Integer deviceType,
                                                                                           int pageNum,
                                                                                           int pageSize) {
        // deviceType is a boxed Integer, so null is handed on unchanged and any unboxing happens
        // past this call. pageNum and pageSize go out unchecked.
        return mOrderService.searchByUserIdOrder(headers, deviceType, pageNum, pageSize);
    }

    ///////////////////////////////////////////////////////////////////////////
    // OrderController  用户支付
    ///////////////////////////////////////////////////////////////////////////

    //预支付订单
    public Flowable<HttpResponse<CreateAdvanceOrderResponseDto>> rentOrderCreateAdvanceOrder(Map<String, String> headers,
                                                              String deviceSn) {
        // It takes the device serial number as a string rather than a body and returns a
        // CreateAdvanceOrderResponseDto.
        return mOrderService.rentOrderCreateAdvanceOrder(headers, deviceSn);
    }

    //移动端手动结束租借订单
    public Flowable<HttpResponse<Object>> rentOrderManuallyEndOrder(Map<String, String> headers,
                                                               RequestBody body) {
        // The payload is typed as Object, so any data the service returns must be cast by whoever
        // reads it.
        return mOrderService.rentOrderManuallyEndOrder(headers, body);
    }

    //创建押金订单
    public Flowable<HttpResponse<CreateDepositOrderResponseDto>> depositOrderCreateOrder(Map<String, String> headers,
                                                      RequestBody body) {
        // Deposit, rent and recharge orders each have their own create call. This one returns
        // CreateDepositOrderResponseDto.
        return mOrderService.depositOrderCreateOrder(headers, body);
    }

    //用户按时段支付租借订单
    public Flowable<HttpResponse<Object>> rentOrderPayLineOrderByAmount(Map<String, String> headers,
                                                                   RequestBody body) {
        // Like the manual-end call, it returns HttpResponse<Object>, so only the wrapper itself is
        // typed.
        return mOrderService.rentOrderPayLineOrderByAmount(headers,body);
    }

    //创建充值订单
    public Flowable<HttpResponse<CreateRechargeOrderResponseDto>> rechargeOrderCreateOrder(Map<String, String> headers,
                                                      RequestBody body) {
        // The body shape is set by the caller and passed on untouched. The result is
        // CreateRechargeOrderResponseDto.
        return mOrderService.rechargeOrderCreateOrder(headers,body);
    }

    ///////////////////////////////////////////////////////////////////////////
    // OrderController 订单维护
    ///////////////////////////////////////////////////////////////////////////
    //用户上传充电宝 扫码后用户上传图片充电宝图片
    public Flowable<HttpResponse<Object>> rentOrderReRentPowerBank(Map<String, String> headers,
            RequestBody body) {
        // RequestBody can carry any media type. This method forwards whatever the caller built
        // without reading it.
        return mOrderService.rentOrderReRentPowerBank(headers,body);
    }

    //返回充电宝时扫码结束之后向服务端请求结束订单
    public Flowable<HttpResponse<Object>> rentOrderCompleteLineOrder(Map<String, String> headers,
            String orderSn) {
        // It is keyed by orderSn alone plus headers, and the payload is an untyped Object.
        return mOrderService.rentOrderCompleteLineOrder(headers,orderSn);
    }

    //确认翻 取充电宝时确认翻拍充电宝成功
    public Flowable<HttpResponse<Object>> rentOrderConfirmRentOrder(Map<String, String> headers,
            String orderSn) {
        // It has the same parameters and result type as rentOrderCompleteLineOrder. A call to the
        // wrong one of the two still compiles.
        return mOrderService.rentOrderConfirmRentOrder(headers,orderSn);
    }

    //用户发起退押金申请
    public Flowable<CommonResultDto> refundOrderCreateRefundOrder(Map<String, String> headers,
            RequestBody body) {
        // The refund request returns CommonResultDto, unlike most order calls here, which return
        // an HttpResponse wrapper.
        return mOrderService.refundOrderCreateRefundOrder(headers,body);
    }

    ///////////////////////////////////////////////////////////////////////////
    // UserController
    ///////////////////////////////////////////////////////////////////////////

    //查询优惠券
    public Flowable<HttpResponse<PageInfoOfSearchUserCouponInfoResponseDto>> searchCouponCountByUserId(Map<String, String> headers,
            String couponStatus,
            int pageNum,
            int pageSize,
            String userType) {
        // couponStatus and userType are forwarded without any check.
        return mUserService.searchCouponCountByUserId(headers,couponStatus,pageNum,pageSize,userType);
    }

    //添加优惠券
    public Flowable<CommonResultDto> insertCouponUserVolume(Map<String, String> headers,
            RequestBody body) {
        // Adding a coupon sends a body, while the coupon search above sends its filters as
        // separate arguments.
        return mUserService.insertCouponUserVolume(headers,body);
    }

    //查询系统公告
    public Flowable<HttpResponse<GlobalConfigResponseDto>> authFindValueByKey(String paramKey,
            String paramType) {
        // No headers. paramKey and paramType are both Strings and positional, so a swapped call
        // still compiles and asks for the wrong value.
        return mUserService.authFindValueByKey(paramKey,paramType);
    }

    //查询使用帮助
    public Flowable<CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto> globalConfigQueryCommonQuestion(
            Map<String, String> headers) {
        // Help entries come back as CommonResultDtoOfListOfGlobalConfigCommonQuestionResponseDto,
        // not inside an HttpResponse wrapper.
        return mUserService.globalConfigQueryCommonQuestion(headers);
    }

    //获取网页密钥
    public Flowable<HttpResponse<OSSParamResponseDto>> globalConfigGetImgUrlByType(Map<String, String> headers,
            String type) {
        // type selects which entry is returned, and it is forwarded unchecked, including null.
        return mUserService.globalConfigGetImgUrlByType(headers,type);
    }

    //获取系统配置参数
    public Flowable<HttpResponse<GlobalConfigResponseDto>> globalConfigFindValueByKey(Map<String, String> headers,
            String paramKey,
            String paramType) {
        // paramKey and paramType are both Strings and positional. A swapped call compiles and
        // sends the wrong query.
        return mUserService.globalConfigFindValueByKey(headers,paramKey,paramType);
    }

    //导航经过的店铺
    public Flowable<CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto> storeQueryStoreByLngLat(Map<String, String> headers,
            double lat,
            double lng,
            double userLat,
            double userLng,
            int mapType,
            int pageNum,
            int pageSize,
            int range) {
        // Four doubles then four ints, all positional. Swapping a lng with a lat compiles and
        // queries the wrong area.
        return mUserService.storeQueryStoreByLngLat(headers,lat,lng,userLat,userLng,mapType,pageNum, pageSize, range);

    }

    //获取店铺详情 店铺分页
    public Flowable<HttpResponse<PageInfoOfQueryStoreDetailsByIdResponseDto>> storePageQueryStoreByLngLat(Map<String, String> headers,
            double lat,
            double lng,
            double userLat,
            double userLng,
            int mapType,
            int pageNum,
            int pageSize,
            int range) {
        // It has the same nine parameters in the same order as storeQueryStoreByLngLat, but the
        // result is a paged PageInfoOfQueryStoreDetailsByIdResponseDto inside HttpResponse. A
        // swapped lat and lng compiles here too.
        return mUserService.storePageQueryStoreByLngLat(headers,lat,lng,userLat,userLng,mapType,pageNum, pageSize, range);

    }

    //获取店铺详情
    public Flowable<HttpResponse<StoreSynopsisResponseDto>> storeStoreDetailsById(Map<String, String> headers,
            long id,
            double userLatitude,
            double userLongitude) {
        // id is a long, then userLatitude and userLongitude as doubles. Swapping them compiles
        // without error.
        return mUserService.storeStoreDetailsById(headers,id,userLatitude, userLongitude);
    }

    public Flowable<HttpResponse<List<RepairTypeResponseDto>>> repairTypeFindList(Map<String, String> headers) {
        // It takes only headers, and the repair types come back as a List inside HttpResponse.
        return mUserService.repairTypeFindList(headers);
    }

    public Flowable<CommonResultDto> repair(Map<String, String> headers,
            RequestBody body) {
        // It submits a body and gets back CommonResultDto, with no typed payload.
        return mUserService.repair(headers,body);
    }


    //搜索附近的店铺
    public Flowable<HttpResponse<QueryNearPlaceResponseDto>>mapQueryNearPlace(Map<String, String> headers,
            double lat,
            double lng,
            int mapType,
            String nextPageToken,
            int pageNum,
            int pageSize) {
        // The order is lat, lng, mapType, nextPageToken, pageNum, pageSize. nextPageToken is passed
        // as given, including null.
        return mUserService.mapQueryNearPlace(headers,lat,lng,mapType,nextPageToken,pageNum,pageSize);
    }

    //修改密码第一步 输入手机号 验证码
    public Flowable<CommonResultDto> userChangePasswordCheckCode(Map<String, String> headers,
            RequestBody body) {
        // This is the first of two password-change calls, and userUpdatePasswordBySendCode is the
        // second. This class does not enforce their order.
        return mUserService.userChangePasswordCheckCode(headers,body);
    }

    //修改图片
    public Flowable<CommonResultDto> userUpdateUrl(Map<String, String> headers,
            RequestBody body) {
        // The caller builds whatever the body holds. This method forwards it unread.
        return mUserService.userUpdateUrl(headers,body);
    }


    //修改密码第二步 验证码 重置密码
    public Flowable<CommonResultDto> userUpdatePasswordBySendCode(Map<String, String> headers,
            RequestBody body) {
        // Nothing here records whether userChangePasswordCheckCode was called or succeeded before
        // this one.
        return mUserService.userUpdatePasswordBySendCode(headers,body);
    }


    ///////////////////////////////////////////////////////////////////////////
    // UserController 个人资料
    ///////////////////////////////////////////////////////////////////////////
    //查询用户信息
    public Flowable<HttpResponse<UserDto>> sysUserInfo(Map<String, String> headers) {
        // No user id is passed, so the header map is the only per-user input.
        return mUserService.sysUserInfo(headers);
    }

    //余额账单 明细
    public Flowable<HttpResponse<PageUtilsOfListOfOrderTransactionDetailResponseDto>> sysUserOrderTransactionDetail(Map<String, String> headers,
            int pageNum,
            int pageSize) {
        // pageNum and pageSize are plain ints forwarded unchecked, so zero or negative values
        // reach the service as given.
        return mUserService.sysUserOrderTransactionDetail(headers,pageNum,pageSize);
    }

    //我的  余额押金优惠券
    public Flowable<HttpResponse<QuerySysUserAssetResponseDto>> sysUserAsset(Map<String, String> headers) {
        // Takes headers only. The deposit status is a separate call,
        // sysUserAssetQueryUserDepositStatus, with its own result type.
        return mUserService.sysUserAsset(headers);
    }

    public Flowable<HttpResponse<QuerySysUserDepositStatusResponseDto>> sysUserAssetQueryUserDepositStatus(Map<String, String> headers) {
        return mUserService.sysUserAssetQueryUserDepositStatus(headers);
    }



    //修改手机号 输入验证码
    public Flowable<CommonResultDto> sysUserChangeMobileCheckCode(Map<String, String> headers,
            RequestBody body) {
        // This is one of four mobile-change calls, together with sysUserChangeMobile and the two
        // SendCode calls. All four take headers and a body and return CommonResultDto, and this
        // class does not enforce any order among them.
        return mUserService.sysUserChangeMobileCheckCode(headers,body);
    }

    //修改手机号 输入新手机号码
    public Flowable<CommonResultDto> sysUserChangeMobile(Map<String, String> headers,
            RequestBody body) {
        // It has the same signature as sysUserChangeMobileCheckCode, so a mix-up between the two
        // compiles without error.
        return mUserService.sysUserChangeMobile(headers,body);
    }

    //修改手机号 发送验证码
    public Flowable<CommonResultDto> sysUserSendCodeChangeMobileSendCodeFirst(Map<String, String> headers,
            RequestBody body) {
        // sysUserSendCodeChangeMobileSendCodeFirst and sysUserSendCodeChangeMobileSendCode differ
        // only in the interface method they call.
        return mUserService.sysUserSendCodeChangeMobileSendCodeFirst(headers,body);
    }


    //修改手机号 新手机号发送验证码
    public Flowable<CommonResultDto> sysUserSendCodeChangeMobileSendCode(Map<String, String> headers,
            RequestBody body) {
        return mUserService.sysUserSendCodeChangeMobileSendCode(headers,body);
    }

    //修改密码 发送验证码
    public Flowable<CommonResultDto> sysUserSendCodeResetPassword(Map<String, String> headers,
            RequestBody body) {
        // This call sends a header map, unlike openAuthSendSmsForgetPassword below, which sends
        // only a body.
        return mUserService.sysUserSendCodeResetPassword(headers,body);
    }



    //个人中心 登录界面 忘记密码发送验证码
    public Flowable<CommonResultDto> openAuthSendSmsForgetPassword(RequestBody body) {
        // It takes no headers, only the body.
        return mUserService.openAuthSendSmsForgetPassword(body);
    }

    //个人中心 登录界面 忘记密码修改新的密码
    public Flowable<CommonResultDto> authResetPassword(RequestBody body){
        // With no header map, the body is the only input this call gives the service.
        return mUserService.authResetPassword(body);
    }

    //加盟商申请
    public Flowable<CommonResultDto> sysJoin(Map<String, String> headers,RequestBody body) {
        // The application goes out as headers plus a body, and the result carries no typed
        // payload.
        return mUserService.sysJoin(headers,body);
    }

    //个人中心 注册界面 注册发送验证码
    public Flowable<CommonResultDto> openAuthSendSms(RequestBody body) {
        // openAuthSendSms and openUserRegisterSendSms have identical signatures (body only,
        // returning CommonResultDto) but call different interface methods.
        return mUserService.openAuthSendSms(body);
    }

    //修改密码 校验验证码
    public Flowable<CommonResultDto> openAuthChangePasswordCheckCode(RequestBody body) {
        // It checks the code without headers, unlike userChangePasswordCheckCode, which sends a
        // header map.
        return mUserService.openAuthChangePasswordCheckCode(body);
    }

    //修改昵称
    public Flowable<CommonResultDto> sysUserUpdateNickName(Map<String, String> headers,RequestBody body) {
        return mUserService.sysUserUpdateNickName(headers,body);
    }

    //个人中心 注册界面
    public Flowable<CommonResultDto> openUserRegisterSendSms(RequestBody body) {
        // It takes only a body. This class keeps no state linking it to openUserRegister.
        return mUserService.openUserRegisterSendSms(body);
    }

    //个人中心 注册界面
    public Flowable<CommonResultDto> openUserRegister(RequestBody body) {
        // Registration sends only the body. Nothing from an earlier SMS call is kept or added
        // here.
        return mUserService.openUserRegister(body);
    }

    //查询支付方式
    public Flowable<CommonResultDtoOfListOfGlobalConfigPayModelResponseDto> globalConfigQueryPayModels(
            Map<String, String> headers,
            String phoneModel) {
        // phoneModel is forwarded unchanged. The result groups pay models by type, each with
        // its own list.
        return mUserService.globalConfigQueryPayModels(headers,phoneModel) ;
    }
}
