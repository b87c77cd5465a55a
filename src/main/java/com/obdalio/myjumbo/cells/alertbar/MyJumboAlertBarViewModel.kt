/*
 * Drives the MyJumbo alert bar cell from the online configuration. The bar is shown when a myJumbo
 * alert message exists and the user has not closed it. Binding refreshes title and message and
 * registers this as a configuration listener, and unbinding removes it, so onBind and onUnbind
 * must stay paired. When a read-more link is set, the message ends in an underlined clickable
 * label that emits a navigation command. Closing stores the dismissal and then calls
 * onCloseButtonClicked.
 */
package com.obdalio.myjumbo.cells.alertbar

import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.BaseViewModel
import com.obdalio.base.core.ListItemViewModel
import com.obdalio.base.core.LiveEvent
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.core.NavigationCommander
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.dao.listener.JumboConfigurationListener
import com.obdalio.configuration.preferences.JumboSharedPreferences
import com.obdalio.myjumbo.R
import com.obdalio.myjumbo.cells.MyJumboCellOrder
import com.obdalio.myjumbo.cells.MyJumboCellViewModel
import com.obdalio.myjumbo.command.NavigateToAlertBarReadMoreCommand
import com.obdalio.myjumbo.databinding.CellMyJumboAlertBarBinding
import com.obdalio.uicomponent.lister.BindingViewHolder
import com.obdalio.uicomponent.lister.OnBind
import com.obdalio.uicomponent.lister.OnUnbind
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

class MyJumboAlertBarViewModel(
    private val jumboConfigurationDao: JumboConfigurationDao,
    private val jumboSharedPreferences: JumboSharedPreferences
) : MyJumboCellViewModel, NavigationCommander, OnBind, OnUnbind, JumboConfigurationListener {

    /**
     * Carries the fragment navigation built in onLinkClicked.
     */
    override val navigationCommands = LiveEvent<NavigationCommand>()

    override val layoutId: Int
        get() = R.layout.cell_my_jumbo_alert_bar

    private val _title = MutableLiveData<String?>()
    val title: LiveData<String?>
        get() = _title

    private val _message = MutableLiveData<CharSequence?>()
    val message: LiveData<CharSequence?>
        get() = _message

    /**
     * Assigned by the owner and a no-op by default.
     */
    var onCloseButtonClicked: () -> Unit = {}

    // - Public methods

    fun shouldShowAlertBar(): Boolean {
        // Reads the configuration on each call, so the answer follows later configuration changes.
        val alertBar = jumboConfigurationDao.configuration.onlineConfiguration.alertMessages?.myJumbo
        return alertBar != null && !jumboSharedPreferences.hasClosedMyJumboAlertBar
    }

    // - Data binding

    override fun onBind(binding: ViewDataBinding) {
        // Refreshes before listening so the bound view starts with the current configuration.
        updateAlertBar()
        jumboConfigurationDao.addListener(this)

        (binding as? CellMyJumboAlertBarBinding)?.apply {
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            tvMessage.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onUnbind(viewHolder: BindingViewHolder<out BaseViewModel>) {
        jumboConfigurationDao.removeListener(this)
    }

    // - Configuration

    override fun onJumboConfigurationChanged(isRetrievedFromWeb: Boolean) {
        updateAlertBar()
    }

    fun updateAlertBar() {
        // With no myJumbo alert, title and message keep their previous values.
        jumboConfigurationDao.configuration.onlineConfiguration.alertMessages?.myJumbo?.let { alertBar ->

            _title.value = alertBar.title

            _message.value = if (alertBar.readMoreLink.isNullOrEmpty()) {
                alertBar.body
            } else {
                // The trailing space separates body and label, and its length is where the span
                // starts; for example, body "Closed" gives "Closed " (7 chars), so a label "More"
                // spans 7 to 11.
                val text = "${alertBar.body} "
                SpannableString(text + (alertBar.readMoreLabel ?: "")).apply {
                    val linkText = object : ClickableSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = true
                        }

                        override fun onClick(widget: View) {
                            onLinkClicked()
                        }
                    }
                    setSpan(linkText, text.length, text.length + (alertBar.readMoreLabel?.length ?: 0), 0)
                }
            }
        }
    }

    private fun onLinkClicked() {
        // Reads the link at click time, so if a later configuration removes it, the click does
        // nothing.
        jumboConfigurationDao.configuration.onlineConfiguration
            .alertMessages?.myJumbo?.readMoreLink?.let { linkUrl ->
                val command = get<NavigateToAlertBarReadMoreCommand> { parametersOf(linkUrl) }
                navigationCommands.value = NavigationCommand.ToFragmentCommand(command)
            }
    }

    fun onCloseClicked() {
        // Persisted before the callback, so shouldShowAlertBar already returns false when the
        // owner reacts.
        jumboSharedPreferences.hasClosedMyJumboAlertBar = true
        onCloseButtonClicked.invoke()
    }

    // - ListItemViewModel

    override fun isSameContentsAs(newItem: ListItemViewModel): Boolean {
        return newItem == this
    }

    /**
     * ALERT_BAR is 0, the lowest order, so this cell sorts first.
     */
    override val order: Int
        get() = MyJumboCellOrder.ALERT_BAR

    override fun isSameItemAs(newItem: ListItemViewModel): Boolean {
        // Only this same instance counts as the same item.
        return newItem === this
    }
}
