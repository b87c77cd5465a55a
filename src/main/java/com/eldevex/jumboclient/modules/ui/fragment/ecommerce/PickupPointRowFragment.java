/*
 * Shows one pickup point as a list row, with the store's name, street and city taken from a Store
 * passed in the fragment arguments. A "different pickup point" disclaimer is always shown, and the
 * distance label stays hidden until a location can be used. On each resume the fragment checks the
 * location permission. If the permission is granted and location is on, it computes the distance
 * from the last known position to the store. If not, it either explains and links to the app
 * settings or asks for the permission once. Tapping the row goes to the host activity, which must
 * implement PickupPointRowFragmentListener.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.util.location.LocationUtil;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.utils.storefinder.DistanceFormatter;

public class PickupPointRowFragment extends BaseAnalyticsFragment {

    /**
     * Key under which newInstance stores the Store and onViewCreated reads it back.
     */
    private static final String BUNDLE_STORE = "bundle_store";
    /**
     * Request code sent with requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION = 2;

    private TextView cityName;
    private TextView storeName;
    private TextView streetName;
    private TextView distanceView;
    private ImageView storeIcon;

    private LinearLayout differentPupDisclaimer;

    private Store store;
    private PickupPointRowFragmentListener layoutClickListener;
    /**
     * Set once the runtime request has been sent, so later resumes, such as after the system
     * dialog closes, do not ask again. It is a plain instance field, so a new fragment instance
     * may ask again.
     */
    private boolean locationPermissionRequested;

    /**
     * The fragment must be created through this factory, because onViewCreated reads the Store
     * from the arguments it sets.
     */
    public static Fragment newInstance(Store store) {
        Fragment fragment = new PickupPointRowFragment();
        Bundle args = new Bundle();
        args.putParcelable(BUNDLE_STORE, store);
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
        store = getArguments().getParcelable(BUNDLE_STORE);

        storeIcon = (ImageView)view.findViewById(R.id.img_store_icon);
        storeName = (TextView)view.findViewById(R.id.txt_store_name);
        streetName = (TextView)view.findViewById(R.id.txt_store_address);
        cityName = (TextView)view.findViewById(R.id.txt_store_city);
        differentPupDisclaimer = (LinearLayout) view.findViewById(R.id.store_different_pup_disclaimer);
        distanceView = (TextView) view.findViewById(R.id.txt_distance);

        storeIcon.setImageResource(R.drawable.logo_pup);
        storeName.setText(store.getName());
        streetName.setText(store.getStreetAddress());
        cityName.setText(store.getCityName());
        // The disclaimer is shown for every store, and the distance starts hidden; only
        // updateLocationView makes the distance visible.
        differentPupDisclaimer.setVisibility(View.VISIBLE);
        distanceView.setVisibility(View.GONE);

        // The whole row wrapper is the click target, and it calls the listener cast from the host
        // activity in onAttach.
        view.findViewById(R.id.sf_row_wrapper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutClickListener.onReselectPickupPointClicked();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        LocationUtil locationUtil = new LocationUtil(getActivity());

        // There are three outcomes: granted with location on shows the distance; granted with
        // location off leaves the distance hidden; denied leads to the rationale dialog or a
        // single permission request.
        if (locationUtil.isLocationSecurityPermissionGranted(getActivity())) {
            if (locationUtil.isLocationEnabled()) {
                //Valid, display distance
                updateLocationView();
            }
        } else {
            //permission denied

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The rationale flag is true after the user has already declined. The OK button
                // opens this app's system details page, so the permission can be changed there,
                // and Cancel does nothing.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.core_dialog_storeFinder_location_unauthorized_title)
                        .setMessage(R.string.core_dialog_storeFinder_location_unauthorized_text)
                        .setNegativeButton(R.string.core_button_cancel,null)
                        .setPositiveButton(R.string.core_button_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The "package:" URI scheme tells the settings action which app's
                                // details page to open.
                                Uri uri = Uri.parse("package:" + getActivity().getApplicationContext().getPackageName());
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                builder.show();
            } else if (!locationPermissionRequested) {
                //Request the permission
                locationPermissionRequested = true;
                // The fragment's own requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult, which shows the distance if the permission is
                // granted.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host activity does not implement
        // PickupPointRowFragmentListener.
        layoutClickListener = (PickupPointRowFragmentListener)getActivity();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION:
                // An empty result array comes from an interrupted request. Only the first entry is
                // checked, because only one permission is requested.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    updateLocationView();
                }
                break;
        }
    }

    /**
     * Uses the last known fix only; if there is none, the distance label stays hidden and no new
     * fix is requested here.
     */
    private void updateLocationView() {

        LocationUtil locationUtil = new LocationUtil(getActivity());

        Location currentLocation = locationUtil.getLastKnownLocation();

        if (currentLocation != null) {

            // The distance is in meters from the device to the store's coordinates, and
            // DistanceFormatter turns it into display text using the activity.
            float distanceInMeters = LocationUtil.calculateDistace(
                    currentLocation.getLatitude(), currentLocation.getLongitude(), store.getLatitude(),
                    store.getLongitude());

            distanceView.setText(DistanceFormatter.INSTANCE.format(distanceInMeters, getActivity()));
            distanceView.setVisibility(View.VISIBLE);
        }
    }


    /* INTERFACE */
    public interface PickupPointRowFragmentListener {
       /**
        * Called when the row is tapped, so the host activity can let the user choose another
        * pickup point.
        */
       void onReselectPickupPointClicked();
    }

}
