/*
 * Shows adapter suggestions in a popup under a text field and lets the user pick one. Each text
 * change runs the adapter's filter; when results arrive while the input method serves this view, a
 * popup holding a FrameLayout, ScrollView and FlowLayout is shown, and tapping an item or pressing
 * Enter replaces the text and notifies the item listener. A null dropDownFlowLayout marks the
 * popup as not built: buildDropDown builds it only then and dismissDropDown resets it. Back key,
 * focus loss and a tap on the popup background all lead to dismissAll, which closes the popup and
 * empties the text.
 */
package com.eldevex.jumboclient.modules.ui.view.autosuggest;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.eldevex.framework.ui.view.fontTypeface.FlowLayout;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView;
import com.eldevex.jumboclient.modules.ui.adapter.autosuggest.AutosuggestAdapter;
import com.obdalio.legacy_uicomponent.R;

public class AutocompleteFlowTextView extends TypefaceEditTextView {
    private OnItemClickListener onItemClickListener = null;
    private OnBackgroundClickListener backgroundClickListener = null;
    /**
     * Gap in pixels between the anchor and the popup; it is also subtracted from the popup height.
     */
    private int anchorSpacingVertical = 0;
    /**
     * Resource id of the view to anchor the popup to; 0, the unset value, anchors it to this view.
     */
    private int anchorViewId;
    /**
     * Color painted on the flow layout by showBackgroundOverlay; the default 0 is a fully
     * transparent color int.
     */
    private int dropdownBackground = 0;
    private int flowLayoutPaddingLeft = 0;
    private int flowLayoutPaddingTop = 0;
    private int flowLayoutPaddingRight = 0;
    private int flowLayoutPaddingBottom = 0;

    /**
     * Created once in initViews and reused; only its content is rebuilt for each showing.
     */
    private PopupWindow popupWindow;
    private ScrollView scrollContainer;
    private FrameLayout scrollScrollContainer;
    /**
     * Null whenever the popup is not built; scrollContainer and scrollScrollContainer follow the
     * same lifecycle.
     */
    private FlowLayout dropDownFlowLayout;

    private Filter filter;
    private AutosuggestAdapter mAdapter;
    /**
     * Set while replaceText writes a chosen suggestion, so that afterTextChanged does not filter
     * again on that text.
     */
    private boolean mBlockCompletion;

    public AutocompleteFlowTextView(Context context) {
        this(context, null);
    }

