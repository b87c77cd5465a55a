/*
 * Shows one store's details in an expandable panel over a map. newInstance puts the store and
 * distance into the arguments. onViewCreated finds the content-state view and the panel.
 * onActivityCreated reads the arguments, forwards the panel's expand, collapse and drag callbacks
 * to onDetailExpandListener, fills the header from the argument store and then requests the full
 * details. On success the returned store replaces the field and populateViews runs again with
 * storeDetailsFetched set, which fills the extended section; on failure an ErrorInfo is kept and
 * is used by the next populateViews. detailViewState follows the panel whether it changes through
 * setDetailViewState or through the panel's own callbacks.
 */
package com.eldevex.jumboclient.modules.ui.fragment.storefinder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView;
import com.eldevex.jumboclient.R;
import com.eldevex.jumboclient.application.data.ImageInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo;
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.httpconnection.service.ResultListener;
import com.eldevex.jumboclient.application.tabnavigation.fragment.BaseAnalyticsFragment;
import com.eldevex.jumboclient.application.ui.component.image.JumboFillWidthAsyncImageView;
import com.eldevex.jumboclient.application.ui.resulthandler.VisibleFragmentResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface;
import com.eldevex.jumboclient.application.util.DateFormatUtil;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreDetailResult;
import com.eldevex.jumboclient.modules.domain.data.storefinder.OpeningTimes;
import com.obdalio.basketlegacy.domain.data.storefinder.SpecialOpeningTimes;
import com.eldevex.jumboclient.modules.domain.data.storefinder.Store;
import com.eldevex.jumboclient.modules.manager.storefinder.StoreFinderManager;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;
import com.eldevex.jumboclient.modules.ui.view.storefinder.detailview.StoreFinderExpandableMapScrollLayout;
import com.eldevex.jumboclient.modules.ui.view.storefinder.detailview.StoreFinderExpandableMapScrollLayout.MapDetailViewState;
import com.eldevex.jumboclient.modules.utils.storefinder.DistanceFormatter;
import com.eldevex.jumboclient.modules.utils.storefinder.StoreIconUtil;

import java.text.SimpleDateFormat;

/**
 * The Store detail view fragment
 */
public class StoreFinderStoreDetailViewFragment extends BaseAnalyticsFragment {

    /**
     * Argument key under which newInstance stores the Parcelable store and onActivityCreated reads
     * it back.
     */
    private static final String STORE_KEY = "store";

    /**
     * Argument key for the distance; a value of -1.0 makes populateViews hide both the distance
     * text and the route button.
     */
    private static final String DISTANCE_TO_STORE_KEY = "distance_to_store";

    /**
     * May stay null, in which case tapping the route button does nothing.
     */
    private StoreDetailClickListener storeDetailClickListener;

    /**
     * Starts as the argument store and is replaced by the store from the detail call;
     * populateViews takes every shown value from this field.
     */
    private Store store;

    /**
     * Set in onViewCreated; populateViews and setDetailViewState look up views through it, so
     * neither may run before onViewCreated.
     */
    private View store_detail_view;

    private double distanceToStore;

    /**
     * Must be set before the panel reports any change, because every panel callback calls it
     * without a null check.
     */
    private OnDetailExpandListener onDetailExpandListener;

    /**
     * Updated by setDetailViewState and by the panel callbacks, so getDetailViewState also
     * reflects states the user reached by dragging.
     */
    private MapDetailViewState detailViewState = MapDetailViewState.CLOSED;
    /**
     * Its retry action calls fetchStoreDetails again, which shows the busy state and repeats the
     * request.
     */
    private JumboContentStateInterface contentStateView;
    /**
     * Set only by the failure callback and cleared by populateViews once the error has been shown.
     */
    private ErrorInfo errorInfo;

    /**
     * Seven timetable rows; row i is filled from getOpeningTimes().get(i), so the store needs at
     * least seven opening-time entries.
     */
    private final int[] timetableDayViewResourceIds = {R.id.sf_timetable_day_one, R.id.sf_timetable_day_two,
            R.id.sf_timetable_day_three, R.id.sf_timetable_day_four, R.id.sf_timetable_day_five,
            R.id.sf_timetable_day_six, R.id.sf_timetable_day_seven};
    private static final char DOT_CHAR = '\u00B7';
    /**
     * A middle dot with a space on each side; facilities {"A", "B"} are shown as "A · B".
     */
    private static final String FACILITIES_SEPARATOR = " " + Character.toString(DOT_CHAR) + " ";
    /**
     * Stays false until a detail call returns, so the populateViews call from onActivityCreated
     * fills only the header.
     */
    private boolean storeDetailsFetched = false;

