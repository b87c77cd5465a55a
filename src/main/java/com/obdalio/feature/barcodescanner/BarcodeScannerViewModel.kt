/*
 * Turns camera barcode detections into shopping-list entries. BarcodeAnalyzer passes batches of
 * barcodes to processBarcode. Each new product code is searched through ProductService for the
 * current store and order dates. Each product found plays the scan sound, is tracked, is added to
 * the shopping list with one amount step, and is put at the front of a local list. That list,
 * followed by a price disclaimer, is published through productsList, while lookup and basket
 * errors go to messageSnackbar.
 */
package com.obdalio.feature.barcodescanner

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.util.Log

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData

import com.google.mlkit.vision.barcode.common.Barcode
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.Text
import com.obdalio.base.core.providers.OrderDateProvider
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.libraries.l10n.R
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.NetworkException
import com.obdalio.network.extensions.awaitBodyResult
import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.product.extensions.toListItemViewModel
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.errors.BasketErrorInfoFactory
import com.obdalio.services.product.ProductService
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.shoppingmode.repository.ShoppingListRepository

import kotlinx.coroutines.launch

import org.koin.core.component.inject

class BarcodeScannerViewModel : CoroutineBaseViewModel() {

    /**
     * Stays null until registerOnScanMedia is called; while null, scans make no sound.
     */
    private var onScanMediaPlayer: MediaPlayer? = null
    private val disclaimer = DisclaimerViewModel(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER)
    private val productService: ProductService by inject()
    private val barcodeScannerTrackingHelper: BarcodeScannerTrackingHelper by inject()
    private val basketErrorInfoFactory: BasketErrorInfoFactory by inject()
    private val storeIdProvider: StoreIdProvider by inject()
    private val orderDateProvider: OrderDateProvider by inject()
    private val shoppingListRepository: ShoppingListRepository by inject()

    /**
     * A code is added only after a successful search, so a code whose lookup failed is searched
     * again when it is next detected.
     */
    internal val scannedRawValues = mutableListOf<String>()
    /**
     * Newest first. Indices match productsList, whose extra disclaimer item sits at index
     * products.size.
     */
    private var products: List<ProductListItem> = emptyList()

    val torchEnabled = NonNullMutableLiveData(false)
    val productsList = NonNullMutableLiveData(emptyList<ListItemViewModel>())
    val analyzer = BarcodeAnalyzer(::processBarcode)
    val messageSnackbar = MutableLiveData<Text?>()

    @StringRes
    val descriptionTextId = R.string.barcode_scanner_guiding_info

    @SuppressLint("LogNotTimber")
    fun processBarcode(barcodes: List<Barcode>, finish: () -> Unit) {
        // Barcodes are handled one after another because addProduct suspends. finish runs after
        // the whole batch, whatever the results were.
        launch {
            barcodes.forEach { barcode ->
                Log.e("BC", "Scanned:${barcode.rawValue} type: ${barcode.valueType}")
                val scannedValue = barcode.rawValue ?: return@forEach
                // If the same code appears twice in one batch, the second copy is skipped once the
                // first copy's search has succeeded.
                if (scannedValue in scannedRawValues) return@forEach
                // Codes of any other value type are logged but never searched.
                if (barcode.valueType == Barcode.TYPE_PRODUCT) {
                    addProduct(scannedValue)
                }
            }
            finish()
        }
    }

    fun toggleTorch() {
        torchEnabled.value = !torchEnabled.value
    }

    private suspend fun addProduct(rawValue: String) {
        val callResult = productService.search(
            query = rawValue,
            storeId = storeIdProvider.storeId,
            reservationDate = orderDateProvider.orderDateString,
            cutoffDate = orderDateProvider.cutoffDateString
        ).awaitBodyResult()

        // This is null on a failed call and also when a successful response carries no product
        // data. In either case the code is not remembered.
        val rawScannedProducts = if (callResult is CallResult.Success) callResult.value.products.data else null
        if (rawScannedProducts != null) {
            // Any earlier message is cleared first, so only a "not found" message from this search
            // stays. Every product in the result is added, so one code can add several rows.
            messageSnackbar.value = null
            scannedRawValues += rawValue
            if (rawScannedProducts.isEmpty()) {
                messageSnackbar.value = Text.of(R.string.barcode_scanner_not_found)
            }
            rawScannedProducts.forEach { addProduct(it) }
        }

        val exception = if (callResult is CallResult.Failure) callResult.exception else null
        // Only network failures show the error text. The inequality check stops observers from
        // being notified again with the same error on every failing frame.
        if (exception is NetworkException) {
            if (messageSnackbar.value != Text.of(R.string.barcode_scanner_error)) {
                messageSnackbar.value = Text.of(R.string.barcode_scanner_error)
            }
        }
    }

    private suspend fun addProduct(listItem: ProductListItem) {
        onScanMediaPlayer?.start()

        barcodeScannerTrackingHelper.trackScan(listItem.id, listItem.title)

        try {
            // Each scan adds one amountStep in the product's own unit.
            val quantity = listItem.quantityOption.run {
                Quantity(unit, amountStep)
            }

            val trackingData = BasketTrackingHelper.BasketProductTrackingInfo(
                locationType = "barcode scanner",
                locationSubtype = "barcode scanner",
                prices = listItem.prices,
                brand = listItem.brand,
                tags = listItem.getTagNames(),
                badges = listItem.getBadgeNames(),
                stickers = listItem.getStickerNames(),
                isAvailable = listItem.availability.isAvailable,
                unavailabilityReason = listItem.availability.reason,
                isSponsored = listItem.auctionId != null,
                auctionId = listItem.auctionId
            )
            shoppingListRepository.updateProduct(listItem, quantity, trackingData)
        } catch (e: BasketException) {
            // A basket failure only shows a message, and the product is still added to the scanned
            // list below. A missing error message shows empty text.
            messageSnackbar.value = Text.of(basketErrorInfoFactory.create(e).errorMessage ?: "")
        }

        products = listOf(listItem) + products

        productsList.value = toViewModels(products)
    }

    fun removeProduct(indexToRemove: Int) {
        // An index outside 0 until products.size, including the disclaimer's index, removes
        // nothing and just republishes the same list.
        products = products.filterIndexed { index, _ -> index != indexToRemove }
        productsList.value = toViewModels(products)
    }

    private fun toViewModels(items: List<ProductListItem>): List<ListItemViewModel> {
        // The disclaimer is always the last item, even when no products have been scanned.
        return items.map { item -> item.toListItemViewModel(false, 0, false, true, true) } + disclaimer
    }

    fun registerOnScanMedia(mediaPlayer: MediaPlayer?) {
        this.onScanMediaPlayer = mediaPlayer
        // Looping is turned off so that each start() plays the sound once per product.
        this.onScanMediaPlayer?.isLooping = false
    }
}
