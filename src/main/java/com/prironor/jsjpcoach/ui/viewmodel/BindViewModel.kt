/*
 * Binds or unbinds a coach's official-account openid with a PUT request and publishes the returned
 * CoachBean through bindStatus.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import com.prironor.jsjpcoach.bean.CoachBean
import com.prironor.jsjpcoach.network.ResponseParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser

@OptIn(ExperimentalStdlibApi::class)
class BindViewModel:BaseViewModel(){


    //绑定状态
    var bindStatus= EventLiveData<CoachBean>()


    //绑定/解绑公众号
    fun bindCoachOpenid(params:Map<String,Any?>){

        request({

            // addAllQuery puts every entry of params into the URL query string, not the JSON body,
            // and the empty failure lambda means errors reach no observer.
            bindStatus.value= RxHttp.putJson(Url.getOpenSystemUrl("bindCoachOpenid"))
                .addAllQuery(params)
                .toParser<CoachBean>(ResponseParser(typeOf<CoachBean>().javaType))
                .await()

           },{ }, false)

    }


}
