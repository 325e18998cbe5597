/*
 * Supplies the fully qualified HomeViewModel class name as a Hilt view model key.
 */
package com.ixvenex.poker;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class HomeViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String keySet() {
    return "com.ixvenex.poker.HomeViewModel";
  }
}
