/*
 * Backs one recipe card in a content page list by fetching the recipe by id through an injected
 * repository when the card is bound, then filling its LiveData fields, with values from the page's
 * card data taking priority over the fetched recipe. Loading runs through launchWithLoader in a
 * Main-dispatcher scope, and unbinding cancels that scope's running jobs so a recycled card stops
 * its pending load. Network failures, except the age-checker case, go to the injected error view
 * model, whose retry calls the load again.
 */
package com.obdalio.contentpage.views.recipe

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.AsyncViewModel
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.error.ErrorLayoutViewModel
import com.obdalio.basketlegacy.domain.data.recipes.Recipe
import com.obdalio.contentpage.R
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.service.contentpage.api.dto.ContentPageRecipeCard
import com.obdalio.services.recipe.RecipeRepository
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.concurrent.CancellationException

class RecipeCardWrapperViewModel(
    private val initialCardInfo: ContentPageRecipeCard,
    private val carouselMode: Boolean,
    override val position: Int
) : RecipeWrapperViewModel(), OnBind, OnUnbind, AsyncViewModel, KoinComponent {

    /**
     * The scope runs on Main, so the launched block can set LiveData through .value directly.
     * onUnbind cancels its running jobs.
     */
    override val coroutineScope = CoroutineScope(Dispatchers.Main)
    override val errorViewModel by inject<ErrorLayoutViewModel>()
    override val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    private val recipeRepository by inject<RecipeRepository>()
    override val imageSource = MutableLiveData<String>()
    override val recipeId = MutableLiveData(initialCardInfo.recipeID)
    override val title = MutableLiveData("")
    override val ingredientsCount = MutableLiveData<Int>()
    override val preparationTime = MutableLiveData<Int>()
    override val recipe = MutableLiveData<Recipe>()

    /**
     * A carousel card and a regular card share this view model and differ only in the layout
     * inflated.
     */
    override val layoutId get() = if (carouselMode) {
        R.layout.view_cp_recipe_carousel_card
    } else {
        R.layout.view_cp_recipecard
    }

    /**
     * Identity comparison, so two instances for the same recipe id still count as different items.
     */
    override fun isSameItemAs(newItem: ListItemViewModel) = newItem === this

    override fun isSameContentsAs(newItem: ListItemViewModel) = newItem == this

    override fun onBind(binding: ViewDataBinding) {
        loadFavouriteRecipe()
    }

    /** Loads the recipe unless it is already loading or a title is already shown. */
    fun loadFavouriteRecipe() {
        // A null loading value counts as not loading. Once a title is set, rebinding skips the
        // fetch; a failed load leaves the title empty, so the next bind tries again.
        if (loading.value != true && title.value.isNullOrEmpty()) {
            launchWithLoader {
                val result = recipeRepository.getRecipe(initialCardInfo.recipeID)
                (result as? CallResult.Success)?.value?.let {
                    recipe.value = it
                    // Each field prefers the card value and falls back to the recipe, e.g. a card
                    // with a null title shows the recipe's name.
                    title.value = initialCardInfo.title ?: it.name
                    preparationTime.value = initialCardInfo.prepTime ?: it.cookingTime
                    ingredientsCount.value = initialCardInfo.ingredients ?: it.ingredients.count()
                    // Falls back to the first primary view URL, then to an empty string, so the
                    // value is never null.
                    imageSource.value = (
                        initialCardInfo.image?.fileReference
                            ?: it.imageInfo?.primaryView?.firstOrNull()?.url
                            ?: ""
                        )
                }

                (result as? CallResult.Failure)?.exception.let {
                    // On success the cast gives null, so this check fails and nothing happens;
                    // non-network failures are also dropped.
                    if (it is NetworkException) {
                        when (it) {
                            is AgeCheckerException -> it.data
                            else -> errorViewModel.informError(
                                NetworkErrorLayoutFactory.Builder().run {
                                    // Maintenance errors get the maintenance layout wired to
                                    // navigation; every other network error gets a retry that
                                    // reruns this load.
                                    if (it is MaintenanceModeException) {
                                        maintenanceModeException(
                                            it,
                                            errorViewModel.navigateToMaintenance
                                        )
                                    } else {
                                        mainText(0)
                                        onRetry { loadFavouriteRecipe() }
                                    }
                                    build()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
        // cancelChildren keeps the scope itself active, so a later onBind on the same instance can
        // still launch a new load.
        coroutineScope.coroutineContext.cancelChildren(CancellationException("$this.unBind"))
    }
}
