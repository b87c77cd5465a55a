/*
 * Reads and writes ProductUsageAndSafetyInfo as a JSON object with six optional string keys.
 * fromJson matches keys through options and clears a mask bit for each key it finds. It builds the
 * object directly when all six keys were present, and otherwise goes through the reflective
 * defaults constructor cached in constructorRef. toJson writes all six names in declaration order.
 */
package com.obdalio.services.product.data.extended

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductUsageAndSafetyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductUsageAndSafetyInfo>() {

    /**
     * The index selectName returns from this list is both the branch number below and the bit that
     * branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alcoholAndTobaccoDisclaimer",
            "methodOfPreparation",
            "storageType",
            "recyclingInfo",
            "preparationAndUsage",
            "safetyWarning")

    /**
     * A single nullable String adapter is shared by all six properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "alcoholAndTobaccoDisclaimer")

    @Volatile
    private var constructorRef: Constructor<ProductUsageAndSafetyInfo>? = null

    override fun toString(): kotlin.String {
        return buildString {
            append("GeneratedJsonAdapter(").append("ProductUsageAndSafetyInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProductUsageAndSafetyInfo? {
        var alcoholAndTobaccoDisclaimer: String? = null
        var methodOfPreparation: String? = null
        var storageType: String? = null
        var recyclingInfo: String? = null
        var preparationAndUsage: String? = null
        var safetyWarning: String? = null
        // Bits 0 to 5 track the six keys; a bit still set after the loop means that key never
        // appeared, so the defaults constructor substitutes null for it.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    alcoholAndTobaccoDisclaimer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    methodOfPreparation = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    storageType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    recyclingInfo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    preparationAndUsage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    safetyWarning = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 has only bits 0 to 5 clear. Example:
        // {"storageType":"frozen","safetyWarning":null} clears bits 2 and 5, giving 0xffffffdb, so
        // the else branch runs; safetyWarning is null because the JSON gave null, and the other
        // four are null by default.
        if (mask == 0xffffffc0.toInt()) {
            return ProductUsageAndSafetyInfo(
                    alcoholAndTobaccoDisclaimer = alcoholAndTobaccoDisclaimer,
                    methodOfPreparation = methodOfPreparation,
                    storageType = storageType,
                    recyclingInfo = recyclingInfo,
                    preparationAndUsage = preparationAndUsage,
                    safetyWarning = safetyWarning
            )
        } else {
            // The lookup needs six Strings, the Int mask and the marker class, in that order, to
            // match Kotlin's default-argument constructor; adding a property means extending this
            // list and the newInstance call.
            val localConstructorRef = this.constructorRef ?: ProductUsageAndSafetyInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    kotlin.Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Values for keys that were never read are passed as null and then replaced by
            // defaults wherever their mask bit is set.
            return localConstructorRef.newInstance(alcoholAndTobaccoDisclaimer,
                    methodOfPreparation,
                    storageType,
                    recyclingInfo,
                    preparationAndUsage,
                    safetyWarning,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * A null value throws; each of the six names is written even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductUsageAndSafetyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alcoholAndTobaccoDisclaimer")
        nullableStringAdapter.toJson(writer, value_.alcoholAndTobaccoDisclaimer)

        writer.name("methodOfPreparation")
        nullableStringAdapter.toJson(writer, value_.methodOfPreparation)

        writer.name("storageType")
        nullableStringAdapter.toJson(writer, value_.storageType)

        writer.name("recyclingInfo")
        nullableStringAdapter.toJson(writer, value_.recyclingInfo)

        writer.name("preparationAndUsage")
        nullableStringAdapter.toJson(writer, value_.preparationAndUsage)

        writer.name("safetyWarning")
        nullableStringAdapter.toJson(writer, value_.safetyWarning)

        writer.endObject()
    }
}
