/*
 * Combines a JumboValidationEditText and an error message line in one vertical layout, adding a
 * text message to the inner field's icon-based validation. Child 0 is always the edit text and
 * child 1 the message view, and every method reaches them by index. The layout registers itself as
 * the inner field's InputFieldListener. When the inner field loses focus it has already validated
 * itself; this layout then clears and validates again so the message view matches, and forwards
 * the focus loss to its own listener. The validation state is saved and restored so the indicators
 * and message are re-applied.
 */
package com.eldevex.jumboclient.application.ui.views.edittextview

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

import androidx.core.os.BundleCompat

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText.EditTextStateValidator
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText.InputFieldListener
import com.eldevex.jumboclient.application.ui.views.edittextview.JumboValidationEditText.KeyBoardListener
import com.obdalio.libraries.resources.R

class JumboValidationStateEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr), InputFieldListener {

    /**
     * Outer listener. Only focus loss is forwarded to it, not text changes or clears.
     */
    private var listener: InputFieldListener? = null
    /**
     * Kept here as well as in the inner field: the inner copy decides validity, and this copy
     * gates setInvalidated and supplies the message text.
     */
    private var validator: EditTextStateValidator? = null
    private var hint: String? = null

    private var validationState: ValidationState? = ValidationState.NONE

    override fun onFocusChanged(focusState: Boolean) {
        if (!focusState) {
            setValidation()
            listener?.onFocusChanged(focusState)
        }
    }

    /**
     * Called after an error-icon tap has emptied the inner field; hides the message and resets the
     * state to NONE.
     */
    override fun onCleared() {
        clearValidation()
    }

    override fun onTextChanged() {}

    init {
        initView(context, attrs)
    }

    /**
     * Build the edit text and the hidden error message view and read the hint attribute.
     *
     */
    private fun initView(context: Context, attrs: AttributeSet?) {
        orientation = VERTICAL

        val editText = JumboValidationEditText(context)
        editText.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Zeroes only the left padding and keeps the other paddings the edit text already has.
        editText.setPadding(0, editText.paddingTop, editText.paddingRight, editText.paddingBottom)
        editText.setBackgroundResource(R.drawable._edit_text_underline)
        editText.setInputFieldListener(this)
        // Uses super.addView because this class's own single-argument addView throws.
        super.addView(editText)

        val textView = TypefaceTextView(context)
        val layoutParamsMessage =
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        // Converts 8 dp to pixels for the current density; for example, at density 2.0 the top
        // margin is 16 px.
        layoutParamsMessage.setMargins(
            0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8.0f,
                context.resources.displayMetrics
            ).toInt(), 0, 0
        )
        textView.layoutParams = layoutParamsMessage
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_address_error, 0, 0, 0)
        textView.compoundDrawablePadding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8.0f,
            context.resources.displayMetrics
        ).toInt()
        // Hidden until setInvalidated shows it.
        textView.visibility = GONE
        super.addView(textView)
        // Only the hint is read here. It is applied in onFinishInflate, and the attribute set is
        // not passed to the inner edit text.
        if (attrs != null) {
            val err =
                context.obtainStyledAttributes(attrs, com.obdalio.legacy_uicomponent.R.styleable.JumboValidationStateEditText)
            hint = err.getString(com.obdalio.legacy_uicomponent.R.styleable.JumboValidationStateEditText_hint)
            err.recycle()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val editText = getChildAt(0) as JumboValidationEditText
        // A hint is applied only when one was read from the XML attributes; otherwise the inner
        // field keeps its own.
        if (hint != null) {
            editText.hint = hint
        }
    }

    /**
     * Set the validator used for the edit text and the error message
     */
    fun setStateValidator(validator: EditTextStateValidator?) {
        this.validator = validator
        (getChildAt(0) as JumboValidationEditText).setStateValidator(validator)
    }

    /**
     * Set edittext to valid, the error message will be hidden.
     *
     */
    fun setValidated() {
        (getChildAt(0) as JumboValidationEditText).setValidated()
        (getChildAt(1) as TypefaceTextView).visibility = GONE
        validationState = ValidationState.VALID
    }

    fun setInvalidated() {
        // With no validator this returns before changing any view or validationState, so restoring
        // an ERROR state before setStateValidator leaves the views unchanged.
        if (validator == null) {
            return
        }
        val editText = getChildAt(0) as JumboValidationEditText
        editText.setInvalidated()
        val message = getChildAt(1) as TypefaceTextView
        // A null error text leaves the message view visible but empty.
        message.text = validator?.getErrorText(editText.text.toString())
        message.visibility = VISIBLE
        validationState = ValidationState.ERROR
    }

    /**
     * Set and reset the field to the initial state.
     * Clears all indicators and onTouchListener
     *
     */
    fun clearValidation() {
        (getChildAt(0) as JumboValidationEditText).clearValidation()
        (getChildAt(1) as TypefaceTextView).visibility = GONE
        validationState = ValidationState.NONE
    }

    fun setInputFieldListener(listener: InputFieldListener?) {
        this.listener = listener
    }

    fun setKeyboardListener(listener: KeyBoardListener?) {
        (getChildAt(0) as JumboValidationEditText).setKeyboardListener(listener)
    }

    fun getText(): Editable? {
        return (getChildAt(0) as JumboValidationEditText).text
    }

    fun setText(text: String?) {
        val editText = getChildAt(0) as JumboValidationEditText

        // Passes through the inner field's onTextChanged, which reaches this layout's empty
        // onTextChanged, so the outer listener is not told.
        editText.setText(text)
    }

    override fun addView(child: View) {
        // Children are fixed at construction, so any single-argument addView from callers or
        // subclasses fails.
        throw UnsupportedOperationException()
    }

    override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()

        val bundle = Bundle()
        // Stores only this layout's validation state and the superclass state;
        // onRestoreInstanceState casts the incoming state straight to this Bundle.
        bundle.putSerializable(BUNDLE_VALIDATION_STATE, validationState)
        bundle.putParcelable(BUNDLE_INSTANCE_STATE, super.onSaveInstanceState())

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val bundle = state as Bundle

        super.onRestoreInstanceState(BundleCompat.getParcelable(bundle, BUNDLE_INSTANCE_STATE, Parcelable::class.java))

        validationState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(BUNDLE_VALIDATION_STATE, ValidationState::class.java)
        } else {
            bundle.getSerializable(BUNDLE_VALIDATION_STATE) as ValidationState?
        }
        // Re-applies the indicators and message view for the restored state; ERROR needs a
        // validator to be set already, and a null state leaves the views as they are.
        if (validationState == ValidationState.NONE) {
            clearValidation()
        } else if (validationState == ValidationState.VALID) {
            setValidated()
        } else if (validationState == ValidationState.ERROR) {
            setInvalidated()
        }
    }

    private fun setValidation() {
        val editText = getChildAt(0) as JumboValidationEditText

        // Clearing first hides any old message, so stale error text does not remain when the
        // result changes.
        clearValidation()

        // The second condition is the exact opposite of the first, so one of the two setters
        // always runs.
        if (editText.isValid()) {
            setValidated()
        } else if (!editText.isValid()) {
            setInvalidated()
        }
    }

    /**
     * Reflects only the inner field's validator and does not update any indicator.
     */
    val isValid: Boolean
        get() {
            val editText = getChildAt(0) as JumboValidationEditText
            return editText.isValid()
        }

    companion object {
        const val BUNDLE_INSTANCE_STATE = "VALIDATION_STATE"

        private const val BUNDLE_VALIDATION_STATE = "bundle_validation_state"
    }
}
