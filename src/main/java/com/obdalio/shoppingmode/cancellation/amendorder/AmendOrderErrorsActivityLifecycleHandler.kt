/*
 * Shows amend-order error events on the activity that is currently in the foreground. The handler
 * is registered as activity lifecycle callbacks. On resume it attaches an observer to that
 * activity's lifecycle owner, and on pause it detaches it, so events reach only the resumed
 * activity. Each event either shows a confirm dialog, tracked before it appears, or runs its own
 * navigation with the activity.
 */
package com.obdalio.shoppingmode.cancellation.amendorder

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.obdalio.services.order.amendorder.analytics.AmendOrderTrackingHelper
import com.obdalio.uicomponent.confirmdialog.showConfirmDialog
import com.obdalio.uicomponent.core.findLifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Shows amend order errors on whichever activity is currently resumed.
 */
internal class AmendOrderErrorsActivityLifecycleHandler(
    private val amendOrderTrackingHelper: AmendOrderTrackingHelper
) : Application.ActivityLifecycleCallbacks, KoinComponent {

    /**
     * Resolved lazily through Koin, so the manager is first looked up on the first resume.
     */
    private val amendOrderErrorManager by inject<AmendOrderErrorManager>()

    override fun onActivityResumed(activity: Activity) {
        // If no lifecycle owner is found, the activity gets no observer and never handles events.
        // The state check drops any event delivered while the owner is below RESUMED.
        activity.findLifecycleOwner()?.let { owner ->
            amendOrderErrorManager.getEvent().observe(owner, Observer { event ->
                if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    handleEvent(event, activity)
                }
            })
        }
    }

    /**
     * The when is exhaustive over both event types, and this method can also be called directly
     * with an event.
     */
    internal fun handleEvent(
        event: AmendOrderErrorManager.Events,
        activity: Activity
    ) {
        when (event) {
            is AmendOrderErrorManager.Events.NavigateToErrorDialog -> {
                // The dialog is tracked before it is shown, with its title and message resolved
                // through the activity's resources.
                amendOrderTrackingHelper.trackDialog(
                    title = "${event.config.title.getValue(activity.resources)}",
                    message = "${event.config.message.getValue(activity.resources)}"
                )
                activity.showConfirmDialog(event.config, event.action)
            }
            is AmendOrderErrorManager.Events.NavigateToMyJumbo -> {
                event.navigate(activity)
            }
        }
    }

    /**
     * Every resume adds a new observer, so removing the owner's observers here keeps repeated
     * resume and pause cycles from stacking observers and showing duplicate dialogs.
     */
    override fun onActivityPaused(activity: Activity) {
        activity.findLifecycleOwner()?.let { owner ->
            amendOrderErrorManager.getEvent().removeObservers(owner)
        }
    }

    /**
     * The remaining callbacks are left empty because only resume and pause manage the observer.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
