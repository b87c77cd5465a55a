package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.legacy.ui.R;

/**
 * Informs a newly registered user about the payment method. Its OK button hands the flow back to the
 * host activity, which must implement PaymentInformationListener.
 */
public class PaymentInformationFragment extends BaseAnalyticsFragment {

    public interface PaymentInformationListener {
        void onOkClicked();
    }

    private PaymentInformationListener listener;

    public static PaymentInformationFragment newInstance() {
        return new PaymentInformationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.payment_information_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.payment_information_ok_button).setOnClickListener(v -> {
            // Only assigned in onAttach; no click can arrive before that.
            if (listener != null) {
                listener.onOkClicked();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (PaymentInformationListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement PaymentInformationListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
