/*
 * Shows the user's lists overview screen and turns view-model LiveData events into navigation,
 * snackbars, dialogs and activity launches. The view model comes from Koin and gets the optional
 * extra-bottom-space flag from the fragment arguments. onActivityCreated clears two replayable
 * events and then subscribes four observers tied to the view lifecycle. onResume reloads the
 * lists. List creation is a round trip: createList or a Create event starts CreateListActivity for
 * a result, onActivityResult passes that result and the view model to the shared handler, and
 * Created or ErrorOnCreate events on listCreationEvents lead to the list detail or an error
 * dialog.
 */
package com.obdalio.sociallist.view.overview

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.obdalio.base.core.BaseFragment
import com.obdalio.product.lists.ListCreationListener
import com.obdalio.services.lists.analytics.SocialListTrackingHelper
import com.obdalio.services.lists.data.SocialList
import com.obdalio.sociallist.BR
import com.obdalio.sociallist.R
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sociallist.databinding.FragmentMyListsOverviewBinding
import com.obdalio.sociallist.view.listname.CreateListActivity
import com.obdalio.sociallist.view.listname.ListCreationEvent
import com.obdalio.sociallist.view.mylists.CREATE_LIST_NAME_CODE
import com.obdalio.sociallist.view.mylists.ListCreationResultFragment
import com.obdalio.sociallist.view.mylists.listCreationActivityResultHandler
import com.obdalio.uicomponent.interfaces.GroceriesMainTabSelector
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class MyListsOverviewFragment : BaseFragment<MyListsOverviewViewModel, FragmentMyListsOverviewBinding>(),
    ListCreationResultFragment, ListCreationListener {

    companion object {
        /**
         * Argument key read back in the viewModel parameter lambda below.
         */
        private const val EXTRA_BOTTOM_SPACE = "extraBottomSpace"
        @JvmStatic
        @JvmOverloads
        fun newInstance(addExtraBottomSpace: Boolean? = null): MyListsOverviewFragment {
            val fragment = MyListsOverviewFragment()
            val bundle = Bundle()
            // The key is written only for a non-null flag, so newInstance() with no argument
            // leaves the bundle empty.
            addExtraBottomSpace?.let {
                bundle.putBoolean(EXTRA_BOTTOM_SPACE, addExtraBottomSpace)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Bundle.getBoolean returns false for a missing key, so an empty bundle from newInstance()
     * yields false rather than null; null reaches the view model only if arguments were never set.
     */
    override val viewModel: MyListsOverviewViewModel by inject {
        parametersOf(
            arguments?.getBoolean(EXTRA_BOTTOM_SPACE)
        )
    }

    override val layoutId: Int
        get() = R.layout.fragment_my_lists_overview
    override val bindingVariable: Int
        get() = BR.viewModel

    private val navigation : SocialListNavigation by inject()
    private val analytics : SocialListTrackingHelper by inject()

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // LiveData replays its last value to a new observer. Resetting these two to null keeps an
        // old "view more" or selected item from navigating again when the view is recreated; the
        // observers skip null.
        viewModel.viewMoreEvent.value = null
        viewModel.itemSelected.value = null

        viewModel.listCreationEvents.observe(viewLifecycleOwner, Observer { event ->
            event?.let { handleListCreationEvent(it) }
        })
        viewModel.viewMoreEvent.observe(viewLifecycleOwner, Observer { event ->
            event?.let { handleOnViewMore(it) }
        })

        viewModel.itemSelected.observe(viewLifecycleOwner, Observer { socialList ->
            socialList?.let { navigateToListDetail(socialList) }
        })

        viewModel.generalListEvent.observe(viewLifecycleOwner, Observer { event ->
            event?.let { selectDiscoverListsTab(it)}
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        listCreationActivityResultHandler(viewModel, requestCode, resultCode, data,
            "MyListsOverviewFragment.onActivityResult - data is null")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the lists are refetched after returning from CreateListActivity
        // or any screen pushed from here.
        viewModel.loadLists()
    }

    override fun createList() {
        handleListCreationEvent(ListCreationEvent.Create)
    }

    private fun selectDiscoverListsTab(event : MyListsOverviewViewModel.GeneralListEvent) {
        when (event) {
            MyListsOverviewViewModel.GeneralListEvent.ON_DISCOVER_LISTS -> {
                (parentFragment as? GroceriesMainTabSelector)?.selectDiscoverListsTab()
                // The tracked value is the button's current on-screen label.
                analytics.trackDiscoveryButtonClick(binding.btDiscoverLists.text.toString())
            }
        }
    }

    private fun navigateToListDetail(socialList: SocialList) {
        // A list without an id is navigated to with an empty-string id.
        navigation.navigateToListDetail(
            findNavController(),
            socialList.id ?: "",
            socialList.type,
            socialList.smartListType
        )
    }

    private fun handleOnViewMore(event: MyListsOverviewViewModel.OnViewMoreEvent) {
        // Each enum value opens its own "all lists" destination, so a new value must also be
        // handled here.
        when (event) {
            MyListsOverviewViewModel.OnViewMoreEvent.ON_MY_LIST_VIEW_MORE -> {
                navigation.navigateToAllMyLists(findNavController())
            }
            MyListsOverviewViewModel.OnViewMoreEvent.ON_SMART_LIST_VIEW_MORE -> {
                navigation.navigateToAllSmartLists(findNavController())
            }
            MyListsOverviewViewModel.OnViewMoreEvent.ON_FOLLOW_LIST_VIEW_MORE -> {
                navigation.navigateToAllFollowingLists(findNavController())
            }
        }
    }

    private fun handleListCreationEvent(event: ListCreationEvent) {
        when {
            // Create and ErrorOnCreate are compared by equality, while Created is matched with
            // `is` because it carries the new SocialList.
            event == ListCreationEvent.Create -> {
                // requireContext() throws if the fragment is not attached.
                requireContext().let {
                    // request code for the list creation result
                    startActivityForResult(CreateListActivity.getIntent(it), CREATE_LIST_NAME_CODE)
                }
            }
            event is ListCreationEvent.Created -> {
                Snackbar.make(
                    binding.root,
                    getString(com.obdalio.libraries.l10n.R.string.socialList_confirm_message_createList),
                    Snackbar.LENGTH_LONG)
                    .show()
                // Opens the new list's detail with the same arguments as navigateToListDetail,
                // right after the confirmation snackbar.
                with (event.socialList) {
                    navigation.navigateToListDetail(
                        findNavController(),
                        id ?: "",
                        type,
                        smartListType
                    )
                }
            }
            event == ListCreationEvent.ErrorOnCreate -> {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(com.obdalio.libraries.l10n.R.string.socialList_dialog_error_title_createList)
                    setMessage(com.obdalio.libraries.l10n.R.string.socialList_dialog_error_message_createList)
                    // The empty click listener means the button only dismisses the dialog.
                    setPositiveButton(com.obdalio.libraries.l10n.R.string.socialList_dialog_error_button_createList
                    ) { _, _ -> }
                    create()
                }.show()
            }
        }
    }
}
