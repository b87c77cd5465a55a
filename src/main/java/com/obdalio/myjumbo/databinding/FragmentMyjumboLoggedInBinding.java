/*
 * Abstract binding for the logged-in screen layout. It holds fifteen references: fourteen views,
 * among them a list carousel, company name and spend-limit text views and a nested scroll view,
 * plus the binding of the included search and barcode buttons. It also holds one bindable
 * MyJumboViewModel variable. setViewModel is abstract and getViewModel returns the last value set.
 * Each static inflate and bind overload resolves to R.layout.fragment_myjumbo_logged_in through
 * ViewDataBinding and uses the default binding component unless one is passed in.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.image.data.AsyncImageView;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.MyJumboViewModel;
import com.obdalio.myjumbo.R;
import com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding;
import com.obdalio.uicomponent.views.listcarousel.ListCarouselView;

public abstract class FragmentMyjumboLoggedInBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btShowAllLists;

  @NonNull
  public final ListCarouselView carousel;

  @NonNull
  public final CardView cvInspirationHeader;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final AsyncImageView imgCompanyLogo;

  /**
   * This is the included layout's binding, not a view; its own views are reached through it.
   */
  @NonNull
  public final ViewButtonSearchBarcodeBinding inclSearchButtons;

  @NonNull
  public final LinearLayout layoutB2bCompanyInfo;

  @NonNull
  public final FrameLayout layoutB2bsubCompanyInfo;

  @NonNull
  public final FrameLayout relevantOrderBannerFragmentHolder;

  @NonNull
  public final NestedScrollView svRoot;

  @NonNull
  public final TypefaceTextView textB2bsubCompanyName;

  @NonNull
  public final TypefaceTextView textCompanyName;

  @NonNull
  public final TypefaceTextView textCompanySpendLimit;

  @NonNull
  public final LinearLayout textCompanySpendLimitView;

  @NonNull
  public final LinearLayout viewLogged;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; null until one is set.
   */
  @Bindable
  protected MyJumboViewModel mViewModel;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the views arrive already
   * found and cast.
   */
  protected FragmentMyjumboLoggedInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btShowAllLists, ListCarouselView carousel,
      CardView cvInspirationHeader, Guideline glCenter, AsyncImageView imgCompanyLogo,
      ViewButtonSearchBarcodeBinding inclSearchButtons, LinearLayout layoutB2bCompanyInfo,
      FrameLayout layoutB2bsubCompanyInfo, FrameLayout relevantOrderBannerFragmentHolder,
      NestedScrollView svRoot, TypefaceTextView textB2bsubCompanyName,
      TypefaceTextView textCompanyName, TypefaceTextView textCompanySpendLimit,
      LinearLayout textCompanySpendLimitView, LinearLayout viewLogged) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btShowAllLists = btShowAllLists;
    this.carousel = carousel;
    this.cvInspirationHeader = cvInspirationHeader;
    this.glCenter = glCenter;
    this.imgCompanyLogo = imgCompanyLogo;
    this.inclSearchButtons = inclSearchButtons;
    this.layoutB2bCompanyInfo = layoutB2bCompanyInfo;
    this.layoutB2bsubCompanyInfo = layoutB2bsubCompanyInfo;
    this.relevantOrderBannerFragmentHolder = relevantOrderBannerFragmentHolder;
    this.svRoot = svRoot;
    this.textB2bsubCompanyName = textB2bsubCompanyName;
    this.textCompanyName = textCompanyName;
    this.textCompanySpendLimit = textCompanySpendLimit;
    this.textCompanySpendLimitView = textCompanySpendLimitView;
    this.viewLogged = viewLogged;
  }

  public abstract void setViewModel(@Nullable MyJumboViewModel viewModel);

  @Nullable
  public MyJumboViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyjumboLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyjumboLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this layout id, so the returned binding always matches
    // fragment_myjumbo_logged_in.
    return ViewDataBinding.<FragmentMyjumboLoggedInBinding>inflateInternal(inflater, R.layout.fragment_myjumbo_logged_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyjumboLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyjumboLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view.
    return ViewDataBinding.<FragmentMyjumboLoggedInBinding>inflateInternal(inflater, R.layout.fragment_myjumbo_logged_in, null, false, component);
  }

  @NonNull
  public static FragmentMyjumboLoggedInBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyjumboLoggedInBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's layout is fragment_myjumbo_logged_in.
    return (FragmentMyjumboLoggedInBinding)bind(component, view, R.layout.fragment_myjumbo_logged_in);
  }
}
