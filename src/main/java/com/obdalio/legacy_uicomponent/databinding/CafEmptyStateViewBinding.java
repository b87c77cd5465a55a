/*
 * Holds typed references to the caf_empty_state_view layout: a refine-search button, an extra
 * container, an image and a message text, plus the LinearLayout root. inflate creates the view
 * tree and hands it to bind, which looks up each child by id in a fixed order and fails on the
 * first one absent. jumboEmptyStateViewContainer and getRoot both return the root object.
 */
package com.obdalio.legacy_uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy_uicomponent.R;

public final class CafEmptyStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton btnRefineSearch;

  @NonNull
  public final LinearLayout emptyExtraView;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Not found by id: bind assigns the root LinearLayout here, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout jumboEmptyStateViewContainer;

  @NonNull
  public final TypefaceTextView txtEmptyMessage;

  private CafEmptyStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton btnRefineSearch, @NonNull LinearLayout emptyExtraView,
      @NonNull ImageView imgEmpty, @NonNull LinearLayout jumboEmptyStateViewContainer,
      @NonNull TypefaceTextView txtEmptyMessage) {
    this.rootView = rootView;
    this.btnRefineSearch = btnRefineSearch;
    this.emptyExtraView = emptyExtraView;
    this.imgEmpty = imgEmpty;
    this.jumboEmptyStateViewContainer = jumboEmptyStateViewContainer;
    this.txtEmptyMessage = txtEmptyMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafEmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caf_empty_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafEmptyStateViewBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; id always
    // holds the id tried last, which is the one reported.
    missingId: {
      id = R.id.btn_refine_search;
      TypefaceButton btnRefineSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnRefineSearch == null) {
        break missingId;
      }

      id = R.id.empty_extra_view;
      LinearLayout emptyExtraView = ViewBindings.findChildViewById(rootView, id);
      if (emptyExtraView == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      // The root is taken by cast rather than lookup and does not change id, so it can never be
      // the reported missing view.
      LinearLayout jumboEmptyStateViewContainer = (LinearLayout) rootView;

      id = R.id.txt_empty_message;
      TypefaceTextView txtEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyMessage == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root cast can still throw
      // ClassCastException for a non-LinearLayout view.
      return new CafEmptyStateViewBinding((LinearLayout) rootView, btnRefineSearch,
          emptyExtraView, imgEmpty, jumboEmptyStateViewContainer, txtEmptyMessage);
    }
    // Example: if img_empty is absent, id still holds R.id.img_empty, and the message names it in
    // package:id/img_empty form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
