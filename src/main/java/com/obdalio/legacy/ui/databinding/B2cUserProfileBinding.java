/*
 * Wraps the b2c_user_profile layout, a LinearLayout root holding four FrameLayout containers, and
 * exposes each as a field. The inflate methods create the view tree and pass it to bind, which
 * finds every container by id once and throws if any is missing. The binding keeps these
 * references for the life of the view tree and never searches again.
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

public final class B2cUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout b2cContactAddressContainer;

  @NonNull
  public final FrameLayout b2cContactInfoContainer;

  @NonNull
  public final FrameLayout b2cCredentialsContainer;

  @NonNull
  public final FrameLayout b2cHomeStoreContainer;

  /**
   * Only bind calls this constructor, and only after all four lookups have succeeded.
   */
  private B2cUserProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout b2cContactAddressContainer,
      @NonNull FrameLayout b2cContactInfoContainer,
      @NonNull FrameLayout b2cCredentialsContainer, @NonNull FrameLayout b2cHomeStoreContainer) {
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
    // No parent means no parent layout params and no attachment; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static B2cUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below, so that bind always receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.b2c_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static B2cUserProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The contact address container is checked first, so a layout missing several containers
    // reports that one before the others.
    missingId: {
      id = R.id.b2c_contact_address_container;
      FrameLayout b2cContactAddressContainer = rootView.findViewById(id);
      if (b2cContactAddressContainer == null) {
        break missingId;
      }

      id = R.id.b2c_contact_info_container;
      FrameLayout b2cContactInfoContainer = rootView.findViewById(id);
      if (b2cContactInfoContainer == null) {
        break missingId;
      }

      id = R.id.b2c_credentials_container;
      FrameLayout b2cCredentialsContainer = rootView.findViewById(id);
      if (b2cCredentialsContainer == null) {
        break missingId;
      }

      id = R.id.b2c_home_store_container;
      FrameLayout b2cHomeStoreContainer = rootView.findViewById(id);
      if (b2cHomeStoreContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new B2cUserProfileBinding((LinearLayout) rootView, b2cContactAddressContainer,
          b2cContactInfoContainer, b2cCredentialsContainer, b2cHomeStoreContainer);
    }
    // Converts the failing int id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
