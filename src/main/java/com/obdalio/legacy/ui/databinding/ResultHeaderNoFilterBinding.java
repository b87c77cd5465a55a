/*
 * Binds the result header layout without filters: a LinearLayout root holding a divider view and a
 * result text view. The inflate overloads pass the inflated root to bind, which requires both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.obdalio.legacy.ui.R;

/**
 * Instances come only from bind, so the divider and text fields are always non-null, and getRoot
 * returns the LinearLayout that bind received.
 */
public final class ResultHeaderNoFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View resultHeaderDivider;

    @NonNull
    public final TypefaceTextView tvResult;

    private ResultHeaderNoFilterBinding(@NonNull LinearLayout rootView,
            @NonNull View resultHeaderDivider, @NonNull TypefaceTextView tvResult) {
        this.rootView = rootView;
        this.resultHeaderDivider = resultHeaderDivider;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultHeaderNoFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultHeaderNoFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so bind gets the header root; attachToParent true
        // needs a non-null parent for the addView that follows.
        View root = inflater.inflate(R.layout.result_header_no_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultHeaderNoFilterBinding bind(@NonNull View rootView) {
        // Holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.result_header_divider;
            // result_header_divider is typed as a plain View, so any view class with that id is
            // accepted. tv_result must be a TypefaceTextView, or the assignment throws
            // ClassCastException.
            View resultHeaderDivider = ViewBindings.findChildViewById(rootView, id);
            if (resultHeaderDivider == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TypefaceTextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            // The LinearLayout cast comes last, after both lookups have succeeded.
            return new ResultHeaderNoFilterBinding((LinearLayout) rootView, resultHeaderDivider,
                    tvResult);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
