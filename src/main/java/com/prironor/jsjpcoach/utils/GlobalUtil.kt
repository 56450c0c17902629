/*
 * Collects app-wide helpers that read package, resource and device details, format durations,
 * start or install apps, and build clickable policy text. Most members go through the shared
 * application instance, via the private appPackage getter or JsJpApplication.context. Because the
 * property initialisers read that instance, it must already exist when the object is first
 * touched. Both installApk overloads build a view intent with the package-archive MIME type. They
 * choose a FileProvider content URI or a plain file URI by SDK level. The policy spans open
 * HtmlLoadDetailActivity with url and titleName extras.
 */
package com.prironor.jsjpcoach.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.FileProvider

import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.JsJpApplication.Companion.application
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.activity.HtmlLoadDetailActivity

import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Objects

object GlobalUtil {
    private var TAG = "GlobalUtil"



    /**
     * These action strings are the package name plus a fixed suffix, so they are unique to this
     * app; they are computed once, when the object initialises.
     */
    var WECHAT_AUTH_ACTION = "$appPackage.WECHAT_AUTH_ACTION"
    var MINIPARAMS_AUTH_ACTION = "$appPackage.MINIPARAMS_AUTH_ACTION"
    /**
     * The authority is the package name followed by ".fileProvider"; it is not the value that
     * fileProviderName returns.
     */
    val AUTHORITIES = JsJpApplication.context.getPackageName() + ".fileProvider"
    private val deviceSerial: String? = null
    private val appPackage: String
        /**
         * This is a getter with no backing field, so it reads the live package name on every
         * access and is safe to use from the initialisers above.
         */
        private get() = application.packageName
    val appName: String
        get() {
            val resources = application.resources
            // The label is resolved through its resource id, so the result follows the current
            // locale's resources.
            return resources.getString(application.applicationInfo.labelRes)
        }

