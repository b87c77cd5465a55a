/*
 * Creates a mutable set that compares elements by reference identity instead of equals.
 */
@file:JvmName("IdentityHashSetKt")

package com.obdalio.base.utils

import java.util.Collections
import java.util.IdentityHashMap

fun <T> IdentityHashSet(): MutableSet<T> = Collections.newSetFromMap(IdentityHashMap())
