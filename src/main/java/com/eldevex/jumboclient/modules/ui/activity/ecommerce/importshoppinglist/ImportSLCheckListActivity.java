/*
 * Lets the user review the generic items of a shopping list passed in the intent before the list
 * is imported. When generic items are present, onCreate builds a list of only those items and
 * shows it in a CheckListFragment. The fragment calls back onCheckListFinished, which rewrites the
 * intent's list with the checked items, or onTrackSkipCheckShoppingList, which only records
 * analytics. A list without generic items skips the check screen.
 */
package com.eldevex.jumboclient.modules.ui.activity.ecommerce.importshoppinglist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.application.tabnavigation.activity.AbstractActivity;
import com.eldevex.jumboclient.modules.ui.fragment.ecommerce.CheckListFragment;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.SLICustom;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListData;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ImportSLCheckListActivity extends AbstractActivity implements CheckListFragment.CheckListListener {

    private static final String EXTRA_SL = "extra_sl";
    private static final String EXTRA_ORDER_ID = "extra_order_id";
    private static final String FRAGMENT_TAG = "check_list_fragment";
    /**
     * Resolved through Koin on the first getValue(), which only happens when rebuilding the list
     * in onCheckListFinished throws.
     */
    private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory =  KoinJavaComponent.inject(BasketErrorInfoFactory.class);

    public static Intent getIntentToStartActivity(Context context, String orderId, ShoppingListImpl shoppingList) {
        Intent intent = new Intent(context, ImportSLCheckListActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_SL, shoppingList);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            //do nothing since the fragment handles state changes
            return;
        }
        // The generic item count alone picks the path: one or more builds the check screen, and
        // zero moves on at once.
        if (((ShoppingList)getIntent().getParcelableExtra(EXTRA_SL)).getGenericItemsList().size()>0) {
            setContentView(R.layout.check_list_activity);
            TypefaceTextView titleView = (TypefaceTextView) findViewById(R.id.toolbar_title);
            titleView.setText(getString(R.string.checkout_screenTitle_checkList));
            ShoppingListImpl parentList = getIntent().getParcelableExtra(EXTRA_SL);
            // Only the generic items, taken via getShoppingListCopy(), go into the list the
            // fragment edits.
            List<AbstractSLI> genericItems = parentList.getShoppingListCopy().getGenericItemsList();
            ShoppingListImpl sl = new ShoppingListImpl();
            sl.updateShoppingListData(new ShoppingListData(genericItems));
            // The flag is true when the parent also holds non-generic items: a parent of 5 items
            // with 2 generic gives 5 > 2, which is true.
            CheckListFragment checkListFragment = CheckListFragment.newInstance(sl, parentList.getTotalItemsCount() > sl.getTotalItemsCount()   );
            // commitAllowingStateLoss does not throw if the state was already saved, but the
            // transaction may then be lost.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, checkListFragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Dimension 7 tags this page view with the edit order type, while the skip event below
            // uses the new order type.
            getTracker().trackPage(getString(R.string.ecommerce_view_convertVagueTerms), new AnalyticsModule.Dimension(
                    7, getString(R.string.dimension_7_ordertype_edit)));
        } else {
            startImportShoppingListActivity((ShoppingListImpl)getIntent().getParcelableExtra(EXTRA_SL));
        }

    }


    @Override
    public void onCheckListFinished(ShoppingList sl) {
        final ShoppingListImpl parentShoppingList = (ShoppingListImpl)getIntent().getParcelableExtra(EXTRA_SL);
        try {
            // Generic terms are cleared first so the checked list's items replace them; items that
            // are still generic come back below as custom items with the same title and quantity.
            parentShoppingList.removeAllGenericTerms();
            for (AbstractSLI sli : sl.getShoppingListItems()) {
                if (sli.isGenericItem()) {
                    //add in (any item needs to be a custom so do this manually)
                    SLICustom c = new SLICustom(new SLICustom.Data(sli.getTitle(), null));
                    c.setQuantity(sli.getQuantity());
                    parentShoppingList.addIncreaseItem(c);
                } else {
                    parentShoppingList.addIncreaseItem(sli);
                }
            }
        } catch (ShoppingListException | BasketException e) {
            // A failure can leave the parent list partly rebuilt; the dialog's OK button closes
            // the activity, and the return stops the flow from moving on.
            JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(e), (dialog, which) -> finish())
                    .show(getSupportFragmentManager(), null);
            return;
        }

        startImportShoppingListActivity(parentShoppingList);
    }

    @Override
    public void onTrackSkipCheckShoppingList() {
        // The skip event is sent with no label and a value of 0.
        getTracker().trackEvent(new AnalyticsEvent(getString(R.string.ecommerce_category_ecommerce),
                getString(R.string.ecommerce_action_skipCheckShoppingList), null, 0L,
                new AnalyticsModule.Dimension(7,
                        getString(R.string.dimension_7_ordertype_new))));
    }

    private void startImportShoppingListActivity(ShoppingListImpl shoppingList) {
        finish();
        overridePendingTransition(0, 0);
    }
    
}
