/*
 * Connects the store_finder_timetable_entry layout to its two text views, a day label and that
 * day's times. Unlike the other bindings, inflate always adds the layout's views to a required
 * parent and then binds that parent. As a result, getRoot returns the parent container and not a
 * view from the layout.
 */
package com.obdalio.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.more.R;

public final class StoreFinderTimetableEntryBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TypefaceTextView sfTimetableTxtDay;

  @NonNull
  public final TypefaceTextView sfTimetableTxtDayTimes;

  private StoreFinderTimetableEntryBinding(@NonNull View rootView,
      @NonNull TypefaceTextView sfTimetableTxtDay,
      @NonNull TypefaceTextView sfTimetableTxtDayTimes) {
    this.rootView = rootView;
    this.sfTimetableTxtDay = sfTimetableTxtDay;
    this.sfTimetableTxtDayTimes = sfTimetableTxtDayTimes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFinderTimetableEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check makes a null
    // parent fail at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this inflate call attaches the new views to parent, so the lookups in
    // bind run under parent.
    inflater.inflate(R.layout.store_finder_timetable_entry, parent);
    // Binding parent rather than the inflated view means the stored root is the container the
    // entry was added to.
    return bind(parent);
  }

  @NonNull
  public static StoreFinderTimetableEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sf_timetable_txt_day;
      TypefaceTextView sfTimetableTxtDay = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableTxtDay == null) {
        break missingId;
      }

      id = R.id.sf_timetable_txt_day_times;
      TypefaceTextView sfTimetableTxtDayTimes = ViewBindings.findChildViewById(rootView, id);
      if (sfTimetableTxtDayTimes == null) {
        break missingId;
      }

      return new StoreFinderTimetableEntryBinding(rootView, sfTimetableTxtDay, sfTimetableTxtDayTimes);
    }
    // id is the id of the failed lookup; it becomes the full resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
