/*
 * Holds WeChat profile and token strings that default to empty; data nests another instance and
 * stays null until set.
 */
package com.prironor.jsjpcoach.bean

class WechatBean {
   var data:WechatBean?=null
   var openid:String=""
   var nickname:String=""
   var access_token=""
   var unionid=""
   var refresh_token=""
   var headimgurl=""
   var open_id=""
   var avatar=""
   var union_id=""
}
