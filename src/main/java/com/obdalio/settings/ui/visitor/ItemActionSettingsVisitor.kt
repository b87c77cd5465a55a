/*
 * Handles a tap on a settings item by dispatching on the provider's type. Integer, double and
 * string items open an edit dialog, list items open a single-choice dialog, booleans toggle at
 * once, static strings are copied to the clipboard, actions forward to their click listener, and
 * headers do nothing. Value changes are not written here; they are passed to the provider's
 * listener as requests. For edit dialogs, getEditTextView runs before openEditDialog so the OK
 * listener can read the EditText when the dialog closes.
 */
package com.obdalio.settings.ui.visitor

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.text.InputType
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.obdalio.libraries.l10n.R as CoreR
import com.obdalio.settings.R
import com.obdalio.settings.SettingsActivityWrapper
import com.obdalio.settings.data.provider.ActionSettingsItemInfoProvider
import com.obdalio.settings.data.provider.BooleanSettingsItemInfoProvider
import com.obdalio.settings.data.provider.DoubleSettingsItemInfoProvider
import com.obdalio.settings.data.provider.HeaderSettingsItemInfoProvider
import com.obdalio.settings.data.provider.IntegerSettingsItemInfoProvider
import com.obdalio.settings.data.provider.ListStringSettingsItemInfoProvider
import com.obdalio.settings.data.provider.StaticStringSettingsItemInfoProvider
import com.obdalio.settings.data.provider.StringSettingsItemInfoProvider
import com.obdalio.settings.data.visitor.SettingsVisitor

class ItemActionSettingsVisitor(private val activity: Activity) :
    SettingsVisitor {

    override fun visit(settingsItemInfoProvider: IntegerSettingsItemInfoProvider) {

        val editText = getEditTextView(
            settingsItemInfoProvider.value.toString(),
            InputType.TYPE_CLASS_NUMBER
        )

        // Empty or unparsable input, such as "" or "12a", makes toIntOrNull return null. The
        // lambda then returns without notifying the listener, so OK closes the dialog with no
        // change.
        val listener = DialogInterface.OnClickListener { _, _ ->
            settingsItemInfoProvider.listener?.onValueChangeRequest(
                editText.text.toString().toIntOrNull() ?: return@OnClickListener
            )
        }

        openEditDialog(settingsItemInfoProvider.title, editText, listener)
    }

    override fun visit(settingsItemInfoProvider: DoubleSettingsItemInfoProvider) {

        // TYPE_NUMBER_FLAG_DECIMAL only works together with TYPE_CLASS_NUMBER, so the field
        // accepts input such as 3.5.
        val editText = getEditTextView(
            settingsItemInfoProvider.value.toString(),
            InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        )

        val listener = DialogInterface.OnClickListener { _, _ ->
            settingsItemInfoProvider.listener?.onValueChangeRequest(
                editText.text.toString().toDoubleOrNull() ?: return@OnClickListener
            )
        }

        openEditDialog(settingsItemInfoProvider.title, editText, listener)
    }

    override fun visit(settingsItemInfoProvider: ListStringSettingsItemInfoProvider) {
        // Each tapped row reports its index right away. A single-choice list does not dismiss the
        // dialog, so it stays open until OK or it is cancelled.
        val listener = DialogInterface.OnClickListener { dialog, which ->
            settingsItemInfoProvider.listener?.onValueChangeRequest(which)
        }
        AlertDialog.Builder(activity)
            .setTitle(settingsItemInfoProvider.title)
            .setSingleChoiceItems(
                settingsItemInfoProvider.availableValues.toTypedArray(),
                settingsItemInfoProvider.value,
                listener
            )
            .setPositiveButton(CoreR.string.core_button_ok) { _, _ ->
                settingsItemInfoProvider.listStringConfirmedListener?.apply {
                    // The index is read back from value, so it matches the tapped row only if the
                    // change request has already updated the provider. It must also be a valid
                    // index into availableValues.
                    val selectedIndex = settingsItemInfoProvider.value
                    onValueConfirmed(
                        selectedIndex,
                        settingsItemInfoProvider.availableValues[selectedIndex],
                        SettingsActivityWrapper(activity)
                    )
                }
            }
            .setCancelable(true)
            .show()
    }


    override fun visit(settingsItemInfoProvider: BooleanSettingsItemInfoProvider) {
        // Toggles without a dialog: a current true requests false, and false requests true.
        settingsItemInfoProvider.listener?.onValueChangeRequest(!settingsItemInfoProvider.value)
    }

    override fun visit(settingsItemInfoProvider: HeaderSettingsItemInfoProvider) {
        // Headers have no click action
    }

    override fun visit(settingsItemInfoProvider: StringSettingsItemInfoProvider) {

        val editText = getEditTextView(settingsItemInfoProvider.value, InputType.TYPE_CLASS_TEXT)

        val listener = DialogInterface.OnClickListener { _, _ ->
            settingsItemInfoProvider.listener?.onValueChangeRequest(editText.text.toString())
        }

        openEditDialog(settingsItemInfoProvider.title, editText, listener)
    }

    override fun visit(settingsItemInfoProvider: StaticStringSettingsItemInfoProvider) {
        // Get clipboard manager
        val clipboard =
            ContextCompat.getSystemService(activity, ClipboardManager::class.java) ?: return
        // Create a ClipData object labelled with the title, holding the subtitle
        val clip =
            ClipData.newPlainText(
                settingsItemInfoProvider.title,
                settingsItemInfoProvider.subTitle
            )
        // Set the clipboard's primary clip
        clipboard.setPrimaryClip(clip)
        // Show a message to the user
        Toast.makeText(activity, "${settingsItemInfoProvider.title} copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    override fun visit(settingsItemInfoProvider: ActionSettingsItemInfoProvider) {
        // A new SettingsActivityWrapper around the activity is created for each click.
        settingsItemInfoProvider.listener?.onClick(SettingsActivityWrapper(activity))
    }

    private fun getEditTextView(value: String, inputType: Int): EditText {
        // The parent is null because the view is attached later as the dialog's content through
        // setView.
        return (LayoutInflater.from(activity).inflate(
            R.layout.settings_edittext_edit,
            null
        ) as EditText).apply {
            setText(value)
            this.inputType = inputType
        }
    }

    private fun openEditDialog(
        title: String,
        editText: EditText,
        editCompleteListener: DialogInterface.OnClickListener
    ) {
        // Cancel has no listener, so cancelling or dismissing throws away the typed text and sends
        // no request.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setView(editText)
            .setCancelable(true)
            .setNegativeButton(CoreR.string.core_button_cancel, null)
            .setPositiveButton(CoreR.string.core_button_ok, editCompleteListener)
            .create().let { dialog ->
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                // The soft input mode is set on the window before show, so the keyboard opens
                // together with the dialog.
                dialog.show()
            }

    }
}
