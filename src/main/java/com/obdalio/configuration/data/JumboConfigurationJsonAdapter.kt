/*
 * Converts a JSON object to and from JumboConfiguration with Moshi. Each of its eleven properties
 * goes to a nested adapter built once from the Moshi instance. fromJson matches keys against a
 * fixed options table, skips unknown keys and records in a bit mask which properties were present.
 * When every one was read it calls the constructor directly. Otherwise it calls the
 * default-argument constructor, found by reflection once and cached, so the class fills in its
 * defaults for the missing ones. toJson writes all eleven keys in the same order and under the
 * same names that fromJson accepts.
 */
package com.obdalio.configuration.data

import com.obdalio.configuration.data.JumboConfiguration.AlertMessages
import com.obdalio.configuration.data.JumboConfiguration.Communication
import com.obdalio.configuration.data.JumboConfiguration.EmptyStateSearchSuggestion
import com.obdalio.configuration.data.JumboConfiguration.Popup
import com.obdalio.configuration.data.JumboConfiguration.SupConfiguration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JumboConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<JumboConfiguration>() {
    /**
     * Index order here is the contract with fromJson, because selectName returns the position of
     * the matched key. For example, key 5, maxFavourites, lands in the favourites branch.
     * Reordering or inserting a name shifts every branch and its mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("communication",
    "banners", "notOrderedColl", "ratingApp", "doubleClickCampaign", "maxFavourites",
    "alertMessages", "homedelivery", "reservationPopup", "sup", "emptyStateSearchSuggestions")

    /**
     * Each nested adapter is resolved once, at construction. The third argument only labels the
     * property in error messages, so the favourites and home-delivery adapters carry property
     * names rather than the JSON keys maxFavourites and homedelivery.
     */
    private val nullableCommunicationAdapter: JsonAdapter<Communication?> =
            moshi.adapter(Communication::class.java, emptySet(), "communication")

    private val nullableBannersAdapter: JsonAdapter<Banners?> =
            moshi.adapter(Banners::class.java, emptySet(), "banners")

    private val nullableNotYetOrderedConfigurationAdapter: JsonAdapter<NotYetOrderedConfiguration?> =
            moshi.adapter(NotYetOrderedConfiguration::class.java, emptySet(), "notOrderedColl")

    private val nullableRatingAppAdapter: JsonAdapter<RatingApp?> =
            moshi.adapter(RatingApp::class.java, emptySet(), "ratingApp")

    private val nullableDoubleClickCampaignAdapter: JsonAdapter<DoubleClickCampaign?> =
            moshi.adapter(DoubleClickCampaign::class.java, emptySet(), "doubleClickCampaign")

    private val nullableFavouritesAdapter: JsonAdapter<Favourites?> =
            moshi.adapter(Favourites::class.java, emptySet(), "favourites")

    private val nullableAlertMessagesAdapter: JsonAdapter<AlertMessages?> =
            moshi.adapter(AlertMessages::class.java, emptySet(), "alertMessages")

    private val nullableHomeDeliveryConfigurationAdapter: JsonAdapter<HomeDeliveryConfiguration?> =
            moshi.adapter(HomeDeliveryConfiguration::class.java, emptySet(), "homeDeliveryConfiguration")

    private val nullablePopupAdapter: JsonAdapter<Popup?> =
            moshi.adapter(Popup::class.java, emptySet(), "reservationPopup")

    private val nullableSupConfigurationAdapter: JsonAdapter<SupConfiguration?> =
            moshi.adapter(SupConfiguration::class.java, emptySet(), "sup")

    /**
     * Requested as a parameterized List type so that the element adapter for
     * EmptyStateSearchSuggestion is used. Unlike the other properties, its value may not be null
     * when read.
     */
    private val listOfEmptyStateSearchSuggestionAdapter: JsonAdapter<List<EmptyStateSearchSuggestion>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EmptyStateSearchSuggestion::class.java), emptySet(), "emptyStateSearchSuggestions")

    @Volatile
    private var constructorRef: Constructor<JumboConfiguration>? = null

    /**
     * Every local starts as null, so an absent key passes null. The mask then tells the fallback
     * constructor which of those nulls to replace with defaults.
     */
    override fun fromJson(reader: JsonReader): JumboConfiguration? {
        var communication: Communication? = null
        var banners: Banners? = null
        var notOrderedColl: NotYetOrderedConfiguration? = null
        var ratingApp: RatingApp? = null
        var doubleClickCampaign: DoubleClickCampaign? = null
        var favourites: Favourites? = null
        var alertMessages: AlertMessages? = null
        var homeDelivery: HomeDeliveryConfiguration? = null
        var reservation: Popup? = null
        var supConfiguration: SupConfiguration? = null
        var emptyStateSearchSuggestions: List<EmptyStateSearchSuggestion>? = null
        // One bit per property; a bit is cleared once that property has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch stores its value and clears that property's bit; for communication,
                // -1 (0xffffffff) becomes 0xfffffffe. A repeated key overwrites the earlier value
                // and clears the same bit again.
                0 -> {
                    communication = this.nullableCommunicationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    banners = this.nullableBannersAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    notOrderedColl = this.nullableNotYetOrderedConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ratingApp = this.nullableRatingAppAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    doubleClickCampaign = this.nullableDoubleClickCampaignAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    favourites = this.nullableFavouritesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    alertMessages = this.nullableAlertMessagesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    homeDelivery = this.nullableHomeDeliveryConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    reservation = this.nullablePopupAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    supConfiguration = this.nullableSupConfigurationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                // An explicit JSON null here fails at once with an error naming the property and
                // the reader's path. An absent key is instead left to the constructor's default.
                10 -> {
                    emptyStateSearchSuggestions = this.listOfEmptyStateSearchSuggestionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("emptyStateSearchSuggestions",
                            "emptyStateSearchSuggestions", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // With all eleven low bits cleared, only the upper 21 stay set (0xfffff800), meaning every
        // key was present and the list is non-null. If only sup is missing, bit 9 (0x200) stays
        // set, the mask is 0xfffffa00 and the reflective branch runs.
        return if (mask0 == 0xfffff800.toInt()) {
            JumboConfiguration.CREATOR
            JumboConfiguration(communication, banners, notOrderedColl, ratingApp,
            doubleClickCampaign, favourites, alertMessages, homeDelivery, reservation,
                    supConfiguration,
                    emptyStateSearchSuggestions!!
            )
        } else {
            var localConstructor: Constructor<JumboConfiguration>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types must match the declared properties in order, followed by the
                // int mask and the marker type. The list parameter is given as MutableList, which
                // is java.util.List at runtime.
                localConstructor = JumboConfiguration::class.java.getDeclaredConstructor(
                Communication::class.java,
                Banners::class.java,
                NotYetOrderedConfiguration::class.java,
                RatingApp::class.java,
                DoubleClickCampaign::class.java,
                Favourites::class.java,
                AlertMessages::class.java,
                HomeDeliveryConfiguration::class.java,
                Popup::class.java,
                SupConfiguration::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The constructor substitutes the declared default for every parameter whose mask bit
            // is still set. The trailing null fills the marker slot.
            localConstructor.newInstance(communication, banners, notOrderedColl, ratingApp,
            doubleClickCampaign, favourites, alertMessages, homeDelivery, reservation, supConfiguration,
                    emptyStateSearchSuggestions, mask0, null)
        }
    }

    /**
     * Writes all eleven properties in the options order, passing nulls to the nullable adapters. A
     * null JumboConfiguration itself throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter,
                        value: JumboConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("communication")
        this.nullableCommunicationAdapter.toJson(writer, value.communication)
        writer.name("banners")
        this.nullableBannersAdapter.toJson(writer, value.banners)
        writer.name("notOrderedColl")
        this.nullableNotYetOrderedConfigurationAdapter.toJson(writer, value.notOrderedColl)
        writer.name("ratingApp")
        this.nullableRatingAppAdapter.toJson(writer, value.ratingApp)
        writer.name("doubleClickCampaign")
        this.nullableDoubleClickCampaignAdapter.toJson(writer, value.doubleClickCampaign)
        // Written under the same keys that fromJson matches, maxFavourites and homedelivery, so
        // the output reads back into the same properties.
        writer.name("maxFavourites")
        this.nullableFavouritesAdapter.toJson(writer, value.favourites)
        writer.name("alertMessages")
        this.nullableAlertMessagesAdapter.toJson(writer, value.alertMessages)
        writer.name("homedelivery")
        this.nullableHomeDeliveryConfigurationAdapter.toJson(writer, value.homeDeliveryConfiguration)
        writer.name("reservationPopup")
        this.nullablePopupAdapter.toJson(writer, value.reservationPopup)
        writer.name("sup")
        this.nullableSupConfigurationAdapter.toJson(writer, value.sup)
        writer.name("emptyStateSearchSuggestions")
        this.listOfEmptyStateSearchSuggestionAdapter.toJson(writer, value.emptyStateSearchSuggestions)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String {
        val localStringBuilder = StringBuilder(40)
        localStringBuilder.append("GeneratedJsonAdapter")
        localStringBuilder.append("(JumboConfiguration)")
        val str = localStringBuilder.toString()
        return str
    }
}
