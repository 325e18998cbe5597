package com.ixvenex.poker.view;

/**
 * Members-injection contract for PaymentActivity, implemented by the activity component.
 */
public interface PaymentInjector {
  /**
   * Each PaymentActivity instance passes through here to receive its injected members.
   */
  void injectPaymentActivity(PaymentActivity activity);
}
