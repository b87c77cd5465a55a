/*
 * Gathers the My Jumbo screen's state, featured links and quick links into three LiveData values,
 * and sends one "app_view_complete" analytics event once every required value is present. Each
 * setter writes one value. The observers registered in init then call trackAppViewCompleteEvent,
 * which checks isPageFullyLoaded. If that passes, it logs the three values and empties quick links
 * and screen state. Featured links are required only while the account is logged in, and the order
 * count stored by setTotalOrder decides whether the orders link joins the quick links.
 */
package com.obdalio.myjumbo.analytics

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.configuration.classwiring.ConfigurationClassWiring
import com.obdalio.myjumbo.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The lifecycle owner is used only to bind the observers in init, so they receive changes only
 * while it is at least started and are dropped when it is destroyed.
 */
class MyJumboStateTrackingHelper(lifecycleOwner: LifecycleOwner) : KoinComponent {

    /**
     * An empty string marks a value as not yet set, so a fresh helper never counts as fully
     * loaded.
     */
    private val screenState = MutableLiveData("")
    private var featuredLinks = MutableLiveData("")
    private var quickLinks = MutableLiveData("")

    private val accountDao: AccountDao by inject()

    /**
     * Read only by setQuickLinks, where 0 or less leaves out the orders link.
     */
    private var totalOrder = 0

    private val analyticsHelper: FirebaseAnalyticsTracker by inject()

    enum class DeliveryState(val screenStateValue: String) {
        LOGGED_OUT("logged out"),
        START_ORDERING("start ordering"),
        OPEN_ORDER("open order"),
        ORDER_IN_PROGRESS("order in progress"),
        QUICK_ORDER("quick order"),
        ORDER_READY("order ready"),
        MESSAGE_DELIVERY_TIMESLOT("message delivery timeslot"),
        MESSAGE_DELIVERY_ON_TIME("message delivery on time"),
        MESSAGE_DELIVERY_TOO_LATE("message delivery too late"),
        MESSAGE_DELIVERY_TOO_EARLY("message delivery too early"),
        MESSAGE_DELIVERY_OUT_OF_SLOT("message delivery out of slot"),
        MESSAGE_DELIVERY_UNDETERMINED("message delivery undetermined")
    }

    object KEYS {
        const val SCREEN_STATE = "screen_state"
        const val FEATURED_LINKS = "featured_links"
        const val QUICK_LINKS = "quick_links"
    }

    companion object {}

    init {
        // App view complete event requires following data when page is completely loaded
        for (data in listOf(screenState, featuredLinks, quickLinks)) {
            // Clearing values after tracking notifies these observers again, but the check then
            // fails on the emptied values, so no second event is sent.
            data.observe(lifecycleOwner, Observer {
                if (it != null) {
                    trackAppViewCompleteEvent()
                }
            })
        }
    }

    /**
     * Example: logged out, featured links "", quick links set and screen state "logged out" gives
     * true, because a missing featured list is allowed only when not logged in.
     */
    private fun isPageFullyLoaded(): Boolean {
        return !quickLinks.value.isNullOrEmpty() &&
                (!featuredLinks.value.isNullOrEmpty() || !accountDao.isLoggedIn) &&
                !screenState.value.isNullOrEmpty()
    }

    fun setFeaturedLinks(context: Context) {
        featuredLinks.value = arrayOf(
            context.getString(R.string.myFavorites_screenTitle_tab),
            context.getString(R.string.myJumbo_label_myProducts),
            context.getString(R.string.core_label_lists),
        ).joinToString(",")
    }

    /**
     * Config titles are added in the order checked. Example: season and news enabled, logged in,
     * totalOrder 2 gives season title, news title, orders label, inbox label, all lowercased and
     * comma-joined. When logged out, "jumbo lijstjes" is inserted at index 0 so it comes first.
     */
    fun setQuickLinks(context: Context, isLoggedIn: Boolean = true) {
        val items = mutableListOf<String>()
        if (ConfigurationClassWiring.getJumboConfigurationDao().configuration.isSeasonEnabled()) {
            items.add(ConfigurationClassWiring.getJumboConfigurationDao().configuration.getSeasonalTitle())
        }
        if (ConfigurationClassWiring.getJumboConfigurationDao().configuration.isWatEtenWeEnabled()) {
            items.add(ConfigurationClassWiring.getJumboConfigurationDao().configuration.getWatEtenWeTitle())
        }
        if (ConfigurationClassWiring.getJumboConfigurationDao().configuration.isActionsEnabled()) {
            items.add(ConfigurationClassWiring.getJumboConfigurationDao().configuration.getActionsTitle())
        }
        if (ConfigurationClassWiring.getJumboConfigurationDao().configuration.isNewsEnabled()) {
            items.add(ConfigurationClassWiring.getJumboConfigurationDao().configuration.getNewsTitle())
        }
        if (isLoggedIn) {
            if (totalOrder > 0) {
                items.add(context.getString(R.string.myJumbo_label_myOrders))
            }
            items.add(context.getString(R.string.myJumbo_cell_inbox))
        } else {
            items.add(0, "jumbo lijstjes")
            items.add(context.getString(R.string.myJumbo_button_homeStore))
        }
        quickLinks.value = items.joinToString(",") { it.toLowerCase() }
    }

    /**
     * Rebuilds quick links with the default isLoggedIn = true, so this always yields the logged-in
     * list.
     */
    fun setTotalOrder(totalOrder: Int, context: Context) {
        this.totalOrder = totalOrder
        setQuickLinks(context)
    }

    fun setScreenState(deliveryState: DeliveryState) {
        this.screenState.value = deliveryState.screenStateValue
    }

    /**
     * Featured links are not cleared, so the next event needs only screen state and quick links to
     * be set again.
     */
    private fun trackAppViewCompleteEvent() {
        if (isPageFullyLoaded()) {
            analyticsHelper.trackEvent(
                "screen views",
                "my jumbo",
                "screen view",
                eventName = "app_view_complete",
                extend = {
                    putString(KEYS.SCREEN_STATE, screenState.value)
                    putString(KEYS.FEATURED_LINKS, featuredLinks.value)
                    putString(KEYS.QUICK_LINKS, quickLinks.value)
                }
            )
            quickLinks.value = ""
            screenState.value = ""
        }
    }

    fun trackCarouselViewAllListButtonClickEvent() {
        analyticsHelper.trackEvent(
            "lists",
            eventAction = "view all lists",
            eventName = "home_event",
            extend = {
                putString("screen_name", "mijn jumbo")
                putString("screen_type", "my jumbo")
                putString("screen_subtype", "my jumbo")
            }
        )
    }

    fun trackOpenSearch() {
        analyticsHelper.trackEvent(
            "clicks",
            "search",
            "open",
            eventName = "open",
            extend = {
                putString("component", "icon")
            }
        )
    }
}
