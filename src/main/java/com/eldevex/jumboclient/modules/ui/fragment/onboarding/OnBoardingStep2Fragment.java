/*
 * Runs an onboarding step that shows one product as a single row in a swipeable shopping list and
 * finishes once the user swipes that row away. newInstance packs the product and the previous
 * screen's list Y position into the arguments. On first layout, onViewCreated slides the list from
 * that old Y to its own place, then starts a looping swipe hint. initialize builds a fresh list
 * holding one piece of the product. Deleting the row dismisses it, onDismiss clears every line,
 * and the list observer onShoppingListChanged then sees an empty list. It tells the host activity,
 * which onAttach requires to implement OnStepCompletedListener, and zooms in a checkmark.
 */
package com.eldevex.jumboclient.modules.ui.fragment.onboarding;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.swipelistview.BaseSwipeListViewListener;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.modules.domain.data.products.Product;
import com.eldevex.jumboclient.modules.domain.data.products.SLIProduct;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItem;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.manager.shoppinglist.impl.ShoppingListImpl;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.ListItemAdapter;
import com.eldevex.jumboclient.modules.ui.adapter.shoppinglist.OnRowAction;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.ShoppingListView;
import com.eldevex.jumboclient.modules.utils.ScreenUtil;

public class OnBoardingStep2Fragment extends BaseAnalyticsFragment implements OnRowAction,
        ShoppingListListener {

    /**
     * Argument key for the Parcelable product shown in the single row.
     */
    private static final String PRODUCT_KEY = "product_key";
    /**
     * Argument key for the list's on-screen Y in the previous step, used as the start offset of
     * the slide-in.
     */
    private static final String LIST_VIEW_POS_KEY = "list_view_pos_key";


    private ShoppingListView list;
    private ListItemAdapter adapter;
    private ShoppingList shoppingList;
    private OnStepCompletedListener listener;
    private View swipeIndicator;
    private AnimatorSet swipeIndicatorAnim;


    public OnBoardingStep2Fragment() {
    }

    /**
     * Use this instead of the empty constructor, since onViewCreated reads both arguments and
     * would fail without them.
     */
    public static OnBoardingStep2Fragment newInstance(Product first, int pos) {
        Bundle args = new Bundle();
        args.putParcelable(PRODUCT_KEY, first);
        args.putInt(LIST_VIEW_POS_KEY, pos);
        OnBoardingStep2Fragment fragment = new OnBoardingStep2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sl_onboarding_step2_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = (ShoppingListView) view.findViewById(R.id.list_shopping);
        // This local shadows the OnStepCompletedListener field of the same name, so inside
        // onViewCreated the name means the swipe listener.
        BaseSwipeListViewListener listener = new BaseSwipeListViewListener() {
            @Override
            public void onOpened(int position, boolean toRight) {
                // The hint is hidden while a row is open and shown again on close, so it only
                // invites a swipe when none is in progress.
                swipeIndicator.setVisibility(View.GONE);
            }

            @Override
            public void onClosed(int position, boolean fromRight) {
                // show again the swipe indiator
                swipeIndicator.setVisibility(View.VISIBLE);
            }

            @Override
            public void onListChanged() {
            }

            @Override
            public void onMove(int position, float x) {
            }

            @Override
            public void onStartOpen(int position, int action, boolean right) {
            }

            @Override
            public void onStartClose(int position, boolean right) {
            }

            @Override
            public void onClickFrontView(int position) {
            }

            @Override
            public void onDismiss(int[] reverseSortedPositions) {
                // Remove the element from the shopping list
                shoppingList.deleteAllLines();
            }

        };
        list.setSwipeListViewListener(listener);
        // Only swipe gestures are wanted on this screen.
        list.setDraggingEnabled(false);
        // Waits for the first layout, because the list's right edge and screen position are only
        // known once it has been measured.
        list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int
                    oldRight, int oldBottom) {
                // Unregisters right away, so later relayouts do not restart the slide or stack
                // another hint animation.
                list.removeOnLayoutChangeListener(this);
                // The offset is the right edge minus the back view width, e.g. right 1080 and back
                // view 300 give 780.
                list.setOffsetLeft(right - list.getBackViewWidth());
                int[] viewLocation = new int[2];
                // Index 1 holds the list's current Y on screen, compared with the stored previous
                // Y below.
                list.getLocationOnScreen(viewLocation);
                // The list starts shifted to the previous screen's Y and animates back to 0, e.g.
                // current 400 and old 700 start at +300, current 700 and old 400 start at -300.
                final ObjectAnimator anim = ObjectAnimator.ofFloat
                        (list, "translationY", getArguments().getInt(LIST_VIEW_POS_KEY) - viewLocation[1],
                                0.0f);
                anim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The hint starts after the slide whether it ends normally or is
                        // cancelled.
                        showSwipeIndicator();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        showSwipeIndicator();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                anim.start();
            }
        });
        // Runs after the layout listener is registered; initialize can use getView() because the
        // view already exists when onViewCreated runs.
        initialize((Product) getArguments().getParcelable(PRODUCT_KEY));
    }

    @Override
    public void onDestroyView() {
        // The hint set repeats without end, so it is cancelled here to stop it animating a view
        // that is being torn down.
        if (swipeIndicatorAnim != null) {
            swipeIndicatorAnim.cancel();
            swipeIndicatorAnim = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the callback fails at attach time with a message
            // naming the activity, not later when the step completes.
            listener = (OnStepCompletedListener) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnStepCompletedListener");
        }
    }

    /**
     * Wraps the product in a shopping list item of quantity 1 in pieces, puts it in a new list,
     * binds that list to the adapter and finds the hint view.
     */
    private void initialize(Product object) {
        shoppingList = new ShoppingListImpl();
        object.setTitle(object.getTitle());
        // The product is forced available before it is wrapped.
        object.setAvailable(true);
        SLIProduct product = new SLIProduct(object);
        QuantityUnit quantityUnit = new QuantityUnit(1, QuantityUnitsHelper.PIECES);
        product.setQuantity(quantityUnit);
        shoppingList = new ShoppingListImpl();
        try {
            shoppingList.addIncreaseItemLine(product);
        } catch (ShoppingListException ignored) {
        }
        // Uses the white row variant below, with this fragment receiving row actions.
        adapter = new WhiteBackgroundListItemAdapter(getActivity(), shoppingList);
        adapter.setOnRowAction(this);
        list.setHeaderDividersEnabled(false);
        list.setFooterDividersEnabled(false);
        list.setAdapter(adapter);
        // The observer is added once the list already holds its one line.
        shoppingList.addObserver(this);
        swipeIndicator = getView().findViewById(R.id.sl_onboarding_swipe_indicator);
        // Kept hidden until the slide-in animation ends and showSwipeIndicator makes it visible.
        swipeIndicator.setVisibility(View.GONE);
    }

    /**
     * This loops forever: every 2000 ms the indicator moves 150 dp left while fading from 1 to 0,
     * then restarts. Setting the view GONE takes it off screen; the set is cancelled in onDestroyView.
     */
    private void showSwipeIndicator() {
        swipeIndicator.setVisibility(View.VISIBLE);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translateXAnim = ObjectAnimator.ofFloat(swipeIndicator, "translationX", 0.0f, -ScreenUtil
                .convertDipToPixels(getActivity(), 150)).setDuration(2000);
        ObjectAnimator fade = ObjectAnimator.ofFloat(swipeIndicator, "alpha", 1.0f, 0.0F).setDuration(2000);
        translateXAnim.setRepeatCount(ObjectAnimator.INFINITE);
        fade.setRepeatCount(ObjectAnimator.INFINITE);
        set.playTogether(translateXAnim, fade
        );
        // On an AnimatorSet the interpolator applies to both child animators, so movement and fade
        // slow down together.
        set.setInterpolator(new DecelerateInterpolator());
        // Kept so onDestroyView can cancel it.
        swipeIndicatorAnim = set;
        set.start();
    }

    @Override
    public void onEditAmountModeShow(boolean isShown) {

    }

    @Override
    public void onIncreaseItemClicked(AbstractSLI object) {

    }

    @Override
    public void onDecreaseItemClicked(int position, AbstractSLI object) {

    }

    @Override
    public void onUnitChange(AbstractSLI object) {

    }

    @Override
    public void onItemDeleted(int pos, AbstractSLI deletedItem) {
        // Dismisses the swiped row on the list and hides the hint so it does not run over the
        // emptying list.
        list.dismiss(pos);
        swipeIndicator.setVisibility(View.GONE);

    }

    @Override
    public void onActionStarted(Intent intent, int pos, ShoppingListItem object) {

    }

    @Override
    public void onShoppingListChanged() {
        // The adapter is refreshed before the empty check, so the list redraws even when the step
        // is not finished.
        adapter.notifyDataSetChanged();
        // If the correct item has been added and subsequently deleted, notify that the step is complete
        if (shoppingList.getShoppingListItems().size() == 0) {
            // Completion is tied only to the list being empty, so deleting the single row is what
            // ends the step.
            listener.onStepCompleted();
            swipeIndicator.setVisibility(View.GONE);
            // Play the zoom in animation on the checkmark image
            View checkmark = getView().findViewById(R.id.sl_onboarding_checkmark);
            // Starts at zero scale so the checkmark can grow from nothing once made visible.
            checkmark.setScaleX(0);
            checkmark.setScaleY(0);
            checkmark.setVisibility(View.VISIBLE);
            AnimatorSet anim = new AnimatorSet();
            // The scale goes 0 to 1.3 and then back to 1.0, overshooting before it settles.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(checkmark, "scaleX", 0.0f, 1.3f, 1.0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(checkmark, "scaleY", 0.0f, 1.3f, 1.0f);
            anim.playTogether(scaleX, scaleY);
            anim.start();
        }
    }

    /**
     * Row adapter for this step; it swaps in the white row layout and makes the amount read-only.
     */
    public class WhiteBackgroundListItemAdapter extends ListItemAdapter {

        public WhiteBackgroundListItemAdapter(Context context, ShoppingList shoppingList) {
            super(context, shoppingList);
        }

        @Override
        public int getLayoutResourceId() {
            return R.layout.sl_onboarding_white_sl_row;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            // Runs on every getView call, recycled rows included, so the amount text is disabled
            // on every row shown.
            v.findViewById(R.id.amount_text).setEnabled(false);
            return v;
        }
    }

    /**
     * Host callback, called from onShoppingListChanged when the onboarding list becomes empty.
     */
    public interface OnStepCompletedListener {
        public void onStepCompleted();
    }
}
