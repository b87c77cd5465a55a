/*
 * Shows one product's detail page: onCreate asks the view model to load the product named by the
 * navigation arguments, and every later product emission rebuilds the page. Each emission first
 * seeds the quantity selector from the shopping list. It then builds the collapsible sections, an
 * optional cross-sell block and the shared price disclaimer into the bottom adapter; for logged-in
 * users this happens only after the profile is fetched in a coroutine. Swiping the image pager,
 * the thumbnail strip and the view model's current image index keep the shown image in step. A
 * scroll listener, attached only between onStart and onStop, reports whether the quantity selector
 * has left the screen, and that moves the disclaimer's bottom margin. View model events drive
 * navigation, the heart icon and snackbars.
 */
package com.obdalio.productdetail

import com.obdalio.network.core.CallResult
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.R as MaterialR
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.getColorCompat
import com.obdalio.base.extensions.getColorFromAttr
import com.obdalio.base.extensions.observeNonNull
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.disclaimer.DisclaimerViewModel
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.libraries.resources.R as ResourcesR
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.productdetail.analytics.ProductDetailTrackingHelper
import com.obdalio.productdetail.analytics.ProductTrackingInfo
import com.obdalio.productdetail.collapsible.SafetyCollapsibleListItemVM
import com.obdalio.productdetail.crosssell.CrossSellViewModel
import com.obdalio.productdetail.databinding.FragmentProductDetailBinding
import com.obdalio.productdetail.factory.CollapsibleContentFactory
import com.obdalio.productdetail.lifestyle.LifestyleImageViewModel
import com.obdalio.services.account.AccountRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.sponsored.manager.SponsoredProductsManagerFactory
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import com.obdalio.uicomponent.R as UiComponentR
import com.obdalio.uicomponent.core.setPrefixInKalamBold
import com.obdalio.uicomponent.core.setTextFromHtml
import com.obdalio.uicomponent.lister.ListItemListAdapter
import com.obdalio.uicomponent.views.showMessageSnackbar
import com.obdalio.uicomponent.views.quantityselector.Quantity
import com.obdalio.uicomponent.views.quantityselector.QuantityOption
import com.obdalio.uicomponent.views.quantityselector.QuantityType
import com.obdalio.usabilla.UsabillaService
import com.usabilla.sdk.ubform.Usabilla
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProductDetailFragment : BaseFragment<ProductDetailViewModel, FragmentProductDetailBinding>() {

    private val accountDao: AccountDao by inject()
    private val navigation: ProductDetailNavigation by inject()

    private val analytics: ProductDetailTrackingHelper by inject()
    private val collapsibleContentFactory: CollapsibleContentFactory by inject()
    private val featureToggleRepository: FeatureToggleRepository by inject()

    internal val shoppingListRepository: ShoppingListRepository by inject()
    private val usabillaService: UsabillaService by inject()
    private val accountRepository: AccountRepository by inject()

    private val args: ProductDetailFragmentArgs by navArgs()
    /**
     * Koin builds the view model on first access with the product id and sponsored flag from the
     * navigation arguments as constructor parameters, so both must be present in the fragment's
     * arguments before anything touches viewModel.
     */
    override val viewModel: ProductDetailViewModel by viewModel {
        parametersOf(
            args.productId,
            args.isSponsored
        )
    }
    private val sponsoredProductsManagerFactory: SponsoredProductsManagerFactory by inject()

    override val bindingVariable = BR.viewModel
    override val layoutId = R.layout.fragment_product_detail

    /**
     * The adapters belong to the fragment instance, not to a view, so they survive view recreation
     * and are attached to the new RecyclerViews and pager in each onViewCreated.
     */
    private val bottomAdapter = ListItemListAdapter()
    /**
     * Tapping a page in the pager opens the zoom screen through the same path as the zoom button.
     */
    private val imageViewPager = ProductDetailImageViewPagerAdapter { zoomImage() }
    private val thumbnailImagesAdapter = ListItemListAdapter()
    private val lifestyleImageAdapter = ListItemListAdapter()
    // One instance for all builds: the adapter keeps an equal disclaimer bound to the old one.
    private val disclaimerViewModel = DisclaimerViewModel(DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER)

    /**
     * Loading starts here rather than in onViewCreated, so coming back to this fragment from the
     * back stack rebuilds the view from the data already loaded instead of loading again; without
     * replacementInfo both replacement fields become null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.apply {
            loadDetails()
            replaceVagueTerm = args.replacementInfo?.replaceVagueTerm
            replaceSku = args.replacementInfo?.replaceSku
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops this destination; the BackButtonObserver is only registered when the toolbar
        // already has a view-tree lifecycle owner, otherwise it is skipped silently.
        binding.toolbar.let { toolbar ->
            val lifecycleOwner = toolbar.findViewTreeLifecycleOwner()

            toolbar.apply {
                setNavigationIcon(ResourcesR.drawable.ic_back_button)
                setNavigationOnClickListener {
                    findNavController().popBackStack()
                }
            }
            lifecycleOwner?.let {
                it.lifecycle.addObserver(
                    BackButtonObserver(
                        toolbar,
                        it.lifecycle
                    )
                )
            }
        }
        binding.toolbar.menu.findItem(R.id.menu_app_bar_add_to_list).let { item ->
            setupAddToListMenuItem(item)
        }
        // Each product emission resyncs the quantity selector before building the page, so the
        // selector never shows a quantity from the previous product state.
        viewModel.productLiveData.observe(viewLifecycleOwner) { product ->
            syncQuantitySelector(product)

            if (accountDao.isLoggedIn) {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Any result other than CallResult.Success gives null here, so a failed
                    // profile call builds the page as if the user had no allergen preferences; the
                    // coroutine is cancelled if the view is destroyed first.
                    val allergenPreferences = (accountRepository.getProfile() as? CallResult.Success)?.value?.dietaryPreferences
                    buildProductDetailPage(
                        product = product,
                        userHasNoAllergenPreferencesSet = allergenPreferences.isNullOrEmpty()
                    )
                }
            } else {
                // Logged-out users are always treated as having no allergen preferences, and the
                // page is built at once without a coroutine.
                buildProductDetailPage(product = product, userHasNoAllergenPreferencesSet = true)
            }
        }
        // Registered after the product observer, so on a restart the product's sync resets the
        // quantity first and the last quantity is not replayed.
        viewModel.qsState.currentQuantityChanged.observeNonNull(viewLifecycleOwner) { quantity ->
            QuantityObserver(this@ProductDetailFragment).invoke(quantity)
        }
        // The promotion's validity period is sent with the toggle and may be null when no
        // promotion is loaded.
        viewModel.promotionInfoState.toggleEvent.observe(viewLifecycleOwner) { isExpanded ->
            analytics.trackToggle(viewModel.promotion.value?.validityPeriod, isExpanded)
        }
        // Fed by checkQsVisibility during scrolling; the disclaimer gets its bottom margin while
        // the quantity selector is off screen.
        viewModel.qsScrolledOutOfView.observe(viewLifecycleOwner) { scrolledOutOfView ->
            disclaimerViewModel.displayBottomMargin(scrolledOutOfView)
        }
        // Names are joined with the default ", " separator; the text view is built only to produce
        // the formatted text, which then gets the bold caution prefix and is never added to the
        // layout.
        viewModel.productRelevantAllergens.observe(viewLifecycleOwner) { relevantAllergens ->
            val warningText =
                getString(L10nR.string.allergens_product_description_product_contains_user_allergen_warning_text)
            val allergens = relevantAllergens.joinToString { allergen -> allergen.name }
            val allergensView = createAllergensTextView(warningText, allergens)
            binding.tvUserAllergens.setPrefixInKalamBold(
                getString(L10nR.string.caution_exclamation),
                allergensView.text
            )
        }

        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ProductDetailViewModel.Event.LoadFailed -> {
                    // Leaving the screen goes through the activity's back dispatcher; an
                    // IllegalStateException from it is swallowed, so a failed load may just leave
                    // the page in place.
                    try {
                        WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
                    } catch (e: IllegalStateException) {
                        // do nothing
                    }
                }

                is ProductDetailViewModel.Event.ReplacedEvent -> {
                    // The vague-term case must be tested first because the next branch also
                    // matches Search; for example Search with replaceVagueTerm "milk" pops the
                    // vague-term flow, Search with an empty term pops search, and any other source
                    // or no replacementInfo does not navigate.
                    if (args.replacementInfo?.replacementSource == ProductReplacementSource.Search && !viewModel.replaceVagueTerm.isNullOrEmpty()) {
                        navigation.popVagueTermReplacement(findNavController())
                    } else if (args.replacementInfo?.replacementSource == ProductReplacementSource.Search) {
                        navigation.popSearch(findNavController())
                    } else if (args.replacementInfo?.replacementSource == ProductReplacementSource.ShoppingList) {
                        navigation.popAlternativeProducts(findNavController())
                    }
                }

                is ProductDetailViewModel.Event.NavigateToNixEvent -> navigation.navigateToNixDisclaimer(
                    requireContext()
                )

                is ProductDetailViewModel.Event.NavigateToPromotion -> navigation.navigateToPromotion(
                    requireContext(),
                    event.promotion.id
                )

                is ProductDetailViewModel.Event.SocialListState -> updateHeartIcon(event.isInSocialList)
                is ProductDetailViewModel.Event.NavigateToSUP -> navigation.navigateToSupInfo(
                    findNavController()
                )

                is ProductDetailViewModel.Event.ShowMaxAmountReachedSnackbar -> {
                    showMaxAmountReachedSnackbar(event.maxAmount, event.messageRes)
                }

                else -> Unit
            }
        }

        binding.productThumbnailImagesList.apply {
            layoutManager =
                LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            adapter = thumbnailImagesAdapter
        }

        binding.rvBottomSection.apply {
            // With nested scrolling off, the list scrolls together with the surrounding
            // NestedScrollView instead of consuming scroll gestures itself.
            isNestedScrollingEnabled = false
            adapter = bottomAdapter
        }

        binding.lifestyleImages.apply {
            adapter = lifestyleImageAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        binding.productImagePager.apply {
            adapter = imageViewPager

            // Only page selection acts: the new position goes to analytics and to the view model;
            // the scroll callbacks are empty.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    analytics.trackImageSwipe(position)
                    viewModel.selectImage(position)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // Feeds the promotion block's collapsed state back into the view model each time it
        // changes.
        viewModel.promotionInfoState.collapsed.observeNonNull(viewLifecycleOwner) { isCollapsed ->
            viewModel.updateCollapsibleViewState(isCollapsed)
        }

        viewModel.productImages.observe(viewLifecycleOwner) { images ->
            imageViewPager.setImages(images)
        }

        // Only a list of exactly one image hides the strip; any other size, zero included, shows
        // it, refills it and selects index 0.
        viewModel.productThumbnailImages.observe(viewLifecycleOwner, { images ->
            if (images.size == 1) {
                binding.productThumbnailImagesList.visibility = View.GONE
            } else {
                binding.productThumbnailImagesList.visibility = View.VISIBLE
                thumbnailImagesAdapter.reset(images)
                viewModel.selectImage(0)
            }
        })

        viewModel.currentImageIndex.observe(viewLifecycleOwner) {
            // Passing true animates the pager to the index the view model holds.
            binding.productImagePager.setCurrentItem(
                it,
                true
            )
        }

        viewModel.lifestyleImages.observe(viewLifecycleOwner) { items ->
            lifestyleImageAdapter.viewModelList
            // Each image info is wrapped in its own item view model, replacing the whole list.
            lifestyleImageAdapter.reset(items.map { imageInfo ->
                LifestyleImageViewModel(
                    imageInfo
                )
            })
        }

        // The strike-through flag is OR-ed into the existing paint flags so flags already set on
        // the view are kept.
        binding.productPromoPrice.paintFlags =
            binding.productPromoPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        viewModel.originalPrice.observe(viewLifecycleOwner, { originalPrice: String? ->
            if (!originalPrice.isNullOrBlank() && featureToggleRepository.isRedPromotionPriceEnabled) {
                binding.productPrice.setTextColor(requireContext().getColorCompat(ResourcesR.color.prominent))
            } else {
                binding.productPrice.setTextColor(binding.productPrice.context.getColorFromAttr(MaterialR.attr.colorSecondary))
            }
        })
        binding.zoomImages.setOnClickListener { zoomImage() }

        // Initialisation is requested before the event is sent, and the event is sent on every
        // view creation, not once per product.
        usabillaService.initializeIfNeeded()
        Usabilla.sendEvent(requireContext(), USABILLA_EVENT)
    }

    override fun onStart() {
        super.onStart()

        // Attached here and removed in onStop, so scroll callbacks never touch the binding while
        // the fragment is stopped.
        binding.productDetailScrollview.setOnScrollChangeListener(onScrollChangeListener)
    }

    override fun onStop() {
        // The cast chooses NestedScrollView's own setter; a bare null would be ambiguous with
        // View's setOnScrollChangeListener overload.
        binding.productDetailScrollview.setOnScrollChangeListener(null as androidx.core.widget.NestedScrollView.OnScrollChangeListener?)

        super.onStop()
    }

    /**
     * Scroll positions are ignored; any scroll just triggers a fresh visibility check.
     */
    private val onScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> checkQsVisibility() }

    /**
     * The selector counts as scrolled out only when neither its clickable area nor its value text
     * has any visible pixels; a view that cannot be found counts as not visible, so if both are
     * missing the result is true.
     */
    private fun checkQsVisibility() {
        val qs = binding.quantitySelector.findViewById<LinearLayout>(UiComponentR.id.qs_clickable)
        val tvValue = binding.quantitySelector.findViewById<TextView>(UiComponentR.id.tv_value)
        val qsVisible = qs?.getGlobalVisibleRect(Rect()) == true
        val tvVisible = tvValue?.getGlobalVisibleRect(Rect()) == true
        val scrolledOutOfView = !qsVisible && !tvVisible
        viewModel.qsScrolledOutOfView.value = scrolledOutOfView
    }

    /**
     * Every call replaces the whole bottom list, and every call also registers new toggle
     * observers and sends the product click and screen tracking again, so each product emission
     * tracks once more.
     */
    private fun buildProductDetailPage(product: Product, userHasNoAllergenPreferencesSet: Boolean) {
        val collapsibleItems = collapsibleContentFactory.buildCollapsibleContent(
            product,
            viewModel.getProductDescription(product),
            accountDao.isLoggedIn,
            userHasNoAllergenPreferencesSet,
            navigation
        )
        collapsibleItems.forEach { item ->
            if (item is SafetyCollapsibleListItemVM) {
                // Only safety items get the tobacco and alcohol read-more action, which opens the
                // same disclaimer as the NavigateToNixEvent event.
                item.onReadMoreTobaccoAndAlcoholDisclaimer = {
                    navigation.navigateToNixDisclaimer(requireActivity())
                }
            }
            // Toggles are tracked by the item's title, unlike the promotion toggle, which is
            // tracked by its validity period.
            item.state.toggleEvent.observe(viewLifecycleOwner) { isExpanded ->
                analytics.trackToggle(item.title, isExpanded)
            }
        }

        // Order on screen: collapsible sections first, then the optional cross-sell block, then
        // the price disclaimer last.
        bottomAdapter.reset(buildList {
            addAll(collapsibleItems)
            // Cross-sell is only shown for products without a promotion
            if (featureToggleRepository.isPATCrossSellEnabled && product.promotion == null &&
                product.crossSellSKUList.isNotEmpty()
            ) {
                // Cross-sell callbacks open another detail page tagged with the "product detail"
                // screen name, add a product to the shopping list in the view's coroutine scope,
                // and open the SUP info screen.
                add(
                    CrossSellViewModel(
                        product.crossSellSKUList,
                        { productId: String, position: Int ->
                            navigation.navigateToProductDetailPage(
                                requireContext(),
                                productId,
                                position,
                                "product detail"
                            )
                        },
                        { productToAdd: ProductListItem,
                          quantity: com.obdalio.services.product.models.Quantity,
                          trackingInfo: BasketTrackingHelper.BasketProductTrackingInfo ->
                            viewLifecycleOwner.lifecycleScope.launch {
                                shoppingListRepository.updateProduct(productToAdd, quantity, trackingInfo)
                            }
                        },
                        { navigation.navigateToSupInfo(findNavController()) }
                    )
                )
            }
            add(disclaimerViewModel)
        })

        analytics.trackProductClick(args.screenName, product, args.position)
        analytics.trackScreen(requireActivity(), product)
    }

    /**
     * Zoom needs a non-empty image list and a loaded product; otherwise the tap does nothing.
     */
    private fun zoomImage() {
        // We can't zoom the images if we have no images to display.
        val images = viewModel.productImages.value ?: return

        if (images.isEmpty()) {
            return
        }

        viewModel.productLiveData.value?.let { product ->
            val zoomTrackingInfo =
                ProductTrackingInfo(product)
            // The zoom screen opens on the page the pager currently shows.
            navigation.navigateToZoom(
                navController = findNavController(),
                trackingInfo = zoomTrackingInfo,
                images = images.toTypedArray(),
                initialIndex = binding.productImagePager.currentItem
            )
        }
    }

    /**
     * A product already on the shopping list starts the selector at the list amount, otherwise at
     * the product's default amount; for example with default 1 and 3 on the list the selector
     * shows 3. The selector type always comes from the product's unit.
     */
    private fun syncQuantitySelector(product: Product) {
        val amountOfShoppingItem = shoppingListRepository.findItem(product.id)
        viewModel.apply {
            val quantityUnit = product.quantityOption
            val actualQuantity = amountOfShoppingItem?.quantityAmount
            qsState.init(
                quantity = Quantity(
                    type = QuantityType.forType(quantityUnit.unit),
                    value = actualQuantity ?: quantityUnit.amount
                ),
                quantityOption = QuantityOption(
                    type = QuantityType.forType(quantityUnit.unit),
                    stepSize = quantityUnit.amountStep,
                    minimumValue = quantityUnit.minimumAmount,
                    maximumValue = quantityUnit.maximumAmount
                )
            )
        }
    }

    private fun updateHeartIcon(isInSocialList: Boolean) {
        // Shows the filled heart when the product is in a social list and the outline heart
        // otherwise.
        binding.toolbar.menu.findItem(R.id.menu_app_bar_add_to_list)
            .setIcon(if (isInSocialList) ResourcesR.drawable.ic_heart_filled else ResourcesR.drawable.ic_heart)
    }

    /**
     * Both checks rerun on every resume, because social lists and the shopping list may have
     * changed on another screen; before the product is loaded only the social list check runs.
     */
    override fun onResume() {
        super.onResume()

        viewModel.checkPresenceInSocialLists()

        viewModel.productLiveData.value?.let {
            syncQuantitySelector(it)
        }
    }

    /**
     * Visibility is decided once when the view is created, so logging in or out later does not
     * show or hide the item until the view is rebuilt.
     */
    private fun setupAddToListMenuItem(item: MenuItem) {
        val isLoggedIn = accountDao.isLoggedIn
        item.apply {
            isVisible = isLoggedIn
            setOnMenuItemClickListener {
                viewModel.productLiveData.value?.let {
                    analytics.trackAddToList()
                    navigation.navigateToAddToSocialList(
                        findNavController(),
                        ProductParcelableList.productListOf(it)
                    )
                }
                // The click is always consumed, even when no product is loaded yet and nothing is
                // opened.
                true
            }
        }
    }

    companion object {
        /**
         * Event name sent to Usabilla each time the view is created.
         */
        private const val USABILLA_EVENT = "productDetailView"
    }

    /**
     * The text parameter only decides whether any text is set: when it is non-null the view's text
     * comes from the warning HTML resource filled with allergenList, and when it is null the view
     * stays empty. The width is zero with a weight, so the width depends on a parent's weight
     * distribution.
     */
    private fun createAllergensTextView(
        text: String? = null,
        allergenList: String,
        layoutWeight: Float = 1.0f
    ): AppCompatTextView {
        return AppCompatTextView(requireContext()).apply {
            val kalamText = L10nR.string.allergens_product_description_product_contains_user_allergen_warning_text
            text?.also { setTextFromHtml(kalamText, allergenList, null) }
            layoutParams = LinearLayoutCompat.LayoutParams(
                0,
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                layoutWeight
            ).apply {
                // Adds the small margin above and below and none at the sides.
                setMargins(
                    0,
                    this@ProductDetailFragment.resources.getDimensionPixelSize(ResourcesR.dimen.margin_s),
                    0,
                    this@ProductDetailFragment.resources.getDimensionPixelSize(ResourcesR.dimen.margin_s)
                )
            }
            this.setTextColor(ContextCompat.getColor(requireContext(), ResourcesR.color.black))
            TextViewCompat.setTextAppearance(this, ResourcesR.style.TextAppearance_Kompas_Paragraph_Small)
        }
    }

    /**
     * Nothing is shown when messageRes is null or the fragment has no view; maxAmount picks the
     * plural form and fills the message, for example 5 gives the plural text for 5 with 5 in it.
     */
    private fun showMaxAmountReachedSnackbar(maxAmount: Int, messageRes: Int?) {
        if (messageRes != null) {
            view?.let {
                it.showMessageSnackbar(
                    Text.ofPlural(messageRes, maxAmount, maxAmount),
                    0,
                    2
                )
            }
        }
    }
}
