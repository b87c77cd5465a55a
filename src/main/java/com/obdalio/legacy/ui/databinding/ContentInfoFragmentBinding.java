/*
 * Binds the content_info_fragment layout, whose root is a content-state view that also appears as
 * pythiaContentState. Inside it sit an image view, two TypefaceTextView fields for text and extra
 * content, and three TypefaceButton fields for email, telephone and URL content. inflate parses
 * the layout and always passes the result to bind, which checks the six children in field order
 * and stops at the first absent one. A caller drives the screen through the returned object's
 * public fields, with getRoot as the view to display.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

/**
 * rootView and pythiaContentState hold the same object, so getRoot and that field are
 * interchangeable.
 */
public final class ContentInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final JumboContentStateView rootView;

  @NonNull
  public final TypefaceButton emailContent;

  @NonNull
  public final TypefaceTextView extraContent;

  @NonNull
  public final JumboFillWidthAsyncImageView imgContent;

  @NonNull
  public final JumboContentStateView pythiaContentState;

  @NonNull
  public final TypefaceButton telephoneContent;

  @NonNull
  public final TypefaceTextView textContent;

  @NonNull
  public final TypefaceButton urlContent;

  private ContentInfoFragmentBinding(@NonNull JumboContentStateView rootView,
      @NonNull TypefaceButton emailContent, @NonNull TypefaceTextView extraContent,
      @NonNull JumboFillWidthAsyncImageView imgContent,
      @NonNull JumboContentStateView pythiaContentState, @NonNull TypefaceButton telephoneContent,
      @NonNull TypefaceTextView textContent, @NonNull TypefaceButton urlContent) {
    this.rootView = rootView;
    this.emailContent = emailContent;
    this.extraContent = extraContent;
    this.imgContent = imgContent;
    this.pythiaContentState = pythiaContentState;
    this.telephoneContent = telephoneContent;
    this.textContent = textContent;
    this.urlContent = urlContent;
  }

  @Override
  @NonNull
  public JumboContentStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInfoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; layout_* attributes on the root
    // element are ignored in that case.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInfoFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the inflated root, which bind casts; the
    // parent only supplies layout params. A true attachToParent needs a non-null parent.
    android.view.View root = inflater.inflate(R.layout.content_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInfoFragmentBinding bind(@NonNull android.view.View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // The checks follow field order, so a layout missing both email_content and url_content
      // reports email_content.
      id = R.id.email_content;
      TypefaceButton emailContent = rootView.findViewById(id);
      if (emailContent == null) {
        break missingId;
      }

      id = R.id.extra_content;
      TypefaceTextView extraContent = rootView.findViewById(id);
      if (extraContent == null) {
        break missingId;
      }

      id = R.id.img_content;
      // Assigning the result to the image type also casts it, so a view with this id of some other
      // type throws ClassCastException rather than reaching the null check.
      JumboFillWidthAsyncImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      // No lookup and no id assignment here: the root is the content-state view itself, so this
      // field cannot be reported missing, and a root of any other type fails this cast.
      JumboContentStateView pythiaContentState = (JumboContentStateView) rootView;

      // id is reassigned before each remaining lookup, so a later failure never reports
      // img_content by mistake.
      id = R.id.telephone_content;
      TypefaceButton telephoneContent = rootView.findViewById(id);
      if (telephoneContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      TypefaceTextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.url_content;
      TypefaceButton urlContent = rootView.findViewById(id);
      if (urlContent == null) {
        break missingId;
      }

      // All six children and the root are non-null at this point, so the constructor receives no
      // null argument.
      return new ContentInfoFragmentBinding((JumboContentStateView) rootView, emailContent,
          extraContent, imgContent, pythiaContentState, telephoneContent, textContent, urlContent);
    }
    // For example, if telephone_content is absent, id holds R.id.telephone_content and the message
    // carries its resource name; the three views found before are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
