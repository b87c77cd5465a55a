/*
 * Shows the favorites screen, which opens the user's favorites list right away. On creation the
 * fragment logs an analytics screen view and registers a callback on FavoritesViewModel. It then
 * starts the load. When the view model resolves the list, the fragment replaces itself with the
 * list detail screen through SocialListNavigation. The view model and navigation helpers come from
 * Koin injection.
 */
package com.obdalio.sociallist.view.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.obdalio.base.core.BaseFragment
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.sociallist.BR
import com.obdalio.sociallist.R
import com.obdalio.sociallist.SocialListNavigation
import com.obdalio.sociallist.databinding.FragmentFavoritesBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritesFragment : BaseFragment<FavoritesViewModel, FragmentFavoritesBinding>() {

    override val viewModel: FavoritesViewModel by viewModel()
    override val bindingVariable get() = BR.viewModel
    override val layoutId get() = R.layout.fragment_favorites

    val navigation: SocialListNavigation by inject()
    val analytics: FirebaseAnalyticsHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen is tracked in onCreate, so it is logged once per fragment instance and not
        // again each time the view is recreated.
        analytics.trackScreen(
            requireActivity(),
            "my jumbo",
            "favorites",
            "favorieten"
        )

        viewModel.apply {
            // The favorites screen is popped off the back stack before navigating, so pressing
            // back from the list detail skips this screen. The list id is passed as a string,
            // together with its type and smart list type.
            onFavoritesListResolved = { list ->
                findNavController().popBackStack()
                navigation.navigateToListDetail(
                    findNavController(),
                    list.id.toString(),
                    list.type,
                    list.smartListType
                )
            }

            // The callback is assigned before loadFavorites runs, so a resolved list never reaches
            // the default empty lambda.
            loadFavorites()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The value returned by super is discarded. binding.root is read only after the base call
        // has run.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.root
    }
}
