/*
 * Holds the state of a screen where the shopper picks between home delivery and a pickup point,
 * and turns that state into an ordered list of display sections. copy(result) flattens a home
 * delivery choice result into flags and two strings, and it also clears loading and error.
 * getLocationSelectionSections then works out each section's availability, selection, subtitle and
 * edit flag from those fields on every call, so no derived value is stored. The state is written
 * to and read from a Parcel by hand, so writeToParcel and the private Parcel constructor must keep
 * the same field order.
 */
package com.obdalio.feature.checkout.timeslotselection.puphdselection.ui

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.base.core.Text
import com.obdalio.base.extensions.orFalse
import com.obdalio.libraries.l10n.R
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult
import com.obdalio.services.checkout.storefinder.HomeDeliveryChoiceResult.PreferredDeliveryType
import com.obdalio.uicompose.model.ScreenErrorModel

/**
 * The private flags are read only by the section builders; callers see isLoading, errorState and
 * hdAddress directly.
 */
internal data class LocationSelectionUiState constructor(
    val isLoading: Boolean,
    val errorState: ScreenErrorModel? = null,
    val hdAddress: String = "",
    private val isFullyBooked: Boolean = false,
    private val isHdFullyBooked: Boolean = false,
    private val isHdAddressBlacklisted: Boolean = false,
    private val isHdAvailableForAddress: Boolean = false,
    private val isPupFullyBooked: Boolean = false,
    private val pupStoreName: String = "",
    private val preferredDeliveryType: PreferredDeliveryType = PreferredDeliveryType.HOME_DELIVERY,
    private val isHdPreferred: Boolean = false,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any non-zero int becomes
     * true, and the delivery type is restored from its enum name.
     */
    private constructor(parcel: Parcel) : this(
        isLoading = parcel.readInt() != 0,
        errorState = parcel.readParcelable(LocationSelectionUiState::class.java.classLoader),
        hdAddress = parcel.readString()!!,
        isFullyBooked = parcel.readInt() != 0,
        isHdFullyBooked = parcel.readInt() != 0,
        isHdAddressBlacklisted = parcel.readInt() != 0,
        isHdAvailableForAddress = parcel.readInt() != 0,
        isPupFullyBooked = parcel.readInt() != 0,
        pupStoreName = parcel.readString()!!,
        preferredDeliveryType = PreferredDeliveryType.valueOf(parcel.readString()!!),
        isHdPreferred = parcel.readInt() != 0,
    )

    /**
     * Missing home address data gives false flags and an empty address. A pickup point without a
     * name falls back to street, zip and city, as in "Main St 1 12345, Town". isHdPreferred is
     * derived from preferredDeliveryType, so after this call the two always agree.
     */
    fun copy(homeDeliveryChoiceResult: HomeDeliveryChoiceResult): LocationSelectionUiState = copy(
        isLoading = false,
        errorState = null,
        isFullyBooked = homeDeliveryChoiceResult.isFullyBooked,
        isHdFullyBooked = homeDeliveryChoiceResult.homeAddress?.data?.isFullyBooked.orFalse(),
        isHdAddressBlacklisted = homeDeliveryChoiceResult.homeAddress?.data?.isBlacklisted.orFalse(),
        isHdAvailableForAddress = homeDeliveryChoiceResult.isHomeDelivered,
        isPupFullyBooked = homeDeliveryChoiceResult.suggestedPickupPoint.data?.isFullyBooked.orFalse(),
        hdAddress = homeDeliveryChoiceResult.homeAddress?.data?.createAddressString().orEmpty(),
        pupStoreName = homeDeliveryChoiceResult.suggestedPickupPoint.data?.let { pupStore ->
            pupStore.name ?: "${pupStore.streetAddress} ${pupStore.zipCode}, ${pupStore.cityName}"
        } ?: "",
        preferredDeliveryType = homeDeliveryChoiceResult.preferredDeliveryType,
        isHdPreferred = homeDeliveryChoiceResult.preferredDeliveryType == PreferredDeliveryType.HOME_DELIVERY
    )

    fun getLocationSelectionSections(): List<LocationSelectionSection> {
        return buildLocationSelectionSections()
    }

    private fun buildLocationSelectionSections(): List<LocationSelectionSection> {
        // A fully booked result returns a single unavailable section, whatever the other flags
        // say.
        return if (isFullyBooked) {
            listOf(
                buildNotPossibleSection()
            )
        } else {
            buildHdAndPupSections()
        }
    }

    private fun buildNotPossibleSection() = LocationSelectionSection(
        header = R.string.pup_hd_selection_ordering_not_possible_title,
        title = Text.of(R.string.pup_hd_selection_ordering_not_possible_content),
        subtitle = R.string.pup_hd_selection_ordering_not_possible_reason,
        icon = com.obdalio.libraries.resources.R.drawable.ic_alert_transparent,
        isSelected = false,
        shouldBeEdited = false,
        isAvailable = false,
        sectionType = LocationSelectionSectionType.NOT_AVAILABLE,
        isEditable = false
    )

    private fun buildHdAndPupSections(): List<LocationSelectionSection> {
        val hdSection = buildHdSection()
        val pupSection = buildPupSection()

        val (firstSection, secondSection) = if (preferredDeliveryType == PreferredDeliveryType.HOME_DELIVERY) {
            hdSection to pupSection
        } else {
            pupSection to hdSection
        }

        // Example: pickup is preferred but fully booked while home delivery is available, so [PUP,
        // HD] is reversed to [HD, PUP]. If both are unavailable, the preferred order is kept.
        val sections = listOf(firstSection, secondSection)
        // An available section is shown before an unavailable one
        return if (!sections.first().isAvailable && sections.last().isAvailable) {
            sections.reversed()
        } else {
            sections
        }
    }

    /**
     * Both sections get the same shouldBeEdited value, so the flag is true or false for both at
     * once.
     */
    private fun buildHdSection() = LocationSelectionSection(
        header = R.string.pup_hd_selection_hd_title,
        title = Text.of(hdAddress),
        subtitle = getHdErrorMessage(),
        icon = com.obdalio.libraries.resources.R.drawable.ic_delivery_van,
        isSelected = isHdSelected(),
        shouldBeEdited = shouldBeEdited(),
        isAvailable = isHdAvailable(),
        sectionType = LocationSelectionSectionType.HOME_DELIVERY,
        isEditable = true
    )

    /**
     * Home delivery is available only when the address is served, not fully booked and not
     * blacklisted, and the screen is neither loading nor showing an error.
     */
    private fun isHdAvailable() = isHdAvailableForAddress && !isHdFullyBooked && !isHdAddressBlacklisted && isHdAvailableForAddress && errorState == null && !isLoading

    /**
     * The bracketed condition in isPupSelected is the negation of this one. So when the pickup
     * point is not fully booked, exactly one section is selected; when it is fully booked, home
     * delivery may be selected or neither is.
     */
    private fun isHdSelected() = isHdPreferred && !isHdAddressBlacklisted && !isHdFullyBooked && isHdAvailableForAddress

    /**
     * The order of the checks picks one message when several apply. For example, a blacklisted
     * address that is also fully booked shows the fully booked text.
     */
    private fun getHdErrorMessage(): Int? = when {
        isHdFullyBooked -> R.string.pup_hd_selection_home_address_fully_booked
        !isHdAvailableForAddress -> R.string.pup_hd_selection_home_address_delivered_not_possible
        isHdAddressBlacklisted -> R.string.pup_hd_selection_home_address_blacklisted
        else -> null
    }

    private fun buildPupSection() = LocationSelectionSection(
        header = R.string.pup_hd_selection_pup_title,
        title = Text.of(pupStoreName),
        subtitle = getPupErrorMessage(),
        icon = com.obdalio.libraries.resources.R.drawable.ic_pickup,
        isSelected = isPupSelected(),
        shouldBeEdited = shouldBeEdited(),
        isAvailable = isPupAvailable(),
        sectionType = LocationSelectionSectionType.PUP,
        isEditable = true
    )

    /**
     * Pickup availability ignores every home delivery flag.
     */
    private fun isPupAvailable() = !isPupFullyBooked && errorState == null && !isLoading

    private fun isPupSelected() = !isPupFullyBooked && (isHdFullyBooked || isHdAddressBlacklisted || !isHdAvailableForAddress || !isHdPreferred)

    /**
     * True only when home delivery is fully booked or blacklisted and the pickup point is fully
     * booked as well. An address that is merely not served does not set it.
     */
    private fun shouldBeEdited() = (isHdFullyBooked || isHdAddressBlacklisted) && isPupFullyBooked

    private fun getPupErrorMessage() = if (isPupFullyBooked) {
        R.string.pup_hd_selection_pup_fully_booked
    } else {
        null
    }

    override fun describeContents(): Int = 0

    /**
     * Booleans are written as 1 or 0 and the enum by name, in the order the Parcel constructor
     * reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(if (isLoading) 1 else 0)
            writeParcelable(errorState, flags)
            writeString(hdAddress)
            writeInt(if (isFullyBooked) 1 else 0)
            writeInt(if (isHdFullyBooked) 1 else 0)
            writeInt(if (isHdAddressBlacklisted) 1 else 0)
            writeInt(if (isHdAvailableForAddress) 1 else 0)
            writeInt(if (isPupFullyBooked) 1 else 0)
            writeString(pupStoreName)
            writeString(preferredDeliveryType.name)
            writeInt(if (isHdPreferred) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSelectionUiState> = object : Parcelable.Creator<LocationSelectionUiState> {
            override fun createFromParcel(parcel: Parcel): LocationSelectionUiState = LocationSelectionUiState(parcel)

            override fun newArray(size: Int): Array<LocationSelectionUiState?> = arrayOfNulls(size)
        }
    }
}