    public AutocompleteFlowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutocompleteFlowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        initStyles(context, attrs);
        initViews(context,attrs);
    }

    private void initStyles(Context context, AttributeSet attrs) {
        // Unset attributes fall back to 0, and the TypedArray is recycled in finally even if a
        // read throws.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.autocomplete_flow_text_view);
        try {
            anchorSpacingVertical = styledAttributes.getDimensionPixelSize(R.styleable.autocomplete_flow_text_view_anchorSpacingVertical, 0);
            dropdownBackground = styledAttributes.getColor(R.styleable.autocomplete_flow_text_view_dropdownBackgroundColor, 0);
            anchorViewId = styledAttributes.getResourceId(R.styleable.autocomplete_flow_text_view_anchorView,0);
            flowLayoutPaddingLeft = styledAttributes.getDimensionPixelSize(R.styleable.autocomplete_flow_text_view_flowLayoutPaddingLeft, 0);
            flowLayoutPaddingTop = styledAttributes.getDimensionPixelSize(R.styleable.autocomplete_flow_text_view_flowLayoutPaddingTop, 0);
            flowLayoutPaddingRight = styledAttributes.getDimensionPixelSize(R.styleable.autocomplete_flow_text_view_flowLayoutPaddingRight, 0);
            flowLayoutPaddingBottom = styledAttributes.getDimensionPixelSize(R.styleable.autocomplete_flow_text_view_flowLayoutPaddingBottom, 0);
        } finally {
            styledAttributes.recycle();
        }
    }

    private void initViews(Context context, AttributeSet attrs) {

        // Built from the same attributes as this view, so popup styling can be given on the same
        // XML element.
        popupWindow = new PopupWindow(context,attrs,0);

        // Add textChange listener
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mBlockCompletion) {
                    return;
                } else if (filter != null) {
                    mAdapter.setUserInput(getText().toString());
                    // Filtering completes asynchronously; s is the live Editable, so its length is
                    // read when the results arrive, not when the text changed.
                    filter.filter(getText(), new Filter.FilterListener() {
                        @Override
                        public void onFilterComplete(int count) {
                            if (s.length() > 0) {
                                // The popup opens only when the input method serves this view and
                                // there is at least one result; emptied text only clears the
                                // overlay color and leaves the popup as it is.
                                if (isKeyboarUp() &&
                                        mAdapter.getCount() > 0) {
                                    showDropDown();
                                    showBackgroundOverlay(0);
                                }
                            } else {
                                hideBackgroundOverlay();
                            }
                        }
                    });
                }
            }
        });
        // NO_SUGGESTIONS keeps the keyboard's own suggestion strip from competing with the popup.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setFocusable(true);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is consumed on both key down and key up, so the input method never sees it;
        // dismissAll clears focus, and onFocusChanged then hides the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAll();
            return true;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public void dismissAll() {
        // Emptying the text runs the filter once more; with empty text its callback only calls
        // hideBackgroundOverlay, which skips the layout cleared here.
        dismissDropDown();
        setText("");
        clearFocus();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Perform selection if ENTER / TAB was pressed
        switch (keyCode) {
            case KeyEvent.KEYCODE_TAB:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // These keys are consumed on key up even when nothing is completed; completion
                // needs an open popup and a filter.
                if (isPopupShowing() && filter != null) {
                    performCompletion();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    public boolean isKeyboarUp() {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports whether the input method manager treats this view as active, which is what gates
        // opening the popup after filtering.
        return imm.isActive(this);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            // Posted so the popup is built after focus handling finishes; it opens on focus
            // whether or not there is text or any result.
            post(this::showDropDown);
        } else {
            // Losing focus closes the popup and empties the text, then hides the keyboard.
            dismissAll();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        }
    }

    /**
     * Enter-key completion refilters the current text and completes only if the first result
     * equals it ignoring case, e.g. typed "milk" with first result "Milk" picks position 0;
     * otherwise the listener gets a null parent, this view, position -1 and id -1.
     */
    private void performCompletion() {
        filter.filter(getText(), new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                // Complete with the first entry if it matches the typed text
                if (mAdapter.getCount() > 0 && filter.convertResultToString(mAdapter.getItem(0)).toString().compareToIgnoreCase(getText().toString()) == 0) {
                    performCompletion(0);
                } else {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(null,AutocompleteFlowTextView.this,-1,-1);
                }
            }
        });
    }

    private void performCompletion(int position) {
        // Does nothing unless the popup is open and has results; a null item at the position
        // aborts without notifying the listener.
        if (isPopupShowing() && mAdapter.getCount()>0) {
            final String selectedItem = mAdapter.getItem(position);
            if (selectedItem == null) return;
            // block the completion process
            mBlockCompletion = true;

            // setText inside replaceText fires afterTextChanged synchronously, which the flag
            // turns into a no-op.
            replaceText(filter.convertResultToString(selectedItem));
            // now allow completion again
            mBlockCompletion = false;
            if(onItemClickListener != null) {
                // The listener receives the flow layout, the child view for the position and the
                // adapter's item id.
                onItemClickListener.onItemClick(dropDownFlowLayout, dropDownFlowLayout.findChildForPosition(position), position, mAdapter.getItemId(position));
            }
        }
    }

    private void replaceText(CharSequence text) {
        setText(text);
        Editable spanText = getText();
        // Puts the cursor after the replaced text.
        Selection.setSelection(spanText, spanText.length());
    }

    private boolean isPopupShowing() {
        return popupWindow.isShowing();
    }

    // Show the dropdown of items below the view
    private void showDropDown() {
        buildDropDown(0);
    }

    // Dismiss the autocomplete popup, deselecting the text view
    private void dismissDropDown() {
        popupWindow.dismiss();
        // Dropping the content and all three views makes the next buildDropDown create a fresh
        // hierarchy with the current adapter.
        popupWindow.setContentView(null);
        dropDownFlowLayout = null;
        scrollContainer = null;
        scrollScrollContainer = null;
    }

    /**
     * The parameter is used only as top padding of the outer container on API 24 and above, and
     * only when the popup is first built; a call on a built popup changes nothing.
     */
    private void buildDropDown(int background) {
        if(dropDownFlowLayout==null) {
            dropDownFlowLayout = new FlowLayout(getContext());
            dropDownFlowLayout.setPadding(flowLayoutPaddingLeft,flowLayoutPaddingTop,flowLayoutPaddingRight,flowLayoutPaddingBottom);
            if(mAdapter!=null) {
                dropDownFlowLayout.setAdapter(mAdapter);
            }

            // Replace selected item on tap
            dropDownFlowLayout.setOnItemClickListener((ViewGroup parent, View view, int position, long id) -> {
                    AutocompleteFlowTextView.this.performCompletion(position);
            });

            // A tap on the layout outside the items clears focus, which through onFocusChanged
            // closes the popup, empties the text and hides the keyboard, before the background
            // listener is notified.
            dropDownFlowLayout.setOnClickListener((View v) -> {
                // Dismiss keyboard
                AutocompleteFlowTextView.this.clearFocus();
                if (AutocompleteFlowTextView.this.backgroundClickListener != null) {
                    AutocompleteFlowTextView.this.backgroundClickListener.onBackgroundClick();
                }
            });

            scrollContainer = new ScrollView(getContext());
            scrollScrollContainer = new FrameLayout(getContext());
            scrollScrollContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            scrollContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            scrollContainer.addView(dropDownFlowLayout);
            // fillViewport stretches the flow layout to the popup height, so background taps and
            // the overlay color cover the whole popup.
            scrollContainer.setFillViewport(true);
            scrollScrollContainer.addView(scrollContainer);

            popupWindow.setContentView(scrollScrollContainer);

            // The cast requires an Activity context when an anchor id is set; an id that is not
            // found falls back to this view.
            View anchorView = anchorViewId != 0 ? ((Activity)getContext()).findViewById(anchorViewId) : null;
            anchorView = anchorView!=null ? anchorView : AutocompleteFlowTextView.this;
            final Rect screenRect = new Rect();
            final Point location = new Point();
            // anchor local visible offsets
            anchorView.getLocalVisibleRect(screenRect);
            // anchor absolute offsets
            anchorView.getParent().getChildVisibleRect(anchorView,screenRect,location);
            // Example: 1200 px available at the anchor and a spacing of 16 give a 1184 px popup.
            popupWindow.setHeight(popupWindow.getMaxAvailableHeight(anchorView) - anchorSpacingVertical);

            final WindowManager wm = (WindowManager)this.getContext().getSystemService(Context.WINDOW_SERVICE);
            popupWindow.setWidth(wm.getDefaultDisplay().getWidth());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            // Requests interaction with the input method so typing continues while the popup is
            // open.
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // Placement differs by API level: above 24 the popup sits at x 0 and y = anchor bottom
            // + spacing, e.g. bottom 200 and spacing 16 give 216; on 24 it is placed at the window
            // origin; below 24 it drops down from the anchor offset by the spacing, without the
            // top padding.
            if(Build.VERSION.SDK_INT>24) {
                scrollScrollContainer.setPadding(0, background, 0, 0);
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, screenRect.bottom+anchorSpacingVertical);
            } else if(Build.VERSION.SDK_INT == 24) {
                scrollScrollContainer.setPadding(0, background, 0, 0);
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            } else {
                popupWindow.showAsDropDown(anchorView, 0, anchorSpacingVertical);
            }
        }
    }

    // Fill the view with entries from this Adapter
    public <T extends AutosuggestAdapter> void setAdapter(T adapter) {
        // The filter is taken from the adapter and seeded with the current text; a null adapter
        // clears the filter so afterTextChanged stops filtering, and an already built popup gets
        // the new adapter through rebuildDropDown.
        mAdapter = adapter;
        if(mAdapter != null) {
            filter = mAdapter.getFilter();
            if(filter != null) {
                mAdapter.setUserInput(getText().toString());
            }
        } else {
            filter = null;
        }
        rebuildDropDown();
    }

    private void rebuildDropDown() {
        if(dropDownFlowLayout!=null) {
            dropDownFlowLayout.setAdapter(mAdapter);
        }
    }

    /**
     * Set which object listens to selected autosuggest item
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        // Only one listener is kept; a later call replaces it.
        onItemClickListener = itemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right compound drawable, handled here as a clear button.
        Drawable drawableRight = getCompoundDrawables()[2];
        if (event.getAction() == MotionEvent.ACTION_DOWN && drawableRight != null) {
            int x = (int) event.getX();
            int y = drawableRight.getBounds().bottom;
            int maxx = drawableRight.getBounds().right;
            int maxy = drawableRight.getBounds().top;
            int minx = drawableRight.getBounds().left;
            // The touch x is mirrored to a distance from the right edge and compared with the
            // drawable bounds shifted by the right padding and widened by 20 px on each side; e.g.
            // bounds 0 to 48, right padding 16, width 1080 and a touch at 1040 give x 40, inside
            // -4 to 84, so the text is cleared.
            x = getWidth() - x;
            minx = minx + getPaddingRight();
            maxx = maxx + getPaddingRight();
            Rect closeButton = new Rect(minx - 20, maxy, maxx + 20, y + 40);
            if (closeButton.contains(x, 0)) {
                this.setText("");
                // The press is marked cancelled and not passed to super, so the text view does not
                // act on it; the emptied text then takes the filter path in afterTextChanged.
                event.setAction(MotionEvent.ACTION_CANCEL);
                return false;
            }
        }
        return super.onTouchEvent(event);


    }

    public void setBackgroundClickListener(OnBackgroundClickListener backgroundClickListener) {
        this.backgroundClickListener = backgroundClickListener;
    }

    public void showBackgroundOverlay(int paddingTop) {
        // Builds the popup if needed, so paddingTop applies only on the first build, then paints
        // the overlay color.
        buildDropDown(paddingTop);
        dropDownFlowLayout.setBackgroundColor(dropdownBackground);
    }

    public void hideBackgroundOverlay() {
        // Only the color is cleared; the popup stays open.
        if(dropDownFlowLayout!=null) {
            dropDownFlowLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * A null parent with position -1 and id -1 marks an Enter completion that matched no
     * suggestion.
     */
    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View view, int position, long id);
    }

    /**
     * Fires after a tap on the popup background has already cleared focus.
     */
    public interface OnBackgroundClickListener {
        void onBackgroundClick();
    }
}
