/*
 * Drives the personal-centre screens under Robolectric against the server from startStubServer,
 * using clicks on real views. loginAs logs coach 1001 in through TestActivity's view model and
 * caches the profile with saveCoachInfo. Most tests call it before building their screen, because
 * the screens read what it cached through CacheUtils. Account switching is different: it seeds the
 * Room database directly. Outcomes are checked through CacheUtils, view text, toasts, result codes
 * and whether an activity is finishing.
 */
package com.prironor.jsjpcoach

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prironor.coach.R
import com.prironor.jsjpcoach.room.database.CoachDatabase
import com.prironor.jsjpcoach.room.entity.CoachEntity
import com.prironor.jsjpcoach.room.repository.CoachRepository
import com.prironor.jsjpcoach.ui.activity.AccountSwitchActivity
import com.prironor.jsjpcoach.ui.activity.ModifyPswActivity
import com.prironor.jsjpcoach.ui.activity.PersonInfoActivity
import com.prironor.jsjpcoach.ui.activity.TestActivity
import com.prironor.jsjpcoach.utils.CacheUtils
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

/**
 * The identity number coach 1001 logs in with; the profile screen is expected to show it
 * unchanged.
 */
private const val ID_1001 = "350203198001010011"

/** Logs coach 1001 in through the app's coachLogin and caches it with saveCoachInfo, as the login screen does. */
private fun loginAs(password: String = "123456") {
    CacheUtils.setStringValue(CacheUtils.CITYID, "3502")
    CacheUtils.setStringValue(CacheUtils.CITYNAME, "厦门市")
    val a = Robolectric.buildActivity(TestActivity::class.java).setup().get()
    // ok turns true only when the observer receives a bean. waitUntil therefore returns only after
    // a successful login has been cached.
    var ok = false
    // setup() has already resumed the activity, so this observer is active as soon as it is
    // registered.
    a.mViewModel.getCoachBean().observe(a) { a.saveCoachInfo(it); ok = true }
    a.mViewModel.coachLogin("3502", ID_1001, password, true)
    waitUntil { ok }
}

@RunWith(RobolectricTestRunner::class)
class PersonalCentreJobTest {
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    private fun <T : View> PersonInfoActivity.v(id: Int) = findViewById<T>(id)

    @Test
    fun centreShowsTheCachedProfileAndLogOutClearsTheUser() {
        loginAs()
        val centre = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        assertEquals("张伟", centre.v<TextView>(R.id.userNameTv).text.toString())
        assertEquals("普通教练", centre.v<TextView>(R.id.classTypeTv).text.toString())
        assertEquals(ID_1001, centre.v<TextView>(R.id.identityNumberTv).text.toString())
        assertTrue(centre.v<TextView>(R.id.schoolNameTv).text.isNotEmpty())
        centre.v<View>(R.id.btLoginOut).performClick()
        assertTrue(centre.isFinishing)
        assertFalse(CacheUtils.isLogin())
        assertEquals("", CacheUtils.userName)
    }

    @Test
    fun avatarFollowsTheViewModelsUserAva() {
        loginAs()
        val centre = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        val avatar = centre.v<ImageView>(R.id.headCoachIv)
        // Each RGB channel is masked to at most 0x7f and then has 0x40 set, which puts it in
        // 0x40..0x7f; alpha is forced to 0xff. The test expects the image served for a path to be
        // filled with this colour.
        val colour = { path: String -> (path.hashCode() and 0x7f7f7f or 0x404040) or 0xff000000.toInt() }
        // This returns null until the ImageView holds a BitmapDrawable, so waitUntil keeps polling
        // while the image loads.
        fun shown() = ((avatar.drawable as? BitmapDrawable)?.bitmap?.getPixel(8, 8))
        waitUntil { shown() == colour("/files/img/coach/1001.png") }
        // Changing only the view model's userAva field must make the ImageView load the new image.
        centre.mViewModel.userAva.set(server.baseUrl() + "files/img/coach/1002.png")
        waitUntil { shown() == colour("/files/img/coach/1002.png") }
    }

