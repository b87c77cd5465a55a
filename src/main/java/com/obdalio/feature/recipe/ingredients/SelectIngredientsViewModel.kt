/*
 * Runs a screen that lists a recipe's ingredients, lets the user swap an ingredient for a chosen
 * product, and adds the list to the shopping list. initialize must run first. It starts the
 * app-mode collector that assigns recipeConfig, then seeds the state from saved swaps or from the
 * incoming ingredients. Swaps update both the state flow and the SavedStateHandle.
 * addIngredientsIfPossible checks vague terms and free space before addIngredients, which tracks
 * each item, merges quantities with existing list items and writes products on the IO dispatcher.
 * Outcomes are reported through the one-shot events and shoppingListsError.
 */
package com.obdalio.feature.recipe.ingredients

import androidx.lifecycle.SavedStateHandle
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.extensions.orZero
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.basketlegacy.domain.data.recipes.Ingredient
import com.obdalio.basketlegacy.domain.data.recipes.ProductInformation
import com.obdalio.feature.recipe.ingredients.config.RecipeConfig
import com.obdalio.feature.recipe.ingredients.config.RecipesConfigFactory
import com.obdalio.feature.recipe.ingredients.extensions.toSLIIngredient
import com.obdalio.services.basket.BasketException
import com.obdalio.services.basket.BasketRepository
import com.obdalio.services.basket.BasketTrackingHelper
import com.obdalio.services.basket.legacy.SLITracker
import com.obdalio.services.product.data.Product
import com.obdalio.services.product.data.ReplacedIngredientItem
import com.obdalio.services.product.models.Quantity
import com.obdalio.services.shoppingmode.AppMode
import com.obdalio.services.shoppingmode.ShoppingModeState
import com.obdalio.shoppingmode.repository.ShoppingListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class SelectIngredientsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val shoppingListRepository: ShoppingListRepository,
    private val basketRepository: BasketRepository,
    private val sliTracker: SLITracker,
    private val shoppingModeState: ShoppingModeState,
    private val recipesConfigFactory: RecipesConfigFactory,
) : CoroutineBaseViewModel(), NavigationCommander {
    companion object {
        const val UPDATED_INGREDIENTS = "UPDATED_INGREDIENTS"
    }

    /**
     * Assigned only by the collector in subscribeToModeChanges, so reading it before the mode flow
     * has emitted throws UninitializedPropertyAccessException.
     */
    private lateinit var recipeConfig: RecipeConfig
    private val _screenStateFlow = MutableStateFlow(SelectIngredientsState.EMPTY)
    val screenStateFlow = _screenStateFlow.asStateFlow()

    override val navigationCommands = LiveEvent<NavigationCommand>()

    /**
     * Backed by the SavedStateHandle, so swapped ingredients survive process recreation; the
     * getter returns an empty list when nothing is stored.
     */
    private var savedStateIngredients: List<Ingredient>
        get() = savedStateHandle.get<List<Ingredient>>(UPDATED_INGREDIENTS) ?: listOf()
        set(value) = savedStateHandle.set(UPDATED_INGREDIENTS, value)

    val events = SingleLiveEvent<Events>()
    val shoppingListsError = SingleLiveEvent<BasketException>()

    fun initialize(ingredients: List<Ingredient>) {
        subscribeToModeChanges()

        // An ingredient whose product is not marked available keeps its title and description but
        // loses its product info, so it is treated as a vague term.
        val coerceIngredients = convertUnavailableProductsToVagueTerms(ingredients)

        // Saved swaps take priority, and the incoming list is used only when no non-empty list was
        // saved.
        this._screenStateFlow.value = SelectIngredientsState(
            ingredients = savedStateIngredients.ifEmpty { coerceIngredients },
        )
    }

    fun onIngredientReplaced(replacedIngredient: ReplacedIngredientItem) {
        val oldValues = _screenStateFlow.value.ingredients
        // Matches by name for vague terms and by product id for product ingredients, taking the
        // first hit.
        val index =
            oldValues.indexOfFirst { ingredient ->
                replacedIngredient.replacedIdentifier == ingredient.name ||
                    replacedIngredient.replacedIdentifier == ingredient.productInformation?.product?.id
            }
        if (index >= 0) {
            val searchedIngredient = oldValues.toMutableList()
            val oldIngredient = searchedIngredient.removeAt(index)
            val product = replacedIngredient.productListItem
            // The new product goes in at the same index with amount 1 and a blank name, keeping
            // the old ingredient's unit when it had one.
            searchedIngredient.add(
                index,
                Ingredient(
                    name = "",
                    productInformation = ProductInformation(
                        product = product,
                        quantity = ProductInformation.Quantity(
                            amount = 1,
                            unit = oldIngredient.productInformation?.quantity?.unit.orEmpty(),
                        ),
                    ),
                ),
            )
            _screenStateFlow.value = SelectIngredientsState(ingredients = searchedIngredient)
            // Persisted so that a later initialize call restores this swap instead of the original
            // list.
            savedStateIngredients = searchedIngredient
            events.value = Events.ShowIngredientSwappedConfirmation
        } else {
            events.value = Events.IngredientToBeReplacedNotFound
        }
    }

    fun addIngredientsIfPossible(skipVagueTermsCheck: Boolean = false) {
        val ingredients = _screenStateFlow.value.ingredients
        // The warning is raised only when the config disables vague terms and the caller has not
        // asked to skip it; passing true bypasses it.
        if (!skipVagueTermsCheck && !recipeConfig.vagueTermsEnabled) {
            val vagueTermsToBeRemoved = ingredients.map { it.toIngredientSLHolder() }
                .filter { it.isVagueTerm }
                .joinToString(", ") { it.getTitle() }
            if (vagueTermsToBeRemoved.isNotEmpty()) {
                events.value = Events.ShowVagueTermsRemovalWarning(vagueTermsToBeRemoved, recipeConfig.successText)
                return
            }
        }
        // Counts every ingredient, including vague terms that addIngredients may later drop.
        if (!shoppingListRepository.checkEnoughSpaceAvailable(ingredients.size)) {
            events.value = Events.ShowNotEnoughSpaceWarning
            return
        }

        addIngredients()
    }

    fun isInAmendOrderMode(): Boolean = (shoppingModeState.currentAppMode.value is AppMode.AmendOrder)

    private fun addIngredients() {
        // When vague terms are disabled they are silently filtered out here.
        val ingredients =
            _screenStateFlow.value.ingredients.let { if (recipeConfig.vagueTermsEnabled) it else it.filter { !it.isVagueTerm } }
        val productsToUpdate = mutableListOf<Pair<Product, Quantity>>()
        ingredients.forEach { ingredient ->
            val holder = ingredient.toIngredientSLHolder()
            val sliIngredient = holder.toSLIIngredient()
            sliTracker.trackSLIAddToBasket(sliIngredient)

            // The basket gets the total quantity: for example, recipe amount 2 with 3 already in
            // the list gives 5.
            val newAmount = holder.amount + getExistingQuantity(sliIngredient.productId)
            // When no product is present, the title is inserted as a vague term straight away
            // inside the loop, before any product update runs.
            val product = sliIngredient.ingredient.product?.toProduct(sliIngredient.productId)
            // Items without a product are added as vague terms
            product?.let { productsToUpdate.add(it to Quantity(it.quantityOption.unit, newAmount)) }
                ?: basketRepository.insertVagueTerm(sliIngredient.title)
        }

        // Only the product updates run on IO. Tracking and vague-term inserts have already
        // happened, so a failure here does not undo them.
        launch(Dispatchers.IO) {
            try {
                shoppingListRepository.updateProducts(
                    productsToUpdate,
                    BasketTrackingHelper.BasketProductTrackingInfo(
                        locationType = "recipe detail",
                        locationSubtype = "recipe detail",
                    ),
                )
            } catch (exception: BasketException) {
                // On a BasketException the error is posted and the success toast is skipped.
                shoppingListsError.postValue(exception)
                return@launch
            }
            // postValue is used because this runs off the main thread.
            events.postValue(
                Events.ShowAdditionSuccessToast(
                    recipeConfig.successText.orZero(),
                ),
            )
        }
    }

    private fun convertUnavailableProductsToVagueTerms(ingredients: List<Ingredient>): List<Ingredient> {
        val copyIngredients = ingredients.toMutableList()

        // Entries are replaced in place, so the size and order stay the same. Entries that already
        // have no product info are left as they are.
        for (i in copyIngredients.indices.reversed()) {
            val (title, description, productInfo) = copyIngredients[i]
            val isAvailable = productInfo?.product?.availability?.isAvailable == true
            if (!isAvailable && productInfo != null) {
                copyIngredients[i] = Ingredient(title, description, null)
            }
        }
        return copyIngredients
    }

    /**
     * Returns zero when the item is not in the list or has no quantity.
     */
    private fun getExistingQuantity(sku: String): Int =
        shoppingListRepository.findItem(sku)?.quantityAmount.orZero()

    private fun subscribeToModeChanges() {
        launch {
            // Each mode change maps to a new config, so the success text and vague-term rules
            // follow the current mode.
            shoppingModeState.currentAppMode.map {
                recipesConfigFactory.getConfig(it)
            }.collectLatest {
                this@SelectIngredientsViewModel.recipeConfig = it
            }
        }
    }

    /**
     * One-shot UI events; the two data classes carry a success message as an Int from the config.
     */
    sealed class Events {
        object IngredientToBeReplacedNotFound : Events()

        object ShowIngredientSwappedConfirmation : Events()

        object ShowNotEnoughSpaceWarning : Events()

        data class ShowVagueTermsRemovalWarning(val vagueTermsString: String, val successMessage: Int) : Events()

        data class ShowAdditionSuccessToast(val successMessage: Int) : Events()
    }
}
