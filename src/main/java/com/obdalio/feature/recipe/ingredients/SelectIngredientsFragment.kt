/*
 * Shows a recipe's ingredients as a Compose screen where the user can swap single ingredients or
 * add them all to the basket. The fragment hands the navigation argument list to the view model,
 * then reacts to three inputs from it: one-off events, shopping-list errors, and a replaced
 * ingredient read back from the navigation saved state. Screen callbacks either call the view
 * model directly, or log analytics and then navigate to a replacement screen whose result comes
 * back through that saved-state observer. A successful addition shows a toast and pops this
 * screen.
 */
package com.obdalio.feature.recipe.ingredients

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eldevex.framework.caf.error.dialog.JumboErrorDialogOkFragment
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.observeResultFromSavedState
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.feature.recipe.RecipeNavigation
import com.obdalio.feature.recipe.analytics.SelectIngredientsScreenAnalyticsTracking
import com.obdalio.feature.recipe.ingredients.composables.SelectIngredientsScreen
import com.obdalio.libraries.l10n.R
import com.obdalio.libraries.search.ProductReplacementSource
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.errors.BasketErrorHelper
import com.obdalio.uicomponent.error.showDialog
import com.obdalio.uicomponent.views.showConfirmToast
import com.obdalio.uicompose.ComposeNavigatorFragment
import com.obdalio.uicompose.screen.FullComposeScreen
import com.obdalio.uicompose.theme.KompasTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel

class SelectIngredientsFragment : ComposeNavigatorFragment<SelectIngredientsViewModel>() {

    /**
     * Koin's stateViewModel creates the view model with a SavedStateHandle, so its state can
     * outlive process recreation.
     */
    override val viewModel: SelectIngredientsViewModel by stateViewModel()

    private val args: SelectIngredientsFragmentArgs by navArgs()

    private val navigation: RecipeNavigation by inject()
    private val screenAnalyticsTracking: SelectIngredientsScreenAnalyticsTracking by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toMutableList makes a new list, so the view model gets a mutable copy and the navigation
        // arguments themselves stay unchanged.
        val ingredientList = args.ingredientList.toMutableList()
        // This runs every time the view is created, which includes coming back to this fragment
        // from a replacement screen.
        viewModel.initialize(ingredientList)
        // Observers are tied to viewLifecycleOwner, so when the view is recreated the old
        // observers are removed and no duplicates build up.
        viewModel.events.observe(viewLifecycleOwner, ::handleEvents)

        // Each shopping-list error becomes an OK-only dialog whose content comes from the shared
        // basket error factory; the OK listener does nothing.
        viewModel.shoppingListsError.observe(viewLifecycleOwner, { exception ->
            JumboErrorDialogOkFragment.newInstance(
                BasketErrorHelper.basketErrorInfoFactory.create(exception),
                object : JumboErrorDialogOkFragment.ErrorDialogListener {
                    override fun onOk(
                        di: DialogInterface?,
                        e: CafException?
                    ) {
                        /* no-op */
                    }
                }).apply {
                // No dialog is added while the activity is finishing. commitAllowingStateLoss lets
                // the commit run even after the state has been saved, but then the dialog may not
                // be restored.
                if (!this@SelectIngredientsFragment.requireActivity().isFinishing) {
                    this@SelectIngredientsFragment.requireActivity().supportFragmentManager
                        .beginTransaction()
                        .add(
                            this,
                            "errordialog"
                        ).commitAllowingStateLoss()
                }
            }
        })

