/*
 * Shows the shopping list as an in-store grid where tapping an item animates it between a normal
 * look and a faded, shrunken look and then passes it to ShoppingList.markItem. A done button asks
 * for confirmation, then tracks every marked item and calls deleteMarkedLines. From
 * onActivityCreated to onDestroy the fragment observes the ShoppingList held by the manager from
 * SlClassWiring; each onShoppingListChanged refreshes the grid, the marked-count label and the
 * done button. When the list is empty, it tells the host activity through
 * IShoppingListVisualFragmentListener. Each item's content layout comes from a per-type view
 * provider and is inflated into a stub once per grid cell view.
 */
package com.eldevex.jumboclient.modules.ui.fragment.shoppinglist;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.R;
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.AbstractSLI;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingList;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.ShoppingListItemType;
import com.eldevex.jumboclient.modules.domain.data.shoppinglist.error.ShoppingListException;
import com.eldevex.jumboclient.modules.impl.ShoppingListModuleImpl;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListItemViewProvider;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListListener;
import com.eldevex.jumboclient.modules.manager.shoppinglist.ShoppingListManager;
import com.eldevex.jumboclient.modules.ui.classwiring.shoppinglist.SlClassWiring;
import com.eldevex.jumboclient.modules.ui.provider.shoppinglist.ShoppingListItemViewProviderList;
import com.eldevex.jumboclient.modules.utils.StyleSpannableStringBuilder;

public class ShoppingListVisualFragment extends BaseAnalyticsFragment implements ShoppingListListener {

