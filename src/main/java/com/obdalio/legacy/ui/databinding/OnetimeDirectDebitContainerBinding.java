/*
 * Binds the one-time direct-debit layout, whose LinearLayout root holds a single text view. bind
 * looks up only that text view by id; the container field is the root itself. A missing text view
 * produces a NullPointerException naming its id.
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

public final class OnetimeDirectDebitContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView orderDirectDebitText;

  /**
   * Holds the same object as rootView, since bind assigns the root here rather than finding a
   * child.
   */
  @NonNull
  public final LinearLayout orderOnetimeDirectDebitContainer;

  private OnetimeDirectDebitContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView orderDirectDebitText,
      @NonNull LinearLayout orderOnetimeDirectDebitContainer) {
    this.rootView = rootView;
    this.orderDirectDebitText = orderDirectDebitText;
    this.orderOnetimeDirectDebitContainer = orderOnetimeDirectDebitContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnetimeDirectDebitContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetimeDirectDebitContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; false keeps the result the layout's own root, and
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.onetime_direct_debit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetimeDirectDebitContainerBinding bind(@NonNull View rootView) {
    // Only the text view is looked up, so id is assigned once and the throw can only ever name
    // order_direct_debit_text.
    int id;
    missingId: {
      id = R.id.order_direct_debit_text;
      TypefaceTextView orderDirectDebitText = ViewBindings.findChildViewById(rootView, id);
      if (orderDirectDebitText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-LinearLayout root; once it succeeds, the
      // identical cast in the constructor call cannot fail.
      LinearLayout orderOnetimeDirectDebitContainer = (LinearLayout) rootView;

      return new OnetimeDirectDebitContainerBinding((LinearLayout) rootView,
          orderDirectDebitText, orderOnetimeDirectDebitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
