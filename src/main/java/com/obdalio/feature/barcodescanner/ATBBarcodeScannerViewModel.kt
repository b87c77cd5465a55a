/*
 * Turns camera barcode detections into basket additions and an on-screen list of scanned products.
 * The analyzer passes each batch of barcodes to processBarcode. In a coroutine, it searches each
 * new product-type raw value through the product service. A successful search tracks the scan,
 * adds each found item to the basket and puts it at the top of the list. The recorded raw values
 * stop repeat lookups, the product list feeds productsList, and messageSnackbar reports empty
 * results or network errors.
 */
package com.obdalio.feature.barcodescanner

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.mlkit.vision.barcode.common.Barcode
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.product.ProductViewModel
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.ShoppingBasket
import com.obdalio.services.product.ProductService
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.promotion.PromotionTag
import kotlinx.coroutines.launch

class ATBBarcodeScannerViewModel : CoroutineBaseViewModel() {
    val productsList = NonNullMutableLiveData<List<ListItemViewModel>>(emptyList())
    private val productService: ProductService by lazy { getKoin().scopeRegistry.rootScope.get() }
    private val basket: ShoppingBasket by lazy { getKoin().scopeRegistry.rootScope.get() }
    private val barcodeScannerTrackingHelper: BarcodeScannerTrackingHelper by lazy {
        getKoin().scopeRegistry.rootScope.get()
    }
    private val disclaimer = DisclaimerViewModel(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER)
    /**
     * A raw value is added only after its search succeeds, so a failed lookup can be retried on a
     * later frame.
     */
    private val scannedRawValues = mutableListOf<String>()
    /**
     * Newest first, because each item is prepended; removeProduct indices refer to this order.
     */
    private var products: List<ProductListItem> = emptyList()
    val torchEnabled = NonNullMutableLiveData(false)
    val analyzer =
        BarcodeAnalyzer(::processBarcode)
    val messageSnackbar = MutableLiveData<Int?>()
    val descriptionTextId = R.string.barcode_scanner_guiding_info

    /**
     * Searches run one after another, so a value repeated in the same batch is skipped once its
     * first search succeeded. finish runs only after every lookup in the batch has completed.
     */
    fun processBarcode(barcodes: List<Barcode>, finish: () -> Unit) {
        launch {
            for (barcode in barcodes) {
                Log.e("BC", "Scanned:${barcode.rawValue} type: ${barcode.valueType}")
                val value = barcode.rawValue ?: continue
                if (value in scannedRawValues) continue
                if (barcode.valueType == Barcode.TYPE_PRODUCT) {
                    addProduct(value)
                }
            }

            finish()
        }
    }

    fun toggleTorch() {
        torchEnabled.value = !torchEnabled.value
    }

    private suspend fun addProduct(rawValue: String) {
        val searchResult = productService.search(rawValue).awaitBodyResult()
        // Narrow a successful search down to its product list; failures pass through unchanged.
        val result = when (searchResult) {
            is CallResult.Success -> CallResult.Success(searchResult.value.products.data)
            is CallResult.Failure -> searchResult
        }
        val scannedProduct = if (result is CallResult.Success) result.value else null
        val exception = if (result is CallResult.Failure) result.exception else null
        if (scannedProduct != null) {
            // Resetting here lets the next network failure post the error message again, since the
            // error branch below skips posting only while that message is still set.
            messageSnackbar.value = null
            scannedRawValues.add(rawValue)
            if (scannedProduct.isEmpty()) {
                messageSnackbar.value = R.string.barcode_scanner_not_found
            } else {
                // Every item in the result is added, so a search returning two products adds both,
                // and the last one ends up at the top.
                scannedProduct.forEach(::addProduct)
            }
        } else if (exception is NetworkException && messageSnackbar.value != R.string.barcode_scanner_error) {
            messageSnackbar.value = R.string.barcode_scanner_error
        }
    }

    private fun addProduct(listItem: ProductListItem) {
        barcodeScannerTrackingHelper.trackScan(listItem.id, listItem.title)
        // The count is taken before prepending, so with three products already listed it is 3.
        basket.addIncreaseItem(
            listItem,
            BasketTrackingHelper.ProductTrackingInfo(
                "barcode scanner",
                "barcode scanner",
                listItem.prices,
                trackingTags = listItem.promotion?.tags?.map(PromotionTag::text)
            ),
            products.size
        )
        products = listOf(listItem) + products
        productsList.value = products.toViewModels()
    }

    fun removeProduct(indexToRemove: Int) {
        // An index with no matching product, such as the disclaimer's position, leaves the list
        // unchanged.
        products = products.filterIndexed { index, _ -> index != indexToRemove }
        productsList.value = products.toViewModels()
    }

    /**
     * Each product row has its promotion assistance disabled and is marked deletable, and the
     * price disclaimer is always the last entry.
     */
    private fun List<ProductListItem>.toViewModels(): List<ListItemViewModel> {
        return map {
            val model = ProductViewModel.mapFromProduct(it)
            model.promoAssistanceTool.disable()
            model.deletable = true
            model
        } + listOf(disclaimer)
    }
}
