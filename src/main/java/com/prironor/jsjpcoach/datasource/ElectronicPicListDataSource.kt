/*
 * Pages a student's electronic photos for the Paging library. load turns the page key (starting at
 * 1) and the load size into pageNum and pageSize queries, awaits the parsed list response, and
 * wraps its rows in a LoadResult.Page with neighbouring keys. Any exception becomes
 * LoadResult.Error.
 */
package com.prironor.jsjpcoach.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.prironor.jsjpcoach.bean.ElectronicPicBean
import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.network.entity.HttpResponseList
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.RxHttp
import rxhttp.toParser

class ElectronicPicListDataSource(
    private var city: String,
    private var stuId: Long,
    private var classId: String,
) : PagingSource<Int, ElectronicPicBean>() {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ElectronicPicBean> {
        return try {
            // A null key means a first load or a refresh, and getRefreshKey always returns null,
            // so both start at page 1.
            val currentPage = params.key ?: 1
            val pageSize:Int = params.loadSize

            val dataList: HttpResponseList<List<ElectronicPicBean>> = RxHttp.get(Url.getOpenSystemUrl("getTmsStudentPhotoById"))
                .addQuery("city", city)
                .addQuery("id", stuId)
                .addQuery("classId", classId)
                .addQuery("pageNum", currentPage)
                .addQuery("pageSize", pageSize)
                .toParser(ResponseCustomListParser<List<ElectronicPicBean>>(typeOf<List<ElectronicPicBean>>().javaType))
                .await()

            //若请求页大于最大页
            if (currentPage>if (dataList.total.toInt()%pageSize==0) dataList.total.toInt()/pageSize else dataList.total.toInt()/pageSize +1){
                // Page count is total divided by pageSize, rounded up. For example, total 25 and
                // pageSize 10 give 3 pages, so page 4 gets an empty page with no next key.
                LoadResult.Page(ArrayList(),if (currentPage>=2) currentPage-1 else null,null)
            }else{
                //网页数据为空或查询不到
                if (dataList.rows!!.isEmpty())
                    // The next key below is null only when one page holds all total rows, so the
                    // page after the last real page is still requested and ends through the empty
                    // branch above.
                    LoadResult.Page(dataList.rows!!,if (currentPage>1) currentPage-1 else null,null)
                else  //返回真实的数据,并判断下一页状态
                    LoadResult.Page(dataList.rows!!.toMutableList(),
                        if (currentPage>1) currentPage-1 else null,
                        if (dataList.rows!!.size>=dataList.total.toInt()) null else currentPage+1)
            }
        } catch (e:Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ElectronicPicBean>): Int? = null
}
