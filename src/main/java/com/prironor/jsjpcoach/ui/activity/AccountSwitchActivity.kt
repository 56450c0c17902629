/*
 * Shows the coach accounts saved in the local Room database and lets the user either log in as one
 * of them or delete it. On start, initView reads the stored records through the view model on the
 * IO dispatcher, maps each one to a CoachBean and hands the list to CoachAccountAdapter. The
 * top-bar button switches the adapter in and out of edit mode, and deletions come back through
 * delAccount. Tapping a row starts a login, and the login observer caches the city, saves the
 * coach and closes the screen with result 10.
 */
package com.prironor.jsjpcoach.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.CoachBean
import com.prironor.jsjpcoach.ext.init
import com.prironor.jsjpcoach.room.database.CoachDatabase
import com.prironor.jsjpcoach.ui.adapter.CoachAccountAdapter
import com.prironor.jsjpcoach.ui.adapter.CoachAccountAdapter.IDelAccountCallbackListener
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.viewmodel.LoginViewModel
import com.prironor.jsjpcoach.utils.CacheUtils
import kotlinx.android.synthetic.main.activity_switch_account_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class AccountSwitchActivity : BaseVMActivity<LoginViewModel>(), IDelAccountCallbackListener {

    lateinit var mAdapter: CoachAccountAdapter
    /**
     * Flipped only by the top-bar button and pushed to the adapter on every click, so the label
     * and the adapter's edit mode stay in step.
     */
    private var isEditStatus = false
    var mCoachDatabase: CoachDatabase? = null
    /**
     * cityName and dqbh are set on item click and read later in the login observer, which receives
     * only the coach bean and not the tapped row.
     */
    var cityName = ""
    var dqbh = ""
    override fun layoutId(): Int {
        return R.layout.activity_switch_account_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("切换账号")
        changeAccountStatus()
        mAdapter = CoachAccountAdapter(mViewModel)
        mAdapter.mListener = this
        // The adapter must exist before the list is collected or setList is called, so it is
        // created and attached first.
        recyclerView.init(LinearLayoutManager(activityWR.get() as Context, RecyclerView.VERTICAL, false), mAdapter, false)
        mCoachDatabase = CoachDatabase.getDatabaseClient(this)
        mViewModel.viewModelScope.launch {
            // flowOn moves the database query to IO, and collect runs on the view model scope's
            // dispatcher. A failing query shows a toast, using an empty text when the exception
            // has no message.
            mViewModel.getLoginCoachList(mCoachDatabase!!)
                .flowOn(Dispatchers.IO)
                .catch {
                    toast(it.message ?: "")
                }
                .collect {
                    val bean = mutableListOf<CoachBean>()
                    for (coachInfo in it) {
                        val coachBean = CoachBean()
                        coachBean.password = coachInfo.psw
                        coachBean.dqbh = coachInfo.areaCode
                        coachBean.name = coachInfo.userName
                        coachBean.schoolName = coachInfo.coachSchoolName
                        coachBean.idcard = coachInfo.identity
                        coachBean.photoPath = coachInfo.ava
                        coachBean.sex = coachInfo.sex
                        // Each row starts outside edit mode whatever the button state is.
                        coachBean.isEdit = false
                        coachBean.cityName = coachInfo.areaName
                        bean.add(coachBean)
                    }
                    mAdapter.setList(bean)
                }
        }
    }

    private fun changeAccountStatus() {
        val textView = MyTopBarLayout.findViewById<TextView>(R.id.txtRight)
        textView.visibility = View.VISIBLE
        textView.text = "编辑"
        textView.setOnClickListener {
            if (isEditStatus) {
                textView.text = "编辑"
                isEditStatus = false
                mAdapter.changeStatus(isEditStatus)
            } else {
                isEditStatus = true
                mAdapter.changeStatus(isEditStatus)
                textView.text = "关闭"
            }
        }
    }

    override fun createObserver() {
        // Reads mAdapter, so it depends on initView having initialised it, otherwise the lateinit
        // throws.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            cityName = (adapter.data[position] as CoachBean).cityName
            dqbh = (adapter.data[position] as CoachBean).dqbh
            mViewModel.coachLogin((adapter.data[position] as CoachBean).dqbh, (adapter.data[position] as CoachBean).idcard, (adapter.data[position] as CoachBean).password, true)
        }
        mViewModel.getCoachBean().observe(this@AccountSwitchActivity) {
            CacheUtils.setStringValue(CacheUtils.CITYNAME, cityName)
            CacheUtils.setStringValue(CacheUtils.CITYID, dqbh)
            // Looks up the area list held by the application-wide view model to find the type
            // remark for the chosen city.
            val itemBeanList = JsJpApplication.appViewModelInstance.itemBean.get()
            if (itemBeanList != null) {
                for (bean in itemBeanList.filterNotNull()) {
                    // There is no break, so if several items share the city name, the last match's
                    // remark is the one stored.
                    if (bean.itemName == cityName) {
                        CacheUtils.setStringValue(CacheUtils.TYPE, bean.remark)
                    }
                }
            }
            saveCoachInfo(it)
            toast("登录成功")
            // Result code 10 tells the caller that the account changed.
            setResult(10)
            finish()
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
        }
    }

    /**
     * Called by the adapter. The record is deleted on IO, then the list is updated on Main. Only
     * the first row whose idcard matches is removed, and the break ends the loop straight after
     * the removal.
     */
    override fun delAccount(identity: String) {
        mViewModel.viewModelScope.launch(Dispatchers.IO) {
            mViewModel.deleteCoachData(mCoachDatabase!!, identity)
            // Update the list on the main thread once the record is deleted
            mViewModel.viewModelScope.launch(Dispatchers.Main) {
                val list = mAdapter.data
                for (bean in list) {
                    if (bean.idcard == identity) {
                        list.remove(bean)
                        mAdapter.setList(list)
                        break
                    }
                }
            }
        }
    }
}
