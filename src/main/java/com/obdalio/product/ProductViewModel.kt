/*
 * Holds the state and actions behind one product row: price, promotion, sticker and visibility
 * values are worked out once from the ProductListItem when it is built, while quantity, check mark
 * and allergen state change later. Construction runs the property initializers, then the init
 * block formats the promotion period, calls updateData to seed the quantity selector from the
 * shopping list and start the allergen job, and sets the item visibilities. The screen that shows
 * the row assigns the navigation and quantity lambdas. onBind and onUnbind attach and detach the
 * nested assistance tool, and onUnbind also cancels the allergen job and resets the navigation
 * lambdas.
 */
package com.obdalio.product

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.extensions.getColorCompat
import com.obdalio.base.extensions.getColorFromAttr
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.network.core.CallResult
import com.obdalio.product.databinding.ListitemProductBinding
import com.obdalio.product.extensions.toProductListItem
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.ProductRepository
import com.obdalio.services.product.analytics.withExtra
import com.obdalio.services.product.data.Allergen
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.product.extensions.getSupSurcharge
import com.obdalio.services.promotion.ProductPromotion
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.services.sponsored.manager.SponsoredProductsManagerFactory
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.interfaces.ItemClickable
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind
import com.obdalio.uicomponent.lister.swipe.SwipableLeft
import com.obdalio.uicomponent.lister.swipe.SwipableRight
import com.obdalio.uicomponent.lister.swipe.SwipeBackgroundData
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityOption
import com.obdalio.uicomponent.views.quantityselector.QuantitySelectorView
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.uicomponent.views.stackedsticker.StackedStickerViewModel
import com.obdalio.uicomponent.views.stackedtag.PromotionTag
import com.obdalio.uicomponent.views.stackedtag.StackedTagViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * productViewModelConfig defaults to a config built only from the product's availability, so rows
 * built without an explicit config take their other flags from that config's defaults.
 */
