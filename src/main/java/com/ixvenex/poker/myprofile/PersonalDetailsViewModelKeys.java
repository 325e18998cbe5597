/*
 * Key for PersonalDetailsViewModel, which lives in the view.fragments package, not in myprofile.
 */
package com.ixvenex.poker.myprofile;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PersonalDetailsViewModelKeys {
    @HiltViewModelMap.KeySet
    public static String viewModelKey() {
        return "com.ixvenex.poker.view.fragments.PersonalDetailsViewModel";
    }
}
