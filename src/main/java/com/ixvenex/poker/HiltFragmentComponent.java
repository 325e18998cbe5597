/*
 * Fragment-scoped component type combining five injector interfaces for bottom sheets and
 * fragments with Hilt entry points for fragment view model factories and view-with-fragment
 * component builders; @FragmentScoped bindings get one instance per fragment component.
 */
package com.ixvenex.poker;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@FragmentScoped
public abstract class HiltFragmentComponent implements com.ixvenex.poker.bottomsheet.HiltBottomSheetComponent, com.ixvenex.poker.view.bottomsheet.BottomSheetFragmentComponent, com.ixvenex.poker.view.fragments.DocumentVerificationFragmentComponent, com.ixvenex.poker.view.fragments.PersonalDetailsFragmentComponent, com.ixvenex.poker.view.fragments.WithdrawFragmentComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
