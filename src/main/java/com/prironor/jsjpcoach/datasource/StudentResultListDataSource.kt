/*
 * Pages a student's score results from getUserScoreByOutId for the Paging library, sending mStuId
 * as stuOutId with the page number and page size. It uses getOpenParamsUrl rather than
 * getOpenSystemUrl and adds no marker rows. The key rules match the other list sources. The page
 * count is the total rounded up by page size. Past the end or with empty rows, it returns a page
 * with no nextKey. A page holding fewer rows than the total gets page + 1.
 */
package com.prironor.jsjpcoach.datasource

import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.prironor.jsjpcoach.bean.ResultBean
import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.network.entity.HttpResponseList

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.RxHttp
import rxhttp.toParser

/**
 * mStuId is a var, and load reads it on each call, so a change applies to the next page request.
 */
class StudentResultListDataSource(var mStuId :Long) : PagingSource<Int, ResultBean>() {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ResultBean> {
        return try {
            val page = params.key ?: 1 // 页码 第一页默认从1开始
            val pageSize = params.loadSize //每页显示几条数据
            val listResponse =
                RxHttp.get(Url.getOpenParamsUrl("getUserScoreByOutId"))
                    .addQuery("stuOutId", mStuId)
                    .addQuery("pageNum", page)
                    .addQuery("pageSize", pageSize)
                    .toParser<HttpResponseList<List<ResultBean>>>(ResponseCustomListParser(
                        typeOf<List<ResultBean>>().javaType)).await()

            val total = listResponse.total
            // Total 25 with pageSize 10: 25 % 10 is 5, so 25 / 10 + 1 = 3 pages.
            val totalPage =
                if (Integer.valueOf(total) % pageSize == 0) Integer.valueOf(total) / pageSize else Integer.valueOf(
                    total
                ) / pageSize + 1

            if (page > totalPage) {
                val preKey = if (page > 1) page - 1 else null//上一页的页码
                val results = ArrayList<ResultBean>()
                LoadResult.Page(data = results, prevKey = preKey, nextKey = null)
            } else {
                // Throws on a null rows list, and the catch returns LoadResult.Error.
                val list = listResponse.rows!!
                if (list.isEmpty()) {
                    val preKey = if (page > 1) page - 1 else null//上一页的页码
                    LoadResult.Page(data = list, prevKey = preKey, nextKey = null)
                } else {
                    val results = ArrayList<ResultBean>()
                    results.addAll(list)
                    val resultData = results.toMutableList()
                    val preKey = if (page > 1) page - 1 else null//上一页的页码
                    // This compares the page size with the whole total. For total 25, only a page
                    // of 25 or more rows ends paging here. Smaller pages pass page + 1, and the
                    // next call past totalPage ends paging.
                    if (list.size >= Integer.valueOf(total)) {
                        LoadResult.Page(data = resultData, prevKey = preKey, nextKey = null)
                    } else {
                        val nextPage = page + 1
                        LoadResult.Page(data = resultData, prevKey = preKey, nextKey = nextPage)
                    }
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    @ExperimentalPagingApi
    override fun getRefreshKey(state: PagingState<Int, ResultBean>): Int? {
        return null
    }

}
