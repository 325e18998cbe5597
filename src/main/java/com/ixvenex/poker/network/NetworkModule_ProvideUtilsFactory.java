/*
 * Returns the SignalHolder from the module's provideAppPreferences; provideRepository takes this
 * value as its preferences argument.
 */
package com.ixvenex.poker.network;

import com.ixvenex.poker.utils.SignalHolder;

import dagger.internal.Preconditions;

public final class NetworkModule_ProvideUtilsFactory {
    public static SignalHolder provideUtils() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppPreferences());
    }
}
