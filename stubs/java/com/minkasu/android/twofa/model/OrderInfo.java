// Stand-in for the two-factor SDK's order info (SDK not served).
package com.minkasu.android.twofa.model;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    public String orderId;
    public String billingCategory;
    public String customData;

    public String getOrderId() {
        return orderId;
    }

    public String getBillingCategory() {
        return billingCategory;
    }

    public String getCustomData() {
        return customData;
    }
}
