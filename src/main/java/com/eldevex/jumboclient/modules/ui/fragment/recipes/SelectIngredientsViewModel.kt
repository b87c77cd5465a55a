/*
 * Keeps the checked state of a recipe's ingredients and turns the checked ones into shopping list
 * entries. Ingredient holders are built once by initialize, then read and changed by list
 * position. The recipe config comes from the current app mode through a flow that is collected
 * from construction onward. processIngredientsBeforeAddition checks list space and the config,
 * then either adds at once or emits an event asking the UI to warn first. addCheckedIngredients
 * does the adding, with one coroutine per ingredient, and BasketException from product updates
 * goes out through shoppingListsError.
 */
package com.eldevex.jumboclient.modules.ui.fragment.recipes

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.extensions.orZero
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.basketlegacy.domain.data.recipes.IngredientSLHolder
import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.obdalio.feature.recipe.ingredients.config.RecipeConfig
import com.obdalio.feature.recipe.ingredients.config.RecipesConfigFactory
import com.obdalio.feature.recipe.ingredients.extensions.toSLIIngredient
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.legacy.SLITracker
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class SelectIngredientsViewModel(
    private val shoppingListRepository: ShoppingListRepository,
    private val basketRepository: BasketRepository,
    private val sliTracker: SLITracker,
    private val shoppingModeState: ShoppingModeState,
    private val recipesConfigFactory: RecipesConfigFactory,
) : CoroutineBaseViewModel() {

    // region Members
    private val ingredientHolders = mutableSetOf<IngredientSLHolder>()
    /**
     * Empty until the mode flow first emits; until then vague terms count as disabled in
     * addCheckedIngredients because it only proceeds on an explicit true.
     */
    private val _recipeConfig = MutableLiveData<RecipeConfig>()
    // endregion

    // region Live Data
    val recipeConfig: LiveData<RecipeConfig>
        get() = _recipeConfig
    val shoppingListsError = SingleLiveEvent<BasketException>()
    val events = SingleLiveEvent<Events>()
    // endregion

    init {
        // Starts at construction so the config can arrive before initialize or any addition is
        // requested.
        subscribeToModeChanges()
    }

    // region Methods
    fun initialize(
        ingredients: List<Ingredient>,
        recipeId: String,
    ) {
        // Only the first call fills the set, so a repeated call keeps the existing selection and
        // ignores the new ingredient list.
        if (ingredientHolders.isEmpty()) {
            val tempIngredients = ingredients.map { it.toIngredientSLHolder() }
            // The set keeps insertion order, which the position-based methods rely on; holders
            // that compare equal are kept only once, which shifts later positions.
            ingredientHolders.addAll(tempIngredients)
        }
    }

    fun replaceIngredient(
        position: Int,
        productInformation: ProductInformation,
    ) {
        // elementAt walks the set in insertion order and throws IndexOutOfBoundsException for a
        // position outside it; the same holds for the other position-based methods.
        ingredientHolders.elementAt(position).product = productInformation.product
    }

    fun areThereCheckedIngredients() = ingredientHolders.any { it.isChecked }

    fun isIngredientChecked(position: Int) = ingredientHolders.elementAt(position).isChecked

    fun updateIngredientSelectionState(
        position: Int,
        isChecked: Boolean,
    ) {
        ingredientHolders.elementAt(position).isChecked = isChecked
    }

    fun processIngredientsBeforeAddition() {
        // Only checked ingredients count against the list's free space.
        val totalNumberOfIngredients = ingredientHolders.count { it.isChecked }
        val enoughSpace =
            shoppingListRepository.checkEnoughSpaceAvailable(totalNumberOfIngredients)
        val isVagueTermsEnabled =
            recipeConfig.value?.vagueTermsEnabled.orFalse()
        val successMessage = recipeConfig.value?.successText.orZero()
        // For example, with space available and vague terms disabled, checked milk with a product
        // and salt without one yields a removal warning naming salt, and nothing is added yet.
        events.value = when {
            enoughSpace && isVagueTermsEnabled -> {
                addCheckedIngredients()

                Events.ShowAdditionSuccessToast(successMessage)
            }
            enoughSpace -> {
                val vagueTerms = ingredientHolders
                    .filter { it.isChecked && it.product == null }

                val vagueTermsString =
                    vagueTerms.joinToString(separator = ", ") { it.getTitle() }

                if (vagueTermsString.isNotEmpty()) {
                    Events.ShowVagueTermsRemovalWarning(vagueTermsString, successMessage)
                } else {
                    addCheckedIngredients()

                    Events.ShowAdditionSuccessToast(successMessage)
                }
            }
            else ->
                Events.ShowNotEnoughSpaceWarning
        }
    }

    fun addCheckedIngredients() {
        var sliIngredients = ingredientHolders.filter { it.isChecked }

        // With vague terms disabled, product-less ingredients are dropped; otherwise they go
        // through insertVagueTerm below.
        if (recipeConfig.value?.vagueTermsEnabled != true) {
            sliIngredients = sliIngredients.filter { it.product != null }
        }
        sliIngredients.forEach {
            val sliIngredient = it.toSLIIngredient()
            sliTracker.trackSLIAddToBasket(sliIngredient)

            // The new amount is added to what the list already holds, so an amount of 2 with 3
            // already listed gives a quantity of 5. This is read before the coroutine starts.
            val amountToAdd = it.amount + getExistingQuantity(sliIngredient.productId)
            val validProduct =
                (sliIngredient.ingredient.product).toProduct(sliIngredient.productId)

            launch {
                // A null result from toProduct means the ingredient is stored only by its title.
                if (validProduct == null) {
                    basketRepository.insertVagueTerm(sliIngredient.title)
                } else {
                    try {
                        val quant = Quantity(
                            validProduct.quantityOption.unit,
                            amountToAdd,
                        )
                        val info = BasketTrackingHelper.BasketProductTrackingInfo(
                            "recipe detail",
                            "recipe detail",
                        )
                        shoppingListRepository.updateProduct(
                            validProduct,
                            quant,
                            info,
                        )
                    } catch (e: BasketException) {
                        shoppingListsError.value = e
                    }
                }
            }
        }
    }

    private fun subscribeToModeChanges() {
        launch {
            shoppingModeState.currentAppMode
                .map { appMode ->
                    recipesConfigFactory.getConfig(appMode)
                }
                .collectLatest {
                    _recipeConfig.value = it
                }
        }
    }

    private fun getExistingQuantity(sku: String): Int {
        val existingAmount = shoppingListRepository.findItem(sku)?.quantityAmount
        // A product not yet in the list counts as zero.
        return existingAmount ?: 0
    }
    // endregion

    // region Sealed class
    sealed class Events {
        object ShowNotEnoughSpaceWarning : Events()
        data class ShowVagueTermsRemovalWarning(
            val vagueTermsString: String,
            @StringRes val successMessage: Int,
        ) : Events()
        data class ShowAdditionSuccessToast(@StringRes val successMessage: Int) : Events()
    }
    // endregion
}
