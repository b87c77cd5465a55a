/*
 * Binds a recipe card to a data-bound view, then fills the card's empty fields from a recipe
 * fetched through the injected repository. The holder is its own coroutine scope on the main
 * dispatcher. Each bind cancels any fetch still running from an earlier bind before it launches a
 * new one, and the adapter does the same on recycle. This keeps an older card's fetch from
 * rebinding the view after it shows another card.
 */
package com.obdalio.contentpage.views.recipe

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.BR
import com.obdalio.network.core.CallResult
import com.obdalio.service.contentpage.api.dto.ContentPageImage
import com.obdalio.service.contentpage.api.dto.ContentPageRecipeCard
import com.obdalio.service.contentpage.api.recipe.RecipeRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecipeCardViewHolder(
    val binding: ViewDataBinding
) : RecyclerView.ViewHolder(binding.root), CoroutineScope, KoinComponent {

    private val recipeRepository: RecipeRepository by inject()

    /**
     * With a supervisor job, a failed child does not cancel the scope's job, so later binds can
     * still launch.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    fun bind(recipeCard: ContentPageRecipeCard) {
        binding.setVariable(BR.recipeCard, recipeCard)
        binding.executePendingBindings()
        // A cancelled job would silently stop every launch, so this fails fast with an
        // IllegalStateException instead.
        coroutineContext[Job]?.let {
            check(!it.isCancelled) { "RecipeCardViewHolder coroutineContext is closed!" }
        }
        // Only the children are cancelled, and the scope's own job stays active.
        coroutineContext.cancelChildren()

        launch {
            // Any result other than Success leaves the first binding unchanged. Values already on
            // the card win and the recipe fills only nulls. For example, a card with title "X" and
            // no prep time keeps "X" and takes the recipe's cooking time. A missing image falls
            // back to the first primary view URL, or to an empty string.
            when (val recipeResponse = recipeRepository.getRecipe(recipeCard.recipeID)) {
                is CallResult.Success -> recipeResponse.value
                else -> null
            }?.let { recipe ->
                binding.setVariable(
                    BR.recipeCard,
                    recipeCard.copy(
                        ingredients = recipeCard.ingredients ?: recipe.ingredients.size,
                        prepTime = recipeCard.prepTime ?: recipe.cookingTime,
                        title = recipeCard.title ?: recipe.name,
                        image = recipeCard.image ?: ContentPageImage(
                            recipe.imageInfo?.primaryView?.firstOrNull()?.url ?: "",
                            null,
                            null
                        )
                    )
                )
            }
        }
    }
}
