/*
 * Puts a search box in the detail toolbar, shows autocomplete keyword chips below it, and hosts a
 * child FilterFragment that shows filters for the current search text. On creation it asks
 * ProductRepository for autocomplete terms. If they arrive while the fragment is visible, they
 * fill a FlowLayout through AutosuggestAdapter, and typing in the box filters that adapter. A chip
 * tap, an Enter, Tab or centre key press, and the initial search value all go through
 * replaceFilterFragment. That method swaps in a new FilterFragment under a fixed tag, which
 * updateFilters later looks up. The host activity must implement SearchDetailListener, and
 * getToolBarContent must run before updateFilters.
 */
package com.eldevex.jumboclient.modules.ui.fragment.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldevex.framework.ui.view.fontTypeface.FlowLayout;
import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider;
import com.eldevex.jumboclient.application.util.ActivityUtil;
import com.eldevex.jumboclient.modules.ui.adapter.autosuggest.AutosuggestAdapter;
import com.eldevex.jumboclient.modules.ui.view.shoppinglist.SearchTypefaceEditTextView;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.ProductRepository;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class ReplaceSearchNavigationFilterFragment extends BaseAnalyticsFragment
        implements DetailToolbarProvider {

    private static final String SEARCH_VALUE_BUNDLE = "SEARCH_VALUE_BUNDLE";

    /**
     * The tag that replaceFilterFragment assigns and updateFilters looks up, so both must use this
     * one constant.
     */
    private static final String FILTER_FRAGMENT = "filter_fragment";

    private SearchDetailListener searchDetailListener;

    private AutosuggestAdapter autoSuggestAdapter;

    private PopupWindow popupWindow;

    public static ReplaceSearchNavigationFilterFragment newInstance(String searchValue) {
        ReplaceSearchNavigationFilterFragment replaceSearchNavigationFilterFragment =
                new ReplaceSearchNavigationFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_VALUE_BUNDLE, searchValue);

        replaceSearchNavigationFilterFragment.setArguments(bundle);
        return replaceSearchNavigationFilterFragment;
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_list_detail_navigation_fragment, container,
                false /* attachToRoot */);
        FlowLayout flowLayout = view.findViewById(R.id.shoppinglist_flowview);
        // A chip tap reads the keyword from the adapter at the tapped position. The adapter exists
        // here because the flow layout only gets an adapter once autocomplete terms have arrived.
        flowLayout.setOnItemClickListener((parent, itemView, position, id) -> {
            final String text = autoSuggestAdapter.getItem(position);
            // enter search text
            TypefaceEditTextView searchView =
                    requireActivity().findViewById(R.id.search_edt_item_name);
            searchView.setText(text);
            // Clearing focus runs the toolbar focus listener, which hides the keyboard and the
            // chip scroll view.
            searchView.clearFocus();
            replaceFilterFragment(FilterFragment.newInstance(text));
        });
        return view;
    }

    /**
     * If the host does not implement SearchDetailListener, the cast fails and only a stack trace
     * is printed. searchDetailListener stays null, and getToolBarContent would then fail when it
     * asks for the hint.
     */
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            searchDetailListener = (SearchDetailListener)context;
        } catch (final ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses any popup still showing and drops the reference, so a later dismiss is a no-op. It
     * is called from onPause.
     */
    private void dismissBarcodeScannerButton() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ProductRepository productRepository = KoinJavaComponent.get(ProductRepository.class);
        // The callback fills the chips only if the fragment is still attached and visible. Results
        // that arrive otherwise are discarded, and the adapter stays as it was.
        AutoCompleteTermsKt.getAutoCompleteTerms(productRepository, this, keywords -> {
            if (!isDetached() && isVisible()) {
                // A new adapter is built for every result set, replacing the reference that the
                // text watcher and chip clicks use.
                autoSuggestAdapter = new AutosuggestAdapter(getContext());
                autoSuggestAdapter.add(keywords);
                FlowLayout flowLayout =
                        requireActivity().findViewById(R.id.shoppinglist_flowview);
                flowLayout.setAdapter(autoSuggestAdapter);
            }
            // Returns Unit.INSTANCE because the callback is a Kotlin function type called from
            // Java.
            return Unit.INSTANCE;
        });
    }

    @Override public View getToolBarContent(Context context, ViewGroup parent,
            View detailToolbarView) {
        // The toolbar is built only on the first call, when the host passes null. Later calls
        // return the view they were given without setting up listeners again.
        if (detailToolbarView == null) {
            // With attachToRoot true, inflate returns the parent itself. The lookups below
            // therefore search the whole parent, and the parent is what gets returned.
            detailToolbarView = LayoutInflater.from(context)
                    .inflate(R.layout.shoppinglist_detail_navigation_fragment_toolbar_search_view,
                            parent, true);
            SearchTypefaceEditTextView searchView =
                    detailToolbarView.findViewById(R.id.search_edt_item_name);
            searchView.setHint(searchDetailListener.getHintText());
            final View toolbarView = detailToolbarView;
            // Gaining focus shows the chip scroll view. Losing focus hides the keyboard and the
            // scroll view. The scroll view is null-checked because it is looked up inside the
            // toolbar view.
            searchView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    View scrollView =
                            toolbarView.findViewById(R.id.shoppinglist_flowview_scroll);
                    if (scrollView != null) {
                        scrollView.setVisibility(View.VISIBLE);
                    }
                } else {

                    InputMethodManager imm = (InputMethodManager)context
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    View scrollView =
                            toolbarView.findViewById(R.id.shoppinglist_flowview_scroll);
                    if (scrollView != null) {
                        scrollView.setVisibility(View.GONE);
                    }
                }
            });

            ActivityUtil.showSoftKeyboard(searchView);

            searchView.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count,
                        int after) {
                }

                @Override public void onTextChanged(CharSequence s, int start, int before,
                        int count) {
                }

                // Text typed before the autocomplete terms arrive is ignored, because the adapter
                // is still null then. After that, the adapter gets the raw input first and is then
                // filtered on it, with the result callback left empty.
                @Override public void afterTextChanged(Editable s) {

                    if (autoSuggestAdapter != null) {
                        Filter filter = autoSuggestAdapter.getFilter();
                        if (filter != null) {
                            autoSuggestAdapter.setUserInput(s.toString());
                            filter.filter(s, count -> {});
                        }
                    }
                }
            });

            searchView.setOnKeyListener((v, keyCode, event) -> {
                // Only ACTION_DOWN is handled. A key release returns false at once, so each press
                // is acted on once.
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
                switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_TAB:
                case KeyEvent.KEYCODE_ENTER:
                    Editable editable = searchView.getText();
                    // Empty text does not load a filter fragment, but focus is still cleared below
                    // so the keyboard goes away.
                    if (editable != null && !TextUtils.isEmpty(editable)) {
                        replaceFilterFragment(FilterFragment.newInstance(editable.toString()));
                    }
                    TypefaceEditTextView searchEditTextView =
                            requireActivity().findViewById(R.id.search_edt_item_name);
                    searchEditTextView.clearFocus();
                    break;
                }
                // Returns false in every case, so the key event is never consumed and still
                // reaches the view's default handling.
                return false;
            });

            searchView.setDismissKeyboarListener(() -> {
                // clearFocus is posted rather than called directly, so it runs after the current
                // event has finished.
                searchView.post(searchView::clearFocus);
            });

            // The initial search value from the arguments is shown in the box and loaded into the
            // first FilterFragment. This is what lets updateFilters find a child by tag later on.
            final String searchValue = requireArguments().getString(SEARCH_VALUE_BUNDLE);
            searchView.setText(searchValue);
            searchView.clearFocus();
            replaceFilterFragment(FilterFragment.newInstance(searchValue));
        }
        return detailToolbarView;
    }

    /**
     * Precondition: a FilterFragment must already be committed under FILTER_FRAGMENT. Otherwise
     * the lookup returns null and the call throws.
     */
    public void updateFilters(BaseSearchOption searchOption) {
        FilterFragment filterFragment =
                (FilterFragment)getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT);
        filterFragment.onFiltersSelected(searchOption);
    }

    /**
     * Uses replace with the same tag, so the container holds one FilterFragment at a time.
     * commitAllowingStateLoss lets the swap go through even after state is saved, although it may
     * then be lost when state is restored.
     */
    private void replaceFilterFragment(Fragment filterFragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.detail_navigation_fragment_container, filterFragment, FILTER_FRAGMENT)
                .commitAllowingStateLoss();
    }


    @Override public void onPause() {
        super.onPause();
        dismissBarcodeScannerButton();
    }

    /**
     * Returns null, so no overlay view is provided.
     */
    @Override public View getOverlayContent(Context context, ViewGroup parent, View view) {
        return null;
    }

    /**
     * Must be implemented by the activity that hosts this fragment. It supplies the search box
     * hint when the toolbar is built.
     */
    public interface SearchDetailListener {
        String getHintText();
    }
}
