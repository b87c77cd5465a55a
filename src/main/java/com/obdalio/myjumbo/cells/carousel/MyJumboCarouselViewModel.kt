/*
 * Drives a list cell that shows a carousel of social lists and turns the user's actions into
 * navigation. Loading and refreshing go to a MyJumboListsManager, which Koin creates with this
 * view model and the inner carousel view model as parameters. Binding the cell starts the first
 * load. Carousel selections become fragment navigation commands through onCarouselItemSelected,
 * and the all-lists button posts its command to navigationCommands.
 */
package com.obdalio.myjumbo.cells.carousel

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.base.extensions.orFalse
import com.obdalio.myjumbo.MyJumboFragment
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.myjumbo.command.CarouselItemSelectedCommand
import com.obdalio.myjumbo.command.NavigateToListsOverviewCommand
import com.obdalio.services.lists.MyJumboListsManager
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.views.listcarousel.ListCarouselViewModel
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class MyJumboCarouselViewModel(
    val myJumboCarouselViewModel: ListCarouselViewModel,
    private val viewAllListsCommand: NavigateToListsOverviewCommand
) : CoroutineBaseViewModel(), MyJumboCellViewModel, OnBind, NavigationCommander {

    override val layoutId = R.layout.cell_my_jumbo_carousel

    override val order = 40

    override val navigationCommands = LiveEvent<NavigationCommand>()

    /**
     * The manager is created lazily on first access, so nothing is resolved until a method or
     * event needs it.
     */
    private val myJumboListsManager: MyJumboListsManager by inject {
        parametersOf(this, myJumboCarouselViewModel)
    }

    /**
     * Every carousel event is cast to OnItemSelected. Its position indexes socialLists, and the
     * chosen list, the position and the tracking data are passed to a freshly resolved
     * CarouselItemSelectedCommand.
     */
    val onCarouselItemSelected: LiveData<NavigationCommand> = myJumboCarouselViewModel.events.map { event ->
        val onItemSelectedEvent = event as ListCarouselViewModel.Event.OnItemSelected
        NavigationCommand.ToFragmentCommand(
            get<CarouselItemSelectedCommand> {
                parametersOf(
                    myJumboListsManager.socialLists[onItemSelectedEvent.position],
                    onItemSelectedEvent.position,
                    MyJumboFragment.TRACKING_DATA
                )
            }
        )
    }

    override fun onBind(binding: ViewDataBinding) {
        // Loads only when nothing is loaded yet and no load is running. A null loading value
        // counts as not loading, so a cell bound before any load starts will load.
        if (myJumboListsManager.socialLists.isEmpty() && loading.value?.orFalse() != true) {
            myJumboListsManager.loadMyJumboCarousel()
        }
    }

    fun onAllListsButtonClick() {
        navigationCommands.value = NavigationCommand.ToFragmentCommand(viewAllListsCommand)
    }

    fun refreshCarousel() {
        // Refreshing is skipped while the list is empty, leaving the first fill to onBind or
        // loadCarousel.
        if (!myJumboListsManager.socialLists.isEmpty()) {
            myJumboListsManager.refreshCarousel()
        }
    }

    fun loadCarousel() {
        myJumboListsManager.loadMyJumboCarousel()
    }

    /**
     * Identity comparison means list diffing treats only this same instance as unchanged.
     */
    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean = newItem === this

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean = newItem === this
}
