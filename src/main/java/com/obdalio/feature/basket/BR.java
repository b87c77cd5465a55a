/*
 * Holds integer ids, 0 to 32, for the data-binding variables and bindable properties of the basket
 * feature. Code passes them to setVariable and notifyPropertyChanged to name which value changed,
 * so each id must stay unique within this class.
 */
package com.obdalio.feature.basket;

public class BR {
  /**
   * Id 0 is the data-binding wildcard: notifying it tells observers that all properties may have
   * changed.
   */
  public static final int _all = 0;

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

  public static final int isListPublic = 11;

  public static final int isLoading = 12;

  public static final int isNotificationButtonVisible = 13;

  public static final int isOwnList = 14;

  public static final int isVisible = 15;

  public static final int listLabel = 16;

  public static final int onBarcodeClick = 17;

  public static final int onClickListener = 18;

  public static final int onNavigateToOnlineOrdering = 19;

  public static final int onNavigateToStartOrdering = 20;

  public static final int onSearchClick = 21;

  public static final int shouldShowShareLink = 22;

  public static final int showListQuantities = 23;

  public static final int showReportList = 24;

  public static final int showSearch = 25;

  public static final int sortOption = 26;

  public static final int tabName = 27;

  public static final int title = 28;

  /**
   * setVariable compares incoming ids against constants like this one, as the barcode scanner
   * binding does with its own BR.viewModel.
   */
  public static final int viewModel = 29;

  public static final int withPadding = 30;

  public static final int handler = 31;

  public static final int state = 32;
}
