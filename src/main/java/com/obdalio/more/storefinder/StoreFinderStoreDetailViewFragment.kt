/*
 * Shows one store in an expandable panel under the map. It first fills the name, address, icon and
 * today's hours from the Store in its arguments. It then fetches the full record by id and fills
 * the panel again; facilities, image, distance, phone and the special and weekly opening times
 * appear only after that fetch succeeds. Events of the expandable layout update detailViewState
 * and go on to OnDetailExpandListener, and the route button goes to StoreDetailClickListener. Both
 * listeners are set by the creator, and the layout listener is attached in onActivityCreated, once
 * the view exists.
 */
package com.obdalio.more.storefinder

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.eldevex.framework.caf.httpconnection.errorhandling.ErrorInfo
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.CafException
import com.eldevex.framework.caf.httpconnection.errorhandling.exception.IceException
import com.eldevex.framework.ui.view.fontTypeface.TypefaceTextView
import com.eldevex.jumboclient.application.ui.views.contentstate.JumboContentStateInterface
import com.eldevex.jumboclient.modules.utils.storefinder.DistanceFormatter
import com.eldevex.jumboclient.modules.utils.storefinder.StoreIconUtil
import com.obdalio.base.extensions.orEmpty
import com.obdalio.base.extensions.orZero
import com.obdalio.base.utils.DateFormatUtil
import com.obdalio.libraries.l10n.R as L10nR
import com.obdalio.more.R
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout.MapDetailViewState
import com.obdalio.more.storefinder.detailview.StoreFinderExpandableMapScrollLayout.OnExpandListener
import com.obdalio.network.core.CallResult
import com.obdalio.services.store.Store
import com.obdalio.services.store.manager.StoreFinderManager
import com.obdalio.services.store.models.OpeningTimes
import com.obdalio.services.store.models.SpecialOpeningTimes
import com.obdalio.services.store.models.StoreDetailResult
import com.obdalio.uicompose.images.AsyncImageBridgeView
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class StoreFinderStoreDetailViewFragment : Fragment() {
    private val storeFinderManager by inject<StoreFinderManager>()

    /**
     * Called with the store currently shown, which is the fetched one after a successful fetch.
     */
    interface StoreDetailClickListener {
        fun showRouteClicked(store: Store?)
    }

    /**
     * Relays the expandable layout's events one to one; the map fragment uses them to hide its
     * location button and lock the map.
     */
    interface OnDetailExpandListener {
        fun onExpand()
        fun onCollapse()
        fun onMaximize()
        fun onDrag()
        fun onMaximizeAnimate()
        fun onExpandAnimate()
        fun onCollapseAnimate()
    }

    /**
     * Starts as the argument store and is replaced by the fetched one, which may be null.
     */
    private var store: Store? = null
    /**
     * Taken from the arguments; -1.0 means no distance is known, which hides both the distance and
     * the route button.
     */
    private var distanceToStore = 0.0
    private var storeDetailView: View? = null
    private var storeDetailClickListener: StoreDetailClickListener? = null
    private var onDetailExpandListener: OnDetailExpandListener? = null
    private var contentStateView: JumboContentStateInterface? = null
    private var errorInfo: ErrorInfo? = null
    /**
     * Becomes true only after a successful fetch; until then the extended sections are not filled.
     */
    private var storeDetailsFetched = false
    /**
     * Follows the layout's open, maximize and collapse events and setDetailViewState; it starts as
     * CLOSED.
     */
    private var detailViewState = MapDetailViewState.CLOSED
    /**
     * Seven weekday rows; row i shows the i-th entry of the store's openingTimes.
     */
    private val timetableDayViewResourceIds = intArrayOf(
        R.id.sf_timetable_day_one,
        R.id.sf_timetable_day_two,
        R.id.sf_timetable_day_three,
        R.id.sf_timetable_day_four,
        R.id.sf_timetable_day_five,
        R.id.sf_timetable_day_six,
        R.id.sf_timetable_day_seven,
    )

    /**
     * Records the state and drives the layout to match it. Before the view exists, only the state
     * is recorded.
     */
    fun setDetailViewState(detailViewState: MapDetailViewState) {
        this.detailViewState = detailViewState
        // storeDetailView is the view with this id, and a lookup on a view includes the view
        // itself, so this finds that same layout.
        val scrollLayout = storeDetailView?.findViewById<StoreFinderExpandableMapScrollLayout>(R.id.expandable_view)
        when (detailViewState) {
            MapDetailViewState.OPEN -> scrollLayout?.showExpandableView()
            MapDetailViewState.MAXIMIZED -> scrollLayout?.maximizeExpandableView()
            MapDetailViewState.CLOSED -> scrollLayout?.hideExpandableView()
        }
    }

    fun setStoreDetailClickListener(storeDetailClickListener: StoreDetailClickListener) {
        this.storeDetailClickListener = storeDetailClickListener
    }

    fun setOnDetailExpandListener(onDetailExpandListener: OnDetailExpandListener?) {
        this.onDetailExpandListener = onDetailExpandListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.store_finder_map_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retrying from the content-state view fetches the details again.
        contentStateView =
            view.findViewById<View>(R.id.store_finder_map_content_state) as JumboContentStateInterface?
        contentStateView?.setContentListener { fetchStoreDetails() }
        storeDetailView = view.findViewById(R.id.expandable_view)
    }

    /**
     * Reads the arguments, attaches the layout listener, fills the basic fields and starts the
     * fetch, in that order.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Keeps a store that is already set and reads the argument only when none is.
        if (store == null) {
            store = BundleCompat.getParcelable(requireArguments(), "store", Store::class.java)
        }
        distanceToStore = requireArguments().getDouble("distance_to_store")

        val expandableLayout =
            storeDetailView?.findViewById<StoreFinderExpandableMapScrollLayout?>(R.id.expandable_view)
        expandableLayout?.setOnExpandListener(object : OnExpandListener {
            override fun onExpand() {
                // Set the current state variable only if it's not the same state value which is stored previously.
                if (detailViewState !== MapDetailViewState.OPEN) {
                    detailViewState = MapDetailViewState.OPEN
                }
                val onDetailExpandListener: OnDetailExpandListener? = onDetailExpandListener
                onDetailExpandListener?.onExpand()
            }

            override fun onCollapse() {
                if (detailViewState !== MapDetailViewState.CLOSED) {
                    detailViewState = MapDetailViewState.CLOSED
                }
                val onDetailExpandListener: OnDetailExpandListener? = onDetailExpandListener
                onDetailExpandListener?.onCollapse()
            }

            override fun onMaximize() {
                if (detailViewState !== MapDetailViewState.MAXIMIZED) {
                    detailViewState = MapDetailViewState.MAXIMIZED
                }
                val onDetailExpandListener: OnDetailExpandListener? = onDetailExpandListener
                onDetailExpandListener?.onMaximize()
            }
            // Drag and animation events are only passed on and leave detailViewState unchanged.
            override fun onDrag() {
                val onDetailExpandListener: OnDetailExpandListener? = onDetailExpandListener
                onDetailExpandListener?.onDrag()
            }

            override fun onMaximizeAnimate() {
                val onDetailExpandListener: OnDetailExpandListener? = onDetailExpandListener
                onDetailExpandListener?.onMaximizeAnimate()
            }

            override fun onExpandAnimate() {
                val onDetailExpandListener: OnDetailExpandListener? = onDetailExpandListener
                onDetailExpandListener?.onExpandAnimate()
            }

            override fun onCollapseAnimate() {
                val onDetailExpandListener: OnDetailExpandListener? = onDetailExpandListener
                onDetailExpandListener?.onCollapseAnimate()
            }

        })
        // Shows the argument store at once, before the fetch returns.
        populateViews()
        fetchStoreDetails()
    }

    /**
     * Without a store there is nothing to fetch. Otherwise it shows busy and loads by id in the
     * view's lifecycle scope.
     */
    private fun fetchStoreDetails() {
        val store = this.store ?: return
        contentStateView?.setBusyState()

        viewLifecycleOwner.lifecycleScope.launch {
            val result = storeFinderManager.getStore(store.id)
            val value = if (result is CallResult.Success) result.value else null
            // The successful value is cast to StoreDetailResult before use.
            value?.let { onStoreDetailSuccess(it as StoreDetailResult) }
            val exception = if (result is CallResult.Failure) result.exception else null
            exception?.let { onStoreDetailFailed(CafException(IceException.IceExceptionType.SERVER, it)) }
        }
    }

    private fun onStoreDetailSuccess(result: StoreDetailResult) {
        contentStateView?.setContentState()
        val store = result.store
        // The fetched store replaces the argument store, even when it is null.
        this.store = store
        storeDetailsFetched = true

        if (store != null) {
            populateViews()
        } else {
            contentStateView?.setEmptyState(getString(L10nR.string.myJumbo_label_genericInfoErrorContent))
        }
    }

    /**
     * Keeps the error in errorInfo so that populateViews shows it again, then clears it there; the
     * basic fields still come from the argument store.
     */
    private fun onStoreDetailFailed(exception: CafException) {
        contentStateView?.setErrorState(exception)
        errorInfo = ErrorInfo(requireContext(), exception)
        populateViews()
    }

    /**
     * Fills the panel from store. The name, address, icon, route button and today's hours are
     * filled on every call. The extended sections are filled only after a successful fetch and
     * only when no error message is pending.
     */
    private fun populateViews() {
        val btnRoute = storeDetailView?.findViewById<LinearLayout?>(R.id.btn_route)
        val txtStoreName = storeDetailView?.findViewById<TextView>(R.id.txt_store_name)
        val txtStoreAddress = storeDetailView?.findViewById<TextView>(R.id.txt_store_address)
        val txtStoreCity = storeDetailView?.findViewById<TextView>(R.id.txt_store_city)
        val txtOpeningTimeToday = storeDetailView?.findViewById<TextView>(R.id.txt_store_opening_time_today)
        val typeIcon = storeDetailView?.findViewById<ImageView?>(R.id.type_icon)
        typeIcon?.setImageResource(StoreIconUtil.getStoreTypeIconWithoutPinResource(store))

        btnRoute?.setOnClickListener { storeDetailClickListener?.showRouteClicked(store) }
        txtStoreName?.text = store?.name
        // No entry for today, or an empty time, shows "closed" inside the same open-today format.
        val openingTimesToday = store?.findOpeningTimesToday()
        if (openingTimesToday != null && !TextUtils.isEmpty(openingTimesToday.time)) {
            txtOpeningTimeToday?.text =
                requireActivity().getString(
                    L10nR.string.stores_label_openToday_format,
                    openingTimesToday.time
                )
        } else {
            txtOpeningTimeToday?.text =
                requireActivity().getString(
                    L10nR.string.stores_label_openToday_format,
                    requireActivity()
                        .getString(L10nR.string.stores_label_closed)
                )
        }
        setAddressText(txtStoreAddress, store)
        txtStoreCity?.text = "${store?.zipCode.orEmpty()} ${store?.cityName.orEmpty()}"

        // A pending error with a message is shown again and then cleared, so the next call fills
        // the panel normally.
        if (errorInfo != null && !TextUtils.isEmpty(errorInfo?.errorMessage)) {
            contentStateView?.let {
                it.setErrorState(errorInfo?.exception)
            }
            errorInfo = null
        } else {
            // Before any successful fetch, this branch leaves the extended section as it is.
            if (storeDetailsFetched) {
                val txtDistance: TextView? = storeDetailView?.findViewById<TextView>(R.id.txt_distance)
                val txtStoreFacilities: TextView? =
                    storeDetailView?.findViewById<TextView>(R.id.txt_store_facilities)
                val imageStore: AsyncImageBridgeView? = storeDetailView?.findViewById<AsyncImageBridgeView>(R.id.image_store)
                val storeSpecialOpeningHours: LinearLayout? =
                    storeDetailView?.findViewById<LinearLayout>(R.id.store_special_opening_hours)
                val storeSpecialOpeningHoursDivider: View? =
                    storeDetailView?.findViewById<View>(R.id.store_special_opening_hours_divider)
                // Shows the extended block that the fields below belong to.
                storeDetailView?.findViewById<View?>(R.id.store_detail_info_ext)?.visibility =
                    View.VISIBLE

                // setFacilities
                val facilitiesText = StringBuilder()
                // Facilities are joined with " · ": Parking and ATM become "Parking · ATM". With
                // none, the title and the text are hidden.
                val facilities = store?.facilities
                if (facilities != null && !facilities.isEmpty()) {
                    storeDetailView?.findViewById<View?>(R.id.sf_detail_facilities_title_text)?.visibility =
                        View.VISIBLE
                    storeDetailView?.findViewById<View?>(R.id.txt_store_facilities)?.visibility =
                        View.VISIBLE
                    for (facility in facilities) {
                        if (facilitiesText.isNotEmpty()) {
                            facilitiesText.append(" · ")
                        }
                        facilitiesText.append(facility)
                    }
                } else {
                    storeDetailView?.findViewById<View?>(R.id.sf_detail_facilities_title_text)?.visibility =
                        View.GONE
                    storeDetailView?.findViewById<View?>(R.id.txt_store_facilities)?.visibility =
                        View.GONE
                }
                txtStoreFacilities?.text = facilitiesText.toString()

                val imageInfo = store?.images
                // The image is shown only when the store has image info; this method does not hide
                // it otherwise.
                if (imageInfo != null) {
                    imageStore?.visibility = View.VISIBLE
                    imageStore?.setImageInfoList(imageInfo.primaryView)
                }
                // Exactly -1.0 hides the distance and route button; any other value is formatted
                // and shown.
                if (distanceToStore == -1.0) {
                    txtDistance?.setVisibility(View.GONE)
                    btnRoute?.visibility = View.GONE
                } else {
                    btnRoute?.visibility = View.VISIBLE
                    txtDistance?.setVisibility(View.VISIBLE)
                    txtDistance?.text = DistanceFormatter.format(
                        distanceToStore,
                        requireContext()
                    )
                }
                setPhoneDetails(storeDetailView, this.store)

                // Special opening Hours
                val specialTimes = store?.specialOpeningTimes
                if (specialTimes != null && !specialTimes.isEmpty()) {
                    // Cleared first, because populateViews can run more than once and the rows
                    // would otherwise be added twice.
                    storeSpecialOpeningHours?.removeAllViews()
                    for (special in specialTimes) {
                        if (storeSpecialOpeningHours != null) {
                            storeSpecialOpeningHours.addView(
                                fillSpecialTimeTableView(
                                    special,
                                    storeSpecialOpeningHours
                                )
                            )
                        }
                    }
                    storeSpecialOpeningHoursDivider?.visibility = View.VISIBLE
                } else {
                    // With no special times, both the divider and the list are hidden.
                    storeSpecialOpeningHoursDivider?.visibility = View.GONE
                    storeSpecialOpeningHours?.visibility = View.GONE
                }
                // The weekly table is filled last, from the same store.
                fillTimeTableView(store, storeDetailView?.findViewById<View?>(R.id.store_finder_timetable_view))
            }
        }
    }

    private fun setAddressText(txtStoreAddress: TextView?, store: Store?) {
        txtStoreAddress?.text = store?.streetAddress
    }

    private fun setPhoneDetails(infoView: View?, store: Store?) {
        val infoCall: LinearLayout? = infoView?.findViewById<LinearLayout>(R.id.info_call)
        val callPhone: TextView? = infoCall?.findViewById<TextView>(R.id.btn_call_text)
        // The text is filled even without a number; visibility then decides whether it shows.
        callPhone?.text = String.format(
            requireActivity().resources.getString(L10nR.string.stores_button_call_format),
            store?.phoneNumber
        )
        if (hasPhoneDetails(store)) {
            infoCall?.visibility = View.VISIBLE
        } else {
            infoCall?.visibility = View.GONE
        }
    }

    /**
     * Rejects a null number, the literal text "null", an empty number and one made only of spaces
     * or control characters.
     */
    private fun hasPhoneDetails(store: Store?): Boolean {
        val phoneNumber = store?.phoneNumber
        return phoneNumber != null && "null" != phoneNumber &&
            !TextUtils.isEmpty(phoneNumber) &&
            phoneNumber.trim { it <= ' ' }.length.orZero() > 0
    }

    private fun fillSpecialTimeTableView(
        spec: SpecialOpeningTimes,
        parent: ViewGroup
    ): View {
        // Inflates one special-hours row and fills the weekday, the reason, the date as day and
        // month, and the hours.
        val v = LayoutInflater.from(activity)
            .inflate(R.layout.store_finder_special_opening_time, parent, false)

        val txtDate = v.findViewById<TypefaceTextView>(R.id.sf_special_date)!!
        val txtReason = v.findViewById<TypefaceTextView>(R.id.sf_special_reason)!!
        val txtDay = v.findViewById<TypefaceTextView>(R.id.sf_special_txt_day)!!
        val txtTime = v.findViewById<TypefaceTextView>(R.id.sf_special_time)!!

        // Pattern EEEE gives the full weekday name; the second pattern, d MMMM, gives the day
        // number and the full month name.
        var formatter = DateFormatUtil.getDutchFormatter("EEEE")
        formatter.format(spec.date.toInstant())
        txtDate.text = formatter.format(spec.date.toInstant())
        txtReason.text = spec.reason

        formatter = DateFormatUtil.getDutchFormatter("d MMMM")
        formatter.format(spec.date.toInstant())
        txtDay.text = formatter.format(spec.date.toInstant())
        txtTime.text = spec.time

        return v
    }

    /**
     * Pairs the seven row ids with openingTimes by index. It stops at the first row that is
     * missing from the layout and skips indexes without data: with five entries, rows six and
     * seven are left as they were.
     */
    private fun fillTimeTableView(store: Store?, timeTableView: View?) {
        for ((dayViewIndex, dayViewId) in timetableDayViewResourceIds.withIndex()) {
            val weekDayView = timeTableView?.findViewById<View>(dayViewId) ?: break
            val day = store?.openingTimes?.getOrNull(dayViewIndex) ?: continue
            fillWeekDayView(weekDayView, day)
        }
    }

    /**
     * Shows the full weekday name and the hours, or "closed" when the time is empty; today's row
     * is selected so that its style can set it apart.
     */
    private fun fillWeekDayView(weekDayView: View, openingTimes: OpeningTimes) {
        val formatter = DateFormatUtil.getDutchFormatter("EEEE")
        val txtDay = weekDayView.findViewById<TypefaceTextView>(R.id.sf_timetable_txt_day)!!
        txtDay.text = formatter.format(openingTimes.date.toInstant())
        txtDay.isSelected = openingTimes.isToday
        val txtDayTimes = weekDayView.findViewById<TypefaceTextView>(R.id.sf_timetable_txt_day_times)!!
        if (TextUtils.isEmpty(openingTimes.time)) {
            txtDayTimes.setText(L10nR.string.stores_label_closed)
        } else {
            txtDayTimes.text = openingTimes.time
        }
        txtDayTimes.isSelected = openingTimes.isToday
    }

    companion object {
        @JvmStatic
        fun newInstance(
            store: Store?,
            distanceToStore: Double
        ): StoreFinderStoreDetailViewFragment {
            // The keys "store" and "distance_to_store" must match the ones read in
            // onActivityCreated.
            val fragment = StoreFinderStoreDetailViewFragment()
            val args = Bundle()
            args.putParcelable("store", store)
            args.putDouble("distance_to_store", distanceToStore)
            fragment.arguments = args
            return fragment
        }
    }
}

private const val STORE_KEY = "store"

private const val DISTANCE_TO_STORE_KEY = "distance_to_store"

private const val FACILITIES_SEPARATOR = " \u00B7 "

private const val DOT_CHAR = '\u00B7'
