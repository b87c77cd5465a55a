package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.eldevex.framework.classwiring.CafClassWiring
import com.eldevex.jumboclient.application.classwiring.JumboCafClassFactory
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring
import com.eldevex.jumboclient.modules.impl.PythiaContentServiceModuleImpl
import com.eldevex.jumboclient.modules.impl.StoreFinderModuleImpl
import com.obdalio.analytics.google.GoogleAnalyticsV4Module
import com.obdalio.basketlegacy.classwiring.ecommerce.EComClassWiring
import com.obdalio.basketlegacy.manager.ecommerce.DefaultEComClassFactory
import com.obdalio.startup.startKoin

/**
 * Starts Koin with all app modules. Every other initializer lists this one in its dependencies,
 * so Koin is running before any of them resolves a definition.
 */
class KoinInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        context.startKoin()
        wireLegacyFramework(context.applicationContext)
    }

    /**
     * The legacy screens take their framework pieces (settings manager, module provider, analytics
     * tracker, content service, store finder, order DAO) from the class wirings, which the older CafApplication set up in
     * onCreate.
     */
    private fun wireLegacyFramework(context: Context) {
        CafClassWiring.cafClassFactory = JumboCafClassFactory(context)
        JumboClassWiring.applicationContext = context
        EComClassWiring.classFactory = DefaultEComClassFactory(context)
        val moduleProvider = CafClassWiring.getModuleProvider()
        moduleProvider.registerModule(GoogleAnalyticsV4Module(context, moduleProvider))
        moduleProvider.registerModule(StoreFinderModuleImpl(context, moduleProvider))
        moduleProvider.registerModule(PythiaContentServiceModuleImpl(context, moduleProvider))
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
