/*
 * Converts InvoicesResult to and from a JSON object whose only recognized key is "invoices".
 * Reading walks the object's names, passes the invoices value to a nested adapter for PageInfoItem
 * of List of OrderInvoice, and skips any other name along with its value. Writing needs a non-null
 * value and emits just that one key.
 */
package com.obdalio.basketlegacy.domain.dao.ecommerce.result

import com.obdalio.base.data.PageInfoItem
import com.obdalio.basketlegacy.domain.data.ecommerce.OrderInvoice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InvoicesResultJsonAdapter(moshi: Moshi) : JsonAdapter<InvoicesResult>() {
  /**
   * selectName returns 0 for "invoices" and -1 for any name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invoices")

  private val pageInfoItemOfListOfOrderInvoiceAdapter:
      JsonAdapter<PageInfoItem<List<OrderInvoice>>> =
      moshi.adapter(Types.newParameterizedType(PageInfoItem::class.java,
      Types.newParameterizedType(List::class.java, OrderInvoice::class.java)), emptySet(),
          "invoices")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("InvoicesResult").append(')')
    }

  override fun fromJson(reader: JsonReader): InvoicesResult {
    var invoices: PageInfoItem<List<OrderInvoice>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            invoices = pageInfoItemOfListOfOrderInvoiceAdapter.fromJson(reader)
                ?: throw
                // An explicit JSON null for invoices fails here, while an absent key fails later
                // at construction.
                Util.unexpectedNull("invoices", "invoices", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, invoices is still null, so missingProperty is thrown.
    return InvoicesResult(
        invoices = invoices ?: throw Util.missingProperty("invoices", "invoices", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: InvoicesResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invoices")
    pageInfoItemOfListOfOrderInvoiceAdapter.toJson(writer, value.invoices)
    writer.endObject()
  }
}
