/*
 * Pages student rows from the server for a Paging 3 list, using 1-based page numbers as keys. The
 * constructor values are fixed filters, and mState picks which of three GET queries load sends.
 * Each response's total sets the page count and the end-of-list check. It is also pushed into the
 * model's frgData as stuNumber. Any failure comes back as an error result instead of being thrown.
 */
package com.prironor.jsjpcoach.datasource

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.prironor.jsjpcoach.bean.LoadingFrgDataBean
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.network.entity.HttpResponseList
import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser

class YBMStudentListDataSource(
    private val mModel: MyStuModel,
    private val city: String,
    private val coachId: String,
    private val field: String,
    private val schoolId: String,
    private val mState: Int,
    private val startDate: String,
    private val endDate: String) : PagingSource<Int, StudentBean>(){

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StudentBean> {
        return try {
            // A null key starts at page 1. The first load passes null, and so does every refresh,
            // because getRefreshKey returns null.
            val current = params.key ?: 1
            val pageSize = params.loadSize

            // mState 0 calls myStudentTempList with coachId. mState 1 calls studentTempList
            // filtered by schoolId and the start and end dates. Any other value calls
            // studentTempList with the coach id sent as appCoachId.
            val list: HttpResponseList<List<StudentBean>> = when(mState) {
                0 -> {
                    RxHttp.get(Url.getOpenSystemUrl("myStudentTempList"))
                        .addQuery("city", city)
                        .addQuery("coachId", coachId)
                        .addQuery("field", field)
                        .addQuery("pageNum", current)
                        .addQuery("pageSize", pageSize)
                        .toParser(ResponseCustomListParser<List<StudentBean>>(typeOf<List<StudentBean>>().javaType))
                        .await()
                }
                1 -> {
                    RxHttp.get(Url.getOpenSystemUrl("studentTempList"))
                        .addQuery("city", city)
                        .addQuery("schoolId", schoolId)
                        .addQuery("coachId", coachId)
                        .addQuery("field", field)
                        .addQuery("pageNum", current)
                        .addQuery("pageSize", pageSize)
                        .addQuery("startDate", startDate)
                        .addQuery("endDate", endDate)
                        .toParser(ResponseCustomListParser<List<StudentBean>>(typeOf<List<StudentBean>>().javaType))
                        .await()
                }
                else -> {
                    RxHttp.get(Url.getOpenSystemUrl("studentTempList"))
                        .addQuery("city", city)
                        .addQuery("appCoachId", coachId)
                        .addQuery("field", field)
                        .addQuery("pageNum", current)
                        .addQuery("pageSize", pageSize)
                        .toParser(ResponseCustomListParser<List<StudentBean>>(typeOf<List<StudentBean>>().javaType))
                        .await()
                }
            }
            // number of pages, rounded up
            val maxPage = list.total.toInt().let {
                // With total 25 and pageSize 10, 25 % 10 is 5, so maxPage is 2 + 1 = 3. A total of
                // 0 gives maxPage 0.
                if (it%pageSize==0) it/pageSize else it/pageSize+1
            }
            // Each successful load writes the total again, so frgData's stuNumber is updated on
            // every page, not only the first.
            val loadingFrgData = LoadingFrgDataBean()
            loadingFrgData.stuNumber = list.total.toInt()
            mModel.frgData.value = loadingFrgData

            when {
                // Past the last page, an empty page with no next key ends appending. With total 0,
                // this already happens on page 1.
                current > maxPage -> {
                    LoadResult.Page(emptyList(),
                        if (current>1) current-1 else null,
                        null)
                }
                list.rows!!.isEmpty() -> {
                    LoadResult.Page(list.rows!!,
                        if (current>1) current-1 else null,
                        null)
                }
                else -> {
                    // Appending stops here only when one page holds the whole total. Otherwise the
                    // key keeps rising: total 25 with size 10 loads pages 2 and 3 (5 rows), then
                    // page 4 falls into the past-the-end branch.
                    LoadResult.Page(list.rows!!.toMutableList(),
                        if (current>1) current-1 else null,
                        if (list.rows!!.size>=list.total.toInt()) null else current+1)
                }
            }
        } catch (e: Exception) {
            // Network errors, parse errors and a null rows hitting !! all end up here as
            // LoadResult.Error.
            LoadResult.Error(e)
        }
    }

    @ExperimentalPagingApi
    override fun getRefreshKey(state: PagingState<Int, StudentBean>): Int? {
        return null
    }

}
