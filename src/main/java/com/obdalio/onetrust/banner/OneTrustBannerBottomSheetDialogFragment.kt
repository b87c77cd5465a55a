/*
 * Shows the consent banner as a bottom sheet the user cannot cancel, so it closes only through one
 * of its three buttons. The view model is started in onCreate and bound to the inflated layout in
 * onViewCreated, after which the buttons are wired. Each button first reports the banner title and
 * its own label to analytics. Accept and deny then save consent with a fixed label, run the
 * matching optional callback set by the caller, and dismiss. Change preferences instead opens the
 * preference center and dismisses only when that call runs its completion lambda.
 */
package com.obdalio.onetrust.banner

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdalio.base.core.leakprevention.FragmentLifecycleAwareDataBinding
import com.obdalio.onetrust.BR
import com.obdalio.onetrust.OneTrust
import com.obdalio.onetrust.R
import com.obdalio.onetrust.analytics.OneTrustAnalytics
import com.obdalio.onetrust.databinding.FragmentBannerBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class OneTrustBannerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set by the host before the user taps; if left null, the tap still saves consent and
     * dismisses.
     */
    var onAcceptAll: (() -> Unit)? = null
    var onRejectAll: (() -> Unit)? = null

    /**
     * Assigned in onCreateView, so it must not be read before that point.
     */
    private var binding: FragmentBannerBinding by FragmentLifecycleAwareDataBinding()
    private val viewModel: BannerViewModel by viewModel()
    private val oneTrust: OneTrust by inject()
    private val tracking: OneTrustAnalytics by inject()

    /**
     * Returns the title's value at call time, so the result depends on what start has loaded by
     * then.
     */
    val bannerTitle get() = viewModel.title.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With isCancelable false, the back press and taps outside the sheet do not close it,
        // leaving the buttons as the only way out.
        isCancelable = false
        viewModel.start(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_banner, container, false
        )
        // Ties binding updates to the view's lifecycle instead of the fragment's, so they stop
        // when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done after inflation so that the layout's expressions resolve against this view model.
        binding.setVariable(BR.viewModel, viewModel)
        setClickListeners()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view is looked up only once the dialog is shown; if that view or the activity
        // is missing, the default peek height stays.
        dialog.setOnShowListener { shownDialog ->
            val bottomSheetDialog = shownDialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                // Peek at a fixed share of the screen height
                val heightInPx = activity?.resources?.displayMetrics?.heightPixels
                if (heightInPx != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // For example, a 2400 px tall screen gives 2400 * 0.67 = 1608 px.
                    behavior.peekHeight = (heightInPx * HEIGHT_IN_PERCENTAGE).toInt()
                }
            }
        }
        return dialog
    }


    private fun setClickListeners() {
        binding.btAcceptAll.setOnClickListener {
            tracking.trackBannerButtonClick(
                binding.tvBannerTitle.text.toString(),
                binding.btAcceptAll.text.toString()
            )
            // The string records which banner action produced the saved consent.
            oneTrust.saveConsent("Banner - Allow All")
            onAcceptAll?.invoke()
            dismiss()
        }

        binding.btChangePreferences.setOnClickListener {
            tracking.trackBannerButtonClick(
                binding.tvBannerTitle.text.toString(),
                binding.btChangePreferences.text.toString()
            )
            // Neither onAcceptAll nor onRejectAll is called on this path; the sheet closes only
            // when the preference center invokes this lambda.
            oneTrust.showPreferenceCenter(requireActivity()) {
                dismiss()
            }
        }

        binding.btDeny.setOnClickListener {
            tracking.trackBannerButtonClick(
                binding.tvBannerTitle.text.toString(),
                binding.btDeny.text.toString()
            )
            oneTrust.saveConsent("Banner - Reject All")
            onRejectAll?.invoke()
            dismiss()
        }
    }

    companion object {
        internal const val FRAGMENT_TAG = "OT_Banner"
        private const val HEIGHT_IN_PERCENTAGE = 0.67
        internal fun newInstance(): OneTrustBannerBottomSheetDialogFragment {
            return OneTrustBannerBottomSheetDialogFragment()
        }
    }
}
