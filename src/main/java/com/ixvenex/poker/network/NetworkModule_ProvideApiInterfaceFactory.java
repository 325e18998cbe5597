/*
 * Gets the ApiInterface for the given Retrofit from NetworkModule's single INSTANCE; a null result
 * throws NullPointerException.
 */
package com.ixvenex.poker.network;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideApiInterfaceFactory {
    public static ApiInterface provideApiInterface(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiInterface(retrofit));
    }
}
