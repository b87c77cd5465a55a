package com.obdalio.promotions.data

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

/** Disclaimers of a promotion as the API sends them: the NIX18 marker becomes its own type, other texts stay text. */
class PromotionDisclaimerTypeAdapterTest {

    private val adapter = Moshi.Builder().add(PromotionDisclaimerTypeAdapter.FACTORY).build()
        .adapter(PromotionDisclaimerType::class.java)

    @Test
    fun `the NIX18 marker is recognised, any other text is kept as a text disclaimer`() {
        assertEquals(PromotionDisclaimerTypes.NIX_18, adapter.fromJson("\"NIX18\""))
        assertEquals(PromotionDisclaimerType.TextDisclaimer("Zolang de voorraad strekt"), adapter.fromJson("\"Zolang de voorraad strekt\""))
    }
}
