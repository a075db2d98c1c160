package com.evrivik.lib_common_business.network;

import java.util.Arrays;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

/**
 * API 19 and below leave TLS 1.2 off unless a connection spec asks for it.
 */
public class OkHttpCompat {

    public static void apply(OkHttpClient.Builder builder) {
        ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                .tlsVersions(TlsVersion.TLS_1_2)
                .build();
        builder.connectionSpecs(Arrays.asList(tls12, ConnectionSpec.CLEARTEXT));
    }
}
