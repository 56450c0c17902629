/*
 * Loads paged student search results from the allSchoolStudentInfoList endpoint, using the same
 * filters and page number and size as the other student search. Each response's total is written
 * into the view model's frgData as the student count and decides when paging stops. Request,
 * parsing and null-row failures become LoadResult.Error.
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
class StudentYBMSearchLocalListDataSource(
    private val mModel: MyStuModel,
    private val city: String,
    private val coachId: String,
    private val field: String,
    private val schoolId: String,
) : PagingSource<Int, StudentBean>() {

    /**
     * Opt-in for typeOf(...).javaType, which gives the parser the full List<StudentBean> type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StudentBean> {
        return try {
            // The first load and every refresh have no key, so they request page 1.
            val page: Int = params.key ?: 1
            val pageSize: Int = params.loadSize
            val listResponse = RxHttp.get(Url.getOpenSystemUrl("allSchoolStudentInfoList"))
                .addQuery("city", city)
                .addQuery("coachId", coachId)
                .addQuery("field", field)
                .addQuery("schoolId", schoolId)
                .addQuery("pageNum", page)
                .addQuery("pageSize", pageSize)
                .toParser(ResponseCustomListParser<List<StudentBean>>(typeOf<List<StudentBean>>().javaType))
                .await()
            val total: Int = listResponse.total.toInt()
            // Rounds up: a total of 41 with pageSize 20 gives fullPages = 2 and remainder 1, so 3
            // pages. A total of 0 gives 0 pages.
            val fullPages: Int = total / pageSize
            val totalpage: Int = if (total % pageSize == 0) fullPages else fullPages + 1
            // The count reaches frgData on every load, even one past the last page.
            val bean = LoadingFrgDataBean()
            bean.stuNumber = total
            mModel.frgData.value = bean
            // A total of 0 gives 0 pages, so page 1 also returns an empty list here.
            if (page > totalpage) {
                LoadResult.Page(
                    data = mutableListOf(),
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = null
                )
            } else {
                // If rows is null this throws, and the catch returns LoadResult.Error.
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
                    // A page that already contains the whole total ends the list at once.
                    if (responseData.size >= total) {
                        LoadResult.Page(
                            data = mResponseData,
                            prevKey = prevKey,
                            nextKey = null
                        )
                    } else {
                        // With a total of 41 and pageSize 20, pages 1 to 3 point onward, and page
                        // 4 exceeds the 3 pages and returns empty.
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
     * Null forces each refresh back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, StudentBean>): Int? = null
}
