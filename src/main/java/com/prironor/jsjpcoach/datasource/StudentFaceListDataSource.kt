/*
 * Pages a student's face records from the getTmsLogFaceListByStuId endpoint for the Paging
 * library, sending the city, the student id, the page number and the page size. Each load works
 * out the page count from the response total, then sets prevKey and nextKey from where the page
 * sits. On page 1 it puts an isFirst item with crdate "-1" ahead of the real rows. When the total
 * gives no pages, it also adds an isLast item with crdate "-2". Any exception, including a null
 * rows list, comes back as LoadResult.Error.
 */
package com.prironor.jsjpcoach.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.prironor.jsjpcoach.bean.StuFaceBean
import com.prironor.jsjpcoach.network.ResponseCustomListParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.network.entity.HttpResponseList

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import rxhttp.RxHttp
import rxhttp.toParser

/**
 * city and stuId are fixed for the life of the source, so querying another student needs a new
 * instance.
 */
class StudentFaceListDataSource(private val city :String,private val stuId : Long): PagingSource<Int, StuFaceBean>() {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StuFaceBean> {
        return try {
            val page = params.key ?: 1 // 页码 第一页默认从1开始
            val pageSize = params.loadSize //每页显示几条数据
            val listResponse = RxHttp.get(Url.getOpenSystemUrl("getTmsLogFaceListByStuId"))
                .addQuery("city", city)
                .addQuery("id", stuId)
                .addQuery("pageNum", page)
                .addQuery("pageSize", pageSize)
                .toParser<HttpResponseList<List<StuFaceBean>>>(ResponseCustomListParser(
                    typeOf<List<StuFaceBean>>().javaType)).await()

            val total = listResponse.total
            // Rounds up. Total 25 with pageSize 10 gives 25 % 10 = 5, so 25 / 10 + 1 = 3 pages.
            // Total 20 gives exactly 2, and total 0 gives 0.
            val totalPage = if (Integer.valueOf(total) % pageSize == 0)
                Integer.valueOf(total) / pageSize
            else
                Integer.valueOf(total) / pageSize + 1

            val faceData = ArrayList<StuFaceBean>()

            // A page past the end gets no nextKey, so paging stops here. This includes page 1 when
            // total is 0 and totalPage is 0.
            if(page > totalPage){
                val preKey = if (page > 1) page - 1 else null//上一页的页码
                // With no data at all, page 1 still gets both the isFirst and the isLast marker,
                // so the returned list is never empty.
                if (page == 1) {
                    val stuFaceBean = StuFaceBean().apply {
                        isFirst = true
                        crdate = "-1"
                    }
                    faceData.add(stuFaceBean)
                    val lastFaceBean = StuFaceBean().apply {
                        isLast = true
                        crdate = "-2"
                    }
                    faceData.add(lastFaceBean)
                }
                LoadResult.Page(data = faceData, prevKey = preKey, nextKey = null)
            }else {
                // rows!! throws when rows is null, and the catch below turns that into
                // LoadResult.Error.
                val list = listResponse.rows!!
                if (list.isEmpty()) {
                    // Only the isFirst marker is added here, and only on page 1, so it appears once.
                    if (page == 1) {
                        val stuFaceBean = StuFaceBean().apply {
                            isFirst = true
                            crdate = "-1"
                        }
                        faceData.add(stuFaceBean)
                    }
                    val preKey = if (page > 1) page - 1 else null//上一页的页码

                    LoadResult.Page(data = faceData, prevKey = preKey, nextKey = null)
                } else {
                    val preKey = if (page > 1) page - 1 else null//上一页的页码
                    // A page that already holds every record, such as 8 rows with total 8, has no
                    // next page.
                    if(list.size >= total.toInt()){
                        if (page == 1) {
                            val stuFaceBean = StuFaceBean().apply {
                                isFirst = true
                                crdate = "-1"
                            }
                            faceData.add(stuFaceBean)
                        }
                        faceData.addAll(list)

                        LoadResult.Page(data = faceData, prevKey = preKey, nextKey = null)
                    }else {
                        if (page == 1) {
                            val stuFaceBean = StuFaceBean().apply {
                                isFirst = true
                                crdate = "-1"
                            }
                            faceData.add(stuFaceBean)
                        }
                        // Even a last partial page gets a next key. With total 25 and pageSize 10,
                        // page 3 has 5 rows and 5 < 25, so nextKey is 4. Page 4 then falls into
                        // the page > totalPage branch and ends paging with an empty page.
                        val nextPage = page + 1
                        faceData.addAll(list)

                        LoadResult.Page(data = faceData, prevKey = preKey, nextKey = nextPage)
                    }
                }
            }
        }
        catch (e: Exception){
            // Network, parsing and number conversion failures all end here, so the Paging library
            // gets an error result instead of an exception.
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh load with key null, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, StuFaceBean>): Int? = null
}
