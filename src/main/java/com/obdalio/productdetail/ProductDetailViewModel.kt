/*
 * Loads one product's details and exposes them as LiveData for a detail screen. Prices, images,
 * badges, stickers and replace-mode visibility are all derived from the single productLiveData
 * source. loadDetails fetches the product and, on success, stores it with the sponsored auction
 * id, builds promotion tags and starts allergen loading. Allergen loading collects the user
 * profile and the allergen catalogue in two jobs, then keeps the allergens the user has checked
 * that the product contains. User actions emit one-shot Event values through events. Replace mode
 * must be set through replaceSku or replaceVagueTerm before the product arrives, because the
 * visibility maps read it only when productLiveData emits.
 */
package com.obdalio.productdetail

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.eldevex.jumboclient.application.util.CurrencyHelper
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.base.data.getImageListWithMinimumWidth
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.product.extensions.getBadgeNames
import com.obdalio.product.extensions.getStickerNames
import com.obdalio.product.extensions.getTagNames
import com.obdalio.productdetail.allergens.AllergenModel
import com.obdalio.productdetail.allergens.AllergensViewModel
import com.obdalio.productdetail.collapsible.MedicineCollapsibleListItemVM
import com.obdalio.productdetail.factory.ProductDescriptionFactory
import com.obdalio.productdetail.zoom.ZoomImageViewModel
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.VagueTermsHandler
import com.obdalio.services.basket.toLocalBasketItem
import com.obdalio.services.lists.repository.SocialListsRepository
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.data.Allergen
import com.obdalio.services.product.data.Price
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.UnitOperations
import com.obdalio.services.product.extensions.getSupSurcharge
import com.obdalio.services.promotion.ProductPromotion
import com.obdalio.services.sponsored.SponsoredProductsRepository
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.views.CollapsibleViewModel
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorViewModel
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel
import com.obdalio.uicomponent.views.stackedtag.PromotionTag
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ProductDetailViewModel(
    private val productId: String,
    private val isSponsored: Boolean,
    private val accountDao: AccountDao,
    private val productRepository: ProductRepository,
    private val accountRepository: AccountRepository,
    private val socialListRepository: SocialListsRepository,
    private val productDescriptionFactory: ProductDescriptionFactory,
    private val sharedPreferences: JumboSharedPreferences,
    private val vagueTermsHandler: VagueTermsHandler,
    private val shoppingListRepository: ShoppingListRepository,
    private val navigation: ProductDetailNavigation,
    private val sponsoredProductsRepository: SponsoredProductsRepository,
    val qsState: QuantitySelectorViewModel,
) : CoroutineBaseViewModel() {

    /**
     * Setting either of these puts the screen in replace mode. They are read only when
     * productLiveData emits and when replace runs, so changing them later does not update the
     * visibility flags until the next product value.
     */
    var replaceSku: String? = null
    var replaceVagueTerm: String? = null

    val events = SingleLiveEvent<Event>()
    val stackedTagViewModel = MutableLiveData<StackedTagViewModel>()
    val productLiveData = MutableLiveData<Product>()
    /**
     * Exposes the regular price only when a promotional price exists, so both can be shown
     * together. Without a promotion this is null.
     */
    val originalPrice = productLiveData.map {
        if (it.prices?.promotionalPrice != null) it.prices?.price?.formattedStringWithoutCurrencySymbol else null
    }
    /**
     * The promotional price wins over the regular one. When there are no prices at all the result
     * is an empty string, not null.
     */
    val price = productLiveData.map {
        val price = it.prices?.promotionalPrice ?: it.prices?.price
        price?.getDisplayPrice() ?: ""
    }
    val productSupSurcharge = productLiveData.map { it.surcharges.getSupSurcharge() }
    /**
     * Yields a pair of unit string resource and formatted unit price. return@map exits the whole
     * map lambda with that pair, while return@let null makes the map produce null when either the
     * unit or the price is missing.
     */
    val unitToUnitPrice = productLiveData.map {
        it.prices?.unitPrice?.let { (unit, price) ->
            if (price == null || unit == null) {
                return@let null
            }

            return@map UnitOperations.getStringResource(unit) to price.formattedStringWithoutCurrencySymbol
        }
    }

    var productRelevantAllergens = MutableLiveData<List<AllergenModel>>()

    private var userProfile: UserProfile? = null

    private var profileJob: Job? = null
    private var allergenJob: Job? = null

    private val allergenViewModel: AllergensViewModel by inject()

    /**
     * A missing medicineUrl is passed on as an empty string.
     */
    val medicineViewModel = productLiveData.map { product ->
        MedicineCollapsibleListItemVM(product.medicineUrl ?: "", false)
    }

    /**
     * For an available product, this flag and shouldReplaceIconBeVisible are mutually exclusive:
     * outside replace mode the quantity selector shows, and in replace mode the replace icon
     * shows. An unavailable product shows neither.
     */
    val shouldQsBeVisible = productLiveData.map { product -> !inReplaceMode && product.availability.isAvailable }
    val qsScrolledOutOfView = MutableLiveData(false)

    val shouldReplaceIconBeVisible =
        productLiveData.map { product -> inReplaceMode && product.availability.isAvailable }

    val promotion = productLiveData.map { it.promotion }
    val promotionInfoState = CollapsibleViewModel(sharedPreferences.hasPromotionCollapsibleViewCollapsed)
    /**
     * The primary image comes first, then the detail images, and the combined list is passed
     * through getImageListWithMinimumWidth with MIN_IMAGE_SIZE_THRESHOLD.
     */
    val productImages = productLiveData.map {
        val imageList = it.imageInfo.primaryImage.orEmpty() + it.imageInfo.details.orEmpty()
        imageList.getImageListWithMinimumWidth(MIN_IMAGE_SIZE_THRESHOLD)
    }

    /**
     * Each thumbnail's click callback captures its own position, so tapping the third thumbnail
     * calls selectImage(2). A fresh list of thumbnail view models is built whenever productImages
     * changes.
     */
    val productThumbnailImages = productImages
        .map { it.mapIndexed { index, item -> ZoomImageViewModel(item) { selectImage(index) } } }

    val currentImageIndex = MutableLiveData<Int>()

    val noImages = productImages.map { it.isEmpty() }
    val lifestyleImages = productLiveData.map { product ->
        product.imageInfo.lifeStyle?.let { it.getImageListWithMinimumWidth(MIN_IMAGE_SIZE_THRESHOLD) }.orEmpty()
    }
    /**
     * A top-left promotion badge takes priority over the product's own top-left badge.
     */
    val badgeImage = productLiveData.map { it.productPromotionBadges?.leftTop?.image ?: it.productBadges?.leftTop?.image }
    /**
     * Combines the product's stickers with the promotion's stickers. A missing promotion
     * contributes an empty list.
     */
    val stickerViewModel = productLiveData.map { product ->
        StackedStickerViewModel(
            product.stickerBadges,
            product.promotion?.stickerBadges.orEmpty(),
            4
        )
    }

    /**
     * Called with the limit that was hit. The snackbar message resource is null if no product has
     * loaded yet.
     */
    val onMaxAmountReached: (Int) -> Unit = { maxAmount ->
        events.value = Event.ShowMaxAmountReachedSnackbar(
            maxAmount = maxAmount,
            productLiveData.value?.maxQuantitySnackbarMessageRes
        )
    }

    /**
     * Turns the promotion's from and to dates into a single period string.
     */
    val promotionValidityPeriod = promotion.map { newPromotion ->
        newPromotion?.let { DateFormatUtil.formatDateTimesToPromotionPeriodString(it.fromDate, it.toDate) }
            ?: promotion.value?.validityPeriod
    }
    private val inReplaceMode: Boolean
        get() = replaceSku != null || replaceVagueTerm != null

    /**
     * The sponsored click event is sent once per view model instance, not on every loadDetails
     * call.
     */
    init {
        launch {
            if (isSponsored) {
                sponsoredProductsRepository.sendSponsoredProductClickEvent(productId)
            }
        }
    }

    fun getProductDescription(product: Product): String = productDescriptionFactory.createProductDescription(product).orEmpty()

    /**
     * The auction id is fetched before the details and copied onto the product, so
     * buildTrackingInfo can later mark the product as sponsored. A successful call with a null
     * value changes nothing and skips allergen loading. A failure emits LoadFailed only when it
     * carries an exception.
     */
    fun loadDetails() {
        launchWithLoader {
            val auctionId = sponsoredProductsRepository.getAuctionIdForProduct(productId)
            when (val result = productRepository.getProductDetails(productId)) {
                is CallResult.Success -> {
                    result.value?.let { product ->
                        productLiveData.value = product.copy(auctionId = auctionId)
                        val tagString = product.promotion?.tags
                        // With no tags, stackedTagViewModel is left as it was, so tags from an
                        // earlier load are not cleared.
                        if (!tagString.isNullOrEmpty()) {
                            tagString.mapNotNull { (first, second) -> PromotionTag.fromPromotionTag(first, second) }
                                .also { stackedTagViewModel.value = StackedTagViewModel(it) }
                        }
                        // This runs after the product is stored because mapProductUserAllergens
                        // reads productLiveData.value.
                        loadAllergenDetails()
                    }
                }
                is CallResult.Failure -> {
                    if (result.exception != null) {
                        events.value = Event.LoadFailed
                    }
                }
            }
        }
    }

    /**
     * Cancelling the previous jobs first keeps a retry from leaving duplicate collectors. The two
     * jobs run side by side. Allergens are matched against whatever userProfile holds when they
     * arrive, and a profile that arrives later does not trigger a recomputation.
     */
    internal fun loadAllergenDetails() {
        profileJob?.cancel()
        profileJob = launchWithLoader {
            getUserDetails()
        }

        allergenJob?.cancel()
        allergenJob = launchWithLoader {
            getAllergenDetails()
        }
    }

    /**
     * Does nothing for logged-out users. Only a successful, non-null result emits SocialListState;
     * failures are silent.
     */
    fun checkPresenceInSocialLists() {
        if (!accountDao.isLoggedIn) return
        launch {
            val result = socialListRepository.isUserCreatedListsContainSKU(productId)
            if (result is CallResult.Success) {
                result.value?.let {
                    events.value = Event.SocialListState(it)
                }
            }
        }
    }

    /**
     * Nothing happens without a loaded product. If both replaceSku and replaceVagueTerm are set,
     * both replacements run and ReplacedEvent is emitted twice.
     */
    fun replace() {
        val product = productLiveData.value ?: return
        replaceSku?.let {
            launch {
                shoppingListRepository.replaceProduct(it, product, buildTrackingInfo(product))
                events.value = Event.ReplacedEvent
            }
        }
        replaceVagueTerm?.let {
            launch {
                val localBasketItem = product.toLocalBasketItem()
                vagueTermsHandler.replaceVagueTerm(it, localBasketItem, buildTrackingInfo(product))
                events.value = Event.ReplacedEvent
            }
        }
    }

    fun openNix() {
        events.value = Event.NavigateToNixEvent
    }

    fun openPromotion() {
        promotion.value?.let { events.value = Event.NavigateToPromotion(it) }
    }

    /**
     * Persists the collapsed state. promotionInfoState reads this preference only when the view
     * model is created.
     */
    fun updateCollapsibleViewState(collapsed: Boolean) {
        sharedPreferences.hasPromotionCollapsibleViewCollapsed = collapsed
    }

    fun navigateToAllergens(view: View) {
        navigation.navigateToAllergensSelectionScreen(view.context)
    }

    /**
     * Navigates only when the product carries a SUP surcharge.
     */
    fun showSupInfo() {
        if (productSupSurcharge.value != null) {
            events.value = Event.NavigateToSUP
        }
    }

    /**
     * A product counts as sponsored exactly when loadDetails attached an auction id to it.
     */
    internal fun buildTrackingInfo(product: Product) = BasketTrackingHelper.BasketProductTrackingInfo(
        locationType = "product detail",
        locationSubtype = "product detail",
        prices = product.prices,
        tags = product.getTagNames(),
        badges = product.getBadgeNames(),
        stickers = product.getStickerNames(),
        brand = product.brand,
        isAvailable = product.availability.isAvailable,
        unavailabilityReason = product.availability.reason,
        isSponsored = product.auctionId != null,
        auctionId = product.auctionId
    )

    private fun Price.getDisplayPrice(): CharSequence =
        CurrencyHelper.getSuperScriptSpannablePrice(
            formattedStringWithoutCurrencySymbol,
            formattedStringWithoutCurrencySymbol,
            currencyType
        )

    /**
     * collect keeps updating userProfile for as long as the flow emits. It ends only when
     * profileJob is cancelled.
     */
    private suspend fun getUserDetails() {
        accountRepository.profile.collect {
            userProfile = it
        }
    }

    /**
     * A non-empty cached allergen list is used directly; an empty one triggers a network fetch.
     * Exceptions that are not NetworkException are not reported. Maintenance mode gets the
     * maintenance layout, and other network errors get a retry that restarts both loading jobs.
     */
    private suspend fun getAllergenDetails() {
        productRepository.allergens.collect { allergensResponse ->
            if (allergensResponse.isNotEmpty()) {
                mapProductUserAllergens(allergensResponse)
            } else {
                when (val result = productRepository.getAllergens()) {
                    is CallResult.Success -> {
                        result.value?.let { mapProductUserAllergens(it) }
                    }
                    is CallResult.Failure -> {
                        val exception = result.exception
                        // Age check failures are not reported through the error layout
                        if (exception is NetworkException && exception !is AgeCheckerException) {
                            val networkErrorLayoutBuilder = NetworkErrorLayoutFactory.Builder()
                            if (exception is MaintenanceModeException) {
                                networkErrorLayoutBuilder
                                    .maintenanceModeException(exception, errorViewModel.navigateToMaintenance)
                            } else {
                                networkErrorLayoutBuilder.mainText(0)
                                networkErrorLayoutBuilder.onRetry {
                                    loadAllergenDetails()
                                }
                            }
                            errorViewModel.informError(networkErrorLayoutBuilder.build())
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the product has no allergen contains list. A checked user allergen is kept
     * if its key or its name matches a product entry, ignoring case. For example, key "gluten"
     * matches a product entry with key "GLUTEN", and a name match still counts when the keys
     * differ.
     */
    private fun mapProductUserAllergens(allergensResponse: List<Allergen>) {
        val userAllergens = userProfile?.dietaryPreferences.orEmpty()
        productLiveData.value?.allergens?.contains?.let { productAllergens ->
            val relevantAllergens = allergenViewModel.mapAllergenToModel(allergensResponse, userAllergens)
                .filter { userAllergen ->
                    userAllergen.isChecked && (
                        productAllergens.map { contain ->
                            contain.key?.lowercase()
                        }.contains(userAllergen.key.lowercase()) || productAllergens.map { contain ->
                            contain.name.lowercase()
                        }
                            .contains(userAllergen.name.lowercase())
                        )
                }
            productRelevantAllergens.value = relevantAllergens
        }
    }

    /**
     * Each event is delivered once through the SingleLiveEvent in events.
     */
    sealed class Event {
        object NavigateToSUP : Event()
        object NavigateToNixEvent : Event()
        object ReplacedEvent : Event()
        object LoadFailed : Event()
        data class ShowMaxAmountReachedSnackbar(val maxAmount: Int, val messageRes: Int?) : Event()
        data class SocialListState(val isInSocialList: Boolean) : Event()
        data class NavigateToPromotion(val promotion: ProductPromotion) : Event()
    }
    /**
     * Ignores calls made before thumbnails exist or with an out-of-range index. On success it
     * marks exactly one thumbnail as selected and clears every other one.
     */
    fun selectImage(index: Int) {
        val thumbnailImages = productThumbnailImages.value ?: return
        if (index !in thumbnailImages.indices) return
        currentImageIndex.value = index
        thumbnailImages.forEachIndexed { i, image ->
            image.selected.value = i == index
        }
    }

    companion object {
        /**
         * The minimum width passed to getImageListWithMinimumWidth for both the gallery images and
         * the lifestyle images.
         */
        const val MIN_IMAGE_SIZE_THRESHOLD = 500
    }
}
