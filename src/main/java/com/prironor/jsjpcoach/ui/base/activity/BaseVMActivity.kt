/*
 * An abstract base activity that ties a view model to the activity lifecycle and handles loading,
 * error and expired-login events for its subclasses. onCreate registers a weak reference in
 * ActivityCollector and builds the root view. It then sets the content either from layoutId or
 * through initDataBind, depending on the userDataBinding flag. init next creates the view model,
 * registers the observers, and calls initView and createObserver in that order. The default status
 * bar is applied last, unless a subclass has already called createStatusBarConfig with true.
 * saveCoachInfo copies login data into CacheUtils and stores a database row when none exists yet.
 */
package com.prironor.jsjpcoach.ui.base.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.gyf.immersionbar.ImmersionBar
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.action.ToastAction
import com.prironor.jsjpcoach.bean.CoachBean
import com.prironor.jsjpcoach.network.AppException
import com.prironor.jsjpcoach.room.database.CoachDatabase
import com.prironor.jsjpcoach.room.entity.CoachEntity
import com.prironor.jsjpcoach.ui.activity.MainActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import com.prironor.jsjpcoach.utils.ActivityMessenger
import com.prironor.jsjpcoach.utils.CacheUtils
import com.prironor.jsjpcoach.utils.putExtras
import com.prironor.nbjk.ext.dismissLoadingExt
import com.prironor.nbjk.ext.getVmClazz
import com.prironor.nbjk.ext.showLoadingExt
import com.prironor.nbjk.ext.updateMsgExt
import com.prironor.nbjk.utils.ActivityCollector
import com.tencent.bugly.crashreport.CrashReport

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

abstract class BaseVMActivity<VM:BaseViewModel>:AppCompatActivity(), ToastAction{

    protected val TAG:String = javaClass.simpleName
    lateinit var mViewModel:VM

    /**
     * Created in onCreate and passed to ActivityCollector.pushTask; the same instance is passed to
     * removeTask in onDestroy, so it must not be replaced in between.
     */
    protected lateinit var activityWR: WeakReference<AppCompatActivity>

    /**
     * Set only by createStatusBarConfig; when it is true at the end of onCreate, the default
     * status bar setup is skipped.
     */
    private var isSelfConfig = false

    /**
     * 是否用户数据绑定
     * */
    private var isUserDb = false

    /**
     * 是否添加databinding ViewModel辅助类
     * */
    protected var isAddDecorView = false

    abstract fun layoutId(): Int
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityWR = WeakReference(this)
        ActivityCollector.pushTask(activityWR)
        initRootView()
        // isUserDb is read here, so userDataBinding(true) only takes effect if it runs before this
        // point, for example inside initRootView.
        if (!isUserDb){
            setContentView(layoutId())
        }else{
            initDataBind(isAddDecorView)
        }
        init(savedInstanceState)
        // This check runs after init, so a subclass can call createStatusBarConfig(true) from
        // initView and keep its own configuration. Otherwise the empty lambda is passed with
        // isSelfConfig false, which applies color_06203A.
        if (!isSelfConfig){
            createStatusBarConfig {

            }
        }
    }
    /**
     * 在目标Activity使用 setContentView(layoutId())即可，子类需要做布局动画可做如下操作
     * setContentView(R.layout.source_fragment_container)
      val viewStub: ViewStub = findViewById<ViewStub>(R.id.viewstub)
      viewStub.layoutResource = layoutId()
      viewStub.inflate()
     * */
    open fun initRootView(){}

    /**
     * 初始化绑定
     * @param isAddDecorView 是否添加ViewModel作为布局的辅助类
     * */
    open fun initDataBind(isAddDecorView: Boolean){}

    /**
     * mViewModel is assigned before anything else, so the observer registrations, initView and
     * createObserver can all read it.
     */
    private fun init(savedInstanceState: Bundle?){
        //创建viewModel
        mViewModel = createViewModel()
        registerUiChange()
        registerMsgChanged()
        //防止 initView() 强制调用 mViewModel 却为 null 造成的崩溃现象
        initView(savedInstanceState)
        createObserver()
    }

    abstract fun initView(savedInstanceState: Bundle?)
    /**
     * toolbar 设置标题
     * */
    fun initTitle(text: String) {
        // Both initTitle variants expect flBack and tv_toolbar in the current layout; without them
        // findViewById yields null and these calls throw.
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener {
            ActivityMessenger.finish(this)
        }
        findViewById<TextView>(R.id.tv_toolbar).text = text
    }

    fun initTitle(text: String,listener:View.OnClickListener) {
        findViewById<FrameLayout>(R.id.flBack).setOnClickListener {
            listener.onClick(it)
        }
        findViewById<TextView>(R.id.tv_toolbar).text = text
    }

