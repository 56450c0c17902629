/*
 * Supplies data-binding adapters that let layout XML attributes drive Glide image loading, button
 * enabled state, pass or fail text, and the highlight styling of four info tabs. The binding
 * compiler finds each @JvmStatic function through its attribute names, so those strings are the
 * contract with layouts, and renaming one breaks any layout that uses it. The image adapters pass
 * the view's context to Glide along with placeholder and error images. The two avatar adapters
 * choose male or female default drawables from a "1" code, one read from the cache and one from a
 * bound attribute.
 */
package com.prironor.jsjpcoach.databinding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.GlobalUtil

object CustomBindAdapter {


    /**
     * Loads a drawable resource id through Glide. Because requireAll is false, the adapter also
     * runs when only some attributes are set, and unset ones arrive as 0 or null. It shares
     * placeHolder and error with the String overload below, so imageResId versus imageUrl decides
     * which overload a layout gets.
     */
    @BindingAdapter(
        value = ["imageResId", "placeHolder", "error"],
        requireAll = false
    )
    @JvmStatic
    fun loadUrl(view: AppCompatImageView, imageResId: Int, placeHolder: Drawable?, error: Drawable?) {
        Glide.with(view.context).load(imageResId)
            .placeholder(placeHolder)
            .error(error)
            .into(view)
    }

    /**
     * Loads an image from a string. A null url skips loading entirely and leaves whatever the view
     * showed before.
     */
    @BindingAdapter(
        value = ["imageUrlCalc", "placeHolderCalc", "errorCalc"],
        requireAll = false
    )
    @JvmStatic
    fun loadUrlCalcHeight(view: ImageView, url: String?, placeHolder: Drawable?, error: Drawable?) {
        url?.let {
            // Any occurrence of gif in the string selects GIF decoding, so both a.gif and a path
            // like /gifts/b.png take this branch. GIFs are also requested at a fixed 500 by 300
            // pixels, while other images keep Glide's sizing from the target view.
            if (it.contains("gif")) {

                Glide.with(view.context)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .load(it)
                    .override(500, 300)
                    .placeholder(placeHolder)
                    .error(error)
                    .into(view)
            } else {

                Glide.with(view.context)
                    .load(it)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(placeHolder)
                    .error(error)
                    .into(view)
            }
        }
    }


    /**
     * Enables the button only while rightNumber is below totalNumber. For example, 3 of 5 enables
     * it and 5 of 5 disables it. Both attributes must be bound.
     */
    @BindingAdapter("rightNumber", "totalNumber")
    @JvmStatic
    fun showBtEnable(view: AppCompatButton, rightNumber: Int, totalNumber: Int) {
        view.isEnabled = rightNumber < totalNumber
    }

    @BindingAdapter("rightIds")
    @JvmStatic
    fun showBtEnable2(view: AppCompatButton, ids: String) {
        // TextUtils.isEmpty treats only null and "" as empty, so any other ids string, even
        // whitespace, enables the button.
        view.isEnabled = !TextUtils.isEmpty(ids)
    }

    @BindingAdapter("setResultTxt")
    @JvmStatic
    fun setResultTxt(view: TextView, score: Int) {
        // The pass mark is 90: a score of 90 shows the pass message and 89 shows the fail message.
        // The texts are fixed literals, not string resources.
        if (score > 89) {
            view.text = "恭喜你, 测试通过~"
        } else {
            view.text = "抱歉，测试未通过~"
        }
    }

