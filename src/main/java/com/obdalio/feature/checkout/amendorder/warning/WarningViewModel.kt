package com.obdalio.feature.checkout.amendorder.warning

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.eventbus.EventBus
import com.obdalio.base.view.SingleLiveEvent
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

class WarningViewModel : CoroutineBaseViewModel() {

    /**
     * The fixed scope id makes every instance share one scope, and so one event bus, with any
     * other code opening it.
     */
    private val warningScope: Scope = getKoin().getOrCreateScope(
        "amend_order_unavailable_event_bus_scope_id",
        named("amend_order_unavailable_event_bus_scope")
    )

    private val warningEventBus: EventBus<WarningResult> = warningScope.get()

    private val _warning = MutableLiveData<Warning?>(null)
    val warning: LiveData<Warning?> = _warning

    val events = SingleLiveEvent<WarningResult?>()

    fun start(warning: Warning) {
        _warning.value = warning
    }

    /**
     * Closes this screen through events and also notifies listeners outside it through the shared
     * bus.
     */
    fun onContinueClicked() {
        events.value = WarningResult.Continue
        launch { warningEventBus.send(WarningResult.Continue) }
    }

    sealed class WarningResult {
        object Continue : WarningResult()
    }
}
