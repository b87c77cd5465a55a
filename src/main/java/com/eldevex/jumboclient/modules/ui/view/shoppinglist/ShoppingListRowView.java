/*
 * Hosts one shopping-list row that combines a quantity selector with an edit view and a text view
 * whose ids come from styled attributes. onFinishInflate subscribes to the selector's view-model
 * state. Expanding the selector then reports onAmountOpen to the single AmountListener, and
 * collapsing or resetting it reports onAmountClose. openAmountRow and closeAmountRow drive that
 * same view model, so their effect reaches the listener through the observer. animateIn and
 * animateOut scale the row vertically, and setNoAnimationState restores full height at once.
 */
package com.eldevex.jumboclient.modules.ui.view.shoppinglist;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.obdalio.base.extensions.LiveDataExtensionsKt;
import com.obdalio.legacy.ui.R;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView;
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel;

import kotlin.Unit;

/**
 * Acts as its own lifecycle owner so the quantity selector state is observed only while attached:
 * started on attach, stopped on detach.
 */
public class ShoppingListRowView extends FrameLayout implements LifecycleOwner {

	private QuantitySelectorView quantitySelectorView;
	private EditView editView;

	private View textView;

	private boolean amountViewOpen = false;
	private AmountListener amountListener = null;

	/**
	 * These are resource ids read from the shoppinglist_row attributes, or -1 when an attribute is
	 * absent.
	 */
	private final int mEditViewId;
	private final int mTextViewId;

	/**
	 * The registry starts in INITIALIZED, so the observer added in onFinishInflate gets nothing
	 * until the first attach. At that point LiveData delivers the latest state.
	 */
	private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

	public ShoppingListRowView(Context context) {
		this(context, null);
	}

	public ShoppingListRowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShoppingListRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.shoppinglist_row, defStyle, 0);
		mEditViewId = typedArray.getResourceId(R.styleable.shoppinglist_row_editViewId,
				-1);
		mTextViewId = typedArray.getResourceId(R.styleable.shoppinglist_row_textViewId,
				-1);
		typedArray.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		quantitySelectorView = findViewById(R.id.qsv_main);
		// The edit and text views are found by the attribute ids, so those views must be among the
		// inflated children.
		editView = (EditView) findViewById(mEditViewId);
		textView = findViewById(mTextViewId);
		// Registration has to wait until the children exist, because the selector supplies the
		// view model. States other than RESET, COLLAPSED and EXPANDED are ignored.
		LiveDataExtensionsKt.observeNonNull(quantitySelectorView.getViewModel().getCurrentState(), this, (state) -> {
			switch (state) {
				case RESET:
				case COLLAPSED: {
					amountViewOpen = false;
					if (amountListener != null) {
						amountListener.onAmountClose(ShoppingListRowView.this);
					}
					break;
				}
				case EXPANDED: {
					amountViewOpen = true;
					if (amountListener != null) {
						amountListener.onAmountOpen(ShoppingListRowView.this);
					}
					break;
				}
				default:
					break;
			}
			return Unit.INSTANCE;
		});
	}

	@Override
	public Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Moving to ON_STOP before super deactivates the LiveData observer registered in
		// onFinishInflate until the next attach.
		lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
		super.onDetachedFromWindow();
	}

	public void setTextView(View textView) {
		this.textView = textView;
	}

	public boolean isAmountViewTouched(int x, int y) {
		Rect rect = new Rect();
		// The rect is in the root view's coordinate space, so x and y must be given in that space.
		// If the selector is not visible the rect stays empty and contains returns false.
		quantitySelectorView.getGlobalVisibleRect(rect);
		if (rect.contains(x, y))
			return true;
		return false;
	}

	public void openAmountRow() {
		amountViewOpen = true;
		// The listener is not called here; it hears onAmountOpen from the observer once the view
		// model reports EXPANDED.
		quantitySelectorView.getViewModel().expand(quantitySelectorView);
	}

	public void openEditAmount(boolean isOpenState) {
		editView.setEditRowStateOpened(isOpenState);
	}

	public void closeAmountRow() {
		amountViewOpen = false;
		// As with opening, onAmountClose reaches the listener through the observer, not from this
		// method.
		quantitySelectorView.getViewModel().close();
	}

	public AmountListener getAmountListener() {
		return amountListener;
	}

	public void setEditModeListener(AmountListener amountListener) {
		this.amountListener = amountListener;
	}

	public void animateOut(Animator.AnimatorListener startListener) {
		ObjectAnimator oa = ObjectAnimator.ofFloat(ShoppingListRowView.this,
				"scaleY", 1f, 0f);
		oa.setInterpolator(new AccelerateInterpolator());
		// The animator waits 100 ms and then shrinks the row over 150 ms, so it is flat about 250
		// ms after the call. The accelerating curve makes it collapse fastest at the end.
		oa.setStartDelay(100);
		oa.setDuration(150);
		oa.start();
		oa.addListener(startListener);

	}

	public void animateIn(Animator.AnimatorListener startListener) {
		ObjectAnimator oa = ObjectAnimator.ofFloat(ShoppingListRowView.this,
				"scaleY", 0f, 1f);
		oa.setInterpolator(new AccelerateInterpolator());
		oa.setDuration(150);
		oa.start();
		oa.addListener(startListener);
	}

	/**
	 * In some cases we often want to do things immediately on the same frame
	 * without animations kicking in.
	 */
	public void setNoAnimationState() {
		ShoppingListRowView.this.setScaleY(1);
	}

	public static interface AmountListener {
		public void onAmountClose(View rowView);

		public void onAmountOpen(View rowView);
	}

	public boolean isAmountViewOpen() {
		// This reads the view model directly rather than amountViewOpen, so it reflects the view
		// model even while the row is detached and the observer is inactive.
		return quantitySelectorView.getViewModel().getCurrentState().getValue() == QuantitySelectorViewModel.State.EXPANDED;
	}


}
