/*
 * Shows one promotion's products in a paged list wrapped by a header/footer adapter, driven by a
 * view model built from the promotion id in the navigation arguments. When a promotion is
 * observed, configureForPromotion installs a top header view model and feeds paged items into the
 * inner adapter. View-state changes then set the footer to a disclaimer or a no-products message,
 * or leave the screen. A completion header is kept in the header list and also bound to a pinned
 * view that appears once the list scrolls past its first rows, while two flags limit completion
 * impressions to once per promotion.
 */
package com.obdalio.promotions.detail

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.observeNonNull
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.product.ATBPopupHelper
import com.obdalio.product.ProductPagedListAdapter
import com.obdalio.product.ProductViewModel
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.promotions.BR
import com.obdalio.promotions.PromotionsNavigation
import com.obdalio.promotions.PromotionsTrackingHelper
import com.obdalio.promotions.R
import com.obdalio.promotions.completion.PromotionCompletionViewModel
import com.obdalio.promotions.data.Promotion
import com.obdalio.promotions.databinding.FragmentPromotionDetailBinding
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.HeadersFootersListItemAdapter
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import com.obdalio.usabilla.UsabillaService
import com.usabilla.sdk.ubform.Usabilla
import java.lang.ref.WeakReference
import java.util.NoSuchElementException
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.obdalio.libraries.resources.R as StyleR

class PromotionDetailFragment : BaseFragment<PromotionDetailViewModel, FragmentPromotionDetailBinding>() {

    private val args: PromotionDetailFragmentArgs by navArgs()
    private val navigation: PromotionsNavigation by inject()
    private val trackingHelper: PromotionsTrackingHelper by inject()
    private val usabillaService: UsabillaService by inject()
    private val atbPopupHelper: ATBPopupHelper by inject()
    private val shoppingListRepository: ShoppingListRepository by inject()

    /**
     * The promotion id from the navigation arguments is passed as the view model's construction
     * parameter, so the arguments must be present the first time the view model is accessed.
     */
    override val viewModel: PromotionDetailViewModel by viewModel {
        parametersOf(args.promotionId)
    }

    /**
     * Null until the first promotion is observed, and replaced on every new promotion; the
     * view-state handlers only disable placeholders when it exists.
     */
    private var topViewModel: PromotionDetailTopViewModel? = null

    private val adapter = ProductPagedListAdapter(
        onQuantityUpdated = { productListItem, quantity, trackingInfo, position ->
            viewLifecycleOwner.lifecycleScope.launch {
                shoppingListRepository.updateProduct(productListItem, quantity, trackingInfo)
                atbPopupHelper.optionallyShowATBPopup(requireContext())
            }
        },
        onRetailSetAddClicked = { vm, position ->
            vm.fetchProductsIfNeededAndAddToBasket(
                BasketTrackingHelper.BasketProductTrackingInfo(
                    locationType = PROMO_ATB_TYPE,
                    locationSubtype = args.tabTitle,
                    isAvailable = vm.available,
                    unavailabilityReason = vm.product.availability.reason
                ),
                position, { resetAdapter() }, { resetAdapter() }
            )
        },
        navToSupInfo = {
            navigation.navigateToSupInfo(findNavController())
        },
        onShowAlternativesClicked = { vm, _ ->
            navigation.navigateToAlternativeProducts(requireContext(), vm.toProductListItem())
        }
    )

    /**
     * Events from the inner adapter report positions in this wrapper's coordinates, so handlers
     * subtract headersOffset before looking up the inner view model.
     */
    private val hfAdapter = HeadersFootersListItemAdapter<ListItemViewModel>(adapter)

    override val layoutId get() = R.layout.fragment_promotion_detail
    override val bindingVariable get() = BR.viewModel

    /**
     * Reset whenever a new promotion is observed, so impressions are tracked once per promotion
     * rather than once per screen.
     */
    private var pctImpressionTriggered = false
    private var pctCompletionImpressionTriggered = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        // May be null; in that case no observer is registered and the click listener stays on the
        // toolbar.
        val toolbarLifecycleOwner = toolbar.findViewTreeLifecycleOwner()
        toolbar.setNavigationIcon(StyleR.drawable.ic_back_button)
        toolbar.setNavigationOnClickListener {
            WeakReference(activity).get()?.apply {
                this.onBackPressedDispatcher.onBackPressed()
            }
        }
        toolbarLifecycleOwner?.lifecycle?.let { toolbarLifecycle ->
            toolbarLifecycle.addObserver(object : DefaultLifecycleObserver {
                // Drop the back button click listener together with the toolbar's lifecycle
                override fun onDestroy(owner: LifecycleOwner) {
                    toolbar.setNavigationOnClickListener(null)
                    toolbarLifecycle.removeObserver(this)
                }
            })
        }

