package com.prironor.jsjpcoach.bean

// token 相关数据
data class TokenBean(
    var openid:String?="",
    var coach: CoachBean?=null
)
