/*
 * Reaches the barcode scanner through the Producten tab's search, then feeds its
 * BarcodeScannerViewModel directly with Barcode objects built over a Proxy BarcodeSource, so no
 * camera is used. The first test follows a scanned code into the backend's basket lines, then
 * scans a code that has no product. The second test counts the basket observers before and after
 * the product rows are redrawn.
 */
package com.obdalio.feature.barcodescanner

import androidx.recyclerview.widget.RecyclerView
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.obdalio.base.core.BaseFragment
import com.obdalio.product.ProductListAdapter
import com.obdalio.startup.BackendTest
import com.obdalio.startup.Screen
import com.obdalio.startup.Shell
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import com.obdalio.legacy.ui.R as AppR
import com.obdalio.uicomponent.R as UiR

/** From the Producten tab's search: its Barcodescanner button, then codes as the camera's analyzer hands them on. */
@Config(qualifiers = "w411dp-h891dp")
class BarcodeScanJobTest : BackendTest() {

    /** A product code as ML Kit reports it. */
    private fun ean(code: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when (m.name) { "getRawValue", "getDisplayValue" -> code; "getValueType" -> Barcode.TYPE_PRODUCT; "getFormat" -> Barcode.FORMAT_EAN_13; else -> null }
    } as BarcodeSource)

    @Test
    fun `a scanned EAN shows its product in the basket, its plus adds one more, an unknown code says so`() {
        val home = Shell.open()
        Shell.tab(home, AppR.id.groceries)
        // The second tap on the same tab opens the search, where the Barcodescanner button is
        // shown.
        Shell.tab(home, AppR.id.groceries) // tapped again: search
        assertTrue(Screen.waitUntil { Shell.shows(home, "Barcodescanner") })
        Shell.tap(home, "Barcodescanner")
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == AppR.id.barcode_scanner })
        // The nav host is the activity's primary navigation fragment, and the scanner is the
        // primary fragment among its children; the !! throws if there is no nav host.
        val scanner = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>
        val analyzed = scanner.viewModel as BarcodeScannerViewModel

        // The callback passed here does nothing.
        analyzed.processBarcode(listOf(ean("8712345001018"))) {}
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Bananen") })
        // The scan itself put one of P101 in the basket.
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P101"]?.quantity == 1 })
        // the scanned cell's plus adds one more
        Shell.tapIn(home, "Bananen", UiR.id.tv_value)
        // After the cell's value, the cell's plus button is tapped.
        Shell.tapIn(home, "Bananen", UiR.id.iv_plus)
        // The plus took the quantity from 1 to 2.
        assertTrue(Screen.waitUntil { backend.state.basket.lines["P101"]?.quantity == 2 })
        Shell.shot(home, "j22-scanned")

        // A code that gives no product, which leads to the not-found message.
        analyzed.processBarcode(listOf(ean("8712345999999"))) {}
        assertTrue(Screen.texts(home).toString(), Screen.waitUntil { Shell.shows(home, "Dit product hebben we niet kunnen vinden") })
        Shell.shot(home, "j22-unknown")
    }

    @Test
    fun `the scanned products redrawn follow the basket once per row`() {
        val home = Shell.open()
        Shell.tab(home, AppR.id.groceries)
        Shell.tab(home, AppR.id.groceries)
        assertTrue(Screen.waitUntil { Shell.shows(home, "Barcodescanner") })
        Shell.tap(home, "Barcodescanner")
        assertTrue(Screen.waitUntil { home.navController.currentDestination?.id == AppR.id.barcode_scanner })
        val scanner = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>
        (scanner.viewModel as BarcodeScannerViewModel).processBarcode(listOf(ean("8712345001018"))) {}
        assertTrue(Screen.waitUntil { Shell.shows(home, "Bananen") })
        Screen.pass(500)
        // The basket observer count taken before the redraws.
        val observers = Shell.basketObservers()
        // The first RecyclerView whose adapter is a ProductListAdapter, that is, the rows of
        // scanned products.
        val rows = Shell.view(home) { it is RecyclerView && it.adapter is ProductListAdapter } as RecyclerView
        // a failed add redraws every row, as here twice
        repeat(2) {
            // notifyDataSetChanged rebinds every row; the count must stay the same, so rebinding
            // must not add basket observers.
            rows.adapter!!.notifyDataSetChanged()
            Screen.pass(300)
        }
        assertEquals(observers, Shell.basketObservers())
    }
}
