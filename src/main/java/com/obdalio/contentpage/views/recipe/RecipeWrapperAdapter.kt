/*
 * Shows a list of recipe cards, inflating each card from the recipe card layout into a holder that
 * binds the card and fetches its details itself. The whole list is replaced on assignment, and
 * every row is redrawn.
 */
package com.obdalio.contentpage.views.recipe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.R
import com.obdalio.service.contentpage.api.dto.ContentPageRecipeCard
import kotlin.properties.Delegates
import kotlinx.coroutines.cancelChildren
import org.koin.core.component.KoinComponent

class RecipeWrapperAdapter : RecyclerView.Adapter<RecipeCardViewHolder>(), KoinComponent {

    /**
     * The list starts empty, so the count is zero. Any assignment, even of an equal list, calls
     * notifyDataSetChanged, and RecyclerView expects that on the main thread.
     */
    var recipeCards: List<ContentPageRecipeCard> by Delegates.observable(listOf()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeCardViewHolder =
        RecipeCardViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_cp_recipecard,
                parent,
                false
            )
        )

    override fun getItemCount(): Int = recipeCards.size

    override fun onBindViewHolder(holder: RecipeCardViewHolder, position: Int) {
        // Position runs from 0 up to the list size minus one. The holder takes over both the
        // binding and the asynchronous fetch.
        holder.bind(recipeCards[position])
    }

    /**
     * Cancels the holder's running fetch when its view is recycled, before it is bound to
     * another card. The scope itself stays open for the next bind.
     */
    override fun onViewRecycled(holder: RecipeCardViewHolder) {
        holder.coroutineContext.cancelChildren()
    }


}
