/*
 * Loads one recipe by id, then fetches the user's rating, the average rating and the favorite
 * status, and merges all of these into a single RecipeDetailsState stream for the details screen.
 * Each source lives in its own MutableStateFlow, and recipeStateFlow combines them, rebuilding the
 * ingredient lists on every emission. Checked ingredients are stored in SavedStateHandle, so they
 * outlive recreation and are read back in preference to the recipe's own list. Share, rating and
 * ingredient-selection actions are exposed as shared flows or navigation commands.
 */
package com.obdalio.feature.recipe.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.feature.recipe.RecipeNavigation
import com.obdalio.feature.recipe.analytics.details.RecipeDetailsScreenAnalyticsTracking
import com.obdalio.feature.recipe.navigation.NavigateToIngredientSelectionCommand
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.rating.EntityType
import com.obdalio.services.rating.RatingRepository
import com.obdalio.services.recipe.RecipeRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

private const val INVALID_RATING = 0

@Suppress("TooManyFunctions")
class RecipeDetailsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val recipeId: String,
    private val recipeRepository: RecipeRepository,
    private val ratingRepository: RatingRepository,
    private val accountDao: AccountDao,
    private val recipeDetailContentBuilder: RecipeDetailContentBuilder,
    private val navigation: RecipeNavigation,
) : CoroutineBaseViewModel(), KoinComponent, NavigationCommander {

    /**
     * Assigned only after the recipe loads successfully, because it is built with the recipe name.
     * Methods that use it expect that load to have happened first.
     */
    private lateinit var screenAnalyticsTracking: RecipeDetailsScreenAnalyticsTracking
    var screenRecipeName: String? = null

    override val navigationCommands: LiveEvent<NavigationCommand> = LiveEvent()

    /**
     * Null until the recipe loads, and while it is null the combined state stays EMPTY.
     */
    private val recipeFlow = MutableStateFlow<Recipe?>(null)
    /**
     * Null means the favorite check has not finished, and mapToRecipeState also returns EMPTY
     * while it is null.
     */
    private val isRecipeInListFlow = MutableStateFlow<Boolean?>(null)
    private val totalRatingCountFlow = MutableStateFlow(0)
    private val averageRatingFlow = MutableStateFlow<Double?>(null)
    private val ratingFlow = MutableStateFlow(0)

    /**
     * These are parallel lists: ingredientNameList is mapped from ingredientList element by
     * element, so a given index refers to the same ingredient in both.
     */
    private var ingredientList: List<CheckableIngredient> = listOf()
    private var ingredientNameList: List<CheckableIngredientName> = listOf()

    private val _shareRecipe = MutableSharedFlow<Recipe>()
    val shareRecipe: SharedFlow<Recipe> = _shareRecipe.asSharedFlow()

    private val _ratingUpsertCompleted = MutableSharedFlow<Boolean>()
    val ratingUpsertCompleted: SharedFlow<Boolean> = _ratingUpsertCompleted.asSharedFlow()

    /**
     * Every source flow has an initial value, so combine emits at once and re-runs on any change.
     * For example, a new user rating alone re-emits the whole state.
     */
    val recipeStateFlow: Flow<RecipeDetailsState> = combine(
        recipeFlow,
        isRecipeInListFlow,
        ratingFlow,
        averageRatingFlow,
        totalRatingCountFlow,
    ) { recipe, isRecipeInList, rating, averageRating, ratingCount ->
        buildRecipeLists()
        // buildRecipeLists runs first so that the builder receives the current ingredientNameList.
        mapToRecipeState(recipe, isRecipeInList, rating, averageRating, ratingCount)
    }

    val recipe: Recipe?
        get() = recipeFlow.value

    init {
        getRecipeDetails()
    }

    /**
     * Ratings and favorite status are requested after the recipe call, whether that call succeeded
     * or failed.
     */
    private fun getRecipeDetails() {
        launchWithLoader {
            val result = recipeRepository.getRecipe(recipeId)
            val recipeResult = if (result is CallResult.Success) result.value else null
            recipeResult?.let {
                recipeFlow.value = it
                screenRecipeName = it.name

                // The tracker is resolved from Koin with the recipe name as its parameter, then
                // records this recipe view.
                screenAnalyticsTracking = get<RecipeDetailsScreenAnalyticsTracking>(parameters = {
                    parametersOf(screenRecipeName)
                })
                screenAnalyticsTracking.trackRecipeDetails(it)
            }
            val exception = if (result is CallResult.Failure) result.exception else null
            // Only a NetworkException produces an error layout. Maintenance failures link to the
            // maintenance screen, and other network failures offer a retry that repeats this whole
            // load.
            if (exception is NetworkException) {
                if (exception is AgeCheckerException) {
                    // Age-check failures show no error layout on this screen
                    exception.data
                } else {
                    val builder = NetworkErrorLayoutFactory.Builder().apply {
                        if (exception is MaintenanceModeException) {
                            maintenanceModeException(
                                exception,
                                errorViewModel.navigateToMaintenance,
                            )
                        } else {
                            mainText(0)
                            onRetry { getRecipeDetails() }
                        }
                    }
                    errorViewModel.informError(builder.build())
                }
            }
            getRecipeRatings()
            checkIfRecipeIsAddedToCategory()
        }
    }

    private fun buildRecipeLists() {
        // A saved checked list takes precedence over a freshly built one, so checkbox state
        // survives recreation. If nothing is saved and no recipe has loaded yet, the builder
        // receives an empty list.
        ingredientList = savedStateHandle.get<List<CheckableIngredient>>(CHECKED_INGREDIENTS)
            ?: recipeDetailContentBuilder.buildIngredientList(recipeFlow.value?.ingredients ?: listOf())

        ingredientNameList = buildIngredientNameList()
    }

    private fun buildIngredientNameList() =
        ingredientList.map {
            // Example: quantity "200 g" and name "flour" give "200 g flour", while a null or empty
            // quantity gives just "flour".
            val quantity = if (it.ingredient.quantity.isNullOrEmpty()) "" else "${it.ingredient.quantity} "
            CheckableIngredientName("$quantity${it.ingredient.name}", it.isChecked)
        }

    private fun getRecipeRatings() {
        // The two requests run in parallel as sibling coroutines, and the outer call returns
        // without waiting for either.
        viewModelScope.launch {
            launch { getUserRating() }
            launch { getAverageRating() }
        }
    }

    private fun mapToRecipeState(
        recipe: Recipe?,
        isRecipeInList: Boolean?,
        rating: Int,
        averageRating: Double?,
        ratingCount: Int?,
    ): RecipeDetailsState {
        return if (recipe != null && isRecipeInList != null) {
            recipeDetailContentBuilder.build(
                recipe = recipe,
                rating = rating,
                averageRating = averageRating,
                ratingCount = ratingCount,
                isFavorite = isRecipeInList,
                ingredientList = ingredientNameList,
            )
        } else {
            RecipeDetailsState.EMPTY
        }
    }

    /**
     * Logged-out users are treated as not having the recipe in a list, so no request is made. A
     * successful call with a null value leaves the flow unchanged.
     */
    fun checkIfRecipeIsAddedToCategory() {
        if (accountDao.isLoggedIn.not()) {
            isRecipeInListFlow.value = false
            return
        }

        launch {
            val result = recipeRepository.isRecipeInFavoriteList(recipeId)
            if (result is CallResult.Success) {
                result.value?.let { isRecipeInListFlow.value = true }
            }
            if (result is CallResult.Failure) {
                isRecipeInListFlow.value = false
            }
        }
    }

    private suspend fun getUserRating() {
        val result = ratingRepository.getRating(entityType = EntityType.RECIPE, entityId = recipeId)
        if (result is CallResult.Success) {
            // A null success keeps the previous rating, and a failure resets it to 0.
            result.value?.let { ratingFlow.value = it.value }
        }
        if (result is CallResult.Failure) {
            ratingFlow.value = 0
        }
    }

    private suspend fun getAverageRating() {
        val result = ratingRepository.getAverageRating(entityType = EntityType.RECIPE, entityId = recipeId)
        if (result is CallResult.Success) {
            result.value?.let {
                totalRatingCountFlow.value = it.count
                // On failure only the average drops to 0.0, and the rating count keeps its last
                // value.
                averageRatingFlow.value = it.value
            }
        }
        if (result is CallResult.Failure) {
            averageRatingFlow.value = 0.0
        }
    }

    fun onShareRecipe() {
        // Does nothing until the recipe has loaded.
        recipe?.let {
            viewModelScope.launch {
                _shareRecipe.emit(it)
                screenAnalyticsTracking.trackShareRecipe(it.id)
            }
        }
    }

    fun onSelectIngredients(buttonText: String) {
        // The checked state is saved before the screen is left, so it is stored when the user
        // returns.
        saveCheckedIngredients()

        screenAnalyticsTracking.trackAddProductsButton(buttonText)

        val command = NavigateToIngredientSelectionCommand(
            recipeId = recipeId,
            recipeName = recipeFlow.value?.name ?: "",
            checkedIngredients = ingredientList.filter { it.isChecked }.map { it.ingredient },
        )
        navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
    }

    fun onCheckIngredient(position: Int, isSelected: Boolean) {
        // position must be a valid index in both lists. Both items are changed in place and the
        // list is saved, so the next rebuild reads the saved state.
        ingredientList[position].isChecked = isSelected
        ingredientNameList[position].isChecked = isSelected
        saveCheckedIngredients()
    }

    fun areThereCheckedIngredients() = ingredientList.any { it.isChecked }

    fun onChangeRating() {
        // Read at click time so the rating screen opens with the value the user saw.
        val currentUserRating = ratingFlow.value
        navigate { fragment ->
            navigation.navigateToRecipeRating(
                fragment.findNavController(),
                currentUserRating,
                recipeId,
            )
        }
    }

    fun onRatingUpserted() {
        viewModelScope.launch {
            // getRecipeRatings only launches the reloads, so true is emitted before the new
            // ratings arrive.
            getRecipeRatings()
            _ratingUpsertCompleted.emit(true)
        }
    }

    private fun saveCheckedIngredients() {
        savedStateHandle[CHECKED_INGREDIENTS] = ingredientList
    }

    companion object {
        /**
         * Key under which the full ingredient list, with its checked flags, is kept in
         * SavedStateHandle.
         */
        const val CHECKED_INGREDIENTS = "checked ingredients"
    }
}
