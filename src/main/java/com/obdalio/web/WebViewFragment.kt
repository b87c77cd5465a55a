/*
 * Shows a full-screen Compose web view for a URL taken from the navigation arguments. For each
 * link the page tries to load, it decides whether a deeplink engine, the web view or an outside
 * handler takes it, using regex paths from the feature toggle repository.
 */
package com.obdalio.web

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import com.obdalio.base.deeplink.DeeplinkEngine
import com.obdalio.base.extensions.openUrl
import com.obdalio.network.FeatureToggleRepository
import com.obdalio.uicompose.ComposeFragment
import com.obdalio.uicompose.web.JumboWebView
import com.obdalio.web.di.DeeplinkEngineQualifier
import org.koin.android.ext.android.inject

private const val WEB_USERAGENT_SUFFIX = "Publitas Web View Integration"

internal class WebViewFragment : ComposeFragment() {

    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Resolved with the in-app web qualifier, so an engine must be bound under that qualifier.
     */
    private val deeplinkEngine: DeeplinkEngine by inject(qualifier = DeeplinkEngineQualifier.InAppWeb)

    private val featureToggleRepository: FeatureToggleRepository by inject()

    override fun ComposeView.setContent() {
        setContent {

            val url = args.url
            JumboWebView(
                modifier = Modifier.fillMaxSize(),
                url = url,
                shouldOverrideUrlLoading = { uri ->
                    val webHandled = deeplinkEngine.execute(requireContext(), uri)
                    // Whitelisted paths stay inside the web view; everything else is handed off
                    var handled = true
                    if (webHandled.not()) {
                        // The callback returns false only for a non-null, whitelisted link that
                        // the engine declined. It returns true when the engine took the link or
                        // when the link was opened outside.
                        if (uri != null && isInWhitelist(uri.toString())) {
                            handled = false
                        } else {
                            openUrl(url = uri.toString())
                        }
                    }
                    handled
                },
                userAgentSuffix = WEB_USERAGENT_SUFFIX,
            )
        }
    }

    /**
     * Each path is compiled as a regex on every call and matched anywhere in the URL, so the path
     * folder matches any URL containing it. An empty list gives false.
     */
    private fun isInWhitelist(url: String): Boolean =
        featureToggleRepository.folderWhitelistedPath.any { path -> Regex(path).containsMatchIn(url) }

}
