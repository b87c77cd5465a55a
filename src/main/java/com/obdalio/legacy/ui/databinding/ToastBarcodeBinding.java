/*
 * Binds toast_barcode, a LinearLayout root with a RelativeLayout container, a plain View block and
 * an ImageView. bind finds the three children in that order and throws a NullPointerException
 * naming the first missing id. inflate creates the tree, optionally attaches it to a parent, and
 * defers to bind. Callers then reach the children through the public final fields.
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

import com.obdalio.legacy.ui.R;

public final class ToastBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animateBlockContainer;

  /**
   * Typed as plain View, so a view of any type with id toast_anim_block satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View toastAnimBlock;

  @NonNull
  public final ImageView toastImage;

  private ToastBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animateBlockContainer, @NonNull View toastAnimBlock,
      @NonNull ImageView toastImage) {
    this.rootView = rootView;
    this.animateBlockContainer = animateBlockContainer;
    this.toastAnimBlock = toastAnimBlock;
    this.toastImage = toastImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when supplied, shapes layout params. Attaching is left to the explicit addView
    // so that the toast root is what gets bound.
    View root = inflater.inflate(R.layout.toast_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastBarcodeBinding bind(@NonNull View rootView) {
    int id;
    RelativeLayout animateBlockContainer;
    id = R.id.animate_block_container;
    animateBlockContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (animateBlockContainer == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    View toastAnimBlock;
    id = R.id.toast_anim_block;
    // No cast on this lookup, so unlike the other two it cannot throw ClassCastException.
    toastAnimBlock = ViewBindings.findChildViewById(rootView, id);
    if (toastAnimBlock == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    ImageView toastImage;
    id = R.id.toast_image;
    // Throws ClassCastException if the toast_image id sits on a view that is not an ImageView.
    toastImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (toastImage == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root cast comes last, so a root that is not a LinearLayout fails only after all children
    // resolved.
    return new ToastBarcodeBinding((LinearLayout) rootView, animateBlockContainer, toastAnimBlock,
      toastImage);
  }
}
