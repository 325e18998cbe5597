/*
 * Declares member injection for a HomeActivity, implemented by the activity component.
 */
package com.ixvenex.poker;

public interface HomeActivityInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
