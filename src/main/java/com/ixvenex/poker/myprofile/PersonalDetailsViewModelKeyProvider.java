/*
 * Returns PersonalDetailsViewModel's key, throwing NullPointerException if the key method yields
 * null.
 */
package com.ixvenex.poker.myprofile;

import dagger.internal.Preconditions;

public final class PersonalDetailsViewModelKeyProvider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(PersonalDetailsViewModelKeys.viewModelKey());
    }
}
