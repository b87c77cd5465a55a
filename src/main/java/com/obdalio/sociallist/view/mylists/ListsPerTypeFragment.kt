/*
 * Shows the paged lists of one resource type, taken from the navigation arguments. The view model
 * is built with options, an empty string and a data-source strategy picked by that type, and its
 * paged items are fed into the adapter. Tapping an item opens the list detail. Creation events
 * from the view model start the name activity, open the created list or show an error dialog. The
 * activity's result goes to listCreationActivityResultHandler, and every resume invalidates the
 * data.
 */
package com.obdalio.sociallist.view.mylists

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.BaseFragment
import com.obdalio.sociallist.BR
import com.obdalio.sociallist.R
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sociallist.databinding.FragmentListsPerTypeBinding
import com.obdalio.services.lists.data.ListResourceType
import com.obdalio.sociallist.view.listname.CreateListActivity
import com.obdalio.sociallist.view.listname.ListCreationEvent
import com.obdalio.sociallist.view.mylists.paging.SocialListsDataSourceStrategyFactory
import com.obdalio.sociallist.view.mylists.paging.SocialListsPagedListAdapter
import com.obdalio.uicomponent.views.enableBackButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.obdalio.libraries.l10n.R as CoreR

/**
 * All lists of one kind (nav_lists_per_type): the user's own, smart, followed or popular lists, paged; own lists can
 * be created here.
 */
class ListsPerTypeFragment : BaseFragment<ListsPerTypeViewModel, FragmentListsPerTypeBinding>(), ListCreationResultFragment {

    /**
     * Read lazily from the fragment arguments on first access.
     */
    private val args: ListsPerTypeFragmentArgs by navArgs()
    private val strategies: SocialListsDataSourceStrategyFactory by inject()
    private val navigation: SocialListNavigation by inject()
    /**
     * Created once per fragment instance and reattached to the RecyclerView on each new view.
     */
    private val adapter = SocialListsPagedListAdapter()

    /**
     * The parameters are passed by position, so their order must match how the view model's
     * definition consumes them.
     */
    override val viewModel: ListsPerTypeViewModel by viewModel {
        parametersOf(
            ListsPerTypeViewModel.Options(enableCreateList = args.enableCreateList, enableSwipe = args.enableSwipe),
            "",
            strategies.getStrategy(args.resourceType)
        )
    }
    override val bindingVariable: Int get() = BR.viewModel
    override val layoutId: Int get() = R.layout.fragment_lists_per_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This when has no else branch, so it must cover all four resource types; adding a type
        // requires a title here.
        binding.toolbar.setTitle(
            when (args.resourceType) {
                ListResourceType.MyList -> CoreR.string.core_label_my_lists
                ListResourceType.SmartList -> R.string.lists_per_type_title_smart
                ListResourceType.FollowingList -> R.string.lists_per_type_title_following
                ListResourceType.PopularList -> R.string.lists_per_type_title_popular
            }
        )
        binding.toolbar.enableBackButton { findNavController().popBackStack() }
        binding.rvMyLists.adapter = adapter
        // Each new paged list replaces the adapter's content, and the adapter diffs it.
        viewModel.socialListItems.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Items whose list has a null id are skipped, which is why the !! on the next line cannot
        // fail.
        adapter.onItemSelected.observe(viewLifecycleOwner) { position ->
            adapter.getViewModel(position).socialList.takeUnless { it.id == null }?.let {
                navigation.navigateToListDetail(findNavController(), it.id!!, it.type, it.smartListType)
            }
        }
        viewModel.listCreationEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                // CREATE_LIST_NAME_CODE lets onActivityResult recognise the result of this
                // request.
                ListCreationEvent.Create ->
                    startActivityForResult(CreateListActivity.getIntent(requireContext()), CREATE_LIST_NAME_CODE)
                is ListCreationEvent.Created -> with(event.socialList) {
                    // A created list without an id is still opened, with an empty string passed as
                    // its id.
                    navigation.navigateToListDetail(findNavController(), id ?: "", type, smartListType)
                }
                // The positive button only dismisses the dialog.
                ListCreationEvent.ErrorOnCreate -> AlertDialog.Builder(requireContext())
                    .setTitle(CoreR.string.socialList_dialog_error_title_createList)
                    .setMessage(CoreR.string.socialList_dialog_error_message_createList)
                    .setPositiveButton(CoreR.string.socialList_dialog_error_button_createList) { _, _ -> }
                    .show()
                else -> Unit
            }
        }
    }

    /**
     * Needed because the overridden Fragment method is deprecated; without it the override raises
     * a deprecation warning.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The handler gets the view model and the message it uses when the result carries no data.
        listCreationActivityResultHandler(viewModel, requestCode, resultCode, data, "ListsPerTypeFragment.onActivityResult - data is null")
    }

    /**
     * Runs on the first display too, not only on return, so the data is invalidated every time the
     * fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        // lists renamed, deleted or created on the detail screen show up on return
        viewModel.invalidate()
    }
}
