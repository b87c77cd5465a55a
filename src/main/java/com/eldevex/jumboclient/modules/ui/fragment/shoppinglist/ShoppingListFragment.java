/*
 * Shows the shopping list held by the manager from SlClassWiring in a ShoppingListView through a
 * ListItemAdapter, with a footer carrying a clickable price disclaimer. From onActivityCreated
 * until onDestroyView it observes the shopping list and refreshes the empty/content state and the
 * adapter on each change. Row callbacks from the adapter and swipe and drag callbacks from the
 * list turn into edits on the shopping list: increase, decrease, unit change, swipe delete and
 * reordering. Tapping a generic or non-orderable item opens a conversion activity whose result
 * replaces that row with an out-then-in animation. Deleting all lines shows an undo bar that fades
 * out after a delay or when a row is swiped.
 */
package com.eldevex.jumboclient.modules.ui.fragment.shoppinglist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.BrightListDragView;
import com.eldevex.jumboclient.application.ui.component.swipelistview.BaseSwipeListViewListener;
import com.eldevex.jumboclient.application.ui.views.contentstate.ContentStateView;
import com.eldevex.jumboclient.modules.ShoppingListModule;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.impl.ShoppingListModuleImpl;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemViewProvider;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListManager;
import com.eldevex.jumboclient.modules.ui.activity.products.ProductAddAutosuggestPopupActivity;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.ListItemAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.OnRowAction;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;
import com.eldevex.jumboclient.modules.ui.view.autosuggest.AutocompleteFlowTextView;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListView;

public class ShoppingListFragment extends BaseAnalyticsFragment implements OnRowAction, BrightListDragView.DraggingInterface, ShoppingListListener {

    /**
     * Milliseconds the undo bar stays up before dismissUndoRunnable fades it: 6000 ms is six
     * seconds.
     */
    private static final int TOAST_DURATION_LENGTH = 6000;
    /**
     * Request codes that tell the two activity results apart in onActivityResult.
     */
    private static final int CONVERT_ITEM_REQUEST_CODE = 108;
    private static final int ADD_ITEM_REQUEST_CODE = 109;

    /**
     * Bundle key under which positionToReplace survives fragment recreation.
     */
    private static final String KEY_POSITION_TO_REPLACE = "key_position_replace";

    /**
     * Set in onAttach by casting the host; stays null when the host does not implement the
     * interface.
     */
    private ShoppingListFragmentListener shoppingListFragmentListener;
    /**
     * Looked up from the activity layout on the first delete-all, so it is null until then, which
     * dismissUndoMessage checks.
     */
    private View undoDeleteMessage;
    private ContentStateView contentState;

    private ShoppingListView list;
    private ListItemAdapter adapter;
    private View listFooter;

    /**
     * True from an accepted conversion result until the animate-in ends or either animation is
     * cancelled; while true, onShoppingListChanged skips the adapter refresh.
     */
    private boolean isAnimating = false;

    /**
     * One shared instance, so removeCallbacks can cancel an earlier pending dismissal before a new
     * one is posted.
     */
    private final Runnable dismissUndoRunnable = new Runnable() {
        @Override
        public void run() {
            dismissUndoMessage();
        }
    };

    /**
     * Adapter position of the item sent for conversion; set in onActionStarted, read when the
     * result returns, and saved and restored because the fragment may be recreated while the other
     * activity is open.
     */
    private int positionToReplace;

