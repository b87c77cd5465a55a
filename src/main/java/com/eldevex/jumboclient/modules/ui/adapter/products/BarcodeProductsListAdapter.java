/*
 * Feeds a RecyclerView of scanned products from a list that keeps dismissed entries, so every
 * position and count is worked out over the non-dismissed entries only. Each row shows the view
 * for its entry's content state: ERROR offers a retry button and EMPTY a dismiss button, both
 * reporting through the listener, while CONTENT fills in title, image, pack size, prices and
 * promotion. Dismissing marks the entry in place, tells the RecyclerView which visible position
 * went away, then informs the listener. setList stores the caller's list itself and getList
 * returns that same object, so both sides share one list, and it must be set before the
 * RecyclerView asks for a count.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.ui.component.image.FillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.eldevex.jumboclient.application.util.CurrencyHelper;
import com.eldevex.jumboclient.modules.domain.data.products.BarcodeScannerProduct;
import com.eldevex.jumboclient.modules.domain.data.products.Price;
import com.eldevex.jumboclient.modules.domain.data.products.Product;

import java.util.ArrayList;

/**
 * Shows scanned barcode products, hiding the ones that have been dismissed.
 */
public class BarcodeProductsListAdapter
        extends RecyclerView.Adapter<BarcodeProductsListAdapter.ScannedProductViewHolder> {

//////////////////////////////////////////////////////////////
// Interface
//////////////////////////////////////////////////////////////

    public interface IBarcodeProductsListListener {
        /**
         * Called after the adapter has already marked the entry dismissed and notified the
         * removal.
         */
        void onDismissBarcode(String barcode);

        /**
         * Called from the retry button of a row in the ERROR state.
         */
        void retryLookupForBarcode(String barcode);
    }

//////////////////////////////////////////////////////////////
// Members
//////////////////////////////////////////////////////////////
    private final int rowResId;

    /**
     * Full list, dismissed entries included; adapter positions never index it directly.
     */
    private ArrayList<BarcodeScannerProduct> products;
    /**
     * Must be set before a retry or dismiss button is tapped, since the click handlers call it
     * directly.
     */
    private IBarcodeProductsListListener barcodeProductsListListener;

//////////////////////////////////////////////////////////////
// Constructors
//////////////////////////////////////////////////////////////

    public BarcodeProductsListAdapter(final int rowResId) {
        this.rowResId = rowResId;
    }

//////////////////////////////////////////////////////////////
// Getters & Setters
//////////////////////////////////////////////////////////////

    public void setList(final ArrayList<BarcodeScannerProduct> products) {
        // Does not notify the RecyclerView; the caller must refresh after replacing the list.
        this.products = products;
    }
    public ArrayList<BarcodeScannerProduct> getList() {
        return this.products;
    }

    public void setBarcodeProductsListListener(IBarcodeProductsListListener barcodeProductsListListener) {
        this.barcodeProductsListListener = barcodeProductsListListener;
    }

//////////////////////////////////////////////////////////////
// Adapter
//////////////////////////////////////////////////////////////

    @Override
    public ScannedProductViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(rowResId, viewGroup, false);
        return new ScannedProductViewHolder(v);
    }

    /**
     * This fn will deal with the fact that the underlying data array includes dismissed
     * items, but nothing else should be aware of that!
     * @return The product at index position if not dismissed.
     */
    private BarcodeScannerProduct getProductForPosition(int position) {
        // idx counts only non-dismissed entries; for [A, B dismissed, C], position 1 skips B and
        // returns C, while position 2 finds nothing and returns null.
        int idx = 0;
        for (BarcodeScannerProduct product : products) {
            if (!product.isDismissed()) {
                if (idx == position) {
                    return product;
                }
                idx++;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ScannedProductViewHolder viewHolder, final int position) {
        // The position is bounded by getItemCount, so the lookup finds a product here.
        final BarcodeScannerProduct barcodeScannerProduct = getProductForPosition(position);
        Product product = barcodeScannerProduct.getProduct();

        // The state selects which child view is shown; the listeners below are set on every bind
        // so a recycled row never keeps the barcode of its previous entry.
        viewHolder.contentStateView.setState(barcodeScannerProduct.getContentState());
        switch (barcodeScannerProduct.getContentState()) {
            case ERROR:
                View errorView = viewHolder.contentStateView.findViewById(R.id.retry_error_view_button);
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        barcodeProductsListListener.retryLookupForBarcode(
                                barcodeScannerProduct.getBarcode());
                    }
                });
                break;
            case EMPTY:
                View emptyView = viewHolder.contentStateView.findViewById(R.id.dismiss_empty_view_button);
                emptyView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Both indexes are taken before the entry is marked dismissed, because
                        // afterwards it would be missing from the non-dismissed list; for [A, B
                        // dismissed, C], dismissing C gives 2 in the full list and visible
                        // position 1.
                        int idxInDS = getIndexInDatasetForBarcode(
                                barcodeScannerProduct.getBarcode());
                        int idxInNDS = getListOfNonDismissedProducts().indexOf(barcodeScannerProduct);
                        // The entry is looked up again by barcode, so the first entry with that
                        // barcode is the one marked.
                        products.get(idxInDS).setDismissed(true);
                        notifyItemRemoved(idxInNDS);
                        barcodeProductsListListener.onDismissBarcode(barcodeScannerProduct.getBarcode());

                    }
                });
                break;
            case CONTENT:
                // Check to see if product is null in
                // order to display this message
                if(product != null) {
                    viewHolder.title.setText(product.getTitle());
                    if (product.getImageInfo() != null) {
                        viewHolder.image.setImageInfoList(product.getImageInfo().getPrimaryView());
                    } else {
                        viewHolder.image.clearImage();
                    }
                    // For an unavailable product the reason text replaces prices and promotion;
                    // the promotion label is hidden here and again further down.
                    if (!product.isAvailable()) {
                        if (product.getUnavailabilityReason() == Product.UnavailabilityReason.NOT_IN_ASSORTMENT) {
                            ((TextView) viewHolder.unavailable)
                                    .setText(R.string.shoppingList_label_productOutOfAssortment);
                        } else {
                            ((TextView) viewHolder.unavailable)
                                    .setText(R.string.shoppingList_label_ProductUnavailable);
                        }
                        viewHolder.unavailable.setVisibility(View.VISIBLE);
                        viewHolder.promotionLabel.setVisibility(View.GONE);
                    } else {
                        viewHolder.unavailable.setVisibility(View.GONE);
                    }

                    String amountTxt = product.getPackSizeDisplay();
                    if (amountTxt != null && !TextUtils.isEmpty(amountTxt)) {
                        // Pack size is lower-cased for display and hidden when missing or empty.
                        viewHolder.amount.setText(amountTxt.toLowerCase());
                        viewHolder.amount.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.amount.setVisibility(View.GONE);
                    }

                    Price price = product.getPrices().getPrice();
                    Price promotionalPrice = product.getPrices().getPromotionalPrice();
                    // Prices show only for an available product with at least one price; otherwise
                    // the price is made INVISIBLE, keeping its space, while the old price is GONE.
                    if ((price != null || promotionalPrice != null) && product.isAvailable()) {
                        viewHolder.price.setVisibility(View.VISIBLE);
                        // A promotional price takes the main slot and the regular price, when
                        // present, is shown as the old price.
                        if (promotionalPrice != null) {

                            viewHolder.price.setText(
                                    getDisplayPrice(promotionalPrice));

                            if (price != null) {
                                viewHolder.priceOld.setVisibility(View.VISIBLE);
                                viewHolder.priceOld.setText(price.getFormattedStringWithoutCurrencySymbol());
                            } else {
                                viewHolder.priceOld.setVisibility(View.GONE);
                            }

                        } else {
                            // price is non-null here, because the outer check requires one of the
                            // two prices and the promotional one is null.
                            viewHolder.price.setText(getDisplayPrice(price));
                            viewHolder.priceOld.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolder.priceOld.setVisibility(View.GONE);
                        viewHolder.price.setVisibility(View.INVISIBLE);
                    }

                    String promoTxt = product.getPromotion() != null ?
                            product.getPromotion().getLabel() : null;
                    // The promotion label needs non-empty text and an available product.
                    if (promoTxt != null
                            && !TextUtils.isEmpty(promoTxt) && product.isAvailable()) {
                        viewHolder.promotionLabel.setText(promoTxt);
                        viewHolder.promotionLabel.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.promotionLabel.setVisibility(View.GONE);
                    }
                } else {
                    // Only visibilities change here; title, image and promotion label keep
                    // whatever they last showed.
                    viewHolder.unavailable.setVisibility(View.VISIBLE);
                    viewHolder.amount.setVisibility(View.GONE);
                    viewHolder.priceOld.setVisibility(View.GONE);
                    viewHolder.price.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Walks the whole list on every call, counting non-dismissed entries; a null list is not
        // handled.
        int unDismissed = 0;
        for (BarcodeScannerProduct product : products) {
            if (!product.isDismissed()) {
                unDismissed++;
            }
        }
        return unDismissed;
    }

//////////////////////////////////////////////////////////////
// Helpers
//////////////////////////////////////////////////////////////

    /**
     * @return The index of the product with the given barcode in the underlying list,
     * dismissed products included, or -1 if there is none.
     */
    public int getIndexInDatasetForBarcode(String barcode) {
        // Scans the full list in order and returns the first match; equals is called on each
        // stored barcode, so none of them may be null.
        ArrayList<BarcodeScannerProduct> usedToBeGetValueAtIndex = products;
        for (int i=0; i<usedToBeGetValueAtIndex.size(); i++) {
            BarcodeScannerProduct barcodeScannerProduct
                    = usedToBeGetValueAtIndex.get(i);
            if (barcodeScannerProduct.getBarcode().equals(barcode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return A new list with references to the products in the order as displayed on the
     * UI.
     */
    private ArrayList<BarcodeScannerProduct> getListOfNonDismissedProducts() {
        // A fresh list on each call, ordered the way the rows appear, so its indexes are adapter
        // positions.
        ArrayList<BarcodeScannerProduct> nonDismissedProducts = new ArrayList<>();
        for (BarcodeScannerProduct product : products) {
            if (!product.isDismissed()) {
                nonDismissedProducts.add(product);
            }
        }
        return nonDismissedProducts;
    }

    /**
     * Builds the price text with the superscript formatting from CurrencyHelper.
     */
    private CharSequence getDisplayPrice(Price price) {
        // The same formatted amount without currency symbol is passed as both text arguments, with
        // the currency alongside.
        final String priceStr =
                price.getFormattedStringWithoutCurrencySymbol();

        return CurrencyHelper.getSuperScriptSpannablePrice(priceStr,
                price.getFormattedStringWithoutCurrencySymbol(),
                price.getCurrency());
    }

    /**
     * Looks up each row's views once when the holder is created, so binding reuses these
     * references instead of searching the layout again.
     */
    public static class ScannedProductViewHolder extends RecyclerView.ViewHolder {

        ContentStateView contentStateView;
        TextView title;
        JumboFillWidthAsyncImageView image;
        TextView amount;
        TextView price;
        TextView priceOld;
        View content;
        View unavailable;

        TypefaceTextView promotionLabel;

        FillWidthAsyncImageView promotionBadge;

        public ScannedProductViewHolder(final View itemView) {
            super(itemView);

            this.contentStateView = (ContentStateView) itemView.findViewById(R.id.barcode_scanner_row_contentStateView);

            this.title = (TextView) itemView.findViewById(R.id.products_sl_row_txt_title);
            this.promotionBadge = (FillWidthAsyncImageView) itemView.findViewById(R.id.img_promotion_badge);
            this.image = (JumboFillWidthAsyncImageView) itemView.findViewById(R.id.img_product);
            this.amount = (TextView) itemView.findViewById(R.id.products_sl_row_txt_amount);
            this.priceOld = (TextView) itemView.findViewById(R.id.products_sl_row_txt_price_old);
            this.price = (TextView) itemView.findViewById(R.id.products_sl_row_txt_price);
            this.content = itemView.findViewById(R.id.content_row);
            this.unavailable = itemView.findViewById(R.id.products_sl_row_txt_unavailable);
            this.promotionLabel = (TypefaceTextView) itemView.findViewById(R.id.products_sl_row_txt_promotion);
        }

    }
}
