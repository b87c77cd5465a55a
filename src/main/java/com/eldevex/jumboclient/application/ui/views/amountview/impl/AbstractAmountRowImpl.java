package com.eldevex.jumboclient.application.ui.views.amountview.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.ui.views.amountview.AmountRow;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnit;
import com.eldevex.jumboclient.application.ui.views.amountview.QuantityUnitsHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * This class is the view that appears on a product. If there is a product on
 * the screen that can be purchased, this view is responsible for it. It also
 * displays the amount of units etc.
 */
@SuppressLint("NewApi")
public abstract class AbstractAmountRowImpl extends LinearLayout implements AmountRow {

    /** constant for standard animation duration */
    public static final int ANIMATION_DURATION = 150;

    /** delay for closing the amount view automatically */
    private static final int CLOSE_TIME = 1800;
    
    /** delay for closing the amount view automatically when stopping touching it*/
    private static final int CLOSE_TIME_SHORT = 1000;

    // Default values for the unit
    /** default maximum amount for the unit */
    private final int maxAmountItemDefault;
    /** default minimum amount for the unit */
    private final int minAmountItemDefault;
    /** flag whether unit can be sent below minimum */
    private final boolean isAllowedBelowMinimum;

    // Row items
    /** text showing the amount */
    private TypefaceTextView amountText;

    /** button to decrease the amount */
    private View decreaseButton;

    /** button to increase the amount */
    private View increaseButton;

    /** divider shown when the amount view is open */
    private View divider;

    /** button to add an item */
    private View addButton;

    /** text showing the unit of the quantity */
    private TypefaceTextView unitText;

    /** container-view of list of selectable units */
    private UnitRowListImpl unitOptionsView;

    /** Wrapper view for arrow and unitText. (needed to display unit arrow even 
     *  if no touch on this view is allowed)*/
    private View unitTextWrapper;

    /** current <code>QuantityUnit</code> of options-list */
    private QuantityUnit countInternal;

    /** listener to propagate amount changes */
    private OnAmountChangeListener amountChangeListener;

    /** <code>HashMap</code> to cache the amounts of units for which the view is set up */
    private final HashMap<String, Integer> unitOptionsCache = new HashMap<String, Integer>();

    /** {@link Handler} for closing the amount view automatically */
    private Handler closeHandler = new Handler();

