/*
 * Turns a suggestion carousel into a list cell that loads its social lists on bind and maps
 * carousel selections to navigation commands. The lists manager is injected lazily with this view
 * model and the carousel, so onBind and the mapping share its socialLists. A selection's position
 * indexes that list, so it must be loaded before an item is chosen.
 */
package com.obdalio.feature.basket.instorebasket

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.firebase.ScreenTrackingData
import com.obdalio.feature.basket.R
import com.obdalio.services.lists.MyJumboListsManager
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.views.listcarousel.SuggestionCarouselViewModel
import com.myjumbo.myjumboproxy.MyJumboCommandFactory

import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class SuggestionCellViewModel(
    val suggestionCarouselViewModel: SuggestionCarouselViewModel
) : CoroutineBaseViewModel(), OnBind, ListItemViewModel {

    private val myJumboListsManager: MyJumboListsManager by inject { parametersOf(this, suggestionCarouselViewModel) }

    override val layoutId get() = R.layout.grocery_list_suggestions_view

    /**
     * Any other SuggestionCellViewModel counts as the same item, so this cell fills a single fixed
     * slot.
     */
    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        return newItem is SuggestionCellViewModel
    }

    /**
     * Contents differ only when the carousels' loading values differ, so a loading change redraws
     * the cell.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return (newItem is SuggestionCellViewModel)
            && newItem.suggestionCarouselViewModel.loading.value == suggestionCarouselViewModel.loading.value
    }

    override fun onBind(binding: ViewDataBinding) {
        // Loads only while the list is empty and loading is not true, so rebinding does not start
        // a second load.
        if (myJumboListsManager.socialLists.isEmpty() && loading.value.orFalse().not()) {
            myJumboListsManager.loadMyJumboCarousel()
        }
    }

    val onCarouselItemSelected: LiveData<NavigationCommand> = suggestionCarouselViewModel.events.map {
        val event = it as SuggestionCarouselViewModel.Event.OnItemSelected
        // The factory is resolved from Koin per event, and the event position picks both the
        // social list and the tracked position.
        val commandFactory: MyJumboCommandFactory = get()
        val navigationCommand = commandFactory.getCarouselItemSelectedCommand(
            socialList = myJumboListsManager.socialLists[event.position],
            position = event.position,
            screenTrackingData = ScreenTrackingData(screenType = "mandje", screenName = "groceries", screenSubtype = "groceries")
        )
        NavigationCommand.ToFragmentCommand(navigationCommand)
    }
}
