package com.obdalio.legacy_uicomponent;

/**
 * Bindable ids of this module, numbered like com.obdalio.uicomponent.BR so an id passed between
 * the two modules keeps its meaning.
 */
public class BR {
  public static final int _all = 0;

  public static final int onClickListener = 18;

  public static final int viewModel = 29;
}
