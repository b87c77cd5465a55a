/*
 * Binds one voucher row: a LinearLayout root holding the voucher code text and a separate text
 * view for removing it. Inflation runs through bind, which finds both children by id, the removal
 * view first. It throws a NullPointerException naming the first one that is missing.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class VoucherListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView removeVoucherCode;

  @NonNull
  public final TypefaceTextView voucherCode;

  private VoucherListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView removeVoucherCode, @NonNull TypefaceTextView voucherCode) {
    this.rootView = rootView;
    this.removeVoucherCode = removeVoucherCode;
    this.voucherCode = voucherCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate with no parent, so the row's root layout_ attributes are not
    // resolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the row layout params suited to
    // that container without adding it.
    View root = inflater.inflate(R.layout.voucher_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The removal text is looked up before the code text, so a row missing both reports
      // remove_voucher_code.
      id = R.id.remove_voucher_code;
      TypefaceTextView removeVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (removeVoucherCode == null) {
        break missingId;
      }

      id = R.id.voucher_code;
      TypefaceTextView voucherCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherCode == null) {
        break missingId;
      }

      // Both child fields are TypefaceTextViews, so only this argument order keeps each field
      // bound to the right view.
      return new VoucherListItemBinding((LinearLayout) rootView, removeVoucherCode, voucherCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