    /**
     * Highlights a tab by its id: baseInfoTv for flag 1, theoryResultTv for 2, compareFaceResultTv
     * for 3 and signResultTv for 4. The matching tab gets the pressed background and white text,
     * and the others get the corner background and text_color. When all four views are bound to
     * one flag, at most one is highlighted; for example, flag 3 highlights only
     * compareFaceResultTv.
     */
    @BindingAdapter(
        value = ["flagSelect"],
        requireAll = false
    )
    @JvmStatic
    fun changeInfoFlag(view: AppCompatTextView, flagSelect: String) {
        // A view whose id matches no branch is left untouched. Flags are compared as exact
        // strings, so "01" matches nothing.
        when (view.id) {
            R.id.baseInfoTv -> {
                view.background = if (flagSelect == "1") {
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.bg_stu_info_press_normal,
                        null
                    )
                } else {
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.bg_stu_info_normal_corner,
                        null
                    )
                }
                if (flagSelect == "1") {
                    view.setTextColor(GlobalUtil.getColor(R.color.white))
                } else {
                    view.setTextColor(GlobalUtil.getColor(R.color.text_color))
                }
            }
            R.id.compareFaceResultTv -> {
                view.background = if (flagSelect == "3") {
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.bg_stu_info_press_normal,
                        null
                    )
                } else {
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.bg_stu_info_normal_corner,
                        null
                    )
                }
                if (flagSelect == "3") {
                    view.setTextColor(GlobalUtil.getColor(R.color.white))
                } else {
                    view.setTextColor(GlobalUtil.getColor(R.color.text_color))
                }
            }
            R.id.signResultTv -> {
                view.background = if (flagSelect == "4") {
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.bg_stu_info_press_normal,
                        null
                    )
                } else {
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.bg_stu_info_normal_corner,
                        null
                    )
                }
                if (flagSelect == "4") {
                    view.setTextColor(GlobalUtil.getColor(R.color.white))
                } else {
                    view.setTextColor(GlobalUtil.getColor(R.color.text_color))
                }
            }
            R.id.theoryResultTv -> {
                view.background = if (flagSelect == "2") {
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.bg_stu_info_press_normal,
                        null
                    )
                } else {
                    ResourcesCompat.getDrawable(
                        JsJpApplication.application.resources,
                        R.drawable.bg_stu_info_normal_corner,
                        null
                    )
                }
                if (flagSelect == "2") {
                    view.setTextColor(GlobalUtil.getColor(R.color.white))
                } else {
                    view.setTextColor(GlobalUtil.getColor(R.color.text_color))
                }
            }
        }
    }


    @BindingAdapter(
        value = ["imageUrl", "placeHolder", "error"],
        requireAll = false
    )
    @JvmStatic
    fun loadUrl(view: AppCompatImageView, url: String?, placeHolder: Drawable?, error: Drawable?) {
        // String counterpart of the resource-id loadUrl. Unlike loadUrlCalcHeight, it passes a
        // null url straight to Glide instead of skipping the load.
        Glide.with(view.context).load(url)
            .placeholder(placeHolder)
            .error(error)
            .into(view)
    }


    @BindingAdapter(
        value = ["coachImageUrl"],
        requireAll = false
    )
    @JvmStatic
    fun loadCoachUrl(view: AppCompatImageView, url: String?) {
        // The default avatar is chosen from the cached SEX value read at bind time: "1" gives the
        // male icon as both placeholder and error image, and any other value gives the female
        // icon. The cache is read again only when this adapter runs again.
        if (CacheUtils.getStringValue(CacheUtils.SEX) == "1") {
            Glide.with(view.context).load(url)
                .placeholder(R.drawable.ava_coach_male_icon)
                .error(R.drawable.ava_coach_male_icon)
                .into(view)
        } else {
            Glide.with(view.context).load(url)
                .placeholder(R.drawable.ava_coach_female_icon)
                .error(R.drawable.ava_coach_female_icon)
                .into(view)
        }

    }

    @BindingAdapter(
        value = ["stuImageUrl", "stuSex"],
        requireAll = false
    )
    @JvmStatic
    fun loadStudentUrl(view: AppCompatImageView, url: String?, sex: String?) {
        // Makes the same choice as loadCoachUrl, but the code comes from the bound stuSex
        // attribute, so a null or unset sex falls back to the female icon.
        if (sex == "1") {
            Glide.with(view.context).load(url)
                .placeholder(R.drawable.ava_coach_male_icon)
                .error(R.drawable.ava_coach_male_icon)
                .into(view)
        } else {
            Glide.with(view.context).load(url)
                .placeholder(R.drawable.ava_coach_female_icon)
                .error(R.drawable.ava_coach_female_icon)
                .into(view)
        }

    }
}
