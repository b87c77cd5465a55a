/*
 * Collects the My Jumbo screen's analytics state (delivery screen state, featured links and quick
 * links) in three LiveData holders and sends one "app_view_complete" event once all required parts
 * are filled. Each holder is observed with the given lifecycle owner, and every change re-runs the
 * completeness check. After sending, quick links and screen state are cleared, so both must be set
 * again before the next event, while featured links are kept. Quick links depend on configuration
 * flags, login state and the order count. Carousel, view-all and search clicks are sent directly,
 * without this state.
 */
package com.obdalio.myjumbo

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import android.content.Context
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.firebase.FirebaseAnalyticsTracker
import com.obdalio.configuration.classwiring.ConfigurationClassWiring
import com.obdalio.services.lists.data.ListType
import org.koin.core.component.KoinComponent
import java.util.Locale

class MyJumboStateTrackingHelper constructor(lifecycleOwner: LifecycleOwner) : KoinComponent {
    /**
     * An empty string means "not set yet". The completeness check treats it like null, so the page
     * starts incomplete.
     */
    private val screenState: MutableLiveData<String> = MutableLiveData<String>("")
    private var featuredLinks: MutableLiveData<String> = MutableLiveData<String>("")
    private var quickLinks: MutableLiveData<String> = MutableLiveData<String>("")
    /**
     * Only decides whether the orders quick link is added. Zero or a negative count hides it.
     */
    private var totalOrder: Int = 0
    /**
     * Resolved from the Koin root scope on first use, which is the first completeness check.
     */
    private val accountDao: AccountDao by lazy {
        getKoin().scopeRegistry.rootScope.get<AccountDao>()
    }

    /**
     * Each state carries the lowercase text sent as the screen_state parameter.
     */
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

    init {
        // a change of any of the three values may complete the page view
        listOf(screenState, featuredLinks, quickLinks).forEach { liveData ->
            liveData.observe(lifecycleOwner, Observer {
                // An empty string is non-null, so clearing a value also triggers a check. That
                // check fails because the value is empty.
                it?.let {
                    trackAppViewCompleteEvent()
                }
            })
        }
    }

    private val analyticsHelper: FirebaseAnalyticsTracker by lazy {
        getKoin().scopeRegistry.rootScope.get<FirebaseAnalyticsTracker>()
    }

    private fun isPageFullyLoaded(): Boolean {
        // Featured links are required only when logged in. For example, quick links "news,inbox",
        // empty featured links, screen state "logged out" and a logged-out account give true.
        return !quickLinks.value.isNullOrEmpty() && (!featuredLinks.value.isNullOrEmpty() || !accountDao.isLoggedIn) && !screenState.value.isNullOrEmpty()
    }

    fun setFeaturedLinks(context: Context) {
        featuredLinks.value = mutableListOf<String>(
                context.getString(R.string.myFavorites_screenTitle_tab),
                context.getString(R.string.myJumbo_label_myProducts),
                context.getString(R.string.core_label_lists)
        ).joinToString(",")
    }

    fun setQuickLinks(context: Context, isLoggedIn: Boolean = true) {
        val quickLinksList = mutableListOf<String>()
        // Enabled sections add their titles in a fixed order: season, WatEtenWe, actions, news.
        if (ConfigurationClassWiring.getJumboConfigurationDao().configuration.isSeasonEnabled())
            quickLinksList.add(ConfigurationClassWiring.getJumboConfigurationDao().configuration.getSeasonalTitle())
        if (ConfigurationClassWiring.getJumboConfigurationDao().configuration.isWatEtenWeEnabled())
            quickLinksList.add(ConfigurationClassWiring.getJumboConfigurationDao().configuration.getWatEtenWeTitle())
        if (ConfigurationClassWiring.getJumboConfigurationDao().configuration.isActionsEnabled())
            quickLinksList.add(ConfigurationClassWiring.getJumboConfigurationDao().configuration.getActionsTitle())
        if (ConfigurationClassWiring.getJumboConfigurationDao().configuration.isNewsEnabled())
            quickLinksList.add(ConfigurationClassWiring.getJumboConfigurationDao().configuration.getNewsTitle())
        // When logged in, orders is added only if totalOrder > 0, and inbox is always added. When
        // logged out, a fixed label goes first and the home store label goes last.
        if (isLoggedIn) {
            if (totalOrder > 0)
                quickLinksList.add(context.getString(R.string.myJumbo_label_myOrders))
            quickLinksList.add(context.getString(R.string.myJumbo_cell_inbox))
        } else {
            quickLinksList.add(0, "jumbo lijstjes")
            quickLinksList.add(context.getString(R.string.myJumbo_button_homeStore))
        }
        // Entries are lowercased with the default locale and joined by commas. For example, "A"
        // and "B" become "a,b".
        quickLinks.value = quickLinksList.joinToString(",") { it.lowercase(Locale.getDefault())}
    }

    fun setTotalOrder(totalOrder: Int, context: Context) {
        this.totalOrder = totalOrder
        // Uses the default isLoggedIn = true, so a count update always builds the logged-in list.
        this.setQuickLinks(context)
    }

    fun setScreenState(deliveryState: DeliveryState) {
        // LiveData.setValue must run on the main thread. The observer fires synchronously and may
        // send the event right away.
        screenState.value = deliveryState.screenStateValue
    }

    private fun trackAppViewCompleteEvent() {
        if (isPageFullyLoaded()) {
            // The three current values go into the event bundle under the KEYS names.
            analyticsHelper.trackEvent("screen views", "my jumbo", "screen view", "app_view_complete") {
                putString(KEYS.SCREEN_STATE, screenState.value)
                putString(KEYS.FEATURED_LINKS, featuredLinks.value)
                putString(KEYS.QUICK_LINKS, quickLinks.value)
            }
            // Clearing these re-fires the observers. Their checks then fail, so the event is not
            // sent twice. Featured links stay set for later rounds.
            quickLinks.value = ""
            screenState.value = ""
        }
    }

    fun trackCarouselClickEvent(listType: ListType, eventLabel: String) {
        // SOCIAL_LIST and FAVORITES share a category, and any other type becomes "undefined". The
        // action mapping below follows the same grouping.
        val eventCategory = when (listType) {
            ListType.SOCIAL_LIST, ListType.FAVORITES -> "my lists"
            ListType.JUMBO_LIST -> "jumbo lists"
            ListType.SMART_LIST -> "smart lists"
            else -> "undefined"
            }
        val eventAction = when (listType) {
                ListType.SOCIAL_LIST, ListType.FAVORITES -> "my_list"
                ListType.JUMBO_LIST -> "jumbo_list"
                ListType.SMART_LIST -> "smart_list"
                else -> "undefined"
            }
        // Only JUMBO_LIST gets its own screen name. All other types, including unmapped ones, use
        // the generic one.
        val screenName = if(listType==ListType.JUMBO_LIST) "jumbo lijstjes" else "mijn lijstjes"
        analyticsHelper.trackEvent("lists", eventLabel , eventCategory, eventAction) {
            putString("screen_name", screenName)
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "lists")
        }
    }

    fun trackCarouselViewAllListButtonClickEvent() {
        // Named arguments leave the label parameter unset.
        analyticsHelper.trackEvent("lists", eventAction = "view all lists", eventName = "home_event") {
            putString("screen_name", "mijn jumbo")
            putString("screen_type", "my jumbo")
            putString("screen_subtype", "my jumbo")
        }
    }

    fun trackOpenSearch() {
        analyticsHelper.trackEvent("clicks", "search", "open", "open") {
            putString("component", "icon")
        }
    }
}
