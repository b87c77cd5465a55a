/*
 * Binds the related products tab layout, whose root is itself a content-state view, and exposes
 * its containers, list, disclaimer text and two nested row bindings. Both inflate overloads pass
 * the inflated root to bind. bind checks the required ids in order, stops at the first missing one
 * with a NullPointerException naming it, and otherwise builds the binding. Two cells are not kept
 * as plain views but are bound again through RelatedProductsRowBinding.bind, so each of those
 * cells must contain every child that the row binding requires.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.obdalio.legacy.ui.R;

/**
 * View binding for the related products tab fragment.
 */
public final class RelatedProductsTabFragmentBinding implements ViewBinding {
    /**
     * Holds the same object as relatedProductContentState; bind sets both from the root it
     * receives.
     */
    @NonNull
    private final JumboContentStateView rootView;

    /**
     * A full row binding rather than a view; its getRoot returns the cell found under the
     * also_both_first_cell id.
     */
    @NonNull
    public final RelatedProductsRowBinding alsoBothFirstCell;

    /**
     * Unlike the first cell, the second cell is not bound as a row, so none of its children are
     * checked here.
     */
    @NonNull
    public final LinearLayout alsoBothSecondCell;

    @NonNull
    public final LinearLayout alsoBoughtContainer;

    @NonNull
    public final LinearLayout inspirationListContainer;

    @NonNull
    public final RecyclerView inspirationListRecyclerView;

    @NonNull
    public final LinearLayout otherChoiceContainer;

    @NonNull
    public final RelatedProductsRowBinding otherChoiceFirstCell;

    @NonNull
    public final LinearLayout otherChoiceSecondCell;

    @NonNull
    public final TypefaceTextView priceDisclaimer;

    @NonNull
    public final JumboContentStateView relatedProductContentState;

    /**
     * Only bind calls this, with every argument non-null, and two of the arguments are nested row
     * bindings built earlier in bind.
     */
    private RelatedProductsTabFragmentBinding(@NonNull JumboContentStateView rootView,
            @NonNull RelatedProductsRowBinding alsoBothFirstCell,
            @NonNull LinearLayout alsoBothSecondCell, @NonNull LinearLayout alsoBoughtContainer,
            @NonNull LinearLayout inspirationListContainer,
            @NonNull RecyclerView inspirationListRecyclerView,
            @NonNull LinearLayout otherChoiceContainer,
            @NonNull RelatedProductsRowBinding otherChoiceFirstCell,
            @NonNull LinearLayout otherChoiceSecondCell, @NonNull TypefaceTextView priceDisclaimer,
            @NonNull JumboContentStateView relatedProductContentState) {
        this.rootView = rootView;
        this.alsoBothFirstCell = alsoBothFirstCell;
        this.alsoBothSecondCell = alsoBothSecondCell;
        this.alsoBoughtContainer = alsoBoughtContainer;
        this.inspirationListContainer = inspirationListContainer;
        this.inspirationListRecyclerView = inspirationListRecyclerView;
        this.otherChoiceContainer = otherChoiceContainer;
        this.otherChoiceFirstCell = otherChoiceFirstCell;
        this.otherChoiceSecondCell = otherChoiceSecondCell;
        this.priceDisclaimer = priceDisclaimer;
        this.relatedProductContentState = relatedProductContentState;
    }

    @Override
    @NonNull
    public JumboContentStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedProductsTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root's size attributes are not turned into layout parameters,
        // and the view comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedProductsTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the fragment root and not the
        // parent. When attachToParent is true the parent must be non-null, or addView below fails.
        View root = inflater.inflate(R.layout.related_products_tab_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedProductsTabFragmentBinding bind(@NonNull View rootView) {
        // Holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.also_both_first_cell;
            // Looked up as a plain View because its real type is checked only by the nested bind
            // below.
            View alsoBothFirstCell = ViewBindings.findChildViewById(rootView, id);
            if (alsoBothFirstCell == null) {
                break missingId;
            }
            // A failure inside this nested bind does not use this method's error path. It throws
            // its own exception naming the missing row child, and a cell that is not a
            // RelativeLayout fails with ClassCastException after its own lookups.
            RelatedProductsRowBinding binding_alsoBothFirstCell = RelatedProductsRowBinding.bind(alsoBothFirstCell);

            id = R.id.also_both_second_cell;
            LinearLayout alsoBothSecondCell = ViewBindings.findChildViewById(rootView, id);
            if (alsoBothSecondCell == null) {
                break missingId;
            }

            id = R.id.also_bought_container;
            LinearLayout alsoBoughtContainer = ViewBindings.findChildViewById(rootView, id);
            if (alsoBoughtContainer == null) {
                break missingId;
            }

            id = R.id.inspiration_list_container;
            LinearLayout inspirationListContainer = ViewBindings.findChildViewById(rootView, id);
            if (inspirationListContainer == null) {
                break missingId;
            }

            id = R.id.inspiration_list_recycler_view;
            RecyclerView inspirationListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (inspirationListRecyclerView == null) {
                break missingId;
            }

            id = R.id.other_choice_container;
            LinearLayout otherChoiceContainer = ViewBindings.findChildViewById(rootView, id);
            if (otherChoiceContainer == null) {
                break missingId;
            }

            id = R.id.other_choice_first_cell;
            View otherChoiceFirstCell = ViewBindings.findChildViewById(rootView, id);
            if (otherChoiceFirstCell == null) {
                break missingId;
            }
            // Same nested binding as the first cell; each nested bind searches only inside its own
            // cell, so the two rows can use the same child ids without picking up each other's
            // views.
            RelatedProductsRowBinding binding_otherChoiceFirstCell = RelatedProductsRowBinding.bind(otherChoiceFirstCell);

            id = R.id.other_choice_second_cell;
            LinearLayout otherChoiceSecondCell = ViewBindings.findChildViewById(rootView, id);
            if (otherChoiceSecondCell == null) {
                break missingId;
            }

            id = R.id.price_disclaimer;
            TypefaceTextView priceDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (priceDisclaimer == null) {
                break missingId;
            }

            // Cast instead of looked up, because findChildViewById searches only below the root
            // and would never return the root itself; rootView and this field end up as one
            // object.
            JumboContentStateView relatedProductContentState = (JumboContentStateView) rootView;

            return new RelatedProductsTabFragmentBinding((JumboContentStateView) rootView,
                    binding_alsoBothFirstCell, alsoBothSecondCell, alsoBoughtContainer,
                    inspirationListContainer, inspirationListRecyclerView, otherChoiceContainer,
                    binding_otherChoiceFirstCell, otherChoiceSecondCell, priceDisclaimer,
                    relatedProductContentState);
        }
        // id holds whichever lookup failed, so a missing price_disclaimer, for example, is
        // reported by its full resource name, and every earlier check is known to have passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
