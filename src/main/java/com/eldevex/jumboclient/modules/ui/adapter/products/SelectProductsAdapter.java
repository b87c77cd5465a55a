/*
 * Fills the rows of a checklist of shopping-list products, so the user can tick which ones to
 * select. Each row shows the product's title, image and quantity, plus either an unavailability
 * note or a promotion label. Ticking a row writes the new state into that row's
 * CheckableSLIProduct and then calls the registered listener. Rows are reused through convertView,
 * so every optional text is hidden first and shown again only when the current product needs it.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.ui.adapter.ListAdapter;
import com.eldevex.jumboclient.application.ui.component.image.JumboAsyncImageView;
import com.eldevex.jumboclient.modules.ui.view.CheckableImageView;
import com.obdalio.basketlegacy.domain.data.products.CheckableSLIProduct;
import com.obdalio.basketlegacy.ui.views.amountview.QuantityUnitsHelper;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;
import com.obdalio.services.product.data.UnavailabilityReason;

public class SelectProductsAdapter extends ListAdapter<CheckableSLIProduct> {

    /**
     * Used to inflate rows and to read resources for the quantity label.
     */
    private final Context context;
    /**
     * Called after any row's checked state changes, so setListener must run before the user can
     * tick a row.
     */
    private SelectProductsAdapterListener listener;

    /**
     * All rows share the single product row layout, so any recycled view fits any position.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    public SelectProductsAdapter(final Context context) {
        this.context = context;
    }

    public SelectProductsAdapterListener getListener() {
        return listener;
    }

    public void setListener(final SelectProductsAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final CheckableSLIProduct checkableProduct = getItem(position);
        // The display data sits inside the shopping-list item wrapped by the checkable entry.
        final ProductListItem product = checkableProduct.getSliProduct().getProduct();

        // A recycled row keeps the texts, visibility and listeners of the product it showed
        // before, so every field below is set again.
        View view = convertView;
        if (view == null) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.select_products_dialog_product_row, parent, false);
        }
        TextView textView = view.findViewById(R.id.txt_title);
        textView.setText(product.getTitle());

        if (product.getImageInfo() != null) {
            ((JumboAsyncImageView) view.findViewById(R.id.img_product)).setImageInfoList(product.getImageInfo().getPrimaryImage());
        }

        // Hidden first, so a row reused from a product that had a label does not show a stale
        // quantity.
        view.findViewById(R.id.product_quantity).setVisibility(View.GONE);

        QuantityUnit quantity = checkableProduct.getSliProduct().getQuantity();
        String label = QuantityUnitsHelper.getDisplayLabelForQuantity(context.getResources(), quantity);
        if (label != null) {
            // For pieces a label such as 3 becomes 3x, while other units keep the label as the
            // helper formats it.
            if (quantity.getUnit().equalsIgnoreCase(QuantityUnit.Companion.getPIECES().getUnit())) {
                label += "x";
            }
            ((TextView) view.findViewById(R.id.product_quantity)).setText(label);
            view.findViewById(R.id.product_quantity).setVisibility(View.VISIBLE);
        }

        // Both status texts are reset before the checks below, because a recycled row may still
        // show either one.
        view.findViewById(R.id.products_row_txt_unavailable).setVisibility(View.GONE);
        view.findViewById(R.id.product_row_txt_promotion).setVisibility(View.GONE);
        if (!product.getAvailability().isAvailable()) {
            ((TextView) view.findViewById(R.id.txt_title)).setMaxLines(2);
            view.findViewById(R.id.product_row_txt_promotion).setVisibility(View.GONE);

            // Products out of assortment get their own message, and any other unavailable product
            // gets the general one.
            if (product.getAvailability().isOutOfAssortment()) {
                ((TypefaceTextView) view.findViewById(R.id.products_row_txt_unavailable)).setText(R.string.shoppingList_label_productOutOfAssortment);
            } else {
                ((TypefaceTextView) view.findViewById(R.id.products_row_txt_unavailable)).setText(R.string.shoppingList_label_ProductUnavailable);
            }

            view.findViewById(R.id.products_row_txt_unavailable).setVisibility(View.VISIBLE);
        }

        // The promotion shows only for available products with a non-empty label, so a row never
        // shows both the promotion and the unavailable text.
        if (product.getPromotion() != null && product.getAvailability().isAvailable() && product.getPromotion().getLabel() != null && !product.getPromotion().getLabel().isEmpty()) {
            ((TextView) view.findViewById(R.id.txt_title)).setMaxLines(2);
            ((TypefaceTextView) view.findViewById(R.id.product_row_txt_promotion)).setText(product.getPromotion().getLabel());
            view.findViewById(R.id.product_row_txt_promotion).setVisibility(View.VISIBLE);

        }

        ((CheckableImageView) view.findViewById(R.id.product_checkbox)).setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The listener is bound again on every getView, so it writes to the item now at this
            // position and not to the item the recycled view held before.
            checkableProduct.setChecked(isChecked);
            SelectProductsAdapter.this.listener.onCheckedChanged();
        });
        // Clicks anywhere in the area flip the checkbox, which is looked up inside the clicked
        // view, and the change listener above updates the model.
        view.findViewById(R.id.checkable_area_view).setOnClickListener(button -> toggle((CheckableImageView) button.findViewById(R.id.product_checkbox)));
        CheckableImageView checkbox = (CheckableImageView) view.findViewById(R.id.product_checkbox);
        // Puts the stored selection back onto the checkbox, because a recycled view may hold
        // another row's state.
        checkbox.setChecked(checkableProduct.isChecked());

        return view;
    }

    private void toggle(final CheckableImageView button) {
        button.setChecked(!button.isChecked());
    }

    public interface SelectProductsAdapterListener {
        void onCheckedChanged();
    }
}
