/*
 * Provides a paged stream of electronic teaching pictures for one student and class, taken from
 * Repository and cached in the view model's scope.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prironor.jsjpcoach.bean.ElectronicPicBean
import com.prironor.jsjpcoach.datasource.Repository
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.Flow

class ElectronicPicViewModel : BaseViewModel() {
    fun getStudentElectronicTeachPicList(
        city: String,
        stuId: Long,
        classId: String
    ): Flow<PagingData<ElectronicPicBean>> {
        // Caching keeps loaded pages when the stream is collected again, but each call builds a
        // new cached stream.
        return Repository.getStudentElectronicTeachPicListRepository(city, stuId, classId)
            .cachedIn(viewModelScope)
    }
}
