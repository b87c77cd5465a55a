/*
 * Shows a help screen whose icon, title, button label and up to two styled text blocks all come
 * from its arguments, and reports the button press to the host. newInstance writes the values into
 * the bundle under the public keys. onViewCreated reads them back and fills the views, hiding a
 * text block whose argument is absent. The host context becomes the listener in onAttach.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.spannabletext.StyleSpannableStringBuilder;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;

public class RegisterHelpInfoFragment extends BaseAnalyticsFragment {

    /**
     * Public keys naming each argument; newInstance writes every one of them and onViewCreated
     * reads every one back.
     */
    public static final String BUNDLE_FIRST_FIELD = "bundle_first_field";
    public static final String BUNDLE_SECOND_FIELD = "bundle_second_field";
    public static final String BUNDLE_DRAWABLE_ID = "BUNDLE_DRAWABLE_ID";
    public static final String BUNDLE_TEXT_BUTTON = "bundle_button";
    public static final String BUNDLE_TITLE = "bundle_title";

    /**
     * resourcesId must be a drawable resource, since onViewCreated passes it to setImageResource.
     * firstField and secondField are read back as StyleSpannableStringBuilder, so they must be
     * that type, or null to hide the matching label.
     */
    public static RegisterHelpInfoFragment newInstance(String title, String text,
                                                       Parcelable firstField,
                                                       Parcelable secondField, int resourcesId) {
        RegisterHelpInfoFragment fragment = new RegisterHelpInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        bundle.putString(BUNDLE_TEXT_BUTTON, text);
        bundle.putParcelable(BUNDLE_FIRST_FIELD, firstField);
        bundle.putParcelable(BUNDLE_SECOND_FIELD, secondField);
        bundle.putInt(BUNDLE_DRAWABLE_ID, resourcesId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public interface RegisterHelpInfoFragmentListener {
        void onOkButtonPressed();
    }

    /**
     * Assigned in onAttach from the host context; a failed cast is only printed, which leaves this
     * null.
     */
    private RegisterHelpInfoFragmentListener registerHelpInfoFragmentListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.register_help_info_fragment, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The click goes straight to the host listener set in onAttach.
        view.findViewById(R.id.ok_button).setOnClickListener(v -> registerHelpInfoFragmentListener.onOkButtonPressed());
        ImageView vIcon = view.findViewById(R.id.icon_info_helper);
        vIcon.setImageResource(getArguments().getInt(BUNDLE_DRAWABLE_ID));
        TypefaceButton okButton = view.findViewById(R.id.ok_button);
        okButton.setText(getArguments().getString(BUNDLE_TEXT_BUTTON));
        // Both fields are read as StyleSpannableStringBuilder; a null field takes the else branch
        // below.
        StyleSpannableStringBuilder topField = getArguments().getParcelable(BUNDLE_FIRST_FIELD);
        StyleSpannableStringBuilder bottomField = getArguments().getParcelable(BUNDLE_SECOND_FIELD);
        TextView textViewTitle = view.findViewById(R.id.help_info_title);
        textViewTitle.setText(getArguments().getString(BUNDLE_TITLE));
        // buildSpannable needs a Context to build the styled text; a missing field sets the label
        // to GONE so it takes no space in the layout.
        if(topField != null) {
            TextView textViewTopLabel = view.findViewById(R.id.top_label_help);
            textViewTopLabel.setText(topField.buildSpannable(getContext()));
        } else {
            view.findViewById(R.id.top_label_help).setVisibility(View.GONE);
        }
        if(bottomField != null) {
            TextView textViewBottomLabel = view.findViewById(R.id.bottom_label_help);
            textViewBottomLabel.setText(bottomField.buildSpannable(getContext()));
        } else {
            view.findViewById(R.id.bottom_label_help).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            registerHelpInfoFragmentListener = (RegisterHelpInfoFragmentListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }
}
