package com.ixvenex.poker.view;

/**
 * Members-injection contract for ResetPasswordActivity, implemented by the activity component.
 */
public interface ResetPasswordInjector {
  /**
   * Each ResetPasswordActivity instance passes through here to receive its injected members.
   */
  void injectResetPasswordActivity(ResetPasswordActivity activity);
}