    @Test
    fun switchAccountListsSavedAccountsDeletesOneAndLogsInWithAnother() {
        val db = CoachDatabase.getDatabaseClient(RuntimeEnvironment.getApplication())
        runBlocking(Dispatchers.IO) {
            db.clearAllTables() // the app keeps one database for the whole run
            CoachRepository.insertData(db, CoachEntity("李娜", "350203198502020022", "123456", areaCode = "3502", areaName = "厦门市"))
            CoachRepository.insertData(db, CoachEntity("王强", "350203197803030033", "abc12345", areaCode = "3502", areaName = "厦门市"))
        }
        val switch = Robolectric.buildActivity(AccountSwitchActivity::class.java).setup().get()
        val list = switch.findViewById<RecyclerView>(R.id.recyclerView)
        // The saved accounts reach the list asynchronously, so the test waits until both rows are
        // laid out.
        waitUntil { list.childCount == 2 }
        switch.findViewById<TextView>(R.id.txtRight).performClick()
        list.getChildAt(1).findViewById<View>(R.id.delIv).performClick()
        // The deletion is checked in the adapter count and then in the database.
        waitUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("李娜"), runBlocking(Dispatchers.IO) { CoachRepository.queryCoachListData(db).map { it.userName } })
        // The remaining account, now the row at position 0, is tapped to log in with its stored
        // credentials.
        list.getChildAt(0).performClick()
        waitUntil { switch.isFinishing }
        assertEquals(10, shadowOf(switch).resultCode)
        assertEquals("李娜", CacheUtils.userName)
        // The database row holds no coach code, so the expected 1002 can only come from the login
        // answer.
        assertEquals("1002", CacheUtils.userCode)
    }

    /**
     * Each call builds a fresh ModifyPswActivity, fills in the old, new and repeated passwords,
     * and taps the button. It returns without waiting, so callers choose whether to wait for the
     * screen to finish or to check a toast.
     */
    private fun changePassword(old: String, new: String, again: String): ModifyPswActivity {
        val screen = Robolectric.buildActivity(ModifyPswActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.inputPasswordEt).setText(old)
        screen.findViewById<EditText>(R.id.inputNewPasswordEt).setText(new)
        screen.findViewById<EditText>(R.id.inputNewPasswordAgainEt).setText(again)
        screen.findViewById<View>(R.id.btLogin).performClick()
        return screen
    }

    @Test
    fun aRightPasswordChangeIsSeenByTheServer() {
        loginAs()
        val screen = changePassword("123456", "n3w-pass", "n3w-pass")
        waitUntil { screen.isFinishing }
        // The cached password must follow the change.
        assertEquals("n3w-pass", CacheUtils.password)
        // loginAs returns only once a coach bean arrives, so logging in again with the new
        // password shows that the server accepted the change.
        loginAs(password = "n3w-pass")
    }

    @Test
    fun aWrongOldPasswordOrTwoDifferentNewOnesAreRefused() {
        loginAs()
        val wrongOld = changePassword("654321", "n3w-pass", "n3w-pass")
        // The toast is checked straight after the click, with no waiting, so this refusal has to
        // happen synchronously.
        assertEquals("密码输入错误， 请重新输入", ShadowToast.getTextOfLatestToast())
        assertFalse(wrongOld.isFinishing)
        // The old password is correct here, so the only reason for refusal is the mismatched
        // repeat.
        val mismatch = changePassword("123456", "n3w-pass", "other")
        assertEquals("输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast())
        assertFalse(mismatch.isFinishing)
    }

    @Test
    fun unbindingWechatAfterConfirmClearsTheLoginAndCloses() {
        loginAs()
        val centre = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        centre.v<View>(R.id.wechatLogOutBt).performClick()
        // Confirms in the most recently shown dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ui_confirm).performClick()
        waitUntil { centre.isFinishing }
        assertFalse(CacheUtils.isLogin())
    }

    @Test
    fun testScreenTapsAlternateTheSlide() {
        val screen = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        val enter = screen.findViewById<View>(R.id.enter)
        enter.performClick()
        // A tap toggles isLeft, so after the first tap it is false and after the second it is true
        // again.
        assertFalse(screen.isLeft)
        enter.performClick()
        assertTrue(screen.isLeft)
    }
}
