package com.ixvenex.poker;

/**
 * Ids of the layouts' binding variables, as the data-binding compiler numbers them (alphabetical,
 * 0 for "every property").
 */
public class BR {
    /**
     * 0 means every property: notifyPropertyChanged(_all) refreshes all bound expressions. The
     * other ids must stay distinct and nonzero.
     */
    public static final int _all = 0;
    public static final int avatar = 1;
    public static final int bankDetails = 2;
    public static final int document = 3;
    public static final int listener = 4;
    public static final int selfieInsData = 5;
    public static final int text = 6;
    public static final int username = 7;
    public static final int verifyMobileViewModel = 8;
    public static final int viewModel = 9;
}
