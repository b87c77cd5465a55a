/*
 * Shows the in-store basket as a list driven by InStoreBasketViewModel, and turns that view
 * model's one-off events into snackbars, scrolls, navigation and bottom sheets. A second view
 * model, scoped to the nav_basket graph, carries choices such as clearing the basket or changing
 * the sorting from other destinations back into the basket view model. The edit-vague-term and
 * assign-category sheets open as BottomSheetDialogs and are pushed onto a stack. They close
 * last-first when the basket view model sends DismissDialog. The assign-category sheet binds to
 * the vague-term view model that is current when it opens, so a category picked there goes to that
 * view model.
 */
package com.obdalio.feature.basket.instorebasket

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.base.extensions.hideKeyboard
import com.obdalio.feature.basket.BR
import com.obdalio.feature.basket.BasketNavigation
import com.obdalio.feature.basket.R
import com.obdalio.feature.basket.databinding.BottomSheetAssignCategoryBinding
import com.obdalio.feature.basket.databinding.BottomSheetEditVagueTermBinding
import com.obdalio.feature.basket.databinding.FragmentInStoreBasketBinding
import com.obdalio.feature.basket.instorebasket.bottomsheets.InStoreBasketBottomSheetsViewModel
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.instorebakset.dto.InStoreBasketCategories
import com.obdalio.shoppingmode.manager.ui.helpers.ClearEvent
import com.obdalio.shoppingmode.manager.ui.helpers.ClearSnackbarHandler
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.FirstItemTopItemDecoration
import com.obdalio.uicomponent.lister.ListItemListAdapter
import com.obdalio.uicomponent.lister.NoDecorationType
import java.lang.ref.WeakReference
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.androidx.navigation.koinNavGraphViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlinx.coroutines.launch

internal class InStoreBasketFragment : NavigatorFragment<InStoreBasketViewModel, FragmentInStoreBasketBinding>(), ClearSnackbarHandler<BasketTrackingHelper> {

