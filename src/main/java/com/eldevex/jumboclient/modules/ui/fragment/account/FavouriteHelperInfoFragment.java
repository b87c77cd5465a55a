/*
 * Shows an info screen about the favourites helper and records through AccountDao that it has been
 * seen as soon as its view is created. The OK tap goes to the host context through
 * FavouriteInfoFragmentListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceButton;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.account.domain.dao.AccountDao;
import com.obdalio.legacy.ui.R;

import org.koin.java.KoinJavaComponent;

public class FavouriteHelperInfoFragment extends BaseAnalyticsFragment {

    private FavouriteInfoFragmentListener mListener;

    public static FavouriteHelperInfoFragment newInstance(){
        FavouriteHelperInfoFragment favouriteHelperInfoFragment = new FavouriteHelperInfoFragment();
        return favouriteHelperInfoFragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.favourite_helper_info_fragment, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The seen flag is saved when the view is created, before any tap, so leaving the screen
        // without pressing OK still counts as seen.
        AccountDao accountDao = KoinJavaComponent.get(AccountDao.class);
        accountDao.saveFavouriteHelperHasBeenSeen();

        TypefaceButton okButton = view.findViewById(R.id.ok_button);
        okButton.setOnClickListener(v -> mListener.onOkButtonPressed());

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The listener comes from the attach context rather than getActivity(); on a
            // ClassCastException the stack trace is printed and attaching carries on.
            mListener = (FavouriteInfoFragmentListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    public interface FavouriteInfoFragmentListener {
        void onOkButtonPressed();
    }
}
