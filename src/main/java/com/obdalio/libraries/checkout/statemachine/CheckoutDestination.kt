/*
 * Defines the places a checkout flow can move to, each tagged with a string key in `destination`,
 * and makes all of them Parcelable so they can be written to and restored from a Parcel. Steps
 * without data are singleton objects whose parcel form is one placeholder int. Their creators
 * return the same singleton, so identity checks and `when` matching still work after a round trip.
 * Steps with data are data classes that write their fields in a fixed order, and their companion
 * CREATOR reads the fields back in that same order. Any change to a write sequence must be
 * mirrored in the matching createFromParcel, or each later value is read from the wrong position.
 */
package com.obdalio.libraries.checkout.statemachine

import android.os.Parcel
import android.os.Parcelable
import com.obdalio.libraries.checkout.models.BookingData
import com.obdalio.network.model.RestrictedProduct
import com.obdalio.services.order.dto.Order
import com.obdalio.services.order.dto.OrderProduct

/**
 * No subtype writes `destination` to the parcel. Each creator gets it back because the subtype
 * passes its own constant string to this constructor.
 */
sealed class CheckoutDestination(val destination: String) : Parcelable {
    /**
     * A singleton with no data. Each object destination below follows the same placeholder-int
     * pattern.
     */
    object RemindMe : CheckoutDestination("remind-me") {
        /**
         * Returning 0 means the parcel holds no file descriptors. Every subtype in this class
         * returns 0.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a placeholder 1 so the object leaves exactly one int in the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RemindMe> {
            override fun createFromParcel(parcel: Parcel): RemindMe {
                // Consumes the placeholder int so the parcel stays aligned for anything written
                // after this value.
                parcel.readInt()
                // Hands back the existing singleton rather than a new instance, so a restored
                // value is identical to RemindMe.
                return RemindMe
            }

            // Called by the framework for typed arrays; every entry starts as null.
            override fun newArray(size: Int): Array<RemindMe?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "location-selection". It uses the same one-int layout as RemindMe.
     */
    object LocationSelection : CheckoutDestination("location-selection") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationSelection> {
            override fun createFromParcel(parcel: Parcel): LocationSelection {
                // The value read is discarded; only its position in the parcel matters.
                parcel.readInt()
                return LocationSelection
            }

            override fun newArray(size: Int): Array<LocationSelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "pup-edit".
     */
    object PupEdit : CheckoutDestination("pup-edit") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PupEdit> {
            override fun createFromParcel(parcel: Parcel): PupEdit {
                parcel.readInt()
                return PupEdit
            }

            override fun newArray(size: Int): Array<PupEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "hd-address-edit".
     */
    object HdAddressEdit : CheckoutDestination("hd-address-edit") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HdAddressEdit> {
            override fun createFromParcel(parcel: Parcel): HdAddressEdit {
                parcel.readInt()
                return HdAddressEdit
            }

            override fun newArray(size: Int): Array<HdAddressEdit?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "timeslot-selection".
     */
    object TimeslotSelection : CheckoutDestination("timeslot-selection") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeslotSelection> {
            override fun createFromParcel(parcel: Parcel): TimeslotSelection {
                parcel.readInt()
                return TimeslotSelection
            }

            override fun newArray(size: Int): Array<TimeslotSelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its key is "fully-booked", not the type name, so lookups by string must use that text.
     */
    object FullyBookedTimeslot : CheckoutDestination("fully-booked") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FullyBookedTimeslot> {
            override fun createFromParcel(parcel: Parcel): FullyBookedTimeslot {
                parcel.readInt()
                return FullyBookedTimeslot
            }

            override fun newArray(size: Int): Array<FullyBookedTimeslot?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step for a reservation failure. It keeps no details of the error in the parcel.
     */
    object ReservationError : CheckoutDestination("reservation-error") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationError> {

            override fun createFromParcel(parcel: Parcel): ReservationError {
                parcel.readInt()
                return ReservationError
            }

            override fun newArray(size: Int): Array<ReservationError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "hd-store-selection".
     */
    object HdStoreSelection : CheckoutDestination("hd-store-selection") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<HdStoreSelection> {
            override fun createFromParcel(parcel: Parcel): HdStoreSelection {
                parcel.readInt()
                return HdStoreSelection
            }

