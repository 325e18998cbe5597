/*
 * Gives WithdrawViewModel's fully qualified class name as its Hilt view-model key.
 */
package com.ixvenex.poker.view.fragments;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class WithdrawViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String viewModelKey() {
    return "com.ixvenex.poker.view.fragments.WithdrawViewModel";
  }
}