        BindingTouchHelper.createAndBind(binding.rvProductList)
        binding.rvProductList.adapter = hfAdapter

        // Only product rows react to a right swipe: the back stack is popped to this screen, which
        // stays on the stack, before the social-list screen opens with that single product.
        compositeDisposable.add(adapter.onSwipeRight.subscribe { index ->
            (adapter.getViewModel(index - hfAdapter.headersOffset()) as? ListItemViewModel)?.also {
                when (it) {
                    is ProductViewModel -> {
                        trackingHelper.trackSwipeRightToAddToSocialList()
                        navController.popBackStack(R.id.promotion_detail, false)
                        navigation.navigateToAddToSocialList(
                            navController, ProductParcelableList.productListOf(it.toProductListItem()), ATL_LOCATION
                        )
                    }
                }
            }
        })

        // Success and GoBack are compared by equality, while NoProducts is matched by type because
        // it carries a reason; any other state changes nothing.
        viewModel.viewState.observe(viewLifecycleOwner, { state ->
            when {
                state == PromotionDetailViewModel.ViewState.Success -> {
                    hfAdapter.replaceFooters(listOf(DisclaimerViewModel(viewModel.disclaimerContentId)))
                    topViewModel?.disablePlaceholders()
                }
                state is PromotionDetailViewModel.ViewState.NoProducts -> {
                    hfAdapter.replaceFooters(listOf(PromotionDetailBottomViewModel(state.reason)))
                    topViewModel?.disablePlaceholders()
                }
                state == PromotionDetailViewModel.ViewState.GoBack -> goBack()
            }
        })

        viewModel.promotion.observeNonNull(viewLifecycleOwner) {
            // Flags are cleared before configuring, so the new promotion's completion header can
            // trigger its own impressions.
            resetPCTImpressionTracking()
            configureForPromotion(it)
        }

        viewModel.completionViewModel.observe(viewLifecycleOwner, {
            // Any existing completion header is removed first and a non-null one is appended last,
            // so the list holds at most one completion header; a null value removes it.
            val headersExcludingCompletion = hfAdapter.headers.filterNot {
                it is PromotionCompletionViewModel
            }

            if (it != null) {
                trackPCTImpression(it)
                it.onBind(binding.inclCompletion)
                hfAdapter.replaceHeadersIfNeeded(headersExcludingCompletion + it)
            } else {
                hfAdapter.replaceHeadersIfNeeded(headersExcludingCompletion)
            }
        })

        adapter.onTouchEvent.observe(viewLifecycleOwner, { onListTouchEvent(it) })

        binding.rvProductList.apply {
            layoutManager = LinearLayoutManager(requireContext())

            addItemDecoration(
                DividerItemDecoration.Builder(
                    ContextCompat.getDrawable(
                        requireContext(),
                        StyleR.drawable.divider_listitem
                    )
                ).build()
            )
        }

        // Positions arrive in wrapper coordinates; for example, with one header, position 3 maps
        // to inner item 2.
        adapter.onItemSelected.observe(viewLifecycleOwner, { position ->

            val positionM = position - hfAdapter.headersOffset()
            (adapter.getViewModel(positionM) as? ListItemViewModel)?.also {
                when (it) {
                    is ProductViewModel -> {
                        // qsExtended must already hold a value, or the non-null assertion throws;
                        // a row with an expanded quantity stepper does not open the detail page,
                        // but its assistance tool is disabled in both cases.
                        if (!it.qsExtended.value!!) {
                            navigation.navigateToProductDetailPage(
                                requireContext(),
                                it.product.id,
                                positionM,
                                "promotions"
                            )
                        }
                        it.productAssistanceTool.disable()
                    }
                    is RetailSetViewModel -> {
                        navigation.navigateToRetailSet(
                            requireContext(),
                            it.product.id,
                            positionM,
                            "promotions"
                        )
                    }
                }
            }
            // Called without an item, so every expanded stepper in the list collapses after a
            // selection.
            onListTouchEvent()
        })

        usabillaService.initializeIfNeeded()

        Usabilla.sendEvent(requireContext(), EVENT_VIEW_PROMOTION)

