/*
 * Shows email and password inputs and passes both to the host activity when the credentials view
 * reports all fields valid. onAttach requires the host context to implement
 * RegisterCredentialsListener and otherwise throws a ClassCastException naming the context.
 * setDuplicateErrorState lets the host switch the credentials view into its duplicate error
 * status. That method works on the view found in onViewCreated, so it can only be called after the
 * view exists.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.views.registrationview.JumboCredentialsInputView;
import com.obdalio.legacy.ui.R;

public class AccountRegistrationCredentialsFragment extends BaseAnalyticsFragment  {

    private RegisterCredentialsListener listener;

    private JumboCredentialsInputView credentialInputView;

    public static AccountRegistrationCredentialsFragment newInstance() {

        AccountRegistrationCredentialsFragment fragment = new AccountRegistrationCredentialsFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.register_credentials_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        credentialInputView = view.findViewById(R.id.credentials_input);
        TypefaceButton registerCredentialsButton = view.findViewById(R.id.register_credentials_button);

        registerCredentialsButton.setOnClickListener(clickedView -> {
            // Only isAllValid is checked here, with no separate validate call; nothing is sent
            // while any field is invalid.
            if (listener != null && credentialInputView.isAllValid()) {
                listener.onCredentialsValidated(credentialInputView.getEmailText(), credentialInputView.getPasswordText());
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (RegisterCredentialsListener) context;
        } catch (ClassCastException cce) {
            // Fails attachment outright so a host without the callback is caught immediately
            // rather than silently ignoring clicks.
            throw new ClassCastException(context.toString() + " must implement RegisterCredentialsListener");
        }
    }

    /**
     * credentialInputView is assigned in onViewCreated, so call this only after the view has been
     * created.
     */
    public void setDuplicateErrorState() {
        credentialInputView.setDuplicateErrorStatus();
    }

    public interface RegisterCredentialsListener {
        void onCredentialsValidated(String email, String password);
    }

}
