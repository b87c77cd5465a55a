package com.obdalio.legacy_uicomponent.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import com.obdalio.libraries.resources.R

class CenteredToolbar : Toolbar {

    /**
     * Created and added to the toolbar on first title access, so a toolbar whose title is never
     * set gets no extra view. It is kept in a lateinit field, which the superclass constructor may
     * already fill when it calls setTitle for a title attribute.
     */
    private lateinit var centeredTitle: AppCompatTextView

    private val centeredTitleTextView: AppCompatTextView get() {
        if (::centeredTitle.isInitialized) return centeredTitle
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER

        centeredTitle = AppCompatTextView(context).apply {
            layoutParams = params

            gravity = Gravity.CENTER
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setTextAppearance(this, R.style.JMB_Toolbar_Centered)
            // addView resolves to the enclosing toolbar, since a text view has no such method.
            addView(this)
        }
        return centeredTitle
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setTitle(resId: Int) = with(resources.getString(resId)) { setTitle(this) }

    /**
     * The built-in Toolbar title is never set, so only the centered view shows text.
     */
    override fun setTitle(title: CharSequence) {
        centeredTitleTextView.text = title

    }

    /**
     * Returns a plain String copy, so any spans passed to setTitle are dropped.
     */
    override fun getTitle(): CharSequence =
        centeredTitleTextView.text.toString()

}
