/*
 * Checks the key and count rules of CreatePagingSource by feeding it a fake PaginationHandler that
 * answers with fixed items and an optional page-count header. Each test builds a fresh source with
 * source(), loads it once through load() as a Refresh with a chosen key, and inspects the
 * LoadResult it returns. The asked list records which page numbers the source requested, so a test
 * can see what a null key turns into.
 */
package com.torronix.paging

import androidx.paging.PagingSource
import com.torronix.interfaces.PaginationHandler
import com.torronix.models.BaseResponseList
import kotlinx.coroutines.runBlocking
import okhttp3.Headers.Companion.headersOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class CreatePagingSourceTest {

    /**
     * Records every requested page in asked and returns items as the body; when totalPages is null
     * no x-total-pages header is sent, which covers the missing-count case.
     */
    private fun source(items: List<String>?, totalPages: String? = null, asked: MutableList<Int> = mutableListOf()) =
        CreatePagingSource(object : PaginationHandler<BaseResponseList<String, Any>> {
            override suspend fun sendRequest(page: Int): Response<BaseResponseList<String, Any>> {
                asked += page
                val headers = totalPages?.let { headersOf("x-total-pages", it) } ?: headersOf()
                return Response.success(BaseResponseList(data = items), headers)
            }
        })

    /**
     * Blocks on the suspend load with a Refresh of load size 10 and placeholders off; a null key
     * stands for the very first load.
     */
    private fun load(source: CreatePagingSource<String, Any>, key: Int?) = runBlocking {
        source.load(PagingSource.LoadParams.Refresh(key, 10, false))
    }

    @Test
    fun firstLoadAsksPageOneAndKeysFollowTheIndex() {
        val asked = mutableListOf<Int>()
        val first = load(source(listOf("a", "b"), "100", asked), null) as PagingSource.LoadResult.Page
        assertEquals(listOf(1), asked)
        assertNull(first.prevKey)
        assertEquals(2, first.nextKey)
        // Key 3 gives neighbours 2 and 4, so keys are plain page numbers, not item offsets.
        val third = load(source(listOf("c"), "100"), 3) as PagingSource.LoadResult.Page
        assertEquals(2, third.prevKey)
        assertEquals(4, third.nextKey)
    }

    @Test
    fun emptyPageEndsPaging() {
        val empty = load(source(emptyList(), "100"), 2) as PagingSource.LoadResult.Page
        assertNull(empty.nextKey)
    }

    @Test
    fun itemsAfterCountsTheRemainingPagesAndAMissingOrSmallCountStillLoads() {
        // With 5 pages and page 3 loaded, 2 pages remain; 20 equals those 2 pages times the load
        // size of 10.
        assertEquals(20, (load(source(listOf("c"), "5"), 3) as PagingSource.LoadResult.Page).itemsAfter)
        // Without the header, and below with a count of 1 while page 2 is asked, itemsAfter is 0
        // rather than negative or an error.
        assertEquals(0, (load(source(listOf("a")), null) as PagingSource.LoadResult.Page).itemsAfter)
        assertEquals(0, (load(source(listOf("a"), "1"), 2) as PagingSource.LoadResult.Page).itemsAfter)
    }

    @Test
    fun nonNumericPageCountIsAnError() {
        // A header that is not a number must come back as an Error result, not a thrown exception.
        assertTrue(load(source(listOf("a"), "many"), null) is PagingSource.LoadResult.Error)
    }
}
