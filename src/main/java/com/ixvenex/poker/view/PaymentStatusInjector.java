package com.ixvenex.poker.view;

/**
 * Members-injection contract for PaymentStatusActivity, implemented by the activity component.
 */
public interface PaymentStatusInjector {
  /**
   * Each PaymentStatusActivity instance passes through here to receive its injected members.
   */
  void injectPaymentStatusActivity(PaymentStatusActivity activity);
}
