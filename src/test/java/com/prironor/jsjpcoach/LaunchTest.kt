/*
 * Drives the launcher, the home screen and the update download under Robolectric against a stub
 * server. JUnit makes a new instance per test, so each test starts its own server and @After stops
 * it. Tests read started intents from activity shadows and step the main looper clock to hit timer
 * edges exactly.
 */
package com.prironor.jsjpcoach

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import com.prironor.coach.R
import com.prironor.jsjpcoach.bean.APPParams
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.activity.HtmlLoadDetailActivity
import com.prironor.jsjpcoach.ui.activity.LauncherActivity
import com.prironor.jsjpcoach.ui.activity.LoginActivity
import com.prironor.jsjpcoach.ui.activity.MainActivity
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.PreferencesUtils
import com.tencent.bugly.crashreport.CrashReport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    /**
     * Reads the flag the policy dialog stores; an unwritten key counts as not accepted.
     */
    private val policyAccepted get() =
        RuntimeEnvironment.getApplication().getSharedPreferences(PreferencesUtils.LOGININFO, 0).getBoolean("isConfirmPolicy", false)

    /**
     * Pops the next started intent from the shadow's queue, or null when there is none, so each
     * call consumes one.
     */
    private fun started(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Advances the main looper clock by ms and runs every task due by then.
     */
    private fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * The view followed by all its descendants, depth first.
     */
    private fun View.all(): List<View> =
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun firstRunAsksForThePolicyWhoseLinkOpensThePageAndAcceptOpensHomeAfterTwoSeconds() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        val info = dialog.findViewById<TextView>(R.id.infoText)
        (info.text as Spanned).getSpans(0, info.text.length, ClickableSpan::class.java).single().onClick(info)
        val page = started(launcher)
        assertEquals(Url.POLICY_URL, page.getStringExtra("url"))
        val html = Robolectric.buildActivity(HtmlLoadDetailActivity::class.java, page).setup().get()
        assertEquals("隐私政策及用户协议", html.findViewById<TextView>(R.id.tv_toolbar).text)
        // The page's WebView sits somewhere under the container, so the whole subtree is searched.
        val web = html.findViewById<View>(R.id.container).all().filterIsInstance<WebView>().single()
        assertEquals(Url.POLICY_URL, shadowOf(web).lastLoadedUrl)

        dialog.findViewById<View>(R.id.onAcceptBt).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(policyAccepted)
        // Accepting also starts crash reporting with the application as its context.
        assertSame(RuntimeEnvironment.getApplication(), CrashReport.getContext())
        // Idling 1999 ms and then 1 ms pins the home screen's start to exactly 2000 ms after
        // acceptance.
        idle(1999)
        assertNull(started(launcher))
        idle(1)
        assertEquals(MainActivity::class.java.name, started(launcher).component!!.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun denyExitsAndALaterRunGoesStraightHome() {
        val first = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.onDeniedBt).performClick()
        assertTrue(first.isFinishing)
        assertFalse(policyAccepted)

        // Writes the same flag policyAccepted reads, as an earlier acceptance would.
        PreferencesUtils(RuntimeEnvironment.getApplication(), PreferencesUtils.LOGININFO).putBoolean("isConfirmPolicy", true)
        val later = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The latest dialog is still the denied one, so this run shows no policy dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog())
        idle(2000)
        assertEquals(MainActivity::class.java.name, started(later).component!!.className)
        assertTrue(later.isFinishing)

        // Back during the two seconds leaves the app, and home doesn't open after all.
        val left = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        idle(1000)
        left.get().onBackPressed()
        left.pause().stop().destroy()
        idle(2000)
        // Two more seconds passes the original deadline, so a pending start would have fired by
        // now.
        assertNull(started(left.get()))
    }

    @Test
    fun homeTileOpensLoginWhenLoggedOutAndTheOfferedUpdateDownloadsTheApk() {
        // While logged out, the bind tile sends the user to LoginActivity.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.bindStuCl).performClick()
        assertEquals(LoginActivity::class.java.name, started(home).component!!.className)

        // The update offer arrives asynchronously from the startup requests, so the test waits for
        // the dialog to show.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("发现新版本:2.0.0", dialog.findViewById<TextView>(R.id.updateTitleTv).text)
        // The same startup loads the city list and both permission flags.
        assertEquals(listOf("厦门市", "杭州市"), JsJpApplication.appViewModelInstance.itemBean.get()!!.map { it!!.itemName })
        assertEquals("1", CacheUtils.getStringValue(CacheUtils.TOURIST_PERMISSIONS))
        assertEquals("1", CacheUtils.getStringValue(CacheUtils.LOG_OFF_PERMISSIONS))

        // Confirming starts the download; after the dialog closes, its bar stands at 100 and the
        // file sits in the app's external Downloads folder, named after the version.
        dialog.findViewById<View>(R.id.tv_update_update).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.pb_update_progress).progress)
        val apk = File(home.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "jsjpcoach-2.0.0.apk")
        assertTrue(apk.length() > 0)
        // The install is offered through an ACTION_VIEW intent typed as an apk, whose data ends in
        // the file name.
        val install = started(home)
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString().endsWith("/jsjpcoach-2.0.0.apk"))

        // A version list without the version code offers no update.
        home.mViewModel.appparams.value = listOf(APPParams().apply { key = "type/coach_version"; dictLabel = "android_name"; dictValue = "3.0.0" })
        // With the version code entry missing, setting the list shows no new dialog: the latest is
        // still the first.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun cachedCredentialsLogInAgainManagersOnlyTilesRefuseAPlainCoachAndBackTwiceExits() {
        // Logged-in flag, city and credentials as an earlier login would have cached them.
        CacheUtils.setIsLogin(true)
        CacheUtils.setStringValue(CacheUtils.CITYID, "3502")
        CacheUtils.identity = "350203198001010011"
        CacheUtils.password = "123456"
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Startup logs in again with the cached identity and password; the refreshed name and
        // class type come from the stub server's answer.
        waitUntil { CacheUtils.userName == "张伟" }
        assertEquals("0", CacheUtils.classType)
        // Class type "0" is not a manager, so each of these tiles toasts the refusal and opens
        // nothing.
        for (tile in listOf(R.id.myOnlineStuCl, R.id.applyTongjiCl)) {
            home.findViewById<View>(tile).performClick()
            assertEquals("非管理人员无法使用该功能", ShadowToast.getTextOfLatestToast())
            assertNull(started(home))
        }

        idle(2000) // the test clock starts near 0; a device has been up longer than the double-press window
        // The first press only shows the exit hint.
        home.onBackPressed()
        assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        // The second press, inside the window, leads to finishing once the looper has run 300 ms.
        home.onBackPressed()
        idle(300)
        assertTrue(home.isFinishing)
    }
}
