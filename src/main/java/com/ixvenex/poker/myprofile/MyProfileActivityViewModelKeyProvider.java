/*
 * Returns MyProfileActivityViewModel's key, throwing NullPointerException if the key method yields
 * null.
 */
package com.ixvenex.poker.myprofile;

import dagger.internal.Preconditions;

public final class MyProfileActivityViewModelKeyProvider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(MyProfileActivityViewModelKeys.viewModelKey());
    }
}
