/*
 * Adapts a handler that fetches numbered pages to the Paging library. Each load sends the page
 * index, wraps the response body's data as a page and derives the neighbouring keys. It also
 * estimates the remaining item count from the x-total-pages header.
 */
package com.torronix.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torronix.interfaces.PaginationHandler
import com.torronix.models.BaseResponseList

class CreatePagingSource<T : Any, M>(
    private val requestHandler: PaginationHandler<BaseResponseList<T, M>>
) : PagingSource<Int, T>() {

    companion object {
        private const val INITIAL_PAGE = 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            // A null key means the first load, so requests start at page 1.
            val index = params.key ?: INITIAL_PAGE
            val response = requestHandler.sendRequest(index)
            val itemList = response.body()?.data ?: emptyList()
            var totalPageCount = 0
            // A non-numeric header makes toInt throw, which the catch below turns into
            // LoadResult.Error.
            response.headers()["x-total-pages"]?.let {
                totalPageCount = it.toInt()
            }
            // An empty page ends forward paging. Example: index 3 with 5 total pages and loadSize
            // 20 gives prevKey 2, nextKey 4 and itemsAfter 40.
            LoadResult.Page(
                data = itemList,
                prevKey = if (index == INITIAL_PAGE) null else index - 1,
                nextKey = if (itemList.isNotEmpty()) index + 1 else null,
                itemsBefore = 0,
                // The pages after this one, counted in items; none when the header is missing.
                itemsAfter = ((totalPageCount - index) * params.loadSize).coerceAtLeast(0)
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Recovers the key of the page nearest the anchor from its neighbours. A prevKey of 2 gives 3;
     * with no prevKey, a nextKey of 4 also gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(
                anchorPosition
            )?.nextKey?.minus(1)
        }

}
