/*
 * Shared ViewModel base that runs network calls in viewModelScope, raises loading-dialog events
 * around them, and turns failures into event LiveData that screens observe. request and
 * requestWithNoMsg wrap a suspend block. On failure, request passes the throwable to
 * dealException2, which maps ParseException codes 401/403 to the token-expiry event and 500/502 to
 * errorMsg, then calls the caller's error callback. getParams and coachLogin are built on request
 * and publish their parsed results through appparams and coachBean. The local coach table is
 * reached through CoachRepository, as one-shot Flows or suspend calls.
 */
package com.prironor.jsjpcoach.ui.base.viewmodel

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.prironor.jsjpcoach.JsJpApplication
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.bean.APPParams
import com.prironor.jsjpcoach.bean.CoachBean
import com.prironor.jsjpcoach.databinding.StringObservableField
import com.prironor.jsjpcoach.ext.appException
import com.prironor.jsjpcoach.network.AppException
import com.prironor.jsjpcoach.network.ResponseParser
import com.prironor.jsjpcoach.network.Url
import com.prironor.jsjpcoach.room.database.CoachDatabase
import com.prironor.jsjpcoach.room.entity.CoachEntity
import com.prironor.jsjpcoach.room.repository.CoachRepository
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.utils.CacheUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toParser
import rxhttp.wrapper.exception.ParseException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@Suppress("UNCHECKED_CAST")
open class BaseViewModel : ViewModel() {

    /**
     * Placeholder avatars are loaded once per ViewModel instance from the application resources,
     * before any user image is known.
     */
    val headImgHolderCoach = ObservableField<Drawable>(ResourcesCompat.getDrawable(JsJpApplication.application.resources, R.drawable.ava_coach_male_icon, null))
    val headImgHolderStudent = ObservableField<Drawable>(ResourcesCompat.getDrawable(JsJpApplication.application.resources, R.drawable.default_ava, null))

    var resultMsg: EventLiveData<String> = EventLiveData()


    var userAva: StringObservableField = StringObservableField()
    var userName: StringObservableField = StringObservableField()
    var stuAva: StringObservableField = StringObservableField()
    var stuSex: StringObservableField = StringObservableField()

    /**
     * 获取安装APP配置信息
     */
    var configValue: EventLiveData<String> = EventLiveData()

    /**
     * 权限列表
     */
    var configValuePermission: EventLiveData<String> = EventLiveData()
    /**
     * 强制更新版本号
     */
    var configValueForceUpdate: EventLiveData<String> = EventLiveData()

    /**
     * These mutable events are written inside this class; the _2 getters below return the same
     * instances under the narrower ProtectedUnPeekLiveData type for observers.
     */
    var tokeDeadlineExceptionMsg: EventLiveData<AppException> = EventLiveData()
    var errorMsg: EventLiveData<AppException> = EventLiveData()

    /**
     * Built on first access, so a ViewModel that never shows a dialog never creates the dialog
     * events.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }


    /**
     * 请求网络失败异常
     */
    val tokeDeadlineExceptionMsg_2: ProtectedUnPeekLiveData<AppException>
        get() = tokeDeadlineExceptionMsg

    val errorMsg_2: ProtectedUnPeekLiveData<AppException>
        get() = errorMsg

    /**
     *  loading通用
     */
    inner class UiLoadingChange {
        // 显示弹窗
        val showDialog by lazy { EventLiveData<String>() }

        // 关闭弹窗
        val dismissDialog by lazy { EventLiveData<Boolean>() }

        // 显示弹窗
        val UIShowDialog: ProtectedUnPeekLiveData<String>
            get() = showDialog

        // 关闭弹窗
        val UIDismiss: ProtectedUnPeekLiveData<Boolean>
            get() = dismissDialog

        val updateDialog by lazy { EventLiveData<String>() }

        // 更新弹窗
        val updateDismiss: ProtectedUnPeekLiveData<String>
            get() = updateDialog


    }


    /**
     * 请求网络失败 error里，自己决定干不干活
     *
     */
    fun <T> request(
        block: suspend () -> T, error: (it: AppException) -> Unit = {},
        isShowDialog: Boolean = false, isShowToast: Boolean = true, loadingMessage: String = "请稍后"
    ): Job {
        // runCatching turns any failure of block into a Result instead of letting it reach the
        // coroutine. The dialog is shown before block runs and dismissed on both outcomes, so each
        // show is paired with one dismiss; postValue is used for both.
        return viewModelScope.launch {
            runCatching {
                if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
                block()
            }.onSuccess {
                if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            }.onFailure {
                if (isShowDialog) loadingChange.dismissDialog.postValue(false)
                dealException2(it, error, isShowToast)
            }
        }
    }

