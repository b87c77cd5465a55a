/*
 * Binds the inbox_notifications_activity layout: a LinearLayout root holding one FrameLayout,
 * exposed as fragmentContainer. inflate produces the root view and hands it to bind, which either
 * returns a binding or throws if fragment_container is absent.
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

public final class InboxNotificationsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private InboxNotificationsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InboxNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InboxNotificationsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated root instead of the parent. With a null
    // parent, the root gets no parent-derived layout params.
    View root = inflater.inflate(R.layout.inbox_notifications_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InboxNotificationsActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds. A root that is not a LinearLayout therefore
      // fails with ClassCastException rather than with the missing-view error.
      return new InboxNotificationsActivityBinding((LinearLayout) rootView, fragmentContainer);
    }
    // Reached only through the break above. getResourceName turns the failed id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
