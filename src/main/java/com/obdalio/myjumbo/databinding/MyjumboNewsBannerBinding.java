/*
 * Binds the myjumbo_news_banner layout's views, rooted at a LinearLayout, to typed final fields.
 * Both inflate methods end in bind, which looks up each required child by id and either returns a
 * binding holding them all or throws naming the first id it could not find.
 */
package com.obdalio.myjumbo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.myjumbo.R;

public final class MyjumboNewsBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionIconNews;

  @NonNull
  public final LinearLayout buttonNewsCommunication;

  @NonNull
  public final ImageView imageNewsCommunication;

  @NonNull
  public final TypefaceTextView myjumboNewsTitle;

  @NonNull
  public final TypefaceButton openExternalButtonNews;

  private MyjumboNewsBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionIconNews, @NonNull LinearLayout buttonNewsCommunication,
      @NonNull ImageView imageNewsCommunication, @NonNull TypefaceTextView myjumboNewsTitle,
      @NonNull TypefaceButton openExternalButtonNews) {
    this.rootView = rootView;
    this.actionIconNews = actionIconNews;
    this.buttonNewsCommunication = buttonNewsCommunication;
    this.imageNewsCommunication = imageNewsCommunication;
    this.myjumboNewsTitle = myjumboNewsTitle;
    this.openExternalButtonNews = openExternalButtonNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyjumboNewsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyjumboNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set would return the parent rather than the banner root, so the root
    // is attached by addView instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.myjumbo_news_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyjumboNewsBannerBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.action_icon_news;
      ImageView actionIconNews = ViewBindings.findChildViewById(rootView, id);
      if (actionIconNews == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast here; a root that is
      // not a LinearLayout throws ClassCastException.
      LinearLayout buttonNewsCommunication = (LinearLayout) rootView;

      id = R.id.image_news_communication;
      ImageView imageNewsCommunication = ViewBindings.findChildViewById(rootView, id);
      if (imageNewsCommunication == null) {
        break missingId;
      }

      id = R.id.myjumbo_news_title;
      TypefaceTextView myjumboNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (myjumboNewsTitle == null) {
        break missingId;
      }

      id = R.id.open_external_button_news;
      TypefaceButton openExternalButtonNews = ViewBindings.findChildViewById(rootView, id);
      if (openExternalButtonNews == null) {
        break missingId;
      }

      return new MyjumboNewsBannerBinding((LinearLayout) rootView, actionIconNews,
          buttonNewsCommunication, imageNewsCommunication, myjumboNewsTitle,
          openExternalButtonNews);
    }
    // Reached only by a break, with id left at the failed lookup: if only
    // open_external_button_news is absent, the message ends with a name such as
    // package:id/open_external_button_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
