/*
 * Shows the time slots for a set of store ids in a ViewPager with one page per day, and a sliding
 * tab strip above it. fetchDates loads the slots through loader 0. The account DAO's home-store
 * callback, onHomeStoreChanged, also calls fetchDates, passing the home store for B2BSUB accounts
 * and null for the rest. The fragment registers as an account observer in onViewCreated and in the
 * retry listener. It removes itself on the first home-store callback and in onDestroyView. A
 * successful result goes to the host activity, then to the pager, which opens on the first day
 * that has an available slot.
 */
package com.eldevex.jumboclient.modules.ui.fragment.ecommerce;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException;
import com.eldevex.framework.caf.threading.ThreadingManager;
import com.eldevex.framework.classwiring.CafClassWiring;
import com.eldevex.jumboclient.application.classwiring.JumboClassWiring;
import com.eldevex.jumboclient.application.tabnavigation.fragment.TabFragment;
import com.eldevex.jumboclient.application.tabnavigation.views.TabLayout;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoader;
import com.eldevex.jumboclient.application.ui.loaders.JumboBaseLoaderResultHandler;
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateView;
import com.eldevex.jumboclient.modules.domain.dao.storefinder.StoreTimeSlotsResult;
import com.eldevex.jumboclient.modules.ui.adapter.ecommerce.TimeSlotAdapter;
import com.eldevex.jumboclient.modules.ui.classwiring.storefinder.SfClassWiring;
import com.obdalio.account.domain.dao.listener.AccountDaoListener;
import com.obdalio.analytics.AnalyticsModule;
import com.obdalio.analytics.data.domain.AnalyticsEvent;
import com.obdalio.basketlegacy.domain.data.ecommerce.Order;
import com.obdalio.basketlegacy.domain.data.storefinder.Store;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlot;
import com.obdalio.basketlegacy.domain.data.storefinder.TimeSlotDay;
import com.obdalio.legacy.ui.R;

import java.util.ArrayList;

public class SelectSlotsFragment extends TabFragment implements AccountDaoListener {

    /**
     * Argument key for the store ids; fetchDates joins them into one comma-separated request
     * value.
     */
    public static final String SLOTS_ID_RESULT = "slotIdResult";


    /**
     * Read from the arguments in onCreate, before any load can start; every fetchDates call sends
     * it.
     */
    private ArrayList<String> storeIds = null;

    private TabLayout mSlidingTabLayout;
    private ViewPager viewPager;

    private JumboContentStateView contentStateView;

    private TimeSlotAdapter timeSlotAdapter;

    private ImageView leftArrow;
    private ImageView rightArrow;

    private LinearLayout mLlDiscountInformation;

    //Prevent firing of a event when user selects slot for the first time
    private boolean pageSelected = false;

    public static final String ORDER_TYPE = "order_type";
    /**
     * Order type from the arguments; every time-slot request sends its toString(), so a null here
     * would throw a NullPointerException once a load starts.
     */
    private Order.OrderType orderType;


    /**
     * Stores the ids and order type in the arguments bundle, which Android keeps when the fragment
     * is re-created; onCreate reads them back.
     */
    public static SelectSlotsFragment newInstance(ArrayList<String> slotIdResult, Order.OrderType orderType) {
        SelectSlotsFragment selectSlotsFragment = new SelectSlotsFragment();

        Bundle args = new Bundle();
        args.putStringArrayList(SLOTS_ID_RESULT, slotIdResult);

        args.putParcelable(ORDER_TYPE, orderType);

        selectSlotsFragment.setArguments(args);

        return selectSlotsFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /* Argument initialization */
        storeIds = getArguments().getStringArrayList(SLOTS_ID_RESULT);
        orderType = getArguments().getParcelable(ORDER_TYPE);

        // Records the date-and-time screen once per onCreate.
        getTracker().trackPage(getString(R.string.ecommerce_view_selectDateAndTime));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.select_slots_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /* View component initialization */
        mLlDiscountInformation = view.findViewById(R.id.ll_discountInformation);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        mSlidingTabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);

