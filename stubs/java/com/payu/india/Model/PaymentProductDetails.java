// Stand-in for the payment SDK's com.payu.india.Model.PaymentProductDetails (not in the served
// payu-sdk 5.4.0): a product with its type.
package com.payu.india.Model;

public class PaymentProductDetails {
    private final String type;

    public PaymentProductDetails(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
