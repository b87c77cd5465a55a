/*
 * Compound view that inflates an icon-plus-text layout into itself and fills the icon and text
 * from XML attributes. Its click callback does not use the standard click mechanism. It is fired
 * from dispatchTouchEvent on every touch release and receives the inner container view.
 */
package com.eldevex.jumboclient.application.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obdalio.legacy.ui.R

/**
 * The reusable view with an icon and a text
 *
 */
class JumboSetButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyle, defStyleRes) {
    /**
     * These three are resolved once in init from the inflated layout and are non-null afterwards.
     */
    private val mContainerView: LinearLayout
    private val mSetButtonIcon: ImageView
    private val mSetButtonText: TextView

    /**
     * Null means touch releases are ignored.
     */
    private var mListener: View.OnClickListener? = null

    /**
     * Set the click listener
     *
     * @param listener The click listener
     */
    fun setSetButtonClickListener(listener: View.OnClickListener?) {
        mListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // the listener is notified on touch release, before the event is dispatched further
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            // Fires on every ACTION_UP reaching this view, wherever the finger ended, and in
            // addition to any listener set with setOnClickListener.
            mListener?.onClick(mContainerView)
        }
        // The event is still passed on, so children and normal touch handling behave as usual.
        return super.dispatchTouchEvent(ev)
    }

    init {
        val inflater = LayoutInflater.from(context);
        // With attachToRoot true the call returns this view itself, so the lookups below search
        // this view's own children.
        val layout = inflater.inflate(R.layout.jumbo_set_button_view, this, true)
        // The !! makes construction fail at once if the layout lacks one of these ids.
        mContainerView = layout.findViewById<LinearLayout>(R.id.container_view)!!
        mSetButtonIcon = layout.findViewById<ImageView>(R.id.iv_icon)!!
        mSetButtonText = layout.findViewById<TextView>(R.id.tv_text)!!
        if (null != attrs) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.JumboSetButtonView,
                defStyle,
                0
            )
            // set icon drawable
            var iconDrawable = array.getDrawable(R.styleable.JumboSetButtonView_set_button_icon)
            // Without the attribute, the icon defined in the layout is kept.
            if (null != iconDrawable) {
                mSetButtonIcon.setImageDrawable(iconDrawable)
            }

            // set text
            var text = array.getString(R.styleable.JumboSetButtonView_set_button_text)
            // A missing or empty string keeps the layout's default text.
            if (null != text && text.isNotEmpty()) {
                mSetButtonText.text = text
            }

            // Recycling the TypedArray returns it to the shared pool, and it must not be read
            // after this.
            array.recycle()
        }
    }
}
