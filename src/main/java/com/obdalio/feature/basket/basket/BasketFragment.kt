/*
 * Shows the basket screen: a RecyclerView of basket rows, a Compose call-to-action section, a
 * toolbar with sort and clear actions, and a one-time onboarding highlight on the shopping-list
 * button. Data flows from the view model's LiveData and state flows into the adapter, the Compose
 * section and the toolbar menu. User gestures and clicks go back to the view model, whose events
 * are then routed here to navigation, dialogs and snackbars. onResume reloads orders and basket
 * items, onPause switches the view model to normal mode, and onDestroyView dismisses the snackbar
 * and removes the tooltip before the view is torn down.
 */
package com.obdalio.feature.basket.basket

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.base.core.NavigatorFragment
import com.obdalio.base.extensions.orZero
import com.obdalio.feature.basket.BR
import com.obdalio.feature.basket.BasketNavigation
import com.obdalio.feature.basket.R
import com.obdalio.feature.basket.basket.ui.components.BasketCtaSection
import com.obdalio.feature.basket.cta.BasketCta
import com.obdalio.feature.basket.databinding.FragmentBasketBinding
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.SingleSnackbarHelper
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.Availability
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.shoppingmode.manager.ui.helpers.ClearEvent
import com.obdalio.uicomponent.error.showErrorDialog
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.FirstItemTopItemDecoration
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import com.obdalio.uicomponent.views.highlightedsnackbar.HighlightedAreaWithSnackBarView
import com.obdalio.uicomponent.views.highlightedsnackbar.SnackbarParameters
import com.obdalio.shoppingmode.manager.ui.helpers.ClearSnackbarHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

/**
 * The tracker is an override, so the ClearSnackbarHandler side of this class and the fragment's
 * own tracking share one BasketTrackingHelper instance.
 */
internal class BasketFragment : NavigatorFragment<BasketViewModel, FragmentBasketBinding>(), ClearSnackbarHandler<BasketTrackingHelper> {
    /**
     * Koin's stateViewModel gives the view model a SavedStateHandle, so its state survives process
     * recreation as well as configuration changes.
     */
    override val viewModel: BasketViewModel by stateViewModel()
    override val tracker: BasketTrackingHelper by inject()
    private val navigation: BasketNavigation by inject()
    private val checkoutNavigation: CheckoutNavigation by inject()
    /**
     * Holds the onboarding highlight while it is on screen, so it can be removed from the back
     * callback and from onDestroyView; it is null whenever no highlight is showing.
     */
    private var gorceryListTooltipView: HighlightedAreaWithSnackBarView? = null

    /**
     * Created once per fragment instance and reused when the view is recreated; its contents are
     * replaced wholesale on every listContent emission.
     */
    val adapter = ProductListAdapter()
    private val singleSnackbarHelper: SingleSnackbarHelper by inject()

    override val bindingVariable: Int get() = BR.viewModel

    override val layoutId: Int get() = R.layout.fragment_basket

