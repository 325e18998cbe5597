package com.ixvenex.poker.myprofile;

public interface MyProfileActivitySubcomponent {

    /** Injects dependencies to an instance of {@link MyProfileActivity}. */
    void injectMyProfileActivity(MyProfileActivity activity);
}
