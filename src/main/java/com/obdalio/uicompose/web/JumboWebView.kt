/*
 * Shows an Android WebView inside Compose that loads either a URL or an HTML string, and can write
 * a token into the page's localStorage. The two short overloads forward to the full composable,
 * which builds the view and installs a client on it. On each page start, the client writes the
 * token only when the page's origin matches the origin of the loaded URL. Link clicks go first to
 * the caller's callback, then become deeplink intents, then get the WebView's default handling.
 */
package com.obdalio.uicompose.web

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.obdalio.base.extensions.uriIntent
import com.obdalio.libraries.l10n.R

/**
 * WebView composable
 *
 * @param url URL to load
 * @param token Uses token to set x-jumbo-token in Local Storage
 * @param modifier Jetpack Compose Modifier
 */
@Composable
fun JumboWebView(
    url: String,
    token: String,
    modifier: Modifier = Modifier,
) {
    JumboWebView(
        url = url,
        data = null,
        token = token,
        modifier = modifier,
    )
}

/**
 * WebView composable
 *
 * @param data HTML as data parameter
 * @param modifier Jetpack Compose Modifier
 */
@Composable
fun JumboWebView(
    data: String,
    modifier: Modifier = Modifier,
) {
    JumboWebView(
        url = null,
        data = data,
        token = null,
        modifier = modifier,
    )
}

/**
 * WebView composable that loads either a URL or HTML data.
 *
 * Links using the app's deeplink scheme are opened as intents, unless
 * [shouldOverrideUrlLoading] already handled them.
 */
@Composable
fun JumboWebView(
    modifier: Modifier = Modifier,
    url: String? = null,
    data: String? = null,
    token: String? = null,
    userAgentSuffix: String? = null,
    shouldOverrideUrlLoading: (uri: Uri?) -> Boolean = { false },
) {
    // The factory runs only when the view is created and no update block is given, so keying on
    // these inputs rebuilds the WebView when any of them changes.
    key(url, data, token, userAgentSuffix) {
    AndroidView(
        modifier = modifier,
        factory = remember(url, data, token, userAgentSuffix, shouldOverrideUrlLoading) {
            { context: Context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Null when only HTML data is loaded, which changes the origin test below.
                    val tokenOrigin: Uri? = url?.let { Uri.parse(it) }
                    webViewClient = object : WebViewClient() {
                        override fun onPageStarted(
                            view: WebView,
                            url: String,
                            favicon: Bitmap?
                        ) {
                            val pageOrigin = Uri.parse(url)
                            val isTokenOrigin = tokenOrigin?.let { isSameOrigin(it, pageOrigin) }
                                ?: (pageOrigin.host == null)
                            if (isTokenOrigin && token != null) {
                                // Runs as script in the current page and stores the token under
                                // this key.
                                view.loadUrl("javascript:localStorage.setItem(\"x-jumbo-token\", \"$token\");")
                            }
                        }

                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?
                        ): Boolean {
                            // The caller's callback wins, so it can claim any link, including
                            // deeplinks.
                            if (shouldOverrideUrlLoading(request?.url)) {
                                return true
                            }
                            val scheme: String? = view?.context?.getString(R.string.deeplink_scheme)
                            if (request?.url.toString().startsWith("$scheme://")) {
                                // Uses the factory's context rather than the view's.
                                context.startActivity(
                                    uriIntent(request?.url.toString())
                                )
                                return true
                            }
                            // Falls back to the default, so the WebView loads the link itself.
                            return super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                    settings.apply {
                        allowContentAccess = false
                        javaScriptEnabled = true
                        domStorageEnabled = true
                        // Appends the suffix after a space, and leaves the agent unchanged when
                        // the suffix is null.
                        userAgentString = listOfNotNull(userAgentString, userAgentSuffix).joinToString(" ")
                    }
                    // If both url and data are given, both loads are issued, URL first.
                    if (url != null) loadUrl(url)
                    if (data != null) loadDataWithBaseURL(
                        null,
                        data,
                        "text/html; charset=utf-8",
                        "UTF-8",
                        null
                    )
                }
            }
        })
    }
}

/**
 * Scheme and host are compared ignoring case, and the port exactly. Path and query are ignored,
 * and two null hosts count as equal.
 */
private fun isSameOrigin(a: Uri, b: Uri): Boolean =
    a.scheme.equals(b.scheme, ignoreCase = true) &&
        a.host.equals(b.host, ignoreCase = true) &&
        a.port == b.port
