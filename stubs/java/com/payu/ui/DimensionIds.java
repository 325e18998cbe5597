// Stand-in for the payment SDK's resource holder com.payu.ui.DimensionIds: the dimensions that the checkout
// screens use, as fields of this package's R (made by aapt's --extra-packages).
package com.payu.ui;

public final class DimensionIds {
    public static final int payu_dimen_8dp = R.dimen.payu_dimen_8dp;
    public static final int payu_dimen_minus_12dp = R.dimen.payu_dimen_minus_12dp;

    private DimensionIds() {
    }
}
