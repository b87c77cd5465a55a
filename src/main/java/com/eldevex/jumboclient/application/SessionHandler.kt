/*
 * Registers app-wide listeners that react to session loss, network errors and account changes. The
 * network error container's session-cleared event has two observers, run in the order they were
 * added. The first clears the cached recipe favourites. The second maps the event's error code to
 * a restart screen and launches it in a fresh task. Login and logout evict both HTTP caches, so
 * responses cached before the account changed are not reused.
 */
package com.eldevex.jumboclient.application

import android.content.Context
import android.content.Intent
import com.eldevex.jumboclient.application.cafmain.CafMainModule
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeFavouriteDao
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboRestartApp7003Activity
import com.obdalio.legacy.activity.MyJumboRestartAppActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboRestartAppB2BsubUser
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboRestartCustomErrorActitvity
import com.obdalio.account.domain.dao.listener.AccountDaoListener
import com.obdalio.network.client.EventClearSession
import com.obdalio.network.client.error.ErrorCode
import com.obdalio.network.client.error.NetworkErrorsContainer
import com.obdalio.network.core.Observer
import com.obdalio.services.store.Store
import okhttp3.Cache
import org.koin.core.component.KoinComponent

/**
 * Being a KoinComponent gives the observers access to the root Koin scope, where the DAO and cache
 * are looked up at event time rather than at registration.
 */
object SessionHandler : KoinComponent {


    /**
     * Registers the observers for session clearing, network errors and account changes
     */
    fun registerErrorFactoryEvents(context: Context) {

        // Clears favourites on every session-cleared event, including one with a null value,
        // before the navigation observer below runs.
        NetworkErrorsContainer.onSessionCleared.addObserver(object : Observer<EventClearSession> {
            override fun notify(eventValue: EventClearSession?) {
                koin.rootScope.get<RecipeFavouriteDao>().clearFavourites();
            }
        })
        //Jumbo Class wiring
        JumboClassWiring.registerToNetworkErrorFactory()
        //cafmain
        CafMainModule.module.registerToNetworkErrorFactory()

        // AccountDao listener
        JumboClassWiring.accountDao.addObserver(object : AccountDaoListener {
            // Both the shared OkHttp cache and the connection service's own cache are reset, so
            // requests after the account change do not get responses cached under the previous
            // session.
            override fun onLoggedIn() {
                koin.rootScope.get<Cache>().evictAll()
                JumboClassWiring.jumboHttpConnectionService.resetCache()
            }

            override fun onLoggedOut() {
                koin.rootScope.get<Cache>().evictAll()
                JumboClassWiring.jumboHttpConnectionService.resetCache()
            }

            // Store and profile changes leave the caches untouched.
            override fun onHomeStoreChanged(store: Store?) {
            }

            override fun onProfileEdited() {
            }
        })

        // The context captured here is the one passed at registration, and it is used for every
        // later launch.
        NetworkErrorsContainer.onSessionCleared.addObserver(object : Observer<EventClearSession> {
            override fun notify(eventValue: EventClearSession?) {
                if(eventValue != null){
                    var intent : Intent? = null
                    // Any code other than these four leaves intent null, so no screen is started
                    // and the user stays where they are.
                    when (ErrorCode.fromString(eventValue.resultError.code)) {
                        ErrorCode.BLOCKED_USER ->{
                            intent = MyJumboRestartApp7003Activity.getStartIntent(context)
                        }
                        ErrorCode.AUTH_ERROR -> {
                            intent = MyJumboRestartAppActivity.getStartIntent(context)
                        }
                        ErrorCode.BLOCKED_SUSPENDED_USER -> {
                            // The suspended-sub-user screen also receives the server message and
                            // the master account email to show.
                            intent = MyJumboRestartAppB2BsubUser.getStartIntent(context, eventValue.resultError.message , eventValue.resultError.masterEmail)
                        }
                        ErrorCode.CUSTOM_ERROR ->{
                            intent = MyJumboRestartCustomErrorActitvity.getStartIntent(context, eventValue.resultError)
                        }
                    }
                    if(intent != null) {
                        // NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK
                        // drops the existing back stack so the user cannot navigate back into
                        // screens of the cleared session.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        context.startActivity(intent)
                    }
                }
            }

        })

    }
}
