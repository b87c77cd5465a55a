/*
 * Binds the cutoff_time_fragment layout to typed references for its root LinearLayout, a
 * TypefaceButton and a TypefaceTextView. Callers either inflate the layout, which hands the new
 * view tree to bind, or pass an existing tree straight to bind. Both paths end in the private
 * constructor, so every instance holds all three views.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CutoffTimeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceButton cutoffSelectButton;

  @NonNull
  public final TypefaceTextView cutoffText;

  /**
   * Private, so instances only come from bind, which has already checked each view for null.
   */
  private CutoffTimeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceButton cutoffSelectButton, @NonNull TypefaceTextView cutoffText) {
    this.rootView = rootView;
    this.cutoffSelectButton = cutoffSelectButton;
    this.cutoffText = cutoffText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutoffTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutoffTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the addView below
    // does the attaching. When attachToParent is true the parent must be non-null, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.cutoff_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutoffTimeFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cutoff_select_button;
      TypefaceButton cutoffSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (cutoffSelectButton == null) {
        break missingId;
      }

      id = R.id.cutoff_text;
      TypefaceTextView cutoffText = ViewBindings.findChildViewById(rootView, id);
      if (cutoffText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException instead of the
      // missing-view error.
      return new CutoffTimeFragmentBinding((LinearLayout) rootView, cutoffSelectButton, cutoffText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
