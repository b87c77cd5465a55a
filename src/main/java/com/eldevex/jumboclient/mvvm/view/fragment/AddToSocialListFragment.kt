/*
 * Lets the user pick one of their social lists to add products to or, for a single product, remove
 * it from. The products arrive as a parcelable in the arguments and are read in onCreate, before
 * onCreateView uses them. onCreateView wires the recycler to the view model's adapter, observes
 * three LiveData streams and then loads the lists. A click becomes an add or a remove, and the
 * view model replies with an event: a toast and a step back on success, or a dialog on error. New
 * lists are made in CreateListActivity, whose result goes to the view model; the Created event
 * then adds the products to that new list.
 */
package com.eldevex.jumboclient.mvvm.view.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.eldevex.jumboclient.application.tabnavigation.fragment.DetailToolbarProvider
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.base.core.BaseFragment
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.legacy.ui.R
import com.obdalio.sociallist.databinding.FragmentAddToSociallistBinding
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.sociallist.BR
import com.obdalio.sociallist.view.listname.CreateListActivity
import com.obdalio.sociallist.view.listname.ListCreationEvent
import com.obdalio.sociallist.view.mylists.AddToSocialListViewModel
import com.obdalio.sociallist.view.mylists.ListCreationResult
import com.obdalio.sociallist.view.mylists.ListCreationResultFragment
import com.obdalio.sociallist.view.mylists.listCreationActivityResultHandler
import com.obdalio.uicomponent.lister.DividerItemDecoration

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The view model's location parameter is read from this key, and both newInstance overloads write
 * "product detail" to it.
 */
const val ARG_ATLLOCATION = "atlLocation"
const val ARG_PRODUCTS = "products"
const val DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG = "DETAIL_NAVIGATION_ADD_TO_LIST_FRAGMENT_TAG"
/**
 * newInstance stores the product list under this key and onCreate reads it back from the same key.
 */
private const val KEY_PRODUCT_LIST = "products"
/**
 * Request code used when launching CreateListActivity from handleListCreationEvent.
 */
private const val REQ_ADDTOLIST = 1338

class AddToSocialListFragment : BaseFragment<AddToSocialListViewModel, FragmentAddToSociallistBinding>(), DetailToolbarProvider, ListCreationResultFragment {

    private lateinit var products: ProductParcelableList
    /**
     * Koin builds the view model with the location from the arguments, falling back to "product
     * detail" when the argument is absent.
     */
    override val viewModel : AddToSocialListViewModel by viewModel {
        val location = arguments?.getString(ARG_ATLLOCATION) ?: "product detail"
        parametersOf(location)
    }
    /**
     * Assigned only in getToolBarContent, so updateToolbarTitle must not run before it.
     */
    private lateinit var toolBarView: View
    private val analyticsHelper: FirebaseAnalyticsHelper by inject()

    override val bindingVariable: Int get() = BR.viewModel

    override val layoutId: Int get() = R.layout.fragment_add_to_sociallist

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // products is set here only when arguments exist, and every later read relies on that;
            // a missing parcelable becomes an empty list.
            products = it.getParcelable<ProductParcelableList>(KEY_PRODUCT_LIST) ?: ProductParcelableList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each activity result is handed to the shared handler with the view model cast to
        // ListCreationResult; the string is the text the handler is given for the case where data
        // is null.
        listCreationActivityResultHandler(viewModel as ListCreationResult, requestCode, resultCode, data, "AddToSocialListFragment.onActivityResult - data is null")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        with(binding) {
            rvMyLists.layoutManager = LinearLayoutManager(activity)
            // The adapter belongs to the view model; its onItemSelected LiveData is observed below
            // to turn row clicks into add or remove calls.
            rvMyLists.adapter = this@AddToSocialListFragment.viewModel.adapter
            rvMyLists.addItemDecoration(DividerItemDecoration.Builder(ContextCompat.getDrawable(requireContext(), R.drawable.divider_listitem)).build())
        }

