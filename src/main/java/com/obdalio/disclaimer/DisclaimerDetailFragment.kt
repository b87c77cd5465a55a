/*
 * Shows one disclaimer's detail screen. The nav argument's DisclaimerConfig is handed to the view
 * model when it is created. After the view exists, the fragment asks the view model to fetch
 * content and then sets the toolbar title. The title comes from the view model's id when there is
 * one, otherwise from a default disclaimer title. Both the navigation icon and the right toolbar
 * icon trigger the activity's back dispatch.
 */
package com.obdalio.disclaimer

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.navigation.fragment.navArgs
import com.obdalio.base.core.BaseFragment
import com.obdalio.disclaimer.databinding.FragmentDisclaimerDetailBinding
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DisclaimerDetailFragment: BaseFragment<DisclaimerDetailViewModel, FragmentDisclaimerDetailBinding>() {

    private val args by navArgs<DisclaimerDetailFragmentArgs>()

    /**
     * Provide arguments to the viewModel
     */
    override val viewModel: DisclaimerDetailViewModel by viewModel {
        // args reads the fragment arguments lazily, so arguments must be set before viewModel is
        // first accessed.
        parametersOf(args.disclaimerConfig)
    }

    override val bindingVariable: Int = BR.viewModel

    override val layoutId: Int = R.layout.fragment_disclaimer_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchContentInfo()
        val titleId = viewModel.getToolbarTitleId() ?: com.obdalio.libraries.l10n.R.string.screen_title_default_disclaimer
        displayToolbar(titleId)
    }

    private fun displayToolbar(@StringRes titleId: Int){
        binding.toolbar.setNavigationOnClickListener {
            WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.toolbar.title = resources.getString(titleId)
        // findViewById returns null when the toolbar layout has no such view, and then no listener
        // is attached.
        binding.toolbar.findViewById<ImageView>(R.id.iv_toolbar_right)?.setOnClickListener {
            WeakReference(activity).get()?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object {
        /**
         * Takes the content id of a [DisclaimerType] (its config value) and passes that type's
         * config as the fragment's nav argument. An unknown value throws.
         */
        fun newInstance(disclaimerType: String): DisclaimerDetailFragment =
            DisclaimerDetailFragment().apply {
                arguments = DisclaimerDetailFragmentArgs(
                    DisclaimerType.values().first { it.disclaimerConfig.value == disclaimerType }.disclaimerConfig
                ).toBundle()
            }
    }
}
