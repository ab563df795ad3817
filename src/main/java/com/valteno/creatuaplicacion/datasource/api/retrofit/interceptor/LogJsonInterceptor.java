package com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs the URL of each request and the JSON the server answers with. The body is peeked, not
 * consumed, so the converter still reads it whole afterwards.
 */
public class LogJsonInterceptor implements Interceptor {

    private static final String TAG = LogJsonInterceptor.class.getSimpleName();

    /**
     * Longer bodies are logged only up to this many bytes.
     */
    private static final long MAX_LOGGED_BYTES = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        String json = response.peekBody(MAX_LOGGED_BYTES).string();
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code() + " " + json);
        return response;
    }
}
