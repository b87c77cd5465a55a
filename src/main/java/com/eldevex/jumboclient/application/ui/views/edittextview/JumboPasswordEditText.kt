/*
 * A vertical layout inflates the password field, two messages and three rule icons, and keeps them
 * in step with the text. A pluggable EditTextValidator decides each rule and overall validity;
 * with none set, every check passes. Each text change hides both messages, refreshes the icons
 * once setRulesFeedback has switched feedback on, and reports validity to the
 * ValidPasswordListener. clearValidation switches feedback off again. Focus calls on the layout
 * are passed to the inner field, and text and focus changes are forwarded to the
 * InputFieldListener.
 */
package com.eldevex.jumboclient.application.ui.views.edittextview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.google.android.material.textfield.TextInputEditText
import com.obdalio.libraries.resources.R

/**
 * Password field with the three password rules below it (at least 8 characters, a letter, a
 * special character); each rule shows a check or error icon once feedback is requested. It also
 * holds the "empty password" and "incorrect current password" messages.
 */
class JumboPasswordEditText
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ValidationPasswordEditText {

    val passwordTextInputEditText: TextInputEditText
    val currentPasswordError: TypefaceTextView
    val emptyPasswordError: TypefaceTextView
    private val passwordRules: View
    private val firstBulletIcon: ImageView
    private val secondBulletIcon: ImageView
    private val thirdBulletIcon: ImageView

    // All four checks read this; if it is unset when feedback is asked for, every icon shows a
    // check.
    private var validator: EditTextValidator? = null
    private var validPasswordListener: ValidPasswordListener? = null
    private var inputFieldListener: InputFieldListener? = null
    // Set by setRulesFeedback and reset by clearValidation; while true, each text change redraws
    // the icons.
    private var rulesFeedbackShown = false

    interface EditTextValidator {
        fun isLongerThan8Chars(password: String?): Boolean
        fun containsLetter(password: String?): Boolean
        fun containsSpecialChar(password: String?): Boolean
        fun isValid(password: String): Boolean
    }

    interface ValidPasswordListener {
        fun onValidated()
        fun onInvalidated()
    }

    interface InputFieldListener {
        fun onTextChanged()
        fun onFocusChanged(hasFocus: Boolean)
        fun onCleared()
    }

    init {
        orientation = VERTICAL
        // Inflating with this layout as root adds the children here, so the lookups below find
        // them; each !! throws during construction if the layout lacks that id.
        inflate(context, com.obdalio.legacy_uicomponent.R.layout.password_edit_text_layout, this)
        passwordTextInputEditText = findViewById<TextInputEditText>(com.obdalio.legacy_uicomponent.R.id.passwordTextInputEditText)!!
        currentPasswordError = findViewById<TypefaceTextView>(com.obdalio.legacy_uicomponent.R.id.currentPasswordError)!!
        emptyPasswordError = findViewById<TypefaceTextView>(com.obdalio.legacy_uicomponent.R.id.emptyPasswordError)!!
        passwordRules = findViewById<View>(com.obdalio.legacy_uicomponent.R.id.passwordRules)!!
        firstBulletIcon = findViewById<ImageView>(com.obdalio.legacy_uicomponent.R.id.passwordFirstBulletIcon)!!
        secondBulletIcon = findViewById<ImageView>(com.obdalio.legacy_uicomponent.R.id.passwordSecondBulletIcon)!!
        thirdBulletIcon = findViewById<ImageView>(com.obdalio.legacy_uicomponent.R.id.passwordThirdBulletIcon)!!

        // Both messages start hidden whatever the layout sets.
        currentPasswordError.visibility = View.GONE
        emptyPasswordError.visibility = View.GONE

        passwordTextInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Typing hides the error messages; the rules follow the text while they show
                // feedback.
                emptyPasswordError.visibility = View.GONE
                currentPasswordError.visibility = View.GONE
                // Before feedback is first requested, the icons stay empty while typing.
                if (rulesFeedbackShown) {
                    setRulesFeedback()
                }
                // Runs after the icon refresh, and reports only when a validator is set; see
                // notifyValidity.
                notifyValidity()
                inputFieldListener?.onTextChanged()
            }
        })
        passwordTextInputEditText.setOnFocusChangeListener { _, hasFocus ->
            inputFieldListener?.onFocusChanged(hasFocus)
        }
    }

    fun setValidator(validator: EditTextValidator?) {
        this.validator = validator
    }

    fun setValidPasswordListener(listener: ValidPasswordListener?) {
        validPasswordListener = listener
    }

    fun setInputFieldListener(listener: InputFieldListener?) {
        inputFieldListener = listener
    }

    fun setPasswordRulesVisibility(visible: Boolean) {
        passwordRules.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setEmptyPasswordError(show: Boolean) {
        emptyPasswordError.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setIncorrectCurrentPasswordError(show: Boolean) {
        currentPasswordError.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows for every rule whether the current text meets it.
     */
    fun setRulesFeedback() {
        // Set first so that later text changes keep the icons current.
        rulesFeedbackShown = true
        setBulletState(firstBulletIcon, isLongerThan8Chars())
        setBulletState(secondBulletIcon, containsLetter())
        setBulletState(thirdBulletIcon, containsSpecialChar())
    }

    /**
     * Marks the field valid or invalid from the validator.
     */
    fun setValidation() {
        // Unlike typing, this reports to the listener even without a validator, and in that case
        // it always reports valid.
        if (isValid()) {
            setValidated()
        } else {
            setInvalidated()
        }
    }

    // Only notifies the listener; the look of the field does not change.
    fun setValidated() {
        validPasswordListener?.onValidated()
    }

    fun setInvalidated() {
        validPasswordListener?.onInvalidated()
    }

    /**
     * Back to the initial state: no rule feedback and no messages.
     */
    fun clearValidation() {
        // Removing the drawables leaves the icons blank rather than hidden; the rules view keeps
        // its visibility and the listener is not told.
        rulesFeedbackShown = false
        firstBulletIcon.setImageDrawable(null)
        secondBulletIcon.setImageDrawable(null)
        thirdBulletIcon.setImageDrawable(null)
        emptyPasswordError.visibility = View.GONE
        currentPasswordError.visibility = View.GONE
    }

    // The inner field gives up focus first, so its focus listener passes the change on to the
    // InputFieldListener.
    override fun clearFocus() {
        passwordTextInputEditText.clearFocus()
        super.clearFocus()
    }

    // A focus request on the layout goes to the inner field, and the inner field's result is
    // returned.
    override fun requestFocus(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean =
        passwordTextInputEditText.requestFocus(direction, previouslyFocusedRect)

    // A null Editable is read as empty text.
    private fun text(): String = passwordTextInputEditText.text?.toString() ?: ""

    /**
     * Without a validator, any text, including empty text, is valid.
     */
    override fun isValid(): Boolean = validator?.isValid(text()) ?: true

    // These three feed the rule icons; each is true without a validator, so feedback then shows
    // only checks.
    override fun containsLetter(): Boolean = validator?.containsLetter(text()) ?: true

    override fun containsSpecialChar(): Boolean = validator?.containsSpecialChar(text()) ?: true

    override fun isLongerThan8Chars(): Boolean = validator?.isLongerThan8Chars(text()) ?: true

    private fun notifyValidity() {
        // Only a field with a validator reports its validity while typing.
        if (validator == null) return
        if (isValid()) validPasswordListener?.onValidated() else validPasswordListener?.onInvalidated()
    }

    // True shows the checkmark drawable and false the error drawable; setting a resource replaces
    // the blank state left by clearValidation.
    private fun setBulletState(icon: ImageView, ruleMet: Boolean) {
        icon.setImageResource(if (ruleMet) R.drawable.icon_text_field_checkmark else R.drawable.icon_text_field_error)
    }
}
