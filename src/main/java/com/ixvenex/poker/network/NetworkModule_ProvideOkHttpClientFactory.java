/*
 * Builds the OkHttpClient from the logging interceptor through NetworkModule.INSTANCE; the client
 * then feeds provideRetrofit. A null result throws NullPointerException.
 */
package com.ixvenex.poker.network;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory {
    public static OkHttpClient provideOkHttpClient(HttpLoggingInterceptor
    loggingInterceptor) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(loggingInterceptor));
    }
}
