package com.obdalio.base.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.map as lifecycleMap
import androidx.lifecycle.switchMap as lifecycleSwitchMap

/**
 * A LiveData that emits [transform] of every value of this one, while it is observed.
 */
fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = lifecycleMap(transform)

/**
 * A LiveData that follows the LiveData [transform] returns for the latest value of this one.
 */
fun <X, Y> LiveData<X>.switchMap(transform: (X) -> LiveData<Y>?): LiveData<Y> = lifecycleSwitchMap(transform)
