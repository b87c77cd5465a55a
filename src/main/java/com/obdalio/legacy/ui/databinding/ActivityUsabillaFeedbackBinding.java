/*
 * Binds a feedback layout whose FrameLayout root holds a content area, a text view and two
 * buttons. inflate creates the view tree and passes it to bind. bind resolves the children one by
 * one, stops at the first null, and returns a binding only when all four are present. The
 * container field is not a separate view but the root itself, so container and getRoot refer to
 * the same FrameLayout.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdalio.legacy.ui.R;

public final class ActivityUsabillaFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancelTextView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView rateappNevereverTextView;

  @NonNull
  public final MaterialButton sendFeedbackTextView;

  /**
   * Private; bind supplies rootView and container as the same object.
   */
  private ActivityUsabillaFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancelTextView, @NonNull FrameLayout container,
      @NonNull LinearLayout contentView, @NonNull TextView rateappNevereverTextView,
      @NonNull MaterialButton sendFeedbackTextView) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.container = container;
    this.contentView = contentView;
    this.rateappNevereverTextView = rateappNevereverTextView;
    this.sendFeedbackTextView = sendFeedbackTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsabillaFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsabillaFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs.
    // Attaching is then done separately, only when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_usabilla_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsabillaFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      MaterialButton cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      // The root is reused rather than searched for, because findChildViewById looks only at
      // descendants of the view passed in. The cast throws ClassCastException if the root is
      // another type.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rateappNevereverTextView;
      TextView rateappNevereverTextView = ViewBindings.findChildViewById(rootView, id);
      if (rateappNevereverTextView == null) {
        break missingId;
      }

      id = R.id.sendFeedbackTextView;
      MaterialButton sendFeedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackTextView == null) {
        break missingId;
      }

      return new ActivityUsabillaFeedbackBinding((FrameLayout) rootView, cancelTextView, container,
          contentView, rateappNevereverTextView, sendFeedbackTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
