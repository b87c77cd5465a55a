/*
 * Declares the view fields and view-model slot for the logged-out fragment layout's binding, plus
 * static helpers that inflate that layout or bind an existing view to it. The constructor only
 * stores the views it is handed, subclasses supply setViewModel, and every inflate and bind
 * overload ends in a ViewDataBinding call for R.layout.fragment_myjumbo_logged_out.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.MyJumboViewModel;
import com.obdalio.myjumbo.R;
import com.obdalio.uicomponent.databinding.ViewButtonSearchBarcodeBinding;
import com.obdalio.uicomponent.views.listcarousel.ListCarouselView;

public abstract class FragmentMyjumboLoggedOutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btReserveTimeSlot;

  @NonNull
  public final MaterialButton btShowAllLists;

  @NonNull
  public final LinearLayout btnLoginRegister;

  @NonNull
  public final ListCarouselView carousel;

  @NonNull
  public final CardView cvInspirationHeader;

  @NonNull
  public final Guideline glCenter;

  @NonNull
  public final ViewButtonSearchBarcodeBinding inclSearchButtons;

  @NonNull
  public final TypefaceTextView tvLoginMessage;

  @Bindable
  protected MyJumboViewModel mViewModel;

  /**
   * _localFieldCount tells the base how many observed fields the subclass registers; the remaining
   * arguments are views already found in the inflated tree and are stored unchanged.
   */
  protected FragmentMyjumboLoggedOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btReserveTimeSlot, MaterialButton btShowAllLists,
      LinearLayout btnLoginRegister, ListCarouselView carousel, CardView cvInspirationHeader,
      Guideline glCenter, ViewButtonSearchBarcodeBinding inclSearchButtons,
      TypefaceTextView tvLoginMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btReserveTimeSlot = btReserveTimeSlot;
    this.btShowAllLists = btShowAllLists;
    this.btnLoginRegister = btnLoginRegister;
    this.carousel = carousel;
    this.cvInspirationHeader = cvInspirationHeader;
    this.glCenter = glCenter;
    this.inclSearchButtons = inclSearchButtons;
    this.tvLoginMessage = tvLoginMessage;
  }

  public abstract void setViewModel(@Nullable MyJumboViewModel viewModel);

  @Nullable
  public MyJumboViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyjumboLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyjumboLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed here as this class.
    return ViewDataBinding.<FragmentMyjumboLoggedOutBinding>inflateInternal(inflater, R.layout.fragment_myjumbo_logged_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyjumboLoggedOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyjumboLoggedOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the layout is inflated detached and no parent
    // supplies its layout params.
    return ViewDataBinding.<FragmentMyjumboLoggedOutBinding>inflateInternal(inflater, R.layout.fragment_myjumbo_logged_out, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default DataBindingComponent.
   */
  public static FragmentMyjumboLoggedOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyjumboLoggedOutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts the result to this type.
    return (FragmentMyjumboLoggedOutBinding)bind(component, view, R.layout.fragment_myjumbo_logged_out);
  }
}
