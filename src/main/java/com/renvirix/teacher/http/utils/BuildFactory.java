/*
 * Creates Retrofit service proxies over HttpUtils's shared OkHttpClient and caches each one in a
 * map keyed by service class and base URL. create is synchronized, so concurrent callers asking
 * for the same key get the one cached proxy.
 */
package com.renvirix.teacher.http.utils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds (once per service and base URL) Retrofit services on HttpUtils's client, with RxJava 1
 * calls and fastjson bodies.
 */
public class BuildFactory {
    private static volatile BuildFactory sInstance;
    /**
     * The map is only read and written inside the synchronized create.
     */
    private final Map<String, Object> services = new HashMap<>();

    public static BuildFactory getInstance() {
        if (sInstance == null) {
            synchronized (BuildFactory.class) {
                if (sInstance == null) {
                    sInstance = new BuildFactory();
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T create(Class<T> service, String baseUrl) {
        String key = service.getName() + "@" + baseUrl;
        Object api = services.get(key);
        if (api == null) {
            // If Retrofit rejects the base URL, for example one not ending in "/", it throws
            // before anything is cached, so the next call tries again.
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(HttpUtils.getInstance().getOkHttpClient())
                    .addConverterFactory(Retrofit2ConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(service);
            services.put(key, api);
        }
        // The key contains the class name, so the cached object was created for that same service
        // class.
        return (T) api;
    }
}
