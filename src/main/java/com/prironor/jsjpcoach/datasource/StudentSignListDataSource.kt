/*
 * Loads one student's sign-in records page by page for Paging from the getTmsSignListByStuId
 * endpoint, sending the student id, city and page number and size. It uses the response's total
 * count only to decide when paging stops, and it publishes that count nowhere. Failures of the
 * request, the parsing or a missing row list become LoadResult.Error.
 */
package com.prironor.jsjpcoach.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.prironor.jsjpcoach.bean.SignBean
import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.Url
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * 学生签到列表
 */
class StudentSignListDataSource(
    private val city: String,
    private val stuId: Long
) : PagingSource<Int, SignBean>() {
    /**
     * The opt-in covers typeOf(...).javaType, which passes the full List<SignBean> type to the
     * parser.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SignBean> {
        return try {
            // No key means the initial load or a refresh, so both use page 1.
            val page: Int = params.key ?: 1
            val pageSize: Int = params.loadSize
            val listResponse = RxHttp.get(Url.getOpenSystemUrl("getTmsSignListByStuId"))
                .addQuery("city", city)
                .addQuery("id", stuId)
                .addQuery("pageNum", page)
                .addQuery("pageSize", pageSize)
                .toParser(ResponseCustomListParser<List<SignBean>>(typeOf<List<SignBean>>().javaType))
                .await()
            val total: Int = listResponse.total.toInt()
            val fullPages: Int = total / pageSize
            // Ceiling division: a total of 30 with pageSize 20 gives 2 pages, and a total of 0
            // gives 0 pages.
            val totalpage: Int = if (total % pageSize == 0) fullPages else fullPages + 1
            // Past the last page, or for any page when the total is 0, an empty page with no next
            // key ends the list.
            if (page > totalpage) {
                LoadResult.Page(
                    data = mutableListOf(),
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = null
                )
            } else {
                // A null rows list throws, and the catch converts it into an error result.
                val responseData = listResponse.rows!!
                val prevKey = if (page > 1) page - 1 else null
                if (responseData.isEmpty()) {
                    LoadResult.Page(
                        data = responseData,
                        prevKey = prevKey,
                        nextKey = null
                    )
                } else {
                    val mResponseData = responseData.toMutableList()
                    // If this page already returned the whole total, there is nothing more to
                    // load.
                    if (responseData.size >= total) {
                        LoadResult.Page(
                            data = mResponseData,
                            prevKey = prevKey,
                            nextKey = null
                        )
                    } else {
                        // Otherwise the next page is asked for, and the past-the-end check above
                        // stops the chain.
                        LoadResult.Page(
                            data = mResponseData,
                            prevKey = prevKey,
                            nextKey = page + 1
                        )
                    }
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Null means refreshes always reload from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, SignBean>): Int? = null
}
