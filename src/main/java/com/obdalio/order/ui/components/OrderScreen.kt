/*
 * Renders an order detail screen. A modal bottom sheet wraps a scaffold, and the scaffold body
 * shows a full-screen spinner, an error view or a scrolling column of order sections, depending on
 * the UI state. The caller supplies the bars, the sheet, the snackbar and several section slots as
 * composables. Its callbacks pass down unchanged to the product and price sections. The order in
 * the state may be null, and then each field falls back to an empty string, zero, false, an empty
 * map or delivery.
 */
package com.obdalio.order.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.obdalio.base.extensions.orFalse
import com.obdalio.base.extensions.orZero
import com.obdalio.order.ui.components.disclaimers.BtwDisclaimerSection
import com.obdalio.order.ui.components.disclaimers.PriceDisclaimer
import com.obdalio.order.ui.components.products.ProductsSection
import com.obdalio.order.ui.components.totals.PricesSection
import com.obdalio.order.ui.models.OrderSurchargeType
import com.obdalio.order.ui.models.OrderUiState
import com.obdalio.services.account.user.UserProfile
import com.obdalio.services.order.dto.Order
import com.obdalio.uicompose.components.KompasDivider
import com.obdalio.uicompose.error.ErrorView
import com.obdalio.uicompose.model.ScreenErrorModel
import com.obdalio.uicompose.progress.FullScreenProgressBar
import com.obdalio.uicompose.theme.KompasTheme

/**
 * Takes the sheet and scaffold states as parameters, so the caller decides when the sheet opens
 * and when snackbars appear.
 */
@Suppress("LongParameterList")
@Composable
fun OrderScreen(
    modifier: Modifier = Modifier,
    bottomSheetState: ModalBottomSheetState,
    scaffoldState: ScaffoldState,
    uiState: OrderUiState,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    statusSection: @Composable () -> Unit,
    bottomCtaSection: @Composable () -> Unit,
    nixSection: @Composable () -> Unit,
    onPriceDisclaimerClicked: () -> Unit,
    onRemoveServiceCode: (String) -> Unit,
    bottomSheet: @Composable () -> Unit,
    snackbar: @Composable (SnackbarData) -> Unit,
    onSectionExpanded: (String) -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit
) {
    // The sheet layout is the outermost element, so its content is drawn over the whole scaffold,
    // including the top and bottom bars.
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = { bottomSheet() },
        sheetShape = KompasTheme.shapes.card
    ) {
        // The scaffold state holds and queues snackbar messages, while each SnackbarData is drawn
        // by the caller's snackbar composable.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = { snackbarHostState ->
                SnackbarHost(snackbarHostState) { data ->
                    snackbar(data)
                }
            }
        ) { scaffoldPadding ->
            when {
                // Branch order matters. Loading wins over an error, so an error model stays hidden
                // while isLoading is true.
                uiState.isLoading -> {
                    FullScreenProgressBar(backgroundColor = KompasTheme.colors.colorWhite)
                }
                // Content is shown only when loading is false and no error model is set.
                uiState.screenErrorModel != null -> {
                    OrderError(modifier, scaffoldPadding, uiState.screenErrorModel)
                }
                else -> {
                    OrderScreenContent(
                        modifier,
                        scaffoldPadding,
                        statusSection,
                        bottomCtaSection,
                        nixSection,
                        uiState,
                        onPriceDisclaimerClicked,
                        onRemoveServiceCode,
                        onSectionExpanded,
                        onSurchargeClick
                    )
                }
            }
        }
    }
}

/**
 * Applies only the scaffold's top and bottom padding and ignores horizontal insets. The error view
 * is centred in the space that is left.
 */
@Composable
private fun OrderError(modifier: Modifier = Modifier, padding: PaddingValues, model: ScreenErrorModel) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        ErrorView(errorModel = model)
    }
}

/**
 * Lays the sections out in a fixed top-to-bottom order. The padding comes before verticalScroll,
 * so the space taken by the bars stays outside the scrolling area.
 */
@Composable
private fun OrderScreenContent(
    modifier: Modifier = Modifier,
    padding: PaddingValues,
    statusSection: @Composable () -> Unit,
    bottomCtaSection: @Composable () -> Unit,
    nixSection: @Composable () -> Unit,
    uiState: OrderUiState,
    onPriceDisclaimerClicked: () -> Unit,
    onRemoveServiceCode: (String) -> Unit,
    onSectionExpanded: (String) -> Unit,
    onSurchargeClick: (OrderSurchargeType) -> Unit
) {
    Column(
        modifier = modifier
            .padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        statusSection()
        // The order date is the title. The time slot is formatted into the subtitle through a
        // string resource and becomes an empty argument when there is no order.
        InfoSection(
            title = uiState.order?.date.orEmpty(),
            subtitle = stringResource(
                com.obdalio.libraries.l10n.R.string.order_date_format,
                uiState.order?.timeSlot.orEmpty()
            ),
            icon = com.obdalio.libraries.resources.R.drawable.ic_order_time
        )
        KompasDivider()
        // With no order this shows the DELIVERY layout with two blank address lines.
        AddressSection(
            orderType = uiState.order?.orderType ?: Order.OrderType.DELIVERY,
            addressFirstLine = uiState.order?.addressFirstLine.orEmpty(),
            addressSecondLine = uiState.order?.addressSecondLine.orEmpty()
        )
        KompasDivider()
        // onSectionExpanded and onSurchargeClick are also passed to PricesSection, so expansions
        // and surcharge taps from both sections reach the same handlers.
        ProductsSection(
            numberOfProducts = uiState.order?.numberOfProducts.orZero(),
            categoriesWithProducts = uiState.order?.categoriesWithProducts ?: mapOf(),
            onSectionExpanded = onSectionExpanded,
            onSurchargeClick = onSurchargeClick
        )
        // totals is the one order field passed on as nullable, with no fallback. Every other field
        // is replaced by an empty or false default.
        PricesSection(
            isOpenOrder = uiState.order?.isOpen.orFalse(),
            isOrderPaid = uiState.order?.isPaid.orFalse(),
            hasDiscount = uiState.order?.hasDiscount.orFalse(),
            total = uiState.order?.total.orEmpty(),
            discount = uiState.order?.discount.orEmpty(),
            totals = uiState.order?.orderTotals,
            serviceCodes = uiState.order?.serviceCodes.orEmpty(),
            onRemoveServiceCode = onRemoveServiceCode,
            onSectionExpanded = onSectionExpanded,
            onSurchargeClick = onSurchargeClick
        )
        bottomCtaSection()
        nixSection()
        // These flags are nullable and compared with true. A null flag hides its section just as
        // false does.
        if (uiState.isPriceDisclaimerVisible == true) {
            PriceDisclaimer { onPriceDisclaimerClicked.invoke() }
        }
        if (uiState.isCreditCardLogosVisible == true) {
            CreditCardLogosSection()
        }
        if (uiState.isBtwDisclaimerVisible == true) {
            // When the user type is null, the disclaimer is shown as for an ANONYMOUS user.
            BtwDisclaimerSection(userType = uiState.userType ?: UserProfile.UserType.ANONYMOUS)
        }
        // Adds a small gap of theme padding after the last section.
        Spacer(modifier = Modifier.fillMaxWidth().height(KompasTheme.padding.s))
    }
}
