/*
 * Binds the autosuggest row layout, a LinearLayout root holding one text view with the row's ID.
 * inflate builds the tree without attaching it, optionally adds it to the parent, and passes the
 * root to bind. bind finds the text view by ID and wraps both views, or throws a
 * NullPointerException naming the missing ID.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy_uicomponent.R;

public final class SlAutosuggestRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView autoSuggestRow;

  /**
   * Private, so an instance only exists after bind has found the text view.
   */
  private SlAutosuggestRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView autoSuggestRow) {
    this.rootView = rootView;
    this.autoSuggestRow = autoSuggestRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlAutosuggestRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlAutosuggestRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the row's root; attaching happens in
    // the next step only when asked.
    View root = inflater.inflate(R.layout.sl_autosuggest_row, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlAutosuggestRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With a single lookup, an early exit always reports R.id.auto_suggest_row.
    missingId: {
      id = R.id.auto_suggest_row;
      TypefaceTextView autoSuggestRow = ViewBindings.findChildViewById(rootView, id);
      if (autoSuggestRow == null) {
        break missingId;
      }

      // Casting requires the root view to be a LinearLayout.
      return new SlAutosuggestRowBinding((LinearLayout) rootView, autoSuggestRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
