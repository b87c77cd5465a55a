/*
 * Extends a typeface-aware edit text with a validation state that appears as an end icon: a
 * checkmark when the field is valid and non-empty, an error icon when it is invalid, and nothing
 * when cleared. setValidation drives it by clearing the current indicator and then asking isValid,
 * which uses an optional EditTextStateValidator. Validation runs when the field loses focus and,
 * if a keyboard listener is set, when the back key reaches the view before the IME. Callers learn
 * of focus loss, text changes and error-icon clears through InputFieldListener. The validation
 * state and a content-changed flag survive instance-state save and restore.
 */
package com.eldevex.jumboclient.application.ui.views.edittextview

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.core.os.BundleCompat

import com.eldevex.framework.ui.view.fontTypeface.TypefaceEditTextView
import com.obdalio.libraries.resources.R

class JumboValidationEditText
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : TypefaceEditTextView(context, attrs, defStyleAttr), ValidationEditText {

    // Notified after each text change, after validation on focus loss, and after an error-icon tap
    // clears the field.
    private var inputFieldListener: InputFieldListener? = null
    // Set on every text change and reset when the view gains focus; it is saved and restored with
    // the instance state.
    private var contentChanged = false
    private var keyboardListener: KeyBoardListener? = null
    // When null, isValid reports true, so validation then always ends in the valid state.
    private var editTextStateValidator: EditTextStateValidator? = null

    // Nullable because restore reads it back from a Bundle, where a missing entry yields null.
    private var validationState: ValidationState? = ValidationState.NONE

    interface InputFieldListener {
        fun onFocusChanged(focusState: Boolean)
        fun onTextChanged()
        fun onCleared()
    }

    interface KeyBoardListener {
        fun onKeyPreIme(
            keyCode: Int,
            event: KeyEvent
        )
    }

    fun setInputFieldListener(listener: InputFieldListener?) {
        inputFieldListener = listener
    }

    fun setKeyboardListener(listener: KeyBoardListener?) {
        keyboardListener = listener
    }

    // Wraps a boolean-only validator, so the resulting state validator never supplies error text.
    fun setValidator(validator: EditTextValidator) {
        this.editTextStateValidator = DefaultEditStateValidator(validator)
    }

    fun setStateValidator(validator: EditTextStateValidator?) {
        this.editTextStateValidator = validator
    }

    interface EditTextValidator {
        fun isValid(inputText: String?): Boolean
    }

    interface EditTextStateValidator {
        fun isValid(inputText: String?): Boolean
        fun getErrorText(inputText: String?): String?
    }

    class DefaultEditStateValidator(private val editTextValidator: EditTextValidator) :
        EditTextStateValidator {
        override fun isValid(inputText: String?): Boolean {
            return editTextValidator.isValid(inputText)
        }

        override fun getErrorText(inputText: String?): String? {
            return null
        }
    }

    override fun onTextChanged(
        text: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also fires for programmatic setText, including the empty text set by the error-icon tap.
        contentChanged = true
        inputFieldListener?.onTextChanged()
    }

    override fun onKeyPreIme(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Without a keyboard listener the back key does not trigger validation, and the event goes
        // straight to default handling.
        if (keyboardListener == null) {
            return super.onKeyPreIme(keyCode, event)
        }
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Validation runs before the listener is told, so the listener sees the new state; the
            // event still goes to super afterwards and is not consumed here.
            setValidation()
            keyboardListener?.onKeyPreIme(keyCode, event)
        }

        return super.onKeyPreIme(keyCode, event)
    }

    /*
     * Reset the content changed flag on focus, validate when focus is lost.
     */
    override fun onFocusChanged(
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) {
            // Gaining focus only resets the flag and leaves the current indicator in place.
            contentChanged = false
        } else {
            // Runs before the listener is notified, so the listener can read the new state; the
            // listener is not called when focus is gained.
            setValidation()
            inputFieldListener?.onFocusChanged(focused)
        }
    }

    fun setValidation() {
        // Removes any earlier icon and touch listener first, so the error-icon tap handler does
        // not stay after the field becomes valid.
        clearValidation()

        if (isValid()) {
            setValidated()
        } else {
            setInvalidated()
        }
    }

    /**
     * Set the text field to the initial state. Clears all indicators and onTouchListener
     *
     */
    fun clearValidation() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        setOnTouchListener(null)

        validationState = ValidationState.NONE
    }

    fun setValidated() {
        // Empty text counts as valid but shows no checkmark: the icon is cleared while the state
        // is still set to VALID below.
        if (!TextUtils.isEmpty(text)) {
            setCompoundDrawablesWithIntrinsicBounds(
                null, null, resources
                    .getDrawable(R.drawable.icon_text_field_checkmark, null), null
            )
        } else {
            clearValidation()
        }

        setOnTouchListener(null)
        validationState = ValidationState.VALID
    }

    fun setInvalidated() {
        // a touch listener to clear the field on icon touch
        setCompoundDrawablesWithIntrinsicBounds(
            null, null, resources
                .getDrawable(R.drawable.icon_text_field_error, null), null
        )
        validationState = ValidationState.ERROR
        // Returns false for anything but an up event on the icon, so down events and taps
        // elsewhere still reach normal EditText handling.
        setOnTouchListener(
            OnTouchListener { v, event ->
                val edittext = v as JumboValidationEditText
                if (event.action == MotionEvent.ACTION_UP) {
                    // A tap counts as on the error icon when its X within the view lies within the
                    // end icon's width plus 10 px of the view's right edge; for example, with width
                    // 1000 and a 48 px icon, x must be at least 942.
                    if (event.x >= edittext.width - edittext.compoundDrawables[2]
                            .bounds.width() - 10
                    ) {
                        // clicked on clear icon
                        edittext.setText("")
                        // setText above has already fired onTextChanged; clearing then removes the
                        // error icon and this touch listener and sets the state to NONE.
                        edittext.clearValidation()
                        inputFieldListener?.onCleared()

                        return@OnTouchListener true
                    }
                }
                false
            }
        )
    }

    // Wraps the superclass state in a Bundle together with the flag and the validation state, and
    // onRestoreInstanceState reads back the same three keys.
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        bundle.putParcelable(BUNDLE_INSTANCE_STATE, super.onSaveInstanceState())
        bundle.putBoolean(BUNDLE_CONTENT_CHANGED, contentChanged)
        bundle.putSerializable(VALIDATION_STATE, validationState)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // A state that is not a Bundle is replaced by an empty one, so every key then reads back
        // as its default.
        val bundle = (state as? Bundle) ?: Bundle()

        val parcelable = BundleCompat.getParcelable(bundle, BUNDLE_INSTANCE_STATE, Parcelable::class.java)
        contentChanged = bundle.getBoolean(BUNDLE_CONTENT_CHANGED)
        super.onRestoreInstanceState(parcelable)
        validationState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(VALIDATION_STATE, ValidationState::class.java)
        } else {
            bundle.getSerializable(VALIDATION_STATE) as ValidationState?
        }
        // Re-applies the visuals for the restored state, which also re-installs the error-icon
        // touch listener; a null state matches no branch and leaves the view as it is.
        if (validationState == ValidationState.NONE) {
            clearValidation()
        } else if (validationState == ValidationState.VALID) {
            setValidated()
        } else if (validationState == ValidationState.ERROR) {
            setInvalidated()
        }
    }

    override fun isValid(): Boolean {
        if (editTextStateValidator == null) {
            return true
        }
        // The validator receives the current text as a String, or null when the text is null.
        return editTextStateValidator!!.isValid(text?.toString())
    }

    companion object {
        const val VALIDATION_STATE = "VALIDATION_STATE"
        private const val BUNDLE_INSTANCE_STATE = "bundle_instance_state"
        private const val BUNDLE_CONTENT_CHANGED = "bundle_content_changed"
    }
}