        // The key must match the one the replacement screen writes into the saved state; each
        // result it delivers is passed to onIngredientReplaced.
        findNavController().observeResultFromSavedState(
            "REPLACED_INGREDIENT",
            viewLifecycleOwner,
            viewModel::onIngredientReplaced
        )
    }

    // region Initialization
    // ===========================================================================================
    @Composable
    override fun FragmentContent() {
        KompasTheme {
            FullComposeScreen(viewModel) {
                // The EMPTY initial value gives the first composition a state before the flow
                // emits.
                val screenState by viewModel.screenStateFlow.collectAsState(initial = SelectIngredientsState.EMPTY)
                SelectIngredientsScreen(
                    state = screenState,
                    onBackPressed = {
                        findNavController().popBackStack()
                    },
                    onSwapPressed = this::openSwapProductScreen,
                    onAddAllPressed = {
                        viewModel.addIngredientsIfPossible()
                        trackAddAllToBasket()
                    },
                    onPriceContainerClicked = { navigation.navigateToSupInfo(findNavController()) },
                    isAmendOrderMode = viewModel.isInAmendOrderMode()
                )
            }
        }
    }

    // endregion

    // region Private behavior
    // ===========================================================================================
    private fun trackAddAllToBasket() {
        // Quantities are strings: null entries are dropped and non-numeric ones count as 0, so
        // "2", null, "abc", "3" sum to 5.
        val productCount: Int = SelectIngredientsFragmentArgs.fromBundle(requireArguments()).ingredientList
            .filter { it.quantity != null }
            .sumOf { it.quantity?.toIntOrNull() ?: 0 }
        // The recipe id and name are read again from the arguments bundle, and the summed amount
        // is sent as recipeQuantity.
        screenAnalyticsTracking.trackSwapProduct(
            recipeId = SelectIngredientsFragmentArgs.fromBundle(requireArguments()).recipeId,
            recipeName = SelectIngredientsFragmentArgs.fromBundle(requireArguments()).recipeName,
            recipeQuantity = productCount,
        )
    }

    private fun openSwapProductScreen(ingredient: Ingredient) {
        // A vague term has no concrete product, so it is tracked by name and quantity (empty if
        // absent), and its name becomes the search term for the replacement screen.
        if (ingredient.isVagueTerm) {
            screenAnalyticsTracking.trackSwapVagueTerm(
                productName = ingredient.name,
                productAmount = ingredient.quantity.orEmpty()
            )
            navigation.navigateToVagueTermReplacement(
                navController = findNavController(),
                searchTerm = ingredient.name
            )
        } else {
            // A non-vague ingredient without productInformation does nothing when swap is pressed.
            ingredient.productInformation?.let { productInformation ->
                screenAnalyticsTracking.trackSwapProduct(
                    productName = productInformation.product.title,
                    productSku = productInformation.product.id
                )
                // The RecipeIngredients source tells the replacement flow where the request came
                // from.
                navigation.navigateToProductReplacement(
                    navController = findNavController(),
                    product = productInformation.product,
                    productReplacementSource = ProductReplacementSource.RecipeIngredients,
                )
            }
        }
    }

    // endregion

    // region Event handling
    // ===========================================================================================
    private fun handleEvents(event: SelectIngredientsViewModel.Events) {
        // Each event type has a branch; IngredientToBeReplacedNotFound is deliberately ignored.
        when (event) {
            is SelectIngredientsViewModel.Events.ShowAdditionSuccessToast -> onIngredientsAdditionSuccessful(
                event.successMessage
            )
            is SelectIngredientsViewModel.Events.ShowNotEnoughSpaceWarning ->  {
                // A client-type BasketException with code 1 is built here only so the shared
                // factory produces the dialog content.
                val errorDialog = JumboErrorDialogOkFragment.newInstance(
                    BasketErrorHelper.basketErrorInfoFactory.create(BasketException(IceException.IceExceptionType.CLIENT, 1)),
                    object : JumboErrorDialogOkFragment.ErrorDialogListener {
                        override fun onOk(
                            di: DialogInterface?,
                            e: CafException?
                        ) { /* no-op */ }
                    }
                )
                // The same finishing check and state-loss commit as the shopping-list error
                // dialog.
                errorDialog.run {
                    if (!this@SelectIngredientsFragment.requireActivity().isFinishing) {
                        this@SelectIngredientsFragment.requireActivity()
                            .supportFragmentManager
                            .beginTransaction()
                            .add(this, "errordialog")
                            .commitAllowingStateLoss()
                    }
                }
            }
            is SelectIngredientsViewModel.Events.ShowVagueTermsRemovalWarning -> showVagueTermsRemovalWarning(
                event.vagueTermsString,
                event.successMessage
            )
            is SelectIngredientsViewModel.Events.ShowIngredientSwappedConfirmation -> showToastMessage(R.string.recipes_ingredient_swap_confirmation)
            is SelectIngredientsViewModel.Events.IngredientToBeReplacedNotFound -> { /* no-op */ }
        }
    }

    /**
     * The toast is shown before the pop, so the message appears over the previous screen.
     */
    private fun onIngredientsAdditionSuccessful(successMessage: Int) {
        showToastMessage(successMessage)
        findNavController().popBackStack()
    }

    /**
     * successMessage is a string resource id wrapped into Text.
     */
    private fun showToastMessage(successMessage: Int) {
        showConfirmToast(Text.of(successMessage))
    }

    /**
     * The dialog names the vague terms. Continue calls addIngredientsIfPossible(true), then shows
     * the success toast and pops at once instead of waiting for a ShowAdditionSuccessToast event.
     * Back only closes the dialog.
     */
    private fun showVagueTermsRemovalWarning(vagueTermsString: String, successMessage: Int) {
        requireActivity().showDialog(
            titleResId = R.string.recipes_no_vague_terms_title,
            messageText = Text.of(
                R.string.recipes_no_vague_terms_description,
                vagueTermsString
            ),
            positiveButtonText = R.string.core_button_continue,
            onPositiveButtonClicked = {
                viewModel.addIngredientsIfPossible(true)
                onIngredientsAdditionSuccessful(successMessage)
            },
            negativeButtonText = R.string.core_button_back,
            onNegativeButtonClicked = {},
        )
    }
    // endregion
}
