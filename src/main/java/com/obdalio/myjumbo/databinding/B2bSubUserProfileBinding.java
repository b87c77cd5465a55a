/*
 * Binds the b2b_sub_user_profile layout to its LinearLayout root and four FrameLayout containers
 * for contact info, credentials, delivery address and home store. inflate hands the new root to
 * bind, which resolves the containers by ID one after another and throws on the first absent one,
 * so a returned binding always has all four set.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.myjumbo.R;

public final class B2bSubUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and set once in bind, so no later lookup happens; each field keeps the view found at
   * bind time.
   */
  @NonNull
  public final FrameLayout b2bsubContactInfoContainer;

  @NonNull
  public final FrameLayout b2bsubCredentialsContainer;

  @NonNull
  public final FrameLayout b2bsubDeliveryAddressContainer;

  @NonNull
  public final FrameLayout b2bsubHomeStoreContainer;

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
    // Equivalent to inflating with no parent and no attachment, so the root starts without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2bSubUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attachment happens through addView, so a
    // true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.b2b_sub_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2bSubUserProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // Order matters for the error: with only the home store container missing, three lookups
    // succeed and id ends at b2bsub_home_store_container.
    missingId: {
      id = R.id.b2bsub_contact_info_container;
      FrameLayout b2bsubContactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bsubContactInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2bsub_credentials_container;
      FrameLayout b2bsubCredentialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bsubCredentialsContainer == null) {
        break missingId;
      }

      id = R.id.b2bsub_delivery_address_container;
      FrameLayout b2bsubDeliveryAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bsubDeliveryAddressContainer == null) {
        break missingId;
      }

      id = R.id.b2bsub_home_store_container;
      FrameLayout b2bsubHomeStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2bsubHomeStoreContainer == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows as ClassCastException only
      // after every container was found.
      return new B2bSubUserProfileBinding((LinearLayout) rootView, b2bsubContactInfoContainer,
          b2bsubCredentialsContainer, b2bsubDeliveryAddressContainer, b2bsubHomeStoreContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
