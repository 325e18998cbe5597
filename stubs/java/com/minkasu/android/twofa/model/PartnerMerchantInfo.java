// Stand-in for the two-factor SDK's partner merchant info (SDK not served).
package com.minkasu.android.twofa.model;

import java.io.Serializable;

public class PartnerMerchantInfo implements Serializable {
    public String id;
    public String name;
    public String transactionId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
