/*
 * Gives each data-binding property name in this package an int id, using the same alphabetical
 * 0..30 numbering as the other two BR classes. Ten fields, including _all and viewModel, are blank
 * finals set in the static block, so unlike the literal-initialized ones they are not compile-time
 * constants.
 */
package com.obdalio.sociallist;

public class BR {
  /**
   * Declared without a value, so Java requires the static block to assign it exactly once during
   * class initialization.
   */
  public static final int _all;

  public static final int availability = 1;

  public static final int bottomSheetViewModel = 2;

  public static final int centered = 3;

  public static final int dialog = 4;

  public static final int emptyListResourceId = 5;

  public static final int filterGroup = 6;

  public static final int filterItem = 7;

  public static final int icon = 8;

  public static final int isBarcodeVisible = 9;

  public static final int isEmptyStateVisible = 10;

  public static final int isListPublic;

  public static final int isLoading = 12;

  public static final int isNotificationButtonVisible = 13;

  public static final int isOwnList;

  public static final int isVisible;

  public static final int listLabel;

  public static final int onBarcodeClick = 17;

  public static final int onClickListener = 18;

  public static final int onNavigateToOnlineOrdering = 19;

  public static final int onNavigateToStartOrdering = 20;

  public static final int onSearchClick = 21;

  public static final int shouldShowShareLink;

  public static final int showListQuantities;

  public static final int showReportList;

  public static final int showSearch;

  public static final int sortOption = 26;

  public static final int tabName = 27;

  public static final int title = 28;

  public static final int viewModel;

  public static final int withPadding = 30;

  static {
    // Each value matches its alphabetical position, for example viewModel 29 between title 28 and
    // withPadding 30; as non-constant expressions, these fields cannot serve as switch case
    // labels.
    _all = 0;

    isListPublic = 11;

    isOwnList = 14;

    isVisible = 15;

    listLabel = 16;

    shouldShowShareLink = 22;

    showListQuantities = 23;

    showReportList = 24;

    showSearch = 25;

    viewModel = 29;
  }
}
