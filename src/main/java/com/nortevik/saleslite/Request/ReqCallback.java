/*
 * Gets the outcome of one Vhttp request, called on the main thread when it ends.
 */
package com.nortevik.saleslite.Request;

import org.json.JSONObject;

import java.util.Map;

public interface ReqCallback {
    void onResponse(String status, Map<String, String> headers, JSONObject body, int statusCode, String reqKey);
}
