/*
 * Adds search variants of the YBM student list on top of MyStuModel, so search screens also get
 * its edit-mode and frgData state. Each method returns a Repository flow cached in viewModelScope.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.datasource.Repository
import kotlinx.coroutines.flow.Flow

class SearchModel : MyStuModel() {
    /**
     * Passes this model and four filters to the Repository search.
     */
    fun getSearchYBMStudentList(
        city: String,
        coachId: String,
        field: String,
        schoolId: String
    ): Flow<PagingData<StudentBean>> {
        return Repository.getStudentSearchYBMListRepository(
            this, city, coachId, field, schoolId
        )
            .cachedIn(viewModelScope)
    }

    /**
     * Same inputs as getSearchYBMStudentList, but served by Repository's local search variant.
     */
    fun getSearchLocalYBMStudentList(
        city: String,
        coachId: String,
        field: String,
        schoolId: String
    ): Flow<PagingData<StudentBean>> {
        return Repository.getStudentSearchLocalYBMListRepository(
            this, city, coachId, field, schoolId
        )
            .cachedIn(viewModelScope)
    }
}
