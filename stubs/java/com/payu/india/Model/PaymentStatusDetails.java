// Stand-in for the payment SDK's com.payu.india.Model.PaymentStatusDetails (not in the served
// payu-sdk 5.4.0): a payment status with its state name.
package com.payu.india.Model;

public class PaymentStatusDetails {
    private final String state;

    public PaymentStatusDetails(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
