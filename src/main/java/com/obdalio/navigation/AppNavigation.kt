package com.obdalio.navigation

import com.obdalio.base.core.MaintenanceNavigation
import com.obdalio.contentpage.views.ContentPageNavigation
import com.obdalio.disclaimer.DisclaimerNavigation
import com.obdalio.feature.amendorder.AmendOrderNavigation
import com.obdalio.feature.barcodescanner.BarcodeScannerNavigation
import com.obdalio.feature.basket.BasketNavigation
import com.obdalio.feature.orders.OrderNavigation
import com.obdalio.feature.recipe.RecipeNavigation
import com.obdalio.groceries.GroceriesNavigation
import com.obdalio.legacy.ui.LegacyUINavigation
import com.obdalio.libraries.checkout.coordinators.navigation.CheckoutNavigation
import com.obdalio.more.ServiceNavigation
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.notification.NotificationNavigation
import com.obdalio.onboarding.OnBoardingNavigation
import com.obdalio.onboarding.navigation.HelloNavigation
import com.obdalio.order.relevantordercell.RelevantOrderCellNavigation
import com.obdalio.productdetail.ProductDetailNavigation
import com.obdalio.promotions.PromotionsNavigation
import com.obdalio.search.SearchNavigation
import com.obdalio.shoppingmode.cancellation.amendorder.AmendOrderCutOffNavigation
import com.obdalio.shoppingmode.manager.ShoppingListNavigation
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sup.navigation.SupNavigation
import com.obdalio.uicomponent.confirmdialog.ConfirmDialogNavigation

/**
 * Combines every feature's navigation contract into one type, so a single implementation can serve
 * all features. A feature's navigation is only covered once its interface is listed here.
 */
interface AppNavigation :
    BarcodeScannerNavigation,
    BasketNavigation,
    CheckoutNavigation,
    ContentPageNavigation,
    GroceriesNavigation,
    LegacyUINavigation,
    MaintenanceNavigation,
    ServiceNavigation,
    MyJumboNavigation,
    OnBoardingNavigation,
    ProductDetailNavigation,
    PromotionsNavigation,
    SearchNavigation,
    SocialListNavigation,
    DisclaimerNavigation,
    RecipeNavigation,
    OrderNavigation,
    AmendOrderNavigation,
    ShoppingListNavigation,
    RelevantOrderCellNavigation,
    ConfirmDialogNavigation,
    AmendOrderCutOffNavigation,
    SupNavigation,
    HelloNavigation,
    DeeplinkNavigation,
    LocationSelectionDeeplinkNavigation,
    NotificationNavigation
