/*
 * Binds a layout with a root LinearLayout, which doubles as the wrapper field, a LinearLayout
 * child used as a button, and a text view for an unread count or marker. The inflate overloads
 * hand the inflated root to bind. bind looks up the button, takes the wrapper by a cast, then
 * looks up the text view. It throws with the resource name of the first required ID it cannot
 * find.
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

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class MyjumboBannerNotificationsInboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout myjumboNotificationsInboxButton;

  @NonNull
  public final LinearLayout myjumboNotificationsInboxWrapper;

  @NonNull
  public final TypefaceTextView myjumboUnreadInboxNotification;

  private MyjumboBannerNotificationsInboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout myjumboNotificationsInboxButton,
      @NonNull LinearLayout myjumboNotificationsInboxWrapper,
      @NonNull TypefaceTextView myjumboUnreadInboxNotification) {
    this.rootView = rootView;
    this.myjumboNotificationsInboxButton = myjumboNotificationsInboxButton;
    this.myjumboNotificationsInboxWrapper = myjumboNotificationsInboxWrapper;
    this.myjumboUnreadInboxNotification = myjumboUnreadInboxNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboBannerNotificationsInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboBannerNotificationsInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root, not the parent. A requested
    // attach needs a non-null parent.
    View root = inflater.inflate(R.layout.myjumbo_banner_notifications_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboBannerNotificationsInboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the first possible break, so a failure always reports a real ID.
      id = R.id.myjumbo_notifications_inbox_button;
      LinearLayout myjumboNotificationsInboxButton = ViewBindings.findChildViewById(rootView, id);
      if (myjumboNotificationsInboxButton == null) {
        break missingId;
      }

      // The wrapper is the root itself, reached by a cast because the lookup helper searches only
      // descendants. It and rootView are the same object.
      LinearLayout myjumboNotificationsInboxWrapper = (LinearLayout) rootView;

      // Looked up after the button. If both are missing, only the button's ID is reported, because
      // the first break ends the block.
      id = R.id.myjumbo_unread_inbox_notification;
      TypefaceTextView myjumboUnreadInboxNotification =
          ViewBindings.findChildViewById(rootView, id);
      if (myjumboUnreadInboxNotification == null) {
        break missingId;
      }

      return new MyjumboBannerNotificationsInboxBinding((LinearLayout) rootView,
          myjumboNotificationsInboxButton, myjumboNotificationsInboxWrapper,
          myjumboUnreadInboxNotification);
    }
    // The message names whichever of the two looked-up IDs was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
