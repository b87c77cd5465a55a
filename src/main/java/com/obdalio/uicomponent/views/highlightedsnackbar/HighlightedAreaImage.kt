/*
 * Base for an overlay image that paints a full-size bgColor backdrop and lets subclasses cut the
 * highlighted shape out of it in drawShape. The backdrop bitmap is made on first draw at the
 * current size and recycled on detach, so a later attach rebuilds it. Drawing on a hardware layer
 * makes erasePaint's CLEAR mode leave transparent pixels within this view.
 */
package com.obdalio.uicomponent.views.highlightedsnackbar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

abstract class HighlightedAreaImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    private var bitmap: Bitmap? = null
    var bgColor: Int = 0
    /**
     * Lateinit: reading it before it is assigned throws.
     */
    lateinit var highlightedAreaHelper: HighlightedAreaHelper

    private val backgroundPaint = Paint().apply {
        isAntiAlias = true
        color = bgColor
        alpha = 255
    }
    /**
     * CLEAR zeroes destination pixels, so shapes drawn with it become holes in the backdrop.
     */
    protected val erasePaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        alpha = 255
        isAntiAlias = true
    }
    private val path = Path()
    
    init {
        setLayerType(
            LAYER_TYPE_HARDWARE,
            null
        )
        setWillNotDraw(false)
        setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Final because init calls these; an override would run before subclass properties are
     * initialised.
     */
    final override fun setLayerType(layerType: Int, paint: Paint?) {
        super.setLayerType(layerType, paint)
    }

    final override fun setWillNotDraw(willNotDraw: Boolean) {
        super.setWillNotDraw(willNotDraw)
    }

    final override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                eraseColor(bgColor)
            }
        }

        bitmap?.let {
            canvas.drawBitmap(
                it,
                0f,
                0f,
                backgroundPaint
            )
        }

        drawShape(canvas)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bitmap?.recycle()
        bitmap = null
    }

    abstract fun drawShape(canvas: Canvas)
}
