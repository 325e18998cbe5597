/*
 * Final step of the network chain: combines the ApiInterface with a SignalHolder through the
 * module's provideUserRepository, giving the DataRepository that the view-model factories take. A
 * null result throws NullPointerException.
 */
package com.ixvenex.poker.network;

import com.ixvenex.poker.repository.DataRepository;
import com.ixvenex.poker.utils.SignalHolder;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideRepositoryFactory {
    public static DataRepository provideRepository(
            ApiInterface apiInterface, SignalHolder preferences) {
        return Preconditions.checkNotNullFromProvides(
                NetworkModule.INSTANCE.provideUserRepository(apiInterface, preferences));
    }
}