    /**
     * Method used to get a new instance of the fragment
     *
     * @param store - model object containing store info
     * @param distance - distance from Mylocation to store
     * @return the created fragment
     */
    public static StoreFinderStoreDetailViewFragment newInstance(Store store, double distance) {
        StoreFinderStoreDetailViewFragment storeFinderStoreDetailViewFragment = new StoreFinderStoreDetailViewFragment();
        Bundle bundle = new Bundle();
        // The values go into the arguments Bundle rather than fields, so a fragment recreated by
        // the framework can still read them in onActivityCreated.
        bundle.putParcelable(STORE_KEY, store);
        bundle.putDouble(DISTANCE_TO_STORE_KEY, distance);
        storeFinderStoreDetailViewFragment.setArguments(bundle);

        return storeFinderStoreDetailViewFragment;
    }

    /**
     * Method to get the detail view state
     *
     * @return the detail view state
     */
    public MapDetailViewState getDetailViewState() {
        return detailViewState;
    }

    /**
     * Method to set the detail view sate
     *
     * @param detailViewState - current map view state
     */
    public void setDetailViewState(MapDetailViewState detailViewState) {
        // The field is recorded before the panel is moved. store_detail_view itself has the
        // expandable_view id, so the lookup below returns that same view.
        this.detailViewState = detailViewState;

        final StoreFinderExpandableMapScrollLayout expandableMapRelativeLayout =
                (StoreFinderExpandableMapScrollLayout) store_detail_view.findViewById(R.id.expandable_view);

        // A value other than these three, including null, changes only the field and leaves the
        // panel as it is.
        if (detailViewState == MapDetailViewState.CLOSED) {
            expandableMapRelativeLayout.hideExpandableView();
        } else if (detailViewState == MapDetailViewState.OPEN) {
            expandableMapRelativeLayout.showExpandableView();
        } else if (detailViewState == MapDetailViewState.MAXIMIZED) {
            expandableMapRelativeLayout.maximizeExpandableView();
        }
    }

    public void setStoreDetailClickListener(StoreDetailClickListener storeDetailClickListener) {
        this.storeDetailClickListener = storeDetailClickListener;
    }

