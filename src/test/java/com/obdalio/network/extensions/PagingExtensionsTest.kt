/*
 * Checks the key helpers on Paging's LoadParams, where the key is an item offset and loadSize is
 * the page size.
 */
package com.obdalio.network.extensions

import androidx.paging.PagingSource.LoadParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Offsets of the pages of a product list or search (ProductsPagingSource/ProductSearchPagingSource). */
class PagingExtensionsTest {

    /**
     * A null key builds a keyless Refresh, as for the first load; any other key builds an Append
     * with that key. Page size defaults to 10.
     */
    private fun page(key: Int?, size: Int = 10): LoadParams<Int> = LoadParams.Append(key ?: 0, size, false).let {
        if (key == null) LoadParams.Refresh(null, size, false) else it
    }

    @Test
    fun `the first page starts at 0 and the next page after it`() {
        assertEquals(0, page(null).validKey())
        assertNull(page(null).prevKey())
        assertEquals(10, page(null).nextKey(total = 25))
        // A negative key is treated as offset 0.
        assertEquals(0, page(-5).validKey())
    }

    @Test
    fun `a middle page points back one page and forward one page`() {
        assertEquals(10, page(20).prevKey())
        // 5 minus a page of 10 would be -5; prevKey clamps it to 0.
        assertEquals(0, page(5).prevKey())
        // 20 + 10 = 30, below the total of 35, so the next page starts at 30.
        assertEquals(30, page(20).nextKey(total = 25 + 10))
    }

    @Test
    fun `there is no next page once the total is reached`() {
        // 20 + 10 = 30 reaches past 25, so there is no next page; with a total of 0 even the first
        // page has none.
        assertNull(page(20).nextKey(total = 25))
        assertNull(page(0).nextKey(total = 0))
    }
}
