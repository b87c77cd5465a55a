/*
 * Shows a full-screen dialog with one radio button per environment, in declaration order, with the
 * saved choice checked. Picking a different environment calls setSelectedEnvironment with
 * notification on, which copies and rewrites bundle files on the UI thread that delivers the
 * click.
 */
package com.obdalio.capacitor.plugin.testsettings.implementation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.obdalio.capacitor.plugin.testsettings.R;

public class TestSettingsFragment extends DialogFragment {
    private EnvironmentSelector environmentSelector;

    public TestSettingsFragment() { }

    @Override
    public View onCreateView(
        LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Created each time the view is built, so the dialog always starts from the current saved
        // preference.
        this.environmentSelector = new EnvironmentSelector(getContext());
        View view = inflater.inflate(R.layout.fragment_test_settings, container,false);
        this.configureCloseButton(view);
        this.configureEnvironmentRadioGroup(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume because the dialog window exists by then; MATCH_PARENT for width and
        // height makes the dialog fill the screen.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    private void configureCloseButton(View view) {
        Button button = view.findViewById(R.id.close_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void configureEnvironmentRadioGroup(View view) {
        RadioGroup radioGroup = (RadioGroup)view.findViewById(R.id.environmentRadioGroup);

        BackendEnvironment[] environments = BackendEnvironment.values();
        BackendEnvironment selectedEnvironment = environmentSelector.getSelectedEnvironment();
        for (BackendEnvironment environment: environments) {
            RadioButton radioButton = new RadioButton(this.getContext());
            radioButton.setText(environment.getDisplayName());
            // The tag carries the environment, so the change listener can map a checked button
            // back to it.
            radioButton.setTag(environment);
            // Buttons are checked before the listener below is attached, so setting this initial
            // state triggers no switch.
            radioButton.setChecked(environment == selectedEnvironment);
            // The buttons get no ID here; RadioGroup assigns one when a child without an ID is
            // added, and that ID arrives as checkedId below.
            radioGroup.addView(radioButton);
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton selectedRadioButton = (RadioButton)view.findViewById(checkedId);
                BackendEnvironment newEnvironment = (BackendEnvironment) selectedRadioButton.getTag();

                BackendEnvironment currentEnvironment = environmentSelector.getSelectedEnvironment();
                // Skips rewriting the files when the pick matches the saved choice.
                if (newEnvironment == currentEnvironment) {
                    return;
                }

                Log.i("DebugSettingsActivity", "Switching to environment " + newEnvironment.getDisplayName());
                environmentSelector.setSelectedEnvironment(newEnvironment, true);
            }
        });
    }
}
