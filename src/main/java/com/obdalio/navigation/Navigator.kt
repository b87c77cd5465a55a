/*
 * Implements every feature navigation contract in one object. Each request takes one of three
 * routes: an action of the main navigation graph, mostly through safeNavigate; an Intent that
 * starts an activity directly; or an external URI handed to the system or a custom tab. Methods
 * that receive a plain Context first unwrap it to its Activity. They act only when that Activity
 * is a NavigationHomeActivity and otherwise do nothing. All checkout-related entry points go
 * through one private intent builder and differ only in CheckoutType and extras. The class keeps
 * no mutable state of its own.
 */
package com.obdalio.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.B2cToB2bConversionHelpInfoActivity
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.EditProfileAddressActivity
import com.eldevex.jumboclient.modules.ui.activity.account.login.LoginOnBoardingActivity
import com.eldevex.jumboclient.modules.ui.activity.account.login.PushPermissionActivity
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterActivity
import com.eldevex.jumboclient.modules.ui.activity.account.registration.RegisterB2BActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.ActionsCommunicationActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.ChangeHomeStoreActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.InvoicesActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.LoginMenuActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboSelectHomeStoreActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.NewsCommunicationActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.SeasonalCommunicationActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.WatEtenWeCommunicationActivity
import com.eldevex.jumboclient.modules.ui.activity.profiling.ProfilingPopupActivity
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.EditDeliveryProfileActivity
import com.eldevex.jumboclient.modules.ui.activity.account.editprofile.EditInvoiceProfileActivity
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.OrderReuseActivity
import com.eldevex.jumboclient.modules.ui.activity.ecommerce.UserFeedbackThankYouActivity
import com.eldevex.jumboclient.modules.ui.activity.filter.StorefinderFilterListActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.SelectHomeStoreActivity
import com.eldevex.jumboclient.modules.ui.fragment.products.selectproducts.DeeplinkProducts
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.data.ImageInfoItem
import com.obdalio.base.extensions.openUrl
import com.obdalio.base.extensions.safeNavigate
import com.obdalio.base.extensions.uriIntent
import com.obdalio.base.utils.isWebUrl
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.contentpage.views.ContentPageFragment
import com.obdalio.deeplink.safeStartActivity
import com.obdalio.disclaimer.DisclaimerConfig
import com.obdalio.disclaimer.DisclaimerType
import com.obdalio.feature.amendorder.basket.ImportBasketTypes
import com.obdalio.feature.barcodescanner.encode.EncodeActivity
import com.obdalio.feature.basket.basket.BasketFragmentDirections
import com.obdalio.feature.basket.instorebasket.InStoreBasketFragmentDirections
import com.obdalio.feature.basket.instorebasket.bottomsheets.menu.MenuBottomSheetDialogFragmentDirections
import com.obdalio.feature.checkout.timeslotselection.puphdselection.TimeSlotInfo
import com.obdalio.feature.checkout.ui.CheckoutActivity
import com.obdalio.feature.recipe.details.RecipeDetailsFragmentDirections
import com.obdalio.legacy.ui.MainDirections
import com.obdalio.libraries.checkout.statemachine.models.CheckoutType
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.libraries.search.ReplaceInfo
import com.obdalio.myjumbo.new_screen.NewMyJumboFragmentDirections
import com.obdalio.myjumbo.profile.password.ChangePasswordFragmentDirections
import com.obdalio.notification.JumboNotification
import com.obdalio.onboarding.swipe.SwipeOnboardingActivity
import com.obdalio.productdetail.ProductDetailFragmentDirections
import com.obdalio.productdetail.analytics.ProductTrackingInfo
import com.obdalio.promotions.Tabs
import com.obdalio.search.SearchFragmentDirections
import com.obdalio.search.SearchType
import com.obdalio.search.config.SearchOptions
import com.obdalio.service.contentpage.api.dto.ContentPageObject
import com.obdalio.services.account.user.Address
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.account.user.UserProfile.UserType
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.filter.FilterGroupItem
import com.obdalio.services.instorebakset.data.StoreFloorplan
import com.obdalio.services.lists.data.ListResourceType
import com.obdalio.services.lists.data.ListType
import com.obdalio.services.lists.data.SocialList
import com.obdalio.services.product.data.ProductListItem
import com.obdalio.services.store.Store
import com.obdalio.services.store.models.SearchOption
import com.obdalio.sociallist.view.label.AllLabelsMode
import com.obdalio.sociallist.view.mylists.DiscoverListsFragment
import com.obdalio.sociallist.view.overview.MyListsOverviewFragment
import com.obdalio.startup.MainActivity
import com.obdalio.storage.instorebasket.PlanoCategoryItem
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogConfig
import com.obdalio.view.NavigationHomeActivity
import com.eldevex.jumboclient.modules.ui.activity.voice.VoiceMainActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import android.content.ContextWrapper
import androidx.navigation.NavDirections

/**
 * globalContext is used where no Activity is passed, so intents started from it add
 * FLAG_ACTIVITY_NEW_TASK. accountDao is read on each call, so login state and user type reflect
 * the moment of the call. KoinComponent lets restartApp fetch preferences through get().
 */
