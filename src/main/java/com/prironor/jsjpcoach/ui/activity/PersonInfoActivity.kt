/*
 * Shows the signed-in coach's profile, read from CacheUtils, and handles the profile screen's
 * actions: the privacy policy link, logging out, switching accounts, changing the password,
 * unbinding WeChat and a deregistration prompt. initView binds the PersonalModel, fills the fields
 * and wires the click listeners. createObserver registers the account-switch result launcher and
 * watches the view model's unbind result. The switch-account button needs that launcher to exist,
 * so createObserver must have run before that button is tapped. Logout and a successful unbind
 * both finish the screen through ActivityMessenger and clear the cached user data.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.gyf.immersionbar.ImmersionBar
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.databinding.ActivityPersonalInfoLayoutBinding
import com.prironor.jsjpcoach.ext.loadSex
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.base.activity.BaseVmDbActivity
import com.prironor.jsjpcoach.ui.dialog.BaseDialog
import com.prironor.jsjpcoach.ui.dialog.ConfirmDoubleButtonDialog
import com.prironor.jsjpcoach.ui.viewmodel.PersonalModel
import com.prironor.jsjpcoach.utils.ActivityMessenger
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.GlobalUtil
import com.prironor.jsjpcoach.utils.putExtras

/**
 * 描述: 个人中心界面
 */