    private GridView                        grid;
    private VisualListItemAdapter           adapter;
    /**
     * Host activity, cast in onAttach; told to finish this view whenever the list is empty.
     */
    private IShoppingListVisualFragmentListener listener;
    /**
     * Assigned in onActivityCreated; the delete handler, adapter and label updates all reach the
     * list through it, so none of them may run before that point.
     */
    private ShoppingListManager             slManager;
    private TextView                        markedItemsInfo;
    private TypefaceButton                  doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.sl_visual_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        grid = (GridView) view.findViewById(R.id.list_visual_shopping);
        markedItemsInfo = (TextView) view.findViewById(R.id.list_visual_marked_items_info);
        doneButton = (TypefaceButton) view.findViewById(R.id.list_visual_done_button);

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the positive button changes anything; cancel, back and touching outside
                // leave the list as it is.
                new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.shoppingList_dialog_deleteMarkedTitle))
                    .setMessage(getString(R.string.shoppingList_dialog_deleteMarkedText))
                    .setPositiveButton(getString(R.string.core_button_confirm), new DialogInterface.OnClickListener() {
                        // Tracking runs before deleteMarkedLines so it walks the items as they
                        // stand before the delete call.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {

                            // track delete marked items
                            trackDeleteMarkedItems();

                            // perform action
                            slManager.getShoppingList().deleteMarkedLines();
                        }
                    }).setNegativeButton(getString(R.string.core_button_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {

                        // do nothing
                    }
                }).setCancelable(true).show();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Wired here, after onViewCreated has bound grid and doneButton, which initialize and
        // updateMarkedItemsText both use.
        this.slManager = SlClassWiring.getShoppingListManager();
        // From now on onShoppingListChanged fires for list changes; the matching removeObserver
        // call is in onDestroy.
        this.slManager.getShoppingList().addObserver(this);

        this.initialize();
        // If the list is already empty when the fragment appears, the host is told at once to
        // leave this view.
        this.checkEmptyState();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        this.slManager.getShoppingList().removeObserver(this);
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        try {
            // Fails fast at attach time when the host does not implement the listener; the rethrow
            // only names the activity and the interface.
            this.listener = (IShoppingListVisualFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement "
                + IShoppingListVisualFragmentListener.class.getName());
        }
    }

    private void initialize() {

        // The adapter keeps the list itself, not a copy of its items, so counts and items are read
        // live on every call.
        this.adapter = new VisualListItemAdapter(this.getActivity(), this.slManager.getShoppingList());
        this.updateMarkedItemsText();
        this.grid.setAdapter(adapter);
    }

    /**
     * Track lines to be deleted
     */
    private void trackDeleteMarkedItems() {

        // Sends one tracking event for each marked item, with the item attached.
        for (AbstractSLI sli : slManager.getShoppingList().getShoppingListItems()) {

            if (sli.isMarked()) {
                trackEvent(getString(R.string.shoppingList_category_shoppingList),
                    getString(R.string.shoppingList_action_visualList_delete), sli);
            }
        }
    }

    /**
     *
     * Update text label holding marked items info
     *
     */
    private void updateMarkedItemsText() {

        // Marked count is total minus unmarked: 10 items with 7 unmarked gives 3. Zero or less
        // disables the done button, so nothing is offered for deletion.
        int totalItems = slManager.getShoppingList().getShoppingListItems().size();
        int marked = totalItems
            - slManager.getShoppingList().getNrUnmarkedItems();
        
        if (marked <= 0) {
            doneButton.setEnabled(false);
        }
        else {
            doneButton.setEnabled(true);
        }
        
        String label = this.getString(R.string.shoppingList_label_visualList_format, marked, totalItems);
        // Splitting at every point just before or just after a digit leaves each digit as its own
        // piece. If the formatted label were "12 of 30" the pieces would be "1", "2", " of ", "3",
        // "0".
        String[] split = label.split("((?<=\\d)|(?=\\d))");
        StyleSpannableStringBuilder builder = new StyleSpannableStringBuilder(this.getActivity());

        for (String part : split) {

            // A single-digit pattern is enough because the split never leaves two digits together;
            // digits get the number style, and every other run gets the text style.
            if (part.matches("\\d")) {
                builder.append(part, R.style.sl_visual_marked_items_nr);
            } else {
                builder.append(part, R.style.sl_visual_marked_items_txt);
            }
        }

        markedItemsInfo.setText(builder.buildSpannable());
    }

    private void checkEmptyState() {

        // The adapter count is the size of the shopping list, so this fires exactly when the list
        // has no items.
        if (this.adapter.getCount() == 0) {
            this.listener.onShopppingListVisualFragmentDone();
        }
    }

    /**
     * Called if something changed
     */
    @Override
    public void onShoppingListChanged() {

        // The empty check comes first so the host is told before the grid and label redraw for an
        // empty list.
        this.checkEmptyState();
        this.adapter.notifyDataSetChanged();
        this.updateMarkedItemsText();
    }

    public void showShoppingListErrorDialog(ShoppingListException exception) {

        JumboErrorDialogOkFragment pickupErrorDialog = ShoppingListModuleImpl.getModule().getErrorDialogInfo(exception,
            new JumboErrorDialogOkFragment.ErrorDialogListener() {
                @Override
                public void onOk(DialogInterface dialog, CafException error) {

                    // After the error is acknowledged, the grid is redrawn from the list's current
                    // state.
                    ShoppingListVisualFragment.this.adapter.notifyDataSetChanged();
                }
            });

        // Adding is skipped while the activity is finishing; commitAllowingStateLoss lets the add
        // go through even after the activity's state has been saved.
        if (!getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction()
                .add(pickupErrorDialog, "errordialog").commitAllowingStateLoss();
        }
    }

    public interface IShoppingListVisualFragmentListener {

        public void onShopppingListVisualFragmentDone();

    }

    /**
     * Adapter for visual list
     */
    private class VisualListItemAdapter extends BaseAdapter {

        /**
         * Shared by all seven animators and their set: 200 ms.
         */
        private final int                      mAnimationDuration = 200;
        private final Context                  context;
        private final ShoppingList             shoppingList;
        private final ShoppingListItemViewProviderList sliViewProviders;

        public VisualListItemAdapter(Context context, ShoppingList shoppingList) {

            this.shoppingList = shoppingList;
            this.sliViewProviders = slManager.getViewProviders();
            this.context = context;
        }

        @Override
        public int getCount() {

            return shoppingList.getShoppingListItems().size();
        }

        @Override
        public AbstractSLI getItem(int position) {

            return (AbstractSLI) this.shoppingList.getShoppingListItems().get(position);
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public int getItemViewType(int position) {

            // The item's type id is used as the view type, so it must lie between 0 and
            // getViewTypeCount() minus one. That holds only while type ids stay below the number
            // of ShoppingListItemType values.
            return this.getItem(position).getItemTypeId();
        }

        @Override
        public int getViewTypeCount() {

            return ShoppingListItemType.values().length;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            final AbstractSLI item = this.getItem(position);
            ShoppingListItemViewProvider viewProvider = this.sliViewProviders.getShoppingListItemViewProvider(item
                .getType());
            ViewHolder holder = null;

            // A view without a tag is not one built here and is inflated fresh. A tagged view is
            // reused with its holder: the grid recycles by view type, so its stub content already
            // matches this item's provider.
            if (view == null || (view != null && view.getTag() == null)) {

                final View thisView = LayoutInflater.from(this.context).inflate(R.layout.sl_visual_item, parent, false);
                view = thisView;
                holder = new ViewHolder();

                ViewStub contentStub = (ViewStub) view.findViewById(R.id.sl_content_container);
                // A ViewStub can inflate only once, so the provider's in-store layout is chosen
                // and inflated only when a cell is first built.
                contentStub.setLayoutResource(viewProvider.getLayoutResource(ShoppingListItemViewProvider.SL_MODE.IN_STORE));

                holder.amountView = (TextView) view.findViewById(R.id.amount_visual_item);
                holder.content = contentStub.inflate();
                // Tags the content with the type id it was inflated for.
                holder.content.setTag(item.getItemTypeId());
                holder.checkmark = view.findViewById(R.id.marked_visual_item);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Fill the content view
            viewProvider.setContent(this.context, holder.content, item, ShoppingListItemViewProvider.SL_MODE.IN_STORE);

            // Set the amount of items label
            holder.amountView.setText(QuantityUnitsHelper.getDisplayLabelForQuantity(getResources(), item.getQuantity()));

            // Make item look marked
            holder.content.setAlpha(item.isMarked() ? 0.2f : 1.0f);
            // Static values match the end points of the tap animation, so rebinding after a change
            // shows the same look the animation finished on.
            holder.content.setScaleX(item.isMarked() ? 0.8f : 1.0f);
            holder.content.setScaleY(item.isMarked() ? 0.8f : 1.0f);

            holder.amountView.setAlpha(item.isMarked() ? 0.2f : 1.0f);
            holder.amountView.setScaleX(item.isMarked() ? 0.8f : 1.0f);
            holder.amountView.setScaleY(item.isMarked() ? 0.8f : 1.0f);

            // Set the checkmark visible
            holder.checkmark.setVisibility(item.isMarked() ? View.VISIBLE : View.GONE);
            // A marked item shows a fully opaque checkmark; otherwise the checkmark is gone, and
            // its alpha of 0.2 is what a later show starts from.
            holder.checkmark.setAlpha(item.isMarked() ? 1.0f : 0.2f);

            // Final copies let the click listener use the position and holder bound in this call.
            final int mPosition = position;
            final ViewHolder mHolder = holder;

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The item is read again at tap time from the captured position instead of
                    // from the item bound earlier.
                    final AbstractSLI clickedItem = VisualListItemAdapter.this.getItem(mPosition);
                    ObjectAnimator markedAnim, alphaAnim, scaleXAnim, scaleYAnim, amountAlphaAnim, amountXAnim, amountYAnim;

                    // A marked item animates back to full alpha and scale with the checkmark
                    // fading out; an unmarked one animates to 0.2 alpha and 0.8 scale with the
                    // checkmark fading in. The checkmark is made visible first in both cases so
                    // its fade can be seen.
                    if (clickedItem.isMarked()) {

                        // Visualize active
                        mHolder.checkmark.setVisibility(View.VISIBLE);

                        // Hide checkmark
                        markedAnim = ObjectAnimator.ofFloat(mHolder.checkmark, "alpha", 1f, 0f);

                        // Return to normal
                        alphaAnim = ObjectAnimator.ofFloat(mHolder.content, "alpha", 0.2f, 1f);
                        scaleXAnim = ObjectAnimator.ofFloat(mHolder.content, "scaleX", 0.8f, 1f);
                        scaleYAnim = ObjectAnimator.ofFloat(mHolder.content, "scaleY", 0.8f, 1f);
                        amountAlphaAnim = ObjectAnimator.ofFloat(mHolder.amountView, "alpha", 0.2f, 1f);
                        amountXAnim = ObjectAnimator.ofFloat(mHolder.amountView, "scaleX", 0.8f, 1f);
                        amountYAnim = ObjectAnimator.ofFloat(mHolder.amountView, "scaleY", 0.8f, 1f);

                    } else {

                        // Visualize active
                        mHolder.checkmark.setVisibility(View.VISIBLE);

                        // Show checkmark
                        markedAnim = ObjectAnimator.ofFloat(mHolder.checkmark, "alpha", 0f, 1f);

                        // Start transition to faded out
                        alphaAnim = ObjectAnimator.ofFloat(mHolder.content, "alpha", 1f, 0.2f);
                        scaleXAnim = ObjectAnimator.ofFloat(mHolder.content, "scaleX", 1f, 0.8f);
                        scaleYAnim = ObjectAnimator.ofFloat(mHolder.content, "scaleY", 1f, 0.8f);
                        amountAlphaAnim = ObjectAnimator.ofFloat(mHolder.amountView, "alpha", 1f, 0.2f);
                        amountXAnim = ObjectAnimator.ofFloat(mHolder.amountView, "scaleX", 1f, 0.8f);
                        amountYAnim = ObjectAnimator.ofFloat(mHolder.amountView, "scaleY", 1f, 0.8f);
                    }

                    // The set's duration is applied to every child; the per-animator calls below
                    // set the same 200 ms.
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(mAnimationDuration);
                    set.playTogether(markedAnim, alphaAnim, scaleXAnim, scaleYAnim, amountAlphaAnim, amountXAnim, amountYAnim);

                    markedAnim.setDuration(mAnimationDuration);
                    alphaAnim.setDuration(mAnimationDuration);
                    scaleXAnim.setDuration(mAnimationDuration);
                    scaleYAnim.setDuration(mAnimationDuration);
                    amountAlphaAnim.setDuration(mAnimationDuration);
                    amountXAnim.setDuration(mAnimationDuration);
                    amountYAnim.setDuration(mAnimationDuration);

                    set.addListener(new Animator.AnimatorListener() {

                        // Android calls onAnimationEnd after onAnimationCancel, so this flag stops
                        // markItem from running a second time on cancel.
                        private boolean cancelled;

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            if (!cancelled) {
                                // Marking waits until the animation has finished, so the list
                                // change and any redraw it causes come after the visual
                                // transition.
                                markItem(clickedItem);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                            cancelled = true;
                            markItem(clickedItem);
                        }
                    });

                    set.start();
                }
            });

            return view;
        }

        public class ViewHolder {

            View     content;
            TextView amountView;
            View     checkmark;
        }
    }

    /**
     * Goes through slManager's list, the same list this fragment observes.
     */
    private void markItem(AbstractSLI item) {

        this.slManager.getShoppingList().markItem(item);
    }
}
