/*
 * Obtains the HTTP logging interceptor from NetworkModule.INSTANCE; it feeds provideOkHttpClient,
 * and a null result throws NullPointerException.
 */
package com.ixvenex.poker.network;

import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideLoggingInterceptorFactory {
    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoggingInterceptor());
    }
}
