/*
 * Backs a ListView with the items of a ShoppingList and builds each row through a view provider
 * chosen by item type. getView either inflates a new row and stores a ViewHolderShoppingList as
 * its tag, or reuses the tagged holder and swaps the inner content view when the item type has
 * changed. Row events (action, delete, quantity up or down) go to the OnRowAction set through
 * setOnRowAction, and are dropped while none is set. The replace-via-voice flag picks a different
 * row layout and hides the quantity selector, and every row shares one registry for the selector's
 * auto-close.
 */
package com.eldevex.jumboclient.modules.ui.adapter.shoppinglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;

import androidx.lifecycle.Lifecycle;

import com.eldevex.jumboclient.modules.ui.view.shoppinglist.EditView;
import com.obdalio.basketlegacy.classwiring.shoppinglist.SlClassWiring;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItemType;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;
import com.obdalio.basketlegacy.ui.provider.ShoppingListItemViewProviderList;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantityOption;
import com.obdalio.uicomponent.views.quantityselector.QuantityType;
import com.obdalio.uicomponent.views.quantityselector.compat.QuantitySelectorHelperKt;
import com.obdalio.uicomponent.views.quantityselector.mixin.QuantitySelectorViewHolder;

import java.util.HashSet;
import java.util.Set;

public class ListItemAdapter extends BaseAdapter {
    private final Context context;
    private final ShoppingList shoppingList;
    private final ShoppingListItemViewProviderList sliViewProviders;
    private OnRowAction onRowAction;
    /**
     * Shared by every row this adapter inflates through setupAutoClose, and kept for the adapter's
     * whole lifetime.
     */
    private final Set<QuantitySelectorViewHolder> qsRegistry = new HashSet<>();
    /**
     * When false, getView neither fills the edit view nor makes it visible.
     */
    private boolean chevronEnabled = true;
    /**
     * Set only by the three-argument constructor; it picks the row layout and hides each row's
     * quantity selector.
     */
    private boolean isReplacingViaVoice = false;

    public ListItemAdapter(final Context context, final ShoppingList list) {
        this.shoppingList = list;
        // The provider list is fetched once here and reused for every row.
        sliViewProviders = SlClassWiring.getShoppingListManager().getViewProviders();
        this.context = context;
    }

    public ListItemAdapter(final Context context, final ShoppingList list, final boolean isReplacingViaVoice) {
        this(context, list);
        this.isReplacingViaVoice = isReplacingViaVoice;
    }

    @Override
    public int getCount() {
        // The count and items are read from the shopping list on each call; the adapter keeps no
        // copy of them.
        return shoppingList.getShoppingListItems().size();
    }

    @Override
    public AbstractSLI getItem(int position) {
        return shoppingList.getShoppingListItems().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; hasStableIds is not overridden, so it keeps BaseAdapter's false.
        return 0;
    }

    /**
     * The voice-replacement layout is used for the whole list, since the flag is fixed per
     * adapter.
     */
    public int getLayoutResourceId(){
        if(isReplacingViaVoice){
            return R.layout.replace_vague_term_row;
        }else{
            return R.layout.sl_row;
        }
    }

