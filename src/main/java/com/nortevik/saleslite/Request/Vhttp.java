/*
 * The caller fills the public fields (path, method, headers, body, callback and the two URL flags)
 * and then executes the task. doInBackground builds the URL and sends the request. It keeps the
 * status, the first value of each response header and the parsed JSON body in the private fields,
 * which onPostExecute then passes on. Each response that carries a Date header also updates the
 * shared AppMrg.serverResponseDate. resolve lets a system property send every request to another
 * host.
 */
package com.nortevik.saleslite.Request;

import android.os.AsyncTask;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One JSON request: built by the caller, run in the background, answered on the main thread
 * through callback.
 */
public class Vhttp extends AsyncTask<Void, Void, Void> {

    public String urlPath;
    public String method;
    public JSONObject body;
    public Map<String, String> headers = new HashMap<>();
    public ReqCallback callback;
    public boolean isRequestURL;
    public boolean isWebServiceApi;

    private int statusCode;
    private Map<String, String> responseHeaders = new HashMap<>();
    private JSONObject responseBody;
    private String reqKey;

    /**
     * When the system property saleslite.server is set (e.g. "127.0.0.1:8080"), the URL's scheme
     * and host go to that address; otherwise the URL is left as it is.
     */
    public static String resolve(String url) {
        String server = System.getProperty("saleslite.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        return url.replaceFirst("^[a-zA-Z]+://[^/]+", "http://" + server);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        String url;
        // isRequestURL wins over isWebServiceApi, and urlPath is then the whole URL; otherwise it
        // is appended to WebserviceURL or AppURL, e.g. AppURL plus "/orders".
        if (isRequestURL) {
            url = urlPath;
        } else if (isWebServiceApi) {
            url = AppMrg.WebserviceURL + urlPath;
        } else {
            url = AppMrg.AppURL + urlPath;
        }
        // The callback gets the path as the request key, unless an IOException replaces it with
        // the exception text below.
        reqKey = urlPath;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(url)).openConnection();
            connection.setRequestMethod(method);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // A body goes out only on POST and only when it is set; with other methods it is
            // ignored.
            if (CommonValue._method_post.equals(method) && body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            statusCode = connection.getResponseCode();
            // Only the first value of each header is kept, and the null key (the status line) is
            // skipped.
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    responseHeaders.put(header.getKey(), header.getValue().get(0));
                }
            }
            if (connection.getHeaderField("Date") != null) {
                AppMrg.serverResponseDate = connection.getHeaderField("Date");
            }
            // For 400 and above the body is read from the error stream, which can be null; then
            // responseBody stays null.
            InputStream in = statusCode >= 400 ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                String text;
                try {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                } finally {
                    in.close();
                }
                try {
                    // An empty or non-JSON body gives a null responseBody instead of an error, so
                    // callers must allow null on success too.
                    responseBody = text.isEmpty() ? null : new JSONObject(text);
                } catch (JSONException e) {
                    responseBody = null;
                }
            }
            connection.disconnect();
        } catch (IOException e) {
            // Status 0 marks a connection failure, which onPostExecute reports as fail.
            statusCode = 0;
            reqKey = e.toString();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Only 2xx counts as success: 204 is success with a null body, while 302 and 404 are fail.
        String status = statusCode >= 200 && statusCode < 300 ? CommonValue.success : CommonValue.fail;
        callback.onResponse(status, responseHeaders, responseBody, statusCode, reqKey);
    }
}
