/*
 * Wraps a swipeable row layout whose root is a SwipeRevealLayout, exposed both through getRoot and
 * as handleView. Inside it, bind locates four children: a RelativeLayout container, a FrameLayout
 * background, a LinearLayout back panel and a delete TypefaceTextView. Both inflate overloads
 * inflate the layout, optionally attach it, then call bind, which either returns a binding with
 * every field non-null or throws naming the first missing ID.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.swipeanddragview.SwipeRevealLayout;
import com.obdalio.legacy.ui.R;

public final class JumboWrapperSwipeRowBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final SwipeRevealLayout handleView;

  @NonNull
  public final RelativeLayout nestedAdapterContainer;

  @NonNull
  public final FrameLayout rowBackground;

  @NonNull
  public final LinearLayout slRowBack;

  @NonNull
  public final TypefaceTextView slRowDeleteItem;

  private JumboWrapperSwipeRowBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull SwipeRevealLayout handleView, @NonNull RelativeLayout nestedAdapterContainer,
      @NonNull FrameLayout rowBackground, @NonNull LinearLayout slRowBack,
      @NonNull TypefaceTextView slRowDeleteItem) {
    this.rootView = rootView;
    this.handleView = handleView;
    this.nestedAdapterContainer = nestedAdapterContainer;
    this.rowBackground = rowBackground;
    this.slRowBack = slRowBack;
    this.slRowDeleteItem = slRowDeleteItem;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JumboWrapperSwipeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JumboWrapperSwipeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout parameters; attachToParent true
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.jumbo_wrapper_swipe_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JumboWrapperSwipeRowBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // even when all children exist.
    SwipeRevealLayout handleView = (SwipeRevealLayout) rootView;

    int id;
    // Children are checked in the order nested_adapter_container, row_background, sl_row_back,
    // sl_row_delete_item. Because id is set before each findViewById, a break leaves it on the
    // first absent one: if only sl_row_back is missing, id equals R.id.sl_row_back when control
    // reaches the message below.
    missingId: {
      id = R.id.nested_adapter_container;
      RelativeLayout nestedAdapterContainer = rootView.findViewById(id);
      if (nestedAdapterContainer == null) {
        break missingId;
      }

      id = R.id.row_background;
      FrameLayout rowBackground = rootView.findViewById(id);
      if (rowBackground == null) {
        break missingId;
      }

      id = R.id.sl_row_back;
      LinearLayout slRowBack = rootView.findViewById(id);
      if (slRowBack == null) {
        break missingId;
      }

      id = R.id.sl_row_delete_item;
      TypefaceTextView slRowDeleteItem = rootView.findViewById(id);
      if (slRowDeleteItem == null) {
        break missingId;
      }

      return new JumboWrapperSwipeRowBinding((SwipeRevealLayout) rootView, handleView,
          nestedAdapterContainer, rowBackground, slRowBack, slRowDeleteItem);
    }
    // getResourceName turns that ID into its package-qualified resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