            override fun newArray(size: Int): Array<HdStoreSelection?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries the restricted products. The parcel layout is a count followed by that many
     * parcelables. For example, two products write 2, then product one, then product two.
     */
    data class AgeChecker(val restrictedProducts: List<RestrictedProduct>) :
        CheckoutDestination("age-checker") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so the reader knows how many parcelables to read. An empty list
            // writes only 0.
            parcel.writeInt(restrictedProducts.size)
            restrictedProducts.forEach { product ->
                parcel.writeParcelable(product, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<AgeChecker> {
            override fun createFromParcel(parcel: Parcel): AgeChecker {
                val size = parcel.readInt()
                // The list is sized to the count read above. Its element type is nullable because
                // readParcelable returns a nullable result.
                val products = ArrayList<RestrictedProduct?>(size).apply {
                    for (i in 0 until size) {
                        // Uses this class's class loader to resolve the RestrictedProduct type
                        // recorded by writeParcelable.
                        add(parcel.readParcelable(AgeChecker::class.java.classLoader))
                    }
                }
                // The cast changes only the static type; it checks no element.
                @Suppress("UNCHECKED_CAST")
                return AgeChecker(products as List<RestrictedProduct>)
            }

            override fun newArray(size: Int): Array<AgeChecker?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step for a failed restricted-product check. Its key is "age-checker-error".
     */
    object RestrictedProductsValidationError :
        CheckoutDestination("age-checker-error") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictedProductsValidationError> {
            override fun createFromParcel(parcel: Parcel): RestrictedProductsValidationError {
                parcel.readInt()
                return RestrictedProductsValidationError
            }

            override fun newArray(size: Int): Array<RestrictedProductsValidationError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "restricted-products-removal".
     */
    object RestrictedProductsRemoval : CheckoutDestination("restricted-products-removal") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestrictedProductsRemoval> {
            override fun createFromParcel(parcel: Parcel): RestrictedProductsRemoval {
                parcel.readInt()
                return RestrictedProductsRemoval
            }

            override fun newArray(size: Int): Array<RestrictedProductsRemoval?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The layout is two strings in order: the excess text, then the optional master email.
     */
    data class SpendingLimitExceeded(val spendingLimitExcess: String, val masterEmail: String?) :
        CheckoutDestination("spending-limit-exceeded") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // These writes must stay in the same order as the two readString calls in
            // createFromParcel.
            dest.writeString(spendingLimitExcess)
            dest.writeString(masterEmail)
        }

        companion object CREATOR : Parcelable.Creator<SpendingLimitExceeded> {
            override fun createFromParcel(parcel: Parcel): SpendingLimitExceeded {
                // The `!!` on the first read holds because spendingLimitExcess is non-null when
                // written. masterEmail may come back as null, which the nullable field accepts.
                return SpendingLimitExceeded(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<SpendingLimitExceeded?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries the error through Java serialization, which works because Throwable implements
     * Serializable.
     */
    data class SpendingLimitError(val error: Throwable?) : CheckoutDestination("spending-limit-error") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A null error is written as null and read back as null, which matches the nullable
            // field.
            dest.writeSerializable(error)
        }

        companion object CREATOR : Parcelable.Creator<SpendingLimitError> {
            override fun createFromParcel(parcel: Parcel): SpendingLimitError {
                // The cast is to the nullable Throwable? type, so a null read passes through it
                // without failing.
                return SpendingLimitError(error = parcel.readSerializable() as Throwable?)
            }

            override fun newArray(size: Int): Array<SpendingLimitError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "invalid-hd-address".
     */
    object InvalidHdAddress : CheckoutDestination("invalid-hd-address") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<InvalidHdAddress> {
            override fun createFromParcel(parcel: Parcel): InvalidHdAddress {
                parcel.readInt()
                return InvalidHdAddress
            }

            override fun newArray(size: Int): Array<InvalidHdAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "pre-reserved-timeslots".
     */
    object PreReservedTimeslots : CheckoutDestination("pre-reserved-timeslots") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PreReservedTimeslots> {
            override fun createFromParcel(parcel: Parcel): PreReservedTimeslots {
                parcel.readInt()
                return PreReservedTimeslots
            }

            override fun newArray(size: Int): Array<PreReservedTimeslots?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "loading".
     */
    object Loading : CheckoutDestination("loading") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "update-order-timeslot-warning".
     */
    object UpdateOrderTimeSlotWarning : CheckoutDestination("update-order-timeslot-warning") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdateOrderTimeSlotWarning> {
            override fun createFromParcel(parcel: Parcel): UpdateOrderTimeSlotWarning {
                parcel.readInt()
                return UpdateOrderTimeSlotWarning
            }

            override fun newArray(size: Int): Array<UpdateOrderTimeSlotWarning?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The parcel layout is the BookingData fields inline, then the order before edit, the order
     * after edit, a product count, and that many products.
     */
    data class OrderUnavailableProducts(
        val bookingData: BookingData,
        val orderBeforeEdit: Order,
        val orderAfterEdit: Order,
        val unavailableProducts: List<OrderProduct>
    ) : CheckoutDestination("order-unavailable-products") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // BookingData writes itself straight into the parcel with no class header. It must
            // stay first, and the reader must take it with readInline rather than readParcelable.
            bookingData.writeToParcel(dest, flags)
            dest.writeParcelable(orderBeforeEdit, flags)
            dest.writeParcelable(orderAfterEdit, flags)
            // The count lets the reader know how many product parcelables follow. An empty list
            // writes only 0.
            dest.writeInt(unavailableProducts.size)

            unavailableProducts.forEach {
                dest.writeParcelable(it, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<OrderUnavailableProducts> {
            override fun createFromParcel(parcel: Parcel): OrderUnavailableProducts {
                // Reads the inline BookingData first, matching the first step of writeToParcel.
                val bookingData = parcel.readInline<BookingData>()
                // The `!!` holds because orderBeforeEdit is a non-null field written with
                // writeParcelable.
                val orderBeforeEdit =
                    parcel.readParcelable<Order>(OrderUnavailableProducts::class.java.classLoader)!!
                val orderAfterEdit =
                    parcel.readParcelable<Order>(OrderUnavailableProducts::class.java.classLoader)!!
                // Read only after both orders, because the count was written after them.
                val size = parcel.readInt()
                val unavailableProducts = ArrayList<OrderProduct?>(size).apply {
                    for (i in 0 until size) {
                        // Same class-loader lookup as the orders, here used to resolve each
                        // OrderProduct.
                        add(parcel.readParcelable(OrderUnavailableProducts::class.java.classLoader))
                    }
                }
                // As in AgeChecker, the cast changes only the static type and checks no element.
                @Suppress("UNCHECKED_CAST")
                return OrderUnavailableProducts(
                    bookingData,
                    orderBeforeEdit,
                    orderAfterEdit,
                    unavailableProducts as List<OrderProduct>
                )
            }

            override fun newArray(size: Int): Array<OrderUnavailableProducts?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Stateless step keyed "order-unavailable-products-error".
     */
    object OrderUnavailableProductsError : CheckoutDestination("order-unavailable-products-error") {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderUnavailableProductsError> {
            override fun createFromParcel(parcel: Parcel): OrderUnavailableProductsError {
                parcel.readInt()
                return OrderUnavailableProductsError
            }

            override fun newArray(size: Int): Array<OrderUnavailableProductsError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its parcel holds only the inline BookingData fields, with no class header and no count.
     */
    data class OrderConfirmation(val bookingData: BookingData) :
        CheckoutDestination("order-confirmation") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Delegates to BookingData's own write. createFromParcel must read it back inline.
            bookingData.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<OrderConfirmation> {
            override fun createFromParcel(parcel: Parcel): OrderConfirmation {
                // Rebuilds the destination from the single inline BookingData read.
                return OrderConfirmation(parcel.readInline<BookingData>())
            }

            override fun newArray(size: Int): Array<OrderConfirmation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses the same key, "order-confirmation", as OrderConfirmation. Code that switches on the
     * `destination` string alone sees both as one place, so match on the type to tell them apart.
     */
    data class AmendOrderTimeSlotConfirmation(
        val bookingData: BookingData,
        val orderBeforeEdit: Order,
        val orderAfterEdit: Order
    ) :
        CheckoutDestination("order-confirmation") {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The same order as OrderUnavailableProducts, but without the product list.
            bookingData.writeToParcel(dest, flags)
            dest.writeParcelable(orderBeforeEdit, flags)
            dest.writeParcelable(orderAfterEdit, flags)
        }

        companion object CREATOR : Parcelable.Creator<AmendOrderTimeSlotConfirmation> {
            override fun createFromParcel(parcel: Parcel): AmendOrderTimeSlotConfirmation {
                // Kotlin evaluates arguments left to right, so the reads happen in write order:
                // inline BookingData, then the order before edit, then the order after edit.
                return AmendOrderTimeSlotConfirmation(
                    parcel.readInline<BookingData>(),
                    parcel.readParcelable(AmendOrderTimeSlotConfirmation::class.java.classLoader)!!,
                    parcel.readParcelable(AmendOrderTimeSlotConfirmation::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<AmendOrderTimeSlotConfirmation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