        // Observers are bound to viewLifecycleOwner so they stop when the view is destroyed; the
        // emitted position is resolved back to the row's view model in the adapter.
        viewModel.adapter.onItemSelected.observe(viewLifecycleOwner, Observer {
            it?.let { position ->
                with(viewModel.adapter) {
                    getViewModel(position).run view@{
                        // Lists that are still loading ignore clicks
                        if (loading.not()) onItemClick(this@view.socialList)
                    }
                }
            }
        })

        viewModel.events.observe(viewLifecycleOwner, Observer { event ->
            event?.run { handleEvent(this) }
        })

        viewModel.listCreationEvents.observe(viewLifecycleOwner, Observer { event ->
            event?.run { handleListCreationEvent(this) }
        })

        // Only a single product can be marked as already present in a list
        val productId: String? = if (products.size == 1) products[0].id else null
        // Runs after the observers are registered; a two-product list passes null, so no row is
        // marked as containing the product.
        viewModel.loadLists(productId)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.let {
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from CreateListActivity records the screen again.
        getAnalytics().trackScreenBasedOnLatest(requireActivity(), "lists", "mijn lijstjes")
    }

    /**
     * Example: with one product and a list whose containsProduct is true, the product is removed;
     * with two products the whole set is added even if the list already holds one of them.
     */
    private fun onItemClick(socialList: SocialList) {
        if (products.size == 1 && socialList.containsProduct) {
            viewModel.removeProductFromList(socialList, products[0])
        } else {
            viewModel.addProductsToSocialList(socialList, products)
        }
    }

    private fun handleListCreationEvent(event: ListCreationEvent) {
        // Create opens the list creation screen; Created adds the current products to
        // recentlyCreatedList; ErrorOnCreate shows a dialog whose button only dismisses it. Any
        // other event is ignored.
        if (event == ListCreationEvent.Create) {
            startActivityForResult(CreateListActivity.getIntent(requireContext()), REQ_ADDTOLIST)

        } else if (event is ListCreationEvent.Created) {
            viewModel.addProductsToSocialList(viewModel.recentlyCreatedList, products)

        } else if (event == ListCreationEvent.ErrorOnCreate) {
            AlertDialog.Builder(context).run {
                setTitle(R.string.socialList_dialog_error_title_createList)
                setMessage(R.string.socialList_dialog_error_message_createList)
                setPositiveButton(R.string.socialList_dialog_error_button_createList) { _, _ -> }
                create()
                show()
            }
        }
    }

