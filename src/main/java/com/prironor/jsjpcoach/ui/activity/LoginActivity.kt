/*
 * Runs the coach sign-in screen, with password, tourist and WeChat login paths, each tied to a
 * city picked from a list that LoginViewModel loads. initView fills in saved credentials, requests
 * the city list and registers a local broadcast receiver, and createObserver wires the LiveData
 * observers and click handlers. Choosing a city in SelectDialog calls back setItem, which stores
 * the city code and, when isThirdLogin is set, sends a WeChat auth request. The resulting code
 * comes back as a broadcast to OpenIdReceiver, which asks the view model for the WeChat user with
 * the chosen city code. isThirdLogin and selectCode are shared state between the click handlers,
 * setItem and the receiver, so the city choice always comes before the WeChat request.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.drake.channel.receiveEvent
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.APPParams
import com.prironor.jsjpcoach.bean.ItemBean
import com.prironor.jsjpcoach.common.InputTextManager
import com.prironor.jsjpcoach.event.LoginEvent
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.dialog.SelectDialog
import com.prironor.jsjpcoach.ui.viewmodel.LoginViewModel
import com.prironor.jsjpcoach.utils.ActivityMessenger
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.prironor.jsjpcoach.utils.putExtras
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.android.synthetic.main.activity_login_layout.*

class LoginActivity : BaseVMActivity<LoginViewModel>(), SelectDialog.ICheckItemListener {

    /** 是否为第三方登录 */
    private var isThirdLogin = false

    /** 微信授权 */
    private var manager: LocalBroadcastManager? = null

    /** 隐私政策 */
    val policyText = "已同意《隐私政策》和《用户协议》"

    /** 城市code */
    private var selectCode = ""

    // cityList and cityItem are kept index-aligned: cityItem holds one display item per APPParams,
    // in the same order, for the dialog.
    val cityList = arrayListOf<APPParams>()
    val cityItem = arrayListOf<ItemBean>()
    // Remark of the last chosen city, written to CacheUtils.TYPE in setItem.
    var type = ""

    override fun initView(savedInstanceState: Bundle?) {
        InputTextManager.with(this)
            .addView(inputIdentityEt)
            .addView(inputPasswordEt)
            .addView(inputAreaTv)
            .addCheckBoxView(policyTv)
            .setMain(btLogin).build()
        mViewModel.getParams("type/coach_city")
        inputIdentityEt.setText(CacheUtils.identity)
        inputPasswordEt.setText(CacheUtils.password)
        // The saved city is restored only when a saved identity exists, so selectCode stays empty
        // on a first login and the login button asks for a city.
        if (!TextUtils.isEmpty(inputIdentityEt.editableText.toString())) {
            inputAreaTv.text = CacheUtils.getStringValue(CacheUtils.CITYNAME)
            selectCode = CacheUtils.getStringValue(CacheUtils.CITYID)
        }

        initPolicy()

        if (CacheUtils.getStringValue(CacheUtils.TOURIST_PERMISSIONS) == "1") {
            touristLoginTv.visibility = View.VISIBLE
        } else {
            touristLoginTv.visibility = View.GONE
        }

        // Registered here and unregistered in onDestroy; the receiver lives as long as this
        // activity.
        manager = LocalBroadcastManager.getInstance(this)
        val filter = IntentFilter()
        filter.addAction(GlobalUtil.WECHAT_AUTH_ACTION)
        manager!!.registerReceiver(mOpenIdReceiver, filter)
    }

    override fun onDestroy() {
        super.onDestroy()
        manager?.unregisterReceiver(mOpenIdReceiver)
    }

    private fun initPolicy() {
        GlobalUtil.policy(this, policyText, policyTv)
    }

    override fun createObserver() {
        // Each new city list replaces both lists, so repeated loads do not duplicate dialog
        // entries; every entry starts unselected.
        mViewModel.appparams.observe(this) {
            cityItem.clear()
            cityList.clear()
            cityList.addAll(it)
            for (i in it.indices) {
                val itemBean = ItemBean()
                itemBean.isSelected = false
                itemBean.itemName = it[i].dictLabel
                cityItem.add(itemBean)
            }
        }
        mViewModel.getCoachBean().observe(this) {
            saveCoachInfo(it)
            toast("登录成功")
            ActivityMessenger.finish(this)
        }
        // A WeChat result with no coach means the account is unbound: the openid is cached for the
        // binding screen and this activity stays open.
        mViewModel.wechatData.observe(this) {

            if (it.coach == null) {
                toast("您微信暂未绑定个人信息， 请先绑定")
                it.openid?.let { openid -> CacheUtils.openId = openid }
                val activity: FragmentActivity = activityWR.get()!!
                activity.startActivity(Intent(activity, BindCoachActivity::class.java).putExtras())
                activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            } else {
                toast("登录成功")
                saveCoachInfo(it.coach!!)
                ActivityMessenger.finish(activityWR.get()!!)
            }

        }
        btLogin.setOnClickListener {
            if (inputIdentityEt.text.toString() == "") {
                toast("请输入身份证号")
                return@setOnClickListener
            }
            if (inputPasswordEt.text.toString() == "") {
                toast("请输入密码")
                return@setOnClickListener
            }
            // selectCode is only set by setItem or restored from cache, so this blocks login until
            // a city has been chosen.
            if (selectCode == "") {
                toast("请选择地区")
                return@setOnClickListener
            }
            mViewModel.coachLogin(
                selectCode,
                inputIdentityEt.text.toString(),
                inputPasswordEt.text.toString(),
                true
            )
        }
        // Clearing isThirdLogin makes setItem show the chosen city in the field and skip the
        // WeChat request.
        inputAreaTv.setOnClickListener {
            isThirdLogin = false
            SelectDialog.Builder(this)
                .setCancelable(false)
                .setTitle("请选择您所在的城市")
                .setList(cityItem)
                .setCheckedListener(this)
                .show()
        }
        // Sets TYPE to "0" and logs in with fixed city code and credentials, bypassing the city
        // choice and input checks.
        touristLoginTv.setOnClickListener {
            CacheUtils.setStringValue(CacheUtils.TYPE, "0")
            mViewModel.coachLogin("3502", "TOURIST_ID_PLACEHOLDER", "TOURIST_PASSWORD_PLACEHOLDER", true)
        }
        // Setting isThirdLogin makes the city choice start WeChat auth in setItem and leaves the
        // area field text unchanged.
        wechatLoginIv.setOnClickListener {
            isThirdLogin = true

            SelectDialog.Builder(this)
                .setCancelable(false)
                .setTitle("请选择您所在的城市")
                .setList(cityItem)
                .setCheckedListener(this)
                .show()

        }
        triIv.setOnClickListener {
            isThirdLogin = false
            SelectDialog.Builder(this)
                .setCancelable(false)
                .setTitle("请选择您所在的城市")
                .setList(cityItem)
                .setCheckedListener(this)
                .show()
        }
        // Keeps the WeChat openid and unionid in CacheUtils for later use.
        mViewModel.userData.observe(this) {
            CacheUtils.openId = it.openid
            CacheUtils.unionId = it.unionid
        }

        // Any LoginEvent closes this screen, for example one sent after binding elsewhere.
        receiveEvent<LoginEvent> {
            ActivityMessenger.finish(activityWR.get()!!)
        }
    }

    override fun layoutId(): Int = R.layout.activity_login_layout

    // Matches the label against every city, so with duplicate labels the last match wins; with no
    // match name stays empty while type and selectCode keep earlier values, and an empty CITYNAME
    // is cached. For example, choosing a label whose params have dictValue "v" sets selectCode to
    // "v" before it is saved.
    override fun setItem(item: String) {
        var name = ""
        for (params in cityList) {
            if (params.dictLabel == item) {
                type = params.remark
                if (!isThirdLogin) {
                    inputAreaTv.text = item
                }
                name = item
                selectCode = params.dictValue
            }
        }
        CacheUtils.setStringValue(CacheUtils.TYPE, type)
        CacheUtils.setStringValue(CacheUtils.CITYID, selectCode)
        CacheUtils.setStringValue(CacheUtils.CITYNAME, name)
        // The request only starts if WeChat is installed; its reply reaches OpenIdReceiver through
        // the WECHAT_AUTH_ACTION broadcast.
        if (isThirdLogin) {
            if (JsJpApplication.mWxApi.isWXAppInstalled) {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_fth"
                JsJpApplication.mWxApi.sendReq(req)
            } else {
                toast("您暂未安装微信")
            }
        }
    }

    /** 微信授权广播 */
    inner class OpenIdReceiver : BroadcastReceiver() {
        /**
         * Ignores null intents, other actions and intents without a "code" extra; otherwise the
         * code is sent together with the current selectCode.
         */
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if (GlobalUtil.WECHAT_AUTH_ACTION == intent.action) {
                val code = intent.getStringExtra("code")
                if (code != null) {
                    mViewModel.getWechatUserInfo(code, selectCode)
                }
            }
        }
    }

    // Lazy so that the same instance is used to register in initView and to unregister in
    // onDestroy.
    private val mOpenIdReceiver: OpenIdReceiver by lazy {
        OpenIdReceiver()
    }
}
