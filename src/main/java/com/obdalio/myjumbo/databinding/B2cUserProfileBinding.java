/*
 * Binds the b2c_user_profile layout to its LinearLayout root and four FrameLayout containers for
 * contact address, contact info, credentials and home store. Either inflate overload ends in bind;
 * bind resolves each container by ID under the root and reports the first one missing through a
 * NullPointerException carrying its resource name.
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

public final class B2cUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each container is found by findChildViewById, which searches only the root's descendants,
   * never the root itself.
   */
  @NonNull
  public final FrameLayout b2cContactAddressContainer;

  @NonNull
  public final FrameLayout b2cContactInfoContainer;

  @NonNull
  public final FrameLayout b2cCredentialsContainer;

  @NonNull
  public final FrameLayout b2cHomeStoreContainer;

  private B2cUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout b2cContactAddressContainer,
      @NonNull FrameLayout b2cContactInfoContainer, @NonNull FrameLayout b2cCredentialsContainer,
      @NonNull FrameLayout b2cHomeStoreContainer) {
    this.rootView = rootView;
    this.b2cContactAddressContainer = b2cContactAddressContainer;
    this.b2cContactInfoContainer = b2cContactInfoContainer;
    this.b2cCredentialsContainer = b2cCredentialsContainer;
    this.b2cHomeStoreContainer = b2cHomeStoreContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static B2cUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2cUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view is added once, below; the parent still supplies layout
    // parameters, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.b2c_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2cUserProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    // If the root is not a ViewGroup, no child can be found, so the first ID,
    // b2c_contact_address_container, is reported.
    missingId: {
      id = R.id.b2c_contact_address_container;
      FrameLayout b2cContactAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2cContactAddressContainer == null) {
        break missingId;
      }

      id = R.id.b2c_contact_info_container;
      FrameLayout b2cContactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2cContactInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2c_credentials_container;
      // A view with this ID of a class other than FrameLayout throws ClassCastException on
      // assignment instead of breaking out.
      FrameLayout b2cCredentialsContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2cCredentialsContainer == null) {
        break missingId;
      }

      id = R.id.b2c_home_store_container;
      FrameLayout b2cHomeStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (b2cHomeStoreContainer == null) {
        break missingId;
      }

      return new B2cUserProfileBinding((LinearLayout) rootView, b2cContactAddressContainer,
          b2cContactInfoContainer, b2cCredentialsContainer, b2cHomeStoreContainer);
    }
    // The label has ended, so id is whichever lookup failed; the message reads like Missing
    // required view with ID: followed by package:id/b2c_credentials_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
