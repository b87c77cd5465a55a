package com.eldevex

import com.eldevex.framework.caf.error.adapter.JumboErrorAdapter
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter
import com.eldevex.framework.classwiring.CafClassWiring
import com.eldevex.jumboclient.modules.PythiaContentServiceModule
import com.eldevex.jumboclient.modules.domain.dao.inbox.JumboInboxDao
import com.eldevex.jumboclient.modules.domain.dao.inbox.imp.JumboInboxDaoImpl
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

    single<JumboInboxDao> { JumboInboxDaoImpl() }

    // The content service module is registered in the module provider; Koin hands out that instance.
    single { CafClassWiring.getModuleProvider().getModule("PythiaContentServiceModule") as PythiaContentServiceModule }
}
