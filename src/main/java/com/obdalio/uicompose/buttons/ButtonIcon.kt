/*
 * Wraps either a Painter or an ImageVector as a button icon behind one composable entry point,
 * add. add forwards the caller's modifier to the subclass's addComponent, which draws a Material
 * Icon with an empty content description and, when a size is given, a fixed size.
 */
package com.obdalio.uicompose.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

sealed class ButtonIcon {
    @Composable
    protected abstract fun addComponent(modifier: Modifier)

    @Composable
    fun add(modifier: Modifier = Modifier) = addComponent(modifier)

    /**
     * A null size leaves the modifier unchanged, so the icon keeps its default size.
     */
    protected fun Modifier.iconSize(size: Dp?) = when (size) {
        null -> this
        else -> this.size(size)
    }

    class Painter(
        private val painter: androidx.compose.ui.graphics.painter.Painter,
        private val size: Dp?
    ) : ButtonIcon() {
        @Composable
        override fun addComponent(modifier: Modifier) {
            Icon(
                painter = painter,
                contentDescription = "",
                modifier = modifier.iconSize(size)
            )
        }
    }

    class Vector(
        private val vector: ImageVector,
        private val size: Dp?
    ) : ButtonIcon() {
        @Composable
        override fun addComponent(modifier: Modifier) {
            Icon(
                imageVector = vector,
                contentDescription = "",
                modifier = modifier.iconSize(size)
            )
        }
    }
}
