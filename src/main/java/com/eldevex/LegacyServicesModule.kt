package com.eldevex

import com.eldevex.framework.caf.error.adapter.JumboErrorAdapter
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter
import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.base.manager.UserSettingsManagerImpl
import com.obdalio.libraries.l10n.R
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val legacyServicesModule = module {
    // Resolved once per Koin container; the preferences file name comes from a string resource on
    // first use.
    single<UserSettingsManager> { UserSettingsManagerImpl(androidContext(), androidContext().resources.getString(R.string.shared_prefs)) }

    single<ErrorAdapter> { JumboErrorAdapter() }
}
