/*
 * Drives the checkout step where the user picks home delivery or a pickup point before choosing a
 * time slot. start() wires the content-visibility mediator to the loading and error state and
 * calls loadTimeSlot. loadTimeSlot fetches the delivery options and a configuration flag, and
 * populateList then turns the fully-booked, blacklisted and delivered flags into a list of item
 * view models. If a previous address or store was passed in and differs from the response, a
 * lookup and a slot fetch rebuild the list through populateListAfterEdit. The add helpers and the
 * edit path share the mutable flags and listItems, and updateUI publishes the list and ends the
 * loader.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.obdalio.account.domain.dao.AccountDao
import com.obdalio.base.core.CoroutineBaseViewModel
import com.obdalio.base.extensions.NonNullLiveData
import com.obdalio.base.extensions.NonNullMutableLiveData
import com.obdalio.base.extensions.map
import com.obdalio.base.extensions.orFalse
import com.obdalio.base.view.SingleLiveEvent
import com.obdalio.feature.checkout.R
import com.obdalio.feature.checkout.analytics.PupHdSelectionAnalyticsScreenTracking
import com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel.DeliveryType
import com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Hd
import com.obdalio.feature.checkout.timeslotselection.puphdselection.PupHdSelectionItemDeliveryTypeViewModel.DeliveryType.Pup
import com.obdalio.network.core.AgeCheckerException
import com.obdalio.network.core.CallResult
import com.obdalio.network.core.MaintenanceModeException
import com.obdalio.network.core.NetworkException
import com.obdalio.network.error.NetworkErrorLayoutFactory
import com.obdalio.services.store.Store
import com.obdalio.services.account.user.Address
import com.obdalio.services.checkout.CheckoutRepository
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult.PreferredDeliveryType
import com.obdalio.services.checkout.storefinder.HomeDeliveryLookupResult
import com.obdalio.services.checkout.storefinder.TimeSlot
import com.obdalio.services.checkout.storefinder.TimeSlot.Type.HOME_DELIVERY
import com.obdalio.services.checkout.storefinder.TimeSlot.Type.PUP
import com.obdalio.services.checkout.storefinder.formattedAddress
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * previousAddress and previousStore override the server's preferred delivery type, and they are
 * checked against the response once the first list has been built; a non-null previousAddress
 * takes precedence over previousStore.
 */
