/*
 * Loads student search results page by page for Paging. Each load sends the filters and page
 * number and size to the allStudentInfoList endpoint, then parses the rows and a total count. It
 * writes the total into the view model's frgData and uses it to decide when paging stops. Any
 * exception during the request or parsing becomes LoadResult.Error instead of escaping.
 */
package com.prironor.jsjpcoach.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.prironor.jsjpcoach.bean.LoadingFrgDataBean
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * 搜索的学生列表
 */
class StudentSearchListDataSource(
    private val mModel: MyStuModel,
    private val city: String,
    private val coachId: String,
    private val field: String,
    private val schoolId: String,
) : PagingSource<Int, StudentBean>() {

    /**
     * Opt-in is required for typeOf(...).javaType, which gives the parser the full
     * List<StudentBean> type, element type included.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StudentBean> {
        return try {
            // A null key means the first load or a refresh, so both start at page 1.
            val page: Int = params.key ?: 1
            val pageSize: Int = params.loadSize
            val listResponse = RxHttp.get(Url.getOpenSystemUrl("allStudentInfoList"))
                .addQuery("city", city)
                .addQuery("coachId", coachId)
                .addQuery("field", field)
                .addQuery("schoolId", schoolId)
                .addQuery("pageNum", page)
                .addQuery("pageSize", pageSize)
                .toParser(ResponseCustomListParser<List<StudentBean>>(typeOf<List<StudentBean>>().javaType))
                .await()
            val total: Int = listResponse.total.toInt()
            // Ceiling division: a total of 45 with pageSize 20 gives fullPages = 2 and remainder 5,
            // so 3 pages. A total of 0 gives 0 pages.
            val fullPages: Int = total / pageSize
            val totalpage: Int = if (total % pageSize == 0) fullPages else fullPages + 1
            // The count is published on every load, including empty past-the-end pages.
            val bean = LoadingFrgDataBean()
            bean.stuNumber = total
            mModel.frgData.value = bean
            // With a total of 0 there are 0 pages, so even page 1 lands here with an empty list.
            if (page > totalpage) {
                LoadResult.Page(
                    data = mutableListOf(),
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = null
                )
            } else {
                // A null rows list throws here, and the catch below turns that into
                // LoadResult.Error.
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
                    // When one page already holds every matching row, no further page is
                    // requested.
                    if (responseData.size >= total) {
                        LoadResult.Page(
                            data = mResponseData,
                            prevKey = prevKey,
                            nextKey = null
                        )
                    } else {
                        // With a total of 45 and pageSize 20, pages 1 to 3 each point onward, and
                        // page 4 exceeds the 3 pages and ends the list.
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
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, StudentBean>): Int? = null
}
