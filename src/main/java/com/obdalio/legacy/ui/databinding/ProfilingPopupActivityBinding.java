/*
 * Holds typed references to the views of a popup layout: title, subtitle, allow, deny and privacy
 * text views, a content area and a progress bar. inflate builds the layout and passes its root to
 * bind. bind looks up each required view by id and either returns a binding holding all of them or
 * throws with the name of the first missing view.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

public final class ProfilingPopupActivityBinding implements ViewBinding {

  public final TypefaceTextView allowProfiling;

  public final RelativeLayout background;

  public final LinearLayout contentView;

  public final TypefaceTextView denyProfiling;

  public final TypefaceTextView profilingPopupSubtitle;

  public final TypefaceTextView profilingPopupTitle;

  public final ProgressBar progressBar;

  public final TypefaceTextView showPrivacyScreen;

  private final RelativeLayout rootView;

  private ProfilingPopupActivityBinding(RelativeLayout rootView,
      TypefaceTextView allowProfiling, RelativeLayout background,
      LinearLayout contentView, TypefaceTextView denyProfiling,
      TypefaceTextView profilingPopupSubtitle, TypefaceTextView profilingPopupTitle,
      ProgressBar progressBar, TypefaceTextView showPrivacyScreen) {
    this.rootView = rootView;
    this.allowProfiling = allowProfiling;
    this.background = background;
    this.contentView = contentView;
    this.denyProfiling = denyProfiling;
    this.profilingPopupSubtitle = profilingPopupSubtitle;
    this.profilingPopupTitle = profilingPopupTitle;
    this.progressBar = progressBar;
    this.showPrivacyScreen = showPrivacyScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ProfilingPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilingPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent set the root is added
    // through addView, and the single-argument overload has no parent at all.
    View root = inflater.inflate(R.layout.profiling_popup_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilingPopupActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    // Each check in this block breaks out on the first null lookup and leaves id set to the
    // missing view; reaching the return means every view was found.
    missingId: {
      id = R.id.allowProfiling;
      TypefaceTextView allowProfiling = rootView.findViewById(id);
      if (allowProfiling == null) {
        break missingId;
      }

      // The background field needs no lookup because it is the root view itself, cast to
      // RelativeLayout.
      RelativeLayout background = (RelativeLayout) rootView;

      id = R.id.contentView;
      LinearLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.denyProfiling;
      TypefaceTextView denyProfiling = rootView.findViewById(id);
      if (denyProfiling == null) {
        break missingId;
      }

      id = R.id.profilingPopupSubtitle;
      TypefaceTextView profilingPopupSubtitle = rootView.findViewById(id);
      if (profilingPopupSubtitle == null) {
        break missingId;
      }

      id = R.id.profilingPopupTitle;
      TypefaceTextView profilingPopupTitle = rootView.findViewById(id);
      if (profilingPopupTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.showPrivacyScreen;
      TypefaceTextView showPrivacyScreen = rootView.findViewById(id);
      if (showPrivacyScreen == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and background return the same
      // object.
      return new ProfilingPopupActivityBinding((RelativeLayout) rootView, allowProfiling,
          background, contentView, denyProfiling, profilingPopupSubtitle, profilingPopupTitle,
          progressBar, showPrivacyScreen);
    }
    // Runs only after a break and turns the recorded int id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
