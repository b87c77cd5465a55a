/*
 * Holds typed references to the push permission layout: a ScrollView root, an agree button and a
 * decline text view. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up each child by ID and either builds the holder or throws with the first ID it could not find.
 * The holder keeps no other state, so callers inflate or bind once per view tree and then read the
 * public fields.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class PushPermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TypefaceButton agreePushPermissionButton;

  @NonNull
  public final TypefaceTextView declinePushPermissionButton;

  private PushPermissionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TypefaceButton agreePushPermissionButton,
      @NonNull TypefaceTextView declinePushPermissionButton) {
    this.rootView = rootView;
    this.agreePushPermissionButton = agreePushPermissionButton;
    this.declinePushPermissionButton = declinePushPermissionButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PushPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for it. Attaching is left
    // false so inflate returns the layout's own root rather than the parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.push_permission_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPermissionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the view that was
    // missing. The agree button is checked first, so if only the decline view is absent the
    // message names decline_push_permission_button.
    missingId: {
      id = R.id.agree_push_permission_button;
      TypefaceButton agreePushPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (agreePushPermissionButton == null) {
        break missingId;
      }

      id = R.id.decline_push_permission_button;
      TypefaceTextView declinePushPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (declinePushPermissionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ScrollView.
      return new PushPermissionFragmentBinding((ScrollView) rootView, agreePushPermissionButton,
          declinePushPermissionButton);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
