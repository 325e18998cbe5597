/*
 * Declares the injection method that fills in a WithdrawFragment's dependencies.
 */
package com.ixvenex.poker.view.fragments;

public interface WithdrawFragmentComponent {
    void inject(WithdrawFragment fragment);
}