    override val bindingVariable: Int
        get() = BR.viewModel
    override val layoutId: Int
        get() = R.layout.fragment_in_store_basket
    override val viewModel: InStoreBasketViewModel by viewModel()
    /**
     * Scoped to the nav_basket graph rather than to this fragment, so the same instance is shared
     * by the destinations in that graph and events they post arrive here.
     */
    private val bottomSheetsViewModel: InStoreBasketBottomSheetsViewModel by koinNavGraphViewModel(
            navGraphId = R.id.nav_basket
    )
    /**
     * Set when an edit-vague-term sheet opens and cleared when DismissDialog closes that sheet;
     * the assign-category sheet, its selection handler and its search handler all reach it through
     * this field with safe calls, so they do nothing while it is null.
     */
    private var currentVagueTermViewModel: EditVagueTermBottomSheetViewModel? = null
    /**
     * Typed by ClearSnackbarHandler's BasketTrackingHelper parameter, which this override fills.
     */
    override val tracker: BasketTrackingHelper by inject()
    private val navigation: BasketNavigation by inject()
    /**
     * Created once with the fragment and filled through reset on every listContent emission
     * instead of being replaced.
     */
    private val adapter = ListItemListAdapter()
    /**
     * Sheets in the order they were opened; DismissDialog always takes the last entry, so the most
     * recently opened sheet closes first.
     */
    private val openDialogs = arrayListOf<BottomSheetItem>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reports adapter changes back to the view model: inserts with no position, and moves with
        // only the destination index.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                viewModel.onListItemsInserted()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                viewModel.onListItemMoved(toPosition)
            }
        })
        binding.rvInStoreBasket.adapter = adapter

        binding.rvInStoreBasket.apply {
            // Dividers are left out for the suggestion header, the suggestions view and the
            // empty-state row, which are identified by their layout ids.
            addItemDecoration(
                    DividerItemDecoration.Builder(ContextCompat.getDrawable(requireContext(), com.obdalio.libraries.resources.R.drawable.divider_listitem))
                            .noDecorationTypes(NoDecorationType(R.layout.listitem_grocery_list_suggestion_header), NoDecorationType(R.layout.grocery_list_suggestions_view), NoDecorationType(R.layout.listitem_grocery_list_empty_state))
                            .build()
            )
            addItemDecoration(FirstItemTopItemDecoration(context))
        }

        setUpToolbar()

        viewModel.listContent.observe(viewLifecycleOwner) { list ->
            binding.rvInStoreBasket.apply {
                // Keep the scroll position while the list content is replaced
                val recyclerViewState = layoutManager?.onSaveInstanceState()
                this@InStoreBasketFragment.adapter.reset(list)
                layoutManager?.onRestoreInstanceState(recyclerViewState)
            }
        }

        // Values below zero mean no scroll. The post delays the smooth scroll until pending UI
        // work, such as an adapter reset from listContent, has run.
        viewModel.scrollSuggestionWhenEmptyList.observe(viewLifecycleOwner) { pos ->
            if (pos > -1) {
                binding.rvInStoreBasket.post {
                    binding.rvInStoreBasket.smoothScrollToPosition(pos)
                }
            }
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is InStoreBasketViewModel.Event.BasketCleared -> {
                    // The snackbar gets the cleared total value and basket count, and its action
                    // undoes the clear through unclearBasket.
                    showSnackbar(binding.root, ClearEvent.FullClear(event.totalValue, event.basketCount)) { viewModel.unclearBasket() }
                }
                is InStoreBasketViewModel.Event.ScrollToPosition -> {
                    binding.rvInStoreBasket.scrollToPosition(event.position)
                }
                is InStoreBasketViewModel.Event.EditVagueTerm -> {
                    showEditVagueTermBottomSheet(event.identifier, event.planoCategory)
                }
                is InStoreBasketViewModel.Event.AssignCategory -> {
                    showAssignCategoryBottomSheet(event.planoCategory)
                }
                is InStoreBasketViewModel.Event.DismissDialog -> {
                    // Only an edit-vague-term sheet drops the shared view model, so closing an
                    // assign-category sheet that sits on top leaves the vague-term sheet below it
                    // still working.
                    val item = openDialogs.last()
                    item.dialog.dismiss()
                    openDialogs.removeLast()
                    if (item.type == BottomSheetType.EDIT_VAGUE_TERM) {
                        currentVagueTermViewModel = null
                    }
                }
                is InStoreBasketViewModel.Event.NavigateToMenu -> {
                    navigation.openInStoreBasketMenuBottomSheet(findNavController())
                }
                is InStoreBasketViewModel.Event.ShowLocation -> {
                    navigation.openCategoryLocationBottomSheet(findNavController(), event.category, event.floorplan)
                }
                else -> {}
            }
        }

        // The menu-visibility flow is collected only while the view is at least STARTED;
        // collection stops on stop and starts again on start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isMenuVisible.collect {
                    binding.btnMenu.isVisible = it
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // ClearBasket clears the basket and ChangeSorting passes the chosen sorting type
                // on; any other event is ignored.
                bottomSheetsViewModel.events.observe(viewLifecycleOwner) { event ->
                    when(event) {
                        is InStoreBasketBottomSheetsViewModel.BottomSheetsEvent.ClearBasket -> {
                            viewModel.clearBasket()
                        }
                        is InStoreBasketBottomSheetsViewModel.BottomSheetsEvent.ChangeSorting -> {
                            viewModel.changeSortingType(event.type)
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setUpToolbar() {
        binding.toolbar.run {
            // Looked up from the toolbar's view tree so that the listener below is tied to the
            // view, not to the fragment.
            val owner = this.findViewTreeLifecycleOwner()
            setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_back_button)
            setNavigationOnClickListener {
                // The keyboard is hidden before the back press is dispatched to the activity's
                // dispatcher.
                this@InStoreBasketFragment.hideKeyboard()
                WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
            }

            owner?.lifecycle?.run {
                // When the view is destroyed, this observer removes the click listener, which
                // captures the fragment, and then removes itself.
                addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            setNavigationOnClickListener(null)
                            this@run.removeObserver(this)
                        }
                    }
                })
            }
        }

        // When the placeholder shows, the list scrolls to viewModel.lastPosition after pending UI
        // work. The isAdded check skips the scroll if the fragment was detached before the post
        // ran.
        viewModel.emptyStateVisible.observe(viewLifecycleOwner) { showPlaceholder ->
            if (showPlaceholder) {
                binding.rvInStoreBasket.post {
                    if (isAdded) binding.rvInStoreBasket.smoothScrollToPosition(
                        viewModel.lastPosition
                    )
                }
            }
        }
    }

    private fun showEditVagueTermBottomSheet(identifier: String, planoCategory: InStoreBasketCategories) {
        // A new view model for each sheet, built from the Koin scope with the basket view model,
        // the term identifier and its category. It is kept in the field so that later sheets and
        // handlers use it.
        currentVagueTermViewModel = getKoinScope().get<EditVagueTermBottomSheetViewModel> { parametersOf(viewModel, identifier, planoCategory) }
        BottomSheetDialog(requireContext()).also {
            openDialogs.add(BottomSheetItem(BottomSheetType.EDIT_VAGUE_TERM, it))
            val binding = BottomSheetEditVagueTermBinding.inflate(layoutInflater, null, false).apply {
                bottomSheetViewModel = currentVagueTermViewModel
                lifecycleOwner = viewLifecycleOwner
            }
            it.setContentView(binding.root)
            // Outside taps don't close the sheet. DismissDialog is the path that also pops
            // openDialogs and clears the field.
            it.setCanceledOnTouchOutside(false)
            it.show()
        }
    }

    private fun showAssignCategoryBottomSheet(planoCategory: InStoreBasketCategories) {
        // Uses the platform DividerItemDecoration rather than the lister one above; it takes the
        // list divider drawable only if that drawable resolves.
        val decorator = androidx.recyclerview.widget.DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(requireContext(), com.obdalio.libraries.resources.R.drawable.divider_listitem)?.run { decorator.setDrawable(this) }
        // A new adapter for each sheet, shared by the category observer, the selection handler and
        // the search filter of that sheet only.
        val adapter = PlanoCategoriesRecyclerViewAdapter()
        BottomSheetDialog(requireContext()).also {
            openDialogs.add(BottomSheetItem(BottomSheetType.ASSIGN_CATEGORY, it))
            val binding = BottomSheetAssignCategoryBinding.inflate(layoutInflater, null, false).apply {
                bottomSheetViewModel = currentVagueTermViewModel
                lifecycleOwner = viewLifecycleOwner
                with(rvPlanoCategories) {
                    this.adapter = adapter
                    layoutManager = LinearLayoutManager(context)
                    addItemDecoration(decorator)
                }
            }
            setupPlanoCategoryObserver(it, binding, adapter, planoCategory.categoryTitle)
            setupSearchPlanoCategory(it, binding, adapter)
            // The peek height is set to the maximum sheet height, so the sheet first opens at that
            // height.
            it.behavior.setPeekHeight(resources.getDimensionPixelSize(com.obdalio.libraries.resources.R.dimen.max_bottom_sheet_height))
            it.setCanceledOnTouchOutside(false)
            it.setContentView(binding.root)
            it.show()
        }
    }

    // The sheet's observers live as long as the sheet: they go when it is dismissed.
    private fun setupPlanoCategoryObserver(sheet: BottomSheetDialog, binding: BottomSheetAssignCategoryBinding, adapter: PlanoCategoriesRecyclerViewAdapter, planoCategory: String?) {
        viewModel.planoCategories.observe(sheet) { items ->
            with(binding.rvPlanoCategories) {
                // Each emission rebuilds the items with the current category title, or a fixed
                // label when the title is null.
                adapter.addCategories(items.toPlanoCategoriesViewModelList(planoCategory ?: "Geen categorie"))
                // One selection observer per sheet, however often the list is emitted.
                adapter.onItemSelected.removeObservers(sheet)
                // A selection sends the category to the current vague-term view model and updates
                // the checked items. It then clears the search text, which fires onTextChanged
                // below and runs the filter again on the empty text.
                adapter.onItemSelected.observe(sheet) { position ->
                    val viewModel = adapter.getViewModel(position) as PlanoCategoriesItemViewModel
                    currentVagueTermViewModel?.onItemClicked(viewModel.category)
                    adapter.updateCheckedItems(viewModel)
                    binding.tietSearchCategory.apply {
                        text?.clear()
                    }
                }
                this.adapter = adapter
            }
        }
    }

    private fun setupSearchPlanoCategory(sheet: BottomSheetDialog, binding: BottomSheetAssignCategoryBinding, adapter: PlanoCategoriesRecyclerViewAdapter) {
        // Null values are ignored; any other value goes to the vague-term view model to show or
        // hide the empty-search message.
        adapter.isSearchResultEmpty.observe(sheet) {
            it?.let { currentVagueTermViewModel?.setShowEmptySearchMessage(it) }
        }

        binding.tietSearchCategory.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every text change refilters the sheet's adapter.
                adapter.filter.filter(s)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the category list is loaded again each time
        // the fragment comes back to the foreground.
        viewModel.loadMainCategoryList()
    }

    override fun onStop() {
        super.onStop()
        // Reset on every stop, as the counterpart to the reload in onResume.
        viewModel.databaseUpdated = false
    }

    /**
     * Stores each sheet with its type, so that DismissDialog can tell whether closing it should
     * also clear currentVagueTermViewModel.
     */
    data class BottomSheetItem(val type: BottomSheetType, val dialog: BottomSheetDialog)
    enum class BottomSheetType { CHANGE_SORTING, EDIT_VAGUE_TERM, ASSIGN_CATEGORY }
}