class Navigator(private val globalContext: Context,
    private val accountDao: AccountDao
) : AppNavigation, KoinComponent {

    override fun navigateToListsOverview(navController: NavController) =
        navigateToListsMain(navController)

    /**
     * Same destination as navigateToListsOverview, but passes start position 1 instead of the
     * default 0.
     */
    override fun navigateToListsOverviewAndSelectMyLists(navController: NavController) {
        navigateToListsMain(navController, 1)
    }

    /**
     * startPosition becomes the only argument of the global lists action: 0 for the plain
     * overview, 1 from navigateToListsOverviewAndSelectMyLists.
     */
    private fun navigateToListsMain(navController: NavController, startPosition: Int = 0) {
        navController.safeNavigate(
            MainDirections.actionGlobalGoToLists(startPosition)
        )
    }

    override fun navigateToListDetail(
        navController: NavController,
        listId: String,
        listType: ListType,
        smartListType: String?
    ) {
        // smartListType may be null and is forwarded as is, together with listId and listType.
        navController.navigate(
            MainDirections.actionGlobalGoToNewListDetail(listId, listType, smartListType)
        )
    }

    override fun navigateToFavorites(navController: NavController) {
        navController.safeNavigate(
            MainDirections.actionGlobalGoToListFavorites()
        )
    }

    override fun navigateToVagueTermReplacement(navController: NavController, searchTerm: String) {
        // The same search term is passed twice: as the screen argument and as
        // SearchOptions.vagueTermToReplace. Both the argument and the options therefore carry it.
        navController.safeNavigate(
            MainDirections.actionGlobalGoToVagueTermReplace(
                searchTerm,
                SearchOptions(vagueTermToReplace = searchTerm)
            )
        )
    }

    override fun navigateToProductReplacement(
        navController: NavController,
        product: ProductListItem,
        productReplacementSource: ProductReplacementSource
    ) {
        // Opens the alternatives screen in replace mode with no list context, unlike
        // navigateToAlternativeProducts, which opens it outside replace mode.
        navController.safeNavigate(
            MainDirections.actionGlobalGoToAlternativeProducts(
                product = product,
                listId = null,
                listName = null,
                replacementInfo = product.id.let {
                    // Plain let, not ?.let, so this block always runs. ReplaceInfo gets the source
                    // first and the product id second.
                    ReplaceInfo(productReplacementSource, it)
                },
                inReplaceMode = true
            )
        )
    }

    override fun navigateToBasketShare(activity: Activity) {
        val shareLink =
            activity.resources.getString(com.obdalio.libraries.l10n.R.string.share_basket_whatsappthon_link)
        val intent = uriIntent(shareLink)
        // resolveActivity returns null when no installed app handles the share link. In that case
        // nothing is started and the call silently does nothing, instead of startActivity throwing
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    override fun navigateToSearch(
        navController: NavController,
        showBarcodeScanner: Boolean,
        onlyAddVagueTerms: Boolean
    ) {
        val options = SearchOptions(
            showBarcodeScanner = showBarcodeScanner,
            onlyAddVagueTerms = onlyAddVagueTerms
        )
        // The first argument of the search action is left null; callers differ only in the two
        // option flags.
        navController.safeNavigate(MainDirections.actionGlobalGoToSearch(null, options))
    }

    override fun navigateToSearch(
        context: Context,
        showBarcodeScanner: Boolean,
        onlyAddVagueTerms: Boolean
    ) {
        val options = SearchOptions(
            showBarcodeScanner = showBarcodeScanner,
            onlyAddVagueTerms = onlyAddVagueTerms
        )
        // Context-based methods unwrap the context to its Activity. Only NavigationHomeActivity
        // owns the navController for the main graph, so any other context is ignored without
        // error. The same pattern repeats in the methods below.
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(MainDirections.actionGlobalGoToSearch(null, options))
        }
    }

    override fun navigateToRetailSet(
        context: Context,
        productId: String,
        position: Int,
        screenName: String
    ) {
        val unwrapped = context.unwrapped()
        if(unwrapped is NavigationHomeActivity){
            // The action takes screenName before position, the reverse of this method's parameter
            // order.
            unwrapped.navController.safeNavigate(MainDirections.actionGlobalGoToRetailSet(productId, screenName, position))
        }
    }

    override fun navigateToProductDetail(
        context: Context,
        productId: String,
        productType: String,
        position: Int,
        atbLocation: String
    ) {
        // Exact, case-sensitive match: only productType "RetailSet" goes to the retail-set screen,
        // with atbLocation used as its screenName. Every other value opens the product detail
        // page.
        if(productType == "RetailSet"){
            navigateToRetailSet(context, productId, position, atbLocation)
        } else {
            navigateToProductDetailPage(context, productId, position, atbLocation)
        }
    }

    override fun navigateToProductDetailPage(
        context: Context,
        productId: String,
        position: Int,
        atbLocation: String
    ) {
        // Forwards with no ReplaceInfo; isSponsored is not passed, so its declared default
        // applies.
        navigateToProductDetailPage(context, productId, position, atbLocation, replaceInfo = null)
    }

    override fun navigateToProductDetailPage(
        context: Context,
        productId: String,
        position: Int,
        atbLocation: String,
        isSponsored: Boolean
    ) {
        // Forwards with a null ReplaceInfo and keeps the given isSponsored flag.
        navigateToProductDetailPage(context, productId, position, atbLocation, null, isSponsored)
    }

    override fun navigateToProductDetailPage(
        context: Context,
        productId: String,
        position: Int,
        atbLocation: String,
        replaceInfo: ReplaceInfo?,
        isSponsored: Boolean
    ) {
        // Every product-detail-page overload ends here. The action takes productId, atbLocation,
        // replaceInfo, isSponsored, position in that order, which differs from this method's
        // parameter order.
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped
                .navController
                .safeNavigate(
                    MainDirections.actionGlobalGoToProductDetail(
                        productId,
                        atbLocation,
                        replaceInfo,
                        isSponsored,
                        position
                    )
                )
        }
    }

    override fun navigateToAllergenSelectionScreen(context: Context){
        // Fires the same action as navigateToAllergensSelectionScreen further down, with the same
        // unwrapping.
        val unwrapped = context.unwrapped()
        if(unwrapped is NavigationHomeActivity){
            unwrapped.navController
                .safeNavigate(
                    MainDirections.actionGlobalToAllergensSelection(
                    )
                )
        }
    }

    override fun navigateSearchToProductDetailPage(
        navController: NavController,
        productId: String,
        position: Int,
        atbLocation: String,
        replaceSku: String?,
        replaceVagueTerm: String?,
        isSponsored: Boolean
    ) {
        // A ReplaceInfo with source Search is always built, even when replaceSku and
        // replaceVagueTerm are both null. The action comes from SearchFragmentDirections, and
        // actions declared on a destination are looked up from the current one. So this works only
        // while the search screen is current.
        navController.safeNavigate(
            SearchFragmentDirections.actionSearchToNavPdp(
                productId,
                atbLocation,
                ReplaceInfo(ProductReplacementSource.Search,replaceSku, replaceVagueTerm),
                isSponsored,
                position
            )
        )
    }

    override fun navigateToAlternativeProducts(context: Context, product: ProductListItem) {
        navigateToAlternativeProducts(context, product, listId = null, listName = null)
    }

    /**
     * Opens alternatives outside replace mode and with no ReplaceInfo. listId and listName may be
     * null and are forwarded unchanged.
     */
    override fun navigateToAlternativeProducts(
        context: Context,
        product: ProductListItem,
        listId: String?,
        listName: String?
    ) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToAlternativeProducts(
                    product = product,
                    listId = listId,
                    listName = listName,
                    replacementInfo = null,
                    inReplaceMode = false
                )
            )
        }
    }

    override fun popSearch(navController: NavController) {
        // inclusive = true removes the search destination and everything above it, so the screen
        // below search becomes current. popBackStack returns false and changes nothing if search
        // is not on the stack.
        navController.popBackStack(
            com.obdalio.search.R.id.search,
            true
        )
    }

    override fun popVagueTermReplacement(navController: NavController) {
        // Pops the same search destination as popSearch, inclusive, so any screen opened above
        // search is removed as well.
        navController.popBackStack(
            com.obdalio.search.R.id.search,
            true
        )
    }

    override fun navigateToAllergensSelectionScreen(
        context: Context
    ) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalToAllergensSelection()
            )
        }
    }


    override fun navigateToServicePage(navController: NavController) {
        // MainDirections actions of this kind are global actions of the main graph, so they can be
        // fired from any destination in it.
        navController.safeNavigate(
            MainDirections.actionGlobalGoToService()
        )
    }

    override fun navigateToZoom(
        navController: NavController,
        trackingInfo: ProductTrackingInfo,
        images: Array<ImageInfoItem>,
        initialIndex: Int
    ) {
        // The action belongs to the product detail screen, which must be current. initialIndex is
        // passed with the images array for the zoom screen to start from.
        navController.safeNavigate(
            ProductDetailFragmentDirections.navToZoom(
                trackingInfo,
                images,
                initialIndex
            )
        )
    }

    override fun navigateToProductListFragment(context: Context, categoryTitle: String, filters: String) {
        // The string resource is a format pattern: categoryTitle and filters fill its first and
        // second placeholders in that order. The resulting URI is then launched like any other
        // deep link.
        val deeplink = context.getString(
            com.obdalio.libraries.resources.R.string.deeplink_product_list_fragment,
            categoryTitle, filters
        )
        launchDeeplink(context, deeplink)
    }

    override fun popAlternativeProducts(navController: NavController) {
        // Removes the alternatives destination and everything above it; nothing happens if it is
        // not on the stack.
        navController.popBackStack(
            com.obdalio.search.R.id.product_alternatives,
            true
        )
    }

    override fun navigateToShoppingList(navController: NavController) {
        // The action belongs to the basket fragment, so the basket overview must be the current
        // destination.
        navController.safeNavigate(
            BasketFragmentDirections.actionBasketOverviewToShoppingList()
        )
    }

    override fun navigateToAllMyLists(navController: NavController) {
        navigateToListsPerType(navController, ListResourceType.MyList)
    }

    override fun navigateToAllSmartLists(navController: NavController) {
        navigateToListsPerType(navController, ListResourceType.SmartList)
    }

    override fun navigateToAllFollowingLists(navController: NavController) {
        navigateToListsPerType(navController, ListResourceType.FollowingList)
    }

    override fun navigateToPopularLists(navController: NavController) {
        navigateToListsPerType(navController, ListResourceType.PopularList)
    }

    /**
     * Both flags come from the same check. Only ListResourceType.MyList enables list creation and
     * swipe; SmartList, FollowingList and PopularList open with both disabled.
     */
    private fun navigateToListsPerType(
        navController: NavController,
        resourceType: ListResourceType
    ) {
        val isOwnList = resourceType == ListResourceType.MyList
        val hasNavigatedFromMyLists = resourceType == ListResourceType.MyList

        navController.safeNavigate(
            MainDirections.actionGlobalNavListsPerType(
                resourceType,
                enableCreateList = hasNavigatedFromMyLists,
                enableSwipe = isOwnList
            )
        )
    }

    override fun launchDeeplink(context: Context, url: String) {
        // Every deep link in this class goes through here, including navigateToProductListFragment
        // and the non-web URLs from navigateToUrl. The raw url is passed to safeStartActivity
        // alongside the intent.
        context.safeStartActivity(uriIntent(url), url)
    }

    override fun launchWidgetDeeplink(context: Context, url: String) {
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
        // Together they drop the existing task, so a widget tap starts a fresh task instead of
        // landing on top of the screens that were open.
        context.safeStartActivity(
            uriIntent(url).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
            url
        )
    }

    override fun navigateToAddToSocialList(
        navController: NavController,
        products: ProductParcelableList
    ) {
        // Delegates with a null location, which the next overload replaces with its default.
        navigateToAddToSocialList(navController, products, null)
    }

    override fun navigateToAddToSocialList(
        navController: NavController,
        products: ProductParcelableList,
        atlLocation: String?
    ) {
        // A null atlLocation falls back to the literal "product detail", so calls without a
        // location reach the add-to-list screen with that value.
        navController.navigate(
            MainDirections.actionGlobalGoToAddToList(
                products,
                atlLocation ?: "product detail"
            )
        )
    }

    override fun navigateToNotificationSettings(activity: Activity) {
        // Opens the system's per-app notification settings. The literal strings are the values of
        // Settings.ACTION_APP_NOTIFICATION_SETTINGS and Settings.EXTRA_APP_PACKAGE, keyed by this
        // activity's package name.
        val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        activity.startActivity(intent)
    }

    override fun navigateToMaintenance(url: String) {
        // globalContext may not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK. The url is opened with ACTION_VIEW by whichever
        // app handles it.
        globalContext.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun navigateToRecipeDetail(
        context: Context,
        recipeId: String,
        fromDeeplink: Boolean
    ) {
        // This branch checks context itself, not its unwrapped Activity, so a wrapped
        // NavigationHomeActivity takes the else branch even when fromDeeplink is true.
        if (context is NavigationHomeActivity && fromDeeplink) {
            // NavDeepLinkBuilder sets the recipeId argument and the destination, builds a
            // synthetic back stack from the graph, and sends the result as a PendingIntent that
            // opens the recipe screen.
            context.navController
                .createDeepLink()
                .setArguments(bundleOf("recipeId" to recipeId))
                .setDestination(com.obdalio.feature.recipe.R.id.recipeDetailsFragment)
                .createPendingIntent()
                .send()
        } else {
            // Regular case: a normal navigation inside the current graph.
            val unwrapped = context.unwrapped()
            if (unwrapped is NavigationHomeActivity) {
                unwrapped.navController.safeNavigate(
                    RecipeDetailsFragmentDirections.actionGlobalGoToRecipeDetail(
                        recipeId
                    )
                )
            }
        }
    }

    override fun navigateSearchToRecipeDetail(
        navController: NavController,
        recipeId: String
    ) {
        // The action belongs to the search destination, so search must be current.
        navController.safeNavigate(
            SearchFragmentDirections.actionSearchToNavRecipeDetails(recipeId)
        )
    }

    override fun navigateToRecipeRating(
        navController: NavController,
        rating: Int,
        recipeId: String
    ) {
        // The action is local to the recipe details screen; rating and recipeId go to the rating
        // bottom sheet.
        navController.safeNavigate(
            RecipeDetailsFragmentDirections.actionRecipeDetailsFragmentToRecipeRatingBottomSheet(
                rating,
                recipeId
            )
        )
    }

    override fun openLoginBottomSheet(context: Context, showManageCookies: Boolean) {
        val unwrapped = context.unwrapped()
        if(unwrapped is NavigationHomeActivity){
            unwrapped.navController.safeNavigate(MainDirections.actionGlobalOpenLoginBottomsheet(showManageCookies))
        }
    }

    override fun openAuth0BottomSheet(context: Context) {
        val unwrapped = context.unwrapped()
        if(unwrapped is NavigationHomeActivity){
            unwrapped.navController.safeNavigate(MainDirections.actionGlobalOpenAuth0Bottomsheet())
        }
    }

    override fun navigateToLoginFromAuth0(context: Context) {
        val unwrapped = context.unwrapped()
        if(unwrapped is NavigationHomeActivity){
            unwrapped.navController.safeNavigate(MainDirections.actionGlobalGoToLoginFromAuth0(true))
        }
    }

    override fun navigateToOrderDetails(
        navController: NavController,
        orderId: String,
        timeSlot: TimeSlot?,
        address: Address?,
        store: Store?
    ) {
        // All four values are forwarded; timeSlot, address and store may be null.
        navController.safeNavigate(MainDirections.actionGlobalGoToOrderDetail(orderId, timeSlot, address, store))
    }

    override fun getCheckoutIntent(context: Context,entrySource:String, previousSlot: TimeSlot?): Intent {
        // The get...Intent methods return an unstarted Intent for CheckoutActivity and differ only
        // in CheckoutType and extras. The caller starts the intent.
        return getCheckoutIntent(context, entrySource, CheckoutType.CHECKOUT, previousSlot, null, null)
    }

    override fun getReservationIntent(context: Context,entrySource:String, previousSlot: TimeSlot?): Intent {
        return getCheckoutIntent(context, entrySource, CheckoutType.RESERVATION, previousSlot, null, null)
    }

    override fun getUpdateReservationIntent(context: Context,entrySource:String, previousSlot: TimeSlot?): Intent {
        return getCheckoutIntent(context, entrySource, CheckoutType.UPDATE_RESERVATION, previousSlot, null, null)
    }

    override fun getAmendOrderIntent(context: Context): Intent {
        // Amend order has no entry source, slot or order id; an empty entry_source is written.
        return getCheckoutIntent(context, "", CheckoutType.AMEND_ORDER, null, null, null)
    }

    override fun getServiceCodeIntent(context: Context, orderId: String): Intent {
        // Only SERVICE_CODE fills the order_id extra; the other public builders leave it null.
        return getCheckoutIntent(context, "", CheckoutType.SERVICE_CODE, null, null, orderId)
    }

    override fun navigateToBasket(navController: NavController){
        // popUpTo the start destination with inclusive = false clears everything above that
        // destination but keeps it. For example, start > search > product detail becomes start >
        // basket. findStartDestination follows nested graphs down to the real start destination,
        // so navigateToMyJumbo, which changes that start destination, also moves this pop target.
        navController.safeNavigate(
            MainDirections.actionGlobalGoToBasket(),
            navOptions {
                popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = false
                }
            }
        )
    }

    override fun navigateToMultipleOrderSelection(fragment: Fragment) {
        // Uses the NavController of the NavHost that contains the fragment. The action belongs to
        // the basket fragment, so the basket screen must be current.
        fragment.findNavController().safeNavigate(BasketFragmentDirections.actionOrdersMenu())
    }

    override fun navigateToUnavailableProductsDialog(navController: NavController){
        navController.safeNavigate(MainDirections.actionGlobalGoToUnavailableProductsDialog())
    }

    override fun navigateToConfirmDialog(context: Context, config: ConfirmDialogConfig) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(MainDirections.actionGlobalGoToCustomDialog(config))
        }
    }


    override fun navigateToAmendOrder(navController: NavController, orderId: String) {
        // Same back-stack reset as navigateToBasket, and always passes ImportBasketTypes.None.
        // AmendOrderModeStartNavigationHandlerImpl instead chooses the import type and records
        // analytics before firing the same action.
        navController.safeNavigate(
            MainDirections.actionGlobalGoToAmendOrderMode(
                orderId,
                ImportBasketTypes.None
            ),
            navOptions {
                popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = false
                }
            }
        )
    }

    override fun navigateToReserveTimeslot(
        context: Context,
        previousSlot: TimeSlot?,
        entrySource: String
    ) {
        // Builds the same intent as getReservationIntent and starts it right away from the given
        // context.
        context.startActivity(
            getCheckoutIntent(
                context = context,
                entrySource = entrySource,
                checkoutType = CheckoutType.RESERVATION,
                previousSlot = previousSlot,
                timeSlotInfo = null,
                orderId = null
            )
        )
    }

    override fun navigateToUpdateOrderTimeslot(
        context: Context,
        entrySource: String,
        previousAddress: Address?,
        previousStore: Store?,
        orderId: String,
        previousSlot: TimeSlot?
    ) {
        // The previous address, store and order id travel together in the TimeSlotInfo extra,
        // while the separate order_id extra stays null. For example, orderId "A1" ends up only
        // inside order_time_slot_info.
        context.startActivity(
            getCheckoutIntent(
                context = context,
                entrySource = entrySource,
                checkoutType = CheckoutType.UPDATE_ORDER_TIMESLOT,
                previousSlot = previousSlot,
                timeSlotInfo = TimeSlotInfo(previousAddress, previousStore, orderId),
                orderId = null
            )
        )
    }

    override fun navigateToGroceries(navController: NavController) {
        navController.safeNavigate(
            MainDirections.actionGlobalGoToGroceries()
        )
    }

    override fun navigateToPromotion(context: Context, promotionId: String) {
        navigateToPromotion(context, promotionId, null)
    }

    /**
     * The only caller shown passes null for activeTab, which is forwarded to the promotion detail
     * action.
     */
    private fun navigateToPromotion(context: Context, promotionId: String, activeTab: String?) {
        val unwrapped = context.unwrapped()
        if(unwrapped is NavigationHomeActivity){
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToPromotionDetail(promotionId, activeTab)
            )
        }
    }

    override fun navigateToLogin(navController: NavController) {
        navController.safeNavigate(
            MainDirections.actionGlobalGoToLogin()
        )
    }

    override fun navigateToSkipAndSelectHomeStore(activity: Activity, flags: Int?) {
        // The intent is built from globalContext but started from the activity. When flags is
        // non-null it replaces all flags on the intent rather than adding to them; null keeps the
        // intent's own flags.
        val intent = SelectHomeStoreActivity.getStartIntent(globalContext)
        flags?.let {
            intent.flags = it
        }
        activity.startActivity(intent)
        // overridePendingTransition is called right after startActivity so the slide animation
        // applies to this transition.
        activity.overridePendingTransition(
            com.obdalio.libraries.resources.R.anim.slide_in_right,
            com.obdalio.libraries.resources.R.anim.slide_out_left
        )
    }

    override fun navigateToSuccessfulLogin(context: Context) {
        context.startActivity(
            NavigationHomeActivity
                .newIntent(context)
                .apply {
                    // CLEAR_TASK with NEW_TASK removes every screen in the task, so after login
                    // the home activity is its only activity.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
        )
    }

    override fun navigateToIfUserLoggedIn(context: Context) {
        // Login state is read at call time, and nothing happens when the user is logged out. When
        // logged in, the task is cleared and the home-store selection activity becomes its root.
        if (accountDao.isLoggedIn) {
            context.startActivity(
                SelectHomeStoreActivity.getStartIntent(context).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            )
        }
    }

    override fun navigateToSettingsDebug(context: Context) {
        // The as? cast gives null for any context that does not unwrap to NavigationHomeActivity,
        // which skips navigation. The literal "debug" is passed as the settings action's argument.
        context.unwrapped().let { (it as? NavigationHomeActivity)?.navController
            ?.safeNavigate(MainDirections.actionGlobalGoToSettings("debug")) }
    }

    override fun navigateToBarcodeScanner(navController: NavController) {
        navController.safeNavigate(
            MainDirections.actionGlobalGoToBarcodeScanner()
        )
    }

    override fun navigateToBarcodeScanner(context: Context) {
        // Context variant of the NavController overload above; it fires the same action.
        val unwrapped = context.unwrapped()
        if(unwrapped is NavigationHomeActivity){
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToBarcodeScanner()
            )
        }
    }

    override fun navigateToShowBarcode(context: Context, barcodeNumber: String) {
        context.startActivity(EncodeActivity.newIntent(context, barcodeNumber))
    }

    override fun navigateToSwipeOnboarding(context: Context) {
        context.startActivity(SwipeOnboardingActivity.newIntent(context))
    }

    override fun navigateToSearchByLabelResult(context: Context, label: String) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToListsPerLabel(label)
            )
        }
    }

    /**
     * This is a getter, so every read creates a new fragment instance. A caller that needs the
     * same instance must keep its own reference.
     */
    override val discoverTabFragment: Fragment get() = DiscoverListsFragment.newInstance()

    /**
     * Also created anew on each read, with addExtraBottomSpace set to true.
     */
    override val myListTabFragment: Fragment
        get() = MyListsOverviewFragment.newInstance(addExtraBottomSpace = true)

    override fun navigateToAllLabelsWithEditMode(
        context: Context,
        socialList: SocialList,
        selectedLabels: List<String>
    ) {
        navigateToAllLabels(context, AllLabelsMode.MODE_EDIT, socialList, selectedLabels)
    }

    override fun navigateToAllLabelsWitReadOnlyMode(context: Context) {
        navigateToAllLabels(context, AllLabelsMode.MODE_READ_ONLY, null, emptyList())
    }

    override fun navigateToRecipeSearch(navController: NavController, title: String?, filterId: String?) {
        // Opens the general search destination in recipe mode with the barcode scanner off.
        // filterId and title are optional and are passed by name.
        navController.safeNavigate(MainDirections.actionGlobalGoToSearch(
            null,
            SearchOptions(showBarcodeScanner = false, searchType = SearchType.RECIPES),
            recipeFilterId=filterId,
            title=title
        ))
    }

    override fun navigateToMyJumbo(navController: NavController) {
        navController.navigate(MainDirections.actionGlobalGoToMyJumbo())
        // After navigating, the graph's start destination is switched to the myJumbo screen. Later
        // popUpTo(findStartDestination()) calls, as in navigateToBasket and navigateToAmendOrder,
        // then keep that screen at the bottom of the stack.
        navController.graph.setStartDestination(com.obdalio.myjumbo.R.id.myJumbo)
    }

    override fun navigateToMyJumbo(context: Context) {
        // Only a context that is itself NavigationHomeActivity, checked without unwrapping,
        // navigates in place. Any other context restarts the home activity through navigateHome,
        // which clears the task.
        if(context is NavigationHomeActivity) navigateToMyJumbo(context.navController)
        else navigateHome(context)
    }

    /**
     * Edit mode passes the social list and its selected labels; read-only mode passes null and an
     * empty list. The labels are converted to an array because the action argument is an array.
     */
    private fun navigateToAllLabels(
        context: Context,
        mode: AllLabelsMode,
        socialList: SocialList?,
        selectedLabels: List<String>
    ) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToAllLabels(socialList, selectedLabels.toTypedArray(), mode)
            )
        }
    }

    override fun navigateToStoreFinderLister(
        fragment: Fragment,
        searchOption: SearchOption,
        filterGroups: List<FilterGroupItem>,
        requestCode: Int
    ) {
        // Started for a result, so the outcome comes back to this fragment's onActivityResult with
        // requestCode. requireActivity throws IllegalStateException if the fragment is not
        // attached.
        fragment.startActivityForResult(
            StorefinderFilterListActivity.getStartIntent(
                fragment.requireActivity(),
                searchOption,
                filterGroups
            ),
            requestCode
        )
    }

    override fun navigateToTermsAndConditionsExt() {
        // User type is read at call time. B2B and B2BSUB get the business terms URL, and every
        // other value, via else, gets the consumer URL.
        val intent = when (accountDao.userType) {
            UserType.B2B, UserType.B2BSUB -> {
                uriIntent(globalContext.getString(R.string.about_url_terms_and_conditions_b2b))
            }
            else -> {
                uriIntent(globalContext.getString(R.string.about_url_terms_and_conditions_b2c))
            }
        }
        // NEW_TASK is needed because the intent is started from globalContext rather than an
        // Activity.
        globalContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun navigateToPrivacyPolicyExt() {
        // Same user-type choice and launch as navigateToTermsAndConditionsExt, for the privacy
        // policy.
        val intent = when (accountDao.userType) {
            UserType.B2B, UserType.B2BSUB -> {
                uriIntent(globalContext.getString(R.string.about_url_privacy_policy_b2b))
            }
            else -> {
                uriIntent(globalContext.getString(R.string.about_url_privacy_policy_b2c))
            }
        }
        globalContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun navigateToNixDisclaimer(context: Context) {
        // Both disclaimer shortcuts pass their DisclaimerType's config to navigateToDisclaimer,
        // which applies the usual unwrapping rule.
        navigateToDisclaimer(context, DisclaimerType.CONTENT_TYPE_NIX_INFO.disclaimerConfig)
    }

    override fun navigateToPriceDisclaimer(context: Context) {
        navigateToDisclaimer(context, DisclaimerType.CONTENT_TYPE_PRICE_DISCLAIMER.disclaimerConfig)
    }

    override fun navigateToRecipesMain(context: Context) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToRecipes()
            )
        }
    }

    override fun navigateToContentPage(
        context: Context,
        pageKey: String,
        pageTitle: String?
    ) {
        // Short form: a null title becomes an empty string, and header and footer are empty lists.
        navigateToContentPage(
            context = context,
            pageKey = pageKey,
            pageTitle = pageTitle.orEmpty(),
            header = listOf(),
            footer = listOf()
        )
    }

    override fun navigateToContentPage(
        context: Context,
        pageKey: String,
        pageTitle: String,
        header: List<ContentPageObject>,
        footer: List<ContentPageObject>
    ) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            // Header and footer are encoded by ContentPageFragment.encodeObjects before being
            // passed as navigation arguments, so whatever reads them needs the matching decoding.
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToContentpage(
                    pageKey,
                    pageTitle,
                    ContentPageFragment.encodeObjects(header),
                    ContentPageFragment.encodeObjects(footer)
                )
            )
        }
    }

    override fun openCategoryLocationBottomSheet(
        navController: NavController,
        category: PlanoCategoryItem,
        floorplan: StoreFloorplan?
    ) {
        // Without a floorplan there is no location to show.
        if (floorplan == null) return
        // The action belongs to the in-store basket screen, which must be the current destination.
        navController.safeNavigate(
            InStoreBasketFragmentDirections
                .actionShoppingListToCategoryLocationBottomSheetDialogFragment(
                    category,
                    floorplan
                )
        )
    }

    override fun openInStoreBasketMenuBottomSheet(navController: NavController) {
        navController.safeNavigate(
            InStoreBasketFragmentDirections
                .actionShoppingListToMenuBottomSheetDialogFragment()
        )
    }

    override fun openInStoreBasketSortingBottomSheet(navController: NavController) {
        // This action is defined on the menu bottom sheet, so the sheet opened by
        // openInStoreBasketMenuBottomSheet must be showing first.
        navController.safeNavigate(
            MenuBottomSheetDialogFragmentDirections
                .actionOpenChangeSortingBottomSheetDialogFragment()
        )
    }

    override fun navigateToDisclaimer(context: Context, disclaimerConfig: DisclaimerConfig) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToDisclaimer(disclaimerConfig)
            )
        }
    }

    override fun navigateFromMyJumboToOrderDetail(navController: NavController, orderId: String) {
        // Passes only orderId; the action's other arguments, which navigateToOrderDetails fills,
        // keep their defaults.
        navController.safeNavigate(
            MainDirections.actionGlobalGoToOrderDetail(orderId)
        )
    }

    override fun navigateToOrderReuse(context: Context, orderId: String) {
        context.startActivity(OrderReuseActivity.getIntentToStartActivity(context, orderId))
    }

    override fun navigateToInboxNotification(navController: NavController) {
        // Same destination as navigateToInbox, which reaches it through an unwrapped Context
        // instead.
        navController.safeNavigate(
            MainDirections.actionGlobalNavInboxNotification()
        )
    }

    override fun navigateToInbox(context: Context) {
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalNavInboxNotification()
            )
        }
    }

    override fun navigateToUrl(context: Context, url: String?) {
        // A null url does nothing. isWebUrl then picks the route: web addresses open through
        // openUrl, and anything it rejects is launched as an app deep link via launchDeeplink.
        if (url == null) return
        if (isWebUrl(url)) context.openUrl(url)
        else launchDeeplink(context, url)
    }

    override fun navigateToJumboNotificationDetails(context: Context, jumboNotification: JumboNotification) {
        val unwrapped = context.unwrapped()
        if(unwrapped is NavigationHomeActivity){
            unwrapped.navController.safeNavigate(
                MainDirections.actionGlobalGoToNavNotification(jumboNotification)
            )
        }
    }

    override fun navigateToMyProfile(navController: NavController) {
        navController.navigate(MainDirections.actionGlobalGoMyProfile())
    }

    override fun navigateToNoShippingFee(activity: Activity) {
        if (activity is NavigationHomeActivity) {
            // Works only when the activity itself is NavigationHomeActivity, with no unwrapping.
            // The NavController is looked up through the nav_host_fragment id, and the promotions
            // screen receives Tabs.NOSHIPPINGFEE.key as its tab.
            activity.findNavController(com.eldevex.jumboclient.R.id.nav_host_fragment).safeNavigate(
                MainDirections.actionGlobalGoToPromotions(
                    Tabs.NOSHIPPINGFEE.key
                )
            )
        }
    }

    override fun navigateToServiceTab(activity: Activity) {
        if (activity is NavigationHomeActivity) {
            // Same lookup as navigateToNoShippingFee, opening the service page instead.
            activity.findNavController(com.eldevex.jumboclient.R.id.nav_host_fragment).safeNavigate(
                MainDirections.actionGlobalGoToService()
            )
        }
    }

    override fun navigateToOrderHistory(navController: NavController){
        navController.navigate(MainDirections.actionGlobalGoToOrderHistory())
    }

    override fun navigateHome(context: Context) {
        // setFlags replaces any flags newIntent may have set. CLEAR_TASK with NEW_TASK restarts
        // the task with the home activity alone.
        context.startActivity(
            NavigationHomeActivity.newIntent(context)
                .setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
        )
    }

    override fun restartApp(activity: Activity) {
        // Preferences come from Koin through KoinComponent.get. The onboarding flag is written
        // before MainActivity is launched in a cleared task, and overridePendingTransition(0, 0)
        // turns off the transition animation.
        val jumboSharedPreferences: JumboSharedPreferences = get()
        jumboSharedPreferences.shouldShowOnboarding = true
        val intent = Intent(activity, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.overridePendingTransition(0, 0)
    }

    override fun navigateToB2BConversion(context: Context) {
        context.startActivity(
            B2cToB2bConversionHelpInfoActivity.getActivityIntent(context)
        )
    }

    override fun navigateToEditDeliveryActivity(
        context: Context,
        userProfile: UserProfile
    ) {
        context.startActivity(
            EditDeliveryProfileActivity.newIntent(context, userProfile)
        )
    }

    override fun navigateToAddRecipeToCategory(
        navController: NavController,
        recipeId: String,
        recipeName: String,
        analyticsInfo: Bundle
    ) {
        // analyticsInfo is a Bundle forwarded untouched to the recipe category selection
        // destination.
        navController.safeNavigate(
            MainDirections.actionGlobalGoToSelectRecipeCategory(
                recipeId,
                recipeName,
                analyticsInfo
            )
        )
    }

    override fun navigateToEditInvoiceActivity(
        context: Context,
        userProfile: UserProfile
    ) {
        context.startActivity(
            EditInvoiceProfileActivity.newIntent(context, userProfile)
        )
    }

    override fun navigateToOnboardingCheckout(navController: NavController) {
        navController.safeNavigate(MainDirections.actionGlobalGoToOnboardingCheckout())
    }

    override fun navigateToRegistration(navController: NavController, needsComplete: Boolean) {
        navController.safeNavigate(MainDirections.actionGlobalGoToRegistration(needsComplete))
    }

    override fun navigateToProfileCompletion(navController: NavController) {
        // Profile completion is the registration destination with needsComplete fixed to true.
        navController.safeNavigate(MainDirections.actionGlobalGoToRegistration(true))
    }

    override fun navigateToRating(context: Context) {
        context.startActivity(UserFeedbackThankYouActivity.getIntentToStartActivity(context))
    }

    override fun navigateToBasket(context: Context) {
        // Only the home activity hosts the main graph; other contexts are ignored.
        val unwrapped = context.unwrapped()
        if (unwrapped is NavigationHomeActivity) {
            navigateToBasket(unwrapped.navController)
        }
    }

    override fun navigateToVoice(context: Context) {
        context.startActivity(VoiceMainActivity.getIntentToStartActivity(context))
    }

    override fun navigateToBusinessRegistration(activity: Activity) {
        // The business registration address comes from a string resource and is launched like a
        // deep link from the activity.
        val url = activity.getString(com.obdalio.libraries.l10n.R.string.registration_type_business_external_url)
        activity.safeStartActivity(uriIntent(url), url)
    }

    override fun navigateToChatSupport(context: Context) {
        // Opens a custom tab pointing at a fixed chat address, with the toolbar and navigation bar
        // colored from the platform's white color resource.
        val intent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(ContextCompat.getColor(context, android.R.color.white))
                    .setToolbarColor(ContextCompat.getColor(context, android.R.color.white))
                    .build()
            )
            .build()
        intent.launchUrl(context, android.net.Uri.parse("https://chatbot.example"))
    }

    override fun navigateToSupInfo(navController: NavController) {
        navController.safeNavigate(MainDirections.actionGlobalGoToSupInfo())
    }

    override fun navigateToHello(navController: NavController, isPrimaryFlow: Boolean) {
        navController.safeNavigate(MainDirections.actionGlobalGoToOnboarding(isPrimaryFlow))
    }

    override fun navigateToPasswordResetConfirmation(navController: NavController) {
        // The action is local to the change-password screen, which must be current.
        navController.safeNavigate(ChangePasswordFragmentDirections.actionChangePasswordFragmentToPasswordResetConfirmation())
    }

    override fun navigateToJumboExtrasPoints(navController: NavController) {
        // The action is local to the NewMyJumboFragment screen, which must be current.
        navController.safeNavigate(NewMyJumboFragmentDirections.actionMyJumboToExtras())
    }

    override fun navigateToSelectProductsFragment(
        navController: NavController,
        title: String?,
        products: DeeplinkProducts
    ) {
        // The action takes products before title; title may be null.
        navController.safeNavigate(
            MainDirections.actionGlobalGoToSelectProducts(
                products, title)
        )
    }

    /**
     * Single builder behind every checkout entry point. All five extras are always written under
     * fixed keys, null ones included, so anything reading the intent depends on those key strings,
     * and renaming one here breaks that reader. For example, getAmendOrderIntent sends AMEND_ORDER
     * with an empty entry_source and a null slot, info and order id.
     */
    private fun getCheckoutIntent(
        context: Context,
        entrySource: String,
        checkoutType: CheckoutType,
        previousSlot: TimeSlot?,
        timeSlotInfo: TimeSlotInfo?,
        orderId: String?
    ): Intent {
        val intent = Intent(context, CheckoutActivity::class.java)
        intent.putExtra("entry_source", entrySource)
        intent.putExtra("checkout_type", checkoutType)
        intent.putExtra("previous_slot", previousSlot)
        intent.putExtra("order_time_slot_info", timeSlotInfo)
        intent.putExtra("order_id", orderId)
        return intent
    }

    /**
     * This and most of the following methods start one activity, built by its own intent factory,
     * from the given context.
     */
    override fun navigateToPushPermission(context: Context) {
        context.startActivity(PushPermissionActivity.getIntentToStartActivity(context))
    }

    override fun navigateToLoginOnBoarding(context: Context) {
        context.startActivity(LoginOnBoardingActivity.getActivityIntent(context))
    }

    override fun navigateToB2CRegistration(context: Context) {
        context.startActivity(RegisterActivity.getIntentToStartActivity(context))
    }

    override fun navigateToB2BRegistration(context: Context) {
        context.startActivity(RegisterB2BActivity.getIntentToStartActivity(context))
    }

    /**
     * Returns the intent without starting it; the caller decides how to launch it.
     */
    override fun getLoginMenuIntent(activity: Activity, screenType: String, screenSubType: String): Intent =
        LoginMenuActivity.getIntentToStartActivity(activity, screenType, screenSubType)

    override fun navigateToProfilingPopup(activity: Activity, triggeredFrom: String) {
        activity.startActivity(ProfilingPopupActivity.getIntentToStartActivity(activity, triggeredFrom))
    }

    override fun navigateToInvoices(context: Context) {
        context.startActivity(InvoicesActivity.getIntentToStartActivity(context))
    }

    override fun navigateToNews(context: Context) {
        context.startActivity(NewsCommunicationActivity.getIntentToStartActivity(context))
    }

    override fun navigateToSeasonal(context: Context) {
        context.startActivity(SeasonalCommunicationActivity.getIntentToStartActivity(context))
    }

    override fun navigateToActions(context: Context) {
        context.startActivity(ActionsCommunicationActivity.getIntentToStartActivity(context))
    }

    override fun navigateToWatEtenWe(context: Context) {
        context.startActivity(WatEtenWeCommunicationActivity.getIntentToStartActivity(context))
    }

    override fun navigateToMyStore(context: Context) {
        context.startActivity(MyJumboSelectHomeStoreActivity.getStartIntent(context))
    }

    override fun navigateToChangeHomeStore(context: Context) {
        context.startActivity(ChangeHomeStoreActivity.getStartIntent(context))
    }

    override fun navigateToEditAddressInCMRFlow(activity: Activity, userProfile: UserProfile) {
        activity.startActivity(EditProfileAddressActivity.getIntentToStartActivity(activity, userProfile, true))
    }
}

private fun Context.navigateToDirection(navDirections: () -> NavDirections) {
    val context = unwrapped()
    if (context is NavigationHomeActivity) {
        context.navController.safeNavigate(navDirections())
    }
}

/**
 * Walks the ContextWrapper chain until an Activity appears. The Activity check must come first
 * because Activity is itself a ContextWrapper; without it, the walk would pass through the
 * activity to its base. For example, a ContextThemeWrapper around NavigationHomeActivity returns
 * the activity. An application context returns the first base that is not a wrapper, so the
 * callers' NavigationHomeActivity checks fail and they do nothing. tailrec compiles the recursion
 * into a loop.
 */
private tailrec fun Context.unwrapped(): Context {
    if (this is Activity) return this
    return if (this is ContextWrapper) baseContext.unwrapped() else this
}
