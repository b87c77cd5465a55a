/*
 * Registers this module, named my_jumbo, as an IdentityManager observer during initialization so
 * it hears when the session is cleared. On that callback it moves to the main thread, wipes the
 * basket, time slot, recipe favourites and home store, and then, if the session ended with a
 * recognised error code, replaces the whole task with the restart screen for that case.
 */
package com.eldevex.jumboclient.modules.impl

import android.content.Context
import android.content.Intent
import android.os.Handler

import com.eldevex.framework.caf.error.ErrorCode
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.modulestructure.BaseModule
import com.eldevex.framework.caf.modulestructure.ModuleProvider
import com.eldevex.jumboclient.modules.domain.dao.recipes.RecipeFavouriteDao
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboRestartApp7003Activity
import com.obdalio.legacy.activity.MyJumboRestartAppActivity
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboRestartAppB2BsubUser
import com.eldevex.jumboclient.modules.ui.activity.myjumbo.MyJumboRestartCustomErrorActitvity
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.manager.IdentityManager
import com.obdalio.account.manager.IdentityManagerListener
import com.obdalio.services.basket.ShoppingBasket

import org.koin.core.component.KoinComponent

public class MyJumboModule(context: Context, moduleProvider: ModuleProvider) :
    BaseModule(context, moduleProvider), IdentityManagerListener, KoinComponent {


    override fun getName(): String {
        return MODULE_NAME
    }

    override fun onInitialize() {
        super.onInitialize()

        val identityManager = getKoin().rootScope.get<IdentityManager>()
        // This registration is what subscribes the module to onSessionCleared callbacks.
        identityManager.addObserver(this)
    }

    override fun onUpgrade(oldVersion: Int, newVersion: Int) {

    }


    override fun onSessionCleared(reason: CafException?) {
        // clear basket on session cleared

        Handler(context.mainLooper).post {
            // Posting to the main looper makes this run later on the main thread whatever thread
            // reported the session end; dependencies are fetched from Koin at that moment rather
            // than kept in fields.
            val shoppingBasket = getKoin().rootScope.get<ShoppingBasket>()
            shoppingBasket.clearBasket()
            shoppingBasket.clearTimeSlot()
            getKoin().rootScope.get<RecipeFavouriteDao>().clearFavourites()
            getKoin().rootScope.get<AccountDao>().clearHomeStore()
            // A null reason, or a code matching none of the four branches, only clears local data
            // and opens no screen.
            if (reason != null) {
                val errorCode = ErrorCode.fromString(reason.resultError.code)
                if (ErrorCode.BLOCKED_USER == errorCode) {
                    val openUserBlocked: Intent = MyJumboRestartApp7003Activity.getStartIntent(context)
                    // The context need not be an Activity, so NEW_TASK is needed to start from it;
                    // CLEAR_TASK drops the existing back stack so the user cannot return to
                    // screens of the ended session.
                    openUserBlocked.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(openUserBlocked)
                } else if (ErrorCode.AUTH_ERROR == errorCode) {
                    val openLogin: Intent = MyJumboRestartAppActivity.getStartIntent(context)
                    openLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(openLogin)
                } else if (ErrorCode.BLOCKED_SUSPENDED_USER == errorCode) {
                    // This screen receives the error code and the masterEmail taken from the
                    // result error.
                    val openB2BBlocked: Intent = MyJumboRestartAppB2BsubUser.getStartIntent(
                        context,
                        reason.resultError.code, reason.resultError.masterEmail
                    )
                    openB2BBlocked.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(openB2BBlocked)
                } else if (ErrorCode.CUSTOM_ERROR == errorCode) {
                    // The whole result error is passed on, so the screen receives all of its
                    // fields.
                    val openDeriveredError: Intent = MyJumboRestartCustomErrorActitvity.getStartIntent(
                        context, reason.resultError
                    )
                    openDeriveredError.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(openDeriveredError)
                }
            }
        }
    }


    companion object {
        const val MODULE_NAME: String = "my_jumbo"
    }
}