    @Override
    public View getView(final int position, final View v, final ViewGroup parent) {
        // Get the data item for this position
        final AbstractSLI item = getItem(position);

        // The provider decides this row's content layout, content, chevron, unit and action
        // intent.
        final ShoppingListItemViewProvider shoppingListItemViewProvider = sliViewProviders.getShoppingListItemViewProvider(item.getType());
        ViewHolderShoppingList vhs;
        // Check if an existing view is being reused, otherwise inflate the view
        View view = v;
        // A recycled view without a tag is handled like a missing view, so a holder always exists
        // past this branch.
        if (view == null || view.getTag() == null) {
            // get layout
            view = LayoutInflater.from(context).inflate(getLayoutResourceId(), parent, false);
            // get viewstub
            final ViewStub contentContainer = view.findViewById(R.id.sl_content_container);
            // set viewstub layout
            contentContainer.setLayoutResource(shoppingListItemViewProvider.getLayoutResource(ShoppingListItemViewProvider.SlMode.LIST));
            vhs = new ViewHolderShoppingList();
            // set references
            vhs.quantitySelectorView = view.findViewById(R.id.qsv_main);
            vhs.editView = view.findViewById(R.id.edit_wrapper);
            vhs.slRowView = view.findViewById(R.id.sl_row_wrapper);
            vhs.btnDelete = view.findViewById(R.id.sl_row_back);
            final ViewGroup container = view.findViewById(R.id.row_container);
            // Recorded before inflate(); the inflated view takes the stub's slot, so the recycle
            // branch can remove and re-add content at this same index.
            vhs.contentIndex = container.indexOfChild(contentContainer);
            vhs.content = contentContainer.inflate();
            // The tag stores the item type id; on reuse it is compared with getItemViewType to
            // decide whether the content must be swapped.
            vhs.content.setTag(item.getItemTypeId());
            vhs.dimmer = view.findViewById(R.id.qs_dimmer);
            // Marked STARTED once at creation; nothing in this adapter moves the state later.
            vhs.lifecycleRegistry.markState(Lifecycle.State.STARTED);
            QuantitySelectorHelperKt.setupDimmer(vhs);
            QuantitySelectorHelperKt.setupAutoClose(vhs, qsRegistry);
            view.setTag(vhs);
        } else {
            vhs = (ViewHolderShoppingList) view.getTag();
            // The recycled holder is reset for its new position before any of its views are
            // rebound.
            QuantitySelectorHelperKt.recycleView(vhs, position);
            // set correct layout
            boolean changed = !vhs.content.getTag().equals(getItemViewType(position));
            if (changed) {
                final ViewGroup container = view.findViewById(R.id.row_container);
                // Taken before removal so the new content keeps the old content's layout params.
                final ViewGroup.LayoutParams layoutParams = vhs.content.getLayoutParams();
                container.removeViewAt(vhs.contentIndex);
                // Inflated without a parent, then added at the saved index with those params and
                // tagged with the new type.
                vhs.content = View.inflate(context, shoppingListItemViewProvider.getLayoutResource(ShoppingListItemViewProvider.SlMode.LIST), null);
                vhs.content.setTag(item.getItemTypeId());
                container.addView(vhs.content, vhs.contentIndex, layoutParams);
            }
        }
        // getPosition returns this value to the quantity selector helpers, so it must match the
        // row being bound.
        vhs.position = position;

        // set references
        vhs.slRowView.setTextView(vhs.content);

        // Set content
        shoppingListItemViewProvider.setContent(context, vhs.content, item, ShoppingListItemViewProvider.SlMode.LIST);

        // The flag is adapter-wide, so when it is false no row here makes the edit view visible
        // and its state comes from the layout.
        if (chevronEnabled) {
            // Get chevron
            int chevron = shoppingListItemViewProvider.getChevron(item);
            // Set content
            vhs.editView.setValues(chevron, item.getQuantity().getQuantityAsSteps());
            vhs.editView.setVisibility(View.VISIBLE);
        }

        // create listeners for editview. delegate events to onRowAction
        EditView.OnEditItemClickListener listener = type -> {
            switch (type) {
                case ACTION:
                    if (onRowAction != null) {
                        // The provider builds the Intent, which is passed on with the position and
                        // item captured at bind time.
                        onRowAction.onActionStarted(shoppingListItemViewProvider.onItemActionClicked(context, item, position), position, item);
                    }
                    break;
            }
        };
        vhs.editView.setItemClickListener(listener);

        // Also replaced on every bind, so the delete button reports the item currently shown in
        // the row.
        vhs.btnDelete.setOnClickListener(deleteButton -> {
            if (onRowAction != null) {
                onRowAction.onItemDeleted(position, item);
            }
        });

        // Quantity selector
        QuantitySelectorHelperKt.initializeQuantitySelector(
                vhs,
                shoppingListItemViewProvider.getUnit(item),
                new Quantity(QuantityType.forType(item.getQuantity().getUnit()), item.getQuantity().getAmount()),
                qsUnit -> new QuantityOption(
                        QuantityType.forType(qsUnit.getUnit()),
                        qsUnit.getAmountStep(),
                        qsUnit.getMinimumAmount(),
                        qsUnit.getMaximumAmount()));

        // Shown on every bind, then hidden again at the end when replacing via voice, so the later
        // call wins.
        vhs.quantitySelectorView.setVisibility(View.VISIBLE);
        // The Kotlin function type requires Unit.INSTANCE as the return value. A raised amount counts
        // as an increase, a lowered one as a decrease.
        QuantitySelectorHelperKt.setupDeltaAdapter(vhs,
                (value, isPositive) -> {
                    if (onRowAction != null) {
                        // An increase reports only the item; a decrease also passes the bind-time
                        // position.
                        if (isPositive) {
                            onRowAction.onIncreaseItemClicked(item);
                        } else {
                            onRowAction.onDecreaseItemClicked(position, item);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                });

        // reset animation state
        vhs.slRowView.setNoAnimationState();
        // Done after the selector is initialised, so the selector is still set up even though it
        // is not shown.
        if(isReplacingViaVoice){
            vhs.quantitySelectorView.setVisibility(View.GONE);
        }
        // Return the completed view to render on screen
        return view;
    }

    @Override
    public int getItemViewType(final int position) {
        AbstractSLI item = getItem(position);
        return item.getItemTypeId();
    }

    @Override
    public int getViewTypeCount() {
        return ShoppingListItemType.values().length;
    }

    /**
     * Read only inside getView, so a change shows only on rows bound after it.
     */
    public void setChevronEnabled(final boolean chevronEnabled) {
        this.chevronEnabled = chevronEnabled;
    }

    public void setOnRowAction(final OnRowAction onRowAction) {
        this.onRowAction = onRowAction;
    }
}
