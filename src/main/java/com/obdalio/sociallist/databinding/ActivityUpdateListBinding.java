/*
 * Declares the typed binding for the update-list screen layout, holding one non-null final field
 * per view with an id and one bindable UpdateListViewModel variable. Instances come only from the
 * static inflate and bind factories, which pass R.layout.activity_update_list to ViewDataBinding
 * and return the concrete subclass. The view fields are fixed at construction, while the view
 * model can be swapped at any time through setViewModel, whose body lives in the subclass.
 */
package com.obdalio.sociallist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obdalio.sociallist.R;
import com.obdalio.sociallist.view.listname.UpdateListViewModel;

public abstract class ActivityUpdateListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btCreateList;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextInputEditText tietDescription;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputLayout tilDescription;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvDescriptionTitleAppendix;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNameTitle;

  /**
   * Stays null until setViewModel runs, and getViewModel reads it back unchanged.
   */
  @Bindable
  protected UpdateListViewModel mViewModel;

  /**
   * Receives views the subclass has already located, and _localFieldCount tells the base class how
   * many observable fields it may track.
   */
  protected ActivityUpdateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btCreateList, Guideline glEnd, Guideline glStart, ImageView ivClose,
      TextInputEditText tietDescription, TextInputEditText tietName,
      TextInputLayout tilDescription, TextInputLayout tilName, TextView tvDescriptionTitle,
      TextView tvDescriptionTitleAppendix, TextView tvHeader, TextView tvNameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCreateList = btCreateList;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.ivClose = ivClose;
    this.tietDescription = tietDescription;
    this.tietName = tietName;
    this.tilDescription = tilDescription;
    this.tilName = tilName;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvDescriptionTitleAppendix = tvDescriptionTitleAppendix;
    this.tvHeader = tvHeader;
    this.tvNameTitle = tvNameTitle;
  }

  /**
   * The implementation in this document stores the model and schedules a rebind, and null is
   * allowed, which leaves clicks ignored and the button disabled.
   */
  public abstract void setViewModel(@Nullable UpdateListViewModel viewModel);

  @Nullable
  public UpdateListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only supplies layout
    // parameters and the returned root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateListBinding>inflateInternal(inflater, R.layout.activity_update_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateListBinding>inflateInternal(inflater, R.layout.activity_update_list, null, false, component);
  }

  @NonNull
  public static ActivityUpdateListBinding bind(@NonNull View view) {
    // Meant for a view that was already inflated from activity_update_list, and uses the default
    // binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpdateListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpdateListBinding)bind(component, view, R.layout.activity_update_list);
  }
}
