// Stand-in for the payment SDK's resource holder com.payu.ui.StringRes: the strings that the checkout
// screens use, as fields of this package's R (made by aapt's --extra-packages).
package com.payu.ui;

public final class StringRes {
    public static final int of_user = R.string.of_user;
    public static final int payu_add_new_card_small = R.string.payu_add_new_card_small;
    public static final int payu_add_new_sodexo_card_small = R.string.payu_add_new_sodexo_card_small;
    public static final int payu_choose_currency_to_pay = R.string.payu_choose_currency_to_pay;
    public static final int payu_equivalent_to_amount = R.string.payu_equivalent_to_amount;
    public static final int payu_invalid_ifsc_code = R.string.payu_invalid_ifsc_code;
    public static final int payu_no_internet_connection = R.string.payu_no_internet_connection;
    public static final int payu_no_results_found_related_to = R.string.payu_no_results_found_related_to;
    public static final int payu_or_phone_number = R.string.payu_or_phone_number;
    public static final int payu_pay_by_upi_id = R.string.payu_pay_by_upi_id;
    public static final int payu_please_wait = R.string.payu_please_wait;
    public static final int payu_saved_card = R.string.payu_saved_card;
    public static final int payu_saved_option = R.string.payu_saved_option;
    public static final int payu_unlock_saved_options = R.string.payu_unlock_saved_options;
    public static final int payu_view_more_cards = R.string.payu_view_more_cards;

    private StringRes() {
    }
}
