/*
 * Declares the injection method that fills in a PersonalDetailsFragment's dependencies.
 */
package com.ixvenex.poker.view.fragments;

public interface PersonalDetailsFragmentComponent {
    void inject(PersonalDetailsFragment fragment);
}
