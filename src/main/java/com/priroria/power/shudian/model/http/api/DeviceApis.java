/*
 * Declares Retrofit endpoints that look up one device by its serial number, returning either its
 * info or its super-password record. Each result is wrapped in HttpResponse and emitted as an
 * RxJava Flowable. Each call sends the caller's header map and puts the serial into the URL path.
 */
package com.priroria.power.shudian.model.http.api;

import com.priroria.commons.api.ApiConfig;
import com.priroria.power.shudian.model.http.response.HttpResponse;
import com.priroria.power.shudian.model.http.response.device.DeviceExistResponseDto;
import com.priroria.power.shudian.model.http.response.device.DeviceLineSuperPasswordResponseDto;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;

public interface DeviceApis {
    String HOST = ApiConfig.getApiUrl();


    /**
     * device 兼容线下盒子接口
     */
    //获取设备信息
    @GET("device/api/v1/device/getDeviceInfo/{deviceSn}")
    Flowable<HttpResponse<DeviceExistResponseDto>> deviceGetDeviceInfo(@HeaderMap Map<String, String> map, @Path("deviceSn") String deviceSn);

    @GET("device/api/v1/device/getDeviceSuperPasswordBySn/{deviceSn}")
    Flowable<HttpResponse<DeviceLineSuperPasswordResponseDto>> deviceGetDeviceSuperPasswordBySn(@HeaderMap Map<String, String> map, @Path("deviceSn") String deviceSn);


}
