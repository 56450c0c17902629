/*
 * Loads one student's detail record and exposes paged lists of that student's results, face
 * comparisons and sign records. The detail request picks an endpoint from its arguments and posts
 * the parsed bean to studentDetail, while the list methods wrap Repository flows cached in
 * viewModelScope.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prironor.jsjpcoach.bean.ResultBean
import com.prironor.jsjpcoach.bean.SignBean
import com.prironor.jsjpcoach.bean.StuFaceBean
import com.prironor.jsjpcoach.bean.StudentDetailBean
import com.prironor.jsjpcoach.databinding.BooleanObservableField
import com.prironor.jsjpcoach.databinding.StringObservableField
import com.prironor.jsjpcoach.datasource.Repository
import com.prironor.jsjpcoach.network.ResponseParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow
import rxhttp.RxHttp
import rxhttp.toParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 描述：学员的详情
 */
class StudentDetailModel : BaseViewModel() {

    var pressIndex = StringObservableField()

    var isOpenFlag = BooleanObservableField()

    var bmType = StringObservableField()

    /**
     * Receives the parsed detail at the end of getStuDetailInfo's request block, so screens
     * observe it instead of reading a return value.
     */
    var studentDetail = EventLiveData<StudentDetailBean>()

    //学员的详情
    @OptIn(ExperimentalStdlibApi::class)
    fun getStuDetailInfo(map: MutableMap<String, String>, dqbh: String, bmType: String) {
        request({
            // The bmType parameter, not the field of the same name, is checked first: "1" always
            // uses the temp endpoint; otherwise a dqbh beginning with "33" uses the apply
            // endpoint, and anything else uses the default one. Example: bmType "2" with dqbh
            // "3301" gives getTmsStudentInfoApplyById.
            val resultBean = if (bmType == "1") {
                RxHttp.get(Url.getOpenSystemUrl("getTmsStudentInfoTempById"))
                    .addAllQuery(map)
                    .toParser(ResponseParser<StudentDetailBean>(typeOf<StudentDetailBean>().javaType)).await()
            } else if (dqbh.startsWith("33")) {
                RxHttp.get(Url.getOpenSystemUrl("getTmsStudentInfoApplyById"))
                    .addAllQuery(map)
                    .toParser(ResponseParser<StudentDetailBean>(typeOf<StudentDetailBean>().javaType)).await()
            } else {
                RxHttp.get(Url.getOpenSystemUrl("getTmsStudentInfoById"))
                    .addAllQuery(map)
                    .toParser(ResponseParser<StudentDetailBean>(typeOf<StudentDetailBean>().javaType)).await()
            }
            studentDetail.value = resultBean
        }, {}, true)
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope so re-collecting after a configuration change
     * reuses them; each call still builds a new flow, so callers should hold on to the returned
     * one.
     */
    fun getStudentResultList(stuId: Long): Flow<PagingData<ResultBean>> {
        return Repository.getStudentResultListRepository(stuId).cachedIn(viewModelScope)
    }

    fun getStudentFaceCompareList(city: String, stuId: Long): Flow<PagingData<StuFaceBean>> {
        return Repository.getStudentFaceCompareListRepository(city, stuId)
            .cachedIn(viewModelScope)
    }

    fun getStudentSignList(city: String, stuId: Long): Flow<PagingData<SignBean>> {
        return Repository.getStudentSignListRepository(city, stuId)
            .cachedIn(viewModelScope)
    }

}
