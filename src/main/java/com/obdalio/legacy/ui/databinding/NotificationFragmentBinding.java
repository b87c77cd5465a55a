/*
 * Binds the notification detail layout, whose root is a ScrollView holding an action button, two
 * LinearLayout containers, and date and message text views. inflate creates the tree and forwards
 * its root to bind. bind resolves the five children in a fixed order and builds the binding only
 * if all of them exist. A missing child ends the search at once and raises an exception naming it.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * A view binding for the R.layout.notification_fragment layout file.
 */
public final class NotificationFragmentBinding implements ViewBinding {
  /**
   * The root type is ScrollView, so getRoot returns the scrolling container rather than the inner
   * content.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btNotificationAction;

  @NonNull
  public final LinearLayout llImagesContainer;

  @NonNull
  public final LinearLayout llOpenPkpassButton;

  @NonNull
  public final TypefaceTextView ttvNotificationDetailDate;

  @NonNull
  public final TypefaceTextView ttvNotificationMessage;

  private NotificationFragmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btNotificationAction, @NonNull LinearLayout llImagesContainer,
      @NonNull LinearLayout llOpenPkpassButton, @NonNull TypefaceTextView ttvNotificationDetailDate,
      @NonNull TypefaceTextView ttvNotificationMessage) {
    this.rootView = rootView;
    this.btNotificationAction = btNotificationAction;
    this.llImagesContainer = llImagesContainer;
    this.llOpenPkpassButton = llOpenPkpassButton;
    this.ttvNotificationDetailDate = ttvNotificationDetailDate;
    this.ttvNotificationMessage = ttvNotificationMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attachToRoot is false; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null, this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: action button, images container, open-pkpass button, date,
    // message. If both the date and the message are missing, only ttv_notification_detail_date is
    // reported, because the first break stops the search.
    missingId: {
      id = R.id.bt_notification_action;
      MaterialButton btNotificationAction = ViewBindings.findChildViewById(rootView, id);
      if (btNotificationAction == null) {
        break missingId;
      }

      id = R.id.ll_images_container;
      LinearLayout llImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llImagesContainer == null) {
        break missingId;
      }

      id = R.id.ll_open_pkpass_button;
      LinearLayout llOpenPkpassButton = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPkpassButton == null) {
        break missingId;
      }

      id = R.id.ttv_notification_detail_date;
      TypefaceTextView ttvNotificationDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (ttvNotificationDetailDate == null) {
        break missingId;
      }

      id = R.id.ttv_notification_message;
      TypefaceTextView ttvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (ttvNotificationMessage == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null, which keeps the @NonNull promise on
      // every field.
      return new NotificationFragmentBinding((ScrollView) rootView, btNotificationAction,
          llImagesContainer, llOpenPkpassButton, ttvNotificationDetailDate, ttvNotificationMessage);
    }
    // id is the last one assigned before the break, so it always identifies the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