    /**
     * Assigned in onActivityCreated; every method that uses it relies on running after that.
     */
    private ShoppingListManager slManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The footer is inflated with no parent because addFooterView attaches it later; doing it
        // here lets onViewCreated fill in the disclaimer before initialize adds it.
        listFooter = inflater.inflate(R.layout.sl_row_footer, null);
        return inflater.inflate(R.layout.sl_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = (ShoppingListView) view.findViewById(R.id.list_shopping);
        list.setSwipeListViewListener(new BaseSwipeListViewListener() {
            @Override
            public void onOpened(int position, boolean toRight) {
                // An opened row turns dragging off; onClosed turns it back on only when no other
                // row is still open, so with two rows open, closing one keeps dragging off.
                list.setDraggingEnabled(false);
            }

            @Override
            public void onClosed(int position, boolean fromRight) {
                if(!list.hasOpenedtems()) {
                    list.setDraggingEnabled(true);
                }
            }

            @Override
            public void onListChanged() {
            }

            @Override
            public void onMove(int position, float x) {
                // Any swipe movement hides the undo bar.
                dismissUndoMessage();
            }

            @Override
            public void onStartOpen(int position, int action, boolean right) {
                dismissUndoMessage();
            }

            @Override
            public void onStartClose(int position, boolean right) {
            }

            @Override
            public void onClickFrontView(int position) {
                // The item is looked up by position, and the view provider registered for its type
                // supplies the intent to open; a null intent means the tap does nothing.
                ShoppingListItem item = (ShoppingListItem) slManager.getShoppingList().getShoppingListItems().get(position);
                ShoppingListItemViewProvider provider = slManager.getViewProviders().getShoppingListItemViewProvider(item.getType());
                Intent intent = provider.onItemClicked(getActivity(), item);
                if (null != intent) {
                    // Generic or non-orderable items go through onActionStarted, which waits for a
                    // conversion result; other items just start the activity.
                    if (item.isGenericItem() || false == item.isOrderable()) {
                        onActionStarted(intent, position, item);
                    } else {
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onDismiss(int[] reverseSortedPositions) {
                // Positions are list positions that include header rows, so the header count is
                // subtracted to get adapter indices. Handling them in reverse-sorted order means
                // removing a higher row first cannot shift a lower one still to be removed: with
                // one header and positions 5 and 2, items 4 then 1 are deleted.
                list.setDraggingEnabled(true);
                for (int position : reverseSortedPositions) {
                    trackDeletedItem(adapter.getItem(position - list.getHeaderViewsCount()));
                    slManager.getShoppingList().deleteItemLine(adapter.getItem(position - list.getHeaderViewsCount()));
                }
            }
        });
        // Restores the conversion target if the fragment was recreated while waiting for the
        // result.
        if (null != savedInstanceState) {
            positionToReplace= savedInstanceState.getInt(KEY_POSITION_TO_REPLACE);
        }
        //build the price disclaimer text in the footer of the list
        String disclaimerText = getString(R.string.shoppingList_label_priceDisclaimer) + " ";
        String disclaimerReadMoreText = getString(R.string.core_label_linkReadMore);
        SpannableString disclaimerSpannable = new SpannableString(disclaimerText + disclaimerReadMoreText);
        // The span runs from the end of the disclaimer text, trailing space included, to the end,
        // so only the read-more part is tappable: with a 20-character disclaimer and a 9-character
        // link text, the span covers 20 to 29.
        int startTerms = disclaimerText.length();
        disclaimerSpannable.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(true);
            }
            @Override
            public void onClick(View widget) {
                shoppingListFragmentListener.onPriceDisclaimerClicked();
            }
        }, startTerms, disclaimerSpannable.length(), 0);
        TypefaceTextView footerDisclaimer = (TypefaceTextView) listFooter.findViewById(R.id.sl_row_footer_disclaimer);
        footerDisclaimer.setText(disclaimerSpannable);
        // A TextView passes taps to a ClickableSpan only with LinkMovementMethod set.
        footerDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());

        contentState = (ContentStateView) view.findViewById(R.id.shoppinglist_content_state);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The observer is added here and removed in onDestroyView, so the pair must stay in step
        // with this lifecycle.
        slManager = SlClassWiring.getShoppingListManager();
        slManager.getShoppingList().addObserver(this);
        // initialize needs slManager, and checkEmptyState needs the adapter that initialize
        // creates, so these three steps must stay in this order.
        initialize();
        checkEmptyState();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // A host that does not implement the listener is accepted silently.
        try {
            shoppingListFragmentListener = (ShoppingListFragmentListener) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops shopping list changes from reaching views that are being torn down.
        slManager.getShoppingList().removeObserver(this);
    }

