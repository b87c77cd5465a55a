/*
 * Base for order-details button commands: execute first tracks the tap on the order event bus,
 * then runs the subclass's navigation action with the fragment.
 */
package com.obdalio.feature.orders.details.sections.button.actions

import androidx.fragment.app.Fragment
import com.obdalio.base.core.FragmentCommand
import com.obdalio.base.core.Text
import com.obdalio.base.eventbus.EventBus
import com.obdalio.feature.orders.OrderNavigation
import com.obdalio.feature.orders.details.OrderDetailsEvent
import org.koin.core.component.get
import org.koin.core.qualifier.named

abstract class OrderCommand : FragmentCommand {

    protected val orderNavigation: OrderNavigation = get()

    private val orderDetailsScope by lazy { getKoin().getOrCreateScope("order_event_bus_scope_id", named("order_event_bus_scope")) }
    /**
     * Read eagerly at construction, so the lazy scope is created then; the fixed scope id makes
     * every command share that scope's bus.
     */
    protected val orderDetailsEventBus = orderDetailsScope.get<EventBus>()

    abstract val buttonTitle: Text?
    abstract val navigationAction: (fragment: Fragment) -> Unit

    private fun trackButtonClick() {
        // The local copy allows a null smart cast on the abstract property; a null title skips
        // tracking.
        val buttonTitle = buttonTitle
        if (buttonTitle != null) {
            orderDetailsEventBus.send(OrderDetailsEvent.TrackButtonClick(buttonTitle))
        }
    }

    override fun execute(fragment: Fragment) {
        trackButtonClick()
        navigationAction(fragment)
    }
}
