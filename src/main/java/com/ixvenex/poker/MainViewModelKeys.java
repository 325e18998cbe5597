/*
 * Supplies the fully qualified MainViewModel class name as a Hilt view model key.
 */
package com.ixvenex.poker;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MainViewModelKeys {
  @HiltViewModelMap.KeySet
  public static String keySet() {
    return "com.ixvenex.poker.MainViewModel";
  }
}
