package com.ixvenex.poker.view;

/**
 * Members-injection contract for PayUMoneyActivity, implemented by the activity component.
 */
public interface PayUMoneyInjector {
  /**
   * Each PayUMoneyActivity instance passes through here to receive its injected members.
   */
  void injectPayUMoneyActivity(PayUMoneyActivity activity);
}
