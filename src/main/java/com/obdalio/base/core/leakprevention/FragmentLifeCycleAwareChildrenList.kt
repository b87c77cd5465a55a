/*
 * On ON_DESTROY, removes every tracked child fragment through the stored manager in one committed
 * transaction, then passes the event to the base class. Other lifecycle events are ignored here
 * and never reach the base class.
 */
package com.obdalio.base.core.leakprevention

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class FragmentLifeCycleAwareChildrenList : FragmentLifecycleAwareValue<ChildrenFragments>() {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            _value?.let {
                with(it.fragmentManager.beginTransaction()) {
                    _value?.fragments?.forEach {
                        remove(it)
                    }
                    commit()
                }
            }
            super.onStateChanged(source, event)
        }
    }
}