    fun getAppVersionName(): String = application.packageManager.getPackageInfo(appPackage,0).versionName
    @get:SuppressLint("ObsoleteSdkInt")
    val appVersionCode: Long
        get()
        {
            // From API 28 on, longVersionCode holds the full 64-bit code; older devices only offer
            // the int versionCode, which is widened here.
            return if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.P){
                application.packageManager.getPackageInfo(appPackage,0).longVersionCode
            }else{
                application.packageManager.getPackageInfo(appPackage,0).versionCode.toLong()
            }
        }
    /**
     * get database file name
     *
     * @return name
     */
    val DB_NAME: String
        get() =  "sd_db_20230525.db"
    /**
     * This yields /data/data/<package>/databases, built with the platform file separator.
     */
    val QUE_PATH: String
        get() = File.separator + "data" + File.separator + "data" + File.separator + appPackage + File.separator + "databases"
    val deviceModel: String
        get() {
            var model = Build.MODEL
            // A null or empty Build value falls back to "unknown" so callers always get a
            // non-empty string.
            if (TextUtils.isEmpty(model)) {
                model = "unknown"
            }
            return model
        }
    val deviceBrand: String
        get() {
            var brand = Build.BRAND
            if (TextUtils.isEmpty(brand)) {
                brand = "unknown"
            }
            // Lowercasing uses the default locale, so the result can differ on devices whose
            // locale has special case rules.
            return brand.lowercase(Locale.getDefault())
        }

    /**
     * 获取字符串
     *
     * @param resId
     * @return
     */
    fun getString(resId: Int): String {
        return application.resources.getString(resId)
    }

    /**
     * 获取系统颜色
     *
     * @param resId 资源id
     * @return
     */
    fun getColor(resId: Int): Int {
        // The colour is resolved against application resources, so no activity theme is applied.
        return application.resources.getColor(resId)
    }

    /**
     * 转换成分秒
     *
     * @param time 秒
     * @return
     */
    fun getFriendlyTime(time: Int): String {
        // Zero or negative input gives an empty string instead of "0分00秒".
        if (time <= 0) {
            return ""
        }
        val m = time / 60
        val s = time % 60
        // The seconds are zero-padded below 10: for example, 125 gives m=2, s=5 and returns
        // "2分05秒", while 70 returns "1分10秒".
        return if (s < 10) {
            "$m" + "分0" + s + "秒"
        } else "$m" + "分" + s + "秒"
    }

    /**
     * 转换成分秒
     *
     * @param time 秒
     * @return
     */
    fun getFriendlyTime2(time: Int): String {
        if (time <= 0) {
            return ""
        }
        val m = time / 60
        val s = time % 60
        // This gives the same split in m:ss form: 125 becomes "2:05" and 600 becomes "10:0"
        // followed by 0, i.e. "10:00".
        return if (s < 10) {
            "$m" + ":0" + s
        } else "$m" + ":" + s
    }

    fun getDimension(resId: Int): Int {
        // The dimension is converted to pixels and truncated to an int offset.
        return application.getResources().getDimensionPixelOffset(resId)
    }

    fun getResourceId(name: String, type: String): Int {
        // The lookup is done by name inside this app's package, and 0 is returned when no resource
        // matches.
        return application.resources.getIdentifier(name, type, appPackage)
    }

    fun getApplicationMetaData(key: String): String {
        var appInfo: ApplicationInfo? = null
        try {
            appInfo = application.packageManager.getApplicationInfo(
                appPackage,
                PackageManager.GET_META_DATA
            )
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, e.message, e)
        }
        // If the package lookup fails, the method returns "" instead of throwing; a missing key
        // also ends as "" through the elvis below.
        if (appInfo == null) {
            return ""
        }
        val value = appInfo.metaData.getString(key)
        return value ?: ""
    }

    fun isInstalled(packageName: String): Boolean {
        var info: PackageInfo? = null
        try {
            // Any NameNotFoundException leaves info null, so an absent package reports false.
            info = application.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return info != null
    }

    val appIcon: Drawable
        get() {
            val packageManager = application.packageManager
            val applicationInfo = packageManager.getApplicationInfo(appPackage, 0)
            return packageManager.getApplicationIcon(applicationInfo)
        }

    fun isQQInstalled(): Boolean {
        // This only checks whether a fixed package name is installed; the same pattern is used in
        // the next two methods.
        return isInstalled("com.tencent.mobileqq")
    }

    fun isWechatInstalled(): Boolean {
        return isInstalled("com.tencent.mm")
    }

    fun isWeiboInstalled(): Boolean {
        return isInstalled("com.sina.weibo")
    }

    fun launchApp(context: Context, packageName: String) {
        val packageManager = context.packageManager
        val resolveIntent = Intent(Intent.ACTION_MAIN, null)
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        resolveIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        // Every launcher activity on the device is listed, and the first one whose package matches
        // is taken.
        val appList = packageManager.queryIntentActivities(resolveIntent, PackageManager.GET_ACTIVITIES)
        var className: String? = null
        for (resolveInfo in appList) {
            if (resolveInfo.activityInfo.packageName == packageName) {
                className = resolveInfo.activityInfo.name
                break
            }
        }
        // If the package has no launcher activity, the method returns without starting anything.
        if (className == null || className.isEmpty()) {
            return
        }
        // The same launcher intent is reused, now made explicit with the matched component.
        resolveIntent.component = ComponentName(packageName, className)
        context.startActivity(resolveIntent)
    }

    /**
     * 获取签名字符串
     *
     * @return 签名字符串
     */
    fun getSHA1Signature(context: Context): String? {
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            // Only the first signing certificate is hashed.
            val signatures = packageInfo.signatures[0].toByteArray()
            val messageDigest = MessageDigest.getInstance("SHA1")
            val digests = messageDigest.digest(signatures)
            val builder = StringBuilder()
            for (b in digests) {
                // Masking with 0xFF turns signed bytes into 0–255, and single digits get a leading
                // zero. For example, byte 10 gives "0A:". Every byte is followed by a colon, so
                // the 20-byte digest ends with a trailing ":".
                var eachByte = Integer.toHexString(0xFF and b.toInt()).uppercase(Locale.US)
                if (eachByte.length == 1) {
                    builder.append("0")
                }
                builder.append(eachByte).append(":")
            }
            return builder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // Null is returned only when the package or the SHA1 digest cannot be found.
        return null
    }


    /**
     * 运行安装apk
     */
    fun installApk(activity: Activity, filePath: String): String {
        val file = File(filePath)
        // A missing file does nothing, and the path is still returned.
        if (file.exists()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW //执行动作
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //适配安卓8.0
                // From API 26 on, installing needs the unknown-sources permission; without it, the
                // user is sent to that settings page instead.
                val canInstallsBoolean: Boolean = activity.packageManager.canRequestPackageInstalls() //是否有安装未知来源应用的权限
                if (canInstallsBoolean) {
                    intent.setDataAndType(getPathUri(activity, filePath),
                            "application/vnd.android.package-archive")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val resolveInfoList = activity.packageManager.queryIntentActivities(intent, 0)
                    // The intent is started only if some activity can handle it, which avoids
                    // ActivityNotFoundException.
                    if (resolveInfoList.size > 0) {
                        activity.startActivity(intent)
                    }
                } else {
                    val packageUri = Uri.parse("package:" + activity.packageName)
                    val settingsIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
                    // Request code 100 comes back to the calling activity's onActivityResult when
                    // the user leaves settings.
                    activity.startActivityForResult(settingsIntent, 100) //此为设置完成后返回到获取界面
                }
            } else {
                // Devices above API 23 but below 26 use a content URI with read permission; older
                // ones use a raw file URI.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    intent.setDataAndType(FileProvider.getUriForFile(Objects.requireNonNull(activity.baseContext),
                            "com.prironor.coach.fileprovider", file), "application/vnd.android.package-archive")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                } else {
                    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                }
                val resolveInfoList = activity.packageManager.queryIntentActivities(intent, 0)
                if (resolveInfoList.size > 0) {
                    activity.startActivity(intent)
                }
            }
        }
        return filePath
    }


    private fun getPathUri(context: Context, filePath: String?): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //适配安卓7.0
            uri = FileProvider.getUriForFile(Objects.requireNonNull(context), "com.prironor.coach.fileprovider", File(filePath))
        } else {
            uri = Uri.fromFile(File(filePath))
        }
        return uri
    }

    private val fileProviderName: String
        get() {
            return "com.prironor.coach.fileprovider"
        }

    /**
     * 安装apk
     */
    fun installApk(context: Context, apk: File) {
        // This installs directly, with no permission check or resolve check, so it can throw if no
        // installer activity exists.
        context.startActivity(createInstallIntent(context, fileProviderName, apk))
    }

    /**
     * 创建安装apk的Intent
     */
    private fun createInstallIntent(context: Context, authorities: String,
                                    apk: File): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        val uri: Uri
        //android 7.0以上需要通过FileProvider封装过的路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The read grant lets the installer open the content URI, which is owned by this app's
            // provider.
            uri = FileProvider.getUriForFile(context, authorities, apk)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(apk)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        return intent
    }

    /**
     * 应用外获取应用清单文件中的数据
     *
     * @param context
     * @param metaData
     * @return
     * @throws NullPointerException
     */
    fun getMetaData(context: Context, metaData: String): String {
        val appInfo: ApplicationInfo
        try {
            appInfo = JsJpApplication.getInstance().getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
            // A missing key throws NullPointerException naming the key, unlike
            // getApplicationMetaData, which returns "".
            val result = appInfo.metaData[metaData] ?: throw NullPointerException("$metaData  FIELD CANNOT BE EMPTY")
            return result.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    fun policy(context: Context, policyText: String, policyTv: TextView) {
        val sp = SpannableString(policyText)
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, HtmlLoadDetailActivity::class.java)
                intent.putExtra("url", Url.POLICY_URL)
                intent.putExtra("titleName", "隐私政策")
                context.startActivity(intent)
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(
                getColor(R.color.app_green)),
                3, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what sends taps to the ClickableSpans; without it, the links would
        // not respond.
        policyTv.movementMethod = LinkMovementMethod.getInstance()
        sp.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(context, HtmlLoadDetailActivity::class.java)
                intent.putExtra("url", "https://policy.example/jlgj_yhxy.html")
                intent.putExtra("titleName", "服务协议")
                context.startActivity(intent)
            }
        }, 10, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sp.setSpan(ForegroundColorSpan(getColor(R.color.app_green)),
                10, sp.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        policyTv.movementMethod = LinkMovementMethod.getInstance()
        policyTv.text = sp
    }

    /**
     * 检查手机sim卡状态
     * @param context
     * @return true（准备好了）
     */
    fun isTelephonyEnabled(context: Context): Boolean {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // This is true only when the SIM is in the READY state; absent, locked or unknown states
        // all give false.
        return tm.simState == TelephonyManager.SIM_STATE_READY
    }
}
