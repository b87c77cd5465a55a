/*
 * Shows or hides four communication tiles (news, seasonal, actions and WatEtenWe) on a fragment,
 * and routes their clicks, all driven by the current client configuration. Each setup method
 * attaches a click listener to the given view and sets its visibility from the matching enabled
 * flag. When the flag is on, the setup method calls the matching badge method, which finds views
 * inside the fragment's root view and sets the title and which of the icon or external button is
 * shown. A click resolves to one of three targets in a fixed order: a content page, then an
 * external browser, then in-app navigation. The badge methods need the fragment's view to exist,
 * so setup should run after the view is created.
 */
package com.obdalio.myjumbo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton
import com.obdalio.configuration.dao.JumboConfigurationDao
import com.obdalio.configuration.data.JumboClientConfiguration
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class CommunicationViewsConfigurator : KoinComponent {

    /**
     * Resolved lazily by Koin on first use, which here is the first tile click.
     */
    private val navigation: MyJumboNavigation by inject()

    /**
     * Each read resolves the DAO and reads its configuration again, so every flag check sees the
     * DAO's configuration at that moment.
     */
    private val configuration: JumboClientConfiguration
        get() = get<JumboConfigurationDao>().configuration

    /**
     * Does nothing if the fragment has no view yet. The icon-versus-button choice mirrors the
     * click order in performGeneralActions, where a content page wins over the browser. For
     * example, external=true and CP=false hides the icon and shows the external button, while
     * external=true and CP=true keeps the icon and hides the button.
     */
    fun setNewsBadge(myJumboFragment: Fragment) {
        val view = myJumboFragment.view ?: return
        val button = view.findViewById<View>(R.id.button_news_communication)
        val enabled = configuration.isNewsEnabled()
        val openInExternal = configuration.openNewsExternalBrowser()
        val openExternalBrowserOnly = openInExternal && !configuration.isNewsCPEnabled()
        // The non-null assertions throw a NullPointerException if the layout lacks any of these
        // ids.
        button!!.visibility = if (enabled) VISIBLE else GONE
        val title = view.findViewById<TextView>(R.id.myjumbo_news_title)
        val icon = view.findViewById<ImageView>(R.id.action_icon_news)
        val loginButton: TypefaceButton = view.findViewById<TypefaceButton>(R.id.open_external_button_news)!!
        if (enabled) {
            // The title is only written when enabled, so a disabled tile keeps its old text. If
            // any link in the safe-call chain is null, null is assigned and the text becomes
            // empty.
            title!!.text = configuration.onlineConfiguration.communication?.general?.title
        }
        icon!!.visibility = if (openExternalBrowserOnly) GONE else VISIBLE
        loginButton.visibility = if (openExternalBrowserOnly) VISIBLE else GONE
    }

    /**
     * Same rules as setNewsBadge, using the seasonal flags, ids and title.
     */
    fun setSeasonalBadge(myJumboFragment: Fragment) {
        val view = myJumboFragment.view ?: return
        val button = view.findViewById<View>(R.id.button_seasonal_communication)
        val enabled = configuration.isSeasonEnabled()
        val openInExternal = configuration.openSeasonalExternalBrowser()
        val openExternalBrowserOnly = openInExternal && !configuration.isSeasonalCPEnabled()
        button!!.visibility = if (enabled) VISIBLE else GONE
        val title = view.findViewById<TextView>(R.id.myjumbo_season_title_label)
        val icon = view.findViewById<ImageView>(R.id.action_icon_seasonal)
        val loginButton: TypefaceButton = view.findViewById<TypefaceButton>(R.id.open_external_button_seasonal)!!
        if (enabled) {
            title!!.text = configuration.onlineConfiguration.communication?.seasonal?.title
        }
        icon!!.visibility = if (openExternalBrowserOnly) GONE else VISIBLE
        loginButton.visibility = if (openExternalBrowserOnly) VISIBLE else GONE
    }

    /**
     * Same rules as setNewsBadge, using the actions flags, ids and title.
     */
    fun setActionsBadge(myJumboFragment: Fragment) {
        val view = myJumboFragment.view ?: return
        val button = view.findViewById<View>(R.id.button_actions)
        val enabled = configuration.isActionsEnabled()
        val openInExternal = configuration.openActionsExternalBrowser()
        val openExternalBrowserOnly = openInExternal && !configuration.isActionsCPEnabled()
        button!!.visibility = if (enabled) VISIBLE else GONE
        val title = view.findViewById<TextView>(R.id.acties_title_label)
        val icon = view.findViewById<ImageView>(R.id.action_icon_actions)
        val loginButton: TypefaceButton = view.findViewById<TypefaceButton>(R.id.open_external_button_action)!!
        if (enabled) {
            title!!.text = configuration.onlineConfiguration.communication?.actions?.title
        }
        icon!!.visibility = if (openExternalBrowserOnly) GONE else VISIBLE
        loginButton.visibility = if (openExternalBrowserOnly) VISIBLE else GONE

    }

    /**
     * Same rules as setNewsBadge, using the WatEtenWe flags, ids and title.
     */
    fun setWatEtenWeBadge(myJumboFragment: Fragment) {
        val view = myJumboFragment.view ?: return
        val button = view.findViewById<View>(R.id.button_watetenwe)
        val enabled = configuration.isWatEtenWeEnabled()
        val openInExternal = configuration.openWatEtenExternalBrowser()
        val openExternalBrowserOnly = openInExternal && !configuration.isWatEtenWeCPEnabled()
        button!!.visibility = if (enabled) VISIBLE else GONE
        val title = view.findViewById<TextView>(R.id.wateten_title_label)
        val icon = view.findViewById<ImageView>(R.id.action_icon_wwe)
        val loginButton: TypefaceButton = view.findViewById<TypefaceButton>(R.id.open_external_button_wateten)!!
        if (enabled) {
            title!!.text = configuration.onlineConfiguration.communication?.watetenwe?.title
        }
        icon!!.visibility = if (openExternalBrowserOnly) GONE else VISIBLE
        loginButton.visibility = if (openExternalBrowserOnly) VISIBLE else GONE
    }

    /**
     * The listener is attached even when the tile ends up hidden. requireContext is called at
     * click time, so a click after the fragment detaches throws IllegalStateException.
     */
    fun setupNews(newsCommunicationView: View, fragment: Fragment) {
        newsCommunicationView.setOnClickListener {
            performGeneralActions(fragment.requireContext())
        }
        if (configuration.isNewsEnabled()) {
            newsCommunicationView.isVisible = true
            setNewsBadge(fragment)
        } else {
            newsCommunicationView.isVisible = false
        }
    }

    /**
     * Same pattern as setupNews, wired to the actions flag and click handler.
     */
    fun setupActions(actionsView: View, fragment: Fragment) {
        actionsView.setOnClickListener {
            performActionActions(fragment.requireContext())
        }
        if (configuration.isActionsEnabled()) {
            actionsView.isVisible = true
            setActionsBadge(fragment)
        } else {
            actionsView.isVisible = false
        }
    }

    /**
     * Same pattern as setupNews, wired to the seasonal flag and click handler.
     */
    fun setupSeasonal(seasonalView: View, fragment: Fragment) {
        seasonalView.setOnClickListener {
            performSeasonalActions(fragment.requireContext())
        }
        if (configuration.isSeasonEnabled()) {
            seasonalView.isVisible = true
            setSeasonalBadge(fragment)
        } else {
            seasonalView.isVisible = false
        }
    }

    /**
     * Same pattern as setupNews, wired to the WatEtenWe flag and click handler.
     */
    fun setupWatEtenWe(watetenweView: View, fragment: Fragment) {
        watetenweView.setOnClickListener {
            performWatEtenWeActions(fragment.requireContext())
        }
        if (configuration.isWatEtenWeEnabled()) {
            watetenweView.isVisible = true
            setWatEtenWeBadge(fragment)
        } else {
            watetenweView.isVisible = false
        }
    }

    /**
     * A content page is used only when its flag is on and a page key exists. If the flag is on but
     * the key is null, the external-browser flag is checked next. For example, CP=true, key=null
     * and external=true opens the URL in a browser.
     */
    private fun performWatEtenWeActions(context: Context) {
        val pageKey = configuration.getWatEtenWeCPPageKey()
        if (configuration.isWatEtenWeCPEnabled() && pageKey != null) {
            navigation.navigateToContentPage(
                context,
                pageKey,
                configuration.getWatEtenWeTitle()
            )
        } else if (configuration.openWatEtenExternalBrowser()) {
            openExternalBrowserOn(configuration.getWatEtenWeURL(), context)
        } else {
            navigation.navigateToWatEtenWe(context)
        }
    }

    /**
     * Same three-step order as performWatEtenWeActions, for actions.
     */
    private fun performActionActions(context: Context) {
        val pageKey = configuration.getActionsCPPageKey()
        if (configuration.isActionsCPEnabled() && pageKey != null) {
            navigation.navigateToContentPage(
                context,
                pageKey,
                configuration.getActionsTitle()
            )
        } else if (configuration.openActionsExternalBrowser()) {
            openExternalBrowserOn(configuration.getActionsURL(), context)
        } else {
            navigation.navigateToActions(context)
        }
    }

    /**
     * Same three-step order as performWatEtenWeActions, for news.
     */
    private fun performGeneralActions(context: Context) {
        val pageKey = configuration.getNewsCPPageKey()
        if (configuration.isNewsCPEnabled() && pageKey != null) {
            navigation.navigateToContentPage(
                context,
                pageKey,
                configuration.getNewsTitle()
            )
        } else if (configuration.openNewsExternalBrowser()) {
            openExternalBrowserOn(configuration.getNewsURL(), context)
        } else {
            navigation.navigateToNews(context)
        }
    }

    /**
     * Same three-step order as performWatEtenWeActions, for seasonal.
     */
    private fun performSeasonalActions(context: Context) {
        val pageKey = configuration.getSeasonalCPPageKey()
        if (configuration.isSeasonalCPEnabled() && pageKey != null) {
            navigation.navigateToContentPage(
                context,
                pageKey,
                configuration.getSeasonalTitle()
            )
        } else if (configuration.openSeasonalExternalBrowser()) {
            openExternalBrowserOn(configuration.getSeasonalURL(), context)
        } else {
            navigation.navigateToSeasonal(context)
        }
    }

    /**
     * Starts a generic ACTION_VIEW intent with no extra flags, so the system picks the handler. If
     * no app can handle the URI, ActivityNotFoundException propagates to the click listener.
     */
    private fun openExternalBrowserOn(url: String, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}
