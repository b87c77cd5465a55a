/*
 * A delegated property that also observes lifecycle events.
 */
package com.obdalio.base.core.leakprevention

import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty

interface LifecycleAwareValue<K, T> : ReadWriteProperty<K, T>, LifecycleEventObserver
