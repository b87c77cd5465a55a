/*
 * Turns an edit text into an autocomplete field that runs an adapter's filter on each text change
 * and shows the matching items in a FlowLayout inside a popup anchored below the field. setAdapter
 * supplies both the adapter and its filter, and until it is called typing never opens the popup.
 * If the input method is not active when text changes, showing is deferred through a flag that the
 * focus handler consumes. Enter, Tab, a tapped item or DPAD center leads to a completion that
 * replaces the text, notifies the listener and dismisses the popup. Back or losing focus clears
 * the text, the popup and the focus.
 */
package com.eldevex.framework.ui.view.fontTypeface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.eldevex.framework.R;

/**
 * AutocompleteFlowTextView offers automatic completion as the user types, showing the suggestions in a FlowLayout.
 * We have a custom version of DropDownList widget, using FlowLayout
 */
public class AutocompleteFlowTextView extends TypefaceEditTextView {


    /**
     * Non-null only while popup content built by buildDropDown exists, and buildDropDown uses it
     * as its "already built" check.
     */
    private FlowLayout dropDownFlowLayout;
    private FrameLayout scrollScrollContainer;
    private ScrollView scrollContainer;

    /**
     * Created once in initViews and reused, while its content view is set on each build and
     * cleared on each dismiss.
     */
    private PopupWindow popupWindow;
    private ListAdapter mAdapter;
    private Filter filter;

    private OnItemClickListener onItemClickListener = null;
    /**
     * True only while replaceText runs, so the text watcher does not filter and reopen the popup
     * for text the completion itself set.
     */
    private boolean mBlockCompletion;
    /**
     * Pixel offset of the popup below the field; it is also subtracted from the popup height.
     */
    private int anchorSpacingVertical = 0;
    /**
     * Default 0 is a fully transparent color.
     */
    private int dropdownBackground = 0;
    /**
     * Set when text changes while the input method is not active; onFocusChanged shows the popup
     * once and resets it.
     */
    private boolean showpopUpWhenKeyboardisUp = false;

    /**
     * On a key completion with no matching first item, the listener gets a null parent, this field
     * as the view, and -1 as both position and id.
     */
    public interface OnItemClickListener {
        public void onItemClick(ViewGroup parent, View view, int position, long id);
    }

    public AutocompleteFlowTextView(Context context) {
        this(context, null);
    }


    public AutocompleteFlowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AutocompleteFlowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Both attributes default to 0, and the TypedArray is recycled in finally even if reading
        // fails.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.autocomplete_flow_text_view);
        try {
            anchorSpacingVertical = a.getDimensionPixelSize(R.styleable.autocomplete_flow_text_view_anchorSpacingVertical, 0);
            dropdownBackground = a.getColor(R.styleable.autocomplete_flow_text_view_dropdownBackgroundColor, 0);
        } finally {
            a.recycle();
        }

