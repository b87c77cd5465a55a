/*
 * Adds network debug rows to a settings registry under the "debug" group. The rows are a header,
 * read-only rows for the configured UX-API protocol and default domain, the current UX-API and
 * public gateway domains, a list for switching environments and a session reset action. Picking an
 * environment applies the same index to both environment overrides. Only when both accept it are
 * the domain rows updated, the user logged out, the app restarted in a cleared task and the
 * registry refreshed.
 */
package com.obdalio.settings

import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.legacy.activity.MyJumboRestartAppActivity
import com.obdalio.libraries.authentication.AuthenticationProvider
import com.obdalio.libraries.l10n.R
import com.obdalio.more.error.GeneralErrorActivity
import com.obdalio.network.debug.PublicGatewayEnvironmentOverride
import com.obdalio.network.debug.UxApiEnvironmentOverride
import com.obdalio.services.network.config.NetworkConfig
import com.obdalio.settings.data.domain.ActionSettingsItem
import com.obdalio.settings.data.domain.HeaderSettingsItem
import com.obdalio.settings.data.domain.ListStringSettingsItem
import com.obdalio.settings.data.domain.StaticStringSettingsItem
import com.obdalio.settings.data.listener.ActionHandleListener
import com.obdalio.settings.data.listener.ListStringConfirmedListener
import com.obdalio.settings.data.ui.SettingsContext
import com.obdalio.settings.dsl.SettingsBuilder
import com.obdalio.settings.registry.SettingsProvider
import com.obdalio.settings.registry.SettingsRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The constructor Context is used to start activities and read strings. It is separate from the
 * SettingsContext handed to the listeners.
 */
class NetworkSettings(
    private val networkConfig: NetworkConfig,
    private val uxApiEnvironmentOverride: UxApiEnvironmentOverride,
    private val publicGatewayEnvironmentOverride: PublicGatewayEnvironmentOverride,
    private val accountDao: AccountDao,
    private val authenticationProvider: AuthenticationProvider,
    private val applicationScope: CoroutineScope,
    private val context: Context,
) : SettingsProvider {
    override fun registerSettings(registry: SettingsRegistry) {
        with(SettingsBuilder("debug", 0, registry)) {

            add(HeaderSettingsItem("Network", 0))

            add(
                StaticStringSettingsItem("UX-API Protocol", 0).apply {
                    subTitle = networkConfig.uxApiVersion
                }
            )

            add(
                StaticStringSettingsItem("Default UX-API Domain", 0).apply {
                    subTitle = networkConfig.uxApiDomain
                }
            )

            // Kept in a local, as is the gateway row below, so the environment listener can
            // rewrite its subtitle after a successful override.
            val domainSetting = StaticStringSettingsItem("Current UX-API Domain", 0).apply {
                subTitle = uxApiEnvironmentOverride.currentEnvironment.domain
            }
            add(domainSetting)

            val gatewaySetting = StaticStringSettingsItem("Current Public Gateway Domain", 0).apply {
                subTitle = publicGatewayEnvironmentOverride.currentEnvironment.domain
            }
            add(gatewaySetting)

            // The list starts on the index the UX-API override reports as selected. The gateway
            // override's selection is not read, so the two environment lists are expected to line
            // up index by index.
            add(
                ListStringSettingsItem(
                    "Override Environments",
                    uxApiEnvironmentOverride.getSelectedEnvironmentIndex(),
                    0
                ).setupOnChange().apply {
                    availableValues = uxApiEnvironmentOverride.getAvailableEnvironmentNames()
                    listStringConfirmedListener = object : ListStringConfirmedListener {
                        override fun onValueConfirmed(value: Int, stringValue: String, context: SettingsContext) {
                            // The chosen index is looked up in both environment lists, so each
                            // needs at least value + 1 entries or the lookup throws
                            // IndexOutOfBoundsException.
                            val uxApiEnvironment = uxApiEnvironmentOverride.getAvailableEnvironments()[value]
                            val listEnvironment = publicGatewayEnvironmentOverride.getAvailableEnvironments()[value]
                            // && short-circuits, so the gateway override is tried only if the
                            // UX-API override returns true. Nothing in the block runs unless both
                            // return true.
                            if (uxApiEnvironmentOverride.overrideEnvironment(uxApiEnvironment) &&
                                publicGatewayEnvironmentOverride.overrideEnvironment(listEnvironment)) {
                                domainSetting.subTitle = uxApiEnvironment.domain
                                gatewaySetting.subTitle = listEnvironment.domain
                                // The remote logout runs on applicationScope and is not awaited,
                                // so the local logout and the restart go ahead without it. Here
                                // context is the SettingsContext parameter, which shadows the
                                // class property.
                                applicationScope.launch {
                                    authenticationProvider.logout(context.context)
                                }
                                // The restart intent is started from the constructor Context,
                                // hence the this@NetworkSettings qualifier. NEW_TASK allows
                                // starting from a non-activity Context, and CLEAR_TASK drops the
                                // existing back stack.
                                accountDao.logout()
                                // Restart the app so the new environment is picked up
                                this@NetworkSettings.context.startActivity(
                                    MyJumboRestartAppActivity.getStartIntent(this@NetworkSettings.context)
                                        .apply { addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK) })
                                // Notifies the registry's listener so the rewritten subtitles are
                                // shown.
                                registry.notifySettingsDataChanged()
                            }
                        }
                    }
                }
            )

            add(
                ActionSettingsItem("Reset session", 0).apply {
                    actionText = null
                    listener = object : ActionHandleListener {
                        override fun onClick(settingsContext: SettingsContext) {
                            // This is the same logout sequence as the environment switch. The
                            // remote logout gets the SettingsContext's Context, while the error
                            // screen is started from the constructor Context.
                            applicationScope.launch {
                                authenticationProvider.logout(settingsContext.context)
                            }
                            accountDao.logout()
                            // The title and subtitle are resolved here and passed under the
                            // "title" and "subTitle" extras. The cleared task leaves the error
                            // screen as the root of a fresh task.
                            val crashTitle = context.getString(R.string.general_error_screen_title)
                            val crashSubTitle = context.getString(R.string.general_error_screen_subtitle)
                            context.startActivity(Intent(context, GeneralErrorActivity::class.java)
                                .putExtra("title", crashTitle)
                                .putExtra("subTitle", crashSubTitle)
                                .addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
                            )
                        }
                    }
                }
            )
        }
    }
}
