/*
 * Constructs a new PersonalDetailsViewModel, from the view.fragments package, around the given
 * DataRepository on each call.
 */
package com.ixvenex.poker.myprofile;

import com.ixvenex.poker.repository.DataRepository;
import com.ixvenex.poker.view.fragments.PersonalDetailsViewModel;

public final class PersonalDetailsViewModel_Factory {
    public static PersonalDetailsViewModel newInstance(DataRepository repository) {
        return new PersonalDetailsViewModel(repository);
    }
}