        initViews(context, attrs, defStyle);


    }


    private void initViews(Context context, AttributeSet attrs, int defStyle) {
        popupWindow = new PopupWindow(context, attrs, 0);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing happens without a filter, so the popup never appears before setAdapter
                // is given a non-null adapter.
                if (!mBlockCompletion) {
                    if (filter != null) {
                        // Filter.filter works asynchronously, so the popup below is shown or
                        // dismissed without waiting for results.
                        filter.filter(getText());
                        if (s.length() == 0) {
                            dismissDropDown();
                        } else if (isKeyboarUp()) {
                            showDropDown();
                        } else
                            showpopUpWhenKeyboardisUp = true;
                    }
                }
            }
        });
        // Turns off the keyboard's own suggestions for this field.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setFocusable(true);
    }


    /**
     * Back is consumed before the input method sees it, so instead of just hiding the keyboard it
     * clears text and focus, and onFocusChanged then hides the keyboard.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean res = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismissAll();
                res = true;
                break;

            default:
                res = super.onKeyPreIme(keyCode, event);
        }

        return res;
    }

    private void dismissAll() {
        dismissDropDown();
        setText("");
        
        clearFocus();
    }

    /**
     * These three keys are consumed on key up whether or not the popup is showing, so they never
     * reach the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean res = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_TAB:
                if (isPopupShowing()) {
                    performCompletion();
                }
                res = true;
                break;

            default:
                res = super.onKeyUp(keyCode, event);
        }
        return res;
    }

    /**
     * True when this view is the input method's active target, which the code treats as the
     * keyboard being up.
     */
    public boolean isKeyboarUp() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.isActive(this);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            // show the drop down that was postponed while the keyboard was hidden
            post(new Runnable() {
                @Override
                public void run() {
                    if (showpopUpWhenKeyboardisUp) {
                        showpopUpWhenKeyboardisUp = false;
                        showDropDown();
                    }
                }
            });

        } else {
            dismissAll();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * For example, typed "apple" with first item "Apple" compares equal ignoring case and
     * completes with item 0, while typed "app" does not match and the listener gets the -1
     * callback.
     */
    private void performCompletion() {
        // filter first, so the completion is based on the finished filter results
        filter.filter(getText(), new Filter.FilterListener() {
            @Override
            public void onFilterComplete(final int count) {

                if (mAdapter.getCount() > 0
                        && AutocompleteFlowTextView.this.filter.convertResultToString(mAdapter.getItem(0))
                        .toString().compareToIgnoreCase(AutocompleteFlowTextView.this.getText().toString()) == 0) {
                    performCompletion(0);
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(null, AutocompleteFlowTextView.this, -1, -1);
                    }
                }
                dismissDropDown();

            }
        });
    }

    /**
     * Acts only while the popup shows and the adapter is non-empty; a null item returns early and
     * leaves the popup open.
     */
    private void performCompletion(int position) {
        if (isPopupShowing() && mAdapter.getCount() > 0) {
            Object selectedItem = mAdapter.getItem(position);

            if (selectedItem == null) {
                return;
            }

            mBlockCompletion = true;
            replaceText(filter.convertResultToString(selectedItem));
            mBlockCompletion = false;

            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(dropDownFlowLayout, dropDownFlowLayout.findChildForPosition(position), position, mAdapter.getItemId(position));
            }
        }
        dismissDropDown();
    }


    /**
     * Moves the cursor to the end of the new text.
     */
    private void replaceText(CharSequence convertResultToString) {

        setText(convertResultToString);
        Editable spannable = getText();
        Selection.setSelection(spannable, spannable.length());
    }


    private boolean isPopupShowing() {
        return popupWindow.isShowing();
    }

    private void showDropDown() {
        buildDropDown();
    }

    /**
     * Dropping the views makes the next showDropDown build fresh content bound to the current
     * adapter.
     */
    private void dismissDropDown() {
        popupWindow.dismiss();
        popupWindow.setContentView(null);
        dropDownFlowLayout = null;
        scrollContainer = null;
        scrollScrollContainer = null;
    }


    /**
     * Calls while a layout exists do nothing, so repeated text changes do not rebuild an open
     * popup.
     */
    private void buildDropDown() {
        if (dropDownFlowLayout == null) {
            dropDownFlowLayout = new FlowLayout(this.getContext());
            dropDownFlowLayout.setBackgroundColor(dropdownBackground);


            dropDownFlowLayout.setAdapter(mAdapter);
            // A tapped item is completed by position through the same path as key completion.
            dropDownFlowLayout.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, int position, long id) {
                    AutocompleteFlowTextView.this.performCompletion(position);
                }
            });

            // Nesting is FlowLayout inside ScrollView inside FrameLayout, so many suggestions
            // scroll within the fixed popup height.
            scrollContainer = new ScrollView(this.getContext());
            scrollScrollContainer = new FrameLayout(this.getContext());
            scrollScrollContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollContainer.addView(dropDownFlowLayout);

            // Stretches the flow layout to the full scroll height, so its background color fills
            // the popup even with few items.
            scrollContainer.setFillViewport(true);

            scrollScrollContainer.addView(scrollContainer);


            popupWindow.setContentView(scrollScrollContainer);
            // For example, 800 px available below the field and a 16 px spacing give 784 px, which
            // leaves room for the same offset passed to showAsDropDown.
            popupWindow.setHeight(popupWindow.getMaxAvailableHeight(this) -anchorSpacingVertical);

            // the popup takes the full width of the screen
            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            popupWindow.setWidth(windowManager.getDefaultDisplay().getWidth());
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
            // Lets the soft keyboard stay usable while the popup is shown.
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            popupWindow.showAsDropDown(this, 0, anchorSpacingVertical);
        }
    }


    /**
     * The adapter must be both a ListAdapter and Filterable; null clears the filter, which stops
     * the text watcher from filtering, and a new adapter reaches the FlowLayout only on the next
     * build.
     */
    public <T extends ListAdapter & Filterable> void setAdapter(T adapter) {
        mAdapter = adapter;
        if (adapter != null) {
            filter = adapter.getFilter();
        } else {
            filter = null;
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
