/*
 * Home screen for coaches. On start it logs in again with stored credentials, shows one default
 * banner, and asks the view model for tourist and log-off permissions and two parameter lists.
 * Each tile sends a user who is not logged in to LoginActivity and a logged-in user to its feature
 * page; two tiles also require getIsManager. Both parameter lists come through one observer, which
 * tells them apart by the first item's key. The version list can open an update dialog whose
 * callbacks return here to download and install; the city list is stored in the shared application
 * view model.
 */
package com.prironor.jsjpcoach.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.AdBean
import com.prironor.jsjpcoach.bean.ItemBean
import com.prironor.jsjpcoach.common.DoubleClickHelper
import com.prironor.jsjpcoach.databinding.ActivityMainLayoutBinding
import com.prironor.jsjpcoach.listener.DownloadListener
import com.prironor.jsjpcoach.ui.adapter.JKBannerAdapter
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.MainModel
import com.prironor.jsjpcoach.ui.dialog.UpdateAppDialog
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.prironor.jsjpcoach.utils.putExtras
import com.prironor.nbjk.utils.ActivityCollector
import java.io.File

class MainActivity : BaseVmDbActivity<MainModel, ActivityMainLayoutBinding>(), DownloadListener {
    /**
     * Kept so the progress and result observers can update or close the dialog; set to null after
     * an early install or a failed start.
     */
    private var mUpdateAppQuesDialog: UpdateAppDialog.Builder? = null
    /**
     * Filled from the android_url entry of the version list and stays empty until that list
     * arrives.
     */
    private var downloadUrl = ""
    /**
     * Built as the downloads directory plus the last path segment of downloadUrl; the download is
     * written here and installed from here.
     */
    private var mAppLocalPath = ""
    private var jkBannerAdapter: JKBannerAdapter? = null
    /**
     * Raw server value handed unchanged to setCloseViewVisible.
     */
    private var mIsForceUpdate = ""
    private var mContent = ""


    /**
     * The login runs only when the cache already marks the user as logged in, so the coach data
     * observed in createObserver is refreshed at each start.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (CacheUtils.isLogin()) {
            mViewModel.coachLogin(
                CacheUtils.dqbh,
                CacheUtils.identity,
                CacheUtils.password,
                true
            )
        }
        setupViewPager()
        mViewModel.getTouristPermission()
        mViewModel.getLogOffPermission()
        // Both getParams results go to the same appparams observer, which tells them apart by the
        // key of the first item.
        mViewModel.getParams("type/coach_city")
        mViewModel.getParams("type/coach_version")
    }

    /**
     * The list is cleared first so the banner always starts with exactly the one local drawable,
     * looping is off, and the 5000 ms interval is tied to this activity's lifecycle.
     */
    private fun setupViewPager() {
        jkBannerAdapter = JKBannerAdapter(this)
        val bean = AdBean()
        bean.resourceId = R.drawable.banner_default
        listBanner.clear()
        listBanner.add(bean)
        mDatabind.bannerViewPager.setCanLoop(false)
        mDatabind.bannerViewPager.setLifecycleRegistry(lifecycle)
            .setInterval(5000).setAdapter(jkBannerAdapter)
            .create(listBanner)
    }

