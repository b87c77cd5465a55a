/*
 * Lets the user review a shopping list before moving on. Rows can be swiped away or have their
 * amount raised, lowered or changed in unit, and a generic row can be opened in another activity
 * that returns a concrete product, which replaces it with an out-and-in animation. The fragment
 * observes the ShoppingListImpl it gets from its arguments or saved state, so every edit it makes
 * comes back through onShoppingListChanged, which refreshes the adapter and the done button. Views
 * are found in onViewCreated, the list is loaded and wired in onActivityCreated, and the done
 * button hands the final list to the host CheckListListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.swipelistview.BaseSwipeListViewListener;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.ListItemAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.OnRowAction;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListView;
import com.obdalio.basketlegacy.classwiring.shoppinglist.SlClassWiring;
import com.obdalio.basketlegacy.domain.data.shoppinglist.AbstractSLI;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingList;
import com.obdalio.basketlegacy.domain.data.shoppinglist.ShoppingListItem;
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException;
import com.obdalio.basketlegacy.manager.ShoppingListListener;
import com.obdalio.basketlegacy.manager.impl.ShoppingListImpl;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.basket.BasketException;
import com.obdalio.services.basket.errors.BasketErrorInfoFactory;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class CheckListFragment extends BaseAnalyticsFragment implements OnRowAction, ShoppingListListener {

    /**
     * Request code for the item-conversion activity; onActivityResult acts only on results
     * carrying this code.
     */
    private static final int CONVERT_ITEM_REQUEST_CODE = 108;

    private static final String KEY_POSITION_TO_REPLACE = "key_position_replace";

    private static final String KEY_SHOPPING_LIST = "key_shopping_list";

    private static final String KEY_ALLOW_SKIP = "key_allow_skip";

    private ShoppingListView list;

    private View listHeader;

    private ListItemAdapter adapter;

    /**
     * Index of the row being converted, stored when the conversion activity starts and kept across
     * recreation through onSaveInstanceState.
     */
    private int positionToReplace;

    private TypefaceButton doneButton;

    private ShoppingListImpl shoppingList = null;

    /**
     * True from the start of a conversion until its animation ends or is cancelled; while it is
     * set, onShoppingListChanged does not refresh the adapter.
     */
    private boolean isAnimating = false;

    /**
     * Set by every edit path; if it is still false when done is pressed, the skip is also tracked.
     */
    private boolean isShoppingListChanged = false;

    private CheckListListener checkListListener;

    private boolean allowSkip;

    /**
     * Resolved through Koin on the first getValue call, in showShoppingListErrorDialog.
     */
    private Lazy<BasketErrorInfoFactory> basketErrorInfoFactory = KoinJavaComponent.inject(BasketErrorInfoFactory.class);

    public interface CheckListListener {

        void onTrackSkipCheckShoppingList();

        void onCheckListFinished(ShoppingList shoppingList);
    }

    public static CheckListFragment newInstance(ShoppingListImpl shooppingList, boolean allowSkip) {
        CheckListFragment checkListFragment = new CheckListFragment();

        Bundle args = new Bundle();
        args.putParcelable(KEY_SHOPPING_LIST, shooppingList);
        args.putBoolean(KEY_ALLOW_SKIP, allowSkip);
        checkListFragment.setArguments(args);

        return checkListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent so that initialize can later add it as the list's header.
        listHeader = inflater.inflate(R.layout.check_list_header, null);

        View view = inflater.inflate(R.layout.check_list_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = (ShoppingListView) view.findViewById(R.id.list_shopping);

        doneButton = (TypefaceButton) view.findViewById(R.id.check_list_done_button);
        // The host always receives the current list; onTrackSkipCheckShoppingList is called in
        // addition only when no edit was made.
        doneButton.setOnClickListener(clickedView -> {
            checkListListener.onCheckListFinished(shoppingList);

            if (!isShoppingListChanged) {
                checkListListener.onTrackSkipCheckShoppingList();
            }
        });

        if (savedInstanceState != null) {
            positionToReplace = savedInstanceState.getInt(KEY_POSITION_TO_REPLACE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A saved list takes precedence over the argument so that edits made before recreation
        // survive; the argument is the list as first passed to newInstance.
        if(savedInstanceState != null) {
            shoppingList = (ShoppingListImpl) savedInstanceState.getParcelable(KEY_SHOPPING_LIST);
        }
        else {
            shoppingList = (ShoppingListImpl) getArguments().getParcelable(KEY_SHOPPING_LIST);
        }

        // allowSkip must be set before initialize, because updateDoneButtonState reads it there.
        allowSkip = getArguments().getBoolean(KEY_ALLOW_SKIP);

        // Observing starts before initialize, so a change can arrive while adapter is still null,
        // which onShoppingListChanged checks for.
        shoppingList.addObserver(this);

        initialize();
    }

    @Override
    public void onDestroy() {
        // Pairs with addObserver in onActivityCreated, so the list stops calling back into this
        // fragment once it is destroyed.
        shoppingList.removeObserver(this);

        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            checkListListener = (CheckListListener) activity;
        } catch (ClassCastException e) {
            // Fails fast when the host does not implement CheckListListener, since the done button
            // calls the listener directly.
            throw new ClassCastException(activity.toString() + " must implement " + CheckListListener.class.getName());
        }
    }

    private void initialize() {
        updateDoneButtonState();

        // The anonymous subclass only swaps the row layout used by ListItemAdapter.
        adapter = new ListItemAdapter(getActivity(), shoppingList) {
            @Override
            public int getLayoutResourceId() {
                return R.layout.check_list_sl_row;
            }
        };
        adapter.setOnRowAction(this);

        listHeader.setVisibility(View.VISIBLE);

        list.addHeaderView(listHeader);
        list.setHeaderDividersEnabled(false);
        list.setFooterDividersEnabled(false);
        list.setAdapter(adapter);
        list.setDragViewResourceId(R.id.row_container);
        list.setDraggableRowBackgroundResource(R.color.sl_dragged_row_background);

        list.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onClickFrontView(int index) {
                // Every item type gets onItemClicked from its view provider, but only a generic
                // item passes the returned intent on to onActionStarted.
                final ShoppingListItem shoppingListItem = (ShoppingListItem) shoppingList.getShoppingListItems().get(index);
                Intent slipIntent = SlClassWiring.getShoppingListManager().getViewProviders()
                        .getShoppingListItemViewProvider(shoppingListItem.getType())
                        .onItemClicked(getActivity(), shoppingListItem, index);
                if (shoppingListItem.isGenericItem()) {
                    CheckListFragment.this.onActionStarted(slipIntent, index, shoppingListItem);
                }
            }

            @Override
            public void onOpened(int position, boolean toRight) {
            }

            @Override
            public void onListChanged() {
            }

            @Override
            public void onDismiss(int[] reverseSortedPositions) {
                for (int position : reverseSortedPositions) {
                    isShoppingListChanged = true;
                    // Swipe positions count the header rows, so they are shifted into adapter
                    // indexes: with one header, list position 3 is adapter item 2.
                    AbstractSLI item = adapter.getItem(position - list.getHeaderViewsCount());
                    trackDeletedItem(item);
                    shoppingList.deleteItemLine(item);
                }
            }

            @Override
            public void onClosed(int position, boolean fromRight) {
            }

            @Override
            public void onStartOpen(int position, int action, boolean right) {
            }

            @Override
            public void onStartClose(int position, boolean right) {
            }

            @Override
            public void onMove(int position, float x) {
            }
        });

        list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // set the left offset once, after the list has been laid out
                list.removeOnLayoutChangeListener(this);
                // Example: a right edge of 1080 and a back view width of 300 give a left offset of
                // 780.
                list.setOffsetLeft(right - list.getBackViewWidth());
            }
        });

    }

    private void trackDeletedItem(AbstractSLI item) {
        trackEvent(
                getString(R.string.shoppingList_category_shoppingList),
                getString(R.string.shoppingList_action_delete),
                item);
    }


    /**
     * When skipping is allowed the button is always enabled. Otherwise it is disabled when every
     * item is generic, which includes an empty list since 0 equals 0: 3 generic of 3 items
     * disables it, while 2 of 3 enables it.
     */
    private void updateDoneButtonState() {
        if(allowSkip) {
            doneButton.setEnabled(true);
        } else if(shoppingList.getGenericItemsList().size() == shoppingList.getShoppingListItems().size()) {
            doneButton.setEnabled(false);
        } else {
            doneButton.setEnabled(true);
        }
    }

    public void closeAmountRow() {
        list.closeAmountRow();
    }

    @Override
    public void onIncreaseItemClicked(AbstractSLI item) {
        try {
            isShoppingListChanged = true;
            // The list may reject the increase with ShoppingListException or BasketException;
            // either one is shown in the error dialog built by basketErrorInfoFactory.
            shoppingList.addIncreaseItemLine(item);
        } catch (ShoppingListException | BasketException e) {
            showShoppingListErrorDialog(e);
        }
    }

    @Override
    public void onDecreaseItemClicked(int position, AbstractSLI item) {
        // At the minimum quantity the amount is not lowered; instead the amount row closes and the
        // row is animated open, with its adapter position shifted past the header rows.
        if (item.getQuantity().isMin()) {
            closeAmountRow();
            adapter.notifyDataSetChanged();
            list.openAnimate(list.getHeaderViewsCount() + position);
        } else {
            isShoppingListChanged = true;
            shoppingList.decreaseItemAmountLine(item);
        }
    }

    @Override
    public void onShoppingListChanged() {
        if (!isAnimating) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        // The done button is refreshed on every change, even while an animation suppresses the
        // adapter refresh.
        updateDoneButtonState();
    }

    private void showShoppingListErrorDialog(CafException error) {
        // Pressing OK refreshes the adapter, redrawing the rows from the list as it now is.
        JumboErrorDialogOkFragment.ErrorDialogListener onClickListener = (dialog, exception) -> adapter.notifyDataSetChanged();
        JumboErrorDialogOkFragment dialog = JumboErrorDialogOkFragment.newInstance(basketErrorInfoFactory.getValue().create(error),
                onClickListener);
        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state; a finishing activity gets no dialog at all.
        if (!getActivity().isFinishing())
            getActivity().getSupportFragmentManager().beginTransaction().add(dialog, "errordialog")
                    .commitAllowingStateLoss();
    }

    @Override
    public void onUnitChange(AbstractSLI item) {
        isShoppingListChanged = true;
        shoppingList.updateItemLine(item);
    }

    @Override
    public void onContentClicked(Intent intent, int positionToReplace, ShoppingListItem item) {

    }

    @Override
    public void onItemDeleted(final int position, AbstractSLI item) {
        // The adapter position is shifted by the header count to the list position that dismiss
        // expects.
        list.dismiss(position + list.getHeaderViewsCount());
    }

    @Override
    public void onActionStarted(final Intent intent, final int positionToReplace, ShoppingListItem shoppingListItem) {
        // A click first closes any swiped-open rows; only when none are open does it launch the
        // conversion activity, and only with a non-null intent.
        if (list.hasOpenedtems()) {
            list.closeOpenedItems();
        } else if (intent != null) {
            startActivityForResult(intent, CONVERT_ITEM_REQUEST_CODE);
            // Remembered so that onActivityResult knows which row to replace.
            this.positionToReplace = positionToReplace;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CONVERT_ITEM_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && data.getExtras() != null) {
            isAnimating = true;
            // Swiping stays off until the convert animation finishes or is cancelled.
            list.setSwipeEnabled(false);
            final AbstractSLI sli = (AbstractSLI) data.getExtras().getParcelable("product_sl_item");
            // Scrolls when the row is within two rows of the bottom of the visible range: with a
            // last visible position of 10, row 8 qualifies and the list scrolls to 10. The scroll
            // is posted so it runs on a later pass of the UI thread.
            if (positionToReplace >= list.getLastVisiblePosition() - 2) {
                list.post(() -> list.smoothScrollToPosition(positionToReplace + 2));
            }
            applyConvertAnimation(positionToReplace, sli);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void applyConvertAnimation(final int position, final AbstractSLI newSli) {
        isShoppingListChanged = true;
        list.animateOut(position, new Animator.AnimatorListener() {
            private boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android's Animator also calls onAnimationEnd after onAnimationCancel; this flag
                // stops a cancelled run from converting the item a second time.
                if (cancelled) {
                    return;
                }
                shoppingList.convertToSKU(position, newSli);
                int posToAnimate = position;

                // Finds where the new item landed after conversion; the last matching index wins,
                // and the old position is kept if nothing matches.
                for (int i = 0; i < shoppingList.getShoppingListItems().size(); i++) {
                    if (((AbstractSLI) shoppingList.getShoppingListItems().get(i)).matchesSLI(newSli)) {
                        posToAnimate = i;
                    }
                }

                list.animateIn(posToAnimate, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        isAnimating = false;
                        list.setSwipeEnabled(true);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        isAnimating = false;
                        list.setSwipeEnabled(true);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                isAnimating = false;
                list.setSwipeEnabled(true);
                // if the animation is cancelled, convert the item without animating it in
                shoppingList.convertToSKU(position, newSli);
            }

        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(KEY_POSITION_TO_REPLACE, positionToReplace);
        // Saves the list being edited; on recreation, onActivityCreated uses it in place of the
        // arguments.
        outState.putParcelable(KEY_SHOPPING_LIST, shoppingList);
    }
}