    private void initialize() {
        // The adapter reads the same ShoppingList instance that the fragment edits and observes.
        adapter = new ListItemAdapter(getActivity(), slManager.getShoppingList());
        adapter.setOnRowAction(this);

        list.setHeaderDividersEnabled(false);
        list.setFooterDividersEnabled(false);
        // The footer is added before setAdapter, which older Android releases require for footer
        // views.
        list.addFooterView(listFooter);
        list.setAdapter(adapter);
        list.setDraggingInterface(this);
        list.setDragViewResourceId(R.id.row_container);
        list.setDraggableRowBackgroundResource(R.color.sl_dragged_row_background);
        // The listener removes itself on its first call, so the left offset is set once, from the
        // list's right edge minus the back view width: right 1080 and back width 300 give 780.
        list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                list.removeOnLayoutChangeListener(this);
                list.setOffsetLeft(right - list.getBackViewWidth());
            }
        });
    }

    private void checkEmptyState() {
        // Counts only adapter rows, so the footer does not stop the empty state from showing.
        if (adapter.getCount() == 0) {
            contentState.setState(ContentStateView.ContentState.EMPTY);
        } else {
            contentState.setState(ContentStateView.ContentState.CONTENT);
        }
    }

    private void showDeleteUndoMessage(int deleteCount) {
        // The bar belongs to the activity layout, not to this fragment's view.
        undoDeleteMessage = getActivity().findViewById(R.id.delete_message);
        undoDeleteMessage.setVisibility(View.VISIBLE);
        // Removing the pending dismissal before posting a new one restarts the six-second timer
        // when another delete happens while the bar is still shown.
        undoDeleteMessage.removeCallbacks(dismissUndoRunnable);
        undoDeleteMessage.postDelayed(dismissUndoRunnable, TOAST_DURATION_LENGTH);
        undoDeleteMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop passing click to the list; Do nothing. Just avoid that dismiss when you tap to edit an item.
            }
        });

        ((TextView) undoDeleteMessage.findViewById(R.id.txt_toast_info)).setText(getResources().getQuantityString(R.plurals.shoppingList_label_deletedItems_format, deleteCount, deleteCount));
        ((TextView) undoDeleteMessage.findViewById(R.id.txt_toast)).setText(R.string.shoppingList_button_deleteUndo);
        // Above, deleteCount is passed twice: once to choose the plural form and once as the
        // number in the text. Undo restores the lines from the undo buffer, refreshes the adapter
        // and fades the bar out.
        undoDeleteMessage.findViewById(R.id.txt_toast).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slManager.getShoppingList().restoreUndoBuffer();
                adapter.notifyDataSetChanged();
                dismissUndoMessage();
            }
        });
    }

    /**
     * Fades the bar's alpha from 1 to 0 over 300 ms and then hides it; the null check covers calls
     * made before any delete-all.
     */
    public void dismissUndoMessage() {
        if (undoDeleteMessage != null) {
            ObjectAnimator anim = ObjectAnimator.ofFloat(undoDeleteMessage, "alpha", 1f, 0f);
            anim.setDuration(300);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end and cancel handlers do the same thing, so the bar is never left
                    // visible at partial alpha when the fade is interrupted.
                    undoDeleteMessage.setVisibility(View.GONE);
                    // Restore Alpha value in case it is shown again
                    undoDeleteMessage.setAlpha(1);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    undoDeleteMessage.setVisibility(View.GONE);
                    // Restore Alpha value in case it is shown again
                    undoDeleteMessage.setAlpha(1);
                }
            });
            anim.start();
        }
    }

    private void addAbstractSLI(AbstractSLI item) {
        // Check if Item Already Added
        int addIndex;
        try {
            // Returns the index of the added or increased line; on failure the dialog is shown and
            // the method returns before any refresh or animation.
            addIndex = slManager.getShoppingList().addIncreaseItemLine(item);
        } catch (ShoppingListException e) {
            showShoppingListErrorDialog(getActivity(), e);
            return;
        }
        adapter.notifyDataSetChanged();
        // Under SORT_INPUT the animation targets row 0; under other orders it targets the index
        // the list returned.
        if (slManager.getShoppingList().getSortOrder() == ShoppingList.SortType.SORT_INPUT) {
            animateAddAItem(0);
        } else {
            animateAddAItem(addIndex);
        }
    }

    protected void addAbstractAutoSuggestItem(AbstractSLI item) {
        // The popup's result comes back under ADD_ITEM_REQUEST_CODE in onActivityResult.
        Intent startIntent = ProductAddAutosuggestPopupActivity.getStartIntent(getContext(), item);
        startActivityForResult(startIntent, ADD_ITEM_REQUEST_CODE);
    }

    protected void addAbstractProductItem(AbstractSLI item) {
        addAbstractSLI(item);
    }

    protected void deleteAllItems() {
        trackEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_deleteList), null, 0l);
        // Clear undo buffer and move all to undo buffer.
        int deleteCount = slManager.getShoppingList().deleteAllLines();
        // The undo bar is shown only when at least one line was removed.
        if (deleteCount > 0) {
            showDeleteUndoMessage(deleteCount);
        }
        adapter.notifyDataSetChanged();
    }

    private void trackDeletedItem(AbstractSLI itemToDelete) {
        trackEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_delete), itemToDelete);
    }

    private void animateAddAItem(final int position) {
        // Scrolls so the target row is first, counting header rows; posting the rest waits for
        // layout so the row's view exists.
        list.setSelection(list.getHeaderViewsCount() + position);
        list.post(new Runnable() {
            @Override
            public void run() {
                // Converts an adapter position into a child index. With one header and position 3,
                // setSelection(4) usually makes 4 the first visible position, so the index is 3 -
                // 4 + 1 = 0; if the list cannot scroll that far, the first visible position is
                // lower and the index higher.
                int childIndex = position - list.getFirstVisiblePosition() + list.getHeaderViewsCount();
                View child = list.getChildAt(childIndex);
                int childHeight = child.getHeight();

                // The row starts one row height above its place and waits 300 ms, holding that
                // offset because fillBefore is set, while the whole list slides down by the same
                // height over 300 ms.
                TranslateAnimation rowMoveInAnimation = new TranslateAnimation(0, 0, -childHeight, 0);
                rowMoveInAnimation.setFillEnabled(true);
                rowMoveInAnimation.setFillBefore(true);
                rowMoveInAnimation.setStartOffset(300);
                rowMoveInAnimation.setDuration(300);

                child.startAnimation(rowMoveInAnimation);

                TranslateAnimation listMoveDownAnimation = new TranslateAnimation(0, 0, -childHeight, 0);
                listMoveDownAnimation.setDuration(300);
                list.startAnimation(listMoveDownAnimation);
            }
        });
    }

    /**
     * These three methods pass straight through to the list view.
     */
    public void closeAmountRow() {
        list.closeAmountRow();
    }

    public void closeDeleteButtons() {
        list.closeOpenedItems();
    }

    public boolean hasOpenedtems() {
        return list.hasOpenedtems();
    }

    @Override
    public void onEditAmountModeShow(boolean isShown) {
        // Dragging is disabled while a row shows its amount editor.
        list.setDraggingEnabled(!isShown);
    }

    @Override
    public void onIncreaseItemClicked(AbstractSLI item) {
        try {
            // Tracking runs only when the increase succeeds, because the exception skips it.
            slManager.getShoppingList().addIncreaseItemLine(item);
            trackIncreaseItem(item);
        } catch (ShoppingListException e) {
            showShoppingListErrorDialog(getActivity(), e);
        }
    }

    @Override
    public void onDecreaseItemClicked(int position, AbstractSLI item) {
        // At the minimum quantity there is no decrease; instead the amount row closes and the row
        // is opened with openAnimate.
        if (item.getQuantity().isMin()) {
            closeAmountRow();
            list.openAnimate(position);
        } else {
            slManager.getShoppingList().decreaseItemAmountLine(item);
            trackDecreaseItem(item);
        }
    }

    public void trackIncreaseItem(AbstractSLI item) {
        // Do not track if Generic Item
        if (!item.isGenericItem()) {
            trackEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_addQuantity), item);
        }
    }

    public void trackDecreaseItem(AbstractSLI item) { // Do not track if Generic Item
        if (!item.isGenericItem()) {
            trackEvent(getString(R.string.shoppingList_category_shoppingList), getString(R.string.shoppingList_action_lowerQuantity), item);
        }
    }

    @Override
    public boolean isRowDraggable(int position) {
        // Every row may be dragged.
        return true;
    }

    @Override
    public void rowDropped(final int from, final int to) {
        // Moves the item by swapping neighbours one step at a time: from 1 to 4 swaps (1,2),
        // (2,3), (3,4); from 4 to 1 swaps (4,3), (3,2), (2,1). When from equals to, the loop does
        // not run.
        int direction = (to - from > 0 ? 1 : -1);
        for (int i = from; i != to; i += direction) {
            slManager.getShoppingList().swapRows(i, i + direction);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onShoppingListChanged() {
        // The empty state is always updated, but the adapter refresh waits while a conversion
        // animation runs or a row is dragged; rowDropped refreshes after the drop.
        checkEmptyState();

        if (!isAnimating) {
            if (!list.isDragging()) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void showShoppingListErrorDialog(final Activity context, ShoppingListException exception) {
        // When the user presses OK, suggestions in the activity's item-name field are dismissed if
        // that field exists, the adapter is refreshed and the dialog closes.
        JumboErrorDialogOkFragment errorDialogFragment = ShoppingListModuleImpl.getModule().getErrorDialogInfo(exception, new JumboErrorDialogOkFragment.ErrorDialogListener() {
            @Override
            public void onOk(DialogInterface dialog, CafException e) {
                AutocompleteFlowTextView edtText = (AutocompleteFlowTextView) context.findViewById(R.id.edt_item_name);
                if (edtText != null) {
                    edtText.dismissAll();
                }

                adapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        // Nothing is added while the activity is finishing; commitAllowingStateLoss lets the
        // dialog be added even after state has been saved, where commit would throw.
        if (!getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().add(errorDialogFragment, "errordialog").commitAllowingStateLoss();
        }
    }

    @Override
    public void onUnitChange(AbstractSLI item) {
        slManager.getShoppingList().updateItemLine(item);
    }

    @Override
    public void onItemDeleted(int position, AbstractSLI deletedItem) {
        // Converts to a list position by adding the header rows; the swipe listener's onDismiss
        // subtracts them again before deleting.
        list.dismiss(list.getHeaderViewsCount() + position);
    }

    @Override
    public void onActionStarted(Intent intent, int position, ShoppingListItem item) {
        // While any row is open, a tap only closes the open rows and starts nothing.
        if (list.hasOpenedtems()) {
            list.closeOpenedItems();
        } else {
            positionToReplace = position;
            if (intent != null) {
                startActivityForResult(intent, CONVERT_ITEM_REQUEST_CODE);
                trackEvent(getString(R.string.shoppingList_category_shoppingList),
                        getString(R.string.shoppingList_action_searchItem),
                        item.getTitle(),
                        0l);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CONVERT_ITEM_REQUEST_CODE) {
            // Animation state is set and swiping turned off before conversion;
            // applyConvertAnimation's listeners turn swiping back on.
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                isAnimating = true;
                list.setSwipeEnabled(false);

                // Do Convert With Animation
                final AbstractSLI newItem = (AbstractSLI) data.getExtras().getParcelable("product_sl_item");

                // With last visible position 10, a target at position 8 or later scrolls smoothly
                // to position + 2.
                if (positionToReplace >= list.getLastVisiblePosition() - 2) { // 2 is to get in front the footer.
                    // Move the list so the item you used is over the footer to avoid the user to lose the option to undo delete items.
                    list.post(new Runnable() {
                        @Override
                        public void run() {
                            // Scroll to visible when possible, not the first item top (Needed to the "undo delete message" don't move on dismissal).
                            list.smoothScrollToPosition(positionToReplace + 2);
                        }
                    });
                }

                applyConvertAnimation(positionToReplace, newItem);
            }
        } else if (requestCode == ADD_ITEM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data.getExtras() != null) {
                // The added item goes through the module found under "ShoppingList"; if no module
                // is found, the result is ignored.
                AbstractSLI newItem = (AbstractSLI) data.getExtras().getParcelable("product_sl_item");
                // The added item goes to the top of the list through the shopping list module. If
                // the add fails, the error dialog is shown.
                ShoppingListModule slModule = (ShoppingListModule) CafClassWiring.getModuleProvider().getModule("ShoppingList");
                if (slModule != null) {
                    try {
                        slModule.getShoppingList().addIncreaseItemOnTopOfSL(newItem);
                    } catch (ShoppingListException e) {
                        showShoppingListErrorDialog(getActivity(), e);
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void applyConvertAnimation(final int position, final AbstractSLI newSli) {
        // The old row animates out; only then is the line converted, and the row at its new place
        // animates in.
        list.animateOut(position, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            // Android calls onAnimationEnd after onAnimationCancel; this flag stops that end call
            // from converting a second time and starting the animate-in.
            private boolean cancelled = false;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // The converted item can move, so its new index is the first item matching it, and
                // if none matches the original position is kept.
                SlClassWiring.getShoppingListManager().getShoppingList().convertToSKU(position, newSli);
                // avoid possibility to scroll light and have another item move into this position, making it of the same matching product so this change would not be visible.
                int newPosition = position;
                for (int i = 0; i < SlClassWiring.getShoppingListManager().getShoppingList().getShoppingListItems().size(); i++) {
                    AbstractSLI item = (AbstractSLI) SlClassWiring.getShoppingListManager().getShoppingList().getShoppingListItems().get(i);
                    if (item.matchesSLI(newSli)) {
                        newPosition = i;
                        break;
                    }
                }

                list.animateIn(newPosition, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Both outcomes of the animate-in restore normal refreshing and swiping.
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
                // On cancel the conversion still happens, but without the animate-in.
                isAnimating = false;
                list.setSwipeEnabled(true);
                cancelled = true;
                SlClassWiring.getShoppingListManager().getShoppingList().convertToSKU(position, newSli);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onViewCreated can restore the conversion target.
        outState.putInt(KEY_POSITION_TO_REPLACE, positionToReplace);
    }

    /**
     * Implemented by the host activity to handle taps on the disclaimer's read-more link.
     */
    public interface ShoppingListFragmentListener {
        void onPriceDisclaimerClicked();
    }


}
