/*
 * Injects an ErrorManager by assigning it directly to the BaseViewModel field, with no checks.
 */
package com.ixvenex.poker.base;

import com.ixvenex.poker.model.error.ErrorManager;

public final class ErrorManagerInjector {
  public static void injectErrorManager(BaseViewModel baseViewModel, ErrorManager errorManager) {
    baseViewModel.errorManager = errorManager;
  }
}
