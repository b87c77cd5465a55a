/*
 * Lets the user replace vague shopping terms, passed in under the "vagueTermsList" extra, with
 * concrete products. Tapping a row asks that item's view provider for an intent, starts it for a
 * result and remembers the row. A returned product is swapped into the basket for that term and
 * the row is removed. When no terms remain, the empty-state layout is shown. Each exit handler
 * goes through setResult(boolean), so the caller gets SPECIFY_PRODUCTS_ACTIVITY_RESULT with either
 * a shopping-list flag or the terms still left.
 */
package com.eldevex.jumboclient.modules.ui.activity.voice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.application.ui.component.swipelistview.BaseSwipeListViewListener;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.ListItemAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.OnRowAction;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListView;
import com.obdalio.basketlegacy.classwiring.shoppinglist.SlClassWiring;
import com.obdalio.basketlegacy.domain.data.products.SLIProduct;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListItemViewProvider;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.ShoppingBasket;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;

import java.util.ArrayList;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * VoiceSpecifyProducts
 */
public class VoiceSpecifyProductsActivity extends AbstractActivity implements OnRowAction {

    private static final int VOICE_CONVERT_ITEM_REQUEST_CODE = 108;

    /**
     * Holds the terms still to be resolved. In this class rows leave it only in onActivityResult,
     * and the exits hand it back as the remaining terms.
     */
    private ArrayList<AbstractSLI> vagueTerms;
    private ListItemAdapter vagueTermListAdapter;
    /**
     * Row index saved when a product picker is started. It is read back when the result arrives,
     * because the result intent carries only the product.
     */
    private int positionToReplace;
    private LinearLayout contentState;
    private ConstraintLayout emptyState;
    /**
     * Koin resolves these on the first getValue call, not when the activity is created.
     */
    private final Lazy<ShoppingBasket> shoppingBasket = KoinJavaComponent.inject(ShoppingBasket.class);
    private final Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);

    public static Intent getIntentToStartActivity(final Context pContext) {
        Intent toStart = new Intent(pContext, VoiceSpecifyProductsActivity.class);
        return toStart;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_specify_products);
        vagueTerms = getIntent().getParcelableArrayListExtra("vagueTermsList");
        contentState = findViewById(R.id.content_state);
        emptyState = findViewById(R.id.empty_state);
        ShoppingListView listView = findViewById(R.id.vague_terms_list_view);
        // The click handler and onActivityResult index vagueTerms directly, so list positions are
        // taken to match indexes in this list.
        vagueTermListAdapter = new ListItemAdapter(this, new ShoppingListImpl(new ShoppingListData(vagueTerms)), true);
        vagueTermListAdapter.setOnRowAction(this);
        listView.setAdapter(vagueTermListAdapter);
        listView.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onClickFrontView(int position) {
                // The provider is chosen by the tapped term's type. The casts that follow need
                // every tapped row to be a ShoppingListItem.
                ShoppingListItemViewProvider provider = SlClassWiring.getShoppingListManager().getViewProviders().getShoppingListItemViewProvider(vagueTerms.get(position).getType());
                onActionStarted(provider.onItemClicked(VoiceSpecifyProductsActivity.this, (ShoppingListItem) vagueTerms.get(position), position), position, (ShoppingListItem) vagueTerms.get(position));

            }

            // The swipe callbacks below are empty, so swipes never change the list here.
            @Override
            public void onClosed(int position, boolean fromRight) {
            }

            @Override
            public void onDismiss(int[] reverseSortedPositions) {
            }

            @Override
            public void onListChanged() {
            }

            @Override
            public void onMove(int position, float x) {
            }

            @Override
            public void onOpened(int position, boolean toRight) {
            }

            @Override
            public void onStartClose(int position, boolean right) {
            }

            @Override
            public void onStartOpen(int position, int action, boolean right) {
            }
        });
    }

    /**
     * Both handlers finish through setResult(boolean), and only the flag differs.
     */
    public void goToShoppingList(View view) {
        setResult(true);
    }

    public void closeThisActivity(View view) {
        setResult(false);
    }

    @Override
    public void onActionStarted(Intent intent, int position, ShoppingListItem shoppingListItem) {
        // A null intent starts nothing, and positionToReplace keeps its previous value.
        if (intent != null) {
            startActivityForResult(intent, VOICE_CONVERT_ITEM_REQUEST_CODE);
            // The result arrives later in onActivityResult, so storing the index after the start
            // call still comes before its use.
            positionToReplace = position;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == VOICE_CONVERT_ITEM_REQUEST_CODE && resultCode == RESULT_OK && data.getExtras() != null) {
            // Guards a stale index. For example, with two terms left a saved position of 2 returns
            // without touching the basket or the list.
            if (positionToReplace >= vagueTerms.size()) return;
            SLIProduct product = data.getParcelableExtra("product_sl_item");
            // The basket is updated before the local list. If either call throws, the list, toast
            // and adapter stay as they were and the error is shown. A failing addIncreaseItem comes
            // after the vague term has already left the basket.
            try {
                shoppingBasket.getValue().removeVagueTerm(vagueTerms.get(positionToReplace));
                shoppingBasket.getValue().addIncreaseItem(product);
                // Removing shifts later rows up. With terms [a, b, c] and position 1 replaced, the
                // list becomes [a, c] and c now sits at index 1.
                vagueTerms.remove(positionToReplace);
                showToastMessage();
                vagueTermListAdapter.notifyDataSetChanged();
            } catch (ShoppingListException | BasketException e) {
                e.printStackTrace();
                JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(e), (dialog, which) -> dialog.dismiss())
                        .show(getSupportFragmentManager(), null);
            }
            // This check sits outside the try, so after a failure the list is unchanged and the
            // empty state appears only if the list was already empty.
            if (vagueTerms.isEmpty()) {
                contentState.setVisibility(View.GONE);
                emptyState.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * These row callbacks are no-ops, so only a front-view tap can start a replacement.
     */
    @Override
    public void onUnitChange(AbstractSLI pItem) {
        // disabled

    }

    @Override
    public void onContentClicked(Intent pIntent, int pPosition, ShoppingListItem pShoppingListItem) {
        // disabled

    }

    @Override
    public void onDecreaseItemClicked(int position, AbstractSLI pShoppingListItem) {
        // disabled

    }

    @Override
    public void onItemDeleted(int position, AbstractSLI pShoppingListItem) {
        // disabled

    }

    @Override
    public void onIncreaseItemClicked(AbstractSLI pShoppingListItem) {
        // disabled

    }

    @Override
    public void onBackPressed() {
        // SPECIFY_PRODUCTS_ACTIVITY_RESULT is set before the default back handling, so the caller
        // gets the remaining terms instead of RESULT_CANCELED.
        setResult(false);
        super.onBackPressed();
    }

    /**
     * Every exit reports SPECIFY_PRODUCTS_ACTIVITY_RESULT and finishes. The extras tell the exits
     * apart: either "goToShoppingList" set to true, or the remaining terms under "vagueTermsList".
     */
    private void setResult(boolean goToShoppingList) {
        Intent intent = new Intent();
        if (goToShoppingList) {
            intent.putExtra("goToShoppingList", true);
        } else {
            intent.putParcelableArrayListExtra("vagueTermsList", vagueTerms);
        }
        setResult(VoiceMainActivity.SPECIFY_PRODUCTS_ACTIVITY_RESULT, intent);
        finish();
    }

    private void showToastMessage() {
        // A custom success layout replaces the default toast text, and the toast is centred on
        // screen for a short duration.
        View view = getLayoutInflater().inflate(R.layout.caf_toast_success, null);
        TextView textView = view.findViewById(R.id.txt_toast);
        textView.setText(R.string.voice_specify_product_changed);
        Toast toast = new Toast(VoiceSpecifyProductsActivity.this);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }
}
