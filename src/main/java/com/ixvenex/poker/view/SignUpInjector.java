package com.ixvenex.poker.view;

/**
 * Members-injection contract for SignUpActivity, implemented by the activity component.
 */
public interface SignUpInjector {
  /**
   * Called once per instance from Hilt_SignUpActivity.inject(), when the context becomes
   * available.
   */
  void injectSignUpActivity(SignUpActivity activity);
}