    public void setOnDetailExpandListener(OnDetailExpandListener onDetailExpandListener) {
        this.onDetailExpandListener = onDetailExpandListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // attachToRoot is false because the framework attaches the returned view itself.
        final View info_view = inflater.inflate(R.layout.store_finder_map_info, parent, false);

        return info_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentStateView = (JumboContentStateInterface) view.findViewById(R.id.store_finder_map_content_state);
        contentStateView.setContentListener(new JumboContentStateInterface.ContentStateListener() {
            @Override
            public void onRetry() {
                fetchStoreDetails();
            }
        });
        // All later view lookups in this class go through this view.
        store_detail_view = view.findViewById(R.id.expandable_view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The argument is read only while no store is held, so a store already replaced by the
        // detail call is kept if this runs again on the same instance.
        if (store == null) {
            store = getArguments().getParcelable(STORE_KEY);
        }
        // The distance is always taken from the arguments, because nothing else changes it.
        distanceToStore = getArguments().getDouble(DISTANCE_TO_STORE_KEY);

        final StoreFinderExpandableMapScrollLayout expandableMapRelativeLayout =
                (StoreFinderExpandableMapScrollLayout) store_detail_view.findViewById(R.id.expandable_view);
        expandableMapRelativeLayout
                .setOnExpandListener(new StoreFinderExpandableMapScrollLayout.OnExpandListener() {

                    @Override
                    public void onExpand() {
                        // The panel has already reached this state when it reports it, so only the
                        // field is brought in line before the event is forwarded.
                        if (detailViewState != MapDetailViewState.OPEN) {
                            detailViewState = MapDetailViewState.OPEN;
                        }
                        onDetailExpandListener.onExpand();
                    }

                    @Override
                    public void onCollapse() {
                        if (detailViewState != MapDetailViewState.CLOSED) {
                            detailViewState = MapDetailViewState.CLOSED;
                        }
                        onDetailExpandListener.onCollapse();
                    }

                    @Override
                    public void onMaximize() {
                        if (detailViewState != MapDetailViewState.MAXIMIZED) {
                            detailViewState = MapDetailViewState.MAXIMIZED;
                        }
                        onDetailExpandListener.onMaximize();
                    }

                    // Drag and animation events are forwarded without changing detailViewState;
                    // only the three settled callbacks update it.
                    @Override
                    public void onDrag() {
                        onDetailExpandListener.onDrag();
                    }

                    @Override
                    public void onMaximizeAnimate() {
                        onDetailExpandListener.onMaximizeAnimate();
                    }

                    @Override
                    public void onExpandAnimate() {
                        onDetailExpandListener.onExpandAnimate();
                    }

                    @Override
                    public void onCollapseAnimate() {
                        onDetailExpandListener.onCollapseAnimate();
                    }

                });
        // The header is filled before the request starts, so the name, address and today's hours
        // are visible while the busy state shows.
        populateViews();
        fetchStoreDetails();
    }

    // starts the detailed service call
    private void fetchStoreDetails() {
        // The manager is fetched again from SfClassWiring on every call, including retries.
        final StoreFinderManager sfManager = SfClassWiring.getStoreFinderManager();
        // set the contentStateView busy
        contentStateView.setBusyState();
        // The result listener is wrapped together with this fragment before it is passed to the
        // manager.
        VisibleFragmentResultHandler<StoreDetailResult> storeDetailResultVisibleFragmentResultHandler
                = new VisibleFragmentResultHandler<StoreDetailResult>(this, new ResultListener<StoreDetailResult>() {
            @Override
            public void onSuccess(StoreDetailResult storeFinderResults) {
                // The content state is set before the null check. The field is overwritten even
                // with null, and storeDetailsFetched is set in either case.
                contentStateView.setContentState();
                store = storeFinderResults.getStore();
                storeDetailsFetched = true;
                if (store != null) {
                    populateViews();
                } else {
                    // A reply without a store replaces the content with a generic empty message
                    // instead of redrawing.
                    contentStateView.setEmptyState(getString(R.string.myJumbo_label_genericInfoErrorContent));
                }
            }
            @Override
            public void onFailure(CafException exception) {
                // The error state is set here, and again in populateViews through the kept
                // ErrorInfo when its message is not empty.
                contentStateView.setErrorState(exception);
                errorInfo = new ErrorInfo(getActivity(),exception);
                populateViews();
            }
        });
        // make the call
        sfManager.getStoreDetail(store, storeDetailResultVisibleFragmentResultHandler);
    }

    /**
     * Always refreshes the header from the store field. It then either shows a pending error or,
     * once details have been fetched, fills the extended section.
     */
    private void populateViews() {

        LinearLayout btnRoute = (LinearLayout)store_detail_view.findViewById(R.id.btn_route);

        TextView txtStoreName = (TextView) store_detail_view.findViewById(R.id.txt_store_name);
        TextView txtStoreAddress = (TextView) store_detail_view.findViewById(R.id.txt_store_address);
        TextView txtStoreCity = (TextView) store_detail_view.findViewById(R.id.txt_store_city);
        TextView txtOpenToday = (TextView) store_detail_view.findViewById(R.id.txt_store_opening_time_today);
        ImageView typeIcon = (ImageView) store_detail_view.findViewById(R.id.type_icon);
        // The icon depends on the store type and has no map pin.
        typeIcon.setImageResource(StoreIconUtil.getStoreTypeIconWithoutPinResource(store));

        btnRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeDetailClickListener != null) {
                    storeDetailClickListener.showRouteClicked(store);
                }
            }
        });

        txtStoreName.setText(store.getName());

        // show the opening hours for today.
        OpeningTimes openingTimes = store.findOpeningTimesToday();

        // With no entry for today, or an empty time, the format shows the closed label; a time
        // such as "08:00 - 20:00" is inserted as it is.
        if (openingTimes == null || TextUtils.isEmpty(openingTimes.getTime())) {
            txtOpenToday.setText(getActivity().getString(R.string.stores_label_openToday_format,
                    getActivity().getString(R.string.stores_label_closed)));
        } else {
            txtOpenToday.setText(getActivity().getString(R.string.stores_label_openToday_format, openingTimes.getTime()));
        }

        // fill address view
        setAddressText(txtStoreAddress, store);

        // Zip code and city are joined by one space; a null value becomes the text "null" by
        // string concatenation.
        txtStoreCity.setText(store.getZipCode() + " " + store.getCityName());

        // A pending error takes precedence over the fetched flag. errorInfo is cleared so the same
        // error is not shown again on the next call.
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo.errorMessage)) {
            contentStateView.setErrorState(errorInfo.getException());
            errorInfo = null;
        } else if (storeDetailsFetched) {
            TextView txtDistance = (TextView) store_detail_view.findViewById(R.id.txt_distance);
            TextView txtFacilities = (TextView) store_detail_view.findViewById(R.id.txt_store_facilities);
            JumboFillWidthAsyncImageView imageStore = (JumboFillWidthAsyncImageView) store_detail_view.findViewById(R.id.image_store);
            LinearLayout specialOpeningContainer = (LinearLayout) store_detail_view
                    .findViewById(R.id.store_special_opening_hours);
            View specialOpeningDivider = store_detail_view.findViewById(R.id.store_special_opening_hours_divider);

            // show the container
            store_detail_view.findViewById(R.id.store_detail_info_ext).setVisibility(View.VISIBLE);


            // show the facilities of the store, or remove the section if there are none.
            // build the string
            StringBuilder sb = new StringBuilder();
            // For a null or empty array the title and the text are hidden, and the builder stays
            // empty, so the text is set to "".
            if (store.getFacilities() != null && store.getFacilities().length > 0) {
                store_detail_view.findViewById(R.id.sf_detail_facilities_title_text).setVisibility(View.VISIBLE);
                store_detail_view.findViewById(R.id.txt_store_facilities).setVisibility(View.VISIBLE);
                for (String s : store.getFacilities()) {
                    // put a separator.
                    if (sb.length() != 0) {
                        sb.append(FACILITIES_SEPARATOR);
                    }
                    sb.append(s);
                }
            } else { // remove the section
                store_detail_view.findViewById(R.id.sf_detail_facilities_title_text).setVisibility(View.GONE);
                store_detail_view.findViewById(R.id.txt_store_facilities).setVisibility(View.GONE);
            }
            txtFacilities.setText(sb.toString());

            // show the primary view of the store images.
            ImageInfo images = store.getImages();
            // With no images the image view's visibility is left unchanged.
            if (images != null) {
                imageStore.setVisibility(View.VISIBLE);
                imageStore.setImageInfoList(images.getPrimaryView());
            }

            // -1.0 marks an unknown distance; any other value is formatted by DistanceFormatter
            // and also shows the route button.
            if (distanceToStore != -1.0) {
                btnRoute.setVisibility(View.VISIBLE);
                txtDistance.setVisibility(View.VISIBLE);
                txtDistance.setText(DistanceFormatter.INSTANCE.format(distanceToStore, getActivity()));
            } else {
                txtDistance.setVisibility(View.GONE);
                btnRoute.setVisibility(View.GONE);
            }

            // set phone number button
            setPhoneDetails(store_detail_view, store);

            // Old rows are removed first, so repeated calls to populateViews do not add the
            // special hours twice.
            specialOpeningContainer.removeAllViews();
            // getSpecialOpeningTimes must not return null; an empty list hides both the divider
            // and the container.
            if (store.getSpecialOpeningTimes().size() > 0) {
                for (SpecialOpeningTimes specialOpeningTimes : store.getSpecialOpeningTimes()) {

                    View timeTableView = fillSpecialTimeTableView(specialOpeningTimes,specialOpeningContainer);

                    specialOpeningContainer.addView(timeTableView);
                }
                specialOpeningDivider.setVisibility(View.VISIBLE);
            } else {
                specialOpeningDivider.setVisibility(View.GONE);
                specialOpeningContainer.setVisibility(View.GONE);
            }

            // The regular weekly timetable is filled on every fetched redraw.
            fillTimeTableView(store, store_detail_view.findViewById(R.id.store_finder_timetable_view));
        }
    }

    /**
     * Only the street address is shown here; zip code and city go in their own line.
     */
    private void setAddressText(TextView txtStoreAddress, Store store) {
        txtStoreAddress.setText(store.getStreetAddress());
    }

    private void setPhoneDetails(View info_view, Store store) {
        LinearLayout btnCall = (LinearLayout) info_view.findViewById(R.id.info_call);
        TextView textViewCall = (TextView) btnCall.findViewById(R.id.btn_call_text);
        // The label is formatted before the check, so it is set even when the button is then
        // hidden.
        String callText = String.format(getActivity().getResources().getString(R.string.stores_button_call_format), store.getPhoneNumber());
        textViewCall.setText(callText);
        if (hasPhoneDetails(store)) {
            btnCall.setVisibility(View.VISIBLE);
        } else {
            btnCall.setVisibility(View.GONE);
        }
    }

    private boolean hasPhoneDetails(Store store) {
        // Rejects null, the literal string "null", the empty string and whitespace only; for
        // example "  " passes isEmpty but fails the trim check.
        return store.getPhoneNumber() != null && !store.getPhoneNumber().equals("null")
                && !TextUtils.isEmpty(store.getPhoneNumber())
                && store.getPhoneNumber().trim().length() > 0;
    }

    private View fillSpecialTimeTableView(SpecialOpeningTimes specialTime, ViewGroup container){
        // The row is inflated with the container for its layout parameters but not attached; the
        // caller adds it.
        View newView = LayoutInflater.from(getActivity())
                .inflate(R.layout.store_finder_special_opening_time, container, false);
        TypefaceTextView date = (TypefaceTextView)newView.findViewById(R.id.sf_special_date);
        TypefaceTextView reason = (TypefaceTextView)newView.findViewById(R.id.sf_special_reason);
        TypefaceTextView day = (TypefaceTextView)newView.findViewById(R.id.sf_special_txt_day);
        TypefaceTextView time = (TypefaceTextView)newView.findViewById(R.id.sf_special_time);
        // The Dutch "EEEE" pattern gives the full weekday name of the special date, and "d MMMM"
        // further down gives the day number and the full month name.
        SimpleDateFormat simpleDateFormat = DateFormatUtil.getDutchFormatter("EEEE");
        simpleDateFormat.format(specialTime.getDate());
        date.setText(simpleDateFormat.format(specialTime.getDate()));
        reason.setText(specialTime.getReason());

        SimpleDateFormat simpleDayFormat = DateFormatUtil.getDutchFormatter("d MMMM");
        simpleDayFormat.format(specialTime.getDate());
        day.setText(simpleDayFormat.format(specialTime.getDate()));

        time.setText(specialTime.getTime());
        return newView;
    }


    private void fillTimeTableView(Store store, View timeTableView)
    {
        // Row i pairs with list entry i. The weekday label comes from the entry's own date, not
        // from the row position.
        for (int i = 0; i < timetableDayViewResourceIds.length; ++i) {
            View view = timeTableView.findViewById(timetableDayViewResourceIds[i]);

            OpeningTimes openingTimes = store.getOpeningTimes().get(i);

            fillWeekDayView(view, openingTimes);
        }
    }

    private void fillWeekDayView(View weekDayView, OpeningTimes openingTimes) {
        // The weekday name is formatted from the entry date with the Dutch formatter.
        String dayOfWeekStr = DateFormatUtil.getDutchFormatter("EEEE").format(openingTimes.getDate());
        final TypefaceTextView weekDayText = (TypefaceTextView)weekDayView.findViewById(R.id.sf_timetable_txt_day);

        weekDayText.setText(dayOfWeekStr);
        // Both text views are selected only for today's entry, so the row's selected state can
        // mark the current day.
        weekDayText.setSelected(openingTimes.isToday());

        final TypefaceTextView weekTimeText = (TypefaceTextView)weekDayView.findViewById(R.id.sf_timetable_txt_day_times);

        // An empty or null time shows the closed label instead of a blank.
        if (TextUtils.isEmpty(openingTimes.getTime())){
            weekTimeText.setText(R.string.stores_label_closed);
        } else {
            weekTimeText.setText(openingTimes.getTime());
        }
        weekTimeText.setSelected(openingTimes.isToday());
    }

    /**
     * Listener for the expand, collapse and maximize events of the detail view
     */
    public interface OnDetailExpandListener {
        /**
         * Called after the panel collapses; detailViewState is already CLOSED.
         */
        void onCollapse();

        /**
         * Forwarded from the panel as it is; detailViewState does not change.
         */
        void onCollapseAnimate();

        /**
         * Forwarded while the panel is dragged, with no state change.
         */
        void onDrag();

        /**
         * Called after the panel opens; detailViewState is already OPEN.
         */
        void onExpand();

        /**
         * Forwarded from the panel as it is; detailViewState does not change.
         */
        void onExpandAnimate();

        /**
         * Called after the panel is maximized; detailViewState is already MAXIMIZED.
         */
        void onMaximize();

        /**
         * Forwarded from the panel as it is; detailViewState does not change.
         */
        void onMaximizeAnimate();
    }

    /**
     * Called from the route button with the current store field, which is the fetched store once
     * the detail call has succeeded.
     */
    public interface StoreDetailClickListener {

        /**
         * Method to indicate that the show route button was clicked
         *
         * @param store - model object Store for the selected store
         */
        void showRouteClicked(Store store);
    }

}
