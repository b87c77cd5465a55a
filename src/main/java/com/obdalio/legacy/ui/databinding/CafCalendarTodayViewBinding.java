/*
 * Gives typed access to the caf_calendar_today_view layout, a FrameLayout root holding one
 * required text view. Inflate builds the layout unattached, optionally adds it to the parent, and
 * hands the root to bind. Bind finds the text view by id and casts the root. If the text view is
 * missing, a NullPointerException names its resource id.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class CafCalendarTodayViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child looked up by id, and it must be present for bind to succeed.
   */
  @NonNull
  public final TypefaceTextView calendarTodayText;

  private CafCalendarTodayViewBinding(@NonNull FrameLayout rootView,
      @NonNull TypefaceTextView calendarTodayText) {
    this.rootView = rootView;
    this.calendarTodayText = calendarTodayText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafCalendarTodayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CafCalendarTodayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params without the root being attached. Attachment is a
    // separate addView call that needs a non-null parent.
    View root = inflater.inflate(R.layout.caf_calendar_today_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafCalendarTodayViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.calendar_today_text;
      // The lookup runs under rootView, and a null result means the layout lacks this id.
      TypefaceTextView calendarTodayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarTodayText == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after the child was found, so a missing id is
      // reported before a wrong root type.
      return new CafCalendarTodayViewBinding((FrameLayout) rootView, calendarTodayText);
    }
    // Getting the resource name turns the numeric id into a readable name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
