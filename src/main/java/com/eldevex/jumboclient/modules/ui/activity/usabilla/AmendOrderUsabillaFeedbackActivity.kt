/*
 * Shows a feedback prompt and, when the user chooses to send feedback, loads a Usabilla form whose
 * fragment fills the layout's container. The cancel and never handlers save a NOT_RIGHT_NOW or
 * NEVER answer through CheckoutUsabillaHelper and close the screen. The send handler starts the
 * form load, with this activity as the callback. A local broadcast receiver is created in onCreate
 * and registered only between onStart and onStop. When the form reports it is done, the receiver
 * records the close time and finishes the screen.
 */
package com.eldevex.jumboclient.modules.ui.activity.usabilla

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.eldevex.jumboclient.modules.ui.activity.usabilla.service.CheckoutUsabillaHelper
import com.obdalio.account.domain.data.AskSurveyType
import com.obdalio.legacy.ui.R
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.usabilla.UsabillaService
import com.usabilla.sdk.ubform.Usabilla
import com.usabilla.sdk.ubform.UsabillaFormCallback
import com.usabilla.sdk.ubform.sdk.form.FormClient
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import java.util.Calendar

class AmendOrderUsabillaFeedbackActivity : AppCompatActivity(), UsabillaFormCallback {

    companion object {
        @JvmStatic
        fun newIntent(context: Context) =
            Intent(context, AmendOrderUsabillaFeedbackActivity::class.java)
    }

    /**
     * Assigned in onCreate, before onStart registers it; because it is lateinit, reading it any
     * earlier would throw.
     */
    private lateinit var usabillaCloser: BroadcastReceiver
    private val closerFilter = IntentFilter("com.usabilla.closeForm")
    private val checkoutUsabillaHelper by inject<CheckoutUsabillaHelper>()
    private val usabillaService by inject<UsabillaService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usabilla_feedback)
        setupCloserBroadcastReceiver()
    }

    override fun onStart() {
        super.onStart()
        // The receiver is registered here and unregistered in onStop, so a close broadcast sent
        // while the screen is stopped is not received.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(usabillaCloser, closerFilter)
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(usabillaCloser)
        super.onStop()
    }

    override fun formLoadSuccess(formClient: FormClient) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, formClient.fragment as Fragment, "usabilla_fragment_tag")
            .commit()
    }

    /**
     * The prompt stays open, so the user can tap send again to retry the load.
     */
    override fun formLoadFail() {
        Toast.makeText(this, "Failed to retrieve the form. Try Again...", Toast.LENGTH_LONG).show()
    }

    override fun mainButtonTextUpdated(s: String) {}

    /**
     * Back is ignored, so the screen closes only through its buttons or the form's close
     * broadcast.
     */
    override fun onBackPressed() {
    }

    fun onSendFeedbackButtonClick(v: View) {
        showSurvey()
    }

    fun onCancelButtonClick(v: View) {
        checkoutUsabillaHelper.saveAnswer(AskSurveyType.NOT_RIGHT_NOW)
        finish()
    }

    fun onRateAppButtonNeverEventClick(v: View) {
        checkoutUsabillaHelper.saveAnswer(AskSurveyType.NEVER)
        finish()
    }

    // Records when the survey was closed by the form and leaves the screen
    private fun setupCloserBroadcastReceiver() {
        usabillaCloser = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Saves the current time as epoch milliseconds.
                checkoutUsabillaHelper.saveSurveyTime(Calendar.getInstance().timeInMillis)
                finish()

            }
        }
    }

    private fun showSurvey() {
        // The SDK is initialized before the form is requested, and the form id comes from
        // NetworkConfig resolved through the Koin scope.
        usabillaService.initializeIfNeeded()
        val formId = this.getKoinScope().get<NetworkConfig>().usabillaAmendOrderFormId
        Usabilla.loadFeedbackForm(formId, null, null, this)
    }
}
