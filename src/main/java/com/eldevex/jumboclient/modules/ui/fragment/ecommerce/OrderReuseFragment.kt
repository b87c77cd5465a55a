/*
 * Shows the products of one past order in a list, with a price disclaimer footer, and forwards the
 * user's amount, set-button and item actions to the host context. The order id comes from saved
 * state or arguments, and onResume drives loading. On the first load, fetchData gets the order
 * details and keeps its non-sample products in orderProductList, and fetchUpdatedProducts then
 * asks the product repository for current data on those ids and gives the result to the adapter.
 * Later resumes reuse the cached list and only refresh product data. A content-state view moves
 * between busy, content, empty and error states along this path.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment.ErrorDialogListener
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider
import com.eldevex.jumboclient.application.ui.views.amountview.AmountStateListView
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter.OnAmountListener
import com.eldevex.jumboclient.modules.ui.adapter.products.ProductsListAdapter.SetButtonListener
import com.eldevex.jumboclient.modules.ui.fragment.products.IOnProductSelectedListener
import com.eldevex.jumboclient.modules.ui.fragment.products.SetButtonInteractionListener
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.basketlegacy.domain.data.shoppinglist.error.ShoppingListException
import com.obdalio.basketlegacy.manager.ShoppingListListener
import com.obdalio.network.core.CallResult
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.services.order.OrderRepository
import com.obdalio.services.order.dto.Order
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.data.ProductListResult

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import com.obdalio.legacy.ui.R
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.legacy_uicomponent.R as UiComponentR

/**
 * Serves as its own adapter's amount and set-button listener and as the list's item click
 * listener, so every row interaction passes through the overrides below.
 */
