/*
 * Converts ErrorProduct to and from a JSON object with the keys sku, name, quantity and
 * quantityOptions, using delegate adapters built once from Moshi. fromJson tracks in a bit mask
 * whether quantityOptions was read. If it was, fromJson calls the constructor directly; otherwise
 * it finds by reflection the Kotlin constructor that applies defaults and caches it in
 * constructorRef.
 */
package com.obdalio.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class ErrorProductJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorProduct>() {
    /**
     * Key order matters: selectName returns a matched key's index, so cases 0 to 3 in fromJson
     * follow this list, and -1 marks an unknown key, which is skipped together with its value.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("sku", "name", "quantity", "quantityOptions")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "sku")

    private val quantityUnitAdapter: JsonAdapter<ErrorProduct.QuantityUnit> =
        moshi.adapter(ErrorProduct.QuantityUnit::class.java, emptySet(), "quantity")

    private val listOfQuantityUnitAdapter: JsonAdapter<List<ErrorProduct.QuantityUnit>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ErrorProduct.QuantityUnit::class.java),
            emptySet(), "quantityOptions"
        )

    @Volatile
    private var constructorRef: Constructor<ErrorProduct>? = null

    /**
     * 34 is the result's exact length: 21 characters of prefix, 12 of class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ErrorProduct").append(')')
    }

    override fun fromJson(reader: JsonReader): ErrorProduct {
        var sku: String? = null
        var name: String? = null
        var quantity: ErrorProduct.QuantityUnit? = null
        var quantityOptions: List<ErrorProduct.QuantityUnit>? = null
        // All bits start set; bit 3 (value 8) stands for quantityOptions and is cleared when that
        // key is read, so -1 and -9 gives -9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; an explicit JSON null throws at
                    // once.
                    sku = stringAdapter.fromJson(reader)
                    if (sku == null) {
                        throw Util.unexpectedNull("sku", "sku", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    quantity = quantityUnitAdapter.fromJson(reader)
                    if (quantity == null) {
                        throw Util.unexpectedNull("quantity", "quantity", reader)
                    }
                }
                3 -> {
                    quantityOptions = listOfQuantityUnitAdapter.fromJson(reader)
                    if (quantityOptions == null) {
                        throw Util.unexpectedNull(
                            "quantityOptions", "quantityOptions", reader
                        )
                    }
                    // $mask = $mask and 0x00000000FFFFFFF7
                    mask0 = mask0 and -9
                }
            }
        }
        reader.endObject()
        // -9 means quantityOptions arrived, so the plain constructor is used; a required field
        // absent from the JSON throws missingProperty only here, after the whole object is
        // consumed.
        if (mask0 == -9) {
            @Suppress("UNCHECKED_CAST")
            return ErrorProduct(
                sku = sku ?: throw Util.missingProperty("sku", "sku", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                quantityOptions = quantityOptions as List<ErrorProduct.QuantityUnit>
            )
        } else {
            // quantityOptions was absent: this constructor also takes the mask and a marker, and
            // it uses the declared default for each defaulted parameter whose bit is set, so the
            // null passed below is not kept.
            val localConstructor: Constructor<ErrorProduct> = this.constructorRef ?:
                ErrorProduct::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, ErrorProduct.QuantityUnit::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                   this.constructorRef = it
                }
            return localConstructor.newInstance(
                sku ?: throw Util.missingProperty("sku", "sku", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
                quantityOptions, mask0, null
            )
        }
    }

    /**
     * Writes all four keys in a fixed order; a null product throws, so nullable values need
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ErrorProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sku")
        stringAdapter.toJson(writer, value_.sku)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("quantity")
        quantityUnitAdapter.toJson(writer, value_.quantity)
        writer.name("quantityOptions")
        listOfQuantityUnitAdapter.toJson(writer, value_.quantityOptions)
        writer.endObject()
    }
}
