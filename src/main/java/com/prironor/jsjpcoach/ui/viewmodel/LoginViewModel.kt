/*
 * Exchanges a WeChat authorization code for a token. getWechatUserInfo sends the code and city
 * inside BaseViewModel's request helper, and the parsed TokenBean is published through wechatData
 * for observers.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import com.prironor.jsjpcoach.bean.TokenBean
import com.prironor.jsjpcoach.bean.WechatBean
import com.prironor.jsjpcoach.network.ResponseParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import rxhttp.RxHttp
import rxhttp.toParser

class LoginViewModel : BaseViewModel() {

    var userData = EventLiveData<WechatBean>()
    var wechatData = EventLiveData<TokenBean>()

    /**
     * 通过微信授权码获取令牌
     */
    fun getWechatUserInfo(code: String, city: String) {
        request({
            // Both values go as query parameters on a form POST, and ResponseParser gets the
            // runtime TokenBean type so await returns the parsed body.
            val data = RxHttp.postForm(Url.getUrl("code"))
                .addQuery("authorizationCode", code)
                .addQuery("city", city)
                .toParser(ResponseParser<TokenBean>(typeOf<TokenBean>().javaType))
                .await()
            wechatData.value = data
        }, { }, true)
    }


}
