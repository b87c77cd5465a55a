package com.obdalio.more.chat

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.more.ServiceNavigation
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.services.network.storage.NetworkSharedPreferences
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicompose.web.JumboWebView
import org.koin.android.ext.android.inject

class ChatSupportFragment : ComposeFragment() {
    private val preferences by inject<NetworkSharedPreferences>()
    private val accountDao by inject<AccountDao>()
    private val featureToggles by inject<FeatureToggleRepository>()
    private val navigation by inject<ServiceNavigation>()
    private val navArgs: ChatSupportFragmentArgs by navArgs()

    /**
     * This runs on every resume, not once, so the login state is checked again whenever the user
     * returns here.
     */
    override fun onResume() {
        super.onResume()
        // Redirect to login if the user isn't logged in when they should be
        if (navArgs.loginRequired && !accountDao.isLoggedIn) {
            // Pop first so that backing out of login does not land on this screen again.
            findNavController().popBackStack()
            navigation.navigateToLogin(findNavController())
        }
    }

    override fun ComposeView.setContent() {
        setContent {
            val url = featureToggles.customerChatUrl

            // Show the chat only when login isn't required or the user is logged in
            if (!navArgs.loginRequired || accountDao.isLoggedIn) {
                if (url != null) {
                    JumboWebView(
                        url = url,
                        token = preferences.sessionId
                    )
                } else {
                    // leave the screen when no chat url is configured
                    findNavController().popBackStack()
                }
            }
        }
    }
}
