/*
 * Exercises login by identity and password, WeChat login and binding, the WeChat callback
 * activities and payment results under Robolectric, against a stub server started per test
 * instance. The helpers act like a user: openLogin waits for the city list, pickCity goes through
 * the picker dialog, and wechatAnswers hands an auth response to the callback activity. Results
 * are read back from CacheUtils and the coach database.
 */
package com.prironor.jsjpcoach

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.prironor.coach.R
import com.prironor.coach.wxapi.WXEntryActivity
import com.prironor.coach.wxapi.WXPayEntryActivity
import com.prironor.jsjpcoach.pay.PaymentStatus
import com.prironor.jsjpcoach.pay.RxBus
import com.prironor.jsjpcoach.pay.RxPay
import com.prironor.jsjpcoach.room.database.CoachDatabase
import com.prironor.jsjpcoach.room.repository.CoachRepository
import com.prironor.jsjpcoach.ui.activity.BindCoachActivity
import com.prironor.jsjpcoach.ui.activity.LoginActivity
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.prironor.jsjpcoach.bean.WechatBean
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    /**
     * The city list loads asynchronously; picking a city before it fills would find no rows.
     */
    private fun openLogin(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { a -> waitUntil { a.cityItem.isNotEmpty() } }

    private fun LoginActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Opens the city picker with [opener], taps the row [city] and confirms. */
    private fun LoginActivity.pickCity(opener: Int, city: String) {
        // opener may be any control that opens the picker, such as the area field or the WeChat
        // button.
        findViewById<View>(opener).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Running the main looper lays out the picker's rows so they exist as children.
        shadowOf(Looper.getMainLooper()).idle()
        // Only rows already laid out are searched; first throws NoSuchElementException if the city
        // is not among them.
        val rows = dialog.findViewById<RecyclerView>(R.id.recycle_view)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvSelectText).text == city }.performClick()
        dialog.findViewById<View>(R.id.onAcceptTv).performClick()
    }

    private fun LoginActivity.press(id: Int) = findViewById<View>(id).performClick()

    /** WeChat hands its auth answer to the app's callback activity. */
    private fun wechatAnswers(code: String): WXEntryActivity =
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .also { it.onResp(SendAuth.Resp().apply { this.code = code; errCode = 0 }) }

    /**
     * Queries on Dispatchers.IO and blocks until the matching accounts are returned.
     */
    private fun savedAccounts(idcard: String) = runBlocking(Dispatchers.IO) {
        CoachRepository.queryCoachData(CoachDatabase.getDatabaseClient(RuntimeEnvironment.getApplication()), idcard)
    }

    @Test
    fun loginWithIdentityPasswordAndCityStoresTheCoachAndCloses() {
        val login = openLogin()
        login.type(R.id.inputIdentityEt, "350203198001010011")
        login.type(R.id.inputPasswordEt, "123456")
        login.pickCity(R.id.inputAreaTv, "厦门市")
        // The login button enables only once the policy is ticked.
        login.press(R.id.policyTv)
        login.press(R.id.btLogin)
        // Login finishes the activity asynchronously, after the stub server answers.
        waitUntil { login.isFinishing }
        assertTrue(CacheUtils.isLogin())
        assertEquals("1001", CacheUtils.userCode)
        // The database row can appear after the activity finishes, so the test polls for the coach
        // id with the city's code 3502.
        waitUntil { savedAccounts("350203198001010011").any { it.coachId == "1001" && it.areaCode == "3502" } }
    }

    @Test
    fun cachedAccountComesBackFilledAndAWrongPasswordShowsTheRefusalAndStays() {
        // Values cached by an earlier session, which the login screen should prefill.
        CacheUtils.identity = "350203198001010011"
        CacheUtils.password = "old-password"
        CacheUtils.setStringValue(CacheUtils.CITYID, "3502")
        CacheUtils.setStringValue(CacheUtils.CITYNAME, "厦门市")
        val login = openLogin()
        // The cached city name comes back into the area field.
        assertEquals("厦门市", login.findViewById<TextView>(R.id.inputAreaTv).text.toString())
        login.press(R.id.policyTv)
        login.press(R.id.btLogin)
        // The stub server refuses the old password and the refusal text is shown as a toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "身份证号或密码错误" }
        assertFalse(login.isFinishing)
        assertFalse(CacheUtils.isLogin())
    }

    @Test
    fun loginButtonWaitsForEveryFieldAndTheTickAndEachEmptyFieldToasts() {
        val login = openLogin()
        val button = login.findViewById<View>(R.id.btLogin)
        // The button is disabled, so a user cannot press it; performClick reaches the checks anyway.
        button.performClick()
        // Fields are checked in order, identity first, so the toast names the first empty one.
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast())
        login.type(R.id.inputIdentityEt, "350203198001010011")
        button.performClick()
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        login.type(R.id.inputPasswordEt, "123456")
        login.pickCity(R.id.triIv, "杭州市")
        // Every field is filled, yet the button stays disabled until the policy is ticked.
        assertFalse(button.isEnabled)
        login.press(R.id.policyTv)
        assertTrue(button.isEnabled)
        // A second tap clears the tick and disables the button again.
        login.press(R.id.policyTv)
        assertFalse(button.isEnabled)
    }

    @Test
    fun wechatLoginOfAnUnboundOpenidOpensBindCoachWhereBindingLogsIn() {
        val login = openLogin()
        // The WeChat button opens the city picker first; confirming tries to launch WeChat.
        login.pickCity(R.id.wechatLoginIv, "厦门市")
        // Robolectric has no WeChat installed, so the app toasts that and the test sends the auth
        // answer itself.
        assertEquals("您暂未安装微信", ShadowToast.getTextOfLatestToast())
        wechatAnswers("WX_CODE_UNBOUND")
        var next: Intent? = null
        // Polls the shadow's started-intent queue, keeping the first intent taken.
        waitUntil { shadowOf(login).nextStartedActivity?.also { next = it } != null }
        assertEquals(BindCoachActivity::class.java.name, next!!.component!!.className)
        // An unbound openid is cached before binding.
        assertEquals("oWX-unbound-01", CacheUtils.openId)
        // Posting user data into the view model caches both the openid and the unionid.
        login.mViewModel.userData.value = WechatBean().apply { openid = "oWX-unbound-01"; unionid = "uWX-unbound-01" }
        assertEquals(listOf("oWX-unbound-01", "uWX-unbound-01"), listOf(CacheUtils.openId, CacheUtils.unionId))
        val bind = Robolectric.buildActivity(BindCoachActivity::class.java, next).setup().get()
        bind.findViewById<EditText>(R.id.inputIdentityEt).setText("350203198502020022")
        bind.findViewById<EditText>(R.id.inputPasswordEt).setText("123456")
        // Binding a second identity logs in and closes both the bind and login screens.
        bind.findViewById<View>(R.id.btLogin).performClick()
        waitUntil { bind.isFinishing && login.isFinishing }
        assertTrue(CacheUtils.isLogin())
        // Code 1002 belongs to the bound identity, not to the one behind WX_CODE_BOUND.
        assertEquals("1002", CacheUtils.userCode)
    }

    @Test
    fun wechatLoginOfABoundOpenidLogsStraightIn() {
        val login = openLogin()
        login.pickCity(R.id.wechatLoginIv, "厦门市")
        // A bound openid skips binding: the login screen finishes with coach 1001 logged in.
        wechatAnswers("WX_CODE_BOUND")
        waitUntil { login.isFinishing }
        assertEquals("1001", CacheUtils.userCode)
        assertTrue(CacheUtils.isLogin())
    }

    @Test
    fun wechatCallbackBroadcastsTheAuthCodeAndFinishes() {
        val got = mutableListOf<Intent>()
        // Collects every local broadcast of the WeChat auth and mini program actions.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { got += intent }
        }, IntentFilter(GlobalUtil.WECHAT_AUTH_ACTION).apply { addAction(GlobalUtil.MINIPARAMS_AUTH_ACTION) })
        val entry = wechatAnswers("WX_CODE_BOUND")
        // Local broadcasts are delivered through the main looper, so it is run before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("WX_CODE_BOUND"), got.map { it.getStringExtra("code") })
        assertEquals(entry.getString(R.string.wechat_login_success), got[0].getStringExtra("msg"))
        // The callback activity finishes right after broadcasting.
        assertTrue(entry.isFinishing)
        // A mini program hands its answer back in extMsg.
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            .onResp(WXLaunchMiniProgram.Resp().apply { extMsg = "MINI_CODE" })
        shadowOf(Looper.getMainLooper()).idle()
        // The mini program answer goes out under its own action, with extMsg as the code.
        assertEquals(GlobalUtil.MINIPARAMS_AUTH_ACTION to "MINI_CODE", got[1].action to got[1].getStringExtra("code"))
    }

    @Test
    fun wechatPayAnswersUnpaidWithoutWechat() {
        val order = """{"appid":"wx1","partnerid":"p","prepayid":"pp","package":"Sign=WXPay","noncestr":"n","timestamp":"1","sign":"s"}"""
        // With no WeChat installed the request emits false instead of opening payment;
        // blockingFirst waits for that first value.
        assertFalse(RxPay(RuntimeEnvironment.getApplication()).requestWXPay(order).blockingFirst())
    }

    @Test
    fun wechatPaysAnswerReachesThePaymentStatusSubscribers() {
        // Subscribed before the callbacks, so both results are recorded in order.
        val paid = RxBus.default.toFlowable(PaymentStatus::class.java).map { it.isStatus }.test()
        for (errCode in listOf(0, -2)) {
            val callback = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup().get()
            // errCode 0 reports paid and -2 reports not paid; each callback activity finishes
            // itself.
            callback.onResp(PayResp().apply { this.errCode = errCode })
            assertTrue(callback.isFinishing)
        }
        paid.assertValues(true, false)
    }
}
