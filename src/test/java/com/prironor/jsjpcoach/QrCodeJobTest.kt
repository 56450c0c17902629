/*
 * Checks GenerateCodeActivity. The QR bitmap it shows is read back with ZXing, and the decoded
 * text must equal the text the test builds with Des3 from the cached coach code and city. The two
 * download buttons are then followed into DownloadActivity. Both cache values are set before the
 * activity is built, and the bitmap is read right after setup() without any waiting.
 */
package com.prironor.jsjpcoach

import android.graphics.drawable.BitmapDrawable
import android.util.TypedValue
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.prironor.coach.R
import com.prironor.jsjpcoach.common.Des3
import com.prironor.jsjpcoach.ui.activity.DownloadActivity
import com.prironor.jsjpcoach.ui.activity.GenerateCodeActivity
import com.prironor.jsjpcoach.utils.CacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrCodeJobTest {
    private val server = startStubServer()

    @After
    fun stop() = server.stop()

    @Test
    fun myCodeDecodesToTheEncodedCoachAndTheButtonsOpenTheDownloadPages() {
        CacheUtils.userCode = "1001"
        CacheUtils.setStringValue(CacheUtils.CITYID, "3502")
        val screen = Robolectric.buildActivity(GenerateCodeActivity::class.java).setup().get()
        val bitmap = (screen.findViewById<ImageView>(R.id.barCodeImage).drawable as BitmapDrawable).bitmap
        // The ARGB pixels are copied row by row, with a stride of one bitmap width, which is the
        // layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // decode throws if it finds no readable code, and that fails the test.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        // The expected text is the fixed prefix followed by the app's own Des3 output for this
        // coach and city, not a literal.
        assertEquals("#DECODE#" + Des3.encode("#FJCOACH#@@1001@@3502"), text)

        // Each triple holds a button, the "type" extra its intent must carry, and the window
        // background the opened page must use.
        val pages = listOf(Triple(R.id.androidDownloadBt, "1", R.drawable.bg_android_download),
            Triple(R.id.iPhoneDownloadBt, "2", R.drawable.bg_iphone_download))
        for ((button, type, background) in pages) {
            screen.findViewById<android.view.View>(button).performClick()
            // nextStartedActivity removes the intent it returns, so each iteration sees only the
            // intent from its own click.
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(DownloadActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getStringExtra("type"))
            val page = Robolectric.buildActivity(DownloadActivity::class.java, intent).setup().get()
            // With resolveRefs set to true, resourceId is the drawable behind the page theme's
            // windowBackground, so the background depends on the "type" extra.
            val shown = TypedValue().also { page.theme.resolveAttribute(android.R.attr.windowBackground, it, true) }
            assertEquals(background, shown.resourceId)
            page.findViewById<android.view.View>(R.id.flBack).performClick()
            assertTrue(page.isFinishing)
        }
    }
}
