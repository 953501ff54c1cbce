/*
 * Sends signed API calls as POSTs through a Volley queue without a cache. The two request paths
 * sign differently: the JSON path hashes method, params text, timestamp and authToken joined
 * together, while the map path hashes every field as sorted key=value pairs. userId and the auth
 * pair start empty and are read at call time, so setUserId and setAuthInfo affect only calls made
 * after them. Each response body is parsed into a JSONObject; failures in building the body,
 * transport, status and parsing reach the callback's onError.
 */
package com.sylarix.module.base;

import android.content.Context;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.NoCache;
import com.sylarix.module.http.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Posts "method + params" calls to one endpoint over Volley. A JSONObject call goes out as the JSON
 * body {"method", "params", "userId", "clientInfo", "authKey", "authToken", "timestamp", "sign"};
 * a Map call goes out form-encoded with the same fields flat (see prepareParams). The callback
 * gets the response envelope (or the Volley error) on the main thread; the request is tagged with
 * the callback's host so cancel(host) drops it. The queue's network is plain HttpURLConnection:
 * Volley's own stacks need org.apache.http, which current Android no longer ships.
 */
public class HttpRequester {

    private static final String JSON_CONTENT_TYPE = "application/json; charset=utf-8";
    private static final String FORM_CONTENT_TYPE = "application/x-www-form-urlencoded; charset=UTF-8";

    private final RequestQueue queue;
    private final String clientInfo;
    /**
     * These start empty rather than null, so an unset field is still sent, as an empty value.
     */
    private String userId = "";
    private String authKey = "";
    private String authToken = "";

