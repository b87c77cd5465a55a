/*
 * Shows the product search list for replacing a recipe ingredient, with a non-selectable header
 * naming that ingredient above the inherited list. newInstance stores the search option, the
 * ingredient and a fixed convert-to-SKU flag in the arguments. onCreateView reads the ingredient
 * back, builds the styled header and attaches it to the list, and the inherited onViewCreated then
 * runs the normal list setup on the returned view.
 */
package com.eldevex.jumboclient.modules.ui.fragment.products;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter;
import com.eldevex.jumboclient.modules.ui.view.CustomTextAppearanceSpan;
import com.obdalio.basketlegacy.domain.data.products.ProductSearchOption;
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient;
import com.obdalio.legacy.ui.R;

/**
 * Extension of {@link ProductsListFragment} with addition of header with original ingredient description.
 */
public class ProductReplaceIngredientListFragment extends ProductsListFragment {
    
    private static final String EXTRA_INGREDIENT = "extra_ingredient";
    
    /**
     * Creates new fragment.
     */
    public static ProductReplaceIngredientListFragment newInstance(ProductSearchOption searchOption,
                    Ingredient ingredient) {
        Bundle args = new Bundle();
        ProductReplaceIngredientListFragment fragment = new ProductReplaceIngredientListFragment();
        args.putParcelable(BUNDLE_PRODUCTS_SEARCH_OPTION, searchOption);
        // Always true here, so the inherited setup puts the adapter in convert-to-SKU mode and
        // turns off amount animations.
        args.putBoolean(BUNDLE_PRODUCTS_CONVERT_SKU, true);
        args.putParcelable(EXTRA_INGREDIENT, ingredient);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.products_replace_ingredient_list_fragment, container, false);
        // TextView can be also used directly as ListView header
        TextView header = (TextView) inflater.inflate(R.layout.products_replace_ingredient_list_header, null);
        String ingredientText;
        Ingredient ingredient = (Ingredient) getArguments().getParcelable(EXTRA_INGREDIENT);
        if (ingredient != null) {
            // A quantity is prefixed only when it is non-empty, e.g. quantity "2" and name "eggs"
            // give "2 eggs"; a missing ingredient gives an empty string.
            if (ingredient.getQuantity() != null && ingredient.getQuantity().length() > 0) {
                ingredientText = ingredient.getQuantity() + " " + ingredient.getName();
            } else {
                ingredientText = ingredient.getName();
            }
        } else {
            ingredientText = "";
        }
        String text = getString(R.string.products_label_specificationIngredient_format, ingredientText);
        SpannableString styledText = new SpannableString(text);
        CharacterStyle style = new CustomTextAppearanceSpan(getActivity(), R.style.product_list_replace_ingredient_title);
        // The style runs from the first occurrence of the ingredient text to the end of the label;
        // an empty ingredient text matches at 0, so the whole label is styled.
        int idx = text.indexOf(ingredientText);
        styledText.setSpan(style, idx, styledText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        header.setText(TextUtils.concat(styledText), TextView.BufferType.SPANNABLE);
        listView = (ListView) view.findViewById(R.id.products_list);
        // This header is added before initViews adds its own, so it appears on top; it is not
        // selectable, and onItemClick subtracts every header from the tapped position.
        listView.addHeaderView(header, null, false);
        return view;
    }
    
    @Override
    protected void instantiateAdapter() {
        adapter = new ProductsListAdapter(getActivity(), R.layout.product_replace_ingredient_list_row);
    }
}
