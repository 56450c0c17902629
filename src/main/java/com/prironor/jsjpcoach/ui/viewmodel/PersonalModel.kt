/*
 * Unbinds a coach's WeChat account. unBindCoachWechat sends the given map in a PUT request and
 * posts the returned String to unBindResult.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import com.prironor.jsjpcoach.network.ResponseParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser

class PersonalModel : BaseViewModel() {

    var unBindResult = EventLiveData<String>()

    /**
     * 微信解除绑定
     */
    fun unBindCoachWechat(map: Map<String, String>) {
        request({
            // Every map entry becomes a query parameter on the open-system endpoint, and the
            // response body is parsed as a String.
            val data = RxHttp.putJson(
                Url.getOpenSystemUrl("unBindCoachOpenid")
            )
                .addAllQuery(map)
                .toParser(ResponseParser<String>(typeOf<String>().javaType))
                .await()
            unBindResult.value = data
        }, { }, true)

    }
}
