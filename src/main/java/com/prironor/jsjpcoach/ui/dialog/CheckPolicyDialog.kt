/*
 * Shows a horizontally centred privacy-policy consent dialog with accept and decline buttons and
 * an info line whose bracketed title opens the policy page. onCreate inflates and sizes the window
 * first, then builds the clickable text. A tap on the title starts HtmlLoadDetailActivity with the
 * policy URL and title as extras. A button tap reports 1 for accept or 2 for decline to the
 * listener registered through setDialogListener. The listener is then cleared, so it fires at most
 * once, and this class never dismisses the dialog itself.
 */
package com.prironor.jsjpcoach.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.device.QMUIDisplayHelper
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.ui.activity.HtmlLoadDetailActivity

/**
 * des: 隐私政策弹出框
 */
class CheckPolicyDialog(private val mContext: Context) :
    Dialog(mContext, R.style.baidu_face_dialog), View.OnClickListener {
    private var mPolicyClickListener: PolicyClickListener? = null
    /**
     * policy() finds the clickable range from the 《 and 》 characters, so any new wording must
     * still contain exactly one such pair.
     */
    private val policyText: String = "点击查看完整的《隐私政策及用户协议》"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Must run after initView, because it looks up infoText in the content view that initView
        // sets.
        policy()
    }

    private fun initView() {
        // 获取布局控件
        val v: View =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_check_policy_layout, null)
        // The view is inflated without a parent, so its root layout params are dropped and the
        // width and height are set on the window attributes below instead.
        setContentView(v)
        // The width is screen width minus 40dp, done by converting to dp and back; on a 1080px
        // screen at density 3 that is 360dp, then 320dp, then about 960px, leaving roughly 20dp on
        // each side.
        val dialogWindow: Window = window!!
        // 获取布局重力
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL)
        // 获取布局属性
        val lp = dialogWindow.attributes
        // 设置布局宽度
        lp.width =
            QMUIDisplayHelper.dp2px(context,
                QMUIDisplayHelper.px2dp(context, QMUIDisplayHelper.getScreenWidth(context)) - 40)
        // 设置布局高度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置布局属性
        dialogWindow.attributes = lp
        // 设置点击事件监听
        v.findViewById<Button>(R.id.onAcceptBt).setOnClickListener(this)
        v.findViewById<Button>(R.id.onDeniedBt).setOnClickListener(this)
    }

    interface PolicyClickListener {
        // 1. 同意  2. 拒绝
        fun onConfirmPolicyCallBack(type: Int)
    }

    fun setDialogListener(listener: PolicyClickListener?) {
        mPolicyClickListener = listener
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 点击了同意
            R.id.onAcceptBt -> {
                // The listener is set to null after one callback, so repeated taps or a later tap
                // on the other button report nothing.
                if (null != mPolicyClickListener) {
                    mPolicyClickListener!!.onConfirmPolicyCallBack(1)
                    mPolicyClickListener = null
                }
            }
            // 点击了拒绝
            R.id.onDeniedBt -> {
                if (null != mPolicyClickListener) {
                    mPolicyClickListener!!.onConfirmPolicyCallBack(2)
                    mPolicyClickListener = null
                }
            }
        }
    }

    private fun policy() {
        // In this text 《 is at index 7 and 》 at index 17, so start 7 and end 18 cover the whole
        // bracketed title, brackets included.
        val start = policyText.indexOf("《")
        val end = policyText.indexOf("》") + 1
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, HtmlLoadDetailActivity::class.java)
                intent.putExtra("url", Url.POLICY_URL)
                intent.putExtra("titleName", "隐私政策及用户协议")
                context.startActivity(intent)
            }
        }
        val spanned = SpannableStringBuilder()
        spanned.append(policyText)
        spanned.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the title could not be tapped.
        findViewById<TextView>(R.id.infoText).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.infoText).text = spanned
    }

}
