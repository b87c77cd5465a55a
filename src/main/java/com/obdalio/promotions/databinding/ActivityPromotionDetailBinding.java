/*
 * Wraps the root view of the activity_promotion_detail layout so callers can inflate or bind it
 * and reach it through getRoot; it exposes no child views.
 */
package com.obdalio.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.obdalio.promotions.R;

public final class ActivityPromotionDetailBinding implements ViewBinding {
    private final View rootView;

    private ActivityPromotionDetailBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityPromotionDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPromotionDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view itself, so the returned root is always
        // the inflated layout rather than the parent; with attachToParent true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_promotion_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPromotionDetailBinding bind(View rootView) {
        // A null root is rejected with a NullPointerException naming the argument, so no binding
        // is ever built around a missing view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityPromotionDetailBinding(rootView);
    }
}
