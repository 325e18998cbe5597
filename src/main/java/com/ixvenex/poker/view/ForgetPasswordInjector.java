package com.ixvenex.poker.view;

/**
 * Members-injection contract for ForgetPasswordActivity, implemented by the activity component.
 */
public interface ForgetPasswordInjector {
  /**
   * Called by Hilt_ForgetPasswordActivity.inject, once per activity, to fill its injected members.
   */
  void injectForgetPasswordActivity(ForgetPasswordActivity activity);
}
