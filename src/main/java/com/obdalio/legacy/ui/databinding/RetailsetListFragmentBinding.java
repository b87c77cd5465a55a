/*
 * Binds the retailset list fragment layout, whose root is a content-state view holding a container
 * and an amount-state list. bind casts the root first and then looks up the two children, throwing
 * a NullPointerException with the missing id's name if either is absent. Both inflate overloads
 * end in bind.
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

import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

/**
 * View binding for the retailset list fragment.
 */
public final class RetailsetListFragmentBinding implements ViewBinding {
    /**
     * Same object as containedProductContentState; the root is exposed both through getRoot and as
     * a public field.
     */
    @NonNull
    private final JumboContentStateView rootView;

    @NonNull
    public final JumboContentStateView containedProductContentState;

    @NonNull
    public final LinearLayout containedProductsContainer;

    @NonNull
    public final AmountStateListView containedProductsList;

    private RetailsetListFragmentBinding(@NonNull JumboContentStateView rootView,
            @NonNull JumboContentStateView containedProductContentState,
            @NonNull LinearLayout containedProductsContainer,
            @NonNull AmountStateListView containedProductsList) {
        this.rootView = rootView;
        this.containedProductContentState = containedProductContentState;
        this.containedProductsContainer = containedProductsContainer;
        this.containedProductsList = containedProductsList;
    }

    @Override
    @NonNull
    public JumboContentStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailsetListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, and with no parent the root's size attributes are not turned
        // into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailsetListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the fragment root. A parent given
        // with attachToParent true receives the root through addView, and it must not be null
        // then.
        View root = inflater.inflate(R.layout.retailset_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RetailsetListFragmentBinding bind(@NonNull View rootView) {
        // Holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            // Unlike the other bindings here, the root is cast before any lookup, so a root of the
            // wrong type fails with ClassCastException before any missing child could be reported.
            // id is not set yet, but no break comes before its first assignment.
            JumboContentStateView containedProductContentState = (JumboContentStateView) rootView;

            id = R.id.contained_products_container;
            LinearLayout containedProductsContainer = ViewBindings.findChildViewById(rootView, id);
            if (containedProductsContainer == null) {
                break missingId;
            }

            id = R.id.contained_products_list;
            AmountStateListView containedProductsList = ViewBindings.findChildViewById(rootView, id);
            if (containedProductsList == null) {
                break missingId;
            }

            return new RetailsetListFragmentBinding((JumboContentStateView) rootView,
                    containedProductContentState, containedProductsContainer,
                    containedProductsList);
        }
        // If contained_products_list is missing, for instance, id holds that value and the message
        // names it; the container lookup before it is known to have passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
