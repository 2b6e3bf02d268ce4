/*
 * Declares no endpoints; its only member is HOST from ApiConfig.
 */
package com.priroria.power.shudian.model.http.api;

import com.priroria.commons.api.ApiConfig;

public interface PayApis {

    String HOST = ApiConfig.getApiUrl();

}
