/*
 * Binds the views of the activity_belgium_warning layout to typed fields, so callers can use them
 * without their own findViewById calls. Either inflate overload inflates the layout and passes the
 * result to bind. bind looks up six child views in a fixed order and calls the private constructor
 * only when all six are found. Otherwise it throws, naming the first id that is missing. The
 * instance then holds the root and its children for as long as the caller keeps it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdalio.legacy.ui.R;

public final class ActivityBelgiumWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btClose;

  @NonNull
  public final AppCompatCheckBox cbDoNotShow;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final MaterialButton llMoreInfo;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only way an instance is made, and every field is set to a view that
   * was already checked for null.
   */
  private ActivityBelgiumWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btClose, @NonNull AppCompatCheckBox cbDoNotShow,
      @NonNull ImageView ivFlag, @NonNull MaterialButton llMoreInfo,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.cbDoNotShow = cbDoNotShow;
    this.ivFlag = ivFlag;
    this.llMoreInfo = llMoreInfo;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBelgiumWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBelgiumWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below keeps the parent's layout params on the
    // root while attachment still follows the flag. When attachToParent is true, parent must not
    // be null, or the addView call throws.
    View root = inflater.inflate(R.layout.activity_belgium_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBelgiumWarningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_close;
      MaterialButton btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.cb_do_not_show;
      AppCompatCheckBox cbDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (cbDoNotShow == null) {
        break missingId;
      }

      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ll_more_info;
      MaterialButton llMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityBelgiumWarningBinding((ConstraintLayout) rootView, btClose, cbDoNotShow,
          ivFlag, llMoreInfo, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