        // Both callbacks return 0 for every position, so the indicator and the dividers get the
        // color value 0.
        mSlidingTabLayout.setCustomTabColorizer(new TabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return 0;
            }

            @Override
            public int getDividerColor(int position) {
                return 0;
            }
        });
        mSlidingTabLayout.setOnTabChangeListener(new TabLayout.OnTabChangeListener() {
            @Override
            public void onTabClicked(View view, int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first call only sets the flag below, so tracking begins with the second page
                // selection.
                if (pageSelected) {
                    // The module lookup only decides whether the event is sent; the event itself
                    // goes through getTracker().
                    AnalyticsModule analyticModule = (AnalyticsModule) CafClassWiring.getModuleProvider().getModule("Analytics");
                    if (analyticModule != null) {

                        getTracker().trackEvent(new AnalyticsEvent(
                                getActivity().getString(R.string.shoppingList_action_order),
                                getActivity().getString(R.string.ecommerce_action_selectPickupDate),
                                null,
                                0L)
                        );
                    }
                }
                pageSelected = true;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        leftArrow = ((ImageView) view.findViewById(R.id.promotions_scroll_left_arrow));
        rightArrow = ((ImageView) view.findViewById(R.id.promotions_scroll_right_arrow));

        animateViewArrows();


        contentStateView = (JumboContentStateView) view.findViewById(R.id.time_slot_content_state_view);
        // Retry does not load directly: it registers again, because onHomeStoreChanged
        // unregisters, then requests the home store, whose callback calls fetchDates.
        contentStateView.setContentListener(() -> {
            JumboClassWiring.getAccountDao().addObserver(SelectSlotsFragment.this);
            JumboClassWiring.getAccountDao().getHomeStore();

            contentStateView.setBusyState();
        });

        // Only a fresh creation loads right away without a store; if the DAO then reports the home
        // store, onHomeStoreChanged restarts loader 0 and replaces this request.
        if (savedInstanceState == null) {
            fetchDates(null);
        }


        JumboClassWiring.getAccountDao().addObserver(SelectSlotsFragment.this);
        JumboClassWiring.getAccountDao().getHomeStore();
    }

    @Override
    public void onDestroyView() {
        // Unregisters so that a later home-store callback no longer reaches this fragment once its
        // views are gone.
        JumboClassWiring.getAccountDao().removeObserver(this);
        super.onDestroyView();
    }


    /**
     * Fade-in runs from 0 to 1000 ms; the fade-out waits for its 2000 ms offset and runs until
     * 3000 ms; its end listener then sets both arrows to GONE.
     */
    private void animateViewArrows() {
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(1000);

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        
        fadeOut.setStartOffset(2000);
        fadeOut.setDuration(1000);

        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // false makes each child keep its own interpolator, decelerating for the fade-in and
        // accelerating for the fade-out.
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.addAnimation(fadeOut);

        // The animation is attached only when both arrows were found in the layout, so the end
        // listener never sees a missing arrow.
        if (leftArrow != null && rightArrow != null) {
            leftArrow.setAnimation(animation);
            rightArrow.setAnimation(animation);
        }
    }


    private void fetchDates(final Store store) {
        contentStateView.setBusyState();

        // Loader id 0 is restarted on each call, so a running load is replaced by the new request.
        // It is destroyed on both success and failure.
        getLoaderManager().restartLoader(0, null, new JumboBaseLoaderResultHandler<StoreTimeSlotsResult>() {
            @Override
            public JumboBaseLoader<StoreTimeSlotsResult> onCreateBaseLoader() {
                return new JumboBaseLoader<StoreTimeSlotsResult>(getActivity()) {
                    @Override
                    protected void onStartLoading(final ThreadingManager.CafTaskResultHandler<StoreTimeSlotsResult> handler) {
                        // The complex number stays null unless a store was passed, which only
                        // onHomeStoreChanged does, and only for B2BSUB accounts.
                        String complexNumber = null;
                        if (store != null)
                            complexNumber = store.getComplexNumber();

                        // Store ids go out as one string, e.g. ["12","34"] becomes "12,34".
                        SfClassWiring.getStoreFinderManager().getTimeSlots(TextUtils.join(",", storeIds), orderType.toString(), complexNumber, handler);
                    }
                };
            }

            @Override
            public void onLoaderTaskSuccess(StoreTimeSlotsResult storeTimeSlotsResult) {
                getLoaderManager().destroyLoader(0);

                // The empty catch also swallows anything thrown inside the activity's handler, and
                // the slots below are bound either way.
                try {
                    /* Forward result */
                    ((StoreTimeSlotsResultListener)getActivity()).onStoreTimeSlotsResultRetrieved(storeTimeSlotsResult);
                } catch (Exception e) {}    // The host activity may not implement the listener

                contentStateView.setContentState();
                setTimeSlotsItems(storeTimeSlotsResult);
            }

            @Override
            public void onLoaderTaskFailed(CafException exception) {
                getLoaderManager().destroyLoader(0);

                contentStateView.setErrorState(exception);

                View retryButton = contentStateView.findViewById(R.id.btn_retry);
                if(retryButton != null) {
                    retryButton.setVisibility(View.GONE);
                }
            }
        });
    }


    private void setTimeSlotsItems(StoreTimeSlotsResult storeTimeSlotsResult) {
        // The cast requires the result data to be an ArrayList, or it throws a ClassCastException.
        final ArrayList<TimeSlotDay> timeSlotDays = (ArrayList<TimeSlotDay>) storeTimeSlotsResult.getTimeSlots().getData();
        // Each result gets a new adapter, which replaces whatever an earlier load put in the
        // pager.
        timeSlotAdapter = new TimeSlotAdapter(getFragmentManager(), timeSlotDays);
        viewPager.setAdapter(timeSlotAdapter);
        viewPager.setCurrentItem(getCurrentFirstAvailableSlotIndex(timeSlotDays));
        mSlidingTabLayout.setCustomTabView(R.layout.date_picker_tab_layout);
        mSlidingTabLayout.setViewPager(viewPager);
        // The first tab is set up only after the adapter reports that it has initialised.
        timeSlotAdapter.setOnInitListener(() -> mSlidingTabLayout.initFirstTab());

        // The discount information stays visible unless the basket already holds a free-shipping
        // item.
        if (storeTimeSlotsResult.isFreeShippingItemInBasket()) {
            mLlDiscountInformation.setVisibility(View.GONE);
        }
    }


    /**
     * Returns the first day with at least one available slot. Example: day 0 has none and day 1
     * has its third slot available, so the result is 1. An empty list, or a list with no available
     * slot, gives 0.
     */
    private int getCurrentFirstAvailableSlotIndex(ArrayList<TimeSlotDay> timeSlotDays) {
        for (int i = 0; i < timeSlotDays.size(); i++) {
            for (int j = 0; j < timeSlotDays.get(i).getTimeSlots().size(); j++) {
                if (((TimeSlot) timeSlotDays.get(i).getTimeSlots().get(j)).isAvailable())
                    return i;
            }
        }
        return 0;
    }


    @Override
    public void onHomeStoreChanged(Store store) {
        // Unregisters first, so later home-store changes reach this fragment only after
        // onViewCreated or the retry listener registers it again.
        JumboClassWiring.getAccountDao().removeObserver(this);

        // Only B2BSUB accounts send the home store's complex number; the others load with null, as
        // on first creation.
        if (JumboClassWiring.getAccountDao().isB2BSUB()) {
            fetchDates(store);
        } else {
            fetchDates(null);
        }
    }


    /**
     * Optional callback for the host activity; fetchDates forwards each successful result through
     * it when the activity implements it.
     */
    public interface StoreTimeSlotsResultListener {
        void onStoreTimeSlotsResultRetrieved(StoreTimeSlotsResult storeTimeSlotsResult);
    }


    /**
     * The tab and login callbacks need no action here; loading is driven only by onViewCreated,
     * retry and onHomeStoreChanged.
     */
    @Override
    public void onUnselected() {

    }

    @Override
    public void onSelected() {

    }

    @Override
    public void onLoggedIn() {

    }

    @Override
    public void onLoggedOut() {

    }

    @Override
    public void onProfileEdited() {

    }

    @Override
    public void resetNavigationFragment() {

    }



}
