/*
 * Runs StampsGraphqlDataSource through an Apollo client against a JDK HttpServer on loopback, so
 * real GraphQL requests are sent and real answers are parsed. The handler records each request
 * body in requests. It picks the body to send by matching the request's operationName against the
 * keys of answers, and any unmatched operation gets a GraphQL error. progress sets the progress
 * answer for a given stamp count, card size and stamps account and reads back the campaign state,
 * so each test varies only those values.
 */
package com.obdalio.services.extras.datasource

import com.apollographql.apollo3.ApolloClient
import com.obdalio.services.extras.data.ModalInfo
import com.obdalio.services.extras.data.StampsCampaign
import com.obdalio.services.extras.data.StampsCampaignState
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The saving-stamps progress of the Extras card: stamps on the current card and full cards, read from the
 * GraphQL answers. A small GraphQL server on loopback answers each operation with the body the test sets.
 */
class StampsGraphqlDataSourceTest {

    private val answers = mutableMapOf<String, String>()
    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system choose a free port, which is read back through server.address when
     * the client is built. The server starts in this block, before source is created.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/graphql") { exchange ->
            val request = exchange.requestBody.readBytes().decodeToString().also { requests += it }
            // The match is a plain substring test on the JSON body, so it relies on the client
            // writing operationName with no spaces around the colon.
            val body = answers.entries.firstOrNull { "\"operationName\":\"${it.key}\"" in request }?.value
                ?: """{"data":null,"errors":[{"message":"unknown operation"}]}"""
            exchange.responseHeaders.add("Content-Type", "application/json")
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val source = StampsGraphqlDataSource(ApolloClient.Builder().serverUrl("http://127.0.0.1:${server.address.port}/graphql").build())

    @After
    fun stop() = server.stop(0)

    private fun progress(stamps: Int?, perCard: Int?, stampsAccount: String = "ACC-9"): StampsCampaignState {
        // The stamps go into a one-element digitalStamps list under the given campaignId; null
        // stamps give an empty list.
        val digital = stamps?.let { """[{"numberStamps":$it,"campaignId":"$stampsAccount"}]""" } ?: "[]"
        // The campaign's accountId is always ACC-9, so any other stampsAccount puts the stamps on
        // a different account.
        answers["GetDigitalStampsProgress"] = """{"data":{
            "getCampaign":{"campaignData":{"accountId":"ACC-9","numberOfStampsPerCard":${perCard ?: "null"},"stampImage":"stamp.png","bannerImage":null,"aboutText":null},
              "campaignCode":"PANNEN","title":"Spaar voor pannen",
              "notification":{"buttons":[{"text":"Bekijk"}],"header":"Pannen","id":"N-1","image":{"defaultImage":"banner.png"},"message":"Volle kaart = korting"}},
            "getDigitalStamps":{"optInStatus":"YES","digitalStamps":$digital}}}"""
        return runBlocking { source.getStampsCampaignState("SPAAR-1", "C-1001") }
    }

    @Test
    fun `stamps below one card are all on the current card`() {
        val state = progress(stamps = 6, perCard = 10)
        assertEquals(Triple(6, 10, 0), Triple(state.collectedStamps, state.totalStamps, state.collectedCards))
        assertEquals("PANNEN", state.campaignCode)
        assertEquals("https://loyalty-app.example/stamp.png", state.imageUrl)
        assertEquals(ModalInfo("Pannen", "Volle kaart = korting", "https://loyalty-app.example/banner.png", "Bekijk"), state.modalInfo)
    }

    @Test
    fun `full cards are counted and the rest is on the current card`() {
        // 23 stamps with 10 per card give 2 full cards and 3 on the current card; 20 and 10 fill
        // their cards exactly and leave 0.
        assertEquals(3 to 2, progress(stamps = 23, perCard = 10).let { it.collectedStamps to it.collectedCards })
        assertEquals(0 to 2, progress(stamps = 20, perCard = 10).let { it.collectedStamps to it.collectedCards })
        assertEquals(0 to 1, progress(stamps = 10, perCard = 10).let { it.collectedStamps to it.collectedCards })
    }

    @Test
    fun `stamps of another account or a missing card size count as none`() {
        // Stamps under ACC-1 do not match the campaign's ACC-9, and a null card size gives no
        // split, so both cases read as zero.
        assertEquals(0 to 0, progress(stamps = 6, perCard = 10, stampsAccount = "ACC-1").let { it.collectedStamps to it.collectedCards })
        assertEquals(0 to 0, progress(stamps = 6, perCard = null).let { it.collectedStamps to it.collectedCards })
    }

    @Test
    fun `active saving campaigns are asked for the customer's store`() = runBlocking {
        answers["GetCampaigns"] = """{"data":{"getCampaigns":[]}}"""
        source.getActiveStampsCampaigns("3001")
        // The variables are cut from the raw body up to the first closing brace, which works only
        // while the variables object is flat.
        val variables = requests.single().substringAfter("\"variables\":").substringBefore("}") + "}"
        assertTrue(variables, "\"active\":true" in variables && "\"campaignType\":\"SAVING\"" in variables)
        assertTrue("store not sent: $variables", "\"storeId\":\"3001\"" in variables)
    }

    @Test
    fun `opt-in and active campaigns are read, and a failing server means no known opt-in and no campaigns`() = runBlocking {
        answers["GetStampsOptInStatus"] = """{"data":{"getProfile":{"digitalStamps":{"optIn":true}}}}"""
        answers["GetCampaigns"] = """{"data":{"getCampaigns":[{"id":"SPAAR-1"},{"id":"SPAAR-2"}]}}"""
        assertEquals(true, source.getOptedInStatus("C-1001"))
        assertEquals(listOf(StampsCampaign("SPAAR-1"), StampsCampaign("SPAAR-2")), source.getActiveStampsCampaigns("3001"))
        // With no answers set, every operation gets the error: opt-in becomes null and the
        // campaign list becomes empty, with no exception thrown.
        answers.clear()
        assertNull(source.getOptedInStatus("C-1001"))
        assertEquals(emptyList<StampsCampaign>(), source.getActiveStampsCampaigns("3001"))
    }
}
