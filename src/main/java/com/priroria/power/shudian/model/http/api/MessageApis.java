/*
 * Holds only a HOST value read from ApiConfig and declares no endpoints.
 */
package com.priroria.power.shudian.model.http.api;

import com.priroria.commons.api.ApiConfig;

public interface MessageApis {
    String HOST = ApiConfig.getApiUrl();

}
