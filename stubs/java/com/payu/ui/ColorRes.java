// Stand-in for the payment SDK's resource holder com.payu.ui.ColorRes: the colours that the checkout
// screens use, as fields of this package's R (made by aapt's --extra-packages).
package com.payu.ui;

public final class ColorRes {
    public static final int one_payu_colorPrimary = R.color.one_payu_colorPrimary;
    public static final int payu_color_0065ff = R.color.payu_color_0065ff;
    public static final int payu_color_338f9dbd = R.color.payu_color_338f9dbd;
    public static final int payu_color_8f9dbd = R.color.payu_color_8f9dbd;
    public static final int payu_color_de350b = R.color.payu_color_de350b;
    public static final int payu_color_ffffff = R.color.payu_color_ffffff;

    private ColorRes() {
    }
}
