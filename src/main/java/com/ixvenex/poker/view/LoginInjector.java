package com.ixvenex.poker.view;

/**
 * Members-injection contract for LoginActivity, implemented by the activity component.
 */
public interface LoginInjector {
  /**
   * Each LoginActivity instance passes through here to receive its injected members.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
