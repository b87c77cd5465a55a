/*
 * Shows the basket screen: it binds the view model's LiveData to a RecyclerView list and the
 * toolbar menu, and turns the view model's events into navigation, snackbars and dialogs. Data
 * flows one way into the list: listContent is filtered and pushed into the shared adapter. User
 * input (menu taps, swipes, row taps) flows back into the view model or into BasketNavigation,
 * with a tracking call made alongside most actions. onStart loads orders and onResume reloads
 * basket items, so both are fetched again each time the screen returns to the foreground.
 */
package com.obdalio.feature.basket

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.base.core.BaseFragment
import com.obdalio.basketlegacy.domain.data.ecommerce.Order
import com.obdalio.feature.basket.databinding.FragmentBasketBinding
import com.obdalio.product.ProductListAdapter
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.ProductListItemImpl
import com.obdalio.services.product.data.ProductPrices
import com.obdalio.uicomponent.error.showErrorDialog
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.NoDecorationType
import com.obdalio.uicomponent.lister.FirstItemTopItemDecoration
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BasketFragment : BaseFragment<BasketViewModel, FragmentBasketBinding>() {

    /**
     * Resolved through Koin's viewModel delegate, so the instance is tied to this fragment's
     * ViewModelStore and survives view recreation.
     */
    override val viewModel by viewModel<BasketViewModel>()

    /**
     * Both helpers are lazy Koin injections, resolved on first use inside the listeners below.
     */
    private val trackingHelper by inject<BasketTrackingHelper>()
    private val navigation by inject<BasketNavigation>()

    /**
     * One adapter instance is kept for the fragment's lifetime, and the RecyclerView, the swipe
     * streams and the item-selection LiveData all go through it.
     */
    val adapter = ProductListAdapter()

    override val bindingVariable get() = BR.viewModel

    override val layoutId get() = R.layout.fragment_basket

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All observers use viewLifecycleOwner, so they stop when the view is destroyed even if
        // the fragment itself stays.
        viewModel.listContent.observe(viewLifecycleOwner, Observer {
            // Non-product rows are always kept, and a product row is dropped only when deleted is
            // exactly true; a null localBasketProduct or a null flag keeps it. For example,
            // [deleted product, vague term, product with deleted=false] becomes [vague term,
            // product].
            adapter.reset(it.filter { if (it is BasketProductViewModel) it.localBasketProduct?.deleted != true else true })
        })

        // Sort and clear are shown or hidden together from one Boolean.
        viewModel.overflowMenuVisible.observe(viewLifecycleOwner, Observer {
            binding.toolbar.menu.findItem(R.id.menu_basket_toolbar_sort).isVisible = it
            binding.toolbar.menu.findItem(R.id.menu_basket_toolbar_clear).isVisible = it
        })

        viewModel.menuSortStringRes.observe(viewLifecycleOwner, Observer {
            binding.toolbar.menu.findItem(R.id.menu_basket_toolbar_sort).setTitle(it)
        })

        viewModel.events.observe(viewLifecycleOwner, Observer {
            when (it) {
                BasketViewModel.Event.ShareBasket -> navigateToBasketShare()
                BasketViewModel.Event.SearchClicked -> navigation.navigateToSearch(requireActivity())
                BasketViewModel.Event.ItemRemoved -> {
                    showItemRemovedUndo()
                }
                is BasketViewModel.Event.BasketCleared -> onBasketCleared(it)
                BasketViewModel.Event.ShowFailedSyncPopup -> {
                    showErrorPopup()
                }
                is BasketViewModel.Event.ShowNotOrderableRemovalPopup -> showVagueTermAndUnavailableProductsRemovalPopup(it.usingCheckoutButton)
                is BasketViewModel.Event.NavigateToAmendOrder -> navigateToAmendOrder(it.orderId)
                is BasketViewModel.Event.NavigateToCheckout -> navigateToCheckout(it.usingCheckoutButton)
                is BasketViewModel.Event.ShowSelectOrderBottomSheet -> {
                    showOrders(it.orderList)
                }
            }
        })

        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_basket_toolbar_sort -> {
                    // The title is read before swapSort, so tracking records the label the user
                    // actually tapped, not the one shown after the swap.
                    trackingHelper.trackOnMenuItemClicked(getString(viewModel.menuSortStringRes.value ?: 0))
                    viewModel.swapSort()
                }
                R.id.menu_basket_toolbar_clear -> {
                    viewModel.clearBasket()
                }
                else -> {
                    // Returning false for unknown ids leaves those items to other handlers;
                    // handled ids fall through to true below.
                    return@setOnMenuItemClickListener false
                }
            }

            return@setOnMenuItemClickListener true
        }

        binding.toolbar.setNavigationIcon(R.drawable.ic_store_boxed)
        binding.toolbar.setNavigationOnClickListener {
            trackingHelper.trackInStoreButton()
            navigation.navigateToInTheStorePage(requireContext())
        }

        binding.rvItemList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BasketFragment.adapter
            // skipLast(false) draws a divider after the last row too, and rows using the
            // disclaimer layout get no divider.
            DividerItemDecoration.Builder(ContextCompat.getDrawable(requireContext(), R.drawable.divider_listitem))
                .skipLast(false)
                .noDecorationTypes(NoDecorationType(R.layout.listitem_disclaimer))
                .build().let {
                addItemDecoration(it)
            }
            FirstItemTopItemDecoration(context = context).let {
                addItemDecoration(it)
            }
        }

        // The swipe subscriptions are collected in compositeDisposable from BaseFragment so they
        // can be disposed together.
        compositeDisposable.addAll(

            adapter.onSwipeRight.subscribe {
                // The emitted value is the adapter position of the swiped row.
                val vm = adapter.getViewModel(it)
                if (vm is BasketProductViewModel) {
                    // Add delay to finish the swipe animation before the item is updated.
                    Handler().postDelayed({ adapter.notifyItemChanged(it) }, 200)
                    // A single-item list is built from the basket product with inStock forced to
                    // true and a default ProductPrices(), so the target screen gets only the id,
                    // title, amount and category from the basket.
                    vm.localBasketProduct.also {
                        trackingHelper.trackSwipeRightToAddToSocialList()
                        navigation.navigateToAddToSocialList(
                            requireContext(),
                            ProductParcelableList.productListOf(
                                ProductListItemImpl(
                                    productId = it.sku,
                                    inStock = true,
                                    title = it.title,
                                    amount = it.quantityDescription,
                                    prices = ProductPrices(),
                                    topLevelCategory = it.topLevelCategory
                                )
                            )
                        )
                    }
                }
            },

            adapter.onSwipeLeft.subscribe {
                // Swipe left removes products and vague terms through separate view-model calls.
                // Any other row type matches no branch, so nothing happens.
                when (val vm = adapter.getViewModel(it)) {
                    is BasketProductViewModel -> viewModel.removeProduct(vm)
                    is BasketVagueTermViewModel -> viewModel.removeVagueTerm(vm)
                }
            }
        )

        adapter.onItemSelected.observe(viewLifecycleOwner, Observer { pos ->
            val vm = adapter.getViewModel(pos)
            if (vm is BasketProductViewModel) {
                // A tap opens the product page only while qsExtended is false; while it is true,
                // the tap is ignored.
                if (!vm.qsExtended.value) {
                    navigation.navigateToProductDetailPage(
                        requireContext(),
                        productId = vm.localBasketProduct.sku,
                        position = pos,
                        atbLocation = "product detail"
                    )
                }
            }
        })

        // Attaches the touch helper that produces the swipe events subscribed above.
        binding.rvItemList.let { BindingTouchHelper.createAndBind(it) }
    }

    private fun showOrders(orderList: List<Order>) {
        // The fixed tag identifies the bottom sheet within parentFragmentManager.
        SelectOrderBottomSheetDialogFragment.newInstance(orderList)
            .show(
                parentFragmentManager,
                "SelectOrderBottomSheetDialogFragment"
            )
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadOrders()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here, and not only on creation, refreshes the list after returning from
        // product, search or checkout screens.
        viewModel.loadBasketItems()
        trackingHelper.trackScreen(requireActivity())
    }

    private fun onBasketCleared(e: BasketViewModel.Event.BasketCleared) {
        // The total is negated, so clearing is tracked as a negative value, and a null basketCount
        // counts as 0. With totalValue 12.5 and basketCount 3, tracking gets -12.5 and 3, and the
        // snackbar uses the plural form for "3".
        trackingHelper.trackClearBasket(e.totalValue * -1, e.basketCount ?: 0)
        Snackbar
            .make(
                binding.root,
                getString(
                    R.string.basket_cleared_undo,
                    resources.getQuantityString(
                        R.plurals.products_label_foundProducts_format,
                        e.basketCount ?: 0,
                        (e.basketCount ?: 0).toString()
                    )
                ),
                Snackbar.LENGTH_LONG
            )
            .setAction(R.string.snackbar_undo) {
                // Undo both tracks and asks the view model to restore the cleared basket.
                trackingHelper.trackUndoClearBasket()
                viewModel.unclearBasket()
            }
            .show()
    }

    private fun showItemRemovedUndo() {
        Snackbar
            .make(binding.root, getString(R.string.basket_cleared_undo, "1"), Snackbar.LENGTH_LONG)
            .setAction(R.string.snackbar_undo) {
                trackingHelper.trackUndoClearBasket()
                viewModel.unclearBasket()
            }
            .show()
    }

    private fun navigateToAmendOrder(orderId: String) {
        navigation.navigateToAmendOrder(requireContext(), orderId)
    }

    private fun navigateToCheckout(usingCheckoutButton: Boolean) {
        navigation.navigateToCheckout(requireContext(), usingCheckoutButton)
        // Passing 0 and 0 suppresses the enter and exit animations for the checkout transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun showVagueTermAndUnavailableProductsRemovalPopup(usingCheckoutButton: Boolean) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.basket_dialog_delete_not_orderable_title)
            setMessage(R.string.basket_dialog_delete_not_orderable_message)
            // Continue asks the view model to remove vague terms and unorderable products and then
            // go to checkout. The dialog's label, title and body are passed along, and
            // usingCheckoutButton is forwarded unchanged.
            setPositiveButton(R.string.button_continue) { dialog, which ->
                val labelName = getString(R.string.button_continue)
                val title = getString(R.string.basket_dialog_delete_not_orderable_title)
                val body = getString(R.string.basket_dialog_delete_not_orderable_message)
                viewModel.clearVagueTermsAndUnavailableProductsAndNavigateToCheckout(labelName, title, body, usingCheckoutButton)
            }
            // Cancel only records tracking with the same three strings; the basket is left as it
            // is and the dialog simply closes.
            setNegativeButton(R.string.button_cancel) { dialog, which ->
                val labelName = getString(R.string.button_cancel)
                val title = getString(R.string.basket_dialog_delete_not_orderable_title)
                val body = getString(R.string.basket_dialog_delete_not_orderable_message)
                trackingHelper.trackCancelRemoveNotes(labelName, title, body)
            }
        }.show()
    }

    private fun showErrorPopup() {
        // The error dialog is shown on the activity rather than on this fragment.
        requireActivity().showErrorDialog()
    }

    private fun navigateToBasketShare() {
        navigation.navigateToBasketShare(requireActivity())
    }

    companion object {
        const val SHARE_BASKET_WHATSAPPTHON_LINK = "https://www.shop.example/service/whatsapp-in-basket.html"
    }
}
