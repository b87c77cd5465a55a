/*
 * Hosts the amend order navigation flow, built from nav_checkout with the intent's extras as start
 * arguments, and shares AmendSharedViewModel with its screens. The amend order search in that view
 * model is cleared on a fresh start, when a REQUEST_CODE_CONFIRM_AMEND_ORDER result arrives, and
 * whenever a back press leaves the activity. Pressing back on the amend_order destination while
 * orderChanged is true asks the user before leaving.
 */
package com.obdalio.feature.checkout.amendorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.obdalio.feature.checkout.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AmendOrderActivity : AppCompatActivity() {

    private lateinit var sharedViewModel: AmendSharedViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amend_order)
        sharedViewModel = getViewModel()
        // Runs only on a fresh start. After recreation, savedInstanceState is non-null and the
        // existing search is kept.
        if (savedInstanceState == null) sharedViewModel.clearAmendOrderSearch()
        val navController = findNavController(R.id.nav_host)
        // The extras become the start destination's arguments, so the orderId put by newIntent
        // reaches it under the key orderId.
        navController.setGraph(R.navigation.nav_checkout, intent.extras)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code for this request finishes the flow, including a cancel.
        if (requestCode == REQUEST_CODE_CONFIRM_AMEND_ORDER) {
            sharedViewModel.clearAmendOrderSearch()
            finish()
        }
    }

    override fun onBackPressed() {
        val navController = findNavController(R.id.nav_host)
        // orderChanged is compared with true, so a null value counts as unchanged and the activity
        // leaves without asking.
        if (navController.currentDestination?.id == R.id.amend_order &&
            sharedViewModel.orderChanged.value == true
        ) {
            // Ask to continue in unsaved changes
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.amend_order_dialog_unsaved_changes_title)
                .setMessage(R.string.amend_order_dialog_unsaved_changes_message)
                .setPositiveButton(R.string.button_continue) { _, _ ->
                    // Clear the amend order search
                    sharedViewModel.clearAmendOrderSearch()
                    finish()
                }
                .setNegativeButton(R.string.button_cancel) { _, _ -> }
                .show()
        } else {
            sharedViewModel.clearAmendOrderSearch()
            super.onBackPressed()
        }
    }

    companion object {
        private const val ARG_ORDER_ID = "orderId"
        const val REQUEST_CODE_CONFIRM_AMEND_ORDER = 901

        @JvmStatic
        fun newIntent(
            context: Context,
            orderId: String
        ): Intent = Intent(context, AmendOrderActivity::class.java)
            .putExtra(ARG_ORDER_ID, orderId)
    }
}
