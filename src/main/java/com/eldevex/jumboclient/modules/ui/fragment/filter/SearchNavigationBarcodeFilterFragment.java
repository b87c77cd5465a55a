/*
 * Provides a search screen: a toolbar search field whose text drives an autosuggest list shown in
 * a flow layout, and a child container that holds a FilterFragment for the committed search term.
 * Suggestion terms are loaded from the ProductRepository once the view exists, and each keystroke
 * filters them through the adapter. Tapping a suggestion or pressing a confirm key creates a
 * FilterFragment for the term and swaps it in under the FILTER_FRAGMENT tag. The quick access and
 * suggestion scroll views are shown or hidden from the field text, the login state and whether a
 * filter fragment is attached. The host activity supplies the hint text through
 * SearchDetailListener.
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
import android.widget.ScrollView;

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
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.basketlegacy.domain.data.products.BaseSearchOption;
import com.obdalio.legacy.ui.R;
import com.obdalio.services.product.ProductRepository;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

public class SearchNavigationBarcodeFilterFragment extends BaseAnalyticsFragment implements DetailToolbarProvider {
    /**
     * Tag of the current results fragment in the child fragment manager; looking it up tells the
     * rest of the class whether results are on screen, which keeps the quick access panel hidden.
     */
    private static final String FILTER_FRAGMENT = "filter_fragment";
    /**
     * When true, the next getToolBarContent call refocuses the search field and opens the
     * keyboard, then resets to false.
     */
    private boolean barcodeButtonPressed = false;
    /**
     * Compared with "RecipeAddSearchDetailActivity" before each FilterFragment is created;
     * starting from the empty string keeps those equals calls valid until a value is set.
     */
    private String startingActivity = "";
    private PopupWindow popupWindow;
    private AutosuggestAdapter autoSuggestAdapter;
    private FlowLayout flowLayout;
    /**
     * True once a term has been committed, so losing focus hides the suggestion view even though
     * the field still has text; gaining focus resets it.
     */
    private boolean autoSuggestItemSelected = false;
    private SearchDetailListener searchDetailListener;

    /**
     * The arguments bundle stays empty; nothing is read from it in this class.
     */
    public static SearchNavigationBarcodeFilterFragment newInstance() {
        SearchNavigationBarcodeFilterFragment fragment = new SearchNavigationBarcodeFilterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.shopping_list_detail_navigation_fragment, container, false);


        flowLayout = rootView.findViewById((R.id.shoppinglist_flowview));
        // The position indexes into autoSuggestAdapter, the same adapter given to flowLayout in
        // onViewCreated, so clicks only arrive after the suggestions have loaded.
        flowLayout.setOnItemClickListener((parent, view, position, id) -> {

            String autoSuggestTerm = autoSuggestAdapter.getItem(position);
            TypefaceEditTextView autoTextView = requireActivity().findViewById(R.id.search_edt_item_name);
            // requestFocus runs the gained-focus branch, which resets autoSuggestItemSelected to
            // false, so the flag is set only afterwards; clearFocus then runs the lost-focus
            // branch, which hides the keyboard and, seeing the flag, hides the suggestion view.
            autoTextView.requestFocus();
            autoTextView.setText(autoSuggestTerm);
            autoSuggestItemSelected = true;
            autoTextView.clearFocus();

            FilterFragment fragment = FilterFragment.newInstance(autoSuggestTerm);

            // Only the recipe entry point is passed on; for any other value FilterFragment keeps
            // its own default.
            if (startingActivity.equals("RecipeAddSearchDetailActivity"))
                fragment.setStartingActivity(startingActivity);

            replaceFilterFragment(fragment);

        });

        return rootView;

    }

    /**
     * Can be called repeatedly, because it checks for null and then clears the field.
     */
    private void dismissBarcodeScannerButton() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        popupWindow = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host activity does not implement SearchDetailListener, the exception is only
            // printed and searchDetailListener stays null.
            searchDetailListener = (SearchDetailListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ProductRepository repo = KoinJavaComponent.get(ProductRepository.class);

        // The callback can arrive after the view has gone, so results are dropped unless the
        // fragment is still attached and visible. Each delivery builds a new adapter that replaces
        // the previous one. Unit is returned because the callback is a Kotlin function.
        AutoCompleteTermsKt.getAutoCompleteTerms(repo, this, strings -> {
            if (!isDetached() && isVisible()) {
                autoSuggestAdapter = new AutosuggestAdapter(getContext());
                autoSuggestAdapter.add(strings);

                flowLayout.setAdapter(autoSuggestAdapter);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        });

        //check if there's a filter fragment attached
        final ScrollView quickAccessScrollView = view.findViewById(R.id.quick_access_scroll);

        // The quick access panel appears only for logged-in users, and only when the child manager
        // does not already hold a filter fragment.
        boolean isLoggedIn = KoinJavaComponent.<AccountDao>get(AccountDao.class).isLoggedIn();
        if (isLoggedIn && getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT) == null) {
            quickAccessScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View getToolBarContent(@NonNull Context context, @NonNull ViewGroup parent, @Nullable View saveView) {
        // Listeners are attached only when the toolbar view is first built; later calls reuse
        // saveView. inflate with attachToRoot true returns the parent itself, so saveView becomes
        // the parent and the field is found by id inside it.
        if (saveView == null) {
            saveView = LayoutInflater.from(context)
                    .inflate(R.layout.shoppinglist_detail_navigation_fragment_toolbar_search_view, parent, true);
            SearchTypefaceEditTextView editText = saveView.findViewById(R.id.search_edt_item_name);
            editText.setHint(searchDetailListener.getHintText());
            final AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    autoSuggestItemSelected = false;
                    View shoppingListFlowView = requireActivity().findViewById(R.id.shoppinglist_flowview_scroll);
                    if (shoppingListFlowView != null && getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT) == null) {
                        shoppingListFlowView.setVisibility(View.VISIBLE);
                    }
                    View quickAccessScrollView = requireActivity().findViewById(R.id.quick_access_scroll);

                    if (quickAccessScrollView != null) {
                        // Non-empty text hides quick access. Empty text shows it only when the
                        // user is logged in and no filter fragment is attached.
                        if (editText.getText() != null && editText.getText().length() > 0) {
                            quickAccessScrollView.setVisibility(View.GONE);
                        } else if (accountDao.isLoggedIn() && getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT) == null) {
                            quickAccessScrollView.setVisibility(View.VISIBLE);

                        }
                    }
                } else {
                    // On focus loss the keyboard is hidden. The suggestion view is hidden only
                    // when the field is empty or a term was just committed, so a half-typed term
                    // keeps its suggestions visible.
                    InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    View shoppingListFlowView = requireActivity().findViewById(R.id.shoppinglist_flowview_scroll);
                    if (shoppingListFlowView != null && (editText.getText() == null || editText.getText().toString().isEmpty() || autoSuggestItemSelected)) {
                        shoppingListFlowView.setVisibility(View.GONE);
                    }
                }
            });
            // Focusing here runs the gained-focus branch above, so the panels are set up right
            // away and the user can type at once.
            editText.requestFocus();
            ActivityUtil.showSoftKeyboard(editText);

            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // No implementation required. Method is invoked to notify the implementer that changes are about to be made to the text.
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    View quickAccessScrollView = requireActivity().findViewById(R.id.quick_access_scroll);
                    View shoppingListFlowView = requireActivity().findViewById(R.id.shoppinglist_flowview_scroll);
                    // For example, typing "m" hides quick access and shows suggestions. Deleting
                    // back to empty restores quick access (when logged in and no results are
                    // attached) and hides the suggestions.
                    if (s.length() > 0) {
                        quickAccessScrollView.setVisibility(View.GONE);
                        if (shoppingListFlowView != null)
                            shoppingListFlowView.setVisibility(View.VISIBLE);

                    } else {
                        if (accountDao.isLoggedIn() && getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT) == null)
                            quickAccessScrollView.setVisibility(View.VISIBLE);
                        shoppingListFlowView.setVisibility(View.GONE);
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The adapter is null until the terms arrive, so text typed before then is not
                    // filtered. setUserInput is called before filter so the adapter holds the
                    // current input while filtering; the result count is ignored.
                    if (autoSuggestAdapter != null) {
                        Filter autoFilter = autoSuggestAdapter.getFilter();

                        if (autoFilter != null) {
                            autoSuggestAdapter.setUserInput(s.toString());
                            autoFilter.filter(s, count -> {
                            });
                        }
                    }
                }
            });
            editText.setOnKeyListener((v, keyCode, event) -> {
                //if event is DPAD center, tab or enter
                if (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == 23 || keyCode == KeyEvent.KEYCODE_TAB || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    //execute search logic
                    Editable editable = editText.getText();
                    // Set before the clearFocus below so the lost-focus branch hides the
                    // suggestions, even for empty text, which starts no search.
                    autoSuggestItemSelected = true;
                    if (editable != null && !TextUtils.isEmpty(editable)) {
                        FilterFragment filterFragment = FilterFragment.newInstance(editable.toString());
                        if (startingActivity.equals("RecipeAddSearchDetailActivity")) {
                            filterFragment.setStartingActivity(startingActivity);
                        }
                        String category = "zoeken";
                        String screenName = "zoekresultaten";

                        // The results screen is tracked before the fragment is swapped in.
                        analytics.trackScreenBasedOnLatest(requireActivity(), category, screenName);
                        replaceFilterFragment(filterFragment);
                    }
                    ((TypefaceEditTextView) requireActivity().findViewById(R.id.search_edt_item_name)).clearFocus();
                    // Returns false even when the key was handled, so the event still reaches
                    // other handlers.
                    return false;
                }
                return false;
            });

            // Clearing focus is posted so it runs after the current event finishes; it then
            // triggers the lost-focus branch.
            editText.setDismissKeyboarListener(() -> {
                // The keyboard was sent back - clear focus.
                editText.post(editText::clearFocus);
            });

        }
        if (barcodeButtonPressed) {
            //only show keyboard when filter fragment is not displayed
            if (getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT) == null) {
                SearchTypefaceEditTextView editText = saveView.findViewById(R.id.search_edt_item_name);
                editText.requestFocus();
                ActivityUtil.showSoftKeyboard(editText);
                barcodeButtonPressed = false;
            }
        }
        return saveView;
    }

    @Nullable
    @Override
    public View getOverlayContent(@NonNull Context context, @NonNull ViewGroup parent, @Nullable View saveView) {
        return null;
    }

    public void updateFilters(BaseSearchOption searchOption) {
        // Finds the attached results fragment by tag and passes it the chosen search options.
        FilterFragment fragment = (FilterFragment) getChildFragmentManager().findFragmentByTag(FILTER_FRAGMENT);
        fragment.onFiltersSelected(searchOption);
    }

    private void replaceFilterFragment(Fragment fragment) {
        // Replacing under one tag keeps at most one results fragment in the container.
        // commitAllowingStateLoss lets the swap run even after the state has been saved, but then
        // the change is not kept if the state is restored.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.detail_navigation_fragment_container,
                        fragment, FILTER_FRAGMENT)
                .commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissBarcodeScannerButton();
    }

    @Override
    public void onDestroyView() {

        // Clears the flow layout's observer and drops the reference, so the fragment keeps no view
        // past onDestroyView.
        dismissBarcodeScannerButton();
        if (flowLayout != null)
            flowLayout.clearObserver();

        flowLayout = null;
        super.onDestroyView();
    }

    /**
     * Method to check where you started when u start the SearchDetailActivity
     * @param startingActivity Name of the activity that opens SearchDetailActivity e.g. RecipeAddSearchDetailActivity
     */
    public void setStartingActivity(String startingActivity) {
        this.startingActivity = startingActivity;
    }

    /**
     * Implemented by the host activity to supply the search field hint, which may be null.
     */
    public interface SearchDetailListener {
        @Nullable
        String getHintText();
    }

}
