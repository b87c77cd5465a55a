/*
 * Binds the caf_filter_selected_header_row layout, whose root is a LinearLayout, to a divider, a
 * header text view and a header button. Either inflate overload inflates the layout and calls
 * bind, which can also take a root inflated elsewhere. bind resolves the three views by id in
 * order and constructs the binding only after all are found. The first missing id ends the lookup
 * and is reported by resource name in a NullPointerException.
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

public final class CafFilterSelectedHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view type at caf_filter_selected_divider and only
   * fails there if the id is absent.
   */
  @NonNull
  public final View cafFilterSelectedDivider;

  @NonNull
  public final TypefaceTextView cafFilterSelectedHeader;

  @NonNull
  public final TypefaceButton cafFilterSelectedHeaderButton;

  private CafFilterSelectedHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull View cafFilterSelectedDivider, @NonNull TypefaceTextView cafFilterSelectedHeader,
      @NonNull TypefaceButton cafFilterSelectedHeaderButton) {
    this.rootView = rootView;
    this.cafFilterSelectedDivider = cafFilterSelectedDivider;
    this.cafFilterSelectedHeader = cafFilterSelectedHeader;
    this.cafFilterSelectedHeaderButton = cafFilterSelectedHeaderButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafFilterSelectedHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafFilterSelectedHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes layout params. addView attaches the row when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.caf_filter_selected_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafFilterSelectedHeaderRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to the view that was not found. For example, a missing
    // caf_filter_selected_header_button is reported only after the divider and the header were
    // found.
    missingId: {
      id = R.id.caf_filter_selected_divider;
      View cafFilterSelectedDivider = ViewBindings.findChildViewById(rootView, id);
      if (cafFilterSelectedDivider == null) {
        break missingId;
      }

      id = R.id.caf_filter_selected_header;
      TypefaceTextView cafFilterSelectedHeader = ViewBindings.findChildViewById(rootView, id);
      if (cafFilterSelectedHeader == null) {
        break missingId;
      }

      id = R.id.caf_filter_selected_header_button;
      TypefaceButton cafFilterSelectedHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (cafFilterSelectedHeaderButton == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The cast requires the root to be a LinearLayout.
      return new CafFilterSelectedHeaderRowBinding((LinearLayout) rootView,
          cafFilterSelectedDivider, cafFilterSelectedHeader, cafFilterSelectedHeaderButton);
    }
    // The failed id becomes its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
