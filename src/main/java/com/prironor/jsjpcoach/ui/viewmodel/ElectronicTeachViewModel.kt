/*
 * Provides a paged stream of electronic teaching records for one student in a city, taken from
 * Repository and cached in the view model's scope.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prironor.jsjpcoach.bean.ElectronicTeachBean
import com.prironor.jsjpcoach.datasource.Repository
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow

class ElectronicTeachViewModel : BaseViewModel() {
    fun getStudentElectronicTeachList(
        city: String,
        stuId: String
    ): Flow<PagingData<ElectronicTeachBean>> {
        // Callers should keep the returned flow, since every call starts a fresh cache.
        return Repository.getStudentElectronicTeachListRepository(
            city, stuId
        ).cachedIn(viewModelScope)
    }
}
