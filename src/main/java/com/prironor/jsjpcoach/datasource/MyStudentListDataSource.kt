/*
 * Pages a coach's students, filtered by city, coachId, field and state. After each response it
 * also sends the total student count and the numeric state to the view model's frgData, then
 * builds the page. Keys and page counting work as in the photo list source, and any exception, a
 * null rows list included, becomes LoadResult.Error.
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
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.RxHttp
import rxhttp.toParser

class MyStudentListDataSource(
    private var mModel: MyStuModel,
    private var city: String,
    private var coachId: String,
    private var field: String,
    private var schoolId: String,
    private var state: String,
) : PagingSource<Int, StudentBean>() {

    /**
     * Returning null makes every refresh reload from page 1. The parameter shadows the state
     * filter field inside this method.
     */
    @ExperimentalPagingApi
    override fun getRefreshKey(state: PagingState<Int, StudentBean>): Int? = null

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StudentBean> {
        return try {
            val currentPage = params.key ?: 1
            val pageSize:Int = params.loadSize

            val dataList: HttpResponseList<List<StudentBean>> = RxHttp.get(Url.getOpenSystemUrl("myList"))
                .addQuery("city", city)
                .addQuery("coachId",coachId)
                .addQuery("field",field)
                .addQuery("state", state)
                .addQuery("pageNum", currentPage)
                .addQuery("pageSize", pageSize)
                .toParser(ResponseCustomListParser<List<StudentBean>>(typeOf<List<StudentBean>>().javaType))
                .await()

            // Total 20 with pageSize 10 gives 2 pages, and total 21 gives 3. A pageSize of 0
            // throws here and ends in the catch.
            val totalPage=if (dataList.total.toInt()%pageSize==0) dataList.total.toInt()/pageSize else dataList.total.toInt()/pageSize +1

            //向ViewModel传递总人数和当前状态
            val frgData = LoadingFrgDataBean()
            frgData.stuNumber=dataList.total.toInt()
            // An empty state filter is reported as -1. A non-numeric state throws
            // NumberFormatException, so frgData is not updated and Error is returned.
            frgData.mCurState = if (TextUtils.isEmpty(state)) -1 else state.toInt()
            // This is set before the range check, so the count also updates for a page past the
            // end.
            mModel.frgData.value=frgData

            //若请求页大于最大页
            if (currentPage>totalPage)
               LoadResult.Page(ArrayList(),if (currentPage>1) currentPage-1 else null,null)
            else{
                //网页数据为空或查询不到
                if (dataList.rows!!.isEmpty())
                    // With total 21 and pageSize 10, page 3 still gets next key 4, and page 4 then
                    // ends paging in the branch above.
                    LoadResult.Page(dataList.rows!!,if (currentPage>1) currentPage-1 else null,null)
                else  //返回真实的数据,并判断下一页状态
                    LoadResult.Page(dataList.rows!!.toMutableList(),
                        if (currentPage>1) currentPage-1 else null,
                        if (dataList.rows!!.size>=dataList.total.toInt()) null else currentPage+1)
            }
        } catch (e:Exception){
            LoadResult.Error(e)
        }
    }



}
