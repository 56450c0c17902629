/*
 * Fetches a school's enrollment statistics and publishes them to the UI through event fields. Each
 * method adds the caller's query map to a GET request against a named open-system endpoint, then
 * awaits the parsed body inside the base class's request wrapper. The day, month and year methods
 * share tongjiData and tongjiException, so the last request to finish decides what observers see.
 * The two boolean fields hold the sort direction chosen in the view.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import com.prironor.jsjpcoach.bean.ApplyBean
import com.prironor.jsjpcoach.bean.TongjiBean
import com.prironor.jsjpcoach.databinding.BooleanObservableField
import com.prironor.jsjpcoach.network.AppException
import com.prironor.jsjpcoach.network.ResponseParser
import com.prironor.jsjpcoach.network.ResponseParserList
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser

/**
 * Opt-in is required because KType.javaType is marked experimental in the standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
class ApplyModel:BaseViewModel(){

    var applyData= EventLiveData<ApplyBean>() //报名学员人数

    var tongjiData= EventLiveData<MutableList<TongjiBean>>()//统计

    var descTimeType= BooleanObservableField()//(默认）false--升序   true--降序
    var descNumberType=  BooleanObservableField() //默认   false--升序   true--降序

    var tongjiException= EventLiveData<AppException>()//统计


    //报名人数统计
    fun getApplyStatistics(map:MutableMap<String, String>){

        // The failure lambda is empty, so a failed count request publishes nothing to observers.
        request({
            applyData.value = RxHttp.get(Url.getOpenSystemUrl("getStatisticsStuCountBySchoolId"))
                .addAll(map)
                .toParser<ApplyBean>(ResponseParser<ApplyBean>(typeOf<ApplyBean>().javaType))
                .await()
        }, {}, true, true, "请稍后……")
    }

    //报名统计--按日
    fun getEveryDayStuCountBySchoolId(map:MutableMap<String, String>){

        request({

            // typeOf keeps TongjiBean as the element type at runtime, which the list parser needs
            // because generics are erased.
            tongjiData.value = RxHttp.get(Url.getOpenSystemUrl("getEveryDayStuCountBySchoolId"))
                .addAll(map)
                .toParser(ResponseParserList<MutableList<TongjiBean> >(typeOf<List<TongjiBean>>().javaType))
                .await()

        }, {

            // The assignment to tongjiData only runs after await succeeds, so a failure leaves it
            // unchanged and is reported here instead.
            tongjiException.value = it

         }, false, true, "请稍后……")


    }
    //报名统计--按月
    fun getEveryMonthStuCountBySchoolId(map:MutableMap<String, String>){

        request({

            tongjiData.value = RxHttp.get(Url.getOpenSystemUrl("getEveryMonthStuCountBySchoolId"))
                .addAll(map)
                .toParser(ResponseParserList<MutableList<TongjiBean> >(typeOf<List<TongjiBean>>().javaType))
                .await()

        }, {

            tongjiException.value = it

        }, false, true, "请稍后……")


    }

    //报名统计--按年
    fun getEveryYearStuCountBySchoolId(map:MutableMap<String, String>){

        request({

            tongjiData.value = RxHttp.get(Url.getOpenSystemUrl("getEveryYearStuCountBySchoolId"))
                .addAll(map)
                .toParser(ResponseParserList<MutableList<TongjiBean> >(typeOf<List<TongjiBean>>().javaType))
                .await()

        }, {

            tongjiException.value = it

        }, false, true, "请稍后……")


    }



}
