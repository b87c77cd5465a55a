/*
 * Binds the edit_contact_address_activity layout: a LinearLayout root holding a FrameLayout
 * container plus a message and a title TypefaceTextView. The static inflate methods create the
 * tree and hand it to bind. bind fetches each child by id and throws with the resource name of the
 * first one it cannot find. Otherwise it passes all four views to the private constructor.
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
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class EditContactAddressActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TypefaceTextView messageEditAddress;

  @NonNull
  public final TypefaceTextView titleEditAddress;

  /**
   * Private, so an instance can only be obtained through bind, which checks that none of these
   * arguments is null.
   */
  private EditContactAddressActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull TypefaceTextView messageEditAddress,
      @NonNull TypefaceTextView titleEditAddress) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.messageEditAddress = messageEditAddress;
    this.titleEditAddress = titleEditAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditContactAddressActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no parent-derived layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditContactAddressActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below. The parent argument only shapes layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_contact_address_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditContactAddressActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The first absent id, in the order fragment_container, message_edit_address,
      // title_edit_address, is the one named in the exception.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.message_edit_address;
      TypefaceTextView messageEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (messageEditAddress == null) {
        break missingId;
      }

      id = R.id.title_edit_address;
      TypefaceTextView titleEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (titleEditAddress == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException rather than
      // the missing-view error.
      return new EditContactAddressActivityBinding((LinearLayout) rootView, fragmentContainer,
          messageEditAddress, titleEditAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