/**
 * True only when the cached classType is exactly "1" or "3"; for example, "2" or an empty value
 * gives false.
 */
fun getIsManager():Boolean{
    return CacheUtils.classType == "1" || CacheUtils.classType == "3"
}
    private fun registerMsgChanged() {
        // A 401 code clears the cached user data and starts MainActivity with CLEAR_TOP and
        // SINGLE_TOP, which finishes the activities stacked above an existing MainActivity. Any
        // other code goes to exceptionMsgHandle, which subclasses may override.
        mViewModel.errorMsg_2.observe(this, Observer {e->
            if (e.errCode == 401){
                //token过期
                toast("Token过期, 请重新登录")
                CacheUtils.clearUserData()
                startActivity(Intent(this, MainActivity::class.java).apply {
                    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
            }else{
                exceptionMsgHandle(e)
            }
        })
    }

    open fun exceptionMsgHandle(e:AppException){
        toast(e.errorMsg)
    }

    /**
     * 配置状态栏，自定义时执行 selfConfig
     * */
    open fun createStatusBarConfig(isSelfConfig:Boolean=false,selfConfig:()->Unit){
        // Storing the flag here is what lets onCreate see that a subclass has taken over the
        // status bar.
        this.isSelfConfig = isSelfConfig
        if (isSelfConfig){
            selfConfig()
        }else{
            setStatusBarBackground(R.color.color_06203A)
        }
    }


    /**
     * 注册 UI 事件
     */
    private fun registerUiChange() {
        mViewModel.loadingChange.UIShowDialog.observe(this, Observer {
            showLoading(it)
        })
        mViewModel.loadingChange.UIDismiss.observe(this, Observer {
            dismissLoading()
        })
        mViewModel.loadingChange.updateDismiss.observe(this, Observer {
            updateMsgExt(it)
        })
        //登录状态过期
        mViewModel.tokeDeadlineExceptionMsg_2.observe(this, Observer {
            // An expired-login event clears the cached user data and opens MainActivity with the
            // reLogin extra set to true. activityWR.get()!! throws if the reference has already
            // been cleared.
            toast("登录失效已过期, 请重新登录")
            CacheUtils.clearUserData()
            activityWR.get()!!.apply {
                this.startActivity(Intent(this, MainActivity::class.java).putExtras("reLogin" to true))
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out)
            }
        })
        mViewModel.errorMsg.observe(this, Observer {
            // Errors with a null or empty message are dropped without a toast.
            if (TextUtils.isEmpty(it.errorMsg))return@Observer
            toast(it.errorMsg)
        })
    }


    /**
     * 创建liveData观察者
     */
    abstract fun createObserver()

    /**
     * 添加loading看
     * */
    protected fun addLoadingObserve(vararg viewModels: BaseViewModel){
        // Lets a screen that uses extra view models show the same loading dialog for each of them;
        // every observer is bound to this activity's lifecycle.
        viewModels.forEach { viewModel->
            viewModel.run {
                loadingChange.UIShowDialog.observe(this@BaseVMActivity, Observer {
                    showLoading(it)
                })
                loadingChange.UIDismiss.observe(this@BaseVMActivity, Observer {
                    dismissLoading()
                })
                loadingChange.updateDismiss.observe(this@BaseVMActivity, Observer {
                    updateMsgExt(it)
                })
            }

        }


    }

    /**
     * 显示loading dialog
     * */
    open fun showLoading(message: String = getString(R.string.common_loading)){
        // When called without an argument, the message comes from the common_loading string
        // resource.
        showLoadingExt(this,message)
    }

    /**
     * 关闭loading dialog
     * */
    open fun dismissLoading(){
        dismissLoadingExt()
    }

    /**
     * 创建viewModel
     */
    private fun createViewModel(): VM {
        // The instance is taken from the provider that JsJpApplication returns, keyed by the class
        // that getVmClazz resolves for this activity, not from a store owned by this activity.
        return (application as JsJpApplication)
            .getAppViewModelProvider()[getVmClazz(this)]
    }


    /**
     * 用户数据绑定
     * @param isUserDb 是否用户数据绑定
     * */
    fun userDataBinding(isUserDb: Boolean){
        this.isUserDb = isUserDb
    }
    /**
     * 设置状态栏颜色
     * */
    open fun setStatusBarBackground(statusBarColor:Int){
        // Status bar icons switch to dark automatically at a darkness threshold of 0.2. The status
        // bar is not full screen, and the layout fits the system windows.
        ImmersionBar.with(this)
            .autoStatusBarDarkModeEnable(true,0.2f)
            .statusBarColor(statusBarColor)
            .fitsSystemWindows(true)
            .fullScreen(false)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityCollector.removeTask(activityWR)
    }

    /**
     * Nullable fields overwrite the cache only when they are non-null, so older cached values
     * survive. schoolId and id are always written through string templates, so a null id is stored
     * as "null".
     */
    fun saveCoachInfo(bean: CoachBean){
        CacheUtils.setIsLogin(true)
        bean.address?.run { CacheUtils.address = this }
        // The identity number is also registered as the Bugly crash report user id.
        bean.idcard?.run { CacheUtils.identity = this.also {
            CrashReport.setUserId(this)
        } }
        bean.password?.run { CacheUtils.password = this }
        bean.photoPath?.run { CacheUtils.photoPath = this }
        CacheUtils.schoolId = "${bean.schoolId}"
        CacheUtils.userCode = "${bean.id}"
        bean.name?.run { CacheUtils.userName = this }
        bean.sex?.run { CacheUtils.setStringValue(CacheUtils.SEX,this) }
        bean.mobile?.run {
            CacheUtils.mobile = this
        }
        bean.classType?.run {
            CacheUtils.classType = this
        }
        bean.schoolName?.run { CacheUtils.setStringValue(CacheUtils.SCHOOLNAME,this) }
        val mDatabaseClient = CoachDatabase.getDatabaseClient(activityWR.get()!!)
        // Runs on the IO dispatcher inside the view model scope and looks up the saved login by
        // idcard, ignoring query errors. An empty result means the coach is not stored yet, so one
        // row is inserted; a later login that finds the row inserts nothing.
        mViewModel.viewModelScope.launch(Dispatchers.IO){
            mViewModel.getLoginDetails(mDatabaseClient,bean.idcard).flowOn(Dispatchers.IO).catch{
                // 忽略查询异常
            }.collect { coachEntity ->//记住密码功能 第一次未存入数据库 存入
                if (coachEntity.isEmpty()){
                    // Null or empty photo, sex and school name values become empty strings before
                    // the entity is built.
                    val photoPath = if (TextUtils.isEmpty(bean.photoPath)) "" else bean.photoPath
                    val sex  = if (TextUtils.isEmpty(bean.sex)) "" else bean.sex
                    val schoolName = if (TextUtils.isEmpty(bean.schoolName)) "" else bean.schoolName
                    // City id and city name come from the cache, not from the bean.
                    val cityId  = CacheUtils.getStringValue(CacheUtils.CITYID)
                    val city = CacheUtils.getStringValue(CacheUtils.CITYNAME)
                    mViewModel.insertCoachData(
                        CoachDatabase.getDatabaseClient(activityWR.get()!!),
                        CoachEntity(userName = bean.name ?: "", identity = bean.idcard ?: "",
                            psw = bean.password ?: "", ava = photoPath ?: "",
                            coachId = bean.id.toString(),
                            areaCode = cityId, coachSchoolName = schoolName ?: "",
                            sex = sex ?: "", areaName = city
                        )
                    )
                }
            }
        }
    }


}
