/*
 * Wraps the caf_calendar_view layout, whose root is itself a CalendarGridLayout, so no child
 * lookup is needed. Both fields refer to that same root view, and bind only checks for null and
 * casts.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.jumboclient.application.ui.component.CalendarGridLayout;
import com.obdalio.legacy.ui.R;

public final class CafCalendarViewBinding implements ViewBinding {
  @NonNull
  private final CalendarGridLayout rootView;

  @NonNull
  public final CalendarGridLayout calendarView;

  private CafCalendarViewBinding(@NonNull CalendarGridLayout rootView,
      @NonNull CalendarGridLayout calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public CalendarGridLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CafCalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the optional addView keeps the returned binding rooted at
   * the calendar view.
   */
  @NonNull
  public static CafCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.caf_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CafCalendarViewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check bind would build a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The calendar view is the root itself, so calendarView and rootView always hold the same
    // object; a root of another type throws ClassCastException here.
    CalendarGridLayout calendarView = (CalendarGridLayout) rootView;

    return new CafCalendarViewBinding((CalendarGridLayout) rootView, calendarView);
  }
}