    /**
     * Same flow as request, but failures are swallowed: only the dialog is dismissed, and no error
     * event or callback fires.
     */
    fun <T> requestWithNoMsg(
        block: suspend () -> T,
        isShowDialog: Boolean = false,
        loadingMessage: String = "请稍后"
    ): Job {
        return viewModelScope.launch {
            runCatching {
                if (isShowDialog) loadingChange.showDialog.postValue(loadingMessage)
                block()
            }.onSuccess {
                if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            }.onFailure {
                if (isShowDialog) loadingChange.dismissDialog.postValue(false)
            }
        }
    }

    /**
     * 异常处理
     */
    fun dealException(it: Throwable, errorException: (it: AppException) -> Unit = {}) {
        // Only codes 401/403 and 500/502 set an event; any other code, for example "404", only
        // reaches the callback. The callback runs in every case. Because .value is assigned
        // directly, this must run on the main thread.
        if (it is ParseException) {
            when (it.errorCode) {
                "401", "403" -> tokeDeadlineExceptionMsg.value = it.appException
                "500", "502" -> {
                    errorMsg.value = it.appException
                }
            }
            errorException(it.appException)
        } else {
            errorException(it.appException)
        }

    }

    fun dealException2(
        it: Throwable,
        errorException: (it: AppException) -> Unit = {},
        isShowToast: Boolean
    ) {
        // Unlike dealException, a failure that is not a ParseException also sets errorMsg when
        // isShowToast is true. For example, a timeout with the default isShowToast fires errorMsg
        // and then the callback. For a ParseException, isShowToast is not consulted.
        if (it is ParseException) {
            when (it.errorCode) {
                "401", "403" -> {
                    tokeDeadlineExceptionMsg.value = it.appException
                }
                "500", "502" -> {
                    errorMsg.value = it.appException
                }
            }
            errorException(it.appException)
        } else {
            if (isShowToast) {
                errorMsg.value = it.appException
            }
            errorException(it.appException)
        }
    }

    var appparams: EventLiveData<List<APPParams>> = EventLiveData()

    @OptIn(ExperimentalStdlibApi::class)
    fun getParams(key: String) {
        // The parsed list is typed through typeOf(...).javaType so the generic List<APPParams>
        // survives to the parser.
        request({
            val list = RxHttp
                .get(Url.getOpenParamsUrl(key))
                .toParser(ResponseParser<List<APPParams>>(typeOf<List<APPParams>>().javaType))
                .await()
            // Each item is stamped with the requested key before the list is published, so the
            // shared appparams event carries the key it was fetched for. An empty list is still
            // published.
            for (params in list) {
                params.key = key
            }
            appparams.value = list
        })
    }

    private val coachBean: EventLiveData<CoachBean> = EventLiveData()

    /**
     * Returns the private event under its mutable type, so callers can set it as well as observe
     * it.
     */
    fun getCoachBean(): EventLiveData<CoachBean> {
        return coachBean
    }

    /**
     * 教练登录
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun coachLogin(city: String, idCard: String, password: String, isShowToast: Boolean) {
        // Credentials are sent as query parameters. A successful parse sets coachBean on the
        // main-dispatched scope.
        request({
            val coachInfo = RxHttp
                .get(Url.getOpenSystemUrl("coachInfoLogin"))
                .addQuery("city", city)
                .addQuery("idcard", idCard)
                .addQuery("password", password)
                .toParser(ResponseParser<CoachBean>(typeOf<CoachBean>().javaType))
                .await()
            coachBean.value = coachInfo
        }, {
            // On any login failure the cached login flag is cleared. dealException2 then runs with
            // isShowToast left at its default of true.
            CacheUtils.setIsLogin(false)
        }, isShowToast)

    }

    /**
     * 查询本地数据库是否有账号信息
     */
    fun getLoginDetails(dataBase: CoachDatabase, identity: String): Flow<List<CoachEntity>> = flow {
        // The query runs only when the Flow is collected, and each collection emits exactly one
        // list.
        emit(CoachRepository.queryCoachData(dataBase,identity))
    }

    fun getLoginCoachList(dataBase: CoachDatabase): Flow<List<CoachEntity>> = flow {
        emit(CoachRepository.queryCoachListData(dataBase))
    }
    /**
     * 插入本地数据库
     */
    suspend fun insertCoachData(dataBase: CoachDatabase, data: CoachEntity) {
        // Insert and delete are suspend functions, so they must be called from a coroutine. The
        // threading is left to CoachRepository.
        CoachRepository.insertData(dataBase, data)
    }
    /**
     * 删除本地数据库
     */
    suspend fun deleteCoachData(dataBase: CoachDatabase, identity: String) {
        CoachRepository.deleteCoach(dataBase, identity)
    }
}
