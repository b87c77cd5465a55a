/*
 * Builds the search screen: it picks a Searcher for the search type, which supplies the paging
 * result adapter, the search hint and the result-count text, and places that adapter between
 * header and footer adapters in one ConcatAdapter. User input from the search view, the suggestion
 * list, the sort dialog, the filter sheet and the filter bar is forwarded to SearchViewModel, and
 * LiveData and events from the view model update the views and trigger navigation. onViewCreated
 * must create the searcher before any setup step, because those steps read the searcher and its
 * adapter. The ads cache context is set in onResume and cleared in onPause, and the impression
 * trackers are detached in onDestroyView.
 */
package com.obdalio.search

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.ads.AdsCache
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.base.extensions.hideKeyboard
import com.obdalio.base.extensions.provideDataToPreviousDestination
import com.obdalio.base.extensions.showKeyboard
import com.obdalio.product.ATBPopupHelper
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.EmptyItem
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.search.analytics.SearchScreenSubType
import com.obdalio.search.analytics.SearchScreenType
import com.obdalio.search.config.SearchOptions
import com.obdalio.search.config.SearchSettingsProvider
import com.obdalio.search.databinding.FragmentSearchBinding
import com.obdalio.search.suggestions.SearchSuggestionViewModel
import com.obdalio.search.viewmodel.SearchViewModel
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.services.product.filters.ExtraSearchTrackingInfo
import com.obdalio.uicomponent.filter.FilterBarController
import com.obdalio.uicomponent.filter.FilterCapableFragment
import com.obdalio.uicomponent.filter.FilterEventHandler
import com.obdalio.uicomponent.filter.openWhenViewClicked
import com.obdalio.uicomponent.filter.setupFiltering
import com.obdalio.uicomponent.impression.DetachableImpressionTracker
import com.obdalio.uicomponent.impression.ImpressionTrackingMode
import com.obdalio.uicomponent.impression.addImpressionTracker
import com.obdalio.uicomponent.lister.BasePagingListAdapter
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.NoDecorationType
import com.obdalio.uicomponent.lister.SimpleListItemAdapter
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import com.obdalio.uicomponent.sort.SortCapableFragment
import com.obdalio.uicomponent.sort.SortViewModel
import com.obdalio.uicomponent.sort.showSortDialog
import com.obdalio.usabilla.UsabillaService
import com.usabilla.sdk.ubform.Usabilla
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Fragment that shows costumer products based on the selected sorting, filters, List types
 */