class OrderReuseFragment : Fragment(), OnAmountListener,
    OnItemClickListener, ShoppingListListener, DetailToolbarProvider, SetButtonListener {

    /**
     * Created in onViewCreated and set to null in onDestroyView, so code that can run without a
     * view reaches it only through safe calls.
     */
    private var adapter: ProductsListAdapter? = null
    private var contentStateView: JumboContentStateInterface? = null
    private var listView: ListView? = null
    /**
     * Stays null if neither saved state nor arguments hold the key, and then fetchData shows the
     * busy state without starting a request.
     */
    private var orderId: String? = null
    /**
     * Taken from the host context in onAttach and cleared in onDestroy, and each forwarding method
     * checks it for null first.
     */
    private var productClickListener: IOnProductSelectedListener? = null
    private var setButtonInteractionListener: SetButtonInteractionListener? = null

    private val basketRepository by inject<BasketRepository>()
    private val orderRepository by inject<OrderRepository>()
    private val accountDao by inject<AccountDao>()
    private val productRepository: ProductRepository by inject()
    private val analytics: FirebaseAnalyticsHelper by inject()

    /**
     * Holds the whole list of Order products
     */
    private val orderProductList: MutableList<ProductListItem> = mutableListOf()

    /**
     * The host context must implement both listener interfaces, or attaching fails with a
     * ClassCastException that names the missing interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            productClickListener = requireContext() as IOnProductSelectedListener
        } catch (e: ClassCastException) {
            throw ClassCastException(requireContext().toString() + " must implement IOnProductSelectedListener")
        }

        try {
            setButtonInteractionListener = requireContext() as SetButtonInteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException(requireContext().toString() + " must implement SetButtonInteractionListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.order_reuse_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle so the observer stops with the view, and any change in the
        // basket line count re-binds the visible rows.
        basketRepository.observeBasketLineCount().observe(viewLifecycleOwner) {
            onShoppingListChanged()
        }

        contentStateView = view.findViewById<View>(R.id.order_reuse_content_state) as JumboContentStateInterface

        val orderReuseListView = view.findViewById<View>(R.id.order_reuse_list) as ListView
        orderReuseListView.setOnItemClickListener(this)

        // Both views are added as non-selectable, so tapping them never reaches onItemClick, but
        // the header still shifts every row position by one.
        val headerLayout: View = LayoutInflater.from(requireContext()).inflate(R.layout.order_reuse_product_list_header, null)
        val footerLayout: View = LayoutInflater.from(requireContext()).inflate(R.layout.price_disclaimer_footer_view, null)
        orderReuseListView.addHeaderView(headerLayout, null, false)
        orderReuseListView.addFooterView(footerLayout, null, false)

        val priceDisclaimer = footerLayout.findViewById<TextView>(R.id.price_disclaimer)!!
        // The space separates the existing disclaimer from the link text. For example, a
        // 15-character disclaimer becomes 16 characters, and the span then runs from index 16 to
        // the end, covering only the link.
        val disclaimerText = priceDisclaimer.text.toString() + " "
        val dialogLink = getString(L10nR.string.core_label_linkReadMore)
        val spannable: SpannableString = SpannableString(disclaimerText + dialogLink)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                if (productClickListener != null) {
                    productClickListener!!.onPriceDisclaimerClicked()
                }
            }
        }

        spannable.setSpan(
            clickable, disclaimerText.length, spannable.length, 0
        )
        priceDisclaimer.text = spannable
        // A ClickableSpan gets taps only when the TextView uses LinkMovementMethod.
        priceDisclaimer.movementMethod = LinkMovementMethod.getInstance()

        listView = orderReuseListView
        adapter = ProductsListAdapter(requireContext(), R.layout.product_list_row)
        adapter!!.setAmountClickListener(this)
        adapter!!.setConvertToSKUMode(false)
        adapter!!.setSetButtonListener(this)
        if (listView != null) listView!!.adapter = adapter
        // Amount animations are turned on only when the layout's list is the AmountStateListView
        // subclass, and a plain ListView skips this.
        if (listView is AmountStateListView) {
            (listView as AmountStateListView?)!!.setAmountAnimationsEnabled(true)
        }
        // Saved state comes before arguments, so after the fragment is recreated it reads the id
        // it saved rather than the original argument.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString(ORDER_REUSE_ORDER_ID)
        } else if (arguments != null) {
            orderId = arguments?.getString(ORDER_REUSE_ORDER_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written even when null, so a recreated fragment keeps a null id.
        outState.putString(ORDER_REUSE_ORDER_ID, orderId)
        super.onSaveInstanceState(outState)
    }

    /**
     * If the cache is empty, the whole order is loaded. Otherwise the rows are cleared and product
     * data is fetched again for the cached ids, so the list shows current data each time the
     * screen returns.
     */
    override fun onResume() {
        super.onResume()
        if (orderProductList.isEmpty()) {
            fetchData()
        } else {
            adapter?.clear()
            fetchUpdatedProducts()
        }
    }

    /**
     * The fragment can outlive its view, so the view-bound references are dropped here while the
     * cached products stay.
     */
    override fun onDestroyView() {
        listView = null
        contentStateView = null
        adapter = null
        super.onDestroyView()
    }

    /**
     * After this point the forwarding methods see null listeners and ignore clicks.
     */
    override fun onDestroy() {
        productClickListener = null
        setButtonInteractionListener = null
        super.onDestroy()
    }

    /**
     * Error handler to manage the exception and displays according dialog
     *
     * @param exp exp need to be handled
     */
    private fun onErrorShoppingListUpdateQuantity(exp: CafException) {
        // Collapses any open amount editor with animation before the dialog appears.
        closeAmount(true)
        val errorDialog = JumboErrorDialogOkFragment.newInstance(
            BasketErrorHelper.basketErrorInfoFactory.create(exp),
            object : ErrorDialogListener {
                override fun onOk(dialog: DialogInterface, exception: CafException) {
                    // Re-binding the rows when the dialog is dismissed makes them show their
                    // amounts again after the rejected change.
                    adapter?.notifyDataSetChanged()
                }
            }
        )

        // The dialog is not added while the activity is finishing, and commitAllowingStateLoss
        // lets it be added even after the activity's state was saved.
        if (!requireActivity().isFinishing) {
            requireActivity().supportFragmentManager
                .beginTransaction()
                .add(errorDialog, "errordialog")
                .commitAllowingStateLoss()
        }
    }

    /**
     * Only ShoppingListException and BasketException thrown during the host call become an error
     * dialog, and any other exception propagates.
     */
    override fun onIncreaseClick(product: ProductListItem) {
        if (productClickListener != null) {
            try {
                productClickListener!!.onIncreaseClick(product)
            } catch (exp: ShoppingListException) {
                onErrorShoppingListUpdateQuantity(exp)
            } catch (exp: BasketException) {
                onErrorShoppingListUpdateQuantity(exp)
            }
        }
    }

    override fun onAmountChanged(product: ProductListItem, amount: Int, isAdd: Boolean) {
        if (productClickListener != null) {
            try {
                productClickListener!!.onAmountChanged(product, amount, isAdd)
            } catch (exp: ShoppingListException) {
                onErrorShoppingListUpdateQuantity(exp)
            } catch (exp: BasketException) {
                onErrorShoppingListUpdateQuantity(exp)
            }
        }
    }

    /**
     * Opening an amount editor needs no handling here.
     */
    override fun onAmountOpen(position: Int) {}
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long,
    ) {
        if (productClickListener != null) {
            // parent.adapter is the list's header-aware adapter, so a position that counts the
            // header still maps to the right product, and that header-counted position is passed
            // on to the host.
            val item = parent.adapter.getItem(position) as ProductListItem
            productClickListener!!.onProductSelected(
                item, position
            )
        }
    }

    /**
     * Also called by the basket line-count observer set up in onViewCreated.
     */
    override fun onShoppingListChanged() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * The safe cast leaves the title unset if the layout lacks a TextView with that id, instead of
     * crashing.
     */
    override fun getToolBarContent(
        context: Context, containerView: ViewGroup?,
        convertView: View?,
    ): View {
        val toolbarContent = LayoutInflater.from(context).inflate(
            UiComponentR.layout.detail_navigation_toolbar_title, containerView, false
        ) as ViewGroup
        (toolbarContent.findViewById<View>(R.id.toolbar_title) as? TextView)?.text =
            context.getString(L10nR.string.orders_screenTitle_reUseOrder)
        return toolbarContent
    }

    override fun getOverlayContent(
        context: Context, containerView: ViewGroup?,
        convertView: View?,
    ): View? {
        // This screen shows no overlay in the detail toolbar.
        return null
    }

    /**
     * Analytics is called only if the listener call does not throw, and also when the listener is
     * null, because the safe call then just skips it. Unlike the amount handlers, this error path
     * does not collapse the amount editor first.
     */
    override fun onSetButtonClicked(retailSet: ProductListItem) {
        try {
            setButtonInteractionListener?.onSetButtonClicked(retailSet)
            analytics.trackAddRetailSet(retailSet)
        } catch (exp: ShoppingListException) {
            val errorDialog = JumboErrorDialogOkFragment.newInstance(
                BasketErrorHelper.basketErrorInfoFactory.create(exp),
                object : ErrorDialogListener {
                    override fun onOk(dialog: DialogInterface, exception: CafException) {
                        adapter?.notifyDataSetChanged()
                    }
                }
            )

            if (!requireActivity().isFinishing) {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(errorDialog, "errordialog")
                    .commitAllowingStateLoss()
            }
        } catch (exp: BasketException) {
            val errorDialog = JumboErrorDialogOkFragment.newInstance(
                BasketErrorHelper.basketErrorInfoFactory.create(exp),
                object : ErrorDialogListener {
                    override fun onOk(dialog: DialogInterface, exception: CafException) {
                        adapter?.notifyDataSetChanged()
                    }
                }
            )

            if (!requireActivity().isFinishing) {
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .add(errorDialog, "errordialog")
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun setupView(updatedProductList: List<ProductListItem>) {
        // Replaces the adapter's contents with the refreshed product data.
        adapter?.setList(updatedProductList)
    }

    /**************************************************************************
     * Fetching data
     */
    private fun fetchData() {
        contentStateView?.setBusyState()

        if (orderId != null) {
            // lifecycleScope follows the fragment rather than its view, so results can arrive
            // after the view is gone, and the handlers reach contentStateView only through safe
            // calls.
            lifecycleScope.launch {
                when (val result = orderRepository.retrieveOrderDetails(orderId ?: "")) {
                    is CallResult.Success<Order> -> onLoaderTaskSuccess(result.value)
                    is CallResult.Failure -> onLoaderTaskFailed(result.exception)
                }
            }
        }
    }

    /**
     * The list is rebuilt from scratch each time, so the cached products never duplicate. An order
     * with three products, one of them a sample, leads to a product request for two ids.
     */
    private fun onLoaderTaskSuccess(order: Order) {
        contentStateView?.setContentState()

        if (order.orderProducts.isNotEmpty()) {
            orderProductList.clear()
            for (orderProduct in order.orderProducts) {
                // Only entries whose sample flag equals false are kept.
                if (orderProduct.sample == false) {
                    orderProductList.add(orderProduct.product)
                }
            }
            fetchUpdatedProducts()
        } else if (accountDao.userType == UserProfile.UserType.B2BSUB) {
            contentStateView?.setEmptyState(
                getString(L10nR.string.promotions_label_emptyStateB2BSub), ResourcesR.drawable.product_empty_state,
            )
        } else {
            contentStateView?.setEmptyState(getString(L10nR.string.core_label_emptyState), ResourcesR.drawable.product_empty_state)
        }
    }

    private fun onLoaderTaskFailed(throwable: Throwable) {
        // Any failure is shown as a SERVER-type CafException that wraps the original cause.
        contentStateView?.setErrorState(CafException(IceException.IceExceptionType.SERVER, throwable))
    }

    /**
     * Both first loads and refreshes go through this method, and it always starts from the current
     * contents of orderProductList.
     */
    private fun fetchUpdatedProducts() {
        contentStateView?.setBusyState()

        lifecycleScope.launch {
            // The ids keep the order of the cached list.
            val productIds = orderProductList.map{ it.id }
            when (val result = productRepository.getProducts(productIds)) {
                is CallResult.Success<ProductListResult> -> onProductsTaskSuccess(result.value)
                is CallResult.Failure -> onProductsTaskFailed(result.exception)
            }
        }
    }

    private fun onProductsTaskSuccess(productListResult: ProductListResult) {
        contentStateView?.setContentState()

        // A null or empty product list from the repository leads to the same user-type-dependent
        // empty state used for an empty order.
        val productList = productListResult.products.data
        if(!productList.isNullOrEmpty()) {
            setupView(productList)
        } else {
            if (accountDao.userType == UserProfile.UserType.B2BSUB) {
                contentStateView?.setEmptyState(
                    getString(L10nR.string.promotions_label_emptyStateB2BSub), ResourcesR.drawable.product_empty_state,
                )
            } else {
                contentStateView?.setEmptyState(getString(L10nR.string.core_label_emptyState), ResourcesR.drawable.product_empty_state)
            }
        }
    }

    private fun onProductsTaskFailed(throwable: Throwable) {
        // Uses the same wrapping as the order failure, so both requests lead to the same error
        // view.
        contentStateView?.setErrorState(CafException(IceException.IceExceptionType.SERVER, throwable))
    }

    /**************************************************************************
     * Local UI interactions
     */
    private fun closeAmount(animate: Boolean) {
        (listView as? AmountStateListView)?.closeAmountView(animate)
    }

    companion object {
        /**
         * The same key is used in the arguments bundle and the saved-state bundle, which lets
         * onViewCreated read either one.
         */
        private const val ORDER_REUSE_ORDER_ID = "ORDER_REUSE_ORDER_ID"

        @JvmStatic
        fun newInstance(orderId: String?): OrderReuseFragment {
            val orderReuseFragment = OrderReuseFragment()
            val args = Bundle()
            args.putString(ORDER_REUSE_ORDER_ID, orderId)
            orderReuseFragment.arguments = args
            return orderReuseFragment
        }
    }
}
