/*
 * Pages the coach's student list from the list endpoint for the Paging library. The isBind flag
 * chooses which query is sent. The response total is used to count pages, and it is also published
 * with the state filter to mModel.frgData on every successful load. Pages past the end or with no
 * rows end paging, and a page holding fewer rows than the total gets page + 1 as its next key. Any
 * exception comes back as LoadResult.Error.
 */
package com.prironor.jsjpcoach.datasource

import android.text.TextUtils

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.prironor.jsjpcoach.bean.LoadingFrgDataBean
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.network.entity.HttpResponseList
import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.RxHttp
import rxhttp.toParser

/**
 * @Description: 学员列表数据源
 */
class StudentListDataSource(private val mModel: MyStuModel,private val city :String,private val coachId: String,
                                         private val field: String,private val schoolId: String,private val state: String,
                                         private val isBind: Boolean,private val startDate: String,private val endDate :String
): PagingSource<Int, StudentBean>() {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StudentBean> {
        return try {
            val page = params.key ?: 1 // 页码 第一页默认从1开始
            val pageSize = params.loadSize //每页显示几条数据
            // With isBind the request filters by appCoachId and sends no schoolId or date range.
            // Otherwise it sends coachId, schoolId and the startDate and endDate range. Both
            // queries go to the same list endpoint.
            val listResponse = if(isBind){
                RxHttp.get(Url.getOpenSystemUrl("list"))
                    .addQuery("city", city)
                    .addQuery("appCoachId", coachId)
                    .addQuery("field", field)
                    .addQuery("state", state)
                    .addQuery("pageNum", page)
                    .addQuery("pageSize", pageSize)
                    .toParser<HttpResponseList<List<StudentBean>>>(ResponseCustomListParser(
                        typeOf<List<StudentBean>>().javaType)).await()
            }else{
                RxHttp.get(Url.getOpenSystemUrl("list"))
                    .addQuery("city", city)
                    .addQuery("coachId", coachId)
                    .addQuery("field", field)
                    .addQuery("schoolId", schoolId)
                    .addQuery("state", state)
                    .addQuery("startDate", startDate)
                    .addQuery("endDate", endDate)
                    .addQuery("pageNum", page)
                    .addQuery("pageSize", pageSize)
                    .toParser<HttpResponseList<List<StudentBean>>>(ResponseCustomListParser(
                        typeOf<List<StudentBean>>().javaType)).await()
            }


            val total = listResponse.total
            // Ceiling division: total 25 with pageSize 10 gives 3 pages, and total 0 gives 0.
            val totalPage = if (Integer.valueOf(total) % pageSize == 0)
                Integer.valueOf(total) / pageSize
            else
                Integer.valueOf(total) / pageSize + 1

            // This runs on each successful load, page 1 or later, before the paging decision.
            // Observers of frgData therefore get the count even when the page itself is empty.
            val loadingFrgDataBean = LoadingFrgDataBean()
            loadingFrgDataBean.setStuNumber(Integer.valueOf(total))// 学员总人数
            // An empty state filter is reported as -1. Any other value must parse as an integer;
            // otherwise parseInt throws and the whole load returns LoadResult.Error.
            if (TextUtils.isEmpty(state)) {
                loadingFrgDataBean.setMCurState(-1)
            } else {
                val i = Integer.parseInt(state)
                loadingFrgDataBean.setMCurState(i)
            }
            mModel.frgData.value = loadingFrgDataBean

            // Past the last page, an empty page with no nextKey stops paging. This includes page 1
            // when total is 0. No marker rows are added in this source.
            if(page > totalPage){
                val preKey = if (page > 1) page - 1 else null//上一页的页码
                val student = ArrayList<StudentBean>()
                LoadResult.Page(data = student, prevKey = preKey, nextKey = null)
            }else {
                // A null rows list throws on !! and is caught below.
                val list = listResponse.rows!!
                if (list.isEmpty()) {
                    val preKey = if (page > 1) page - 1 else null//上一页的页码
                    LoadResult.Page(data = list, prevKey = preKey, nextKey = null)
                } else {
                    val student = ArrayList<StudentBean>()
                    student.addAll(list)
                    val studentData = student.toMutableList()
                    val preKey = if (page > 1) page - 1 else null//上一页的页码
                    // Only a page holding the whole total, such as 12 rows of total 12, stops with
                    // nextKey null. For total 25 and pageSize 10, page 3 with 5 rows still gets
                    // nextKey 4, and page 4 then falls into the page > totalPage branch.
                    if(list.size >= total.toInt()){
                        LoadResult.Page(data = studentData, prevKey = preKey, nextKey = null)
                    }else {
                        val nextPage = page + 1
                        LoadResult.Page(data = studentData, prevKey = preKey, nextKey = nextPage)
                    }
                }
            }
        }
        catch (e:Exception){
            LoadResult.Error(e)
        }
    }

    @ExperimentalPagingApi
    override fun getRefreshKey(state: PagingState<Int, StudentBean>): Int? {
        return null
    }

}
