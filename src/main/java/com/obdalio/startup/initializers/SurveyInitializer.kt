/*
 * Clears the after-sales repository's survey-shown record every time this startup step runs, with
 * no check beforehand. Koin must be started first so the injected repository can resolve.
 */
package com.obdalio.startup.initializers

import android.content.Context
import androidx.startup.Initializer
import com.obdalio.services.checkout.aftersales.AfterSalesRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SurveyInitializer : Initializer<Unit>, KoinComponent {

    private val afterSalesRepository: AfterSalesRepository by inject()

    override fun create(context: Context) {
        afterSalesRepository.clearSurveyShown()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        KoinInitializer::class.java
    )
}
