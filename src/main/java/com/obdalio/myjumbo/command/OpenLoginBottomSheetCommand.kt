/*
 * Command that logs a register-or-login popup event and then asks the parent MyJumboMainFragment
 * to show its login action sheet.
 */
package com.obdalio.myjumbo.command

import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obdalio.base.core.FragmentCommand
import com.obdalio.myjumbo.MyJumboMainFragment
import com.obdalio.myjumbo.analytics.LoginTrackingHelper
import org.koin.core.component.inject

class OpenLoginBottomSheetCommand() : FragmentCommand {
    private val loginTrackingHelper: LoginTrackingHelper by inject()

    override fun execute(fragment: Fragment) {
        // Tracking runs before the parent check, so the event is logged even when no sheet is
        // shown.
        loginTrackingHelper.trackRegisterOrLoginPopup()

        // When the parent is missing or of another type, a non-fatal exception goes to Crashlytics
        // and the method returns without showing anything.
        val parent: MyJumboMainFragment =
                (fragment.parentFragment as? MyJumboMainFragment)
                    ?: return FirebaseCrashlytics.getInstance()
                        .recordException(NullPointerException("OpenLoginBottomSheetCommand - parentFragment null"))

        parent.showLoginActionSheet()
    }

}
