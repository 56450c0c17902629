/*
 * Shows a set of pictures as swipeable pages with a "current/total" title. The intent supplies the
 * list of image paths and the starting index. The adapter creates one PicShowPicFragment per path.
 * The page listener keeps the title in step with the selected page.
 */
package com.prironor.jsjpcoach.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.ui.fragment.PicShowPicFragment
import com.prironor.jsjpcoach.utils.ActivityMessenger

class LookUpPicDetailActivity : BaseVMActivity<BaseViewModel>(), ViewPager.OnPageChangeListener {

    /**
     * Builds a page's fragment from its path on demand, and its count follows mPath, so mPath must
     * be filled before the adapter is attached.
     */
    inner class PictureAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount() = mPath.size

        override fun getItem(position: Int): PicShowPicFragment {
            return PicShowPicFragment.newInstance(mPath[position])
        }
    }

    var mAdapter: PictureAdapter? = null
    private var mPath: ArrayList<String> = arrayListOf()
    override fun initView(savedInstanceState: Bundle?) {
        // The !! throws if the "path" extra is missing. An empty list skips the block below,
        // leaving the pager without an adapter.
        mPath = intent.getStringArrayListExtra("path")!! // 获取全部的图片地址

        if (mPath.size != 0) {
            // 设置适配器
            mAdapter = PictureAdapter(supportFragmentManager)
            findViewById<ViewPager>(R.id.vp_show_pic).adapter = mAdapter!!

            // 获取点击的图片 索引
            val position = intent.getIntExtra("pos", 0)
            // The title is one-based: pos 2 with five paths shows "3/5".
            findViewById<AppCompatTextView>(R.id.titleTv).text = "${position+1}/${mPath.size}"

            // 设置显示的图片 索引
            findViewById<ViewPager>(R.id.vp_show_pic).currentItem = position

        }

    }

    override fun createObserver() {
        findViewById<ViewPager>(R.id.vp_show_pic).addOnPageChangeListener(this)

        findViewById<AppCompatImageView>(R.id.icBackIv).setOnClickListener {
            ActivityMessenger.finish(activityWR.get()!!)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(indexValue: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Uses the same formula as initView, so index 0 of four pages shows "1/4".
     */
    override fun onPageSelected(indexValue: Int) {
        findViewById<AppCompatTextView>(R.id.titleTv).text = "${indexValue+1}/${mPath.size}"
    }

    override fun layoutId() = R.layout.activity_picture_detail_activity

}
