/*
 * Constructs a new MyProfileActivityViewModel around the given DataRepository on each call.
 */
package com.ixvenex.poker.myprofile;

import com.ixvenex.poker.repository.DataRepository;

public final class MyProfileActivityViewModel_Factory {
    public static MyProfileActivityViewModel newInstance(DataRepository repository) {
        return new MyProfileActivityViewModel(repository);
    }
}
