/*
 * Wraps one date_picker_list_row tree: a LinearLayout root holding a date icon, next and previous
 * arrow ImageViews, a TypefaceTextView for the date and a RelativeLayout with the id
 * store_finder_calendar_info. The static inflate overloads create the view tree and forward it to
 * bind. bind looks up all five children and only then calls the private constructor, so each
 * public field refers to a view inside getRoot().
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class DatePickerListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView dateMoveNext;

  @NonNull
  public final ImageView dateMovePrev;

  @NonNull
  public final TypefaceTextView dateText;

  @NonNull
  public final RelativeLayout storeFinderCalendarInfo;

  private DatePickerListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView dateIcon,
      @NonNull ImageView dateMoveNext, @NonNull ImageView dateMovePrev,
      @NonNull TypefaceTextView dateText, @NonNull RelativeLayout storeFinderCalendarInfo) {
    this.rootView = rootView;
    this.dateIcon = dateIcon;
    this.dateMoveNext = dateMoveNext;
    this.dateMovePrev = dateMovePrev;
    this.dateText = dateText;
    this.storeFinderCalendarInfo = storeFinderCalendarInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout attributes are not turned into layout
    // parameters, and the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row. The parent still shapes its layout
    // parameters, and addView below attaches it when asked, which throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.date_picker_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerListRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.date_icon;
      ImageView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.date_move_next;
      ImageView dateMoveNext = ViewBindings.findChildViewById(rootView, id);
      if (dateMoveNext == null) {
        break missingId;
      }

      // date_move_prev is checked after date_move_next, so if both arrows are absent the exception
      // names date_move_next.
      id = R.id.date_move_prev;
      ImageView dateMovePrev = ViewBindings.findChildViewById(rootView, id);
      if (dateMovePrev == null) {
        break missingId;
      }

      id = R.id.date_text;
      TypefaceTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.store_finder_calendar_info;
      RelativeLayout storeFinderCalendarInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeFinderCalendarInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type ends in a ClassCastException here rather
      // than the missing-view error.
      return new DatePickerListRowBinding((LinearLayout) rootView, dateIcon, dateMoveNext,
          dateMovePrev, dateText, storeFinderCalendarInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
