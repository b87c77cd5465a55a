/*
 * Runs the cutoff confirmation screen and binds its layout to a CutoffViewModel that Koin scopes
 * to the host activity. onCreate starts the view model once per fragment instance. onViewCreated
 * observes its events, showing a success toast or an error dialog, and passes in a description
 * built from resources. Showing the toast reports back through notifyCutOffConfirmed. The close
 * menu item calls notifyCloseClicked, and every resume logs a checkout screen view.
 */
package com.eldevex.jumboclient.mvvm.order.aftersales.cutoff

import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.eldevex.jumboclient.mvvm.order.aftersales.CutoffViewModel
import com.obdalio.base.core.BaseFragment
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.base.utils.ResUtil
import com.obdalio.basketlegacy.analytics.FirebaseAnalyticsHelper
import com.obdalio.feature.checkout.BR
import com.obdalio.legacy.ui.R
import com.obdalio.legacy.ui.databinding.FragmentCutoffBinding
import com.obdalio.uicomponent.error.showErrorDialog
import com.obdalio.uicomponent.layout.RoundedBackgroundSpan

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CutoffFragment : BaseFragment<CutoffViewModel, FragmentCutoffBinding>() {

    override val bindingVariable: Int get() = BR.viewModel

    override val layoutId: Int get() = R.layout.fragment_cutoff

    val analytics : FirebaseAnalyticsHelper by inject()
    /**
     * Because the instance is scoped to the host activity, other fragments that use
     * sharedViewModel see the same state and events.
     */
    override val viewModel: CutoffViewModel by sharedViewModel()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, not onViewCreated, so recreating only the view, as on a back-stack
        // return, does not restart it.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // Tied to viewLifecycleOwner, so the observer is removed with the view and is not stacked
        // when the view is recreated.
        viewModel.event.observe(viewLifecycleOwner, Observer {
            when (it) {
                CutoffViewModel.CutOffEvent.CutOffSuccessful -> {
                    showToastMessage()
                }
                CutoffViewModel.CutOffEvent.CutOffFailed -> requireActivity().showErrorDialog()
                else -> {}
            }
        })

        // The strings and the span's colours are resolved here because resolving them needs the
        // fragment's Context.
        viewModel.setCutOffDescription(getString(R.string.orders_text_cutoff_info),
                getString(R.string.orders_text_cutoff_info_tag),
                RoundedBackgroundSpan(requireContext(),
                        ResUtil.getColor(requireContext(), R.color.success),
                        ResUtil.getColor(requireContext(), R.color.white))
        )

        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Runs on every resume, so coming back from the background logs the screen again. The cast
     * throws ClassCastException if the injected helper is not a FirebaseAnalyticsTracker.
     */
    override fun onResume() {
        super.onResume()
        (analytics as FirebaseAnalyticsTracker).trackScreen(requireActivity(),"checkout","select cutoff", "cutoff")
    }

    fun showToastMessage() {
        // Inflated with no parent because the Toast, not a view hierarchy, hosts this layout.
        val layout = layoutInflater.inflate(R.layout.caf_toast_success, null)
        (layout.findViewById<View>(R.id.txt_toast) as TextView).setText(R.string.orders_toast_cutoffTime)
        val toast = Toast(activity)
        toast.apply {
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
            view = layout
            show()
        }
        // Called right after show() and does not wait for the toast to disappear.
        viewModel.notifyCutOffConfirmed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // If the inflated menu has no close item, findItem returns null and nothing is shown.
        menu.findItem(R.id.menu_close)?.let {
            it.isVisible = true
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_close) {
            viewModel.notifyCloseClicked()
            // Returning true consumes the click so it does not propagate.
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
