/*
 * Binds a layout whose LinearLayout root contains a single required FrameLayout. Both inflate
 * overloads finish in bind. bind finds that FrameLayout by id and throws a NullPointerException
 * with its resource name if it is absent.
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

import com.obdalio.legacy.ui.R;

public final class WatetenweCommunicationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout watetenweCommunicationFragmentContainer;

  private WatetenweCommunicationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout watetenweCommunicationFragmentContainer) {
    this.rootView = rootView;
    this.watetenweCommunicationFragmentContainer = watetenweCommunicationFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatetenweCommunicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and there is no parent, so the caller must add getRoot() to a hierarchy
    // before the layout is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatetenweCommunicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the LinearLayout root that bind casts and
    // searches. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.watetenwe_communication_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatetenweCommunicationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so on a miss id always holds this container's id.
      id = R.id.watetenwe_communication_fragment_container;
      FrameLayout watetenweCommunicationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (watetenweCommunicationFragmentContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout, even when the
      // container was found.
      return new WatetenweCommunicationLayoutBinding((LinearLayout) rootView,
          watetenweCommunicationFragmentContainer);
    }
    // The message uses the resource name, not the raw integer, so it ends in
    // id/watetenwe_communication_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
