/*
 * A content-page node built from JSON chooses one UI block by the string in properties.component
 * and draws it in Compose. Koin supplies the account, authentication and navigation objects
 * lazily, and these are kept out of serialization. mapToComposable compares the id with the
 * PlaceholderTypes ids, and an id that matches none draws nothing. Several blocks first check
 * login state through accountDao, and a missing dao counts as logged out. Clicks either call
 * navigation directly with the local context or pass a fragment command to navigationHandle.
 */
package com.obdalio.myjumbo.new_screen.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.fragment.findNavController
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.NavigationCommand
import com.obdalio.base.firebase.FirebaseAnalyticsScreenTracking
import com.obdalio.base.firebase.ScreenName
import com.obdalio.base.firebase.ScreenSubType
import com.obdalio.base.firebase.ScreenType
import com.obdalio.libraries.l10n.R
import com.obdalio.myjumbo.MyJumboNavigation
import com.obdalio.myjumbo.analytics.PlaceholderComponentsTracker
import com.obdalio.myjumbo.cells.auth0.Auth0Component
import com.obdalio.myjumbo.new_screen.composables.lists.ListsCarousel
import com.obdalio.service.frontendcontentpage.api.dto.FrontendContentPageObject
import com.obdalio.services.authentication.factory.AuthenticationFactory
import com.obdalio.uicompose.components.IntroComponent
import com.obdalio.uicompose.search.JumboSearchButton
import com.squareup.moshi.JsonClass
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@JsonClass(generateAdapter = true)
data class JumPlaceholder(
    val properties: JumPlaceholderProperties,
    override val attributes: FrontendContentPageObject.JumPaddingAttributes? = null,
    override val children: List<FrontendContentPageObject>? = null
) : FrontendContentPageObject, KoinComponent {

    /**
     * Only the id strings are compared, so each id must equal the JSON component value exactly,
     * and a new constant without its own when branch draws nothing.
     */
    enum class PlaceholderTypes(val id: String) {
        INTRO("intro"),
        AUTH0_CTA("auth0-cta"),
        SEARCH("search-bar"),
        ROC("relevant-order-cell"),
        BANNER("banner"),
        SMART_LIST("smart-lists"),
        INBOX("inbox"),
    }

    companion object {
        const val TYPE = "placeholder"
    }

    /**
     * The value is looked up in Koin on first read, not at construction, and the delegate field is
     * marked transient so serialization skips it.
     */
    @delegate:Transient
    val accountDao: AccountDao? by inject()

    @delegate:Transient
    val authenticationFactory: AuthenticationFactory? by inject()

    @delegate:Transient
    val navigation: MyJumboNavigation? by inject()

    /**
     * Each placeholder node has its own tracker, which the click callbacks below share.
     */
    val placeholderComponentsTracker = PlaceholderComponentsTracker()

    @Transient
    override var analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>? =
        null

    @Composable
    override fun mapToComposable(
        modifier: Modifier,
        analytics: FirebaseAnalyticsScreenTracking<ScreenName, ScreenType, ScreenSubType>,
        navigationHandle: (NavigationCommand) -> Unit
    ) {
        // The context is read during composition so that click lambdas, which run later, can use
        // it for navigation.
        val context = LocalContext.current

        when (properties.component) {
            PlaceholderTypes.INTRO.id -> {
                // A null dao or first name gives an empty string, while companyName stays null in
                // the same case.
                val firstName = accountDao?.userFirstName.orEmpty()
                IntroComponent(
                    username = firstName,
                    companyName = accountDao?.companyName,
                    modifier = modifier.getPadding()
                )
            }
            PlaceholderTypes.AUTH0_CTA.id -> {
                val isLoggedIn = accountDao?.isLoggedIn ?: false
                // Only logged-in users whose Auth0 credentials are no longer valid get the CTA
                if (isLoggedIn) {
                    // A missing factory or credentials manager counts as invalid credentials, so a
                    // logged-in user then sees the CTA.
                    val areValidCredentials =
                        authenticationFactory?.credentialsManager?.hasValidCredentials() ?: false
                    if (!areValidCredentials) {
                        Auth0Component(
                            onClick = { navigation?.navigateToLoginFromAuth0(context) },
                            modifier = modifier.getPadding()
                        )
                    }
                }
            }
            PlaceholderTypes.SEARCH.id -> {
                JumboSearchButton(
                    modifier = modifier.getPadding(),
                    placeholderTextResId = R.string.button_search,
                    isBarcodeVisible = true,
                    onClick = { navigation?.navigateToSearch(context, true, false) },
                    onBarcodeClick = {
                        navigation?.navigateToBarcodeScanner(context)
                        placeholderComponentsTracker.trackBarcodeClick(
                            analytics,
                            context.getString(R.string.button_barcode_scanner)
                        )
                    }
                )
            }
            PlaceholderTypes.ROC.id -> {
                // This block gets navigationHandle, so its navigation goes through the caller
                // instead of the injected navigation.
                RelevantOrderComponent(
                    modifier.getPadding(),
                    navigationHandle
                )
            }
            PlaceholderTypes.BANNER.id -> {
                BannerComponent(
                    modifier = modifier.getPadding()
                )
            }
            PlaceholderTypes.SMART_LIST.id -> {
                val isLoggedIn = accountDao?.isLoggedIn ?: false
                if (isLoggedIn) {
                    // Each list click is tracked with its index first, then navigation is wrapped
                    // in a command so the handler supplies the fragment whose NavController is
                    // used.
                    ListsCarousel(
                        modifier = modifier.getPadding(),
                        navigateToSocialList = { index, list ->
                            placeholderComponentsTracker.trackListClick(analytics, list, index)
                            navigationHandle(NavigationCommand.ToCommand { fragment ->
                                navigation?.navigateToListDetail(fragment.findNavController(), list)
                            })
                        }
                    )
                }
            }
            PlaceholderTypes.INBOX.id -> {
                val isLoggedIn = accountDao?.isLoggedIn ?: false
                if (isLoggedIn) {
                    // The inbox links appear only for logged-in users, and each inbox click is
                    // tracked before navigating.
                    UsefulLinksSection(
                        modifier = modifier.getPadding(),
                        onInboxClick = {
                            placeholderComponentsTracker.trackInboxClicked(analytics)
                            navigation?.navigateToInbox(context)
                        }
                    )
                }
            }
        }
    }

    /**
     * component may be null or hold an unknown string, and in either case no branch matches and
     * the node draws nothing.
     */
    @JsonClass(generateAdapter = true)
    data class JumPlaceholderProperties(val component: String? = null)
}
