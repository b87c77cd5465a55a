/*
 * Binds a shopping-list style row whose root is a ShoppingListRowView, exposing its edit view,
 * quantity selector, dimmer, containers, delete text and a view stub. Inflation always ends in
 * bind, which looks up the children in a fixed order. bind stops with a NullPointerException
 * naming the first missing id, and otherwise builds the binding. The root is exposed twice,
 * through getRoot and as slRowWrapper, and both hold the view that was passed to bind.
 */
package com.obdalio.legacy.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.EditView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListRowView;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;

/**
 * View binding for a replace vague term row.
 */
public final class ReplaceVagueTermRowBinding implements ViewBinding {
    @NonNull
    private final ShoppingListRowView rootView;

    @NonNull
    public final EditView editWrapper;

    @NonNull
    public final View qsDimmer;

    @NonNull
    public final QuantitySelectorView qsvMain;

    @NonNull
    public final LinearLayout rowContainer;

    /**
     * Holds the ViewStub itself. Once the stub is inflated it removes itself from the tree, so
     * this field keeps pointing at the detached stub and not at the inflated content.
     */
    @NonNull
    public final ViewStub slContentContainer;

    @NonNull
    public final LinearLayout slRowBack;

    @NonNull
    public final LinearLayout slRowContainer;

    @NonNull
    public final TypefaceTextView slRowDeleteItem;

    /**
     * Same object as rootView; bind sets both from the view it receives.
     */
    @NonNull
    public final ShoppingListRowView slRowWrapper;

    /**
     * Reached only from bind. The argument order must match the call there, because several
     * parameters share the LinearLayout type and a swap would still compile.
     */
    private ReplaceVagueTermRowBinding(@NonNull ShoppingListRowView rootView,
            @NonNull EditView editWrapper, @NonNull View qsDimmer,
            @NonNull QuantitySelectorView qsvMain, @NonNull LinearLayout rowContainer,
            @NonNull ViewStub slContentContainer, @NonNull LinearLayout slRowBack,
            @NonNull LinearLayout slRowContainer, @NonNull TypefaceTextView slRowDeleteItem,
            @NonNull ShoppingListRowView slRowWrapper) {
        this.rootView = rootView;
        this.editWrapper = editWrapper;
        this.qsDimmer = qsDimmer;
        this.qsvMain = qsvMain;
        this.rowContainer = rowContainer;
        this.slContentContainer = slContentContainer;
        this.slRowBack = slRowBack;
        this.slRowContainer = slRowContainer;
        this.slRowDeleteItem = slRowDeleteItem;
        this.slRowWrapper = slRowWrapper;
    }

    @Override
    @NonNull
    public ShoppingListRowView getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplaceVagueTermRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplaceVagueTermRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the row root. With attachToParent true the
        // row is added to the parent afterwards, and a null parent in that case fails at addView.
        View root = inflater.inflate(R.layout.replace_vague_term_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplaceVagueTermRowBinding bind(@NonNull View rootView) {
        // Holds the last looked-up id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.edit_wrapper;
            EditView editWrapper = ViewBindings.findChildViewById(rootView, id);
            if (editWrapper == null) {
                break missingId;
            }

            id = R.id.qs_dimmer;
            View qsDimmer = ViewBindings.findChildViewById(rootView, id);
            if (qsDimmer == null) {
                break missingId;
            }

            id = R.id.qsv_main;
            QuantitySelectorView qsvMain = ViewBindings.findChildViewById(rootView, id);
            if (qsvMain == null) {
                break missingId;
            }

            id = R.id.row_container;
            LinearLayout rowContainer = ViewBindings.findChildViewById(rootView, id);
            if (rowContainer == null) {
                break missingId;
            }

            // The lookup can find the stub only while it is still in the hierarchy, so bind has to
            // run on a row before its stub is inflated.
            id = R.id.sl_content_container;
            ViewStub slContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (slContentContainer == null) {
                break missingId;
            }

            id = R.id.sl_row_back;
            LinearLayout slRowBack = ViewBindings.findChildViewById(rootView, id);
            if (slRowBack == null) {
                break missingId;
            }

            id = R.id.sl_row_container;
            LinearLayout slRowContainer = ViewBindings.findChildViewById(rootView, id);
            if (slRowContainer == null) {
                break missingId;
            }

            id = R.id.sl_row_delete_item;
            TypefaceTextView slRowDeleteItem = ViewBindings.findChildViewById(rootView, id);
            if (slRowDeleteItem == null) {
                break missingId;
            }

            // Cast instead of looked up, because findChildViewById never returns the root. A root
            // of another type throws ClassCastException here, after all eight lookups have passed.
            ShoppingListRowView slRowWrapper = (ShoppingListRowView) rootView;

            return new ReplaceVagueTermRowBinding((ShoppingListRowView) rootView, editWrapper,
                    qsDimmer, qsvMain, rowContainer, slContentContainer, slRowBack, slRowContainer,
                    slRowDeleteItem, slRowWrapper);
        }
        // If sl_row_back is absent, for example, id still holds its value and the message names
        // it, while the ids after it were never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
