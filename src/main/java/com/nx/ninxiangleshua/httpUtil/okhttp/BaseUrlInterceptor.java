package com.nx.ninxiangleshua.httpUtil.okhttp;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When the system property "backend.url" names a base URL (e.g. http://127.0.0.1:8080), every
 * call goes to its scheme, host and port, with path and query kept. Without it calls go to the
 * hosts written in the code.
 */
public class BaseUrlInterceptor implements Interceptor {
    public static final String PROPERTY = "backend.url";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String base = System.getProperty(PROPERTY);
        HttpUrl target = base == null ? null : HttpUrl.parse(base);
        if (target != null) {
            HttpUrl url = request.url().newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