    /**
     * Both success events show a centered custom toast naming recentlyChangedList and then leave
     * the screen. Every error event keeps the screen open and shows a dialog.
     */
    private fun handleEvent(event: AddToSocialListViewModel.Event) {
        when (event) {
            AddToSocialListViewModel.Event.PRODUCT_ADDED -> {
                val view = layoutInflater.inflate(R.layout.caf_toast_success, null)
                val txtToast = view.findViewById<TextView>(R.id.txt_toast)!!
                // The list title is read from recentlyChangedList, which the view model is
                // expected to have set before emitting this event.
                txtToast.text = getString(R.string.socialList_confirm_message_add_product, viewModel.recentlyChangedList.title)
                val toast = Toast(activity)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.view = view
                toast.duration = Toast.LENGTH_LONG
                toast.show()
                goBack()
            }

            AddToSocialListViewModel.Event.PRODUCT_REMOVED -> {
                val view = layoutInflater.inflate(R.layout.caf_toast_success, null)
                val txtToast = view.findViewById<TextView>(R.id.txt_toast)!!
                txtToast.text = getString(R.string.socialList_confirm_message_remove_product, viewModel.recentlyChangedList.title)
                val toast = Toast(activity)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.view = view
                toast.duration = Toast.LENGTH_LONG
                toast.show()
                goBack()
            }

            AddToSocialListViewModel.Event.ERROR_MAX_PRODUCTS -> {
                AlertDialog.Builder(context).run {
                    // The limit shown is the changed list's totalProducts converted to text and
                    // formatted into the message.
                    setMessage(getString(R.string.socialList_dialog_error_title_addProductToList_max_product_reached, viewModel.recentlyChangedList.totalProducts.toString()))
                    setPositiveButton(R.string.socialList_dialog_error_button_addProductToList_max_product_reached) { _, _ -> }
                    create()
                    show()
                }
            }

            AddToSocialListViewModel.Event.ERROR_PRODUCT_ADD -> {
                AlertDialog.Builder(context).run {
                    setTitle(R.string.socialList_dialog_error_title_addProductToList)
                    setMessage(R.string.socialList_dialog_error_message_addProductToList)
                    setPositiveButton(R.string.socialList_dialog_error_button_addProductToList) { _, _ -> }
                    create()
                    show()
                }
            }

            AddToSocialListViewModel.Event.ERROR_PRODUCT_REMOVE -> {
                AlertDialog.Builder(context).run {
                    setTitle(R.string.socialList_dialog_error_title_removeProductFromList)
                    setMessage(R.string.socialList_dialog_error_message_addProductToList)
                    setPositiveButton(R.string.socialList_dialog_error_button_addProductToList) { _, _ -> }
                    create()
                    show()
                }
            }

            AddToSocialListViewModel.Event.ERROR_LOADING -> {
                AlertDialog.Builder(context).run {
                    setTitle(R.string.socialList_dialog_error_title_loadingLists)
                    setMessage(R.string.socialList_dialog_error_message_loadingLists)
                    // Only the loading error offers a retry: its button calls reload instead of
                    // just dismissing.
                    setPositiveButton(R.string.socialList_dialog_error_button_loadingLists) { _, _ -> viewModel.reload() }
                    create()
                    show()
                }
            }
        }
    }

    /**
     * Pops this fragment when the parent manager has back stack entries; otherwise the screen is
     * the activity's root, so the whole activity is finished.
     */
    private fun goBack() {
        when {
            parentFragmentManager.backStackEntryCount > 0 -> parentFragmentManager.popBackStack()
            else -> requireActivity().finish()
        }
    }

    /**
     * Inflates the title layout into containerView's parameters without attaching it, stores it in
     * toolBarView and sets its text; convertView is never reused.
     */
    override fun getToolBarContent(context: Context, containerView: ViewGroup?, convertView: View?): View? {
        toolBarView = View(context)
        toolBarView = LayoutInflater.from(context).inflate(R.layout.detail_navigation_toolbar_title, containerView, false)
        updateToolbarTitle()
        return toolBarView
    }

    /**
     * This screen supplies no overlay, so null is returned.
     */
    override fun getOverlayContent(context: Context, containerView: ViewGroup?, convertView: View?): View? {
        return null
    }

    /**
     * Requires toolBarView to hold the inflated title layout; the non-null assertion throws if
     * that layout has no toolbar_title.
     */
    private fun updateToolbarTitle() {
        val titleTxt = toolBarView.findViewById<TextView>(R.id.toolbar_title)!!
        titleTxt.setText(R.string.choose_list_title)
    }

    
    private fun getAnalytics() : FirebaseAnalyticsHelper {
        return analyticsHelper
    }

    companion object {

        @JvmStatic
        fun newInstance(product: ProductListItem): AddToSocialListFragment {
            // A single product is wrapped in a one-item list, which enables the remove path in
            // onItemClick.
            return newInstance(ProductParcelableList.productListOf(product))
        }

        @JvmStatic
        fun newInstance(products: ProductParcelableList): AddToSocialListFragment {
            // Both overloads end here, so every instance gets the fixed location "product detail"
            // alongside its products.
            val fragment = AddToSocialListFragment()

            val args = Bundle()
            args.putParcelable(KEY_PRODUCT_LIST, products)
            args.putString(ARG_ATLLOCATION, "product detail")
            fragment.arguments = args

            return fragment
        }
    }
}
