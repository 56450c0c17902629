/*
 * Holds state shared across the app as event LiveData and an observable item list. JsJpApplication
 * creates one instance and keeps it for the whole process.
 */
package com.prironor.jsjpcoach

import androidx.databinding.ObservableField
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.prironor.jsjpcoach.bean.ItemBean
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel

class AppViewModel : BaseViewModel() {

    val subjectType = EventLiveData<String?>()
    val carType = EventLiveData<String?>()
    val isLoginIn = EventLiveData<Boolean?>()

    val itemBean: ObservableField<List<ItemBean?>?> = ObservableField<List<ItemBean?>?>()

    /**
     * JvmName avoids a JVM clash with the property getter. The same object is returned, typed as
     * ProtectedUnPeekLiveData.
     */
    @JvmName("getIsLoginIn1")
    fun isLoginIn(): ProtectedUnPeekLiveData<Boolean?> {
        return isLoginIn
    }


    @JvmName("getSubjectType1")
    fun getSubjectType(): ProtectedUnPeekLiveData<String?> {
        return subjectType
    }
}
