/*
 * Shows one row for a vague term, a free-text shopping-list entry, with a quantity selector and a
 * checkmark for whether the basket already holds it. The row's item is built from the title passed
 * in, and its quantity is read from the ShoppingBasket by looking up that title. Quantity-selector
 * behaviour (dimmer, auto-close, recycling, delta handling) comes from the helper functions, which
 * work on the ViewHolder. Plus and minus taps are not applied to the basket here; they go to the
 * OnAmountListenerVagueTerm set through setAmountClickListener.
 */
package com.eldevex.jumboclient.modules.ui.adapter.products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantityOption;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.QuantityType;
import com.obdalio.uicomponent.views.quantityselector.compat.QuantitySelectorHelperKt;
import com.obdalio.uicomponent.views.quantityselector.mixin.QuantitySelectorViewHolder;

import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class VagueTermListAdapter extends BaseAdapter {

    private final int rowResId;
    private final Context context;
    private final String vagueTermTitle;
    /**
     * Shared by every holder this adapter creates; setupAutoClose gets it so the selectors in this
     * list can coordinate with each other.
     */
    private final Set<QuantitySelectorViewHolder> qsRegistry = new HashSet<>();
    /**
     * Koin resolves the basket lazily, on the first getValue call in getView.
     */
    private Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);

    public interface OnAmountListenerVagueTerm {
        void onDecreaseClickVagueItem(AbstractSLI vagueItem);
        void onIncreaseClickVagueItem(AbstractSLI vagueItem);
        /**
         * Part of the listener contract, though nothing in this adapter calls it.
         */
        void onAmountOpenVagueItem(int position);
    }

    private OnAmountListenerVagueTerm amountListener;

    public VagueTermListAdapter(final Context context, final int rowResId, final String vagueTermTitle) {
        this.context = context;
        this.rowResId = rowResId;
        this.vagueTermTitle = vagueTermTitle;
    }

    public void setAmountClickListener(final OnAmountListenerVagueTerm listener) {
        this.amountListener = listener;
    }

    /**
     * Caches the row's views and carries the state the quantity-selector helpers expect through
     * the QuantitySelectorViewHolder interface.
     */
    private static class ViewHolder implements QuantitySelectorViewHolder {
        TextView txtTitle;
        ImageView checkmark;
        QuantitySelectorView quantitySelectorView;
        View content;
        View dimmer;
        Quantity quantity;
        /**
         * Gives the holder its own lifecycle, separate from any screen lifecycle, for the helper
         * code that observes it.
         */
        LifecycleRegistry lifecycleOwner = new LifecycleRegistry(this);
        /**
         * Updated on each bind, so getPosition reports the row the holder currently shows.
         */
        int position;

        @Override
        public QuantitySelectorView getQuantitySelectorView() {
            return this.quantitySelectorView;
        }

        @Override
        public View getDimmer() {
            return this.dimmer;
        }

        @Override
        public Quantity getQuantity() {
            return quantity;
        }

        @Override
        public void setQuantity(Quantity quantity) {
            this.quantity = quantity;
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

    @Override
    public int getCount() {
        // Only one row exists: the vague term given to the constructor.
        return 1;
    }

    @Override
    public AbstractSLI getItem(final int position) {
        // A new SLICustom is built from the title on every call, so two calls never return the
        // same instance.
        return new SLICustom(new SLICustom.Data(vagueTermTitle, null));
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // Views without a holder tag are treated like missing ones and inflated fresh, so the cast
        // in the else branch only sees tagged views.
        if (convertView == null || convertView.getTag() == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(rowResId, null);
            holder = new ViewHolder();
            holder.txtTitle = convertView.findViewById(R.id.txt_title);
            holder.checkmark = convertView.findViewById(R.id.img_checkmark);
            holder.quantitySelectorView = convertView.findViewById(R.id.qsv_main);
            holder.content = convertView.findViewById(R.id.content_row);
            holder.dimmer = convertView.findViewById(R.id.qs_dimmer);

            // Marked STARTED before the helpers are wired up, so they run against an active
            // lifecycle.
            holder.lifecycleOwner.markState(Lifecycle.State.STARTED);
            QuantitySelectorHelperKt.setupDimmer(holder);
            QuantitySelectorHelperKt.setupAutoClose(holder, qsRegistry);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            // A reused holder is handed to recycleView with its new position before position and
            // content are reassigned.
            QuantitySelectorHelperKt.recycleView(holder, position);
        }
        holder.position = position;
        holder.quantitySelectorView.setEnabled(true);

        AbstractSLI abstractSli = getItem(position);
        holder.txtTitle.setText(abstractSli.getTitle());

        // A null title skips the basket lookup. The item is then treated as absent: quantity zero
        // and no checkmark.
        ShoppingListItem sli = (abstractSli.getTitle() != null) ? shoppingBasket.getValue().findVagueTerm(abstractSli.getTitle()) : null;

        showAmount(abstractSli, sli, holder);

        holder.checkmark.setVisibility(sli == null ? View.GONE : View.VISIBLE);
        return convertView;
    }

    private void showAmount(AbstractSLI abstractSli, ShoppingListItem item, ViewHolder holder) {
        holder.quantitySelectorView.setVisibility(View.VISIBLE);
        Quantity itemQuantity;
        if (item != null) {
            // Whatever unit the basket item has, its amount is shown as pieces.
            itemQuantity = new Quantity(QuantityType.PIECES, item.getQuantity().getAmount());
        } else {
            itemQuantity = new Quantity(QuantityType.PIECES, 0);
            // With nothing in the basket, the selector's view model is also reset, so a recycled
            // row does not keep the old state.
            holder.quantitySelectorView.getViewModel().resetState();
        }
        // The lambda supplies the option for whatever quantity type the selector asks about; here
        // it is called with pieces.
        QuantitySelectorHelperKt.initializeQuantitySelector(holder, QuantityType.PIECES, itemQuantity, type -> new QuantityOption(type, 1, 1, 999));
        QuantitySelectorHelperKt.setupDeltaAdapter(
                holder, (value, isPositive) -> {
            // Increase sends the freshly built title item, while decrease sends the item found in
            // the basket. Both branches return Unit.INSTANCE to satisfy the Kotlin function type.
            if (isPositive) {
                    if (amountListener != null) {
                        amountListener.onIncreaseClickVagueItem(abstractSli);
                    }
                    return Unit.INSTANCE;
                }
            else {
                    if (amountListener != null) {
                        amountListener.onDecreaseClickVagueItem((AbstractSLI) item);
                    }
                    return Unit.INSTANCE;
                }
        }
        );
    }
}
