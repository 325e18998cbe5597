/*
 * Declares the injection method that fills in a PageDescriptionBottomSheet's dependencies.
 */
package com.ixvenex.poker.view.bottomsheet;

public interface BottomSheetFragmentComponent {
    void inject(PageDescriptionBottomSheet fragment);
}
