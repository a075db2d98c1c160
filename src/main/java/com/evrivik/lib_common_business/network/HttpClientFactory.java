/*
 * Lazily creates one shared OkHttpClient, one Retrofit built on it, and one bounded thread pool
 * for network work. getRetrofit calls getOkHttpClient. getRxScheduler wraps the pool as an RxJava
 * Scheduler when RuntimeUtils enables it and otherwise returns Schedulers.io(). Each getter builds
 * its object on first use inside a synchronized block and returns that same instance afterwards,
 * so settings read while building, such as the debug flag, stay fixed from then on.
 */
package com.evrivik.lib_common_business.network;

import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.evrivik.lib_common_base.util.RuntimeUtils;
import com.evrivik.lib_common_business.config.BusinessConfig;
import com.evrivik.lib_common_business.network.records.HttpRecordInterceptor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClientFactory {
    private static OkHttpClient okHttpClient;
    private static Retrofit retrofit;
    private static Executor executor;

    /**
     * ThreadPoolExecutor keeps 6 threads and queues up to 100 tasks. Only a full queue makes it
     * add threads, up to 30, and those extra threads end after 30 s idle. So 130 tasks can be in
     * flight: 30 running and 100 queued; a task beyond that runs on Schedulers.io().
     */
    private static Executor getExecutor() {
        if (executor == null) {
            synchronized (Executor.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(
                            6,
                            30,
                            30, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>(100),
                            new NetThreadFactory(),
                            new RejectedExecutionHandler() {
                                @Override
                                public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                                    // A full pool hands the task to the fallback that getRxScheduler uses.
                                    Schedulers.io().scheduleDirect(r);
                                }
                            }
                    );
                }
            }
        }
        return executor;
    }

    /**
     * Names threads sampleco-net-N-thread-M, where N counts the factories made in the process and
     * M counts the threads made by this factory; the first factory's third thread is
     * sampleco-net-1-thread-3.
     */
    private static class NetThreadFactory implements ThreadFactory {
        private static final AtomicInteger poolNumber = new AtomicInteger(1);
        private final ThreadGroup group;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        NetThreadFactory() {
            // Takes the thread group from the security manager when one is installed, and
            // otherwise from the creating thread.
            SecurityManager s = System.getSecurityManager();
            group = (s != null) ? s.getThreadGroup() :
                    Thread.currentThread().getThreadGroup();
            namePrefix = "sampleco-net-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads inherit daemon status and priority from the creating thread, so both are
            // reset to keep pool threads non-daemon and at normal priority.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != Thread.NORM_PRIORITY)
                t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }

    public static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (OkHttpClient.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(30, TimeUnit.SECONDS);
                    builder.readTimeout(30, TimeUnit.SECONDS);
                    builder.writeTimeout(30, TimeUnit.SECONDS);
                    // Responses are cached in "responses" under the app cache directory, up to 10
                    // * 1024 * 1024 = 10,485,760 bytes.
                    File cacheFile = new File(Utils.getApp().getCacheDir(), "responses");
                    int cacheSize = 10 * 1024 * 1024;
                    Cache cache = new Cache(cacheFile, cacheSize);
                    builder.cache(cache);
                    // Added before the debug interceptors, so it runs ahead of them in the
                    // application interceptor chain.
                    builder.addInterceptor(new HeaderInterceptor(Utils.getApp()));
                    // Applies only in debug builds running API 19 (KITKAT) or lower.
                    if (BusinessConfig.getInstance().isDebug() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        OkHttpCompat.apply(builder);
                    }
                    if (BusinessConfig.getInstance().isDebug()) {
                        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                        builder.addInterceptor(logging);
                        builder.addInterceptor(new HttpRecordInterceptor());
                        // Stetho goes in as a network interceptor, so it sees traffic at the
                        // network layer and is not invoked for responses served from the cache.
                        builder.addNetworkInterceptor(new StethoInterceptor());
                    }

                    okHttpClient = builder.build();
                }
            }
        }
        return okHttpClient;
    }

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (Retrofit.class) {
                if (retrofit == null) {
                    retrofit = new Retrofit.Builder()
                            .client(getOkHttpClient())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .baseUrl(ApiConfig.getMainServiceUrl())
                            .build();
                }
            }
        }
        return retrofit;
    }

    /**
     * Schedulers.from makes a new Scheduler on each call, and all of them share one executor. Any
     * exception while checking the flag or creating the pool falls back to Schedulers.io().
     */
    public static Scheduler getRxScheduler() {
        try {
            if (RuntimeUtils.isNetExecutorEnabled()) {
                return Schedulers.from(getExecutor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Schedulers.io();
    }
}
