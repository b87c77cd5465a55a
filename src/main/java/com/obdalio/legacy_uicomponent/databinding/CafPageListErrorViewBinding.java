/*
 * Binds the caf_page_list_error_view layout: a LinearLayout root with a retry button and an error
 * text. inflate builds the tree and passes it to bind, which looks up btn_retry and then
 * txt_error, stopping at the first one missing.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy_uicomponent.R;

public final class CafPageListErrorViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton btnRetry;

  @NonNull
  public final TypefaceTextView txtError;

  private CafPageListErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton btnRetry, @NonNull TypefaceTextView txtError) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafPageListErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafPageListErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens in the next step, and only when
    // asked.
    View root = inflater.inflate(R.layout.caf_page_list_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafPageListErrorViewBinding bind(@NonNull View rootView) {

    int id;
    // On a break, id names the lookup that failed: btn_retry if the button is absent, otherwise
    // txt_error.
    missingId: {
      id = R.id.btn_retry;
      TypefaceButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.txt_error;
      TypefaceTextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast throws ClassCastException if a non-LinearLayout view
      // was passed in.
      return new CafPageListErrorViewBinding((LinearLayout) rootView, btnRetry, txtError);
    }
    // The message appends the id's full resource name to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
