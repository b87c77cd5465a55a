/*
 * Binds a small replace product row, a FrameLayout root with two text views, by inflating the
 * layout and looking up the two texts by id. The only way to get an instance is bind, which fails
 * with a NullPointerException naming the first missing id, so both fields are always set.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * View binding for a replace product row.
 */
public final class ReplaceProductRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TypefaceTextView removeProductQuantity;

    @NonNull
    public final TypefaceTextView removeProductTitle;

    /**
     * Called only from bind, after both lookups have succeeded.
     */
    private ReplaceProductRowBinding(@NonNull FrameLayout rootView,
            @NonNull TypefaceTextView removeProductQuantity,
            @NonNull TypefaceTextView removeProductTitle) {
        this.rootView = rootView;
        this.removeProductQuantity = removeProductQuantity;
        this.removeProductTitle = removeProductTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplaceProductRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceProductRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the row root; the optional parent only supplies
        // layout parameters, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.replace_product_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplaceProductRowBinding bind(@NonNull View rootView) {
        // Holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            // remove_product_quantity is checked before remove_product_title, so if both are
            // missing only the quantity id appears in the message.
            id = R.id.remove_product_quantity;
            TypefaceTextView removeProductQuantity = ViewBindings.findChildViewById(rootView, id);
            if (removeProductQuantity == null) {
                break missingId;
            }

            id = R.id.remove_product_title;
            TypefaceTextView removeProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (removeProductTitle == null) {
                break missingId;
            }

            // The FrameLayout cast happens after both lookups, so a root of another type throws
            // ClassCastException here instead of the missing-view exception.
            return new ReplaceProductRowBinding((FrameLayout) rootView, removeProductQuantity,
                    removeProductTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
