package com.eldevex

import com.eldevex.framework.caf.error.adapter.JumboErrorAdapter
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorAdapter
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.classwiring.CafClassWiring
import com.eldevex.framework.icehttpconnection.HttpConnectionService
import com.eldevex.framework.image.data.manager.ImageManager
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.modules.PythiaContentServiceModule
import com.eldevex.jumboclient.modules.domain.dao.inbox.JumboInboxDao
import com.eldevex.jumboclient.modules.domain.dao.inbox.imp.JumboInboxDaoImpl
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.account.domain.dao.impl.AccountDaoImpl
import com.obdalio.account.domain.dao.impl.StoreIdProviderImpl
import com.obdalio.account.survey.SurveyDao
import com.obdalio.base.core.providers.StoreIdProvider
import com.obdalio.base.manager.UserSettingsManager
import com.obdalio.base.manager.UserSettingsManagerImpl
import com.obdalio.libraries.l10n.R
import com.obdalio.service.legacy.preferences.JumboSharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val legacyServicesModule = module {
    // Resolved once per Koin container; the preferences file name comes from a string resource on
    // first use.
    single<UserSettingsManager> { UserSettingsManagerImpl(androidContext(), androidContext().resources.getString(R.string.shared_prefs)) }

    // One shared instance for the whole app.
    single { JumboSharedPreferences(androidContext()) }

    single<ErrorAdapter> { JumboErrorAdapter() }

    single<JumboInboxDao> { JumboInboxDaoImpl() }

    // One account state for the whole app: its listeners and the logged-in user are shared by
    // every screen, initializer and the legacy class wiring.
    single<AccountDao> { AccountDaoImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // Single: the reservation, physical-store and amended-order overrides live in this instance.
    single<StoreIdProvider> { StoreIdProviderImpl(get()) }

    // The same survey state the class wiring hands to the legacy screens.
    single<SurveyDao> { JumboClassWiring.getSurveyDao() }

    // The older layer's HTTP service (DAOs resolve it by type); the class wiring builds and caches it.
    single<HttpConnectionService<CafException>> { JumboClassWiring.getHttpConnectionService() }

    // Legacy image views take their loader from here; the class wiring builds and caches it.
    single<ImageManager> { JumboClassWiring.getImageManager() }

    // The content service module is registered in the module provider; Koin hands out that instance.
    single { CafClassWiring.getModuleProvider().getModule("PythiaContentServiceModule") as PythiaContentServiceModule }
}
