/*
 * Backs one list row for a retail set: it exposes availability, price, image and surcharge data
 * for binding, and adds the set's component products to the basket. A click on addRetailSet only
 * runs the onRetailSetAddClicked callback. The basket work happens in
 * fetchProductsIfNeededAndAddToBasket, which runs in a coroutine. It uses the component list
 * already on the item, or fetches product details first, then passes the list to the injected
 * RetailsSetHandler. Results and errors come back through the onAdded and onException callbacks.
 * The companion's helpers show an error dialog or a confirmation toast for the hosting activity.
 */
package com.obdalio.product.retailset

import android.app.Activity
import android.text.SpannableString
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.FragmentActivity
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.product.BaseProductViewModel
import com.obdalio.product.R
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.errors.BasketErrorInfoFactory
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.extensions.getSupSurcharge
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.views.showConfirmToast
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * List diffing treats rows with the same product id as the same item.
 */
class RetailSetViewModel(override val product: ProductListItem) : CoroutineBaseViewModel(), ListItemViewModel, BaseProductViewModel, ItemClickable {

    /**
     * Null by default, so a click does nothing until the owner assigns it.
     */
    var onRetailSetAddClicked: (() -> Unit)? = null

    private val basketErrorInfoFactory: BasketErrorInfoFactory by inject()
    private val productRepository: ProductRepository by inject()
    private val retailsSetHandler: RetailsSetHandler by inject()
    private val featureToggleRepository: FeatureToggleRepository by inject()

    /**
     * Read once when the view model is built; isSameContentsAs compares this captured value.
     */
    val available: Boolean = product.availability.isAvailable
    val retailSetProducts = product.retailSetProducts
    /**
     * showSupInfo only navigates when this is non-null.
     */
    val productSupSurcharge = product.surcharges.getSupSurcharge()

    override val layoutId: Int = R.layout.listitem_retail_set_new

    val addedToBasket = ObservableBoolean(false)

    /**
     * The promotional price takes precedence and the regular price is the fallback; this is null
     * when prices or both display prices are missing.
     */
    val displayPrice: SpannableString? = product.prices?.promotionalPrice?.displayPrice
        ?: product.prices?.price?.displayPrice
    /**
     * Uses the first primary image, or an empty string when there is none.
     */
    val primaryImageUrl: String = product.imageInfo.primaryImage?.firstOrNull()?.url.orEmpty()

    /**
     * A no-op until the owner assigns a navigation action.
     */
    var navigateToSupInfo: () -> Unit = {}

    fun showSupInfo() {
        if (productSupSurcharge != null) {
            navigateToSupInfo()
        }
    }

    fun addRetailSet(view: View) {
        // Haptic feedback is only attempted when the view has it enabled.
        if (view.isHapticFeedbackEnabled) view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        onRetailSetAddClicked?.invoke()
    }

    fun fetchProductsIfNeededAndAddToBasket(
            trackingInfoBasket: BasketTrackingHelper.BasketProductTrackingInfo,
            position: Int,
            onAdded: (Int) -> Unit,
            onException: (ErrorInfo) -> Unit,
            vagueTermToReplace: String? = null,
            productSkuToReplace: String? = null
    ) {
        launch {
            // Works on a copy, so every basket add is tagged with the set's id and title as the
            // bundle, and the caller's tracking object stays unchanged.
            val infoCopy = trackingInfoBasket.copy(
                    bundleId = product.id,
                    bundleName = product.title
            )

            // Components already on the list item avoid a network call; an empty list triggers a
            // details fetch.
            if (retailSetProducts.isNotEmpty()) {
                retailsSetHandler.addRetailSetProducts(
                        retailSetProducts,
                        basketErrorInfoFactory,
                        infoCopy,
                        position,
                        onException = onException,
                        onAdded = onAdded,
                        vagueTermToReplace = vagueTermToReplace,
                        productSkuToReplace = productSkuToReplace
                )
            } else {
                // On Success a null component list becomes an empty list. On Failure the exception
                // is wrapped as a SERVER-type CafException and turned into ErrorInfo. A null
                // Success value, or any other result type, reports nothing to either callback.
                val result = productRepository.getProductDetails(product.id)
                (result as? CallResult.Success)?.value?.let { product ->
                    retailsSetHandler.addRetailSetProducts(
                            product.retailSetProducts ?: emptyList(),
                            basketErrorInfoFactory,
                            infoCopy,
                            position,
                            onException = onException,
                            onAdded = onAdded,
                            vagueTermToReplace = vagueTermToReplace,
                            productSkuToReplace = productSkuToReplace
                    )
                }
                (result as? CallResult.Failure)?.exception?.let {
                    onException(basketErrorInfoFactory.create(CafException(IceException.IceExceptionType.SERVER, it)))
                }
            }
        }
    }

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is RetailSetViewModel && product.id == newItem.product.id
    }

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        // Rows with the same product id count as unchanged unless availability differs.
        return newItem is RetailSetViewModel && product.id == newItem.product.id && available == newItem.available
    }

    companion object : KoinComponent {
        private val shoppingModeState: ShoppingModeState by inject()
        private val retailSetConfigFactory: RetailSetConfigFactory by inject()
        fun onRetailSetError(activity: FragmentActivity?, errorInfo: ErrorInfo) {
            // Without an activity there is nowhere to show the dialog, so the error is dropped.
            if (activity == null) return
            val fragment = JumboErrorDialogOkFragment.newInstance(errorInfo) { _, _ ->
                // Do nothing
            }

            // commitAllowingStateLoss lets the dialog be added even after the activity's state has
            // been saved; the check above skips activities that are finishing.
            if (!activity.isFinishing) {
                activity.supportFragmentManager
                        .beginTransaction()
                        .add(fragment, "errordialog")
                        .commitAllowingStateLoss()
            }
        }

        fun showRetailSetAddedSnackbar(activity: Activity?, size: Int) {
            if (activity == null) return
            // The message resource depends on the current shopping mode, and size is supplied as
            // its format argument.
            val config = retailSetConfigFactory.getConfig(shoppingModeState.currentAppMode.value)
            activity.showConfirmToast(Text.of(config.addedMessageResId, size))
        }
    }
}
