package com.ixvenex.poker.view;

/**
 * Members-injection contract for AppUpdateActivity, implemented by the activity component.
 */
public interface AppUpdateInjector {
  /**
   * Called by Hilt_AppUpdateActivity.inject, once per activity, to fill its injected members.
   */
  void injectAppUpdateActivity(AppUpdateActivity activity);
}
