/*
 * Binds the caf_error_view layout, whose RelativeLayout root holds a retry button, an error image
 * and an error text. inflate builds the views and delegates to bind, which resolves the three
 * children by id, in that order, before casting the root; the first child not found aborts binding
 * with a NullPointerException naming its id.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy_uicomponent.R;

public final class CafErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TypefaceButton btnRetry;

  @NonNull
  public final ImageView imgError;

  @NonNull
  public final TypefaceTextView txtError;

  private CafErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull TypefaceButton btnRetry,
      @NonNull ImageView imgError, @NonNull TypefaceTextView txtError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.imgError = imgError;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caf_error_view, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafErrorViewBinding bind(@NonNull View rootView) {

    int id;
    // Each failed lookup breaks out of this block with id left at that child's id, so only the
    // first missing view is named even if several are absent.
    missingId: {
      id = R.id.btn_retry;
      TypefaceButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.img_error;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TypefaceTextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new CafErrorViewBinding((RelativeLayout) rootView, btnRetry, imgError, txtError);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/txt_error when txt_error was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
