/*
 * Declares the injection method that fills in a DocumentVerificationFragment's dependencies.
 */
package com.ixvenex.poker.view.fragments;

public interface DocumentVerificationFragmentComponent {
    void inject(DocumentVerificationFragment fragment);
}
