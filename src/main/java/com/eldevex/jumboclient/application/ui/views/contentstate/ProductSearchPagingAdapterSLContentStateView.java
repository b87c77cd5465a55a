/*
 * Drives a ContentStateView and a paging adapter for a product search. In the empty state it shows
 * a quantity selector that adds the search term to the shopping basket as a custom item. Error,
 * busy and content calls choose between the adapter and the view by the adapter's row count. As a
 * ShoppingListListener it re-reads the term's basket quantity on every list change, which assumes
 * an empty state has already built the selector and the custom item. onDestroy releases the
 * current selector holder.
 */
package com.eldevex.jumboclient.application.ui.views.contentstate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.modules.ui.view.products.helper.AnimationHelper;
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.uicomponent.views.quantityselector.Quantity;
import com.obdalio.uicomponent.views.quantityselector.QuantityOption;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.QuantityType;
import com.obdalio.uicomponent.views.quantityselector.compat.QuantitySelectorHelperKt;
import com.obdalio.uicomponent.views.quantityselector.mixin.BasicQuantitySelectorViewHolder;

import kotlin.Lazy;
import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class ProductSearchPagingAdapterSLContentStateView implements ShoppingListListener {

    private final ContentStateView contentStateView;
    private final JumboContentStatePageListAdapter adapter;
    /**
     * Resolved lazily through Koin, so the basket is obtained on the first getValue call.
     */
    private Lazy<ShoppingBasket> shoppingBasket;
    /**
     * Replaced on each empty state; the previous holder is destroyed first.
     */
    private BasicQuantitySelectorViewHolder qsViewHolder;
    /**
     * The search term wrapped as a custom item; it is created in setVagueTermEmptyStateView and
     * read by the callbacks and updateAmountView.
     */
    private SLICustom customSLI;

    public ProductSearchPagingAdapterSLContentStateView(final ContentStateView contentStateView, final JumboContentStatePageListAdapter adapter) {
        this.shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
        this.contentStateView = contentStateView;
        this.adapter = adapter;
    }

    public void setEmptyState(final String emptyMessage, final String vagueTerm) {
        contentStateView.setState(ContentStateView.ContentState.EMPTY);
        TextView textView = contentStateView.findViewById(com.obdalio.legacy.ui.R.id.txt_empty_message);
        textView.setText(emptyMessage);
        setVagueTermEmptyStateView(vagueTerm);
    }

    public void setEmptyState(final String emptyMessage, final int drawableResourceId, final String vagueTerm) {
        contentStateView.setState(ContentStateView.ContentState.EMPTY);
        TextView textView = contentStateView.findViewById(com.obdalio.legacy.ui.R.id.txt_empty_message);
        textView.setText(emptyMessage);
        // Only positive resource ids are applied; 0 leaves the current image in place.
        if (drawableResourceId > 0) {
            ImageView imageView = contentStateView.findViewById(com.obdalio.legacy.ui.R.id.img_empty);
            imageView.setImageResource(drawableResourceId);
        }
        setVagueTermEmptyStateView(vagueTerm);
    }

    private void setVagueTermEmptyStateView(final String vagueTerm) {
        // Destroying the old holder keeps repeated empty states from leaving a second selector
        // active.
        if (qsViewHolder != null) {
            qsViewHolder.onDestroy();
        }
        qsViewHolder = new BasicQuantitySelectorViewHolder(
                (QuantitySelectorView) contentStateView.findViewById(com.obdalio.legacy.ui.R.id.qsv_main),
                contentStateView.findViewById(com.obdalio.legacy.ui.R.id.qs_dimmer),
                0);
        qsViewHolder.getQuantitySelectorView().setVisibility(View.GONE);
        qsViewHolder.getQuantitySelectorView().setEnabled(true);
        QuantitySelectorHelperKt.setupDimmer(qsViewHolder);
        customSLI = new SLICustom(new SLICustom.Data(vagueTerm, null));
        // A null result means the term is not in the basket yet, so the selector starts at 0.
        final ShoppingListItem sli = shoppingBasket.getValue().findVagueTerm(customSLI.getTitle());

        qsViewHolder.getQuantitySelectorView().setVisibility(View.VISIBLE);
        // The start quantity is the existing basket amount, or 0 when no item matches the term.
        QuantitySelectorHelperKt.initializeQuantitySelector(qsViewHolder, new QuantityOption(QuantityType.PIECES, 1, 1, 999), new Quantity(QuantityType.PIECES, sli != null ? sli.getQuantity().getAmount() : 0));

        TextView productTitleTextView = contentStateView.findViewById(com.obdalio.legacy.ui.R.id.txt_title);
        productTitleTextView.setText(customSLI.getTitle());

        // A positive delta shows the checkmark and adds the term. A negative delta removes the
        // term once the value reaches its minimum and hides the checkmark at 1 or below; for
        // example, if the minimum is 1, decrementing to 1 does both.
        QuantitySelectorHelperKt.setupDeltaAdapter(qsViewHolder, (value, isPositive) -> {
          if (isPositive) {
            contentStateView.findViewById(com.obdalio.legacy.ui.R.id.img_checkmark).setVisibility(View.VISIBLE);
            AnimationHelper.overshootCheckmark(contentStateView.findViewById(com.obdalio.legacy.ui.R.id.img_checkmark), -1, null);
            shoppingBasket.getValue().addVagueTerm(customSLI);
          } else {
            if (customSLI != null) {
                AnimationHelper.overshootCheckmark(contentStateView.findViewById(com.obdalio.legacy.ui.R.id.img_checkmark), -1, null);
            }
            // Failures while comparing or removing are printed and swallowed, so the callback
            // still returns normally.
            try {
                if (value <= customSLI.getQuantity().getMinimumAmount()) {
                    shoppingBasket.getValue().removeVagueTerm(customSLI);
                }

                if (value <= 1) {
                    contentStateView.findViewById(com.obdalio.legacy.ui.R.id.img_checkmark).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
          }
            // The Kotlin function type expects Unit as its result.
            return Unit.INSTANCE;
        });
    }

    private void updateAmountView() {
        // Requires customSLI and qsViewHolder from an earlier empty state, otherwise this
        // dereferences null.
        final ShoppingListItem sli = shoppingBasket.getValue().findVagueTerm(customSLI.getTitle());
        QuantitySelectorHelperKt.initializeQuantitySelector(qsViewHolder, new QuantityOption(QuantityType.PIECES, 1, 1, 999), new Quantity(QuantityType.PIECES, sli != null ? sli.getQuantity().getAmount() : 0));

        // The checkmark is hidden only when the term has left the basket; if the item is present
        // it is left as it was.
        if (sli == null) {
            contentStateView.findViewById(com.obdalio.legacy.ui.R.id.img_checkmark).setVisibility(View.GONE);
        }
    }

    public void setErrorState(CafException e) {
        // With rows on screen the error is shown in the list and redrawn; otherwise the whole view
        // switches to the error state.
        if (adapter.getCount() != 0) {
            adapter.setErrorState(e);
            adapter.notifyDataSetChanged();
        } else {
            contentStateView.setState(ContentStateView.ContentState.ERROR);
        }
    }

    public void setBusyState() {
        // Busy is shown only while no rows are loaded.
        if (adapter.getCount() == 0) {
            contentStateView.setState(ContentStateView.ContentState.BUSY);
        }
    }

    public void setContentState() {
        if (adapter.getCount() != 0) {
            adapter.setContentState();
        } else {
            contentStateView.setState(ContentStateView.ContentState.CONTENT);
        }
    }

    public void setContentListener(final JumboContentStateInterface.ContentStateListener contentStateListener) {
        // Only the adapter receives the listener; the ContentStateView is not given one here.
        adapter.setContentListener(contentStateListener);
    }

    @Override
    public void onShoppingListChanged() {
        updateAmountView();
    }

    public void onDestroy() {
        // The holder is null until the first empty state.
        if (qsViewHolder != null) {
            qsViewHolder.onDestroy();
        }
    }
}