        // The pinned completion view starts hidden and is shown only by the scroll listener below.
        binding.inclCompletion.root.isGone = true

        binding.rvProductList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                recyclerView.layoutManager.let {
                    when {
                        it !is LinearLayoutManager -> return
                        // Shown only when a completion model exists and the first fully visible
                        // row is past index 1; for example, index 2 shows it, while 0, 1 or -1 (no
                        // fully visible row) hide it; a non-linear layout manager leaves it
                        // unchanged.
                        it.findFirstCompletelyVisibleItemPosition() > 1
                                && viewModel.completionViewModel.value != null
                        -> binding.inclCompletion.root.isVisible = true
                        else -> binding.inclCompletion.root.isGone = true
                    }
                }
            }
        })
    }

    private fun trackPCTImpression(pctVm: PromotionCompletionViewModel) {
        // Returns before touching the flags when no promotion is loaded, so a later call can still
        // send both impressions.
        val promotion = viewModel.promotion.value ?: return

        if (!pctImpressionTriggered) {
            trackingHelper.trackPCTImpression(promotion.id, promotion.title)
            pctImpressionTriggered = true
        }

        // Null completion data counts as not completed.
        if (!pctCompletionImpressionTriggered && pctVm.data?.completed == true) {
            trackingHelper.trackPCTCompletionImpression(promotion.id, promotion.title)
            pctCompletionImpressionTriggered = true
        }
    }

    private fun resetPCTImpressionTracking() {
        pctImpressionTriggered = false
        pctCompletionImpressionTriggered = false
    }

    private fun goBack() {
        // check if there's a backstack left
        if (parentFragmentManager.backStackEntryCount == 0) {
            requireActivity().finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    private fun configureForPromotion(promotion: Promotion) {
        // The header list is replaced by just the top view model, which also drops any completion
        // header until the completion model emits again.
        topViewModel = getViewModel<PromotionDetailTopViewModel> { parametersOf(promotion, ::navigateToNixDisclaimer) }.also {
            hfAdapter.replaceHeaders(listOf(it))

            // Placeholders are disabled here because no item source exists, so no Success or
            // NoProducts path is guaranteed to run for this promotion.
            if (viewModel.getListItems() == null) {
                // The top viewmodel disables its placeholders if no product items are available
                it.disablePlaceholders()
                return@also
            }

            viewModel.getListItems()?.observe(viewLifecycleOwner, { list ->
                adapter.submitList(list)
                // The same wrapper is swapped back in with false, so the existing item views are
                // kept while the list is rebound to the new page list.
                binding.rvProductList.swapAdapter(hfAdapter, false)
            })
        }

        // The detail screen is tracked whenever a promotion is configured, and again on each
        // resume once a promotion is loaded.
        trackingHelper.trackDetailScreen(requireActivity(), promotion)
    }

    internal fun navigateToNixDisclaimer() {
        navigation.navigateToNixDisclaimer(requireContext())
    }

    override fun onResume() {
        super.onResume()

        viewModel.promotion.value?.apply {
            trackingHelper.trackDetailScreen(requireActivity(), this)
        }
    }

    private fun onListTouchEvent(listItemViewModel: ListItemViewModel? = null) {
        try {
            // A snapshot of the pages loaded so far; it is null before any list is submitted, and
            // then nothing collapses.
            val items = adapter.currentList?.snapshot()
            val productId = (listItemViewModel as? ProductViewModel)?.product?.id

            // Every expanded product row except the touched product collapses; with no argument
            // productId is null, so only a product whose id is null would stay expanded. postValue
            // applies the change later on the main thread.
            items?.filter {
                it is ProductViewModel
                        && it.qsExtended.value!!
                        && it.product.id != productId
            }?.forEach {
                (it as ProductViewModel).qsExtended.postValue(false)
            }
        } catch (e: NoSuchElementException) {
            // The exception is recorded to Crashlytics instead of propagating, so a failed
            // collapse leaves the screen running.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    internal fun resetAdapter() {
        // Rebinds every inner item, so retail-set rows redraw after an add attempt ends.
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val EVENT_VIEW_PROMOTION = "view_promotions"
        /**
         * Location label passed when navigating to add a swiped product to a social list.
         */
        private const val ATL_LOCATION = "promotion detail"
        /**
         * Location type sent in basket tracking when a retail set is added from this screen.
         */
        const val PROMO_ATB_TYPE = "promo detail"
    }

}