internal class PupHdSelectionViewModel(
    private val checkoutRepository: CheckoutRepository,
    private val analyticsTracker: PupHdSelectionAnalyticsScreenTracking,
    private val previousAddress: Address? = null,
    private val previousStore: Store? = null
) : CoroutineBaseViewModel() {

    /**
     * Resolved through Koin and read only in retrieveUserProfile, where it decides whether the
     * profile store's complex number is sent with the slot request.
     */
    private val accountDao: AccountDao by inject()

    /**
     * Outcomes sent to the view through result: continue to slot selection, or open the editor for
     * one delivery type.
     */
    sealed class PupHDSelectionResult {
        // stores holds comma-joined store ids, storeNamePup is filled only for Pup, and
        // homeDeliveryLookupResult is filled only for a type other than Pup, as onContinueClicked
        // builds it.
        data class ContinueWithSlotSelection(
            val stores: String,
            val deliveryType: DeliveryType,
            val storeNamePup: String? = null,
            val homeDeliveryLookupResult: HomeDeliveryLookupResult? = null
        ) : PupHDSelectionResult()

        object EditPup : PupHDSelectionResult()
        object EditHd : PupHDSelectionResult()
    }

    /**
     * Set when the delivery-options call succeeds; while it is null, both populateList and
     * onContinueClicked do nothing.
     */
    private var homeDeliveryChoiceResult: HomeDeliveryChoiceResult? = null
    /**
     * Set by updateHdData, or filled in from the choice result in onContinueClicked when home
     * delivery is continued without an edit.
     */
    private var homeDeliveryLookupResult: HomeDeliveryLookupResult? = null
    /**
     * Set by updatePupData; when present it replaces the suggested pickup point in the continue
     * event and in tracking.
     */
    private var editStore: Store? = null

    /**
     * Derived in populateList from the response, then overwritten from the was* fields at the
     * start of each rebuild after an edit.
     */
    private var isHomeAddressFullyBooked = false
    private var isHomeAddressBlackListed = false
    private var isPupFullyBooked = false
    /**
     * Results of the latest edit, kept so that a later edit of the other type can restore them
     * before rebuilding the list.
     */
    private var wasHdPreviousEditFullyBooked = false
    private var wasPupPreviousEditFullyBooked = false

    /**
     * Passed to every analytics call, as an empty string when null.
     */
    private var entrySource: String? = null
    /**
     * Preferred type reported with the continue event; populateList sets it to PUP when only the
     * pickup point can be used.
     */
    private var firstSelected: PreferredDeliveryType = PreferredDeliveryType.HOME_DELIVERY

    private val _items = NonNullMutableLiveData<List<PupHdSelectionItemDeliveryTypeViewModel>>(listOf())
    val items: NonNullLiveData<List<PupHdSelectionItemDeliveryTypeViewModel>> = _items

    /**
     * Content is visible only when loading is exactly false and the error view is not visible; a
     * null value on either source counts as not visible.
     */
    private val shouldContentBeVisibleMediatorObserver = Observer<Boolean> {
        _shouldContentBeVisible.value = loading.value == false && errorViewModel.visibility.value == false
    }

    private val _shouldContentBeVisible = MediatorLiveData<Boolean>()
    /**
     * Public read-only view of the mediator, which updates only after start has added its sources.
     */
    val shouldContentBeVisible = _shouldContentBeVisible.map { it }

    /**
     * Backing list that every add helper appends to; it is cleared only in populateListAfterEdit
     * and is published by assigning it to _items.
     */
    private val listItems = arrayListOf<PupHdSelectionItemDeliveryTypeViewModel>()

    /**
     * Starts as true so that isHdAvailable does not fail on this flag before the response is read.
     */
    private var isHomeAddressDelivered = true
    private var wasHdPreviousEditHomeDelivered = true
    /**
     * Changes only in onSelect, the callback given to available items, so until the user taps an
     * item, continue acts on home delivery.
     */
    private var selectedType: DeliveryType = Hd
    /**
     * Records which type was edited last; it controls which was* values are restored and which
     * delivered flag getUnavailableReasonRes reads.
     */
    private var editState: EditState = EditState.NotEdited

    /**
     * Stays false until updateUI finds at least one available item.
     */
    private val _isContinueButtonEnabled = MutableLiveData(false)
    val isContinueButtonEnabled: LiveData<Boolean> = _isContinueButtonEnabled

    /**
     * NotEdited until the first rebuild after an edit, then whichever type that rebuild handled.
     */
    sealed class EditState {
        object NotEdited : EditState()
        object HdEdited : EditState()
        object PupEdited : EditState()
    }

    /**
     * One-shot event, so a navigation result is not delivered again to a new observer.
     */
    val result = SingleLiveEvent<PupHDSelectionResult>()

    /**
     * The sources are added before loadTimeSlot turns loading on, so the first loading change
     * already recomputes visibility.
     */
    fun start(entrySource: String?) {
        this.entrySource = entrySource
        _shouldContentBeVisible.addSource(loading, shouldContentBeVisibleMediatorObserver)
        _shouldContentBeVisible.addSource(errorViewModel.visibility, shouldContentBeVisibleMediatorObserver)
        loadTimeSlot()
    }

    fun trackScreen() {
        analyticsTracker.trackScreen()
    }

    /**
     * Clears the selection on every other selected row, then pushes the list again so the view
     * redraws the rows.
     */
    private fun onSelect(selectedType: DeliveryType) {
        this.selectedType = selectedType

        listItems.filter { it.isSelected.value == true && it.type != selectedType }.forEach { it.unSelect() }
        _items.value = listItems
    }

    /**
     * Pup maps to EditPup and any other type to EditHd.
     */
    private fun onEdit(type: DeliveryType) {
        result.value = if (type == Pup) PupHDSelectionResult.EditPup else PupHDSelectionResult.EditHd
    }

    /**
     * Does nothing until the delivery options have loaded, then builds the continue event from the
     * selected type.
     */
    fun onContinueClicked() {
        homeDeliveryChoiceResult?.let { choiceResult ->
            val hdResult = homeDeliveryLookupResult
            // Defaults to the suggested pickup point's name; for Pup it is replaced by the edited
            // store's name when there is one.
            var storeName = choiceResult.suggestedPickupPoint.data?.name.orEmpty()
            // Hd uses the edited lookup's store ids, else the choice result's; Pup uses the edited
            // store's id, else the suggested point's id, or an empty string if it is missing. For
            // example, ids ["12", "34"] become "12,34".
            val storeIds = when (selectedType) {
                Hd -> hdResult?.storeIdsList
                    ?: run {
                        // Storing the fallback lookup here makes the event's
                        // homeDeliveryLookupResult non-null for home delivery.
                        homeDeliveryLookupResult = choiceResult.homeDeliveryLookupResult
                        choiceResult.homeDeliveryLookupResult.storeIdsList
                    }
                else -> editStore
                    ?.let {
                        storeName = it.name.orEmpty()
                        listOf(it.id)
                    }
                    ?: listOf(choiceResult.suggestedPickupPoint.data?.id.orEmpty())
            }.joinToString(",")

            // Analytics are recorded before the result event is emitted.
            trackContinueEvent()
            result.value = PupHDSelectionResult.ContinueWithSlotSelection(
                stores = storeIds,
                deliveryType = selectedType,
                storeNamePup = if (selectedType == Pup) storeName else null,
                homeDeliveryLookupResult = if (selectedType == Pup) null else homeDeliveryLookupResult
            )
        }
    }

    /**
     * Sends the current availability flags with the chosen type; a store is attached only for
     * pickup, preferring the edited store over the suggested one.
     */
    private fun trackContinueEvent() {
        var store: Store? = null
        val deliveryType = when (selectedType) {
            Pup -> {
                store = editStore ?: homeDeliveryChoiceResult?.suggestedPickupPoint?.data
                "pick-up"
            }
            else -> "home-delivery"
        }
        analyticsTracker.trackCheckOutStep(
            entrySource.orEmpty(),
            isHdAvailable(),
            !isPupFullyBooked,
            deliveryType,
            firstSelected,
            store
        )
    }

    /**
     * Shows the loader, fetches the delivery options and then the home-delivery configuration; the
     * configuration's activation flag is copied onto the choice result before the list is built.
     */
    private fun loadTimeSlot() {
        setLoading(true)

        launch {
            when (val result = checkoutRepository.retrieveDeliveryOptions("")) {
                is CallResult.Success -> {
                    homeDeliveryChoiceResult = result.value
                    when (val jumboConfiguration = checkoutRepository.fetchHomeDeliveryJumboConfiguration()) {
                        is CallResult.Success -> {
                            // The flag has to be set before populateList runs, because
                            // populateList builds the list from the choice result.
                            homeDeliveryChoiceResult?.isHDActivated = jumboConfiguration.value.isHdActivated
                            populateList()
                        }
                        is CallResult.Failure -> {
                            // A failed configuration call shows an error only for network
                            // exceptions that are not age-checker exceptions: maintenance mode
                            // routes to maintenance, anything else offers a retry that reruns the
                            // whole load.
                            when (val exception = jumboConfiguration.exception) {
                                is NetworkException -> {
                                    when (exception) {
                                        is AgeCheckerException -> {
                                            // We are not handling Age for now
                                        }
                                        else -> {
                                            errorViewModel.informError(
                                                with(NetworkErrorLayoutFactory.Builder()) {
                                                    when (exception) {
                                                        is MaintenanceModeException -> maintenanceModeException(exception, errorViewModel.navigateToMaintenance)
                                                        else -> {
                                                            mainText(R.string.pup_hd_selection_error_title)
                                                            onRetry { loadTimeSlot() }
                                                        }
                                                    }
                                                }.build()
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Other exceptions are ignored
                                }
                            }
                        }
                    }
                }
                is CallResult.Failure -> {
                    // Unlike the configuration call above, every failure of the delivery options
                    // call shows an error, so the screen does not stay on its loader: maintenance
                    // mode routes to maintenance, any other failure offers a retry of the whole load.
                    val exception = result.exception
                    errorViewModel.informError(
                        with(NetworkErrorLayoutFactory.Builder()) {
                            when (exception) {
                                is MaintenanceModeException -> maintenanceModeException(exception, errorViewModel.navigateToMaintenance)
                                else -> {
                                    mainText(R.string.pup_hd_selection_error_title)
                                    onRetry { loadTimeSlot() }
                                }
                            }
                        }.build()
                    )
                }
            }
        }
    }

    /**
     * Builds the first list. The when branches are tried in order and the first match wins; for
     * example, a home address that is fully booked but delivered and not blacklisted, together
     * with a fully booked pickup point, yields two should-be-edited rows.
     */
    private fun populateList() {
        homeDeliveryChoiceResult?.let { choiceResult ->
            if (!choiceResult.isFullyBooked) {
                // A missing home address leaves the fully-booked and blacklisted flags false.
                val address = choiceResult.homeAddress?.data
                isHomeAddressFullyBooked = address?.isFullyBooked.orFalse()
                isHomeAddressBlackListed = address?.isBlacklisted.orFalse()
                isHomeAddressDelivered = choiceResult.isHomeDelivered
                val selectedDeliveryType = getPreferredDeliveryType(choiceResult)

                firstSelected = selectedDeliveryType
                isPupFullyBooked = choiceResult.suggestedPickupPoint.data?.isFullyBooked.orFalse()

                val homeDeliveryValue = address?.createAddressString().orEmpty()
                // Uses the point's name, or else "street zip, city" built from its address fields.
                val pickUpValue = choiceResult.suggestedPickupPoint.data?.let {
                    it.name ?: "${it.streetAddress} ${it.zipCode}, ${it.cityName}"
                }.orEmpty()
                when {
                    isHdAvailable() -> {
                        validatePupAndPopulateList(homeDeliveryValue, pickUpValue, isPupFullyBooked, selectedDeliveryType)
                    }
                    isHomeAddressFullyBooked && !isHomeAddressBlackListed && isHomeAddressDelivered && isPupFullyBooked -> {
                        addShouldBeEditedItems(homeDeliveryValue, pickUpValue)
                    }
                    // Reached only when home delivery is unusable and pickup is fully booked. A
                    // blacklisted address gets an uneditable row, and an address that is not
                    // delivered gets editable rows flagged as not delivered.
                    isPupFullyBooked -> {
                        if (isHomeAddressBlackListed) {
                            addFullyBookedPupWithBlackListedHd(homeDeliveryValue, pickUpValue)
                        } else if (!isHomeAddressDelivered) {
                            addShouldBeEditedItems(homeDeliveryValue, pickUpValue, false)
                        }
                    }
                    // The remaining case: home delivery is unusable and pickup is open, so pickup
                    // is preselected.
                    !isHdAvailable() && !isPupFullyBooked -> {
                        firstSelected = PreferredDeliveryType.PUP
                        addAvailableItem(Pup, pickUpValue, true)
                        addHdUnavailableItem(homeDeliveryValue, getUnavailableReasonRes())
                    }
                }

                // Runs after every branch; it calls updateUI, either directly or after the lookup
                // for the previous address or store.
                validatePreviousReservedSlotValues(choiceResult)
            } else {
                // When the whole response is fully booked, only the not-possible row is shown and
                // no previous values are checked.
                addNotPossibleItem()
                updateUI()
            }
            // Reports begin-checkout in both cases, with availability being the opposite of the
            // overall fully-booked flag.
            analyticsTracker.trackBeginCheckout(!choiceResult.isFullyBooked, entrySource.orEmpty())
        }
    }

    /**
     * A previous address forces home delivery and a previous store forces pickup; otherwise the
     * server's preference is used.
     */
    private fun getPreferredDeliveryType(choiceResult: HomeDeliveryChoiceResult): PreferredDeliveryType {
        return previousAddress?.let {
            PreferredDeliveryType.HOME_DELIVERY
        } ?: previousStore?.let {
            PreferredDeliveryType.PUP
        } ?: choiceResult.preferredDeliveryType
    }

    /**
     * The list is published right away only when there is nothing previous to check; otherwise
     * publishing waits for the lookup.
     */
    private fun validatePreviousReservedSlotValues(choiceResult: HomeDeliveryChoiceResult) {
        when {
            previousAddress != null -> {
                validatePreviousAddress(previousAddress, choiceResult)
            }
            previousStore != null -> {
                validatePreviousStore(previousStore, choiceResult)
            }
            else -> {
                updateUI()
            }
        }
    }

    /**
     * A matching address needs no lookup; a different address starts a lookup of the stores for
     * the previous address.
     */
    private fun validatePreviousAddress(previousAddress: Address, choiceResult: HomeDeliveryChoiceResult) {
        val address = choiceResult.homeAddress?.data
        address?.let {
            // When the response has no home address, the previous address is fetched instead.
            if (previousAddress.isTheSame(address)) {
                updateUI()
            } else {
                retrieveHomeDeliveryStoresForPreviousAddress(previousAddress)
            }
        } ?: retrieveHomeDeliveryStoresForPreviousAddress(previousAddress)
    }

    /**
     * Looks up stores by postal code and house number; on success updateHdData rebuilds the list.
     * A network failure other than an age check offers a retry of this lookup only.
     */
    private fun retrieveHomeDeliveryStoresForPreviousAddress(previousAddress: Address) {
        launch {
            when (val result = checkoutRepository.retrieveHomeDeliveryStoresForAddress(
                previousAddress.postalCode,
                previousAddress.houseNumber
            )) {
                is CallResult.Success -> {
                    updateHdData(result.value)
                }
                is CallResult.Failure -> {
                    when (val exception = result.exception) {
                        is NetworkException -> {
                            when (exception) {
                                is AgeCheckerException -> {
                                    // We are not handling Age for now
                                }
                                else -> {
                                    errorViewModel.informError(
                                        with(NetworkErrorLayoutFactory.Builder()) {
                                            when (exception) {
                                                is MaintenanceModeException -> maintenanceModeException(exception, errorViewModel.navigateToMaintenance)
                                                else -> {
                                                    mainText(R.string.pup_hd_selection_error_title)
                                                    onRetry { retrieveHomeDeliveryStoresForPreviousAddress(previousAddress) }
                                                }
                                            }
                                        }.build()
                                    )
                                }
                            }
                        }
                        else -> {
                            // Other exceptions are ignored
                        }
                    }
                }
            }
        }
    }

    /**
     * A missing suggested point id never matches, so the previous store is then loaded as an edit.
     */
    private fun validatePreviousStore(previousStore: Store, choiceResult: HomeDeliveryChoiceResult) {
        if (previousStore.id == choiceResult.suggestedPickupPoint.data?.id) {
            updateUI()
        } else {
            updatePupData(previousStore)
        }
    }

    /**
     * After an edit of home delivery, this uses the delivered flag from the edited lookup,
     * otherwise the one from the first response. Delivered means the address is fully booked; not
     * delivered means delivery is not possible there.
     */
    private fun getUnavailableReasonRes() =
        when {
            if (editState == EditState.HdEdited) wasHdPreviousEditHomeDelivered else isHomeAddressDelivered ->
                R.string.pup_hd_selection_home_address_fully_booked
            else -> R.string.pup_hd_selection_home_address_delivered_not_possible
        }

    /**
     * A blacklisted address gets a row without an edit action; any other address can still be
     * edited.
     */
    private fun addHdUnavailableItem(title: String, unavailableReason: Int) {
        if (isHomeAddressBlackListed) {
            addBlacklistedItem(title)
        } else {
            addUnavailableEditableItem(Hd, title, unavailableReason)
        }
    }

    /**
     * Callers reach this only when home delivery is usable. If pickup is fully booked, home
     * delivery is preselected and pickup is shown as unavailable but editable.
     */
    private fun validatePupAndPopulateList(
        homeDeliveryValue: String,
        pickUpValue: String,
        isPupFullyBooked: Boolean,
        selectedDeliveryType: PreferredDeliveryType
    ) {
        if (isPupFullyBooked) {
            addAvailableItem(Hd, homeDeliveryValue, true)
            addUnavailableEditableItem(Pup, pickUpValue, R.string.pup_hd_selection_pup_fully_booked)
        } else {
            populateListBothAvailable(homeDeliveryValue, pickUpValue, selectedDeliveryType)
        }
    }

    /**
     * At most one row is preselected, the one matching the preferred type.
     */
    private fun populateListBothAvailable(
        homeDeliveryValue: String,
        pickUpValue: String,
        selectedDeliveryType: PreferredDeliveryType
    ) {
        addAvailableItem(Hd, homeDeliveryValue, selectedDeliveryType == PreferredDeliveryType.HOME_DELIVERY)
        addAvailableItem(Pup, pickUpValue, selectedDeliveryType == PreferredDeliveryType.PUP)
    }

    /**
     * Shows the loader, reads the profile and then fetches slots for the given stores. Either
     * failure retries this whole call with the same arguments.
     */
    private fun retrieveUserProfile(storeIdList: List<String>, type: TimeSlot.Type) {
        setLoading(true)

        launch {
            when (val result = checkoutRepository.retrieveUserProfile()) {
                is CallResult.Success -> {
                    // Only B2BSUB accounts send the profile store's complex number; all others
                    // send an empty string.
                    val store = if (accountDao.isB2BSUB) result.value.userProfile.data?.store else null
                    val storeId = storeIdList.joinToString(",")
                    val storeType = type.toString()

                    when (val timeSlots = checkoutRepository.fetchSlots(
                        storeId = storeId,
                        type = storeType,
                        complexNumber = store?.complexNumber.orEmpty()
                    )) {
                        is CallResult.Success -> {
                            // Whether the slots are fully booked decides how the edited row is
                            // shown.
                            populateListAfterEdit(type, timeSlots.value.isFullyBooked)
                        }
                        is CallResult.Failure -> {
                            when (val exception = timeSlots.exception) {
                                is NetworkException -> {
                                    when (exception) {
                                        is AgeCheckerException -> {
                                            // We are not handling Age for now
                                        }
                                        else -> {
                                            errorViewModel.informError(
                                                with(NetworkErrorLayoutFactory.Builder()) {
                                                    when (exception) {
                                                        is MaintenanceModeException -> maintenanceModeException(exception, errorViewModel.navigateToMaintenance)
                                                        else -> {
                                                            mainText(R.string.pup_hd_selection_error_title)
                                                            onRetry { retrieveUserProfile(storeIdList, type) }
                                                        }
                                                    }
                                                }.build()
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Other exceptions are ignored
                                }
                            }
                        }
                    }
                }
                is CallResult.Failure -> {
                    when (val exception = result.exception) {
                        is NetworkException -> {
                            when (exception) {
                                is AgeCheckerException -> {
                                    // We are not handling Age for now
                                }
                                else -> {
                                    errorViewModel.informError(
                                        with(NetworkErrorLayoutFactory.Builder()) {
                                            when (exception) {
                                                is MaintenanceModeException -> maintenanceModeException(exception, errorViewModel.navigateToMaintenance)
                                                else -> {
                                                    mainText(R.string.pup_hd_selection_error_title)
                                                    onRetry { retrieveUserProfile(storeIdList, type) }
                                                }
                                            }
                                        }.build()
                                    )
                                }
                            }
                        }
                        else -> {
                            // Other exceptions are ignored
                        }
                    }
                }
            }
        }

    }

    /**
     * Records whether the looked-up address is delivered. If it is not, the slot fetch is skipped
     * and the list is rebuilt with fully booked as false; if it is, slots are fetched first.
     */
    fun updateHdData(homeDeliveryLookupResult: HomeDeliveryLookupResult) {
        this.homeDeliveryLookupResult = homeDeliveryLookupResult
        wasHdPreviousEditHomeDelivered = homeDeliveryLookupResult.isHomeDelivered()
        if (!homeDeliveryLookupResult.isHomeDelivered()) {
            populateListAfterEdit(HOME_DELIVERY)
        } else {
            retrieveUserProfile(homeDeliveryLookupResult.storeIdsList, HOME_DELIVERY)
        }
    }

    /**
     * Keeps the chosen store for continue and tracking, then fetches slots for that single store.
     */
    fun updatePupData(store: Store) {
        editStore = store
        retrieveUserProfile(listOf(store.id), PUP)
    }

    /**
     * Keeps the row of the other type so that its text survives the rebuild, clears the list,
     * restores the flags from the previous edit and rebuilds. It returns without rebuilding when
     * the lookup has no formatted address or the store has no name.
     */
    private fun populateListAfterEdit(type: TimeSlot.Type, isFullyBooked: Boolean = false) {
        val listItemAfterEdit = listItems.firstOrNull { item ->
            when (type) {
                HOME_DELIVERY -> item.type == Pup
                PUP -> item.type == Hd
            }
        }
        listItems.clear()

        // This check runs before editState is updated. For example, after an earlier edit to a
        // fully booked address, a pickup edit sets isHomeAddressFullyBooked back to true, so the
        // home row stays unavailable.
        if (editState == EditState.HdEdited) {
            isHomeAddressFullyBooked = wasHdPreviousEditFullyBooked
            isHomeAddressDelivered = wasHdPreviousEditHomeDelivered
        } else if (editState == EditState.PupEdited) {
            isPupFullyBooked = wasPupPreviousEditFullyBooked
        }

        when (type) {
            HOME_DELIVERY -> {
                val homeDeliveryAddress = homeDeliveryLookupResult?.formattedAddress ?: return
                editState = EditState.HdEdited
                populateListAfterHdEdit(homeDeliveryAddress, isFullyBooked, listItemAfterEdit)
            }
            PUP -> {
                val storeName = editStore?.name ?: return
                editState = EditState.PupEdited
                populateListAfterPupEdit(storeName, isFullyBooked, listItemAfterEdit)
            }
        }
        updateUI()
    }

    /**
     * The kept row is the home-delivery row, so pickupPointName holds its text. If that row is
     * missing, nothing is added and updateUI publishes an empty list with continue disabled.
     */
    private fun populateListAfterPupEdit(storeName: String, isFullyBooked: Boolean, listItemAfterEdit: PupHdSelectionItemDeliveryTypeViewModel?) {
        listItemAfterEdit?.let { item ->
            val pickupPointName = item.content.value.orEmpty()
            wasPupPreviousEditFullyBooked = isFullyBooked

            when {
                // The home row keeps the unavailable reason it had before the edit.
                !isFullyBooked && !isHdAvailable() -> {
                    addAvailableItem(Pup, storeName, true)
                    addHdUnavailableItem(pickupPointName, item.unavailableReason)
                }
                // The edited store is preferred, so it is preselected when both types are usable.
                isHdAvailable() -> {
                    validatePupAndPopulateList(pickupPointName, storeName, isFullyBooked, PreferredDeliveryType.PUP)
                }
                isFullyBooked && !isHdAvailable() -> {
                    if (isHomeAddressBlackListed) {
                        addFullyBookedPupWithBlackListedHd(pickupPointName, storeName)
                    } else {
                        addShouldBeEditedItems(pickupPointName, storeName, isHomeAddressDelivered)
                    }
                }
            }
        }
    }

    /**
     * The kept row is the pickup row. The edited address counts as usable only if it is delivered
     * and its slots are not fully booked.
     */
    private fun populateListAfterHdEdit(homeDeliveryAddress: String, isFullyBooked: Boolean, listItemAfterEdit: PupHdSelectionItemDeliveryTypeViewModel?) {
        listItemAfterEdit?.let { item ->
            val isDeliveredAndNotFullyBooked = !isFullyBooked && wasHdPreviousEditHomeDelivered
            val pickupPointName = item.content.value.orEmpty()
            wasHdPreviousEditFullyBooked = isFullyBooked
            when {
                isDeliveredAndNotFullyBooked -> {
                    // Both types usable with an open pickup point: both rows are available and
                    // home delivery is preselected.
                    validatePupAndPopulateList(
                        homeDeliveryAddress, pickupPointName, isPupFullyBooked, PreferredDeliveryType.HOME_DELIVERY
                    )
                }
                // The address is not delivered and pickup is full, so both rows must be edited and
                // the home row is flagged as not delivered.
                !wasHdPreviousEditHomeDelivered && isPupFullyBooked -> {
                    addShouldBeEditedItems(homeDeliveryAddress, pickupPointName, false)
                }
                // Home delivery is unusable but pickup is open, so pickup is preselected.
                !isDeliveredAndNotFullyBooked && !isPupFullyBooked -> {
                    addAvailableItem(Pup, pickupPointName, true)
                    addUnavailableEditableItem(Hd, homeDeliveryAddress, getUnavailableReasonRes())
                }
                // Both are fully booked, so both rows must be edited.
                isFullyBooked && isPupFullyBooked -> {
                    addShouldBeEditedItems(homeDeliveryAddress, pickupPointName)
                }
            }
        }
    }

    /**
     * Publishes the list, enables continue when at least one row is available, and ends the loader
     * started by loadTimeSlot or retrieveUserProfile.
     */
    private fun updateUI() {
        _items.value = listItems
        _isContinueButtonEnabled.value = listItems.any { it.isAvailable }
        setLoading(false)
    }

    /**
     * Home delivery is usable only when the address is not fully booked, not blacklisted and
     * delivered.
     */
    private fun isHdAvailable() =
        !isHomeAddressFullyBooked && !isHomeAddressBlackListed && isHomeAddressDelivered

    private fun addNotPossibleItem() {
        listItems.add(PupHdSelectionItemDeliveryTypeViewModel.notPossibleItem())
    }

    /**
     * Only available rows get the select callback, so only they can change selectedType.
     */
    private fun addAvailableItem(deliveryType: DeliveryType, content: String, selected: Boolean = false) {
        listItems.add(
            PupHdSelectionItemDeliveryTypeViewModel.availableItem(
                type = deliveryType,
                content = content,
                onEditClicked = ::onEdit,
                onSelectClicked = ::onSelect,
                isSelected = selected
            )
        )
    }

    /**
     * Gets only the edit callback, so this row can be edited but not selected.
     */
    private fun addUnavailableEditableItem(deliveryType: DeliveryType, content: String, unavailableReason: Int) {
        listItems.add(
            PupHdSelectionItemDeliveryTypeViewModel.unavailableEditableItem(
                type = deliveryType,
                content = content,
                unavailableReason = unavailableReason,
                onEditClicked = ::onEdit
            )
        )
    }

    /**
     * Gets no callbacks, so this row offers no action.
     */
    private fun addBlacklistedItem(content: String) {
        listItems.add(PupHdSelectionItemDeliveryTypeViewModel.blackListedItem(content = content))
    }

    /**
     * The pickup row comes first and stays editable; the blacklisted home row follows.
     */
    private fun addFullyBookedPupWithBlackListedHd(hdContent: String, pupContent: String) {
        listItems.add(
            PupHdSelectionItemDeliveryTypeViewModel.unavailableShouldBeEditedItem(
                type = Pup,
                content = pupContent,
                onEditClicked = ::onEdit
            )
        )
        addBlacklistedItem(hdContent)
    }

    /**
     * The home row comes first and is the only one that receives isHomeDelivered; the pickup row
     * follows it.
     */
    private fun addShouldBeEditedItems(hdContent: String, pupContent: String, isHomeDelivered: Boolean = true) {
        listItems.add(
            PupHdSelectionItemDeliveryTypeViewModel.unavailableShouldBeEditedItem(
                type = Hd,
                content = hdContent,
                onEditClicked = ::onEdit,
                isHomeDelivered = isHomeDelivered
            )
        )
        listItems.add(
            PupHdSelectionItemDeliveryTypeViewModel.unavailableShouldBeEditedItem(
                type = Pup,
                content = pupContent,
                onEditClicked = ::onEdit
            )
        )
    }
}
