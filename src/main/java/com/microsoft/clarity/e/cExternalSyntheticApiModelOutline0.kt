/*
 * Wraps single constructor and view calls in static one-line functions that callers reach without
 * an instance. No function holds state or depends on another, so they can be called in any order;
 * several share the name m and are told apart only by parameter types.
 */
package com.microsoft.clarity.e

import android.graphics.Typeface
import android.text.style.TypefaceSpan
import android.view.ViewStructure
import android.view.autofill.AutofillId

import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.textfield.TextInputLayout

import java.nio.file.FileSystemException
import java.nio.file.FileSystemLoopException
import java.nio.file.NoSuchFileException

/** Static helpers wrapping platform calls that need a newer API level. */
object `c$$ExternalSyntheticApiModelOutline0` {
    @JvmStatic
    fun m(typeface: Typeface): TypefaceSpan {
        return TypefaceSpan(typeface)
    }

    /**
     * The result is nullable and is passed back unchanged, so callers must handle null.
     */
    @JvmStatic
    fun m(layout: TextInputLayout): AutofillId? {
        return layout.getAutofillId()
    }

    @JvmStatic
    fun m(s: String?): FileSystemException {
        return FileSystemException(s)
    }

    /**
     * The arguments go to the constructor as file, other file and reason, in that order.
     */
    @JvmStatic
    fun m(s: String?, s1: String?, s2: String?): FileSystemException {
        return FileSystemException(s, s1, s2)
    }

    @JvmStatic
    fun m_3(s: String?): FileSystemLoopException {
        return FileSystemLoopException(s)
    }

    @JvmStatic
    fun m_4(s: String?, s1: String?, s2: String?): NoSuchFileException {
        return NoSuchFileException(s, s1, s2)
    }

    @JvmStatic
    fun m() {
    }

    @JvmStatic
    fun m(view: NavigationBarItemView, enabled: Boolean) {
        view.setDefaultFocusHighlightEnabled(enabled)
    }

    /**
     * The int is forwarded unchanged as the autofill flags argument.
     */
    @JvmStatic
    fun m(layout: TextInputLayout, structure: ViewStructure, i: Int) {
        layout.onProvideAutofillStructure(structure, i)
    }

    @JvmStatic
    fun `m$1`() {
    }

    /**
     * Forwards the same way as the three-argument m, but fills the virtual autofill structure
     * instead.
     */
    @JvmStatic
    fun `m$1`(layout: TextInputLayout, structure: ViewStructure, i: Int) {
        layout.onProvideAutofillVirtualStructure(structure, i)
    }

    @JvmStatic
    fun `m$2`() {
    }
}
