/*
 * Defines fixed int ids for bindable property names, in alphabetical order from 0 for _all to 0x1e
 * (30), 31 in all. The names and values match those in the other BR classes shown, so any of them
 * gives the same id for a given name.
 */
package com.obdalio.more;

/**
 * A utility class to access the BR mapping used for data binding in this module.
 */
public class BR {
    /**
     * Id 0 is what the data binding library takes to mean every property, so it is kept apart from
     * the named ones.
     */
    public static final int _all = 0;
    public static final int availability = 0x1;
    public static final int bottomSheetViewModel = 0x2;
    public static final int centered = 0x3;
    public static final int dialog = 0x4;
    public static final int emptyListResourceId = 0x5;
    public static final int filterGroup = 0x6;
    public static final int filterItem = 0x7;
    public static final int icon = 0x8;
    public static final int isBarcodeVisible = 0x9;
    public static final int isEmptyStateVisible = 0xa;
    public static final int isListPublic = 0xb;
    public static final int isLoading = 0xc;
    public static final int isNotificationButtonVisible = 0xd;
    public static final int isOwnList = 0xe;
    public static final int isVisible = 0xf;
    public static final int listLabel = 0x10;
    public static final int onBarcodeClick = 0x11;
    public static final int onClickListener = 0x12;
    public static final int onNavigateToOnlineOrdering = 0x13;
    public static final int onNavigateToStartOrdering = 0x14;
    /**
     * Hex 0x15 is 21.
     */
    public static final int onSearchClick = 0x15;
    public static final int shouldShowShareLink = 0x16;
    public static final int showListQuantities = 0x17;
    public static final int showReportList = 0x18;
    public static final int showSearch = 0x19;
    public static final int sortOption = 0x1a;
    public static final int tabName = 0x1b;
    public static final int title = 0x1c;
    public static final int viewModel = 0x1d;
    /**
     * Hex 0x1e is 30, the largest id here.
     */
    public static final int withPadding = 0x1e;
}
