/*
 * Builds a typed holder for the completed_order_direct_debit_container layout. This is a
 * LinearLayout root holding a single text view. Both inflate variants create the tree and defer to
 * bind. bind reuses the root as the container field and looks up the text view. If that lookup
 * returns null, bind throws rather than returning.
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

public final class CompletedOrderDirectDebitContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderDirectDebitContainer;

  @NonNull
  public final TypefaceTextView orderDirectDebitText;

  private CompletedOrderDirectDebitContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderDirectDebitContainer,
      @NonNull TypefaceTextView orderDirectDebitText) {
    this.rootView = rootView;
    this.orderDirectDebitContainer = orderDirectDebitContainer;
    this.orderDirectDebitText = orderDirectDebitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedOrderDirectDebitContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedOrderDirectDebitContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so bind receives the inflated root and not the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.completed_order_direct_debit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedOrderDirectDebitContainerBinding bind(@NonNull View rootView) {
    // The container field and rootView end up as one LinearLayout. It is cast here and again for
    // the constructor argument.
    LinearLayout orderDirectDebitContainer = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.order_direct_debit_text;
      TypefaceTextView orderDirectDebitText = ViewBindings.findChildViewById(rootView, id);
      if (orderDirectDebitText == null) {
        break missingId;
      }

      return new CompletedOrderDirectDebitContainerBinding((LinearLayout) rootView,
          orderDirectDebitContainer, orderDirectDebitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without order_direct_debit_text fails here with a NullPointerException carrying the
    // resource name, instead of yielding a binding with a null text field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