class SearchFragment : NavigatorFragment<SearchViewModel, FragmentSearchBinding>(), FilterCapableFragment,
    SortCapableFragment {

    /**
     * Assigned at the start of onViewCreated; the setup methods and observers read it, so any
     * access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var searcher: Searcher
    private val args: SearchFragmentArgs by navArgs()
    /**
     * Lazy so the navigation arguments are read on first use; options and the view model's
     * parameters both come from this provider.
     */
    private val searchSettingsProvider: SearchSettingsProvider by lazy { SearchSettingsProvider.getProvider(args) }
    private val options: SearchOptions by lazy { searchSettingsProvider.searchOptions }
    /**
     * The first access forces the lazy chain args, then provider, then options, and passes options
     * and the search config to Koin as constructor parameters.
     */
    override val viewModel: SearchViewModel by viewModel { parametersOf(options, searchSettingsProvider.searchConfig) }
    /**
     * Both trackers are kept so onDestroyView can detach them and drop the references.
     */
    private var firstImpressionTracker: DetachableImpressionTracker? = null
    private var everyImpressionTracker: DetachableImpressionTracker? = null
    private val trackingHelper: SearchTrackingHelper by inject()
    private val usabillaService: UsabillaService by inject()
    private val navigation: SearchNavigation by inject()
    private val atbPopupHelper: ATBPopupHelper by inject()
    private val adsCache: AdsCache by inject()

    /**
     * Header and footer rows are shown before and after the paged results in concatAdapter; each
     * list is replaced as a whole through reset.
     */
    private val headersAdapter = SimpleListItemAdapter<ListItemViewModel>()
    private val footersAdapter = SimpleListItemAdapter<ListItemViewModel>()
    /**
     * Drives only rvSearchSuggestions, separately from the results list.
     */
    private val suggestionAdapter = SimpleListItemAdapter<ListItemViewModel>()
    /**
     * Assigned from the searcher in onViewCreated; resetAdapter and the swipe handler rebind it.
     */
    internal lateinit var adapter: BasePagingListAdapter<ListItemViewModel>
    /**
     * Adapter order fixes the row order on screen: headers, then paged results, then footers.
     */
    lateinit var concatAdapter: ConcatAdapter

    override val bindingVariable: Int get() {
        return BR.viewModel
    }

    override val layoutId: Int get() {
        return R.layout.fragment_search
    }

    /**
     * called when view is ready
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the adapter is read and before any setup call below.
        searcher = Searcher.getSearcher(options.searchType, viewModel, navigation, requireContext())
        adapter = searcher.getAdapter()

        concatAdapter = ConcatAdapter(headersAdapter, adapter, footersAdapter)

        // setupSearchView needs the searcher for its hint, and setupSearchResultsAdapter needs the
        // adapter, which is why both come after the searcher.
        setupToolbar()
        setupSearchView()
        setupSearchResultsAdapter()
        setupSearchResultsRecyclerView()
        setupSearchSuggestionRecyclerView()
        setupSorting()
        setupBarcodeScannerButton()
        setupEvents()
        // The returned controller opens the filter sheet when btFilters is tapped and is also
        // handed to the filter bar below.
        val filterController = setupFiltering(
            eventHandler = object : FilterEventHandler {
                override fun onFilterSelected(filter: String, isSelected: Boolean?) {
                    // The nullable selection flag is passed on unchanged, so the view model
                    // decides what null means.
                    viewModel.changeFilter(filter, isSelected)
                }

                override fun onFiltersUpdated(count: Int, buttonText: String) {
                    // The button label comes from the filter component, so the count argument is
                    // not shown here.
                    binding.btFilters.text = buttonText
                }

                override fun onFilterGroupExpanded(title: String) {
                    trackingHelper.trackFilterGroupExpanded(title)
                }

                override fun onFiltersCleared() {
                    trackingHelper.trackFiltersCleared()
                }

                // analytics
                override fun onFiltersShown() {
                    trackingHelper.trackFilterOpened()
                }

                override fun onFiltersHidden() {
                }

                override fun onCloseClicked() {
                    trackingHelper.trackFilterCloseClicked()
                }

            },
            screenType = SearchScreenType.SEARCH,
            screenSubType = SearchScreenSubType.SEARCH,
            filterViewStateHolder = viewModel.filterViewStateHolder,
            root = binding.root
        )
            .openWhenViewClicked(binding.btFilters)
        // The bar reads the same filterViewStateHolder as the sheet, so both show the same filter
        // state.
        val filterBarController = FilterBarController()
            .setupDatasource(viewLifecycleOwner, viewModel.filterViewStateHolder)
            .setupFiltering(viewLifecycleOwner, filterController)
        // The sort chip in the bar opens the same dialog as btSort.
        filterBarController.onSortClicked.observe(viewLifecycleOwner) {
            showSort()
        }
        binding.rvFilterbar.adapter = filterBarController.adapter

        // repeatOnLifecycle runs the block each time the view reaches STARTED and cancels it when
        // the view drops below STARTED, so onScreenStarted is called on every start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onScreenStarted()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onScreenStarted()
            }
        }

        // show or hide sorting chip button
        viewModel.sortOptionList.observe(viewLifecycleOwner) {
            // A null or empty list of sort options hides the sort button entirely.
            binding.btSort.visibility = when {
                !it.isNullOrEmpty() -> View.VISIBLE
                else -> View.GONE
            }
        }

        // disable filters button when no filters are loaded
        viewModel.filterViewStateHolder.observe(viewLifecycleOwner) {
            // A null state or an empty states list leaves the filter button disabled.
            binding.btFilters.isEnabled = !it?.states.isNullOrEmpty()
        }

        // update header list adapter
        viewModel.headerList.observe(
            viewLifecycleOwner
        ) {
            // Null values are skipped, so the previous header rows stay on screen.
            if (it == null) return@observe
            headersAdapter.reset(it)
        }

        viewModel.footerList.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            footersAdapter.reset(it)
        }

        viewModel.searchResultCount.observe(
            viewLifecycleOwner
        ) {
            if (it == null) return@observe
            // The searcher formats the count, so the wording depends on the search type.
            binding.tvResults.text = searcher.getQuantityString(resources, it)
        }

        viewModel.searchResultSuggestionList.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // The adapter is reset even when the list is empty, which clears old rows while the
            // list is hidden.
            binding.rvSearchSuggestions.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            suggestionAdapter.reset(it)
        }

    }

    private fun setupEvents() {
        // Each event type is handled once per emission; unlisted types fall through the when and
        // do nothing.
        viewModel.events.observe(viewLifecycleOwner) {

            when (it) {
                is SearchViewModel.Event.ReplacementFinished -> {
                    // The replaced product is handed to the previous destination under the key
                    // "REPLACED_INGREDIENT" before going back, so it is waiting there when that
                    // screen resumes.
                    navController.provideDataToPreviousDestination(
                        "REPLACED_INGREDIENT", it.replacedProduct
                    )
                    goBack()
                }
                SearchViewModel.Event.ShowATBPopup -> showATBPopup()
                is SearchViewModel.Event.ShowShoppingListErrorDialog -> {
                    // Tapping OK in the dialog leaves the screen through goBack.
                    val errorDialog = JumboErrorDialogOkFragment.newInstance(
                        BasketErrorHelper.basketErrorInfoFactory.create(it.exception),
                        JumboErrorDialogOkFragment.ErrorDialogListener { _, _ -> goBack() }
                    )
                    // The dialog is skipped while the activity is finishing;
                    // commitAllowingStateLoss lets the add go through even after the activity
                    // state has been saved.
                    if (!requireActivity().isFinishing) {
                        requireActivity().supportFragmentManager.beginTransaction()
                            .add(errorDialog, "errordialog").commitAllowingStateLoss()
                    }
                }
                is SearchViewModel.Event.OnProductAdded -> {
                    // The snackbar shows the added size, then the screen closes only when the
                    // event asks for it.
                    RetailSetViewModel.showRetailSetAddedSnackbar(activity, it.size)
                    if (it.goBack) {
                        goBack()
                    }
                }
                is SearchViewModel.Event.OnRetailSetError -> {
                    RetailSetViewModel.onRetailSetError(activity, it.errorInfo)
                }
            }


        }
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // When no lifecycle owner is found, the listener is still set but no cleanup observer
            // is registered.
            val owner = this.findViewTreeLifecycleOwner()
            setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
            setNavigationOnClickListener { goBack() }
            owner?.lifecycle?.let { lifecycle ->
                // release the toolbar back button when its lifecycle ends
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        setNavigationOnClickListener(null)
                        lifecycle.removeObserver(this)
                    }
                })
            }
        }
    }

    private fun setupSearchResultsAdapter() {
        // Null positions and positions at or below NO_POSITION (-1) are ignored, as is a position
        // whose item is null.
        adapter.onItemSelected.observe(viewLifecycleOwner) { position ->
            if (position == null) return@observe
            if (position <= RecyclerView.NO_POSITION) return@observe
            val item = adapter.peek(position) ?: return@observe
            viewModel.onSearchResultItemSelected(item, position)
            // Passing null excludes no product, so every extended quick-shop item collapses after
            // a selection.
            onListTouchEvent(null)
        }

        // The touched item is passed along so that it keeps its extended state while the others
        // collapse.
        searcher.getOnTouchEvent().observe(viewLifecycleOwner) { listItemViewModel ->
            onListTouchEvent(listItemViewModel)
        }

        // The subscription is held in compositeDisposable, which comes from the base class.
        compositeDisposable.add(
            adapter.onSwipeRight.subscribe { position ->

                val item = adapter.peek(position)

                // Only product rows open the add-to-list flow; any other row type just gets reset
                // below.
                if (item is ProductViewModel) {
                    trackingHelper.trackSwipeRightToAddToSocialList()
                    val productItem = item.toProductListItem()
                    navigation.navigateToAddToSocialList(
                        navController, ProductParcelableList.productListOf(productItem)
                    )
                }

                // restore opened item
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter.notifyDataSetChanged()
                }, ADAPTER_DELAY_MS)
            }
        )
    }

    private fun setupBarcodeScannerButton() {
        // Closes the keyboard and pops search before opening the scanner; the label passed to the
        // view model is the scanner button's text.
        binding.btOpenBarcodeScanner.setOnClickListener {
            hideKeyboard()
            navigation.popSearch(findNavController())
            navigation.navigateToBarcodeScanner(findNavController())
            viewModel.onBarcodeScannerClicked(getString(com.obdalio.libraries.l10n.R.string.core_button_barcodeScanner))
        }
    }

    private fun setupSorting() {
        binding.btSort.setOnClickListener { showSort() }
    }

    private fun showSort() {
        // The active option is read once when the dialog opens; the option list falls back to
        // empty when the LiveData has no value.
        val currentSortOption = viewModel.searchOption.sortOrder

        showSortDialog(object : SortViewModel {
            override val sortOptions: List<com.obdalio.uicomponent.sort.SortOption> = this@SearchFragment.viewModel.sortOptionList.value.orEmpty()
            override val activeOption: String? = currentSortOption
            override fun onSortClicked(sort: String) {
                viewModel.changeSortOrder(sort)
            }
        }

        ) {
        }
    }

    /**
     * sets up search suggestion recycler view and its adapter
     */
    private fun setupSearchSuggestionRecyclerView() {
        // Suggestions get the same divider drawable as the results list.
        binding.rvSearchSuggestions.adapter = suggestionAdapter
        binding.rvSearchSuggestions.addItemDecoration(
            DividerItemDecoration.Builder(
                ContextCompat.getDrawable(requireContext(), com.obdalio.libraries.resources.R.drawable.divider_listitem)
            ).build()
        )
        // Null positions are skipped, and items that are not SearchSuggestionViewModel are
        // ignored.
        suggestionAdapter.onItemSelected.observe(viewLifecycleOwner) { position ->
            position ?: return@observe
            val itemViewModel = suggestionAdapter.getViewModel(position)
            if (itemViewModel !is SearchSuggestionViewModel) return@observe
            val suggestion = itemViewModel.suggestion.toString()

            viewModel.onSuggestionItemSelected(suggestion, position)
            // Sets the text without submitting, so onQueryTextSubmit does not fire again for the
            // suggestion the view model already received.
            updateQuerySubmit(suggestion)

        }
    }

    /**
     * sets up search results recycler view and its adapter
     */
    private fun setupSearchResultsRecyclerView() {

        // The ConcatAdapter is attached here, not the paging adapter on its own, so headers and
        // footers scroll together with the results.
        binding.rvResults.adapter = concatAdapter
        // The results come page by page from the view model's pager.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when a newer PagingData arrives; the
            // coroutine lives as long as the view lifecycle scope.
            viewModel.pager.collectLatest { adapter.submitData(it) }
        }
        // Rows whose layout is EmptyItem.layoutId get no divider.
        binding.rvResults.addItemDecoration(
            DividerItemDecoration.Builder(
                ContextCompat.getDrawable(requireContext(), com.obdalio.libraries.resources.R.drawable.divider_listitem)
            ).noDecorationTypes(NoDecorationType(EmptyItem.layoutId)).build()
        )

        BindingTouchHelper.createAndBind(binding.rvResults)

        // The FIRST tracker passes the position to onFirstImpression, while the EVERY tracker
        // below calls onEveryImpression without it; holders that are not BindingViewHolder, or
        // whose view model is not a ListItemViewModel, are skipped silently.
        firstImpressionTracker = binding.rvResults.addImpressionTracker(
            ImpressionTrackingMode.FIRST
        ) { vh, position ->
            ((vh as? BindingViewHolder<*>)?.viewModel as? ListItemViewModel)?.let {
                viewModel.onFirstImpression(it, position)
            }
        }
        everyImpressionTracker = binding.rvResults.addImpressionTracker(
            ImpressionTrackingMode.EVERY
        ) { vh, position ->
            ((vh as? BindingViewHolder<*>)?.viewModel as? ListItemViewModel)?.let {
                viewModel.onEveryImpression(it)
            }

        }

        // Any scroll state change while the search field has focus moves focus to the results
        // list, so the field stops being focused once the user scrolls.
        binding.rvResults.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (binding.svSearch.hasFocus()) {
                    binding.svSearch.clearFocus()
                    binding.rvResults.requestFocus()
                }
            }
        })
    }

    /**
     * Handles search view and its events
     */
    private fun setupSearchView() {

        binding.svSearch.apply {
            queryHint = searcher.getSearchHintString(resources)
            // The field takes focus only when the options make the search view visible.
            if (options.isSearchViewVisible) {
                requestFocus()
            }

            val textWatcher = object : SearchView.OnQueryTextListener {

                // Always returns false, which lets SearchView carry out its own default submit
                // handling as well.
                override fun onQueryTextSubmit(query: String?): Boolean {
                    query ?: return false
                    val extraSearchTrackingInfo = ExtraSearchTrackingInfo(false)
                    // Clears focus and sets the text before the view model is told, so the
                    // text-change callback from setQuery is ignored by the focus check.
                    updateQuerySubmit(query)
                    viewModel.onQuerySubmit(query, extraSearchTrackingInfo)
                    trackingHelper.trackSearchSuggestion(query, null)
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // Changes made while the field is unfocused, such as setQuery from onResume or
                    // updateQuerySubmit, are ignored; empty text reaches the view model as null.
                    if (!hasFocus()) return false
                    viewModel.onQueryChanged(newText?.takeIf { it.isNotEmpty() })
                    return false
                }
            }
            // Must be set before the setQuery call below, because that call submits and relies on
            // this listener.
            setOnQueryTextListener(textWatcher)

            // Selecting everything on focus lets a tap on a filled field replace the old query
            // with the new typing.
            findViewById<SearchView.SearchAutoComplete>(com.google.android.material.R.id.search_src_text)
                ?.setSelectAllOnFocus(true)

            // If screen doesn't contain a search query we set the user passed search query to the search view component
            if (!viewModel.containsQuery) {
                // Only when no query is held yet, the navigation argument is set with submit true,
                // which runs onQueryTextSubmit and starts the search.
                args.query?.let { this.setQuery(it, true) }
            }

            // When the new filter bar feature is enabled, the search view shows the number of search results
            if (viewModel.isNewFilterBarEnabled) {
                // Both branches report focus changes the same way; only the new filter bar branch
                // also puts the count into the hint.
                setOnQueryTextFocusChangeListener { view, hasFocus ->
                    viewModel.onFocusChanged(hasFocus)
                }
                viewModel.searchResultCount.observe(
                    viewLifecycleOwner
                ) {
                    // The hint shows the bare number, in addition to the tvResults text set in
                    // onViewCreated.
                    it?.let { this.queryHint = it.toString() }
                }
            } else {
                setOnQueryTextFocusChangeListener { view, hasFocus ->
                    viewModel.onFocusChanged(hasFocus)
                }
            }
        }
    }

    /**
     * shows popup to add the basket
     */
    private fun showATBPopup() {
        atbPopupHelper.optionallyShowATBPopup(requireContext())
    }

    /**
     * goes one screen back
     */
    private fun goBack() {
        // Focus is cleared first so the back press acts on the screen rather than on the search
        // field.
        if (binding.svSearch.hasFocus()) {
            binding.svSearch.clearFocus()
        }
        // When the fragment has no activity, nothing happens.
        WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onPause() {
        // Cleared before super.onPause and set again in onResume, so the cache keeps a context
        // only while the screen is resumed.
        adsCache.context = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.trackScreen(requireActivity())
        adsCache.context = context

        // When the screen does contain a search query we set the saved search query to the search view component
        if (viewModel.containsQuery) {
            // Restores the saved term without submitting, so the search is not run again.
            binding.svSearch.setQuery(viewModel.searchTerm, false)
        }

        // if changing tabs when the keyboard is open, this fragment gets resumed and we must prevent keyboard from
        // coming up again
        if (binding.svSearch.hasFocus()) {
            val query = binding.svSearch.query
            // A blank focused field brings the keyboard back; a filled one loses focus and its
            // suggestions are hidden.
            if (query.isNullOrBlank()) {
                showKeyboard()
            } else {
                binding.svSearch.clearFocus()
                binding.rvSearchSuggestions.visibility = View.GONE
            }
        }
    }

    internal fun resetAdapter() {
        // Rebinds every visible result row.
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The ads cache is cleared and both trackers are detached before the view is torn down.
        adsCache.clearCache()
        firstImpressionTracker?.detach()
        firstImpressionTracker = null
        everyImpressionTracker?.detach()
        everyImpressionTracker = null
        super.onDestroyView()
    }

    private fun updateQuerySubmit(query: String) {
        // Focus is cleared before setQuery so the resulting text change is dropped by the hasFocus
        // check in onQueryTextChange.
        binding.svSearch.clearFocus()
        binding.svSearch.setQuery(query, false)

        // Usabilla is set up if required before each "search_performed" event, so every submit and
        // suggestion tap sends one event.
        usabillaService.initializeIfNeeded()
        Usabilla.sendEvent(requireContext(), USABILLA_EVENT)
    }

    /**
     * Restore list item UI state when user touches any list item except qs extended view
     */
    private fun onListTouchEvent(listItemViewModel: ListItemViewModel?) {
        try {
            binding.svSearch.clearFocus()
            // The id is null when the item is null or not a product, and then no product is
            // excluded from collapsing.
            val productId = (listItemViewModel as? ProductViewModel)?.product?.id

            // Works on the loaded snapshot; postValue delivers the changes on the main thread
            // later, and a NoSuchElementException is recorded in Crashlytics instead of crashing.
            adapter.snapshot()
                .filterIsInstance<ProductViewModel>()
                .filter { it.qsExtended.value == true }
                .filter { it.product.id != productId }
                .forEach { it.qsExtended.postValue(false) }

        } catch (e: NoSuchElementException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    companion object {
        /**
         * Delay before the swiped row is rebound.
         */
        private const val ADAPTER_DELAY_MS = 200L
        private const val USABILLA_EVENT = "search_performed"
    }
}
