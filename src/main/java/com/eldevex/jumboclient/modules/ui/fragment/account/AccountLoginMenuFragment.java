package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.obdalio.legacy.ui.R;

/**
 * This class extends {@link AccountLoginFragment}.
 * The only difference is in the R.layout file (R.layout.account_login_fragment).
 */
public class AccountLoginMenuFragment extends AccountLoginFragment {
    @Override
    protected int getLayout() {
        // This layout must contain the register buttons, credentials input, login button and
        // forgot-password text.
        return R.layout.account_login_fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
