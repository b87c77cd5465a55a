/*
 * Hosts the My Jumbo Compose screen in a fragment, routing each screen callback to
 * MyJumboNavigation and passing results back into NewMyJumboViewModel. onCreate builds the Play
 * review manager and registers a local broadcast receiver for the survey form closing, and
 * onDestroy unregisters it. onViewCreated starts collecting UI state for the digital stamps opt-in
 * modal and registers fragment result listeners; onDestroyView clears those listeners and the ads
 * cache. A feedback callback from the screen opens either the Play in-app review or the survey
 * activity, and each path reports back through onUserFeedbackSubmitted.
 */
package com.obdalio.myjumbo.new_screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.core.content.IntentCompat
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.obdalio.ads.AdsCache
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.base.utils.JumboLinksViewer
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.new_screen.component.MyJumboScreenState
import com.obdalio.myjumbo.new_screen.composables.MyJumboScreen
import com.obdalio.myjumbo.stamps.SavingStampsModal
import com.obdalio.uicompose.ComposeNavigatorFragment
import com.obdalio.uicompose.containers.showAsBottomSheet
import com.obdalio.uicompose.screen.FullComposeScreen
import com.obdalio.uicompose.theme.KompasTheme
import com.obdalio.usabilla.survey.UsabillaScreenActivity
import com.usabilla.sdk.ubform.sdk.entity.FeedbackResult

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import org.koin.core.component.KoinComponent

class NewMyJumboFragment : ComposeNavigatorFragment<NewMyJumboViewModel>(), KoinComponent {
    /**
     * Resolved through Koin's stateViewModel, which gives the view model a SavedStateHandle.
     */
    override val viewModel: NewMyJumboViewModel by stateViewModel()
    /**
     * Assigned in onCreate, so startInAppReviewFlow must not run before then or this lateinit
     * access throws.
     */
    private lateinit var reviewManager: ReviewManager
    internal val navigation: MyJumboNavigation by inject()
    private val adsCache: AdsCache by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reviewManager = ReviewManagerFactory.create(requireContext())
        // Paired with the unregister in onDestroy, so a form-closed broadcast sent while the
        // survey is on top of this screen is still delivered here.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(usabillaCloserBroadcastReceiver, closerFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run here and not in onCreate, because the stamps collector is scoped to
        // viewLifecycleOwner, which only exists once the view is created.
        showDigitalStampsDialogIfNeeded()

