/*
 * Shows alternatives for one product and lets the user change basket quantities, add retail sets,
 * open product, promotion or retail-set pages, or, in replace mode, swap the original product for
 * a chosen one. Navigation arguments supply the product, the replace-mode flag, list id and name,
 * and replacement info. onCreateView wires buttons, the list and LiveData observers; onViewCreated
 * then starts fetchAlternatives, whose result reaches the adapter through the products observer. A
 * ReplacementFinished event hands the replaced item back to the previous destination and leaves
 * the screen.
 */
package com.obdalio.search.alternatives

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.extensions.provideDataToPreviousDestination
import com.obdalio.product.ATBPopupHelper
import com.obdalio.product.ProductListAdapter
import com.obdalio.product.ProductViewModel
import com.obdalio.product.retailset.RetailSetViewModel
import com.obdalio.search.BR
import com.obdalio.search.SearchNavigation
import com.obdalio.search.databinding.FragmentAlternativesBinding
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.core.setViewVisibility
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.swipe.BindingTouchHelper
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class AlternativesFragment : BaseFragment<AlternativesViewModel, FragmentAlternativesBinding>() {

    private val args: AlternativesFragmentArgs by navArgs()

    /**
     * The view model receives the argument product and the replace-mode flag as Koin parameters,
     * so it can only be created once the fragment's arguments are set.
     */
    override val viewModel: AlternativesViewModel by viewModel {
        parametersOf(args.product, args.inReplaceMode)
    }

    override val bindingVariable = BR.viewModel

    override val layoutId = com.obdalio.search.R.layout.fragment_alternatives

    private val atbPopupHelper: ATBPopupHelper by inject()

    private val navigation: SearchNavigation by inject()

    private val shoppingListRepository: ShoppingListRepository by inject()

    /**
     * Built on first access, which happens in onCreateView, so args, viewModel and the injected
     * helpers are reachable from every callback.
     */
    private val adapter by lazy {
        ProductListAdapter(
            onQuantityUpdated = { product, quantity, analyticsData, position ->
                viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        shoppingListRepository.updateProduct(
                            product,
                            quantity,
                            analyticsData.addAlternativesInfo(
                                viewModel.productVM.product.id,
                                args.listId,
                                args.listName
                            )
                        )

                        // The add-to-basket popup is only offered when updateProduct returns
                        // without throwing.
                        atbPopupHelper.optionallyShowATBPopup(requireContext())
                    } catch (error: BasketException) {
                        val dialog = JumboErrorDialogOkFragment.newInstance(
                            BasketErrorHelper.basketErrorInfoFactory.create(error),
                            object : JumboErrorDialogOkFragment.ErrorDialogListener {
                                override fun onOk(dialogInterface: DialogInterface?, exception: CafException?) {
                                    // Rebinding every row once the user dismisses the dialog
                                    // redraws the list from the current item models.
                                    refreshAdapter()
                                }
                            }
                        )

                        // Skipped while the activity is finishing; commitAllowingStateLoss lets
                        // the dialog be added even after the activity has saved its state.
                        if (!requireActivity().isFinishing) {
                            requireActivity().supportFragmentManager.beginTransaction()
                                .add(dialog, "errordialog").commitAllowingStateLoss()
                        }
                    }
                }
            },
            onRetailSetAddClicked = { retailSetViewModel, position ->
                retailSetViewModel.fetchProductsIfNeededAndAddToBasket(
                    BasketTrackingHelper.BasketProductTrackingInfo(
                        isAvailable = retailSetViewModel.available,
                        unavailabilityReason = retailSetViewModel.product.availability.reason
                    ).addAlternativesInfo(
                        viewModel.productVM.product.id,
                        args.listId,
                        args.listName
                    ),
                    position,
                    onAdded = {
                        RetailSetViewModel.showRetailSetAddedSnackbar(activity, it)
                    },
                    onException = {
                        RetailSetViewModel.onRetailSetError(activity, it)
                    }
                )
            },
            navToPromotion = {
                navigation.navigateToPromotion(requireActivity(), it.id)
            },
            navToProduct = { productId, position, isOtdr ->
                navigation.navigateToProductDetailPage(
                    context = requireContext(),
                    productId = productId,
                    position = position,
                    atbLocation = "product detail",
                    isSponsored = isOtdr,
                )
            },
            navToSupInfo = {
                navigation.navigateToSupInfo(findNavController())
            },
            onShowAlternativesClicked = {},
            onReplaceClicked = this::replaceProduct
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super inflates and binds the layout, so binding is only touched inside also, after super
        // has returned.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.btnFinished.setOnClickListener {
                viewModel.trackAlternativesCompleteClick(AlternativeEventLabel.ALTERNATIVES_CLOSE)
                // Leaving through the back dispatcher follows the same path as a system back
                // press.
                WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
            }
            // In replace mode the finished button and its divider are hidden, leaving the toolbar
            // close item as the way out.
            binding.btnFinished.setViewVisibility(!args.inReplaceMode)
            binding.divider3.setViewVisibility(!args.inReplaceMode)
            // The close item may be missing from the menu, in which case nothing is wired.
            binding.toolbar.menu.findItem(com.obdalio.uicomponent.R.id.menu_close)?.apply {
                isVisible = true
                setOnMenuItemClickListener {
                    viewModel.trackAlternativesCompleteClick(AlternativeEventLabel.ALTERNATIVES_DONE)
                    WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
                    // Returning true marks the click as consumed.
                    true
                }
            }

            with(binding.rvResults) {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@AlternativesFragment.adapter
                addItemDecoration(
                    DividerItemDecoration.Builder(
                        ContextCompat.getDrawable(
                            requireContext(),
                            com.obdalio.libraries.resources.R.drawable.divider_listitem
                        )
                    ).build()
                )
            }

            // The product view model's sup-info action is pointed at this fragment's nav
            // controller.
            viewModel.productVM.apply {
                navigateToSupInfo = {
                    navigation.navigateToSupInfo(findNavController())
                }
            }
            BindingTouchHelper.createAndBind(binding.rvResults)

            // A null list is ignored, so the adapter keeps its previous rows.
            viewModel.products.observe(viewLifecycleOwner) { products ->
                if (products != null) {
                    adapter.reset(products)
                }
            }
            viewModel.events.observe(viewLifecycleOwner) {
                // Other event types are ignored here.
                if (it is AlternativesViewModel.Event.ReplacementFinished) {
                    // The replaced item is stored under "REPLACED_INGREDIENT", so the previous
                    // destination must read that same key.
                    navController.provideDataToPreviousDestination("REPLACED_INGREDIENT", it.replacedIngredientItem)
                    WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            adapter.onItemSelected.observe(viewLifecycleOwner) { position ->
                position?.let {
                    // The type of the row's view model decides the target: single products open
                    // the detail page, retail sets open the retail-set page.
                    when (val productModel = adapter.getViewModel(it)) {
                        is ProductViewModel -> {
                            // The detail page opens only while qsExtended is false; the assistance
                            // tool is hidden in both cases.
                            if (productModel.qsExtended.value.not()) {
                                navigation.navigateToProductDetailPage(
                                    context = requireContext(),
                                    productId = productModel.product.id,
                                    position = it,
                                    atbLocation = "product detail",
                                    replaceInfo = args.replacementInfo
                                )
                            }
                            productModel.productAssistanceTool.hide()
                        }
                        is RetailSetViewModel -> {
                            navigation.navigateToRetailSet(
                                context = requireContext(),
                                productId = productModel.product.id,
                                position = it,
                                atbLocation = "product detail"
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fetching starts after the observers from onCreateView are registered, so the result
        // always reaches the adapter.
        viewModel.fetchAlternatives()
    }

    private fun refreshAdapter() {
        // notifyDataSetChanged rebinds every row, not just the one that failed.
        adapter.notifyDataSetChanged()
    }

    /**
     * Passes the original product from args, the chosen row and the replacement source, which is
     * null when no replacementInfo was given.
     */
    private fun replaceProduct(newProduct: ProductViewModel) {
        viewModel.replaceProduct(
            args.product,
            newProduct,
            args.replacementInfo?.replacementSource
        )
    }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume, including returns from a detail page.
        viewModel.trackScreen()
    }
}
