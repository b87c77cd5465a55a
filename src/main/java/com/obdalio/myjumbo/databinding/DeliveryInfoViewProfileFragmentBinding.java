/*
 * Exposes the views of the delivery_info_view_profile_fragment layout through a single binding
 * object. Construction goes through inflate or bind. Both end in bind, which finds a container, a
 * change button and two text views by id beneath the given root. Any missing child aborts
 * construction with an exception naming that id, so a returned binding always holds all four
 * views.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class DeliveryInfoViewProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child container found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout deliveryDetailsContainerB2b;

  @NonNull
  public final MaterialButton profileChangeDeliveryInfo;

  @NonNull
  public final TypefaceTextView textDeliveryAddressB2b;

  @NonNull
  public final TypefaceTextView textDeliveryNoteB2b;

  private DeliveryInfoViewProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deliveryDetailsContainerB2b,
      @NonNull MaterialButton profileChangeDeliveryInfo,
      @NonNull TypefaceTextView textDeliveryAddressB2b,
      @NonNull TypefaceTextView textDeliveryNoteB2b) {
    this.rootView = rootView;
    this.deliveryDetailsContainerB2b = deliveryDetailsContainerB2b;
    this.profileChangeDeliveryInfo = profileChangeDeliveryInfo;
    this.textDeliveryAddressB2b = textDeliveryAddressB2b;
    this.textDeliveryNoteB2b = textDeliveryNoteB2b;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload equal to inflate(inflater, null, false): the view is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryInfoViewProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the binding, not the inflater, decides when to call addView.
    // This call to addView needs a non-null parent.
    View root = inflater.inflate(R.layout.delivery_info_view_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfoViewProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id set to the
    // view that was not found. The checks run in declaration order, so only the first missing id
    // is reported.
    missingId: {
      id = R.id.delivery_details_container_b2b;
      LinearLayout deliveryDetailsContainerB2b = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDetailsContainerB2b == null) {
        break missingId;
      }

      id = R.id.profile_change_delivery_info;
      MaterialButton profileChangeDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileChangeDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.text_delivery_address_b2b;
      TypefaceTextView textDeliveryAddressB2b = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryAddressB2b == null) {
        break missingId;
      }

      id = R.id.text_delivery_note_b2b;
      TypefaceTextView textDeliveryNoteB2b = ViewBindings.findChildViewById(rootView, id);
      if (textDeliveryNoteB2b == null) {
        break missingId;
      }

      // The cast demands that the inflated root be a LinearLayout; a different root type fails
      // with ClassCastException rather than the missing-view error.
      return new DeliveryInfoViewProfileFragmentBinding((LinearLayout) rootView,
          deliveryDetailsContainerB2b, profileChangeDeliveryInfo, textDeliveryAddressB2b,
          textDeliveryNoteB2b);
    }
    // getResourceName turns an id such as text_delivery_note_b2b into its full resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
