/*
 * Loads one product's details by its id and exposes them to a detail screen as observable fields.
 * loadDetails fetches the product under a loader and writes it into productLiveData. Every other
 * LiveData here is mapped from productLiveData, so they stay empty until a successful load. A
 * failed call that carries an exception navigates back instead. showSupInfo emits its navigation
 * command only once a surcharge value exists.
 */
package com.obdalio.productdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.base.data.getImageListWithMinimumWidth
import com.obdalio.network.core.CallResult
import com.obdalio.product.retailset.RetailSetConfigFactory
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.extensions.getSupSurcharge
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.sup.navigation.NavigateToSupInfoCommand
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel
import com.obdalio.uicomponent.views.stackedtag.PromotionTag
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel
import java.lang.ref.WeakReference
import org.koin.core.component.inject

private const val MAX_VISIBLE_DETAILS = 4

class RetailSetDetailViewModel(
    private val productId: String,
    private val shoppingModeState: ShoppingModeState,
    private val retailSetConfigFactory: RetailSetConfigFactory,
    private val navigateToSupInfoCommand: NavigateToSupInfoCommand
) : CoroutineBaseViewModel(), NavigationCommander {

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    private val productRepository: ProductRepository by inject()

    /**
     * Read once at construction from the mode value at that moment; later mode changes do not
     * update this title.
     */
    val buttonTitleResId: Int = retailSetConfigFactory.getConfig(shoppingModeState.currentAppMode.value).titleResId

    val productLiveData = MutableLiveData<Product>()

    /**
     * Null when the product has no promotion or an empty tag list; tags that fromPromotionTag
     * turns into null are dropped.
     */
    val stackedTagViewModel: LiveData<StackedTagViewModel?> =
        productLiveData.map { product ->
            product?.promotion?.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
                StackedTagViewModel(tags.mapNotNull { (name, type) -> PromotionTag.fromPromotionTag(name, type) })
            }
        }

    /**
     * Set only while a promotional price exists: with price 5.99 and promotional price 4.99, this
     * holds 5.99 without its currency symbol, and price holds the 4.99 display price.
     */
    val originalPrice: LiveData<String?> = productLiveData.map {
        if (it.prices?.promotionalPrice != null)
            it.prices?.price?.formattedStringWithoutCurrencySymbol
        else null
    }

    /**
     * The promotional price wins over the regular one; the value is empty when neither is present.
     */
    val price: LiveData<CharSequence> = productLiveData.map {
        (it.prices?.promotionalPrice ?: it.prices?.price)?.displayPrice ?: ""
    }

    val productSupSurcharge: LiveData<String?> = productLiveData.map { product ->
        product.surcharges.getSupSurcharge()
    }

    /**
     * Primary images come before detail images, and the combined list is passed to
     * getImageListWithMinimumWidth with 500.
     */
    val productImages: LiveData<List<ImageInfoItem>> = productLiveData.map { product ->
        (product.imageInfo.primaryImage.orEmpty() + product.imageInfo.details.orEmpty())
            .getImageListWithMinimumWidth(500)
    }

    val noImages = productImages.map { it.isEmpty() }

    /**
     * A promotion badge takes precedence over the regular product badge.
     */
    val badgeImage: LiveData<String?> = productLiveData.map { product ->
        product.productPromotionBadges?.leftTop?.image
            ?: product.productBadges?.leftTop?.image
    }

    val stickerViewModel: LiveData<StackedStickerViewModel> =
        productLiveData.map { product ->
            StackedStickerViewModel(product.stickerBadges, product.promotion?.stickerBadges.orEmpty(), MAX_VISIBLE_DETAILS)
        }

    fun showSupInfo() {
        // Does nothing while no surcharge is known, which includes the time before a load
        // completes.
        productSupSurcharge.value?.let {
            navigationCommands.value = NavigationCommand.ToFragmentCommand(navigateToSupInfoCommand)
        }
    }

    fun loadDetails() {

        launchWithLoader {
            val result =
                productRepository.getProductDetails(
                    sku = productId
                )

            if (result is CallResult.Success) {
                // A success with a null value keeps any previously loaded product.
                result.value?.let {
                    productLiveData.value = it
                }
            }

            // A failure without an exception leaves the screen as it is.
            if (result is CallResult.Failure && result.exception != null) {
                navigate { fragment -> WeakReference(fragment.activity).get()?.onBackPressedDispatcher?.onBackPressed() }
            }
        }
    }
}
