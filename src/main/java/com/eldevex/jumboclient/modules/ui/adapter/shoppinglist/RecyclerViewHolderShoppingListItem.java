/*
 * Binds one shopping list item into a RecyclerView row. The constructor wires the row's subviews
 * into a ViewHolderShoppingList once, with content inflated from the provider's list layout.
 * bindItems then fills the content, edit view, quantity selector and product image for each item,
 * and routes action, content click, increase and decrease events to OnRowAction. The product image
 * comes from the item with the same id in the shopping basket's list copy, and is hidden while the
 * order is being updated. Callback positions come from the root holder's adapter position at event
 * time; only the provider calls get the bind-time position.
 */
package com.eldevex.jumboclient.modules.ui.adapter.shoppinglist;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import androidx.lifecycle.Lifecycle;

import com.eldevex.jumboclient.modules.ui.view.shoppinglist.EditView;
import com.obdalio.base.data.ImageInfoListExtensionsKt;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.recipes.SLIIngredient;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantityOption;
import com.obdalio.uicomponent.views.quantityselector.QuantityType;
import com.obdalio.uicomponent.views.quantityselector.compat.QuantitySelectorHelperKt;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RecyclerViewHolderShoppingListItem extends RecyclerViewHolderShoppingList {

    /**
     * One holder object for this row's lifetime, rebound on each bindItems and exposed through
     * getViewHolder.
     */
    private final ViewHolderShoppingList viewHolderShoppingList = new ViewHolderShoppingList();
    private final ShoppingListItemViewProvider provider;
    private final OnRowAction onRowAction;
    /**
     * This flag and isUpdatingOrder are fixed at construction, so every bind of this row behaves
     * the same way.
     */
    private final boolean chevronEnabled;
    private final boolean isUpdatingOrder;
    /**
     * Resolved through Koin on the first getValue() call, which happens in bindItems and
     * mapItemWithPosition.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    public RecyclerViewHolderShoppingListItem(View itemView,
                                              ShoppingListItemViewProvider provider,
                                              OnRowAction onRowAction, boolean chevronEnabled, boolean isUpdatingOrder) {
        super(itemView);

        this.provider = provider;
        this.onRowAction = onRowAction;
        this.chevronEnabled = chevronEnabled;
        this.isUpdatingOrder = isUpdatingOrder;

        final ViewStub contentContainer = itemView.findViewById(R.id.sl_content_container);
        // The stub's layout must be set before inflate() below. The provider is fixed per holder,
        // so unlike ListItemAdapter the content is never swapped.
        contentContainer.setLayoutResource(provider.getLayoutResource(ShoppingListItemViewProvider.SlMode.LIST));

        viewHolderShoppingList.quantitySelectorView = itemView.findViewById(R.id.qsv_main);

        viewHolderShoppingList.quantitySelectorView.setAnimateParent(false);

        viewHolderShoppingList.editView = itemView.findViewById(R.id.edit_wrapper);
        viewHolderShoppingList.slRowView = itemView.findViewById(R.id.sl_row_wrapper);
        viewHolderShoppingList.btnDelete = itemView.findViewById(R.id.sl_row_back);
        viewHolderShoppingList.productImage = itemView.findViewById(R.id.product_image);
        viewHolderShoppingList.content = contentContainer.inflate();
        viewHolderShoppingList.dimmer = itemView.findViewById(R.id.qs_dimmer);

        // Marked STARTED once; bindItems never changes the lifecycle state.
        viewHolderShoppingList.lifecycleRegistry.markState(Lifecycle.State.STARTED);

        // Unlike ListItemAdapter, this holder is not given a shared auto-close registry.
        QuantitySelectorHelperKt.setupDimmer(viewHolderShoppingList);
    }

    @Override
    public void bindItems(Context context, int position, AbstractSLI item) {
        // set references
        viewHolderShoppingList.slRowView.setTextView(viewHolderShoppingList.content);

        // Set content
        provider.setContent(context, viewHolderShoppingList.content, item, ShoppingListItemViewProvider.SlMode.LIST);

        // When false, the edit view keeps the visibility it got from the layout.
        if (chevronEnabled) {
            // Get chevron
            int chevron = provider.getChevron(item);
            // Set content
            viewHolderShoppingList.editView.setValues(chevron, item.getQuantity().getQuantityAsSteps());
            viewHolderShoppingList.editView.setVisibility(View.VISIBLE);
        }

        // create listeners for editview. delegate events to onRowAction
        EditView.OnEditItemClickListener listener = type -> {
            switch (type) {
                case ACTION:
                    if (onRowAction != null) {
                        // The provider gets the bind-time position, while OnRowAction gets the
                        // adapter position at click time; RecyclerView returns NO_POSITION (-1)
                        // there when the row is not laid out.
                        onRowAction.onActionStarted(
                                provider.onItemActionClicked(context, item, position),
                                getRootViewHolder().getAdapterPosition(),
                                item);
                    }
                    break;
            }
        };
        viewHolderShoppingList.editView.setItemClickListener(listener);

        // Resets the selector state for the new position before the position is stored and the
        // selector is initialised.
        QuantitySelectorHelperKt.recycleView(viewHolderShoppingList, position);

        // Stored before initializeQuantitySelector so helpers calling getPosition see this bind's
        // position.
        viewHolderShoppingList.position = position;
        QuantitySelectorHelperKt.initializeQuantitySelector(
                viewHolderShoppingList,
                provider.getUnit(item),
                new Quantity(QuantityType.forType(item.getQuantity().getUnit()), item.getQuantity().getAmount()),
                qsUnit -> new QuantityOption(
                        QuantityType.forType(qsUnit.getUnit()),
                        qsUnit.getAmountStep(),
                        qsUnit.getMinimumAmount(),
                        qsUnit.getMaximumAmount()));

        // While the order is being updated, the basket lookup and image loading are skipped
        // entirely.
        if(!isUpdatingOrder) {
            final ShoppingList shoppingListCopy = shoppingBasket.getValue().getShoppingListCopy();
            // The item is located in the basket copy through mapItemWithPosition, not by this
            // row's position. The bound item itself is used when no copy item has its id.
            final int mappedIndex = mapItemWithPosition(item);
            // Example: copy items with ids [a, b, c] and an item with id b give index 1, so the
            // copy's second item is used; an id not in the copy gives -1, and the bound item is
            // used instead.
            final AbstractSLI sliProduct = mappedIndex >= 0 ? shoppingListCopy.getShoppingListData().getAllItems().get(mappedIndex) : item;
            // Generic items always get the fixed icon instead of a URL image.
            if (sliProduct.isGenericItem()) {
                viewHolderShoppingList.productImage.setImageResource(R.drawable.core_icon_vague_term_sl);
            } else {
                // Clears any drawable left from an earlier bind of this recycled row before a URL
                // image is requested.
                viewHolderShoppingList.productImage.setImageResource(0);
                // Only SLIProduct and SLIIngredient rows get a URL image. Other non-generic types
                // leave productImage cleared.
                if (sliProduct instanceof SLIProduct) {
                    SLIProduct test = (SLIProduct) sliProduct;
                    try {
                        // Requests an image at least 180 high from the primary image; any
                        // exception along the chain leaves the image cleared.
                        viewHolderShoppingList.productImage
                                .setImageUrl(ImageInfoListExtensionsKt.getImageWithMinimumHeight(test.getData().getImageInfo().getPrimaryImage(), 180).getUrl());
                    } catch (Exception ex) {
                        // image stays unset when no usable image is available
                    }
                } else if (sliProduct instanceof SLIIngredient) {
                    SLIIngredient test = (SLIIngredient) sliProduct;
                    try {
                        // Ingredients use the image of their linked product.
                        viewHolderShoppingList.productImage
                                .setImageUrl(ImageInfoListExtensionsKt.getImageWithMinimumHeight(test.getData().getProduct().getImageInfo().getPrimaryImage(), 180).getUrl());
                    } catch (Exception ex) {
                        // image stays unset when no usable image is available
                    }
                }
            }
        }else{
            // Nothing in bindItems makes the image visible again, but the flag is fixed per
            // holder, so this row never shows it.
            viewHolderShoppingList.productImage.setVisibility(View.GONE);
        }

        // Both branches return Unit whether or not a listener is set; an increase passes only the
        // item, and a decrease also passes the click-time adapter position.
        QuantitySelectorHelperKt.setupDeltaAdapter(
                viewHolderShoppingList,
                (value, isPositive) -> {
            if (isPositive) {
                    if (onRowAction != null) {
                        onRowAction.onIncreaseItemClicked(item);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            else {
                    if (onRowAction != null) {
                        onRowAction.onDecreaseItemClicked(getRootViewHolder().getAdapterPosition(), item);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        });

        // A click on the whole row goes to onContentClicked; listeners that keep the interface
        // default ignore it, and the provider's intent is built only when a listener is set.
        viewHolderShoppingList.slRowView.setOnClickListener((view) -> {
            if (onRowAction != null) {
                onRowAction.onContentClicked(
                        provider.onItemClicked(context, item, position),
                        getRootViewHolder().getAdapterPosition(),
                        item
                );
            }
        });

        // reset animation state
        viewHolderShoppingList.slRowView.setNoAnimationState();
    }

    /**
     * Returns the index of the first basket item with item's id, or -1 if none has it.
     */
    private int mapItemWithPosition(AbstractSLI item){
        int i = -1;
        final List<AbstractSLI> shoppingListDataItems = shoppingBasket.getValue().getShoppingListCopy().getShoppingListData().getAllItems();
        // The list is re-read from the basket on each call, and the first match wins, so with
        // duplicate ids the lowest index is returned.
        for (int j = 0; j < shoppingListDataItems.size(); j++) {
            if(shoppingListDataItems.get(j).getId().equals(item.getId())) {
                return j;
            }
        }
        return i;
    }

    /**
     * Returns the same instance for this row's lifetime, filled as of the last bind.
     */
    public ViewHolderShoppingList getViewHolder() {
        return viewHolderShoppingList;
    }

    @Override
    public boolean isActivated() {
        // Item rows always report themselves as activated.
        return true;
    }
}
