/*
 * Binds the notification-content row layout, a LinearLayout root holding date, message and
 * read-marker text views. bind checks the three ids in a fixed order: date, then message, then
 * marker. It either builds an instance holding all three or throws naming the first id it failed
 * to find. inflate only produces the tree and hands it to bind.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class NotificationContentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView notificationDate;

  @NonNull
  public final TypefaceTextView notificationMessage;

  @NonNull
  public final TypefaceTextView notificationReadMarker;

  private NotificationContentRowBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView notificationDate, @NonNull TypefaceTextView notificationMessage,
      @NonNull TypefaceTextView notificationReadMarker) {
    this.rootView = rootView;
    this.notificationDate = notificationDate;
    this.notificationMessage = notificationMessage;
    this.notificationReadMarker = notificationReadMarker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationContentRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationContentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the result the row's own root, and
    // any attaching happens below.
    View root = inflater.inflate(R.layout.notification_content_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationContentRowBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    missingId: {
      id = R.id.notification_date;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing carries the id.
      TypefaceTextView notificationDate = ViewBindings.findChildViewById(rootView, id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TypefaceTextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_read_marker;
      TypefaceTextView notificationReadMarker = ViewBindings.findChildViewById(rootView, id);
      if (notificationReadMarker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout, even after all
      // three children were found.
      return new NotificationContentRowBinding((LinearLayout) rootView, notificationDate,
          notificationMessage, notificationReadMarker);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for
    // example, if date and message are found but the marker is not, id here is still
    // R.id.notification_read_marker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
