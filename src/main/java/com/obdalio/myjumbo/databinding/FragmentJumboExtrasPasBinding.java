/*
 * Declares the data-binding contract for the fragment_jumbo_extras_pas layout. It holds fifteen
 * view fields, a bindable view model, and static factories that inflate or bind the layout through
 * ViewDataBinding. The concrete subclass receives its views through the protected constructor and
 * implements setViewModel. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload that takes one. The
 * inflate overloads pass this layout's id to inflateInternal; bind passes it to
 * ViewDataBinding.bind and casts the result.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obdalio.myjumbo.R;
import com.obdalio.myjumbo.extras.JumboExtrasPasViewModel;

public abstract class FragmentJumboExtrasPasBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View barcodeBorder;

  @NonNull
  public final MaterialButton btClose;

  @NonNull
  public final MaterialButton btGroceryList;

  @NonNull
  public final MaterialButton btPromotions;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final Guideline guidelineBottomMargin;

  @NonNull
  public final Guideline guidelineEndMargin;

  @NonNull
  public final Guideline guidelineStartMargin;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivExtraBarcode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBarCodeNumber;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * The current view model. It is read by getViewModel and by the subclass when it rebinds views
   * or handles clicks, and it may be null.
   */
  @Bindable
  protected JumboExtrasPasViewModel mViewModel;

  /**
   * _localFieldCount is forwarded to ViewDataBinding and sets how many observable fields the
   * binding can track; the subclass passes 1. The view arguments are stored as given, in this
   * order.
   */
  protected FragmentJumboExtrasPasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View barcodeBorder, MaterialButton btClose,
      MaterialButton btGroceryList, MaterialButton btPromotions, ConstraintLayout clParent,
      Guideline guidelineBottomMargin, Guideline guidelineEndMargin, Guideline guidelineStartMargin,
      ImageView ivArrow, ImageView ivExtraBarcode, Toolbar toolbar, TextView tvBarCodeNumber,
      TextView tvScanTitle, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.barcodeBorder = barcodeBorder;
    this.btClose = btClose;
    this.btGroceryList = btGroceryList;
    this.btPromotions = btPromotions;
    this.clParent = clParent;
    this.guidelineBottomMargin = guidelineBottomMargin;
    this.guidelineEndMargin = guidelineEndMargin;
    this.guidelineStartMargin = guidelineStartMargin;
    this.ivArrow = ivArrow;
    this.ivExtraBarcode = ivExtraBarcode;
    this.toolbar = toolbar;
    this.tvBarCodeNumber = tvBarCodeNumber;
    this.tvScanTitle = tvScanTitle;
    this.tvUserName = tvUserName;
  }

  /**
   * Implemented by the subclass, which must both store the model and schedule a rebind so the
   * views reflect it.
   */
  public abstract void setViewModel(@Nullable JumboExtrasPasViewModel viewModel);

  @Nullable
  public JumboExtrasPasViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJumboExtrasPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJumboExtrasPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and returns the binding typed as this class.
    // The component travels along with it.
    return ViewDataBinding.<FragmentJumboExtrasPasBinding>inflateInternal(inflater, R.layout.fragment_jumbo_extras_pas, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJumboExtrasPasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJumboExtrasPasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the rooted variant, but with a null root and attachToRoot false, so the returned
    // view is detached.
    return ViewDataBinding.<FragmentJumboExtrasPasBinding>inflateInternal(inflater, R.layout.fragment_jumbo_extras_pas, null, false, component);
  }

  @NonNull
  public static FragmentJumboExtrasPasBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJumboExtrasPasBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the view having been inflated from fragment_jumbo_extras_pas. The cast narrows the
    // base binding to this type.
    return (FragmentJumboExtrasPasBinding)bind(component, view, R.layout.fragment_jumbo_extras_pas);
  }
}
