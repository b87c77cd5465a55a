/*
 * Handles a tap on a settings item by dispatching on the item's kind. Booleans are toggled,
 * actions are forwarded, text and numbers are edited in a dialog, and list items are chosen from a
 * single-choice dialog. No visit changes a provider directly: each result goes to the provider's
 * listener as a request, and a null listener turns that step into a no-op. The edit dialogs share
 * two helpers: getEditTextView inflates and fills an EditText, and openEditDialog wraps it with
 * Cancel and OK buttons and raises the keyboard. The activity given to the constructor is the
 * context for every dialog and is also wrapped for action listeners.
 */
package com.obdalio.more.settings.ui.visitor

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.InputType
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import com.obdalio.more.R
import com.obdalio.more.settings.SettingsActivityWrapper
import com.obdalio.more.settings.data.provider.ActionSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.BooleanSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.DoubleSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.HeaderSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.IntegerSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.ListStringSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.StaticStringSettingsItemInfoProvider
import com.obdalio.more.settings.data.provider.StringSettingsItemInfoProvider
import com.obdalio.more.settings.data.visitor.SettingsVisitor

class ItemActionSettingsVisitor(private val activity: Activity) : SettingsVisitor {

    override fun visit(settingsItemInfoProvider: BooleanSettingsItemInfoProvider) {
        // Requests the opposite of the current value; for example, true becomes a request for
        // false. The row changes only if the listener applies the request.
        settingsItemInfoProvider.listener?.onValueChangeRequest(!settingsItemInfoProvider.value)
    }

    override fun visit(settingsItemInfoProvider: HeaderSettingsItemInfoProvider) {
        //do nothing
    }

    override fun visit(settingsItemInfoProvider: StringSettingsItemInfoProvider) {
        // The field opens filled with the current text.
        val view = getEditTextView(settingsItemInfoProvider.value, InputType.TYPE_CLASS_TEXT)

        // The field is read when OK is pressed, so the listener receives whatever the user typed,
        // not the starting text.
        val listener = DialogInterface.OnClickListener { dialog, which ->
            settingsItemInfoProvider.listener?.onValueChangeRequest(view.text.toString())
        }

        openEditDialog(settingsItemInfoProvider.title, view, listener)
    }

    override fun visit(settingsItemInfoProvider: StaticStringSettingsItemInfoProvider) {
        //do nothing
    }

    override fun visit(settingsItemInfoProvider: ActionSettingsItemInfoProvider) {
        // A new wrapper is built around the activity on every tap.
        settingsItemInfoProvider.listener?.onClick(SettingsActivityWrapper(activity))
    }

    override fun visit(settingsItemInfoProvider: ListStringSettingsItemInfoProvider) {
        // Each tap on a row requests that row's index as the new value right away, before OK is
        // pressed.
        val onClick = DialogInterface.OnClickListener { dialog, which ->
            settingsItemInfoProvider.listener?.onValueChangeRequest(which)
        }

        // The current value also marks the preselected row; for example, a value of 2 checks the
        // third entry.
        val selectedIndex = settingsItemInfoProvider.value
        val availableValues = settingsItemInfoProvider.availableValues
        AlertDialog.Builder(activity)
                .setTitle(settingsItemInfoProvider.title)
                .setSingleChoiceItems(availableValues.toTypedArray(), selectedIndex, onClick)
                .setPositiveButton(R.string.core_button_ok) { dialog, which ->
                    if (settingsItemInfoProvider.listStringConfirmedListener != null) {
                        // The index is read again at OK time, so it reflects the provider's value
                        // at that moment. For example, if the dialog opened at 0 and the user
                        // tapped row 2, the listener receives 2 only if the provider now reports
                        // 2.
                        val selectedIndex = settingsItemInfoProvider.value
                        settingsItemInfoProvider.listStringConfirmedListener?.onValueConfirmed(
                                selectedIndex,
                                settingsItemInfoProvider.availableValues[selectedIndex])
                    }
                }
                .setCancelable(true)
                .show()
    }

    override fun visit(settingsItemInfoProvider: DoubleSettingsItemInfoProvider) {
        // The field starts from the Double's toString form, so 2.0 shows as "2.0". The decimal
        // flag is set without the signed flag, so the keyboard offers a decimal point but no minus
        // sign.
        val view = getEditTextView(
                settingsItemInfoProvider.value.toString(),
                InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER)

        // Text that does not parse, such as an empty field or "1.2.3", returns early and sends
        // nothing. The dialog still closes, because OK was pressed.
        val listener = DialogInterface.OnClickListener { dialog, which ->
            settingsItemInfoProvider.listener?.onValueChangeRequest(view.text.toString().toDoubleOrNull() ?: return@OnClickListener)
        }

        openEditDialog(settingsItemInfoProvider.title, view, listener)
    }

    override fun visit(settingsItemInfoProvider: IntegerSettingsItemInfoProvider) {
        // Digits only: the number class is used without the decimal or signed flags.
        val view = getEditTextView(
                settingsItemInfoProvider.value.toString(),
                InputType.TYPE_CLASS_NUMBER)

        // toIntOrNull also returns null for values outside the Int range, such as "3000000000", so
        // nothing is sent for them.
        val listener = DialogInterface.OnClickListener { dialog, which ->
            settingsItemInfoProvider.listener?.onValueChangeRequest(
                    view.text.toString().toIntOrNull() ?: return@OnClickListener)
        }

        openEditDialog(settingsItemInfoProvider.title, view, listener)
    }

    private fun getEditTextView(value: String, inputType: Int): EditText {
        // The view is inflated with a null parent because setView on the dialog becomes its
        // parent.
        val editText : EditText = LayoutInflater.from(activity).inflate(R.layout.settings_edittext_edit, null) as EditText
        editText.setText(value)
        editText.inputType = inputType
        return editText
    }

    private fun openEditDialog(title: String, editText: EditText, listener: DialogInterface.OnClickListener) {
        // Cancel has no listener, so Cancel, like the back key allowed by setCancelable, only
        // closes the dialog and sends no request.
        val dialog = AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(editText)
                .setCancelable(true)
                .setNegativeButton(R.string.core_button_cancel, null)
                .setPositiveButton(R.string.core_button_ok, listener)
                .create()

        // show the keyboard together with the dialog
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        // create() is used instead of Builder.show() so the soft input mode can be set on the
        // window before the dialog is first shown.
        dialog.show()
    }
}