open class ProductViewModel(
    override val product: ProductListItem,
    val productViewModelConfig: ProductViewModelConfig = ProductViewModelConfig(
        product.availability.isAvailable
    ),
    val isShowcase: Boolean = false
) : CoroutineBaseViewModel(),
    ListItemViewModel,
    BaseProductViewModel,
    SwipableRight,
    SwipableLeft,
    ItemClickable,
    OnBind,
    OnUnbind {

    /**
     * The coroutine started by updateData, which collects the account profile; it is kept so a
     * later updateData or onUnbind can cancel it, leaving at most one collector.
     */
    private var job: Job? = null

    /**
     * Subclasses may override this to make the quantity selector compact; it is passed into every
     * InitData that updateData builds.
     */
    protected open val compactMode: Boolean
        get() = false

    protected val accountDao: AccountDao by inject()
    protected val shoppingListRepository: ShoppingListRepository by inject()
    protected val shoppingModeState: ShoppingModeState by inject()
    protected val productTrackingHelper: ProductTrackingHelper by inject()
    protected val featureToggleRepository: FeatureToggleRepository by inject()
    protected val accountRepository: AccountRepository by inject()
    protected val productRepository: ProductRepository by inject()
    private val sponsoredProductsManagerFactory: SponsoredProductsManagerFactory by inject()

    /**
     * Read once from the product at construction, so a change in availability needs a new view
     * model; isSameContentsAs compares this value.
     */
    val available = product.availability.isAvailable
    /**
     * The navigation and snackbar callbacks start as no-ops and are set by the host; onUnbind puts
     * the three navigation callbacks back to no-ops.
     */
    var showSnackbar: (stringRes: Int) -> Unit = {}
    var navigateToPromo: (promotion: ProductPromotion) -> Unit = {}
    var navigateToProduct: (productId: String, index: Int) -> Unit = { _: String, _: Int -> }
    var navigateToSupInfo: () -> Unit = {}
    /**
     * The assistance tool's navigation lambdas record tracking first, then call this row's current
     * callback, so they always reach whatever the host assigned last.
     */
    val productAssistanceTool = ProductAssistanceToolViewModel(
        productId = product.id,
        productName = product.title,
        promotion = product.promotion,
        locationType = productViewModelConfig.locationType,
        crossSellSKUList = product.crossSellSKUList,
        navigateToPromo = {
            productTrackingHelper.trackPromoAssistanceToolClick(product.id, it)
            navigateToPromo(it)
        },
        navigateToProduct = { id, index ->
            productTrackingHelper.trackCrossSellClick(index, id)
            navigateToProduct(id, index)
        },
        navigateToSupInfo = { navigateToSupInfo() },
        updateQuantity = { product, quantity, trackingData ->
            trackingData.withExtra {
                // this@ProductViewModel is needed because the lambda's own product parameter is
                // the cross-sell item, while the extras must name the product of this row.
                putString("assistance_product_id", this@ProductViewModel.product.id)
                putString("assistance_product_name", this@ProductViewModel.product.title)
            }

            onQuantityUpdated(
                product,
                quantity,
                trackingData
            )
        }
    )
    /**
     * Names of allergens that are both in the user's dietary preferences and in this product; it
     * stays empty until processAllergens succeeds.
     */
    var userAllergens: List<String> = listOf()
    /**
     * Holds the text for the allergen warning; its value is null until processAllergens sets it.
     */
    var userAllergen: MutableLiveData<String> = MutableLiveData()

    override val layoutId = R.layout.listitem_product

    override val swipeRightBackground = SwipeBackgroundData(
        com.obdalio.libraries.l10n.R.string.swipe_add_to_List,
        com.obdalio.libraries.resources.R.drawable.ic_heart
    )

    override val swipeLeftBackground = SwipeBackgroundData(
        com.obdalio.libraries.l10n.R.string.swipe_delete,
        com.obdalio.libraries.resources.R.drawable.ic_trash,
        com.obdalio.libraries.resources.R.color.prominent
    )

    val showProductCheck = ObservableBoolean(false)
    /**
     * The struck-through old price shows only for an available product whose promotional price
     * exists and differs from the regular price, and only when the vertical quantity selector is
     * hidden.
     */
    val oldPriceVisible = available &&
        product.prices?.promotionalPrice != null &&
        product.prices?.promotionalPrice != product.prices?.price &&
        !verticalQsVisible

    val oldPrice = product.prices?.price?.formattedStringWithoutCurrencySymbol ?: ""

    /**
     * The promotional price wins when present; otherwise the regular price is shown, and the value
     * is null when the product has no prices.
     */
    val displayPrice = product.prices?.promotionalPrice?.displayPrice ?: product.prices?.price?.displayPrice

    val productSupSurcharge = product.surcharges.getSupSurcharge()

    /**
     * The per-unit price is shown only for available products with a non-zero unit amount and no
     * promotion, when the vertical selector is hidden and the feature toggle does not hide it.
     */
    val quantityDetailsVisibility =
        available &&
            product.prices?.unitPrice?.price?.amount != null && // available and price
            product.prices?.unitPrice?.price?.amount != 0L && // price is not zero
            product.prices?.promotionalPrice == null && // and no promotional price
            !verticalQsVisible &&
            !featureToggleRepository.hidePricePerUnitEnabled // unless hiding the per unit price is toggled on

    /**
     * This takes the first primary image, or an empty string when there is no image list or it is
     * empty.
     */
    val primaryImageUrl = product.imageInfo.primaryImage?.getOrNull(0)?.url ?: ""

    val promotionPeriod: String?

    private val promotionTags = product.promotion?.tags?.mapNotNull {
        // Tags that fromPromotionTag cannot map are dropped by mapNotNull.
        PromotionTag.fromPromotionTag(it.type, it.text)
    } ?: emptyList()

    /**
     * Promotion stickers and the product's own stickers are passed together with
     * MAX_STICKER_COUNT, so the sticker view model can cap how many it shows.
     */
    val stickerViewModel: StackedStickerViewModel by inject(
        parameters = {
            parametersOf(
                product.promotion?.stickerBadges ?: emptyList<String>(),
                product.stickerBadges,
                MAX_STICKER_COUNT
            )
        }
    )
    val tagViewModel: StackedTagViewModel by inject(
        parameters = {
            parametersOf(
                promotionTags
            )
        }
    )
    /**
     * These values are only starting points; initItemsVisibility overwrites the quantity,
     * sponsored, allergen and freshness values in init and again after allergens load.
     */
    val quantityVisible = ObservableBoolean(product.quantity != null)
    val sponsoredVisible = ObservableBoolean(product.isSponsored)
    val allergenVisible = ObservableBoolean(false)
    val freshnessBadgeVisible = ObservableBoolean(product.badgeDescription != null)
    val showTagsStickers: Boolean = available
    /**
     * This is computed once at construction.
     */
    val unavailableReasonVisible = !showTagsStickers && !verticalQsVisible && userAllergen.value.isNullOrEmpty()

    /**
     * The quantity, replace and alternatives callbacks default to recording a NotImplementedError
     * in Crashlytics with the product id, so a row the host never wired shows up as a non-fatal
     * report.
     */
    var onQuantityUpdated: (
        productListItem: ProductListItem,
        quantity: com.obdalio.services.product.models.Quantity,
        trackingInfo: BasketTrackingHelper.BasketProductTrackingInfo
    ) -> Unit = { _, _, _ ->
        FirebaseCrashlytics.getInstance().recordException(
            NotImplementedError("Attempted to call unbound PVM.onQuantityUpdated with product id ${product.id}")
        )
    }

    var onReplaceClicked: (productViewModel: ProductViewModel) -> Unit = {
        FirebaseCrashlytics.getInstance().recordException(
            NotImplementedError("Attempted to call unbound PVM.onReplaceClicked with product id ${product.id}")
        )
    }

    var onShowAlternativesClicked: (productViewModel: ProductViewModel) -> Unit = {
        FirebaseCrashlytics.getInstance().recordException(
            NotImplementedError("Attempted to call unbound PVM.onShowAlternativesClicked with product id ${product.id}")
        )
    }

    /**
     * This converts the product's quantity rules into the selector's QuantityOption; its type is
     * also the fallback unit in updateData.
     */
    private val qsOption = product.quantityOption.let {
        QuantityOption(
            QuantityType.forType(it.unit),
            it.amountStep,
            it.minimumAmount,
            it.maximumAmount
        )
    }

    /**
     * The baseline for onItemQuantityUpdated; only updateData assigns it, so every selector change
     * is compared with the quantity set by the last updateData call.
     */
    private var previousQuantity: Quantity? = null
    val qsExtended = NonNullMutableLiveData(false)

    val onQuantitySelectorOpened = { qsExtended.value = true }
    val onQuantitySelectorClosed = { qsExtended.value = false }
    val onMaxAmountReached = { stringRes: Int -> showSnackbar(stringRes) }

    var qsInitData = ObservableField<QuantitySelectorView.InitData>()

    /**
     * The context is resolved from Koin on each access, not taken from a view.
     */
    private val context: Context
        get() = get()

    init {
        // The period is formatted only for available products whose config allows it; otherwise
        // promotionPeriod stays null.
        promotionPeriod = product.promotion?.takeIf {
            !productViewModelConfig.hidePromotionPeriod && available
        }?.let {
            DateFormatUtil.formatDateTimesToPromotionPeriodString(it.fromDate, it.toDate)
        }

        updateData()
        initItemsVisibility()
    }

    /**
     * Navigation happens only when the product has a SUP surcharge.
     */
    fun showSupInfo() {
        productSupSurcharge?.let {
            navigateToSupInfo()
        }
    }

    /**
     * A sponsored row can only show one extra element: for example, a sponsored product with a
     * freshness badge hides both allergen and quantity, and without a badge it shows allergens if
     * the user has any, otherwise quantity. A row that is not sponsored shows allergens or
     * quantity, never both.
     */
    private fun initItemsVisibility() {
        val shouldShowSponsoredLabel = product.isSponsored
        val userHasAllergens = userAllergens.isNotEmpty()
        val shouldShowFreshnessBadge = product.badgeDescription != null

        sponsoredVisible.set(shouldShowSponsoredLabel)
        freshnessBadgeVisible.set(shouldShowFreshnessBadge)
        if (shouldShowSponsoredLabel) {
            allergenVisible.set(!shouldShowFreshnessBadge && userHasAllergens)
            quantityVisible.set(!shouldShowFreshnessBadge && !userHasAllergens)
        } else {
            allergenVisible.set(userHasAllergens)
            quantityVisible.set(!userHasAllergens)
        }
    }

    /**
     * A right swipe adds to a list, so it also needs a logged-in account; both swipes are blocked
     * while the assistance tool asks for it.
     */
    override fun isSwipeRightEnabled(): Boolean =
        !productAssistanceTool.blockSwipe && productViewModelConfig.swipeToAddEnabled && accountDao.isLoggedIn

    override fun isSwipeLeftEnabled(): Boolean =
        !productAssistanceTool.blockSwipe && productViewModelConfig.deletable

    val defaultQuantityUnit: QuantityType
        get() = qsOption.type

    val qsVisible: Boolean
        get() = productViewModelConfig.shouldShowQs()

    val verticalQsVisible: Boolean
        get() = productViewModelConfig.shouldShowVerticalQs()

    val alternativesVisible: Boolean
        get() = productViewModelConfig.shouldShowAlternatives()

    override fun onBind(binding: ViewDataBinding) {
        // Both branches set a color because bound views are reused and would otherwise keep the
        // color from an earlier product.
        if (binding is ListitemProductBinding) {
            if (oldPriceVisible &&
                !oldPrice.isBlank() &&
                featureToggleRepository.isRedPromotionPriceEnabled
            ) {
                binding.tvPrice.setTextColor(
                    binding.root.context.getColorCompat(com.obdalio.libraries.resources.R.color.prominent)
                )
            } else {
                binding.tvPrice.setTextColor(
                    binding.tvPrice.context.getColorFromAttr(com.google.android.material.R.attr.colorSecondary)
                )
            }

            val inclPat = binding.inclPat
            productAssistanceTool.onBind(inclPat)
        }
    }

    /**
     * When the binding is a product row, the tool is unbound with a holder wrapping its own
     * included layout rather than the row holder.
     */
    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
        var holder = viewHolder
        viewHolder.binding.let {
            if (it is ListitemProductBinding) {
                val inclPat = it.inclPat
                holder = BindingViewHolder<BaseViewModel>(inclPat)
            }
        }
        // Cancelling the job stops the profile collection started by updateData so an unbound row
        // does not keep updating allergens.
        job?.cancel()
        job = null
        productAssistanceTool.onUnbind(holder)
        navigateToProduct = { _: String, _: Int -> }
        navigateToPromo = {}
        navigateToSupInfo = {}
    }

    /**
     * Example: with a baseline of 0 and a new value of 3, the tool is activated and shown, the
     * sponsored manager gets a change of +3, and the check shows if enabled. A new value of 0
     * hides the tool; going from 2 to 3 changes neither branch.
     */
    fun onItemQuantityUpdated(quantity: Quantity) {
        val previousQuantity = previousQuantity?.value ?: 0
        val currentQuantity = quantity.value
        val hasActiveProducts = (previousQuantity == 0 && currentQuantity > 0)
        val hasDeactiveProducts = currentQuantity == 0
        when {
            hasActiveProducts -> {
                productAssistanceTool.active = true
                productAssistanceTool.show()
            }

            hasDeactiveProducts -> {
                productAssistanceTool.apply {
                    active = false
                    hide()
                }
            }
        }
        // The delta passed to the sponsored manager is measured against the same baseline, so it
        // can be negative when the quantity drops.
        sponsoredProductsManagerFactory.create()
            .onSponsoredProductQuantityChanged(product.id, (currentQuantity - previousQuantity))
        onQuantityUpdated(
            toProductListItem(),
            com.obdalio.services.product.models.Quantity(quantity.type.type, currentQuantity),
            mapToTrackingData()
        )
        // The check mark appears only when the config enables it and the quantity is above zero
        // and differs from the baseline.
        setProductCheck(
            productViewModelConfig.isCheckEnabled && previousQuantity != currentQuantity && currentQuantity > 0
        )
    }

    /**
     * This re-reads the shopping list entry and rebuilds the selector state, then restarts the
     * allergen collection.
     */
    fun updateData() {
        val shoppingListItem = shoppingListRepository.findItem(product.id)
        // With alwaysExpandedQS the selector starts at defaultQSValue even if the list holds a
        // different amount; otherwise the list amount is used, or 0 when the item is not in the
        // list.
        val quantityAmount = if (productViewModelConfig.alwaysExpandedQS) {
            productViewModelConfig.defaultQSValue
        } else {
            shoppingListItem?.quantityAmount ?: 0
        }
        if (productViewModelConfig.isCheckEnabled) {
            setProductCheck(quantityAmount > 0)
        }
        val quantity = Quantity(
            type = shoppingListItem?.quantityType?.let {
                QuantityType.forType(it.toString())
            } ?: qsOption.type,
            value = quantityAmount
        )
        qsInitData.set(
            QuantitySelectorView.InitData(
                qsOption,
                quantity,
                productViewModelConfig.defaultQSValue,
                compactMode
            )
        )

        // Setting the baseline here keeps the next onItemQuantityUpdated delta relative to what
        // the selector was seeded with.
        previousQuantity = quantity
        // Cancelling before launching keeps at most one profile collector per row.
        job?.cancel()
        job = launch {
            getProfileAllergens()
        }
    }

    fun onReplaceButtonClicked() {
        onReplaceClicked(this)
    }

    fun onShowAlternativesButtonClicked() {
        productTrackingHelper.trackAlternativeProductsClick()
        onShowAlternativesClicked(this)
    }

    override fun isSameItemAs(newItem: ListItemViewModel) = newItem is ProductViewModel &&
        product.id == newItem.product.id

    /**
     * Only id and availability are compared, so other product changes with the same id and
     * availability count as the same contents.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem is ProductViewModel &&
        product.id == newItem.product.id && available == newItem.available

    private fun setProductCheck(show: Boolean) {
        // isCheckEnabled is checked here as well, so callers cannot show the check when the config
        // turns it off.
        showProductCheck.set(show && productViewModelConfig.isCheckEnabled)
    }

    /**
     * The collect keeps running for each new profile until the job is cancelled; null profiles are
     * skipped, and each non-null profile triggers a fresh allergen request.
     */
    private suspend fun getProfileAllergens() {
        accountRepository.profile.collect {
            it?.let { profile ->
                processAllergens(profile)
            }
        }
    }

    /**
     * On success with a null list nothing changes; on failure the exception is only recorded and
     * the previous allergen state stays.
     */
    private suspend fun processAllergens(profile: UserProfile) {
        productRepository.getAllergens().run {
            when (this) {
                is CallResult.Success -> value?.let {
                    userAllergens = mapProfileAllergens(profile.dietaryPreferences, it)
                    userAllergen.value = returnAllergenText()
                    initItemsVisibility()
                }
                is CallResult.Failure -> FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Example: preferences ["gluten"] and general allergens gluten and soy, with a product
     * containing gluten, give the gluten allergen's name. Keys are matched, names returned.
     */
    private fun mapProfileAllergens(profileAllergens: List<String>, generalAllergens: List<Allergen>): List<String> =
        generalAllergens.filter {
            profileAllergens.contains(it.key)
        }.filter { // filter if they are in the product
            product.allergens.contains.map {
                it.key
            }.contains(it.key)
        }.map {
            it.name
        }

    private fun returnAllergenText(): String {
        val allergenVariant1 = context.getString(com.obdalio.libraries.l10n.R.string.summarized_allergen_sulfiet)
        val allergenVariant2 =
            context.getString(com.obdalio.libraries.l10n.R.string.summarized_allergen_sulfar_dioxides)

        // One allergen gives the single-allergen text with its name; none gives an empty string.
        var userAllergenText: String = if (userAllergens.isNotEmpty()) {
            context.getString(com.obdalio.libraries.l10n.R.string.product_contains_user_allergen, userAllergens.first())
        } else {
            ""
        }
        if (userAllergens.size == 1) {
            // A single allergen matching either of the two summarized allergen strings still uses
            // the multiple-allergens text.
            if (userAllergens.first() in listOf(allergenVariant1, allergenVariant2)) {
                userAllergenText =
                    context.getString(com.obdalio.libraries.l10n.R.string.product_contains_multiple_user_allergens)
            }
        }
        if (userAllergens.size > 1) {
            userAllergenText = context.getString(com.obdalio.libraries.l10n.R.string.product_contains_multiple_user_allergens)
        }
        return userAllergenText
    }

    companion object {
        /**
         * Caps the stickers handed to the sticker view model.
         */
        const val MAX_STICKER_COUNT = 2
    }
}
