/*
 * Shows the list detail screen as a Compose view, with a filter panel inflated from a layout
 * stacked on top of it in a FrameLayout. The Compose tree reads the view model's uiState and calls
 * back through one ListDetailScreenActions object, which is built from view model methods and
 * navigation calls. A second collector, started in onViewCreated, watches the same state while the
 * view is at least STARTED. It turns state flags into imperative UI: bottom sheets, an error
 * dialog fragment, the filter panel and the sort dialog. Each dialog is held in a nullable field
 * that marks it as shown, so repeated emissions of a true flag open it only once, and a false flag
 * dismisses it and clears the field. Outcomes go out as fragment results under LIST_RESULT_KEY,
 * and changes come in from the add-to-list flow under ADD_TO_SOCIAL_LIST_RESULT_KEY.
 */
package com.obdalio.sociallist.view.listdetail

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.jumboclient.mvvm.model.data.ProductParcelableList
import com.obdalio.base.extensions.hideKeyboard
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.extensions.uriIntent
import com.obdalio.libraries.l10n.R as l10nR
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.services.lists.analytics.convertToAnalyticsListType
import com.obdalio.services.lists.analytics.locationSubtype
import com.obdalio.services.lists.data.SocialList
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sociallist.atbLocation
import com.obdalio.sociallist.databinding.BottomSheetListDetailBinding
import com.obdalio.sociallist.databinding.BottomSheetSocialListOptInBinding
import com.obdalio.sociallist.view.listdetail.analytics.ListDetailScreenSubType
import com.obdalio.sociallist.view.listdetail.analytics.ListDetailScreenType
import com.obdalio.sociallist.view.listname.UpdateListActivity
import com.obdalio.uicomponent.R as uicomponentR
import com.obdalio.uicomponent.core.openInFullHeight
import com.obdalio.uicomponent.filter.FilterCapableFragment
import com.obdalio.uicomponent.filter.FilterController
import com.obdalio.uicomponent.filter.open
import com.obdalio.uicomponent.filter.setupFiltering
import com.obdalio.uicomponent.sort.SortCapableFragment
import com.obdalio.uicomponent.sort.showSortDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ListDetailFragment : Fragment(), FilterCapableFragment, SortCapableFragment {

    /**
     * Non-null only while the filter panel is open in search state; handleSearchState sets it and
     * clears it again when showFilterOptions turns false.
     */
    private var filterController: FilterController? = null
    /**
     * Marks the options sheet as shown, so showOptionsBottomSheet returns early instead of
     * stacking a second sheet when the state is emitted again.
     */
    private var optionsBottomSheetDialog: BottomSheetDialog? = null
    /**
     * Marks the public-list terms sheet as shown, the same way the options sheet field does.
     */
    private var publicListTermsBottomSheetDialog: BottomSheetDialog? = null
    /**
     * The error dialog added during the current showBasketFullDialog period; it is reset to null
     * once the flag is false, so the next true period adds a fresh dialog.
     */
    private var basketFullErrorDialog: JumboErrorDialogOkFragment? = null
    private val args: ListDetailFragmentArgs by navArgs()
    /**
     * The view model is created with the list id, list type and smart list type from the
     * navigation arguments.
     */
    internal val viewModel: ListDetailScreenViewModel by viewModel { parametersOf(args.listId, args.listType, args.smartListType) }
    private val navigation: SocialListNavigation by inject()
    /**
     * Assigned during the first composition in onCreateView, so code that may run earlier checks
     * isInitialized first, as onPause does.
     */
    internal lateinit var actions: ListDetailScreenActions

    /**
     * Registered when the fragment is constructed, as the Activity Result API requires. Only an OK
     * result with a non-null listName updates the list; the description may be null and is passed
     * on unchanged.
     */
    private val editListResult = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val listName = result.data?.getStringExtra("listName")
            if (listName != null) {
                val listDescription = result.data?.getStringExtra("listDescription")
                actions.updateListNameAndDescription(listName, listDescription)
            }
        }
    }

    /**
     * The ComposeView is added before the filter layout, so the filter layout draws above the
     * Compose content. This FrameLayout becomes the fragment view, which onViewCreated passes to
     * setupFiltering as the filter root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply {
            addView(ComposeView(requireContext()).apply {
                // Ties the composition to the fragment's view lifecycle, so it is disposed in
                // onDestroyView rather than when the view is detached.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    val state by viewModel.uiState.collectAsState()
                    // remember builds the actions once for the composition. The back lambda reads
                    // state through its delegate each time it is called, so a back press in Search
                    // state leaves search, and in any other state it goes to the activity's back
                    // dispatcher.
                    actions = remember {
                        createActions {
                            if (state is ListDetailScreenState.Search) {
                                viewModel.exitSearchState()
                            } else {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            }
                        }
                    }
                    ListDetailScreen(state = state, actions = actions)
                }
            })
            // The stub is inflated straight away, so the filter layout is in place before
            // setupFiltering looks for it under the root.
            val filterStub = ViewStub(requireContext()).apply {
                layoutResource = uicomponentR.layout.filter_layout
            }
            addView(filterStub)
            filterStub.inflate()
        }

    /**
     * Maps every screen callback either to a view model method or to a navigation call, and some
     * callbacks do both, tracking first and then acting. editList launches UpdateListActivity, and
     * its result comes back through editListResult. reportList hides the options and opens the
     * report URL with the list id appended to it. changeListQuantities passes empty strings when
     * the id or location subtype is null. openProductDetail uses position 0 when no position is
     * given.
     */
    @Suppress("LongMethod", "CompleteInterface")
    private fun createActions(onBackPressed: () -> Unit) = ListDetailScreenActions(
        onBackPressed = onBackPressed,
        retry = viewModel::retry,
        updateProductInBasket = viewModel::updateProductInBasket,
        addAllProductsToBasket = viewModel::addAllProductsToBasket,
        search = { query -> viewModel.search(query) },
        updateSearchQuery = viewModel::updateSearchQuery,
        enterSearchState = viewModel::enterSearchState,
        exitSearchState = viewModel::exitSearchState,
        showAddAllToBasketConfirmationDialog = viewModel::askAddAllProductsToBasketConfirmation,
        hideAddAllToBasketConfirmationDialog = viewModel::hideAddAllProductsToBasketConfirmation,
        showOptions = viewModel::showOptions,
        hideOptions = viewModel::hideOptions,
        makeListPrivate = { viewModel.changeListPrivacy(false) },
        makeListPublic = { viewModel.changeListPrivacy(true) },
        showMakeListPrivateWarning = viewModel::showMakeListPrivateWarning,
        hideMakeListPrivateWarning = viewModel::hideMakeListPrivateWarning,
        showMakeListPublicDialog = viewModel::showMakeListPublicDialog,
        showPublicListTermsDialog = viewModel::showPublicListTermsDialog,
        hidePublicListTermsDialog = viewModel::hidePublicListTermsDialog,
        acceptPublicListTermAndConditions = viewModel::acceptPublicListTermAndConditions,
        showPublicListTermsErrorDialog = viewModel::showPublicListTermsErrorDialog,
        hidePublicListTermsErrorDialog = viewModel::hidePublicListTermsErrorDialog,
        editList = { socialList ->
            editListResult.launch(UpdateListActivity.getIntent(requireContext(), socialList))
            viewModel.trackEditSocialList(socialList)
        },
        updateListNameAndDescription = viewModel::updateListNameAndDescription,
        editLabels = ::navigateToLabelActivityWithEditMode,
        onLabelClicked = { label -> navigation.navigateToSearchByLabelResult(requireContext(), label) },
        closeLabelsOnboardingHeader = viewModel::onLabelsOnboardingHeaderClosed,
        hideAddLabelsDialog = viewModel::hideAddLabelsDialog,
        changeListQuantities = {
            findNavController().navigate(
                ListDetailFragmentDirections.actionListDetailFragmentToChangeListQuantitiesFragment(
                    it.id.orEmpty(),
                    it.locationSubtype().orEmpty()
                )
            )
        },
        openFilterOptions = viewModel::showFilterOptions,
        hideFilterOptions = viewModel::hideFilterOptions,
        openSortOptions = {
            viewModel.trackSortOpened()
            viewModel.showSortOptions()
        },
        hideSortOptions = viewModel::hideSortOptions,
        applyFilter = viewModel::applyFilter,
        trackNavigateToAddLabels = viewModel::trackNavigateToAddLabels,
        changeSort = viewModel::changeSort,
        trackSortChange = viewModel::trackSortChange,
        showDeleteListConfirmationDialog = viewModel::showDeleteListConfirmationDialog,
        hideDeleteListConfirmationDialog = viewModel::hideDeleteListConfirmationDialog,
        deleteList = viewModel::deleteList,
        hideDeleteListErrorDialog = viewModel::hideDeleteListErrorDialog,
        reportList = { listId ->
            viewModel.hideOptions()
            startActivity(
                uriIntent(getString(l10nR.string.report_list_url).plus(listId))
            )
        },
        navigateToDisclaimer = { navigation.navigateToDisclaimer(requireContext(), it) },
        navigateToSwipeOnboarding = { navigation.navigateToSwipeOnboarding(requireContext()) },
        openProductDetail = { socialList, product, position ->
            navigation.navigateToProductDetailPage(
                requireContext(),
                product.sku,
                position ?: 0,
                socialList.atbLocation(),
                product.isSponsored,
            )
        },
        openAlternativeProduct = { product, socialList ->
            viewModel.trackAlternativeProductClick()
            navigation.navigateToAlternativeProducts(
                context = requireContext(),
                product = product.toProductListItem(),
                listId = socialList.id.orEmpty(),
                listName = socialList.title,
            )
        },
        navigateToPromotion = { productId, promotion ->
            promotion?.let {
                // Runs only when a promotion is present; a null productId is tracked as an empty
                // string.
                viewModel.trackPromoAssistanceToolClick(productId.orEmpty(), promotion.trackingData)
                navigation.navigateToPromotion(requireContext(), promotion.id)
            }
        },
        hideBasketFullDialog = viewModel::hideBasketFullDialog,
        clearSearchQuery = viewModel::clearSearchQuery,
        showPromotePublicListSnackBar = viewModel::showPromotePublicListSnackBar,
        showPromoteSearchInListSnackBar = viewModel::showPromoteSearchInListSnackBar,
        onPromotePublicListSnackBarCloseButtonClicked = {
            viewModel.trackClosePromotePublicListSnackbar()
            viewModel.hidePromotePublicListSnackBar()
        },
        onPromotePublicListSnackBarOkButtonClicked = { buttonText ->
            viewModel.trackTapOKButtonInPublicListSnackbar(buttonText)
            viewModel.hidePromotePublicListSnackBar()
        },
        hidePromoteSearchInListSnackBar = viewModel::hidePromoteSearchInListSnackBar,
        removeProductFromList = viewModel::removeProductFromList,
        undoRemoveProductFromList = viewModel::undoRemoveProductFromList,
        removePendingProduct = viewModel::removePendingProduct,
        addProductToList = { product ->
            viewModel.trackSwipeRightToAddToSocialList()
            navigation.navigateToAddToSocialList(findNavController(), ProductParcelableList.productListOf(product.toProductListItem()))
        },
        hideDeleteProductErrorDialog = viewModel::hideDeleteProductErrorDialog,
        followList = viewModel::followList,
        unfollowList = viewModel::unfollowList,
        hideFollowListErrorDialog = viewModel::hideFollowListErrorDialog,
        hideAddAllProductsErrorDialog = viewModel::hideAddAllProductsErrorDialog,
        hidePromoteFollowListSnackBar = viewModel::hidePromoteFollowListSnackBar,
        trackLabelOnboardingImpression = viewModel::trackLabelOnboardingImpression,
        hideProductsPromotionsBalloons = viewModel::hideProductsPromotionsBalloon,
        dismissAllSnackBars = viewModel::dismissAllSnackBars,
        getProductQuantity = viewModel::getProductQuantity,
        onCloseBottomBarClicked = viewModel::onCloseBottomBarClicked,
    )

    /**
     * Result listeners are registered for each view and cleared in onDestroyView.
     * repeatOnLifecycle cancels collection on stop and restarts it on start, and the StateFlow
     * then replays its current value. The handlers below therefore see the same flags again, which
     * is why they guard with their dialog fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListeners()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    if (state is ListDetailScreenState.Result) handleResultState(state)
                    // The fragment's root view is passed so that setupFiltering can find the
                    // filter layout inflated in onCreateView.
                    if (state is ListDetailScreenState.Search) handleSearchState(state, view)
                    // These are separate ifs, not else-ifs, so a state that matches more than one
                    // of these types runs each matching handler.
                    if (state is ListDetailScreenState.MainResultState) handleMainState(state)
                }
            }
        }
    }

    /**
     * Shows the basket-full error while showBasketFullDialog is true, and resets the marker field
     * when the flag is false.
     */
    internal fun handleResultState(resultState: ListDetailScreenState.Result) {
        if (resultState.showBasketFullDialog) {
            // One dialog per showBasketFullDialog period, so replays do not stack dialogs.
            if (basketFullErrorDialog != null) return
            // Built only to get the basket error info from the factory for the dialog.
            val exception = BasketException(IceException.IceExceptionType.CLIENT, 1)
            val basketFullError = JumboErrorDialogOkFragment.newInstance(
                BasketErrorHelper.basketErrorInfoFactory.create(exception),
                object : JumboErrorDialogOkFragment.ErrorDialogListener {
                    // Pressing OK clears the flag through the view model; the next emission then
                    // sets the field back to null.
                    override fun onOk(dialogInterface: DialogInterface?, exception: CafException?) {
                        actions.hideBasketFullDialog()
                    }
                }
            )
            // When the activity is finishing, nothing is added and the field stays null, so a
            // later emission with the flag still true tries again.
            if (!requireActivity().isFinishing) {
                // Added to the activity's fragment manager under the tag "errordialog".
                // commitAllowingStateLoss lets this run after state is saved, at the cost of
                // losing the transaction if state is restored.
                requireActivity().supportFragmentManager.beginTransaction().add(basketFullError, "errordialog").commitAllowingStateLoss()
                basketFullErrorDialog = basketFullError
            }
        } else {
            // Clearing the field ends the current period, so the next true flag shows a new
            // dialog.
            basketFullErrorDialog = null
        }
    }

    /**
     * Opens or closes the filter panel and shows the sort dialog according to the search state's
     * flags.
     */
    internal fun handleSearchState(searchState: ListDetailScreenState.Search, baseFilterRoot: View) {
        if (searchState.showFilterOptions) {
            filterController = setupFiltering(
                eventHandler = ListDetailFragmentSearchStateFilterEventHandler(
                    onFiltersShown = TrackFilterOpened(viewModel),
                    onFiltersHidden = actions.hideFilterOptions,
                    onFilterGroupExpanded = TrackFilterGroupExpanded(viewModel),
                    fragment = this,
                ),
                screenType = ListDetailScreenType.LIST_DETAIL,
                screenSubType = ListDetailScreenSubType(searchState.socialList.type.convertToAnalyticsListType()),
                filterViewStateHolder = viewModel.filterViewStateHolder,
                root = baseFilterRoot,
            ).open()
            // Hides the keyboard left open by the search field so it does not cover the filter
            // panel.
            hideKeyboard()
        } else {
            // Closes the panel if one is open; with no controller this is a no-op.
            filterController?.hideFilterOptions()
            filterController = null
        }
        // Dismissing the sort dialog calls hideSortOptions, which clears this flag in the view
        // model.
        if (searchState.showSortOptions) {
            // With no sort options loaded the dialog gets an empty list, and a null sort order
            // becomes an empty selected key.
            val sortOptions = viewModel.sortOptions.value ?: emptyList()
            val selectedSort = searchState
                .searchOption
                .sortOrder
            showSortDialog(
                sortViewModel = ListDetailSortViewModel(sortOptions, selectedSort.orEmpty(), this),
                onDismissListener = actions.hideSortOptions,
            )
        }
    }

    @Suppress("LongMethod")
    internal fun handleMainState(state: ListDetailScreenState.MainResultState) {
        if (state.showOptions) {
            showOptionsBottomSheet(
                socialList = state.socialList,
                isOwnList = state.isOwnList,
                showListQuantities = state.isListQuantitiesEnabled,
                showSearch = state.isSearchInListEnabled,
            )
        } else {
            // Dismissing an already dismissed dialog does nothing, so this is harmless when the
            // sheet was closed by the user.
            optionsBottomSheetDialog?.dismiss()
            optionsBottomSheetDialog = null
        }

        if (state.showPublicListTermsDialog) {
            showPublicListTermsDialog()
        } else {
            publicListTermsBottomSheetDialog?.dismiss()
            publicListTermsBottomSheetDialog = null
        }

        // The deleted id is published before navigating back, so the receiving screen gets it
        // under LIST_RESULT_KEY.
        if (state.isListDeleted) {
            setFragmentResult(LIST_RESULT_KEY, Bundle().apply { putString(DELETED_LIST_ID, args.listId) })
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        if (state.isListUpdated) {
            setListUpdatedResult()
        }
    }

    private fun setListUpdatedResult() {
        // setFragmentResult needs the parent fragment manager, which is only available while the
        // fragment is added, so a detached fragment skips the result.
        if (!isAdded) return
        setFragmentResult(LIST_RESULT_KEY, Bundle().apply { putBoolean(IS_LIST_UPDATED, true) })
    }

    @Suppress("LongMethod")
    private fun showOptionsBottomSheet(
        socialList: SocialList,
        isOwnList: Boolean,
        showListQuantities: Boolean,
        showSearch: Boolean,
    ) {
        // Returns while a sheet is already shown, so replayed states do not open a second one.
        if (optionsBottomSheetDialog != null) return
        val dialog = BottomSheetDialog(requireContext())
        val binding = BottomSheetListDetailBinding.inflate(dialog.layoutInflater, null, false)
        binding.isListPublic = socialList.isPublic
        binding.isOwnList = isOwnList
        // Uses "add label" wording when the list has no labels and "edit label" wording otherwise;
        // navigateToLabelActivityWithEditMode tracks the same text.
        binding.listLabel = if (socialList.labels.isEmpty()) {
            requireContext().getString(l10nR.string.list_detail_add_label_option)
        } else {
            requireContext().getString(l10nR.string.list_detail_edit_label_option)
        }
        // We will only show the navigation to the list quantities if the social list has products and is the own list
        // and also have the key to true
        binding.showListQuantities = isOwnList && socialList.totalProducts > 0 && showListQuantities
        // A null isPublic counts as private, so the share link needs the list to be public and to
        // have a web URL.
        binding.shouldShowShareLink = socialList.isPublic.orFalse() && socialList.webUrl != null
        // Search is offered only when the feature flag is on and the list has at least one
        // product; an empty list hides it.
        binding.showSearch = showSearch && socialList.totalProducts > 0
        // We will only show the report-list option to other user's lists
        binding.showReportList = !isOwnList
        // Shows the privacy warning when the list is public and the public dialog otherwise; a
        // null isPublic is treated as private.
        binding.makePublicButton.setOnClickListener {
            if (socialList.isPublic.orFalse()) {
                actions.showMakeListPrivateWarning()
            } else {
                actions.showMakeListPublicDialog()
            }
            actions.hideOptions()
        }

        binding.editButton.setOnClickListener {
            actions.hideOptions()
            actions.editList(socialList)
        }
        binding.labelButton.setOnClickListener {
            actions.hideOptions()
            actions.editLabels(socialList)
        }
        // The quantities, share and report buttons leave the sheet open, unlike the other buttons,
        // which hide the options first.
        binding.changeQuantitiesButton.setOnClickListener { actions.changeListQuantities(socialList) }
        binding.shareLinkButton.setOnClickListener { shareList(socialList) }
        binding.searchButton.setOnClickListener {
            actions.hideOptions()
            actions.enterSearchState()
        }
        binding.deleteButton.setOnClickListener {
            actions.hideOptions()
            actions.showDeleteListConfirmationDialog()
        }
        binding.reportListButton.setOnClickListener { actions.reportList(socialList.id.orEmpty()) }
        // Covers swipes and outside taps. A button that calls hideOptions also leads to this
        // listener when handleMainState dismisses the sheet, so hideOptions is called a second
        // time.
        dialog.setOnDismissListener { actions.hideOptions() }
        // Lets the data binding observe LiveData within the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        dialog.setContentView(binding.root)
        dialog.show()
        // The field is set only after show, which marks the sheet as open for later emissions.
        optionsBottomSheetDialog = dialog
    }

    /**
     * The same formatted message, built from the list title and web URL, is used both as the
     * shared text and as the chooser title.
     */
    private fun shareList(socialList: SocialList) {
        val shareMessage = getString(l10nR.string.socialList_share_link_title, socialList.title, socialList.webUrl)
        startActivity(
            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, shareMessage)
                type = "text/plain"
            }.let {
                Intent.createChooser(it, shareMessage)
            }
        )
    }

    /**
     * Builds the terms sheet once per shown period, guarded by its field like the options sheet.
     */
    private fun showPublicListTermsDialog() {
        if (publicListTermsBottomSheetDialog != null) return
        val dialog = BottomSheetDialog(requireContext())
        val bottomSheetSocialListOptInBinding = BottomSheetSocialListOptInBinding.inflate(
            dialog.layoutInflater,
            null,
            false
        )
        bottomSheetSocialListOptInBinding.closeIcon.setOnClickListener {
            actions.hidePublicListTermsDialog()
        }
        // Ticking or unticking the checkbox updates the view model and enables or disables the
        // make-public button to match.
        bottomSheetSocialListOptInBinding.termsAndConditionsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onOptInTermsAndConditionsChecked(isChecked)
            bottomSheetSocialListOptInBinding.makeListPublicButton.isEnabled = isChecked
        }
        val openTermsAndConditionsWeb: (View) -> Unit = {
            startActivity(uriIntent(getString(l10nR.string.list_detail_terms_and_conditions_url)))
        }
        bottomSheetSocialListOptInBinding.termsAndConditionsLinkText.setOnClickListener(openTermsAndConditionsWeb)
        bottomSheetSocialListOptInBinding.termsAndConditionsLinkImageview.setOnClickListener(openTermsAndConditionsWeb)
        // The button is disabled on tap so repeated taps do not send the acceptance twice; it is
        // enabled again only when the checkbox changes.
        bottomSheetSocialListOptInBinding.makeListPublicButton.setOnClickListener {
            it.isEnabled = false
            actions.acceptPublicListTermAndConditions()
        }
        dialog.openInFullHeight()
        dialog.setContentView(bottomSheetSocialListOptInBinding.root)
        dialog.show()
        publicListTermsBottomSheetDialog = dialog
    }

    /**
     * Tracks the same add or edit label text that the options sheet shows, then opens the label
     * screen with the list's current labels.
     */
    internal fun navigateToLabelActivityWithEditMode(socialList: SocialList) {
        val buttonText = if (socialList.labels.isEmpty()) l10nR.string.list_detail_add_label_option else l10nR.string.list_detail_edit_label_option
        actions.trackNavigateToAddLabels(getString(buttonText))
        navigation.navigateToAllLabelsWithEditMode(requireContext(), socialList, socialList.labels)
    }

    /**
     * Snackbars, promotion balloons and any pending product removal are cleared before the screen
     * pauses, but only once the actions exist.
     */
    override fun onPause() {
        if (::actions.isInitialized) {
            actions.dismissAllSnackBars()
            actions.hideProductsPromotionsBalloons()
            actions.removePendingProduct()
        }
        super.onPause()
    }

    /**
     * Removes the listener registered in onViewCreated, so a recreated view does not add a second
     * one for the same key.
     */
    override fun onDestroyView() {
        clearFragmentResultListeners()
        super.onDestroyView()
    }

    /**
     * Reloads only when the result reports a change to this same list. For example, a product
     * added to a different list id causes no retry, but the updated result is still sent outward.
     */
    private fun setFragmentResultListeners() {
        setFragmentResultListener(ADD_TO_SOCIAL_LIST_RESULT_KEY) { _, bundle ->
            val productAddedOrRemoved = bundle.getBoolean(PRODUCT_ADDED_OR_REMOVED, false)
            val listId = bundle.getString(LIST_ID)

            if (productAddedOrRemoved && listId == args.listId) viewModel.retry()

            setListUpdatedResult()
        }
    }

    private fun clearFragmentResultListeners() {
        clearFragmentResultListener(ADD_TO_SOCIAL_LIST_RESULT_KEY)
    }

    companion object {
        /**
         * These three strings are the contract with whichever screen sets the add-to-social-list
         * result; they must match its keys.
         */
        private const val ADD_TO_SOCIAL_LIST_RESULT_KEY = "add_to_social_list_result"
        private const val PRODUCT_ADDED_OR_REMOVED = "product_added_or_removed"
        private const val LIST_ID = "list_id"

        /**
         * Each result under this key carries exactly one entry, either the deleted list id or the
         * updated flag, because every call builds a fresh Bundle.
         */
        private const val LIST_RESULT_KEY = "lists"
        private const val DELETED_LIST_ID = "deleted_list_id"
        private const val IS_LIST_UPDATED = "is_list_updated"
    }
}
