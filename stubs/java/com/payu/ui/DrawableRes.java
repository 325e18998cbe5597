// Stand-in for the payment SDK's resource holder com.payu.ui.DrawableRes: the drawables that the checkout
// screens use, as fields of this package's R (made by aapt's --extra-packages).
package com.payu.ui;

public final class DrawableRes {
    public static final int payu_all_currencies = R.drawable.payu_all_currencies;
    public static final int payu_cards = R.drawable.payu_cards;
    public static final int payu_cards_placeholder = R.drawable.payu_cards_placeholder;
    public static final int payu_lock = R.drawable.payu_lock;
    public static final int payu_no_internet = R.drawable.payu_no_internet;
    public static final int payu_rounded_corner_image_for_edittext = R.drawable.payu_rounded_corner_image_for_edittext;
    public static final int payu_search_hint = R.drawable.payu_search_hint;

    private DrawableRes() {
    }
}
