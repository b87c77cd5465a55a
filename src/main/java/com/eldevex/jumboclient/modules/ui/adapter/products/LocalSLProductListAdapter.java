/*
 * Binds product rows on a shopping-list screen. Each row shows the title, image, prices, unit
 * price and availability, and a quantity selector that starts at the matching shopping-list item's
 * amount. Clicks and quantity changes go to listeners assigned through the setters, and are
 * checked for null at the moment of the tap. Convert-to-SKU mode hides the selector and shows a
 * replace button that calls the same increase callback. Every new holder is also registered in a
 * shared set for the auto-close helper. Each bind finishes by returning the base class's
 * getRowView.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.util.CurrencyHelper;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.data.Price;
import com.obdalio.services.product.data.ProductListItem;
import com.obdalio.services.product.data.QuantityUnit;
import com.obdalio.services.product.data.UnavailabilityReason;
import com.obdalio.services.product.data.UnitOperations;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantityOption;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.QuantityType;
import com.obdalio.uicomponent.views.quantityselector.compat.QuantitySelectorHelperKt;
import com.obdalio.uicomponent.views.quantityselector.mixin.QuantitySelectorViewHolder;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;

public class LocalSLProductListAdapter extends BasePromotionBadgeAdapter<ProductListItem> {
    private final ShoppingList shoppingList;
    /**
     * Shared by all rows of this adapter: every newly created holder is handed to setupAutoClose
     * together with this set.
     */
    private final Set<QuantitySelectorViewHolder> qsRegistry = new HashSet<>();
    private OnAmountListener amountListener;
    private LocalProductClickedListener clickedListener;
    /**
     * When true, the quantity selector is hidden, available rows show the replace button, and the
     * selector's starting amount is 0 instead of the shopping-list amount.
     */
    private boolean isConvertToSKUMode;
    private SetButtonListener mSetButtonListener;

    /**
     * rowResId picks the row layout. Only favorite_product_list_row gets the delete view and the
     * stubbed content block.
     */
    public LocalSLProductListAdapter(Context context, int rowResId, ShoppingList shoppingList) {
        super(context, rowResId);
        this.shoppingList = shoppingList;
    }

    public void setAmountClickListener(OnAmountListener onIncreaseClickListener) {
        this.amountListener = onIncreaseClickListener;
    }

    public void setClickedListener(LocalProductClickedListener localProductClickedListener) {
        this.clickedListener = localProductClickedListener;
    }

    public void setConvertToSKUMode(boolean convertToSKUMode) {
        isConvertToSKUMode = convertToSKUMode;
    }

    public void setSetButtonListener(SetButtonListener setButtonListener) {
        mSetButtonListener = setButtonListener;
    }

    @Override
    protected View getRowView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // An untagged recycled view is rebuilt like a missing one, so the cast in the else branch
        // only ever sees this adapter's ViewHolder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(rowResId, null);

            // Only this layout has the delete view and the content ViewStub. For any other layout
            // btnDelete and mainContent stay null, which is why the click wiring below checks
            // rowResId again.
            if (rowResId == R.layout.favorite_product_list_row) {
                holder.btnDelete = convertView.findViewById(R.id.sl_row_back);
                ViewStub stub = convertView.findViewById(R.id.content_container);
                stub.setLayoutResource(R.layout.favorite_product_list_row_content);
                holder.mainContent = stub.inflate();
            }

            holder.txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
            holder.image = (JumboFillWidthAsyncImageView) convertView.findViewById(R.id.img_product);
            holder.checkmark = (ImageView) convertView.findViewById(R.id.img_checkmark);
            holder.txtQuantity = (TextView) convertView.findViewById(R.id.txt_quantity);
            holder.txtPriceOld = (TextView) convertView.findViewById(R.id.txt_price_old);
            holder.txtPrice = (TextView) convertView.findViewById(R.id.txt_price);
            holder.txtQuantityDetails = (TextView) convertView.findViewById(R.id.txt_quantity_details);
            holder.replaceButtonView = (ImageView) convertView.findViewById(R.id.replace_button_view);
            holder.quantitySelectorView = convertView.findViewById(R.id.qsv_main);
            holder.content = convertView.findViewById(R.id.content_row);
            holder.price_quantity_wrapper = convertView.findViewById(R.id.product_list_row_price_quantity_wrapper);
            holder.product_unavailable = convertView.findViewById(R.id.product_list_row_unavailable);
            holder.setButton = convertView.findViewById(R.id.set_button);
            holder.dimmer = convertView.findViewById(R.id.qs_dimmer);

            // The holder is its own lifecycle owner. Its registry is moved to STARTED before the
            // selector helpers receive the holder.
            holder.lifecycleOwner.markState(Lifecycle.State.STARTED);

            QuantitySelectorHelperKt.setupDimmer(holder);
            QuantitySelectorHelperKt.setupAutoClose(holder, qsRegistry);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A recycled holder is passed to recycleView with its new position before any field is
            // rebound.
            QuantitySelectorHelperKt.recycleView(holder, position);
        }
        final ProductListItem data = getItem(position);

        // Stored so that getPosition on the holder reports the row it is currently bound to, not
        // the row it was created for.
        holder.position = position;

        holder.txtTitle.setText(data.getTitle());
        // Clearing the image when there is no image info keeps a recycled row from showing the
        // previous product's picture.
        if (data.getImageInfo() != null) {
            holder.image.setImageInfoList(data.getImageInfo().getPrimaryImage());
        } else {
            holder.image.clearImage();
        }

        // The lambdas capture this bind's data and position. With the favorite layout, a tap on
        // the content opens the product and a tap on the back view deletes it. Otherwise the whole
        // row opens the product.
        if (clickedListener != null) {
            if (rowResId == R.layout.favorite_product_list_row) {
                holder.mainContent.setOnClickListener(view -> clickedListener.onProductClickedListener(data, position));
                holder.btnDelete.setOnClickListener(view -> clickedListener.onLocalFavoriteProductDeleteClickedListener(data));
            } else {
                convertView.setOnClickListener(view -> clickedListener.onProductClickedListener(data, position));
            }
        }

        if (data.getAvailability().isAvailable()) {
            holder.price_quantity_wrapper.setVisibility(View.VISIBLE);
            holder.product_unavailable.setVisibility(View.GONE);
            holder.quantitySelectorView.setEnabled(true);

            holder.txtQuantity.setVisibility(data.getQuantity() != null ? View.VISIBLE : View.GONE);

            if (data.getQuantity() != null) {
                Resources r = parent.getContext().getResources();
                holder.txtQuantity.setText(r.getString(R.string.products_label_packsize_format, data.getQuantity()));
            }

            Price price = data.getPrices().getPrice();
            Price promotionalPrice = data.getPrices().getPromotionalPrice();

            // Three cases: with neither price both fields are hidden. With a promotional price, it
            // becomes the main price and the regular price, if present, is shown as the old price.
            // With only a regular price, it is the main price and no old price is shown. Example:
            // price 2.49 and promotion 1.99 show 1.99 as the price and 2.49 as the old price.
            if (price == null && promotionalPrice == null) {
                holder.txtPriceOld.setVisibility(View.GONE);
                holder.txtPrice.setVisibility(View.GONE);
            } else {
                holder.txtPrice.setVisibility(View.VISIBLE);
                if (promotionalPrice != null) {
                    holder.txtPrice.setText(getDisplayPrice(promotionalPrice));
                    if (price != null) {
                        holder.txtPriceOld.setVisibility(View.VISIBLE);
                        holder.txtPriceOld.setText(price.getFormattedStringWithoutCurrencySymbol());
                    } else {
                        holder.txtPriceOld.setVisibility(View.GONE);
                    }

                } else {
                    holder.txtPrice.setText(getDisplayPrice(price));
                    holder.txtPriceOld.setVisibility(View.GONE);

                }
            }

            // The unit picks the string resource, and the unit price's formatted amount fills it.
            // The row is hidden when either the unit price or its amount is missing.
            if (data.getPrices().getUnitPrice() != null && data.getPrices().getUnitPrice().getPrice() != null) {
                Resources r = parent.getContext().getResources();
                holder.txtQuantityDetails.setText(r.getString(UnitOperations.INSTANCE.getStringResource(data.getPrices().getUnitPrice().getUnit()),
                        data.getPrices().getUnitPrice().getPrice() == null ? "" : data.getPrices().getUnitPrice().getPrice().getFormattedStringWithoutCurrencySymbol()));
                holder.txtQuantityDetails.setVisibility(View.VISIBLE);
            } else {
                holder.txtQuantityDetails.setVisibility(View.GONE);
            }

        } else {
            // Unavailable rows hide prices, selector and replace button. The message depends on
            // whether the product is out of assortment or merely unavailable.
            holder.price_quantity_wrapper.setVisibility(View.GONE);
            holder.product_unavailable.setVisibility(View.VISIBLE);
            holder.quantitySelectorView.setVisibility(View.GONE);
            holder.replaceButtonView.setVisibility(View.GONE);
            if (data.getAvailability() .isOutOfAssortment())
                ((TextView) holder.product_unavailable).setText(R.string.shoppingList_label_productOutOfAssortment);
            else
                ((TextView) holder.product_unavailable).setText(R.string.shoppingList_label_ProductUnavailable);
        }

        // Set for every row after the availability branch. The selector is shown only for
        // available products outside SKU mode.
        holder.quantitySelectorView.setVisibility((isConvertToSKUMode || !data.getAvailability().isAvailable()) ? View.GONE : View.VISIBLE);
        holder.replaceButtonView.setVisibility(isConvertToSKUMode ? View.VISIBLE : View.GONE);

        if (isConvertToSKUMode) {
            // Available products in SKU mode get a fully opaque replace button whose tap calls
            // onIncreaseClick. Unavailable ones have it hidden and made non-clickable.
            if (data.getAvailability().isAvailable()) {
                holder.replaceButtonView.setAlpha(1);
                holder.replaceButtonView.setOnClickListener(view -> {
                    if (amountListener != null) {
                        amountListener.onIncreaseClick(data);
                    }
                });
            } else {
                holder.replaceButtonView.setVisibility(View.GONE);
                holder.replaceButtonView.setOnClickListener(null);
                holder.replaceButtonView.setClickable(false);
            }
        }

        // A product counts as already in the list only when an SLIProduct item has the same id,
        // compared by content. A match also turns on the checkmark.
        ShoppingListItem shoppingListItem = shoppingList.findShoppingListItem(
                item -> item instanceof SLIProduct && item instanceof SLIProduct && item.getId().contentEquals(data.getId()));
        holder.checkmark.setVisibility(shoppingListItem == null ? View.GONE : View.VISIBLE);
        // The amount comes from the list item only if one matched and SKU mode is off. Otherwise
        // it is 0 in the product's quantity-option unit. Example: a list item of 3 pieces starts
        // the selector at 3, and the same product in SKU mode starts at 0.
        Quantity quantity = shoppingListItem != null && !isConvertToSKUMode ?
                new Quantity(QuantityType.forType(shoppingListItem.getQuantity().getUnit()), shoppingListItem.getQuantity().getAmount()) :
                new Quantity(QuantityType.forType(data.getQuantityOption().getUnit()), 0);
        // The mapper turns the product's quantity option into the selector's QuantityOption: unit
        // type, step, minimum and maximum amount.
        QuantitySelectorHelperKt.initializeQuantitySelector(holder, data.getQuantityOption(), quantity, it ->
                new QuantityOption(QuantityType.forType(it.getUnit()), it.getAmountStep(), it.getMinimumAmount(), it.getMaximumAmount()));
        // Only the sign of the delta is used: positive calls onIncreaseClick, otherwise
        // onDecreaseClick, and the value itself is ignored. Unit.INSTANCE is returned because the
        // callback is a Kotlin function.
        QuantitySelectorHelperKt.setupDeltaAdapter(holder, (value, isPositive) -> {
            if (isPositive) {
            if (amountListener != null) {
                amountListener.onIncreaseClick(data);
            }
            return Unit.INSTANCE;
        }
            else {
            if (amountListener != null) {
                amountListener.onDecreaseClick(data);
            }
            return Unit.INSTANCE;
        }
        });

        if (data.getAvailability().isAvailable()) {
            // A RetailSet product replaces the selector with the set button. This overrides the
            // quantity texts set earlier: the quantity text shows how many products the set holds
            // and the unit price is hidden. Example: a set of 4 products formats the amount string
            // with 4.
            if ("RetailSet".equals(data.getProductType())) {
                holder.quantitySelectorView.setVisibility(View.GONE);
                holder.setButton.setVisibility(View.VISIBLE);
                holder.setButton.setOnClickListener(v -> {
                    if (mSetButtonListener != null) {
                        mSetButtonListener.onSetButtonClicked(data);
                    }
                });
                holder.txtQuantity.setVisibility(View.VISIBLE);
                holder.txtQuantityDetails.setVisibility(View.GONE);
                holder.txtQuantity.setText(context.getString(R.string.set_items_row_amount_of_item_text, data.getRetailSetProducts().size()));
            } else {
                // Non-set products hide the button and get a no-op listener, so a recycled row no
                // longer forwards taps for a previous set.
                holder.setButton.setVisibility(View.GONE);
                holder.setButton.setOnClickListener(v -> {
                });
            }
        } else {
            holder.setButton.setVisibility(View.GONE);
            holder.setButton.setOnClickListener(null);
        }

        // The bound convertView is passed on, and what the base class returns becomes the row.
        return super.getRowView(position, convertView, parent);
    }

    private CharSequence getDisplayPrice(Price price) {
        // The same formatted amount goes in both string arguments, together with the price's
        // currency type, to build the superscript price text.
        return CurrencyHelper.getSuperScriptSpannablePrice(price.getFormattedStringWithoutCurrencySymbol(), price.getFormattedStringWithoutCurrencySymbol(), price.getCurrencyType());
    }

    public interface LocalProductClickedListener {
        void onLocalFavoriteProductDeleteClickedListener(ProductListItem productListItem);

        void onProductClickedListener(ProductListItem productListItem, int position);
    }

    /**
     * Implements QuantitySelectorViewHolder so the Kotlin selector helpers can read the selector,
     * dimmer, stored quantity, position and lifecycle from the holder.
     */
    private static class ViewHolder extends BasePromotionBadgeAdapter.BasePromotionBadgeViewHolder implements QuantitySelectorViewHolder {
        ImageView checkmark;
        TextView txtTitle;
        TextView txtQuantity;
        TextView txtPrice;
        View btnDelete;
        View mainContent;
        ImageView replaceButtonView;
        View product_unavailable;
        TextView txtQuantityDetails;
        View price_quantity_wrapper;
        JumboFillWidthAsyncImageView image;
        TextView txtPriceOld;
        QuantitySelectorView quantitySelectorView;
        /**
         * The holder itself is the owner of this registry, and getLifecycle returns it.
         */
        LifecycleRegistry lifecycleOwner = new LifecycleRegistry(this);
        int position;
        View content;
        View dimmer;
        /**
         * Written and read by the selector helpers through setQuantity and getQuantity. This
         * adapter's own binding code never assigns it directly.
         */
        Quantity quantity;
        View setButton;

        @Override
        public QuantitySelectorView getQuantitySelectorView() {
            return quantitySelectorView;
        }

        @Override
        public View getDimmer() {
            return dimmer;
        }

        @Override
        public Quantity getQuantity() {
            return quantity;
        }

        @Override
        public void setQuantity(Quantity q) {
            quantity = q;
        }

        @Override
        public int getPosition() {
            return position;
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycleOwner;
        }
    }

    public interface OnAmountListener {
        void onAmountOpen(int position);

        void onUnitChange(ProductListItem product, QuantityUnit quantityUnit);

        /**
         * Reached both from positive selector deltas and from the replace button in SKU mode.
         */
        void onIncreaseClick(ProductListItem product);

        void onDecreaseClick(ProductListItem product);
    }

    public interface SetButtonListener {
        void onSetButtonClicked(ProductListItem product);
    }
}
