/*
 * Wraps the b2b_sub_user_profile layout, a LinearLayout root with four FrameLayout containers, and
 * exposes them as fields. The inflate methods build the tree and hand it to bind; bind can also be
 * called on a tree inflated elsewhere. bind resolves each container by id once and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdalio.legacy.ui.R;

public final class B2bSubUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout b2bsubContactInfoContainer;

  @NonNull
  public final FrameLayout b2bsubCredentialsContainer;

  @NonNull
  public final FrameLayout b2bsubDeliveryAddressContainer;

  @NonNull
  public final FrameLayout b2bsubHomeStoreContainer;

  /**
   * Private, so every instance comes from bind and all four container fields are non-null.
   */
  private B2bSubUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout b2bsubContactInfoContainer,
      @NonNull FrameLayout b2bsubCredentialsContainer,
      @NonNull FrameLayout b2bsubDeliveryAddressContainer,
      @NonNull FrameLayout b2bsubHomeStoreContainer) {
    this.rootView = rootView;
    this.b2bsubContactInfoContainer = b2bsubContactInfoContainer;
    this.b2bsubCredentialsContainer = b2bsubCredentialsContainer;
    this.b2bsubDeliveryAddressContainer = b2bsubDeliveryAddressContainer;
    this.b2bsubHomeStoreContainer = b2bsubHomeStoreContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static B2bSubUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root has no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bSubUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The manual addView below keeps the returned binding rooted at the layout root rather than at
    // the parent, which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.b2b_sub_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bSubUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is contact info, credentials, delivery address, home store; only the first
    // missing one is reported.
    missingId: {
      id = R.id.b2bsub_contact_info_container;
      FrameLayout b2bsubContactInfoContainer = rootView.findViewById(id);
      if (b2bsubContactInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2bsub_credentials_container;
      FrameLayout b2bsubCredentialsContainer = rootView.findViewById(id);
      if (b2bsubCredentialsContainer == null) {
        break missingId;
      }

      id = R.id.b2bsub_delivery_address_container;
      FrameLayout b2bsubDeliveryAddressContainer = rootView.findViewById(id);
      if (b2bsubDeliveryAddressContainer == null) {
        break missingId;
      }

      id = R.id.b2bsub_home_store_container;
      FrameLayout b2bsubHomeStoreContainer = rootView.findViewById(id);
      if (b2bsubHomeStoreContainer == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout root is of another type.
      return new B2bSubUserProfileBinding((LinearLayout) rootView, b2bsubContactInfoContainer,
          b2bsubCredentialsContainer, b2bsubDeliveryAddressContainer, b2bsubHomeStoreContainer);
    }
    // The int id becomes a package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
