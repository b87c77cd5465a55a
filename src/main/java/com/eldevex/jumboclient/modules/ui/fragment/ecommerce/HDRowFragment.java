package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.obdalio.basketlegacy.domain.data.myjumbo.Address;

/**
 * Row for the chosen home delivery address, the counterpart of {@link PickupPointRowFragment}. The
 * host activity must implement HDRowFragmentListener, because onAttach casts it and a tap on the
 * row calls it.
 */
public class HDRowFragment extends BaseAnalyticsFragment {

    private static final String BUNDLE_ADDRESS = "bundle_address";

    private HDRowFragmentListener layoutClickListener;

    /**
     * The address travels in the arguments bundle, so it is still there when the system re-creates
     * the fragment.
     */
    public static Fragment newInstance(Address address) {
        Fragment fragment = new HDRowFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_ADDRESS, address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pick_up_point_list_row, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Address address = getArguments().getParcelable(BUNDLE_ADDRESS);

        ((ImageView) view.findViewById(R.id.img_store_icon)).setImageResource(R.drawable.ic_hd);
        ((TextView) view.findViewById(R.id.txt_store_name)).setText(R.string.orders_label_homeDelivery);
        // createAddressString gives street and number on the first line, postal code and city on
        // the second.
        String[] lines = address.createAddressString().split("\n", 2);
        ((TextView) view.findViewById(R.id.txt_store_address)).setText(lines[0]);
        ((TextView) view.findViewById(R.id.txt_store_city)).setText(lines.length > 1 ? lines[1] : "");
        // A delivery address has no distance and no pickup disclaimer.
        view.findViewById(R.id.store_different_pup_disclaimer).setVisibility(View.GONE);
        view.findViewById(R.id.txt_distance).setVisibility(View.GONE);

        view.findViewById(R.id.sf_row_wrapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutClickListener.onReselectHDClicked();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        layoutClickListener = (HDRowFragmentListener) getActivity();
    }

    /* INTERFACE */
    public interface HDRowFragmentListener {
        void onReselectHDClicked();
    }
}
