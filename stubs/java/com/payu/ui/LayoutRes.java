// Stand-in for the payment SDK's resource holder com.payu.ui.LayoutRes: the layouts that the checkout
// screens use, as fields of this package's R (made by aapt's --extra-packages).
package com.payu.ui;

public final class LayoutRes {
    public static final int account_type_bottom_sheet_layout = R.layout.account_type_bottom_sheet_layout;
    public static final int add_net_banking_details_layout = R.layout.add_net_banking_details_layout;
    public static final int checkout_payment_options = R.layout.checkout_payment_options;
    public static final int fragment_card = R.layout.fragment_card;
    public static final int fragment_net_banking = R.layout.fragment_net_banking;
    public static final int fragment_wallet = R.layout.fragment_wallet;
    public static final int layout_delete_saved_option = R.layout.layout_delete_saved_option;
    public static final int mode_of_verification_type_bottom_sheet_layout = R.layout.mode_of_verification_type_bottom_sheet_layout;

    private LayoutRes() {
    }
}
