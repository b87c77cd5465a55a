/*
 * Carries out the action for a tapped settings item, chosen by item type. Boolean items request
 * the inverted value, text and number items open a dialog with an edit field, list items open a
 * single-choice dialog, and action items receive the activity wrapped in a
 * SettingsActivityWrapper. No value is stored here: each path hands the requested value to the
 * item's listener, and nothing is sent when that listener is null. The constructor's Activity
 * supplies both the layout inflater and the dialog context.
 */
package com.eldevex.jumboclient.application.settings.ui.visitor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.EditText;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.settings.SettingsActivityWrapper;
import com.eldevex.jumboclient.application.settings.data.provider.ActionSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.BooleanSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.DoubleSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.HeaderSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.IntegerSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.ListStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.StaticStringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.provider.StringSettingsItemInfoProvider;
import com.eldevex.jumboclient.application.settings.data.visitor.SettingsVisitor;

import java.util.List;

/**
 * SettingsVisitor implementation class which performs the action of a settings
 * item, such as toggling its value or opening the appropriate edit dialog.
 */
public class ItemActionSettingsVisitor implements SettingsVisitor {

	/**
	 * Used as the context for every dialog and inflated field, and wrapped for action item
	 * listeners.
	 */
	private final Activity activity;
	
	public ItemActionSettingsVisitor(Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public void visit(
			final BooleanSettingsItemInfoProvider settingsItemInfoProvider) {
		// Inverts the value read at tap time, so true requests false; the row changes only if the
		// listener updates the provider.
		if (settingsItemInfoProvider.getListener() != null) {
			settingsItemInfoProvider.getListener().onValueChangeRequest(
					!settingsItemInfoProvider.getValue());
		}
	}
	
	@Override
	public void visit(
			final StringSettingsItemInfoProvider settingsItemInfoProvider) {
		final EditText editText = getEditTextView(
				settingsItemInfoProvider.getValue(), InputType.TYPE_CLASS_TEXT);
		// Reads the field only when OK is pressed; Cancel or dismissing sends nothing.
		DialogInterface.OnClickListener editCompleteListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String newValue = editText.getText().toString();
				if (settingsItemInfoProvider.getListener() != null) {
					settingsItemInfoProvider.getListener().onValueChangeRequest(
							newValue);
				}
			}
		};

		openEditDialog(settingsItemInfoProvider.getTitle(), editText,
				editCompleteListener);
	}

	@Override
	public void visit(HeaderSettingsItemInfoProvider settingsItemInfoProvider) {
		// no action on the header item
	}


	@Override
	public void visit(StaticStringSettingsItemInfoProvider settingsItemInfoProvider) {
		// no support for static content - fail silently 
	}
	
	@Override
	public void visit(ActionSettingsItemInfoProvider settingsItemInfoProvider) {
		if (settingsItemInfoProvider.getListener() != null) {
			// A new wrapper is created for each tap.
			settingsItemInfoProvider.getListener().onClick(new SettingsActivityWrapper(activity));
		}
	}

	@Override
	public void visit(
			final ListStringSettingsItemInfoProvider settingsItemInfoProvider) {
		// Each tap on an entry is sent at once, before OK is pressed; tapping the third entry
		// sends index 2.
		final DialogInterface.OnClickListener spinnerSelectionListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (settingsItemInfoProvider.getListener() != null) {
					settingsItemInfoProvider.getListener().onValueChangeRequest(
							which);
				}
			}
		};
		// Preselects the provider's current index in the list.
		int selectedIndex = settingsItemInfoProvider.getValue();
		final List<String> listValues = settingsItemInfoProvider.getAvailableValues();

		AlertDialog.Builder editDialog = new AlertDialog.Builder(activity);
		editDialog.setTitle(settingsItemInfoProvider.getTitle());
		editDialog.setSingleChoiceItems(listValues
				.toArray(new String[listValues.size()]), selectedIndex,
				spinnerSelectionListener);

		// OK reads getValue again, so it confirms whatever index the listener stored after the
		// selection taps; if the listener stored nothing, the original index is confirmed.
		editDialog.setPositiveButton(R.string.core_button_ok, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (settingsItemInfoProvider.getListStringConfirmedListener() != null) {
					int selectedIndex = settingsItemInfoProvider.getValue();
					settingsItemInfoProvider.getListStringConfirmedListener().onValueConfirmed(selectedIndex, 
							settingsItemInfoProvider.getAvailableValues().get(selectedIndex));
				}
			}
		});
		// Dismissing with Back sends no confirmation, but selection requests already sent are not
		// undone.
		editDialog.setCancelable(true);
		editDialog.show();
	}

	@Override
	public void visit(
			final DoubleSettingsItemInfoProvider settingsItemInfoProvider) {
		// The decimal flag lets the keyboard accept a point; on OK, "1.5" requests 1.5, while
		// empty or non-numeric text throws NumberFormatException, which is swallowed, so no
		// request is sent.
		final EditText editText = getEditTextView(settingsItemInfoProvider
				.getValue().toString(), InputType.TYPE_CLASS_NUMBER
				| InputType.TYPE_NUMBER_FLAG_DECIMAL);
		DialogInterface.OnClickListener editCompleteListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (settingsItemInfoProvider.getListener() != null) {
					String newValue = editText.getText().toString();
					try {
						settingsItemInfoProvider.getListener()
								.onValueChangeRequest(new Double(newValue));
					} catch (NumberFormatException e) {}
				}
			}
		};

		openEditDialog(settingsItemInfoProvider.getTitle(), editText,
				editCompleteListener);
	}

	@Override
	public void visit(
			final IntegerSettingsItemInfoProvider settingsItemInfoProvider) {
		// On OK, "12" requests 12, while "", "1.5" or a value beyond int range such as
		// "3000000000" throws NumberFormatException and is ignored.
		final EditText editText = getEditTextView(settingsItemInfoProvider
				.getValue().toString(), InputType.TYPE_CLASS_NUMBER);
		DialogInterface.OnClickListener editCompleteListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (settingsItemInfoProvider.getListener() != null) {
					String newValue = editText.getText().toString();
					try {
						settingsItemInfoProvider.getListener()
								.onValueChangeRequest(Integer.valueOf(newValue));
					} catch (NumberFormatException e) {}
				}
			}
		};

		openEditDialog(settingsItemInfoProvider.getTitle(), editText,
				editCompleteListener);
	}

	/**
	 * Inflates a new field for each dialog, since a view can have only one parent and the dialog
	 * takes this one through setView.
	 */
	private EditText getEditTextView(String value, int inputType) {
		EditText editField = (EditText) LayoutInflater.from(activity).inflate(
				R.layout.settings_edittext_edit, null);
		editField.setText(value);
		editField.setInputType(inputType);
		return editField;
	}

	private void openEditDialog(String title, EditText editText,
			DialogInterface.OnClickListener editCompleteListener) {

		 // The Cancel button has no listener, so it only closes the dialog.
		 AlertDialog.Builder editDialog = 
				 	new AlertDialog.Builder(activity)
					.setTitle(title)
					.setView(editText)
					.setCancelable(true)
					.setNegativeButton(R.string.core_button_cancel, null)
					.setPositiveButton(R.string.core_button_ok,
							editCompleteListener);
		// The dialog is created before it is shown so its window exists; setting the soft input
		// mode then makes the keyboard open with the dialog.
		AlertDialog dialog = editDialog.create();
		dialog.getWindow().setSoftInputMode(
			    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		dialog.show();
	}
}