class PersonInfoActivity : BaseVmDbActivity<PersonalModel, ActivityPersonalInfoLayoutBinding>() {
    /**
     * Stays null until createObserver registers it; the switch-account click uses it with !!, so a
     * tap before registration would throw.
     */
    private var intentActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    val policyText = "已同意《用户协议》和《隐私政策》"
    override fun initView(savedInstanceState: Bundle?) {
        // The binding gets the view model first, so that binding expressions can read fields such
        // as userAva that are set below.
        mDatabind.setPersonalModel(mViewModel)
        initTitle("个人中心")
        val view = mDatabind.MyTopBarLayout.findViewById<TextView>(R.id.txtRight)
        view.visibility = View.VISIBLE
        view.text = "隐私政策"
        view.setOnClickListener {
            val intent = Intent(activityWR.get()!!, HtmlLoadDetailActivity::class.java)
            intent.putExtra("url", Url.POLICY_URL)
            intent.putExtra("titleName", "隐私政策")
            activityWR.get()!!.startActivity(intent)
        }
        // The avatar goes through the observable userAva field, so the binding updates it; the
        // text fields below are set directly on their views.
        mViewModel.userAva.set(CacheUtils.photoPath)
        mDatabind.userNameTv.text = CacheUtils.userName
        mDatabind.sexIv.loadSex()
        mDatabind.phoneNumberTv.text = CacheUtils.mobile
        mDatabind.identityNumberTv.text = CacheUtils.identity
        mDatabind.schoolNameTv.text = CacheUtils.getStringValue(CacheUtils.SCHOOLNAME)
        mDatabind.addressTv.text = CacheUtils.address
        // Only the codes "0" to "3" set a label; any other value, including null, leaves the
        // view's text unchanged.
        when (CacheUtils.classType) {
            "0" -> mDatabind.classTypeTv.text = "普通教练"
            "1" -> mDatabind.classTypeTv.text = "教练管理"
            "2" -> mDatabind.classTypeTv.text = "查询人员"
            "3" -> mDatabind.classTypeTv.text = "查询管理"
            else -> {
            }
        }
        //注销按钮显示判断
        if (CacheUtils.getStringValue(CacheUtils.LOG_OFF_PERMISSIONS) == "1") {
            // The button is shown only for the exact string "1"; any other value, including null,
            // hides it.
            mDatabind.logOffTv.visibility = View.VISIBLE
        } else {
            mDatabind.logOffTv.visibility = View.GONE
        }

        // Logout finishes first, then clears the cache, so anything reading CacheUtils after this
        // click sees no user.
        mDatabind.btLoginOut.setOnClickListener {
            ActivityMessenger.finish(this@PersonInfoActivity)
            CacheUtils.clearUserData()
            toast("退出成功")
        }

        mDatabind.btSwitchAccount.setOnClickListener {
            val intent = Intent(this, AccountSwitchActivity::class.java)
            // The screen opened here can close this one by returning result code 10, which
            // createObserver handles.
            intentActivityResultLauncher!!.launch(intent)
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }


        mDatabind.modifyTv.setOnClickListener {
            startActivity(Intent(this, ModifyPswActivity::class.java).putExtras())
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }

        mDatabind.wechatLogOutBt.setOnClickListener {
            ConfirmDoubleButtonDialog.Builder(activityWR.get()!!)
                .setMessage(GlobalUtil.getString(R.string.unbind_wechat_info))    //提示解绑信息
                .setTitle("警告") //对话框标题
                .setCancel("取消")      //取消按钮文字
                .setConfirm("确认解绑")    //确定按钮文字
                .addOnDismissListener {
                    // Runs on every dismissal, whether the user confirmed or cancelled, and
                    // restores these ImmersionBar settings only when the device has a navigation
                    // bar.
                    if (ImmersionBar.hasNavigationBar(activityWR.get()!!)) {
                        //底部导航栏
                        ImmersionBar.with(this).apply {
                            fullScreen(false)
                            //底部导航栏颜色
                            navigationBarColor(R.color.white)
                            //底部导航栏黑色图片
                            navigationBarDarkIcon(false)
                            init()
                        }
                    }
                }
                .setConfirmOnListener(object : ConfirmDoubleButtonDialog.ConfirmOnListener {
                    override fun onDialogConfirm(dialog: BaseDialog?) {
                        // The unbind request is built only from cached values: the city id, ID
                        // card number and password.
                        val requestMap = HashMap<String, String>()
                        requestMap.put("city", CacheUtils.getStringValue(CacheUtils.CITYID))
                        requestMap.put("idcard", CacheUtils.identity)
                        requestMap.put("password", CacheUtils.password)
                        // Nothing is shown here; the outcome arrives through unBindResult, which
                        // createObserver observes.
                        mViewModel.unBindCoachWechat(requestMap)
                    }

                    // Cancelling needs no action; the dismiss listener above still runs.
                    override fun onDialogCancel(dialog: BaseDialog?) {
                    }
                })
                .show()
        }
        mDatabind.logOffTv.setOnClickListener {
            ConfirmDoubleButtonDialog.Builder(activityWR.get()!!)
                .setMessage(GlobalUtil.getString(R.string.warning_info))    //提示注销信息
                .setTitle("警告") //对话框标题
                .setCancel("取消")      //取消按钮文字
                .setConfirm("注销")    //确定按钮文字
                .addOnDismissListener {
                    if (ImmersionBar.hasNavigationBar(activityWR.get()!!)) {
                        //底部导航栏
                        ImmersionBar.with(this).apply {
                            fullScreen(false)
                            //底部导航栏颜色
                            navigationBarColor(R.color.white)
                            //底部导航栏黑色图片
                            navigationBarDarkIcon(false)
                            init()
                        }
                    }
                }
                .setConfirmOnListener(object : ConfirmDoubleButtonDialog.ConfirmOnListener {
                    // Confirming only shows a toast; no view-model call or request is made from
                    // this dialog.
                    override fun onDialogConfirm(dialog: BaseDialog?) {
                        toast("账号将于3天注销后, 若还未注销请咨询联系电话400-1234567")
                    }

                    override fun onDialogCancel(dialog: BaseDialog?) {
                    }
                })
                .show()
        }
    }

    override fun createObserver() {
        // Only result code 10 finishes this screen; any other code, including a cancelled result,
        // leaves it open.
        intentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == 10) {
                ActivityMessenger.finish(this@PersonInfoActivity)
            }
        }

        // Every emission is treated as a success, whatever its value: this screen is finished, the
        // cached user is cleared and a toast is shown, the same as the logout path.
        mViewModel.unBindResult.observe(this) {
            ActivityMessenger.finish(this)
            CacheUtils.clearUserData()
            toast("解绑成功")
        }
    }


    override fun layoutId(): Int {
        return R.layout.activity_personal_info_layout
    }
}