        setFragmentResultListeners()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(usabillaCloserBroadcastReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        // Hides the snackbar before pausing, so it is not still showing when the screen returns.
        viewModel.updateSnackbarVisibility(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // Result listeners are set in onViewCreated, so they are cleared here to match, and the
        // next view registers them again.
        adsCache.clearCache()
        clearFragmentResultListeners()
        super.onDestroyView()
    }

    @Composable
    override fun FragmentContent() {
        KompasTheme {
            FullComposeScreen(viewModel = viewModel) {
                MyJumboScreen(
                    viewModel = viewModel,
                    onNavigateTo = ::handleNavigation,
                    navigation = navigation,
                    navigateToFavorites = { navigation.navigateToFavorites(findNavController()) },
                    navigateToSmartListsDetail = { listId, listType, listName ->
                        navigation.navigateToListDetail(
                            findNavController(),
                            listId,
                            listType,
                            listName
                        )
                    },
                    navigateToRecipe = {
                        navigation.navigateToRecipeDetail(
                            requireContext(),
                            recipeId = it,
                            fromDeeplink = false
                        )
                    },
                    navigateToSearch = { navigation.navigateToSearch(requireContext(), showBarcodeScanner = true, onlyAddVagueTerms = false) },
                    navigateToBarcodeScanner = { navigation.navigateToBarcodeScanner(requireContext()) },
                    openInAppReviewFlow = {
                        if (it) {
                            // A true flag opens the Play review and false opens the survey;
                            // trackUserFeedback then records the choice either way.
                            startInAppReviewFlow()
                        } else {
                            startUsabillaReviewFlow()
                        }
                        viewModel.trackUserFeedback(it)
                    },
                    navigateToAddRecipeToCategory = { recipe ->
                        navigation.navigateToAddRecipeToCategory(findNavController(), recipeId = recipe.id, recipeName = recipe.title, analyticsInfo = recipe.analyticsInformation)
                    }
                )
            }
        }
    }

    internal fun startUsabillaReviewFlow() {
        val openFeedbackIntent = UsabillaScreenActivity.getIntentToStartActivity(requireContext())
        // The survey form id comes from the shared string resources and is passed under the
        // usabilla_form_id extra.
        openFeedbackIntent.putExtra("usabilla_form_id", getString(com.obdalio.libraries.resources.R.string.usabilla_homepage_form_id))
        startActivity(openFeedbackIntent)
    }

    internal fun startInAppReviewFlow() {
        val request = reviewManager.requestReviewFlow()
        // requestReviewFlow is asynchronous. On success the review is launched, and its completion
        // listener fires whether or not a review was left. On failure the view model is still told
        // the feedback step ended, so it does not wait on a flow that never opened.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo: ReviewInfo = task.result
                val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener {
                    viewModel.onUserFeedbackSubmitted()
                }
            } else {
                viewModel.onUserFeedbackSubmitted()
            }
        }
    }

    /**
     * Runs while the view lifecycle is at least CREATED, and collectLatest drops work for an older
     * state when a newer one arrives. A dialog needs a Success state with the opt-in flag set, a
     * first campaign, and a non-empty title, description and button text. For example, an empty
     * campaigns list makes getOrNull(0) return null, so no dialog is shown.
     */
    private fun showDigitalStampsDialogIfNeeded() = viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            viewModel.uiState.collectLatest { uiState ->
                if (uiState is MyJumboScreenState.Success && uiState.showOptInForDigitalStampsDialog) {
                    val campaign = uiState.savingStampsState?.campaigns?.getOrNull(0) ?: return@collectLatest

                    val modalInfo = campaign.modalInfo
                    // takeUnless turns an empty string into null, so the elvis return skips the
                    // dialog for both null and "" values; the image URL alone may be empty.
                    val title = modalInfo?.title.takeUnless { it.isNullOrEmpty() } ?: return@collectLatest
                    val description = modalInfo?.description.takeUnless { it.isNullOrEmpty() } ?: return@collectLatest
                    val primaryButtonText = modalInfo?.buttonText.takeUnless { it.isNullOrEmpty() } ?: return@collectLatest
                    val imageUrl = modalInfo?.imageUrl.orEmpty()

                    showOptInForDigitalStampsDialog(
                        imageUrl = imageUrl,
                        title = title,
                        description = description,
                        primaryButtonText = primaryButtonText,
                        onPrimaryButtonClicked = {
                            JumboLinksViewer.goToLink(
                                requireContext(),
                                getString(com.obdalio.libraries.l10n.R.string.extras_deeplink_saving_stamps, campaign.campaignCode)
                            )
                        },
                        onClosed = { viewModel.onStampsModalClosed(campaign.campaignCode) }
                    )
                }
            }
        }
    }

    internal fun showOptInForDigitalStampsDialog(
        imageUrl: String,
        title: String,
        description: String,
        primaryButtonText: String,
        onPrimaryButtonClicked: () -> Unit,
        onClosed: () -> Unit,
    ) {
        // On the primary button, the sheet is closed and the close is reported before the link
        // opens. The close button only closes and reports. Either way, onStampsModalClosed
        // receives the campaign code.
        showAsBottomSheet { closeBottomSheet ->
            SavingStampsModal(
                imageUrl = imageUrl,
                title = title,
                description = description,
                onPrimaryButtonClicked = {
                    closeBottomSheet()
                    onClosed()
                    onPrimaryButtonClicked()
                },
                onCloseClicked = {
                    closeBottomSheet()
                    onClosed()
                },
                primaryButtonText = primaryButtonText
            )
        }
    }

    private fun setFragmentResultListeners() {
        // The two checks are independent, so one bundle can both remove a deleted list and refresh
        // the smart lists. A missing is_list_updated counts as false.
        setFragmentResultListener("lists") { _, bundle ->
            val deletedListId = bundle.getString("deleted_list_id")
            val isListUpdated = bundle.getBoolean("is_list_updated", false)

            if (deletedListId != null) {
                viewModel.removeList(deletedListId)
            }
            if (isListUpdated) {
                viewModel.updateSmartLists()
            }
        }
        // A bundle without a recipe_id is ignored, and a missing is_recipe_added_to_category reads
        // as false, so the recipe is updated as not added.
        setFragmentResultListener("recipe_categories") { _, bundle ->
            val recipeId = bundle.getString("recipe_id")
            val isAdded = bundle.getBoolean("is_recipe_added_to_category")
            if (recipeId != null) {
                viewModel.updateRecipe(recipeId, isAdded)
            }
        }
        // Favourite changes reuse updateRecipe, with the favourite flag in place of the category
        // flag; a missing flag reads as false.
        setFragmentResultListener("recipes") { _, bundle ->
            val recipeId = bundle.getString("recipe_id")
            val isFavourite = bundle.getBoolean("is_favourite")
            if (recipeId != null) {
                viewModel.updateRecipe(recipeId, isFavourite)
            }
        }
    }

    private fun clearFragmentResultListeners() {
        clearFragmentResultListener("lists")
        clearFragmentResultListener("recipe_categories")
        clearFragmentResultListener("recipes")
    }

    companion object {
        /**
         * Screen naming values for tracking this screen.
         */
        val TRACKING_DATA = ScreenTrackingData(
            screenName = "mijn jumbo",
            screenType = "my jumbo",
            screenSubtype = "my jumbo"
        )

        /**
         * Takes no arguments, so the fragment needs no bundle to start.
         */
        @JvmStatic fun newInstance() = NewMyJumboFragment()
    }

    // Receives the result broadcast when the Usabilla feedback form is closed
    private val closerFilter = IntentFilter("com.usabilla.closeForm")
    /**
     * Registered from onCreate until onDestroy, so a close broadcast sent while the survey
     * activity covers this screen still reaches it. A missing result, or one with isSent false,
     * reports the feedback as done without a snackbar.
     */
    private val usabillaCloserBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val feedbackResult = IntentCompat.getParcelableExtra(intent, "feedbackResult", FeedbackResult::class.java)
            this@NewMyJumboFragment.viewModel.onUserFeedbackSubmitted(shouldShowSnackbar = feedbackResult?.isSent ?: false)
        }
    }
}