    // Opens the given page with the slide-in transition
    private inline fun <reified T : Activity> startActivity() {
        startActivity(Intent(this, T::class.java).putExtras())
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun createObserver() {
        mDatabind.myStuCl.setOnClickListener {
            if (!CacheUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<MyStuListActivity>()
            }
        }

        mDatabind.myStuFl.setOnHomeClick {
            if (!CacheUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<MyStuListActivity>()
            }
        }

        // This tile and the statistics tile also need getIsManager; logged-in non-managers only
        // get a toast.
        mDatabind.myOnlineStuCl.setOnHomeClick {
            if (!CacheUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else if (getIsManager()) {
                startActivity<InSchoolStuListActivity>()
            } else {
                toast("非管理人员无法使用该功能")
            }
        }

        mDatabind.generateCodeCl.setOnHomeClick {
            if (!CacheUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<GenerateCodeActivity>()
            }
        }

        mDatabind.applyTongjiCl.setOnHomeClick {
            if (!CacheUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else if (getIsManager()) {
                startActivity<ApplyTongjiActivity>()
            } else {
                toast("非管理人员无法使用该功能")
            }
        }

        mDatabind.bindStuCl.setOnHomeClick {
            if (!CacheUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<BindStudentActivity>()
            }
        }

        mViewModel.getCoachBean().observe(this) {
            saveCoachInfo(it)
        }

        mDatabind.personalCenterFl.setOnHomeClick {
            if (!CacheUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<PersonInfoActivity>()
            }
        }

        mDatabind.personalCenterCl.setOnClickListener {
            if (!CacheUtils.isLogin()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<PersonInfoActivity>()
            }
        }

        mViewModel.downloadProgress.observe(this) {
            mUpdateAppQuesDialog?.setProgress(it)
        }

        // A result of "1" installs the file at mAppLocalPath and "2" shows a failure toast; any
        // other value is ignored.
        mViewModel.downloadResultState.observe(this) { s ->
            if ("1" == s) {
                mUpdateAppQuesDialog?.closeUpdateDialog()
                GlobalUtil.installApk(this@MainActivity, File(mAppLocalPath))
            } else if ("2" == s) {
                toast("下载失败, 请重启APP再试")
                mUpdateAppQuesDialog?.closeUpdateDialog()
            }
        }


        mViewModel.appparams.observe(this) {
            // An empty list is ignored, because its type could not be read from the first item.
            if (it.isNotEmpty()) {
                if (it[0].key == "type/coach_version") {
                    var versionCode = ""
                    var versionName = ""
                    // If a label appears more than once, the later entry overwrites the earlier
                    // one.
                    for (i in it.indices) {
                        if (it[i].dictLabel == "android_version") {
                            versionCode = it[i].dictValue
                        }

                        if (it[i].dictLabel == "android_url") {
                            downloadUrl = it[i].dictValue
                        }

                        if (it[i].dictLabel == "android_force") {
                            mIsForceUpdate = it[i].dictValue
                        }

                        if (it[i].dictLabel == "android_content") {
                            mContent = it[i].dictValue
                        }

                        if (it[i].dictLabel == "android_name") {
                            versionName = it[i].dictValue
                        }
                    }
                    // A missing or non-numeric version becomes 0. For example, server "105"
                    // against app code 104 opens the dialog, while "abc" becomes 0 and opens
                    // nothing.
                    val serverVersionCode = versionCode.toLongOrNull() ?: 0L
                    if (serverVersionCode > GlobalUtil.appVersionCode) {
                        // Without external storage the observer returns early and no dialog is
                        // shown.
                        val path =
                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path ?: return@observe
                        // For ".../apk/coach.apk" the suffix is "coach.apk". A URL without "/"
                        // gives lastIndexOf -1, so the whole URL becomes the file name.
                        val suffix =
                            downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.length)
                        mAppLocalPath = "$path/$suffix"
                        mUpdateAppQuesDialog = UpdateAppDialog.Builder(this).apply {
                            setTitle("发现新版本:$versionName")
                            setContent(mContent)
                            setCloseViewVisible(mIsForceUpdate)
                            // Registering this activity routes the dialog's start and cancel
                            // actions to startDownload and cancelDownload.
                            mDownloadListener = this@MainActivity
                        }
                        mUpdateAppQuesDialog!!.show()
                    }
                } else if (it[0].key == "type/coach_city") {
                    // Each city entry becomes an unselected ItemBean named by its label and
                    // carrying its remark.
                    val list = ArrayList<ItemBean>()
                    for (i in it.indices) {
                        val bean = ItemBean()
                        bean.isSelected = false
                        bean.remark = it[i].remark
                        bean.itemName = it[i].dictLabel
                        list.add(bean)
                    }
                    //全局变量
                    JsJpApplication.appViewModelInstance.itemBean.set(list)
                }
            }
        }
    }

    /**
     * The first press only shows the exit hint. A press that DoubleClickHelper counts as a double
     * click moves the task to the back, then after 300 ms removes every tracked activity.
     */
    override fun onBackPressed() {
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false)
            //延迟300毫秒关闭
            Handler(Looper.getMainLooper()).postDelayed({
                ActivityCollector.removeAll()
            }, 300)
        } else {
            toast(R.string.home_exit_hint)
        }
    }


    /**
     * An APK that already exists at mAppLocalPath is installed at once without a new download.
     * Otherwise the download starts only when both the URL and the path are set, and its progress
     * and outcome come back through the observers above.
     */
    override fun startDownload(type: String) {
        if (File(mAppLocalPath).exists()) {
            GlobalUtil.installApk(this@MainActivity, File(mAppLocalPath))
            mUpdateAppQuesDialog?.dismiss()
            mUpdateAppQuesDialog = null
            return
        }
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(mAppLocalPath)) {
            mViewModel.downloadDbFile(downloadUrl, mAppLocalPath)
        } else {
            toast("下载异常")
            mUpdateAppQuesDialog?.dismiss()
            mUpdateAppQuesDialog = null
        }
    }

    override fun cancelDownload() {
        mViewModel.stopDownload()
    }

    override fun layoutId(): Int {
        return R.layout.activity_main_layout
    }

    /**
     * The property is initialized during construction, before initView runs, so setupViewPager can
     * use it even though it is declared last.
     */
    val listBanner: ArrayList<AdBean> = ArrayList()
}
