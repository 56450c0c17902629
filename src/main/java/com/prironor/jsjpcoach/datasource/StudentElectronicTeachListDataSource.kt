/*
 * Loads one student's teaching-log records page by page from a remote endpoint, filtered by city
 * and id, with page numbers starting at 1. load works out the total page count from the response's
 * total to decide when paging stops. getRefreshKey returns null, so every refresh starts again at
 * page 1.
 */
package com.prironor.jsjpcoach.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.prironor.jsjpcoach.bean.ElectronicTeachBean
import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.Url

import kotlin.reflect.typeOf
import kotlin.reflect.javaType

import rxhttp.RxHttp
import rxhttp.toParser

class StudentElectronicTeachListDataSource(
    private val city: String,
    private val stuId: String,
) : PagingSource<Int, ElectronicTeachBean>() {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ElectronicTeachBean> {
        try {
            //设置当前页，默认从第1页开始
            val currentPage = params.key ?: 1
            //每页显示的条数
            val pageSize = params.loadSize
            //封装参数，发起网络请求
            val stuList = RxHttp.get(Url.getOpenSystemUrl("getTmsStudentTeachLogById"))
                .addQuery("city", city)
                .addQuery("id", stuId)
                .addQuery("pageNum", currentPage)
                .addQuery("pageSize", pageSize)
                .toParser(
                    ResponseCustomListParser<List<ElectronicTeachBean>>(typeOf<List<ElectronicTeachBean>>().javaType))
                .await()
            //计算出总页数
            val total = stuList.total.toInt()
            // Ceiling division: a total of 25 with a pageSize of 10 gives 2 + 1 = 3 pages. A total
            // of 0 gives 0 pages, so page 1 fails the bounds check below and returns an empty
            // page.
            val totalPageNum = if (total % pageSize == 0) (total / pageSize) else (total / pageSize + 1)
            //判断当前页是否越界，如果越界，返回空列表且没有下一页
            if (currentPage.toLong() > totalPageNum) {
                val prevPage = if (currentPage > 1) currentPage - 1 else null
                return LoadResult.Page(emptyList(), prevPage, null)
            }
            val stuRows = stuList.rows
            if (stuRows!!.isEmpty()) {
                val prevPage = if (currentPage > 1) currentPage - 1 else null
                return LoadResult.Page(stuRows, prevPage, null)
            }
            val responses: MutableList<ElectronicTeachBean> = ArrayList(stuRows)
            //计算好前后页的key
            val prevPage = if (currentPage > 1) currentPage - 1 else null
            // Paging stops here only when one response holds the whole total. Otherwise a next key
            // is offered even on the last page: with a total of 25, page 3 returns 5 rows and key
            // 4, and loading page 4 fails the bounds check and ends paging.
            return if (stuRows.size >= total) {
                LoadResult.Page(responses, prevPage, null)
            } else {
                LoadResult.Page(responses, prevPage, currentPage + 1)
            }

        } catch (e: Exception) {
            // Any exception in the request, parsing or rows handling becomes LoadResult.Error, and
            // Paging reports it as an error load state.
            return LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ElectronicTeachBean>): Int? = null
}
