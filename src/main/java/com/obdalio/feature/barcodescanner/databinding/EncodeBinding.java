/*
 * Binds the encode layout's views into typed fields: a LinearLayout root holding a barcode number
 * text and an image. Callers either use an inflate overload, which ends in bind, or call bind on a
 * view they inflated themselves; bind finds each child by id and fails at once if one is absent.
 */
package com.obdalio.feature.barcodescanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdalio.feature.barcodescanner.R;

public final class EncodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView barcodeNumber;

  @NonNull
  public final ImageView encodeImageView;

  @NonNull
  public final LinearLayout encodeView;

  private EncodeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView barcodeNumber,
      @NonNull ImageView encodeImageView, @NonNull LinearLayout encodeView) {
    this.rootView = rootView;
    this.barcodeNumber = barcodeNumber;
    this.encodeImageView = encodeImageView;
    this.encodeView = encodeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EncodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EncodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root and not the
    // parent; attaching, when asked, is done afterwards by addView.
    View root = inflater.inflate(R.layout.encode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EncodeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched, so breaking out of this block lets the message name
    // the missing view; for example, a missing image view yields the resource name of
    // encode_image_view.
    missingId: {
      id = R.id.barcode_number;
      AppCompatTextView barcodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (barcodeNumber == null) {
        break missingId;
      }

      id = R.id.encode_image_view;
      ImageView encodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (encodeImageView == null) {
        break missingId;
      }

      // The root itself serves as encodeView, so rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      LinearLayout encodeView = (LinearLayout) rootView;

      return new EncodeBinding((LinearLayout) rootView, barcodeNumber, encodeImageView, encodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
