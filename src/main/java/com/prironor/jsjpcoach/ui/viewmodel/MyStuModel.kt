/*
 * Backs student list screens with paged flows. Each getter passes its filters, together with this
 * model, to Repository and caches the result in viewModelScope. isEditModel holds edit-mode state
 * and frgData carries LoadingFrgDataBean events; the class is open so SearchModel can reuse both.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prironor.jsjpcoach.bean.LoadingFrgDataBean
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.databinding.BooleanObservableField
import com.prironor.jsjpcoach.datasource.Repository
import com.prironor.jsjpcoach.ui.base.EventLiveData
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow

open class MyStuModel : BaseViewModel() {

    //是否显示编辑状态
    var isEditModel = BooleanObservableField()

    /**
     * Event holder for LoadingFrgDataBean values that observers of this model can watch.
     */
    val frgData = EventLiveData<LoadingFrgDataBean>()

    /**
     * Full filter set, including the binding flag and a start and end date; every value is
     * forwarded unchanged.
     */
    fun getStudentList(
        city: String,
        coachId: String,
        field: String,
        schoolId: String,
        state: String,
        isBind: Boolean,
        startDate: String,
        endDate: String
    ): Flow<PagingData<StudentBean>> {
        return Repository.getStudentListRepository(
            this,
            city,
            coachId,
            field,
            schoolId,
            state,
            isBind,
            startDate,
            endDate
        ).cachedIn(viewModelScope)
    }


    /**
     * Same filters as getStudentList minus the binding flag and the date range.
     */
    fun getMyStudentList(
        city: String,
        coachId: String,
        field: String,
        schoolId: String,
        state: String
    ): Flow<PagingData<StudentBean>> {
        return Repository.getMyStudentListRepository(
            this,
            city,
            coachId,
            field,
            schoolId,
            state
        ).cachedIn(viewModelScope)
    }

    /**
     * Takes state as an Int, unlike the String state of the other two lists, and keeps a date
     * range.
     */
    fun getYBMStudentList(
        city: String,
        coachId: String,
        field: String,
        schoolId: String,
        state: Int,
        startDate: String,
        endDate: String
    ): Flow<PagingData<StudentBean>> {
        val flow = Repository.getYBMStudentListRepository(
            this,
            city,
            coachId,
            field,
            schoolId,
            state,
            startDate,
            endDate
        )
        // Caching here lets the list survive re-collection while the model lives.
        return flow.cachedIn(viewModelScope)
    }

}
