/*
 * Binds the favorites_toast layout: a LinearLayout root with a RelativeLayout, a plain View, an
 * ImageView and a TypefaceTextView found beneath it by id. Both inflate methods end in bind. bind
 * resolves the four children in field order and either returns a binding holding them all or
 * throws a NullPointerException naming the first id it cannot find.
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

public final class FavoritesToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout animateBlockContainer;

  @NonNull
  public final View toastAnimBlock;

  @NonNull
  public final ImageView toastImage;

  @NonNull
  public final TypefaceTextView txtToast;

  private FavoritesToastBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout animateBlockContainer, @NonNull View toastAnimBlock,
      @NonNull ImageView toastImage, @NonNull TypefaceTextView txtToast) {
    this.rootView = rootView;
    this.animateBlockContainer = animateBlockContainer;
    this.toastAnimBlock = toastAnimBlock;
    this.toastImage = toastImage;
    this.txtToast = txtToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container, and its layout_ attributes
   * are dropped.
   */
  @NonNull
  public static FavoritesToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always false here. The parent only shapes layout params, and addView attaches the
   * root afterwards, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FavoritesToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorites_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if animate_block_container is found but toast_anim_block is not, id holds
   * R.id.toast_anim_block at the break. That id is reported, and the remaining two views are never
   * looked up.
   */
  @NonNull
  public static FavoritesToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, which reports its id.
    int id;
    missingId: {
      id = R.id.animate_block_container;
      RelativeLayout animateBlockContainer = ViewBindings.findChildViewById(rootView, id);
      if (animateBlockContainer == null) {
        break missingId;
      }

      id = R.id.toast_anim_block;
      View toastAnimBlock = ViewBindings.findChildViewById(rootView, id);
      if (toastAnimBlock == null) {
        break missingId;
      }

      id = R.id.toast_image;
      ImageView toastImage = ViewBindings.findChildViewById(rootView, id);
      if (toastImage == null) {
        break missingId;
      }

      id = R.id.txt_toast;
      TypefaceTextView txtToast = ViewBindings.findChildViewById(rootView, id);
      if (txtToast == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FavoritesToastBinding((LinearLayout) rootView, animateBlockContainer,
          toastAnimBlock, toastImage, txtToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
