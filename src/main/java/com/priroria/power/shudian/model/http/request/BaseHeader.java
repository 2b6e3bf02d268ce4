/*
 * Holds the three common request header values and builds a map from header name to value once, in
 * the constructor, for callers to attach to requests.
 */
package com.priroria.power.shudian.model.http.request;

import java.util.HashMap;
import java.util.Map;

public class BaseHeader {
	
	public final String Authorization = "Authorization";
	public final String ClientType = "ClientType";
	public final String Locale = "Locale";
	private String authorization;
	private String clientType;
	private String locale;
	private Map<String, String> headers; // 公共请求头

	public BaseHeader(String authorization, String clientType, String locale) {
		this.authorization = authorization;
		this.clientType = clientType;
		this.locale = locale;
		Map<String, String> header = new HashMap();
		header.put("Authorization", authorization);
		header.put("ClientType", clientType);
		header.put("Locale", locale);
		headers = header;
	}
	
	/**
	 * Returns the same map instance every time, not a copy, so a caller's changes to it show up
	 * for every later caller.
	 */
	public Map<String, String> getHeaders() {
		return headers;
	}
}
