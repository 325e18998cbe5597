/*
 * Builds Retrofit from the OkHttpClient through NetworkModule.INSTANCE; the result feeds
 * provideApiInterface, and null throws NullPointerException.
 */
package com.ixvenex.poker.network;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory {
    public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(okHttpClient));
    }
}