    public HttpRequester(Context context, String clientInfo) {
        // Started at once, so requests can be queued as soon as the constructor returns.
        this.queue = new RequestQueue(new NoCache(), new UrlConnectionNetwork());
        this.queue.start();
        this.clientInfo = clientInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAuthInfo(String authKey, String authToken) {
        this.authKey = authKey;
        this.authToken = authToken;
    }

    public void request(String url, String method, JSONObject params, ApiRequest callback) {
        // One timestamp string goes into both the body and the sign.
        String timestamp = String.valueOf(System.currentTimeMillis());
        JSONObject body = new JSONObject();
        try {
            body.put("method", method);
            body.put("params", params);
            body.put("userId", userId);
            body.put("clientInfo", clientInfo);
            body.put("authKey", authKey);
            body.put("authToken", authToken);
            body.put("timestamp", timestamp);
            // Example: method a, params {"x":1}, timestamp 1000 and token t hash the text
            // a{"x":1}1000t. A null params adds the text null to the hash and leaves the key out
            // of the body.
            body.put("sign", md5(method + params + timestamp + authToken));
        } catch (JSONException e) {
            // The callback gets the error directly and nothing is queued.
            callback.onError(new VolleyError(e));
            return;
        }
        send(new EnvelopeRequest(url, JSON_CONTENT_TYPE, body.toString(), callback), callback);
    }

    /** Sends a copy of the map after prepareParams has added the common fields. */
    public void request(String url, String method, Map<String, String> params, ApiRequest callback) {
        // Copying keeps the added common fields out of the caller's map.
        Map<String, String> prepared = new HashMap<>(params);
        prepareParams(prepared, method);
        postMap(url, method, prepared, callback);
    }

    /** Sends a map that prepareParams has already processed, without deriving anything again. */
    public void postMap(String url, String method, Map<String, String> preparedParams, ApiRequest callback) {
        final String form;
        try {
            StringBuilder sb = new StringBuilder();
            // Keys and values are URL-encoded as UTF-8 and joined in the map's iteration order. A
            // null value becomes empty, so {q=a b, x=null} yields q=a+b&x= when q iterates first.
            for (Map.Entry<String, String> entry : preparedParams.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            form = sb.toString();
        } catch (UnsupportedEncodingException e) {
            callback.onError(new VolleyError(e));
            return;
        }
        send(new EnvelopeRequest(url, FORM_CONTENT_TYPE, form, callback), callback);
    }

    /**
     * Adds method, userId, clientInfo, auth, timestamp and a sign over all entries present now
     * (sorted "key=value" pairs), in place.
     */
    public void prepareParams(Map<String, String> params, String method) {
        params.put("method", method == null ? "" : method);
        params.put("userId", userId);
        params.put("clientInfo", clientInfo);
        params.put("authKey", authKey);
        params.put("authToken", authToken);
        // A fresh timestamp is taken on each call, so preparing the same map again gives a new
        // timestamp and sign.
        params.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder signed = new StringBuilder();
        // TreeMap sorts keys in String order, so the text does not depend on HashMap order. Every
        // pair ends with &, the last one too, and a null value appears as null. With only a=1 and
        // b=2 present, the text would be a=1&b=2&.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // Any sign entry already in the map was part of the text and is overwritten here.
        params.put("sign", md5(signed.toString()));
    }

    /**
     * Matches tags by equality; cancelled requests get no callback.
     */
    public void cancel(Object tag) {
        queue.cancelAll(tag);
    }

    private void send(Request<JSONObject> request, ApiRequest callback) {
        request.setShouldCache(false);
        // Requests without a tag cannot be dropped by cancel.
        if (callback.getTag() != null) {
            request.setTag(callback.getTag());
        }
        queue.add(request);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes("UTF-8"));
            // Signum 1 reads the digest as unsigned, and %032x keeps leading zeros, so the result
            // is always 32 lowercase hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Java platforms must provide MD5 and UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /** POSTs a body of the given type; the answer is parsed as the JSON envelope. */
    private static class EnvelopeRequest extends JsonRequest<JSONObject> {

        private final String contentType;

        EnvelopeRequest(String url, String contentType, String body, final ApiRequest callback) {
            super(Method.POST, url, body, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    callback.onResult(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.onError(error);
                }
            });
            this.contentType = contentType;
        }

        @Override
        public String getBodyContentType() {
            // Replaces JsonRequest's JSON content type, so form bodies carry the form type.
            return contentType;
        }

        @Override
        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
            try {
                // Decoded as UTF-8 whatever charset the server names. Text that is not a JSON
                // object, an empty body included, becomes a ParseError. No cache entry is given.
                return Response.success(new JSONObject(new String(response.data, "UTF-8")), null);
            } catch (UnsupportedEncodingException | JSONException e) {
                return Response.error(new ParseError(e));
            }
        }
    }

    /** Performs a request over HttpURLConnection; a status outside 2xx becomes a ServerError. */
    private static class UrlConnectionNetwork implements Network {

        @Override
        public NetworkResponse performRequest(Request<?> request) throws VolleyError {
            HttpURLConnection connection = null;
            try {
                // Every request is sent as POST, with its timeout used for both connecting and
                // reading.
                connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                connection.setConnectTimeout(request.getTimeoutMs());
                connection.setReadTimeout(request.getTimeoutMs());
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                OutputStream out = connection.getOutputStream();
                out.write(request.getBody());
                out.close();
                int status = connection.getResponseCode();
                // Statuses from 400 up are read from the error stream, which may be null and then
                // gives an empty body; headers are not copied.
                NetworkResponse response = new NetworkResponse(status,
                        readAll(status >= 400 ? connection.getErrorStream() : connection.getInputStream()),
                        Collections.<String, String>emptyMap(), false);
                // A status such as 304 is read from the normal stream but still rejected as a
                // ServerError carrying the body.
                if (status < 200 || status > 299) {
                    throw new ServerError(response);
                }
                return response;
            } catch (SocketTimeoutException e) {
                throw new TimeoutError();
            } catch (IOException e) {
                throw new NoConnectionError(e);
            } finally {
                // Runs on every path, the thrown ServerError included.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                // Copies in 4096-byte chunks until read returns -1 at end of stream.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                in.close();
            }
            return out.toByteArray();
        }
    }
}
