/*
 * A RecyclerView that shows recipe cards either as a vertical divided list or as a horizontal
 * carousel, chosen once from an XML attribute when the view is built. The init block reads the
 * mode, installs a ListItemListAdapter, adds the matching item decoration and sets a
 * LinearLayoutManager with that orientation. Later calls to setRecipes turn each card into a
 * RecipeCardWrapperViewModel and replace the adapter's items.
 */
package com.obdalio.contentpage.views.recipe

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdalio.contentpage.R
import com.obdalio.service.contentpage.api.dto.ContentPageRecipeCard
import com.obdalio.uicomponent.lister.DividerItemDecoration
import com.obdalio.uicomponent.lister.ListItemListAdapter

class RecipeWrapperView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val displayMode: DisplayMode

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecipeWrapperView)

        val displayModeIndex = typedArray.getInt(R.styleable.RecipeWrapperView_displayMode, 0)
        // The attribute's integer is used as an enum ordinal, so 0 (also the default when the
        // attribute is unset) gives LIST and 1 gives CAROUSEL; the declaration order of
        // DisplayMode must match the attribute values.
        displayMode = DisplayMode.values()[displayModeIndex]

        typedArray.recycle()

        adapter = ListItemListAdapter()

        // The orientation and the decoration are picked in one step: carousel mode adds
        // CarouselLastItemDecoration and scrolls horizontally, and any other mode adds the divider
        // decoration and scrolls vertically.
        val orientation = when (displayMode) {
            DisplayMode.CAROUSEL -> {
                addItemDecoration(CarouselLastItemDecoration())
                RecyclerView.HORIZONTAL
            }
            else -> {
                addItemDecoration(
                        DividerItemDecoration.Builder(
                                ContextCompat.getDrawable(context, com.obdalio.libraries.resources.R.drawable.divider_listitem)
                        ).skipLast(false).build()
                )

                RecyclerView.VERTICAL
            }
        }

        layoutManager = LinearLayoutManager(context, orientation, false)
    }

    fun setRecipes(recipeCards: List<ContentPageRecipeCard>?) {
        // A null list returns early without clearing, so the previously shown cards stay on
        // screen.
        recipeCards ?: return

        // The cast holds only while the adapter set in init has not been replaced.
        val adapter = adapter as ListItemListAdapter
        // Each card gets its index and the carousel flag, for example three cards in carousel mode
        // become items 0, 1 and 2, all flagged true.
        adapter.reset(recipeCards.mapIndexed { i, card ->
            RecipeCardWrapperViewModel(card, (displayMode == DisplayMode.CAROUSEL), i)
        })
    }

    private enum class DisplayMode {
        LIST,
        CAROUSEL
    }
}
