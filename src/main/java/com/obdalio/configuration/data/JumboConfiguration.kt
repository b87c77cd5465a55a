/*
 * Holds the app's remote configuration, decoded from JSON by Moshi-generated adapters, and lets it
 * move between Android components as a Parcelable. JumboConfiguration gathers optional sections
 * and a list of search suggestions. Some sections are nested types declared here and others are
 * defined elsewhere. A JSON key that is missing falls back to the constructor default. Every type
 * writes its fields to a Parcel by hand, and its Parcel constructor or CREATOR reads them back in
 * the same order, so both sides must change together. Nullable nested values are framed by an int
 * presence flag, the list by a leading count, and booleans travel as ints.
 */
package com.obdalio.configuration.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class JumboConfiguration(
    val communication: Communication? = null,
    val banners: Banners? = null,
    @Json(name = "notOrderedColl")
    val notOrderedColl: NotYetOrderedConfiguration? = null,
    val ratingApp: RatingApp? = null,
    val doubleClickCampaign: DoubleClickCampaign? = null,
    @Json(name = "maxFavourites")
    val favourites: Favourites? = null,
    val alertMessages: AlertMessages? = null,
    @Json(name = "homedelivery")
    val homeDeliveryConfiguration: HomeDeliveryConfiguration? = null,
    val reservationPopup: Popup? = null,
    val sup: SupConfiguration? = null,
    val emptyStateSearchSuggestions: List<EmptyStateSearchSuggestion> = emptyList()
) : Parcelable {

    /**
     * Tag of the not-yet-ordered section. It falls back to an empty string when the section or its
     * tag is null, so callers get a non-null String.
     */
    val notYetOrderedSearchTag: String get() = notOrderedColl?.tag ?: ""

    /**
     * True only when the home delivery section exists and its own isHdEnabled() returns true. The
     * null check lets the stable val be smart-cast, and a missing section yields false without
     * calling into it.
     */
    val isHdActivated: Boolean get() = homeDeliveryConfiguration != null && homeDeliveryConfiguration.isHdEnabled()

    /**
     * Builds a configuration that carries only a home delivery section built from the flag; every
     * other section stays null and the suggestion list stays empty. Moshi's generated adapter uses
     * the primary constructor, not this one.
     */
    constructor(hdActivated: Boolean) : this(
        homeDeliveryConfiguration = HomeDeliveryConfiguration(hdActivated)
    )

    /**
     * Groups four optional communication entries. The parcel holds four slots in the order
     * general, seasonal, actions, watetenwe; each slot is an int flag followed, when the flag is
     * 1, by that entry's six fields.
     */
    @JsonClass(generateAdapter = true)
    class Communication(
        val general: GeneralConfig? = null,
        val seasonal: Seasonal? = null,
        val actions: Actions? = null,
        val watetenwe: WatEtenWe? = null
    ) : Parcelable {
        // Reads the slots in the order writeToParcel writes them. A flag of 0 yields null; any
        // other value hands off to the entry's CREATOR, which consumes exactly that entry's six
        // values. For example, a parcel holding 0, 0, 1, the six Actions values, 0 produces an
        // object with only actions set.
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else GeneralConfig.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Seasonal.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Actions.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else WatEtenWe.CREATOR.createFromParcel(parcel)
        )

        // Writes flag then payload for each entry. The order general, seasonal, actions, watetenwe
        // must match the Parcel constructor above, or every later read lands on the wrong values.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (general == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                general.writeToParcel(parcel, flags)
            }
            if (seasonal == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                seasonal.writeToParcel(parcel, flags)
            }
            if (actions == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                actions.writeToParcel(parcel, flags)
            }
            if (watetenwe == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                watetenwe.writeToParcel(parcel, flags)
            }
        }

        // Zero declares that the parcelled content holds no file descriptors; every
        // describeContents in this file returns the same.
        override fun describeContents(): Int {
            return 0
        }

        // Static CREATOR required by the Parcelable contract. @JvmField exposes it as a plain
        // static field the framework can look up, and JumboConfiguration's CREATOR calls it
        // directly.
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Communication> {
                override fun createFromParcel(parcel: Parcel): Communication {
                    return Communication(parcel)
                }

                override fun newArray(size: Int): Array<Communication?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * One communication entry. isEnabled and useExternalBrowser are non-null with no default, so
     * the generated adapter rejects JSON that lacks enabled or useExternalBrowser. A missing
     * contentPageEnabled becomes false.
     */
    @JsonClass(generateAdapter = true)
    data class WatEtenWe(
        @Json(name = "enabled") override val isEnabled: Boolean,
        override val title: String?,
        override val url: String?,
        override val useExternalBrowser: Boolean,
        override val contentPage: String?,
        override val contentPageEnabled: Boolean = false
    ) : BaseCommunication {
        /**
         * Reads the six-value layout int, string, string, int, string, int. Any nonzero int
         * becomes true, which matches the 1 and 0 that writeToParcel writes.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
        )

        /**
         * Writes the six values in the order the Parcel constructor reads them. Booleans go out as
         * 1 or 0 ints, so adding a field means changing both this method and the constructor at
         * the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(url)
            parcel.writeInt(if (useExternalBrowser) 1 else 0)
            parcel.writeString(contentPage)
            parcel.writeInt(if (contentPageEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WatEtenWe> {
                override fun createFromParcel(parcel: Parcel): WatEtenWe {
                    return WatEtenWe(parcel)
                }

                override fun newArray(size: Int): Array<WatEtenWe?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Same fields, JSON rules and six-value parcel layout as WatEtenWe; Communication stores it in
     * the general slot.
     */
    @JsonClass(generateAdapter = true)
    data class GeneralConfig(
        @Json (name = "enabled") override val isEnabled: Boolean,
        override val title: String?,
        override val url: String?,
        override val useExternalBrowser: Boolean,
        override val contentPage: String?,
        override val contentPageEnabled: Boolean = false
    ) : BaseCommunication {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(url)
            parcel.writeInt(if (useExternalBrowser) 1 else 0)
            parcel.writeString(contentPage)
            parcel.writeInt(if (contentPageEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GeneralConfig> {
                override fun createFromParcel(parcel: Parcel): GeneralConfig {
                    return GeneralConfig(parcel)
                }

                override fun newArray(size: Int): Array<GeneralConfig?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fills the seasonal slot of Communication; its layout and decoding rules match WatEtenWe.
     */
    @JsonClass(generateAdapter = true)
    data class Seasonal(
        @Json(name = "enabled") override val isEnabled: Boolean,
        override val title: String?,
        override val url: String?,
        override val useExternalBrowser: Boolean,
        override val contentPage: String?,
        override val contentPageEnabled: Boolean = false
    ) : BaseCommunication {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(url)
            parcel.writeInt(if (useExternalBrowser) 1 else 0)
            parcel.writeString(contentPage)
            parcel.writeInt(if (contentPageEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Seasonal> {
                override fun createFromParcel(parcel: Parcel): Seasonal {
                    return Seasonal(parcel)
                }

                override fun newArray(size: Int): Array<Seasonal?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Fills the actions slot of Communication; its layout and decoding rules match WatEtenWe.
     */
    @JsonClass(generateAdapter = true)
    data class Actions(
        @Json(name = "enabled") override val isEnabled: Boolean,
        override val title: String?,
        override val url: String?,
        override val useExternalBrowser: Boolean,
        override val contentPage: String?,
        override val contentPageEnabled: Boolean = false
    ) : BaseCommunication {
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isEnabled) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(url)
            parcel.writeInt(if (useExternalBrowser) 1 else 0)
            parcel.writeString(contentPage)
            parcel.writeInt(if (contentPageEnabled) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Actions> {
                override fun createFromParcel(parcel: Parcel): Actions {
                    return Actions(parcel)
                }

                override fun newArray(size: Int): Array<Actions?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Common view over the four communication entries, so callers can treat them alike.
     * Implementations narrow contentPageEnabled to a non-null Boolean with a false default, which
     * Kotlin allows for an overriding val. Code typed against this interface still sees Boolean?.
     */
    interface BaseCommunication : Parcelable {
        val isEnabled: Boolean
        val title: String?
        val url: String?
        val useExternalBrowser: Boolean
        val contentPage: String?
        val contentPageEnabled: Boolean?
    }

    /**
     * Wrapper around an optional MyJumbo message. Its parcel form is an int flag and, when the
     * flag is 1, the five MyJumbo values.
     */
    @JsonClass(generateAdapter = true)
    data class AlertMessages(
        val myJumbo: MyJumbo?
    ) : Parcelable {
        /**
         * A flag of 0 restores null; otherwise MyJumbo's CREATOR reads the id and four strings
         * that writeToParcel below wrote after the 1.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else MyJumbo.CREATOR.createFromParcel(
                parcel
            )
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (myJumbo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                myJumbo.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AlertMessages> {
                override fun createFromParcel(parcel: Parcel): AlertMessages {
                    return AlertMessages(parcel)
                }

                override fun newArray(size: Int): Array<AlertMessages?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Alert message content. id is a non-null Int with no default, so the JSON must supply it; the
     * four strings may be null.
     */
    @JsonClass(generateAdapter = true)
    data class MyJumbo(
        val id: Int,
        val title: String?,
        val body: String?,
        val readMoreLink: String?,
        val readMoreLabel: String?
    ) : Parcelable {
        /**
         * Layout is int id followed by four strings, in the same order writeToParcel uses.
         * readString gives back null where null was written, so the nullable fields round-trip.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeString(body)
            parcel.writeString(readMoreLink)
            parcel.writeString(readMoreLabel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MyJumbo> {
                override fun createFromParcel(parcel: Parcel): MyJumbo {
                    return MyJumbo(parcel)
                }

                override fun newArray(size: Int): Array<MyJumbo?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Popup text. title and message are non-null, so JSON without them fails to decode, while
     * buttonLabel may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Popup(
        val title: String,
        val message: String,
        val buttonLabel: String?
    ) : Parcelable {
        /**
         * The !! assertions rely on writeToParcel having written a non-null title and message. A
         * parcel holding null in either place throws NullPointerException during unparceling.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(buttonLabel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Popup> {
                override fun createFromParcel(parcel: Parcel): Popup {
                    return Popup(parcel)
                }

                override fun newArray(size: Int): Array<Popup?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Holds one optional URL read from the JSON key buttonURL. Its parcel form is that single
     * string, which may be null.
     */
    @JsonClass(generateAdapter = true)
    data class SupConfiguration(
        @Json(name = "buttonURL") val buttonUrl: String? = null
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(buttonUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SupConfiguration> {
                override fun createFromParcel(parcel: Parcel): SupConfiguration {
                    return SupConfiguration(parcel)
                }

                override fun newArray(size: Int): Array<SupConfiguration?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Suggestion used for the empty search state. title is required in JSON, and androidDeepLink
     * defaults to null when missing.
     */
    @JsonClass(generateAdapter = true)
    data class EmptyStateSearchSuggestion(
        val title: String,
        val androidDeepLink: String? = null
    ) : Parcelable {
        /**
         * Reads title, then link. title must be non-null in the parcel, or the !! throws.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(androidDeepLink)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmptyStateSearchSuggestion> {
                override fun createFromParcel(parcel: Parcel): EmptyStateSearchSuggestion = EmptyStateSearchSuggestion(parcel)

                override fun newArray(size: Int): Array<EmptyStateSearchSuggestion?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Writes ten flagged sections in constructor order, then the suggestion list. The CREATOR
     * below passes its reads positionally to the primary constructor, so this write order, the
     * parameter order and the read order must stay aligned. For example, a configuration with only
     * sup set writes nine 0 flags, a 1, the buttonUrl string, then a count of 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is preceded by a presence flag: 0 = null, 1 = present
        if (communication == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            communication.writeToParcel(parcel, flags)
        }

        if (banners == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banners.writeToParcel(parcel, flags)
        }

        if (notOrderedColl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            notOrderedColl.writeToParcel(parcel, flags)
        }

        if (ratingApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ratingApp.writeToParcel(parcel, flags)
        }

        if (doubleClickCampaign == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            doubleClickCampaign.writeToParcel(parcel, flags)
        }

        if (favourites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            favourites.writeToParcel(parcel, flags)
        }

        if (alertMessages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alertMessages.writeToParcel(parcel, flags)
        }

        if (homeDeliveryConfiguration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            homeDeliveryConfiguration.writeToParcel(parcel, flags)
        }

        if (reservationPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reservationPopup.writeToParcel(parcel, flags)
        }

        if (sup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sup.writeToParcel(parcel, flags)
        }

        // The list is framed by its size rather than a presence flag because the property is never
        // null. Two suggestions write 2, then the first title and link, then the second title and
        // link.
        parcel.writeInt(emptyStateSearchSuggestions.size)
        emptyStateSearchSuggestions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR for the whole configuration. Unlike the nested types, it has no Parcel constructor
     * to call and builds the object in one primary-constructor call fed by sequential reads.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JumboConfiguration> {
            override fun createFromParcel(parcel: Parcel): JumboConfiguration {
                // Arguments are evaluated left to right, so each readInt flag is consumed just
                // before the section it guards. NotYetOrderedConfiguration and RatingApp are read
                // through parcelize's parcelableCreator, which finds the class's CREATOR at run
                // time; the other sections name their CREATOR directly.
                return JumboConfiguration(
                    if (parcel.readInt() == 0) null
                    else Communication.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else Banners.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<NotYetOrderedConfiguration>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else parcelableCreator<RatingApp>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else DoubleClickCampaign.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else Favourites.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else AlertMessages.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else HomeDeliveryConfiguration.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else Popup.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else SupConfiguration.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let { size ->
                        ArrayList<EmptyStateSearchSuggestion>(size).apply {
                            // Reads exactly the count that writeToParcel wrote, and a count of 0
                            // gives an empty list. The ArrayList is presized to that count, and
                            // its constructor throws IllegalArgumentException if the int read is
                            // negative.
                            repeat(size) { add(EmptyStateSearchSuggestion.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )
            }

            // Allocates the typed array the framework needs when unparceling arrays of this type;
            // every slot starts as null.
            override fun newArray(size: Int): Array<JumboConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }
}
