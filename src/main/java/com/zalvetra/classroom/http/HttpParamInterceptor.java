/*
 * Adds signing and identity data to every outgoing OkHttp request. It collects parameter names
 * from the URL query and from a JSON request body, lower-cases and sorts them, and hashes them
 * together with the current time in seconds and a fixed salt. The hash and the timestamp go out as
 * headers, along with the user ID, login token and AppId. AppId is also added to the query, but
 * only after the names were collected, so it is not part of the signature.
 */
package com.zalvetra.classroom.http;

import com.zalvetra.classroom.utils.DebugUtil;
import com.zalvetra.classroom.utils.StringUtils;
import com.zalvetra.classroom.utils.TGConfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpParamInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        List<String> keyList = new ArrayList<>();
        HttpUrl httpUrl = request.url();
        String str = httpUrl.toString();
        DebugUtil.i("HttpParamInterceptor", str);
        if (str.contains("?")) {
            // This splits the raw URL text, so names stay percent-encoded; a URL ending in '?'
            // yields one empty name, which adds nothing to the signature.
            String q = str.substring(str.indexOf("?") + 1);
            String[] querys = q.split("&");
            for (String qy : querys) {
                String[] v = qy.split("=");
                // Only the text before the first '=' is kept, so values never enter the signature,
                // and a name that repeats is added once per occurrence.
                keyList.add(v[0].toLowerCase());
            }
        }
        RequestBody requestBody = request.body();
        if (null != requestBody) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            String b = buffer.readString(charset);
            DebugUtil.i("HttpParamInterceptor", b);
            try {
                // A body that is not a JSON object throws and is skipped, leaving only the query
                // names to be signed; keys inside nested objects are not collected.
                JSONObject bObject = new JSONObject(b);
                Iterator<?> ite = bObject.keys();
                while (ite.hasNext()) {
                    String k = String.valueOf(ite.next()).toLowerCase();
                    keyList.add(k);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // signature = md5(timestamp + salt + sorted lower-case parameter names)
        Collections.sort(keyList);
        // For example, the query ?Page=1&Size=2 with the body {"Name":"x"} sorts to name, page,
        // size, so msg is namepagesize.
        StringBuffer sb = new StringBuffer();
        for (String key : keyList) {
            DebugUtil.i("HttpParamInterceptor", key);
            sb.append(key);
        }
        // The time is in seconds, not milliseconds, and this same string is sent as the timestamp
        // header.
        String tm = String.valueOf(System.currentTimeMillis() / 1000);
        String msg = sb.toString();
        String signKey = tm + "YOUR_SIGN_SALT" + msg;
        String sign = StringUtils.md5(signKey);
        DebugUtil.i("HttpParamInterceptor", sign);
        DebugUtil.i("HttpParamInterceptor", msg);
        DebugUtil.i("HttpParamInterceptor", tm);
        HttpUrl newUrl = httpUrl.newBuilder().addQueryParameter("AppId", "5").build();
        // header replaces any existing User-Agent, while addHeader appends, so a request that
        // already carries one of the other headers ends up with two values for it.
        Request.Builder requestBuilder = request.newBuilder()
                .header("User-Agent", "android")
                .addHeader("timestamp", tm)
                .addHeader("signature", sign)
                .addHeader("UserId", TGConfig.getUserTableId())
                .addHeader("LoginToken", TGConfig.getLoginToken())
                .addHeader("AppId", "5")
                .method(request.method(), request.body())
                .url(newUrl);
        request = requestBuilder.build();
        return chain.proceed(request);
    }
}
