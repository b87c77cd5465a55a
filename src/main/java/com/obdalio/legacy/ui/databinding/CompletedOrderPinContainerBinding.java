/*
 * Builds a typed holder for the completed_order_pin_container layout. The holder pairs the root
 * LinearLayout, exposed again as orderPinContainer, with one text view inside it. inflate creates
 * the view tree and passes it to bind. bind performs the single lookup and constructs the
 * immutable result, or throws when the text view is absent.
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

public final class CompletedOrderPinContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout orderPinContainer;

  @NonNull
  public final TypefaceTextView orderPinText;

  private CompletedOrderPinContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orderPinContainer, @NonNull TypefaceTextView orderPinText) {
    this.rootView = rootView;
    this.orderPinContainer = orderPinContainer;
    this.orderPinText = orderPinText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompletedOrderPinContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompletedOrderPinContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned root is the layout's own root, which bind
    // requires. It is then added to the parent if requested.
    View root = inflater.inflate(R.layout.completed_order_pin_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompletedOrderPinContainerBinding bind(@NonNull View rootView) {
    // The same LinearLayout object is stored as both rootView and orderPinContainer.
    LinearLayout orderPinContainer = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.order_pin_text;
      // A null here means no descendant carries order_pin_text. Control then leaves the labelled
      // block.
      TypefaceTextView orderPinText = ViewBindings.findChildViewById(rootView, id);
      if (orderPinText == null) {
        break missingId;
      }

      return new CompletedOrderPinContainerBinding((LinearLayout) rootView, orderPinContainer,
          orderPinText);
    }
    // The message names the absent view through its resource name rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
