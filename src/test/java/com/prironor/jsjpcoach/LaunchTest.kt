package com.prironor.jsjpcoach

import android.widget.TextView
import com.prironor.coach.R
import com.prironor.jsjpcoach.ui.activity.LauncherActivity
import com.prironor.jsjpcoach.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    @Test
    fun firstRunAsksForThePolicyAndAcceptOpensHome() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<TextView>(R.id.infoText).text.isNotEmpty())
        dialog.findViewById<android.view.View>(R.id.onAcceptBt).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component!!.className)
        assertTrue(launcher.getSharedPreferences("loginInfo", 0).getBoolean("isConfirmPolicy", false))
    }
}
