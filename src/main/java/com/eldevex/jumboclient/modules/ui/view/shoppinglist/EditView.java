/*
 * Inflates a layout holding a single action icon, shows or hides that icon depending on whether an
 * icon resource is set, and reports taps on it to one listener as ButtonType.ACTION. The
 * constructor inflates first and reads the styled button width afterwards, because that width is
 * applied to the icon found during inflation. setValues stores the icon and refreshes its
 * visibility. setEditRowStateOpened(false) re-applies that visibility and clears any animation on
 * the icon.
 */
package com.eldevex.jumboclient.modules.ui.view.shoppinglist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eldevex.jumboclient.modules.ui.view.AvoidParentStateLinearLayout;
import com.obdalio.legacy.ui.R;

public class EditView extends AvoidParentStateLinearLayout {

	private ImageView btnAction;
	/**
	 * -1 means no icon: the image is cleared and the button is hidden.
	 */
	private int actionResId = -1;
	private OnEditItemClickListener clickListener;

	private final int btnSize;

	public EditView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		init();
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.editview);
		// When the attribute is missing the width falls back to 45 raw pixels, not dp.
		btnSize = typedArray.getDimensionPixelSize(R.styleable.editview_jumboButtonSize,
				45);
		typedArray.recycle();
		// This must run after init(), which assigns btnAction, and after btnSize has been read.
		setButtonSizes();
	}

	public EditView(Context context) {
		this(context, null);
	}

	public EditView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.sl_edit, this, true);

		btnAction = (ImageView) findViewById(R.id.btn_icon_action);

		OnClickListener onClickListener = new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (clickListener != null) {
					if (btnAction.equals(view)) {
						clickListener.onItemClicked(ButtonType.ACTION);
					}
				}
			}
		};
		btnAction.setOnClickListener(onClickListener);

	}

	private void setButtonSizes() {
		ViewGroup.LayoutParams layoutParams = btnAction.getLayoutParams();
		layoutParams.width = btnSize;
	}

	public void setValues(int iconResId, int priceResId) {

		actionResId = iconResId;

		// For example, setValues(-1, x) empties and hides the button, while any other id shows it
		// with that image.
		if (actionResId != -1) {
			btnAction.setImageResource(actionResId);
		} else {
			btnAction.setImageDrawable(null);
		}

		setEditButtons(true);
	}

	private void setEditButtons(boolean show) {
		if (show) {
			if (actionResId != -1) {
				btnAction.setVisibility(View.VISIBLE);
			} else {
				btnAction.setVisibility(View.GONE);
			}
		} else {
			btnAction.setVisibility(View.GONE);
		}
	}

	public void setEditRowStateOpened(boolean isOpenState) {
		// Only the closed state does anything; passing true leaves the view as it is.
		if (!isOpenState) {
			setEditButtons(true);
			btnAction.clearAnimation();
		}
	}

	public void setItemClickListener(OnEditItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public static enum ButtonType {
		ACTION, PRICE
	};

	public static interface OnEditItemClickListener {

		public void onItemClicked(ButtonType whichButton);
	}
}
