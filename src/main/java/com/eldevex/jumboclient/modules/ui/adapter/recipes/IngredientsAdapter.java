/*
 * Shows a recipe's ingredients as checkable rows in one of two layouts: a plain text row for an
 * ingredient without a linked product, and a product row with title, image and quantity when one
 * is linked. getItemViewType picks the layout per row and getView fills it. It then wires the
 * checkbox, the specify or replace button and the surrounding tap area to the IOnIngredientsAction
 * given through the setter. Checked state is not kept here; each bind asks the listener for it by
 * position and reports changes back to it.
 */
package com.eldevex.jumboclient.modules.ui.adapter.recipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient;
import com.obdalio.basketlegacy.ui.views.amountview.QuantityUnitsHelper;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;

public class IngredientsAdapter extends ListAdapter<Ingredient> {

    /********************************************
     * Ingredient actions listener
     ********************************************/
    public interface IOnIngredientsAction {
        /**
         * Callbacks receive the list position bound when the row was last drawn; the host owns the
         * checked state and answers isIngredientChecked for that same position.
         */
        void onSpecifyIngredient(Ingredient ingredient, int position);
        void onReplaceIngredient(Ingredient ingredient, int position);
        void onCheckedChanged(int position, boolean checked);
        boolean isIngredientChecked(int position);
    }

    /********************************************
     * Members
     ********************************************/
    private final Context context;
    /**
     * Must be set before the list draws any row, since getView and its click handlers call it
     * directly.
     */
    private IOnIngredientsAction ingredientsAction;

    /********************************************
     * Getter/Setter
     ********************************************/

    public IOnIngredientsAction getIngredientsAction() {
        return this.ingredientsAction;
    }

    public void setIngredientsAction(IOnIngredientsAction ingredientsAction) {
        this.ingredientsAction = ingredientsAction;
    }

    /********************************************
     * CONSTRUCTOR
     ********************************************/
    public IngredientsAdapter(final Context context) {
        this.context = context;
    }

    /********************************************
     * OVERRIDE
     ********************************************/
    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final Ingredient ingredient = getItem(position);

        int viewType = getItemViewType(position);
        View view = convertView;
        switch (viewType) {
            case 0:
                // A non-null convertView here already has this row's layout, because
                // getViewTypeCount keeps the two types in separate pools.
                if (view == null) {
                    view = LayoutInflater.from(this.context).inflate(R.layout.ingredients_dialog_list_row, parent, false);

                }
                String quantity = ingredient.getQuantity();
                // A non-empty quantity is followed by a space, so "200 g" and "flour" become "200
                // g flour"; an empty or null quantity leaves just the name.
                quantity = quantity != null && quantity.length() > 0 ? quantity + " " : "";
                ((TextView) view.findViewById(R.id.txt_title)).setText(quantity + ingredient.getName());
                ((CheckableImageView)view.findViewById(R.id.ingredient_checkbox)).setOnCheckedChangeListener((buttonView, isChecked) -> IngredientsAdapter.this.ingredientsAction.onCheckedChanged(position, isChecked));
                // Listeners are attached on every bind so a reused view calls back with this row's
                // ingredient and position, not those of the row it showed before.
                view.findViewById(R.id.ingredient_specify_button).setOnClickListener(v -> IngredientsAdapter.this.ingredientsAction.onSpecifyIngredient(ingredient, position));
                break;

            case 1:
                final ProductListItem product = ingredient.getProductInformation().getProduct();
                if (view == null) {
                    view = LayoutInflater.from(this.context).inflate(R.layout.ingredients_dialog_product_row, parent, false);
                }

                ((TextView) view.findViewById(R.id.txt_title)).setText(product.getTitle());
                if (product.getImageInfo() != null) {
                    view.findViewById(R.id.img_product).setVisibility(View.VISIBLE);
                    ((JumboAsyncImageView) view.findViewById(R.id.img_product)).setImageInfoList(product.getImageInfo().getPrimaryImage());
                } else {
                    view.findViewById(R.id.img_product).setVisibility(View.GONE);
                }
                // Hidden first so the label stays hidden when the helper gives no text, even on a
                // recycled row that showed one earlier.
                view.findViewById(R.id.ingredients_product_quantity).setVisibility(View.GONE);
                QuantityUnit productQuantityUnit = product.getQuantityOption().withAmount(ingredient.getProductInformation().getQuantity().getAmount());
                String quantityValue = QuantityUnitsHelper.getDisplayLabelForQuantity(this.context.getResources(), productQuantityUnit);
                if (quantityValue != null) {
                    // For a unit matching the pieces unit, compared ignoring case, an x is
                    // appended, so a label of 3 reads 3x; other units keep the helper's label as
                    // is.
                    quantityValue = productQuantityUnit.getUnit().equalsIgnoreCase(QuantityUnit.Companion.getPIECES().getUnit()) ? quantityValue + "x" : quantityValue;
                    ((TextView) view.findViewById(R.id.ingredients_product_quantity)).setText(quantityValue);
                    view.findViewById(R.id.ingredients_product_quantity).setVisibility(View.VISIBLE);
                }
                ((CheckableImageView)view.findViewById(R.id.ingredient_checkbox)).setOnCheckedChangeListener((buttonView, isChecked) -> IngredientsAdapter.this.ingredientsAction.onCheckedChanged(position, isChecked));
                view.findViewById(R.id.ingredient_replace_button).setOnClickListener(v -> IngredientsAdapter.this.ingredientsAction.onReplaceIngredient(ingredient, position));
                break;
        }

        // Tapping the area toggles the checkbox, which must sit inside checkable_area_view because
        // it is looked up from the tapped view.
        view.findViewById(R.id.checkable_area_view).setOnClickListener(v -> toogle((CheckableImageView)v.findViewById(R.id.ingredient_checkbox)));
        ((CheckableImageView)view.findViewById(R.id.ingredient_checkbox)).setChecked(this.ingredientsAction.isIngredientChecked(position));
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(final int position) {
        // 1: ingredient linked to a product, 0: custom ingredient
        if (getItem(position).getProductInformation() != null && getItem(position).getProductInformation().getProduct() != null) {
            // Both the product information and its product must be present; otherwise the row
            // falls back to the plain text layout.
            return 1;
        }
        return 0;
    }

    /********************************************
     * PRIVATE/PROTECTED
     ********************************************/
    private void toogle(CheckableImageView checkable) {
        checkable.setChecked(!checkable.isChecked());
    }
}