    /**
     * Toolbar does not expose its navigation button, so it is found by matching an ImageButton's
     * drawable against navigationIcon; the result is null until setNavigationIcon has been called.
     */
    private fun getGroceryListButton() =
        binding.toolbar.children.filterIsInstance<ImageButton>().firstOrNull { it.drawable == binding.toolbar.navigationIcon }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.basketCtas.apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the CTA section
            // lives exactly as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each collectAsState recomposes the section whenever either flow emits; both
                // click lambdas hand the fragment's root view to the view model.
                BasketCtaSection(
                    state = viewModel.basketUiState.collectAsState().value,
                    basketState = viewModel.basketState.collectAsState().value,
                    onReservationButtonClicked = { viewModel.onReservationButtonClicked(view) },
                    onCheckoutClicked = { viewModel.onCheckoutClicked(view) },
                )
            }
        }

        // Rows whose local product is flagged deleted are dropped before the reset, so a removal
        // shows at once while the source list still holds it; rows that are not
        // BasketProductViewModel pass through because the safe cast yields null.
        viewModel.listContent.observe(viewLifecycleOwner) { items ->
            adapter.reset(
                items.filterNot { (it as? BasketProductViewModel)?.localBasketProduct?.deleted == true },
            )
        }

        viewModel.overflowMenuVisible.observe(viewLifecycleOwner) { show ->
            if (show) {
                // Clearing before inflating keeps repeated true emissions from stacking duplicate
                // menu items.
                binding.toolbar.menu?.clear()
                binding.toolbar.inflateMenu(R.menu.menu_basket_toolbar)
                // The sort title may have been emitted before the menu existed, so the current
                // value is applied again right after inflation.
                viewModel.menuSortStringRes.value?.let { title ->
                    binding.toolbar.menu.findItem(R.id.menu_basket_toolbar_sort)?.setTitle(
                        title,
                    )
                }
            } else {
                binding.toolbar.menu?.clear()
            }
        }

        // When the menu is hidden, findItem returns null and the title update is skipped.
        viewModel.menuSortStringRes.observe(viewLifecycleOwner) { title ->
            binding.toolbar.menu.findItem(R.id.menu_basket_toolbar_sort)?.setTitle(title)
        }

        // Object events are matched by equality and events carrying data by type; any event not
        // listed is ignored.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when {
                event == BasketViewModel.Event.ShareBasket -> navigateToBasketShare()
                event == BasketViewModel.Event.ItemRemoved -> showItemRemovedUndo()
                event == BasketViewModel.Event.ShowFailedSyncPopup -> showErrorPopup()
                event == BasketViewModel.Event.NavigateToShoppingList -> navigateToShoppingList()
                event is BasketViewModel.Event.ReplaceProduct -> navigateToReplaceProduct(event.product)
                event is BasketViewModel.Event.ShowNotOrderableRemovalPopup -> {
                    showVagueTermAndUnavailableProductsRemovalPopup(event.basketCta)
                }

                event is BasketViewModel.Event.BasketCleared -> onBasketCleared(event)
                event is BasketViewModel.Event.NavigateToGroceries -> navigateToGroceries()
                event is BasketViewModel.Event.NavigateToCheckout -> {
                    // The CTA builds the checkout intent from the current basket state, and the
                    // user profile is attached as a Parcelable extra.
                    val intent = event.basketCta.getIntent(requireContext(), viewModel.basketState.value)
                        .putExtra("user_profile", event.userProfile as Parcelable)
                    startActivity(intent)
                    // Slides checkout up from the bottom and passes 0 so the basket itself plays
                    // no exit animation.
                    requireActivity().overridePendingTransition(
                        com.obdalio.libraries.resources.R.anim.slide_in_up,
                        0,
                    )
                }

                event == BasketViewModel.Event.NavigateToLogin -> navigateToLogin()
                event is BasketViewModel.Event.NavigateToProfileCompletion -> navigateToProfileCompletion()
                event == BasketViewModel.Event.NavigateToSup -> navigateToSup()
                event is BasketViewModel.Event.ShowSnackbar ->
                    singleSnackbarHelper.show(
                        view = binding.root,
                        text = event.text,
                    )

                event == BasketViewModel.Event.DismissSnackbars -> singleSnackbarHelper.dismiss()
            }
        }

        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_basket_toolbar_sort -> {
                    // The label is read before swapSort, so the tracked title is the option the
                    // user tapped rather than the one shown afterwards.
                    val title = this@BasketFragment.getString(viewModel.menuSortStringRes.value ?: 0)
                    this@BasketFragment.tracker.trackOnMenuItemClicked(title)
                    this@BasketFragment.viewModel.swapSort()
                    // Returning true marks the click as handled; unknown ids return false so other
                    // handlers may act.
                    true
                }

                R.id.menu_basket_toolbar_clear -> {
                    this@BasketFragment.viewModel.clearBasket()
                    true
                }

                else -> false
            }
        }

        // The navigation icon acts as the shopping-list button; it must be set before
        // showHighlightedAreaWithSnackBar looks the button up.
        binding.toolbar.setNavigationIcon(com.obdalio.libraries.resources.R.drawable.ic_store_boxed)
        binding.toolbar.setNavigationOnClickListener {
            tracker.trackInStoreButton()
            navigation.navigateToShoppingList(it.findNavController())
        }

        binding.rvItemList.adapter = adapter
        binding.rvItemList.addItemDecoration(
            DividerItemDecoration.Builder(
                ContextCompat.getDrawable(requireContext(), com.obdalio.libraries.resources.R.drawable.divider_listitem),
            ).build(),
        )
        // Adds a top offset for the first row on top of the divider decoration between rows.
        FirstItemTopItemDecoration(binding.rvItemList.context).let(binding.rvItemList::addItemDecoration)

        // Both swipe subscriptions go into compositeDisposable so they are released together with
        // the other subscriptions it holds.
        compositeDisposable.addAll(
            adapter.onSwipeRight.subscribe { index: Int ->
                val viewModel = adapter.getViewModel(index)
                // Only product rows react to a right swipe; vague-term rows are ignored.
                if (viewModel is BasketProductViewModel) {
                    // Rebind the swiped row shortly after the swipe
                    val handler = Handler(Looper.getMainLooper())
                    // A right swipe does not remove the row, so after 200 ms the item is redrawn
                    // to bring it back from its swiped position while navigation runs.
                    handler.postDelayed({ adapter.notifyItemChanged(index) }, 200)

                    val basketProduct = viewModel.localBasketProduct
                    tracker.trackSwipeRightToAddToSocialList()
                    // The add-to-social-list screen takes ProductListItem, so the basket product
                    // is wrapped with the fixed type "Product", available availability, empty
                    // prices and no brand.
                    navigation.navigateToAddToSocialList(
                        navController = findNavController(),
                        products = ProductParcelableList.productListOf(
                            ProductListItemImpl(
                                basketProduct.sku,
                                basketProduct.title,
                                "Product",
                                basketProduct.quantityDescription,
                                Availability.available(),
                                ProductPrices(),
                                topLevelCategory = basketProduct.topLevelCategory,
                                brand = null,
                            ),
                        ),
                    )
                }
            },
            adapter.onSwipeLeft.subscribe { index: Int ->
                when (val viewModel = adapter.getViewModel(index)) {
                    is BasketProductViewModel -> this.viewModel.removeProduct(viewModel)
                    is BasketVagueTermViewModel -> this.viewModel.removeVagueTerm(viewModel)
                }
            },
        )

        // The detail page opens only when qsExtended holds false; a true or null value leaves the
        // tap to the row itself.
        adapter.onItemSelected.observe(viewLifecycleOwner) { index ->
            val viewModel = adapter.getViewModel(index)
            if (viewModel is BasketProductViewModel && viewModel.qsExtended.value == false) {
                navigation.navigateToProductDetailPage(
                    context = requireContext(),
                    productId = viewModel.localBasketProduct.sku,
                    position = index,
                    atbLocation = "product detail",
                )
            }
        }

        // Attached after the adapter is set on the RecyclerView.
        BindingTouchHelper.createAndBind(binding.rvItemList)

        // Runs last so the toolbar's navigation icon, and thus the button to focus on, already
        // exists.
        showHighlightedAreaWithSnackBar()
    }

    /**
     * Uses the base fragment's navController, as do the other checkout routes below.
     */
    private fun navigateToProfileCompletion() {
        checkoutNavigation.navigateToProfileCompletion(navController = navController)
    }

    private fun navigateToLogin() {
        checkoutNavigation.navigateToOnboardingCheckout(navController = navController)
    }

    private fun navigateToSup() {
        checkoutNavigation.navigateToSupInfo(navController = navController)
    }

    /**
     * The back callback is registered before the button lookup, so it is in place even when no
     * button is found and no tooltip is built. Every exit path removes that callback and reports
     * the onboarding as closed to the view model.
     */
    private fun showHighlightedAreaWithSnackBar() {
        if (viewModel.shouldShowGroceryListOnboarding) {
            val dismissHighlight = {
                removeCurrentOnBackPressedCallback()
                viewModel.onGroceryListOnboardingClosed()
                gorceryListTooltipView?.removeView()
                gorceryListTooltipView = null
            }

            // Back here only closes the highlight; once the callback is removed, back behaves
            // normally again.
            requireActivity().setOnBackPressed { dismissHighlight() }

            // The focus circle is drawn at 0.6 times the button's size, and touching outside
            // closes the highlight.
            getGroceryListButton()?.let { button ->
                gorceryListTooltipView = HighlightedAreaWithSnackBarView.Builder(requireActivity())
                    .focusOn(button)
                    .focusCircleMultiplier(0.6f)
                    .closeOnTouch(true)
                    .snackBarOptions(
                        SnackbarParameters(
                            description = getString(
                                com.obdalio.libraries.l10n.R.string.grocery_list_highlight_onboarding_description,
                            ),
                            positiveButtonText = getString(com.obdalio.libraries.l10n.R.string.grocery_list_highlight_onboarding_button),
                            descriptionKalamPrefix = getString(
                                com.obdalio.libraries.l10n.R.string.grocery_list_highlight_onboarding_prefix,
                            ),
                            onPositiveButtonClick = {
                                removeCurrentOnBackPressedCallback()
                                viewModel.onGroceryListOnboardingClosed()
                                tracker.trackInStoreButton()
                                navigation.navigateToShoppingList(findNavController())
                                gorceryListTooltipView = null
                            },
                            onCancelClick = {
                                removeCurrentOnBackPressedCallback()
                                viewModel.onGroceryListOnboardingClosed()
                                gorceryListTooltipView = null
                            },
                            hideCloseButton = false,
                        ),
                    )
                    .build()
                    .apply { show() }
            }
        }
    }

    /**
     * Orders and basket items are reloaded on every return to the screen, so changes made
     * elsewhere appear, and a screen view is tracked each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadOrders()
        viewModel.loadBasketItems()
        tracker.trackScreen(requireActivity())
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen always puts the view model back in normal mode.
        viewModel.switchOnNormalMode()
    }

    /**
     * Runs before super while binding is still valid; the tooltip was built with the activity as
     * context, so it is removed explicitly here.
     */
    override fun onDestroyView() {
        singleSnackbarHelper.dismiss()
        gorceryListTooltipView?.removeView()
        gorceryListTooltipView = null
        super.onDestroyView()
    }

    /**
     * The cleared total is negated for the snackbar, e.g. 12.50 becomes -12.50, and a null basket
     * count becomes 0; undo restores the basket through unclearBasket.
     */
    private fun onBasketCleared(basketCleared: BasketViewModel.Event.BasketCleared) {
        // replace keeps a single basket snackbar on screen, so a new clear or removal supersedes
        // the previous one.
        singleSnackbarHelper.replace(
            showSnackbar(
                view = binding.root,
                clearEvent = ClearEvent.FullClear(
                    basketCleared.totalValue * -1,
                    basketCleared.basketCount.orZero(),
                ),
            ) { viewModel.unclearBasket() },
        )
    }

    /**
     * Single-item removal uses the same undo path as a full clear, with no amount or count shown.
     */
    private fun showItemRemovedUndo() {
        singleSnackbarHelper.replace(
            showSnackbar(
                view = binding.root,
                clearEvent = ClearEvent.IndividualClear,
            ) { viewModel.unclearBasket() },
        )
    }

    /**
     * Marks the replacement flow as starting from the shopping list.
     */
    private fun navigateToReplaceProduct(product: ProductListItem) {
        navigation.navigateToProductReplacement(
            findNavController(),
            product,
            ProductReplacementSource.ShoppingList,
        )
    }

    /**
     * With a CTA, the user confirms removing notes and unavailable products and then goes on to
     * that CTA's checkout. Without one, the fragment tracks the event and opens the
     * unavailable-products dialog.
     */
    private fun showVagueTermAndUnavailableProductsRemovalPopup(basketCta: BasketCta?) {
        if (basketCta != null) {
            val dialog = getString(com.obdalio.libraries.l10n.R.string.basket_dialog_delete_not_orderable_title)
            val dialogMessage = getString(com.obdalio.libraries.l10n.R.string.basket_dialog_delete_not_orderable_message)
            val buttonContinue = getString(com.obdalio.libraries.l10n.R.string.button_continue)
            val buttonCancel = getString(com.obdalio.libraries.l10n.R.string.button_cancel)

            MaterialAlertDialogBuilder(requireContext()).setTitle(com.obdalio.libraries.l10n.R.string.basket_dialog_delete_not_orderable_title)
                .setMessage(com.obdalio.libraries.l10n.R.string.basket_dialog_delete_not_orderable_message)
                .setPositiveButton(buttonContinue) { _, _ ->
                    viewModel.clearVagueTermsAndUnavailableProductsAndNavigateToCheckout(
                        buttonText = buttonContinue,
                        dialogTitle = dialog,
                        dialogMessage = dialogMessage,
                        basketCta = basketCta,
                    )
                }.setNegativeButton(buttonCancel) { _, _ ->
                    tracker.trackCancelRemoveNotes(
                        buttonText = buttonCancel,
                        dialogTitle = dialog,
                        dialogMessage = dialogMessage,
                    )
                }.show()
        } else {
            // If the fragment is detached, context is null and tracking is skipped, but navigation
            // still runs.
            context?.resources?.let { tracker.trackNotOrderableRemovalPopup(it) }
            navigation.navigateToUnavailableProductsDialog(findNavController())
        }
    }

    private fun showErrorPopup() {
        requireActivity().showErrorDialog()
    }

    private fun navigateToBasketShare() {
        navigation.navigateToBasketShare(activity = requireActivity())
    }

    /**
     * Tracks the same in-store event as the toolbar button, so both entry points report
     * identically.
     */
    private fun navigateToShoppingList() {
        tracker.trackInStoreButton()
        navigation.navigateToShoppingList(findNavController())
    }

    private fun navigateToGroceries() {
        navigation.navigateToGroceries(navController)
    }

}
