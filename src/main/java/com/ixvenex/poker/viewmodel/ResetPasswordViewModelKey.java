/*
 * Returns the fully qualified class name of ResetPasswordViewModel, marked as a key for Hilt's
 * view-model key set.
 */
package com.ixvenex.poker.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ResetPasswordViewModelKey {
    @HiltViewModelMap.KeySet
    public static String key() {
        return "com.ixvenex.poker.viewmodel.ResetPasswordViewModel";
    }
}