    /** {@link Runnable} for removing the amount mechanism automatically */
    private Runnable closeRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on closeHandler after a close delay. Every scheduling site removes or re-posts
            // this same Runnable, so at most one automatic close is meant to be pending. The list
            // listener is told only after the row has closed itself.
            closeAmountView();
            if (amountStateListView != null) {
                amountStateListView.onAmountClose(AbstractAmountRowImpl.this);
            }
        }
    };

    /** <code>AmountStateListView</code> to provide list-interaction */
    private AmountRow.OnAmountOpenListener amountStateListView;

    /** {@link List} for <code>QuantityUnit</code> for this piece of data */
    private List<QuantityUnit> options;

    public AbstractAmountRowImpl(Context context) {
        this(context, null);
    }

    public AbstractAmountRowImpl(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Create a new view and read the default amount settings from the custom
     * attributes.
     */
    public AbstractAmountRowImpl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        // Read the custom attributes (by index within the amount_view styleable).
        TypedArray customTypedArray = context.obtainStyledAttributes(attrs, R.styleable.amount_view);
        // Indices 0, 1 and 2 are positions within the amount_view styleable. Without attributes
        // the defaults are max 999, min 1, and no going below the minimum.
        maxAmountItemDefault = customTypedArray.getInt(0, 999);
        minAmountItemDefault = customTypedArray.getInt(1, 1);
        isAllowedBelowMinimum = customTypedArray.getBoolean(2, false);
        
        // The TypedArray must be recycled after reading; the values are already copied into final
        // fields.
        customTypedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // some child views
        amountText = (TypefaceTextView) findViewById(R.id.amount_text);
        decreaseButton = findViewById(R.id.amount_decrease);
        increaseButton = findViewById(R.id.amount_increase);
        divider = findViewById(R.id.amount_divider);
        addButton = findViewById(R.id.add_button);
        unitText = (TypefaceTextView) findViewById(R.id.unit_text);
        unitOptionsView = (UnitRowListImpl) findViewById(R.id.amount_unit_options_wrapper);
        unitTextWrapper = findViewById(R.id.unit_text_wrapper);

        // we add state-changes because we are a custom (composite control) view
        setAddStatesFromChildren(true);

        // set enabled true by default for this control
        setEnabled(true);

    }

    @Override
    public void setEnabled(boolean enabled) {


        super.setEnabled(enabled);

        if (enabled) {
            setAlpha(1f);
            // Add a listener to both buttons that changes the amount
            increaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    increaseAmountOfItem();
                }
            });

            increaseButton.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Press pauses the auto-close and release or cancel restarts it with the short
                    // delay. Returning false leaves the event unconsumed, so the click listener
                    // still fires on the same gesture.
                    switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_CANCEL:
                        closeHandler.postDelayed(closeRunnable, CLOSE_TIME_SHORT);
                        break;
                    case MotionEvent.ACTION_UP:
                        closeHandler.postDelayed(closeRunnable, CLOSE_TIME_SHORT);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        closeHandler.removeCallbacks(closeRunnable);
                    }
                    return false;
                }
            });

            decreaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decreaseAmountOfItem();
                }
            });
            decreaseButton.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_CANCEL:
                        closeHandler.postDelayed(closeRunnable, CLOSE_TIME_SHORT);
                        break;
                    case MotionEvent.ACTION_UP:
                        closeHandler.postDelayed(closeRunnable, CLOSE_TIME_SHORT);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        closeHandler.removeCallbacks(closeRunnable);
                    }
                    return false;
                }
            });

            // Show the amount when the + is clicked
            if (addButton != null) {
                addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When closed, this schedules the auto-close and notifies the open
                        // listener, but unlike the amount text it does not call openAmountView
                        // itself. The increase below runs whether or not the row was open.
                        if (!isOpen()) {
                            // Open the amount of products
                            closeHandler.removeCallbacks(closeRunnable);
                            // Remove before post so repeated taps keep a single pending close,
                            // counted from the last tap.
                            closeHandler.postDelayed(closeRunnable, CLOSE_TIME);
                            if (amountStateListView != null) {
                                amountStateListView.onAmountOpen(AbstractAmountRowImpl.this);
                            }
                        }

                        // The + always adds one more product
                        increaseAmountOfItem();
                    }
                });
            }
            // Show the amount when the amount is clicked
            amountText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isOpen()) {
                        // show amount-view for this product
                        openAmountView();
                        closeHandler.removeCallbacks(closeRunnable);
                        closeHandler.postDelayed(closeRunnable, CLOSE_TIME);
                        if (amountStateListView != null) {
                            amountStateListView.onAmountOpen(AbstractAmountRowImpl.this);
                        }
                    }

                }
            });

            // pause the auto-close timer while the unit text is touched
            unitTextWrapper.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On this wrapper a release restarts the timer with the long delay and a
                    // cancel with the short one.
                    switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_CANCEL:
                        closeHandler.postDelayed(closeRunnable, CLOSE_TIME_SHORT);
                        break;
                    case MotionEvent.ACTION_UP:
                        closeHandler.postDelayed(closeRunnable, CLOSE_TIME);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        closeHandler.removeCallbacks(closeRunnable);
                    }
                    return false;
                }
            });

            // propagate listeners
            unitOptionsView.setListener(new UnitRowListImpl.UnitOptionListener() {
                @Override
                public void onUnitOptionClick(String unit) {

                    // save the amount of the currently-selected quantity for
                    // later use (if the user wants to switch back to this
                    // selection)
                    unitOptionsCache.put(countInternal.getUnit(), countInternal.getAmount());

                    // create new QuantityUnit for currently-selected option
                    QuantityUnit quantity = getQuantityFromUnit(unit);

                    // if the unit already exists in the cache, we can use it
                    // from there, otherwise simply set the default amount for
                    // this cache
                    if (quantity != null) {
                        // A unit not found in options gives null, and null is passed on to
                        // onUnitChange unchanged. A found unit takes its cached amount if present,
                        // else its default amount.
                        quantity.setAmount(unitOptionsCache.get(unit) != null ? unitOptionsCache.get(unit) : quantity
                                .getDefaultAmount());
                    }

                    // trigger the unit change call
                    amountChangeListener.onUnitChange(quantity);

                    // close the unit
                    closeUnitView();

                    // re-setup the closing-handler
                    closeHandler.removeCallbacks(closeRunnable);
                    closeHandler.postDelayed(closeRunnable, CLOSE_TIME);
                    
                }

                @Override
                public void onUnitOptionTouchDown() {
                    closeHandler.removeCallbacks(closeRunnable);
                }

                @Override
                public void onUnitOptionTouchUp() {
                    closeHandler.postDelayed(closeRunnable, CLOSE_TIME_SHORT);
                }

                @Override
                public void onUnitOptionTouchCancel() {
                    closeHandler.postDelayed(closeRunnable, CLOSE_TIME);
                }
            });

            // swallow clicks on the row itself
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // just swallow the touch
                }
            });

        } else {
        	setAlpha(0.3f);
            // Listeners are cleared first and clickability turned off after. On re-enable,
            // setOnClickListener makes each view clickable again. Touch listeners stay attached
            // while disabled.
            increaseButton.setOnClickListener(null);
            decreaseButton.setOnClickListener(null);
            if (addButton != null) {
                addButton.setOnClickListener(null);
            }
            amountText.setOnClickListener(null);
            unitTextWrapper.setOnClickListener(null);
            setOnClickListener(null);
            
            increaseButton.setClickable(false);
            decreaseButton.setClickable(false);
            if (addButton != null) {
                addButton.setClickable(false);
            }
            amountText.setClickable(false);
            unitTextWrapper.setClickable(false);
            
        }

    }

    /** returns whether amount of <code>QuantityUnit</code> is zero */
    protected boolean isZero() {
        // True when the amount is below the minimum, not only when it equals zero.
        return countInternal.isBelowMin();
    }

    /** closes the amount view of this product */
    private void closeAmountView() {
        // Cancels any pending auto-close, so a manual or zero close does not trigger a second
        // close later.
        closeHandler.removeCallbacks(closeRunnable);
        // The per-unit amounts remembered during unit switches last only while the view is open.
        unitOptionsCache.clear();

        if (amountChangeListener != null) {
            amountChangeListener.onAmountClose();
        }

        // Index 0 is the counter text shown while open and index 1 the unit text. The closed state
        // shows the display label instead of index 0.
        final String[] counterText = QuantityUnitsHelper.getCounterLabelForQuantity(getContext(), countInternal);
        amountText.setText(QuantityUnitsHelper.getDisplayLabelForQuantity(getResources(), countInternal));
        unitText.setText(counterText[1]);

        // API 14 and up animates the change; older versions switch the views directly through the
        // compat setters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // animated on API 14 and up
            animateCloseAmountViewStandard(AbstractAmountRowImpl.this, decreaseButton, increaseButton, amountText, addButton,
                    unitText, unitOptionsView);
        } else {
            setClosedAmountViewCompat(decreaseButton, increaseButton, amountText, addButton, unitText, unitOptionsView);
        }

        divider.setVisibility(View.GONE);
        unitTextWrapper.setVisibility(View.GONE);

        amountText.setEnabled(true);
        setActivated(isZero());

        setAddStatesFromChildren(true);
    }

    /**
     * Open the amount of this particular product, animated where supported.
     * */
    private void openAmountView() {

        if (amountChangeListener != null) {
            amountChangeListener.onAmountOpen();
        }
        final String[] counterText = QuantityUnitsHelper.getCounterLabelForQuantity(getContext(), countInternal);
        amountText.setText(counterText[0]);
        unitText.setText(counterText[1]);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // animated on API 14 and up
            animateOpenAmountViewStandard(AbstractAmountRowImpl.this, decreaseButton, increaseButton, amountText, addButton,
                    unitText, unitOptionsView);
        } else {
            setOpenAmountViewCompat(decreaseButton, increaseButton, amountText, addButton, unitText, unitOptionsView);
        }

        divider.setVisibility(View.VISIBLE);
        unitTextWrapper.setVisibility(View.VISIBLE);

        // A disabled view does not perform clicks, so tapping the amount while open does not run
        // its open handler again.
        amountText.setEnabled(false);
        amountText.setFontStyle(getContext().getString(R.string.font_style_bold));
        setActivated(true);

        // stop taking over the drawable states of the children while open
        setAddStatesFromChildren(false);
    }

    /** opens the unit-{@link View} of the amount view */
    private void openUnitView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            animateOpenUnitViewStandard(AbstractAmountRowImpl.this, decreaseButton, increaseButton, amountText, unitText,
                    unitOptionsView);
        } else {
            setOpenedUnitViewCompat(decreaseButton, increaseButton, amountText, unitText, unitOptionsView);
        }
        divider.setVisibility(View.GONE);
        unitTextWrapper.setVisibility(View.GONE);

        amountText.setEnabled(false);
        setActivated(true);

        setAddStatesFromChildren(false);
    }

    /** method closes the unit-{@link View} of the amount view */
    private void closeUnitView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            animateCloseUnitViewStandard(AbstractAmountRowImpl.this, decreaseButton, increaseButton, amountText, unitText,
                    unitOptionsView);
        } else {
            setClosedUnitViewCompat(decreaseButton, increaseButton, amountText, unitText, unitOptionsView);
        }

        divider.setVisibility(View.VISIBLE);
        unitTextWrapper.setVisibility(View.VISIBLE);

        amountText.setEnabled(false);
        setActivated(true);

        setAddStatesFromChildren(false);
    }

    /**
     * checks and returns whether the amount-view is already open by checking
     * the visibility of its controls
     */
    public boolean isOpen() {
        // Open state is inferred only from visibility. The subclass open and close methods must
        // leave decrease, increase and amount text VISIBLE when open, and at least one of them not
        // VISIBLE when closed. Otherwise the click handlers and setQuantity misread the state.
        return decreaseButton.getVisibility() == View.VISIBLE && increaseButton.getVisibility() == View.VISIBLE
                && amountText.getVisibility() == View.VISIBLE;
    }

    /**
     * checks and returns whether the add-button of the amount view is visible
     */
    public boolean isAddButtonVisible() {
        return addButton.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showAmount(boolean isVisible) {

        if (isVisible) {
            openAmountView();
        } else {
            closeAmountView();
        }
    }

    @Override
    public boolean isAmountViewTouched(int rawX, int rawY) {
        final Rect v = new Rect();
        // Only the on-screen visible part of the row counts, so a partly clipped row matches a
        // smaller area.
        this.getGlobalVisibleRect(v);
        return v.contains(rawX, rawY);
    }

    @Override
    public void setAmountOpenListener(OnAmountOpenListener stateListView) {
        amountStateListView = stateListView;
    }

    /** Set the QuantityUnit of the products amount */
    public void setQuantity(QuantityUnit quantity, List<QuantityUnit> options) {
        // The passed quantity is modified in place by getInfoFromOptionsAndUpdate. Its limits come
        // from the matching option, or the defaults if there is no match.
        countInternal = quantity;
        this.options = options;
        getInfoFromOptionsAndUpdate(countInternal, this.options, unitOptionsCache);
        final String[] label = QuantityUnitsHelper.getCounterLabelForQuantity(getContext(), countInternal);

        if (isOpen()) {
            amountText.setText(label[0]);
            // The open view sets bold; a quantity update while open resets the amount text to
            // normal.
            amountText.setFontStyle(getContext().getString(R.string.font_style_normal));
        } else {
            amountText.setText(QuantityUnitsHelper.getDisplayLabelForQuantity(getResources(), countInternal));
        }

        unitText.setText(label[1]);

        // enable or disable the +/- buttons
        updateButtonsState();

        // set appropriate background (all states) and enabled if more than one
        // quantity unit is available
        if (this.options != null && this.options.size() > 1) {
            // A unit not found in options selects index 0.
            unitOptionsView.setCurrentSelected(getUnitOptionsIndex(countInternal.getUnit()));
            unitOptionsView.setUnits(this.options);
            unitText.setEnabled(true);

            unitText.setBackgroundResource(R.drawable.core_background_amount_weightedgoods);

        } else {
            unitText.setEnabled(false);
            unitText.setBackgroundResource(0);
            unitTextWrapper.setBackgroundResource(0);
        }

        // The row is shown activated while the amount is below the minimum or the view is open.
        setActivated(isZero() || isOpen());
    }

    /**
     * adds a listener that opens the unit view when the unit text is clicked
     */
    public void setQuantityUnitOnClickListener() {

        // setEnabled(true) does not install this listener, and setEnabled(false) clears it, so it
        // must be added again after re-enabling.
        unitTextWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openUnitView();
            }
        });

    }

    public void removeQuantityUnitOnClickListener() {

        unitTextWrapper.setOnClickListener(null);

    }

    /**
     * Gets info on quantity unit from a list of available units. If not in the
     * list, then it will grab default info. Sets it into the QuantityUnit
     * object.
     * 
     * @param q
     *            Units to be displayed (count, kg ...)
     * @param optionList
     *            options that are available
     * @param unitOptionsCache
     *            cache that receives the amount of the unit
     */
    private void getInfoFromOptionsAndUpdate(QuantityUnit q, List<QuantityUnit> optionList,
            HashMap<String, Integer> unitOptionsCache) {

        // get data from options list
        boolean isInList = false;
        if (optionList != null) {
            for (QuantityUnit option : optionList) {
                // Units match case-insensitively. The loop does not stop, so if several options
                // match, the last one's settings win.
                if (option.getUnit().equalsIgnoreCase(q.getUnit())) {
                    isInList = true;
                    q.setAmountDecimals(option.getAmountDecimals());
                    q.setAmountStep(option.getAmountStep());
                    q.setDefaultAmount(option.getDefaultAmount());
                    q.setMaximumAmount(option.getMaximumAmount());
                    q.setMinimumAmount(option.getMinimumAmount());
                }
            }
        }
        // if not in list, set default settings
        if (!isInList) {
            // Fallback when the unit is not offered: whole numbers in steps of 1, default 1,
            // limits from the view attributes.
            q.setAmountDecimals(0);
            q.setAmountStep(1);
            q.setDefaultAmount(1);
            q.setMaximumAmount(maxAmountItemDefault);
            q.setMinimumAmount(minAmountItemDefault);
        }

        // Seeds the cache with the current amount of the current unit.
        unitOptionsCache.put(q.getUnit(), q.getAmount());

    }

    /** Returns a new Class Quantity from a specified unit */
    private QuantityUnit getQuantityFromUnit(String unit) {

        if (options != null) {
            Iterator<QuantityUnit> iterator = options.iterator();
            while (iterator.hasNext()) {
                QuantityUnit option = iterator.next();
                if (option.getUnit().equalsIgnoreCase(unit)) {
                    // The first case-insensitive match wins. The result is null when options is
                    // null or nothing matches.
                    return new QuantityUnit(option);
                }
            }
        }
        return null;
    }

    /**
     * 
     * @param unit
     *            of the store
     * @return position in the list of options
     */
    private int getUnitOptionsIndex(String unit) {

        if (options != null) {
            for (int i = 0; i < options.size(); i++) {
                QuantityUnit current = options.get(i);
                if (current.getUnit().equalsIgnoreCase(unit)) {
                    return i;
                }
            }
        }
        // Also 0 when options is null, the same as a match at the first position.
        return 0;
    }

    /**
     * If we're at max or min, we want to ensure that you can't press the
     * relevant buttons. This updates the state accordingly
     */
    public void updateButtonsState() {
        // At the minimum, decrease stays enabled only when going below the minimum is allowed.
        decreaseButton.setEnabled(!countInternal.isMin() || isAllowedBelowMinimum);
        increaseButton.setEnabled(!countInternal.isMax());
    }

    /**
     * Reset quantity to 0 and close the amount view
     */
    public void closeAmountForZero() {
    	// Reset before closing, so the closed label shows the reset amount.
    	countInternal.resetToZero();
    	
    	closeAmountView();

        // Same notification the auto-close timer sends.
        if (amountStateListView != null) {
            amountStateListView.onAmountClose(AbstractAmountRowImpl.this);
        }
    	
    }

    private void increaseAmountOfItem() {

        // Checked here as well as through the button state, because the add button calls this too.
        if (!countInternal.isMax()) {
            amountChangeListener.onAmountIncrease();
        }
    }

    private void decreaseAmountOfItem() {

        // No minimum check here; the decrease button's enabled state from updateButtonsState is
        // the only guard.
        amountChangeListener.onAmountDecrease();
    }

    /**
     * Sets the {@link OnAmountChangeListener} to provide changes on button
     * click.
     */
    public void setOnAmountChangeListener(OnAmountChangeListener amountChangeListener) {

        this.amountChangeListener = amountChangeListener;

    }

    /**
     * 
     * Interface to bridge changes in amount and unit.
     * 
     */
    public interface OnAmountChangeListener {

        /** method received when user clicks the + button */
        public void onAmountIncrease();

        /** method received when user clicks the - button */
        public void onAmountDecrease();

        /** method received when the amount view of this row closes */
        public void onAmountClose();

        /** method received when the amount view of this row opens */
        public void onAmountOpen();

        /**
         * called whenever we change the quantity type.
         */
        public void onUnitChange(QuantityUnit newUnit);
    }

    public int getAmountSizeOpened() {
        // Measured widths are valid only after a measure pass; before that this sums zeros.
        return decreaseButton.getMeasuredWidth() + increaseButton.getMeasuredWidth() + unitText.getMeasuredWidth();
    }

    // Abstract methods

    /** called when the amount view should be closed anyhow via standard mechanism  */
    protected abstract void animateCloseAmountViewStandard(ViewGroup amountLayout, View cOne, View cTwo, View cThree,
            View cFour, View cFive, View cSix);

    /** called when the unit view should be closed anyhow via standard mechanism  */
    protected abstract void animateCloseUnitViewStandard(ViewGroup amountLayout, View cOne, View cTwo, View cThree,
            View cFour, View cFive);

    /** called to open the amount view in the standard-case */
    protected abstract void animateOpenAmountViewStandard(ViewGroup amountLayout, View cOne, View cTwo, View cThree,
            View cFour, View cFive, View cSix);

    /** called to open the unit view in the standard-case */
    protected abstract void animateOpenUnitViewStandard(ViewGroup amountLayout, View cOne, View cTwo, View cThree,
            View cFour, View cFive);

    /** called to open the amount view in the compatibility-case */
    protected abstract void setOpenAmountViewCompat(View decrease, View increase, View amountText, View addButton,
            View unitText, View unitOptionsView);

    /** called to close the amount view in the compatibility-case */
    protected abstract void setClosedAmountViewCompat(View decrease, View increase, View amountText, View addButton,
            View unitText, View unitOptionsView);

    /** called to open the unit view in the compatibility-case */
    protected abstract void setOpenedUnitViewCompat(View decrease, View increase, View amountText, View unitText,
            View unitOptionsView);

    /** called to close the unit view in the compatibility-case */
    protected abstract void setClosedUnitViewCompat(View decrease, View increase, View amountText, View unitText,
            View unitOptionsView);
}
