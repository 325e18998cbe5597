package com.ixvenex.poker.view;

/**
 * Members-injection contract for VerifyMobileNumberActivity, implemented by the activity component.
 */
public interface VerifyMobileNumberInjector {
  /**
   * Called once per instance from Hilt_VerifyMobileNumberActivity.inject(), when the context
   * becomes available.
   */
  void injectVerifyMobileNumberActivity(VerifyMobileNumberActivity activity);
}
