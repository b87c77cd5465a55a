package com.obdalio.uicomponent.views.helper

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Allows to iterate over all children of this ViewGroup or the children of any of it's sub-views, and so on
 */
val ViewGroup.recursiveChildren: Sequence<View> get() = sequence {
    for (child in children) {
        // A nested group's descendants come before the group itself, and the receiver is never
        // included.
        if (child is ViewGroup) yieldAll(child.recursiveChildren)
        yield(child)
    }
}

/**
 * Returns sequence of all of this ViewGroup's children that are of the given type
 * Also usable as:
 * ```
 * val textViews = viewGroup.childrenOfType<TextView>()
 * ```
 */
inline fun <reified T : View> ViewGroup.childrenOfType(): Sequence<T> {
    // Direct children only; nested views are not searched.
    return children.filterIsInstance<T>()
}

/**
 * The same as [childrenOfType] but recursive
 */
inline fun <reified T : View> ViewGroup.recursiveChildrenOfType(): Sequence<T> {
    return recursiveChildren.filterIsInstance<T>()
}

/**
 * Returns the child view at the given [index] as type [T]
 */
inline fun <reified T: View> ViewGroup.getChild(index: Int): T {
    // An index out of range makes getChildAt return null, which fails this non-null cast, as does
    // a wrong type.
    return getChildAt(index) as T
}
