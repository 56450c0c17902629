/*
 * Builds the Paging 3 streams for the student-related lists. Each function wraps a Pager around
 * one data source, built from the caller's arguments, and every Pager uses the same paging config.
 * The pagingSourceFactory lambda runs again whenever the current source is invalidated, so each
 * fresh source reuses the captured arguments. Changing a filter therefore means calling the
 * function again to get a new flow. Passing initialKey as null gives each source's first load a
 * null key, and the source maps that key to its own starting page.
 */
package com.prironor.jsjpcoach.datasource

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.prironor.jsjpcoach.bean.ElectronicPicBean
import com.prironor.jsjpcoach.bean.ElectronicTeachBean
import com.prironor.jsjpcoach.bean.ResultBean
import com.prironor.jsjpcoach.bean.SignBean
import com.prironor.jsjpcoach.bean.StuFaceBean
import com.prironor.jsjpcoach.bean.StudentBean
import com.prironor.jsjpcoach.ui.viewmodel.MyStuModel

import kotlinx.coroutines.flow.Flow

object Repository {

    /**
     * Every Pager below uses this config. Pages hold 10 items, and the first load is also 10
     * instead of Paging's default of three pages. A new load starts when scrolling comes within 10
     * items of the loaded edge. With placeholders off, the list size counts only the items loaded
     * so far.
     */
    private val pagingConfig = PagingConfig(
        pageSize = 10,
        prefetchDistance = 10,
        enablePlaceholders = false,
        initialLoadSize = 10
    )

    /**
     * This is the only builder that passes isBind and a start and end date. All nine arguments are
     * captured by the factory lambda and passed unchanged to StudentListDataSource.
     */
    fun getStudentListRepository(
        model: MyStuModel,
        city: String,
        coachId: String,
        field: String,
        schoolId: String,
        state: String,
        isBind: Boolean,
        startDate: String,
        endDate: String,
    ): Flow<PagingData<StudentBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                StudentListDataSource(
                    model,
                    city,
                    coachId,
                    field,
                    schoolId,
                    state,
                    isBind,
                    startDate,
                    endDate
                )
            },
            initialKey = null
        ).flow

    /**
     * This takes the same filters as the list above but has no bind flag and no date range.
     */
    fun getMyStudentListRepository(
        model: MyStuModel,
        city: String,
        coachId: String,
        field: String,
        schoolId: String,
        state: String,
    ): Flow<PagingData<StudentBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                MyStudentListDataSource(
                    model,
                    city,
                    coachId,
                    field,
                    schoolId,
                    state,
                )
            },
            initialKey = null
        ).flow

    /**
     * Here state is an Int, while the other student lists take a String state; a date range is
     * passed as well.
     */
    fun getYBMStudentListRepository(
        model: MyStuModel,
        city: String,
        coachId: String,
        field: String,
        schoolId: String,
        state: Int,
        startDate: String,
        endDate: String,
    ): Flow<PagingData<StudentBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                YBMStudentListDataSource(
                    model,
                    city,
                    coachId,
                    field,
                    schoolId,
                    state,
                    startDate,
                    endDate
                )
            },
            initialKey = null
        ).flow

    /**
     * The arguments match the builder below; the two differ only in which source class they build.
     */
    fun getStudentSearchYBMListRepository(
        model: MyStuModel,
        city: String,
        coachId: String,
        field: String,
        schoolId: String
    ): Flow<PagingData<StudentBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                StudentSearchListDataSource(
                    model,
                    city,
                    coachId,
                    field,
                    schoolId
                )
            },
            initialKey = null
        ).flow

    fun getStudentSearchLocalYBMListRepository(
        model: MyStuModel,
        city: String,
        coachId: String,
        field: String,
        schoolId: String
    ): Flow<PagingData<StudentBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                StudentYBMSearchLocalListDataSource(
                    model,
                    city,
                    coachId,
                    field,
                    schoolId
                )
            },
            initialKey = null
        ).flow

    /**
     * Results are keyed by the student id alone, with no city or model.
     */
    fun getStudentResultListRepository(stuId: Long): Flow<PagingData<ResultBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                StudentResultListDataSource(
                    stuId
                )
            },
            initialKey = null
        ).flow

    /**
     * Face-comparison records are filtered by city and by a numeric student id.
     */
    fun getStudentFaceCompareListRepository(city: String, stuId: Long): Flow<PagingData<StuFaceBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                StudentFaceListDataSource(
                    city,
                    stuId
                )
            },
            initialKey = null
        ).flow

    fun getStudentSignListRepository(city: String, stuId: Long): Flow<PagingData<SignBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                StudentSignListDataSource(
                    city,
                    stuId
                )
            },
            initialKey = null
        ).flow

    /**
     * Here stuId is a String, while the sibling builders take a Long; the arguments are passed by
     * name.
     */
    fun getStudentElectronicTeachListRepository(city: String, stuId: String): Flow<PagingData<ElectronicTeachBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                StudentElectronicTeachListDataSource(
                    city = city,
                    stuId = stuId,
                )
            },
            initialKey = null
        ).flow

    /**
     * classId further narrows the picture list, on top of city and student.
     */
    fun getStudentElectronicTeachPicListRepository(
        city: String,
        stuId: Long,
        classId: String
    ): Flow<PagingData<ElectronicPicBean>> =
        Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                ElectronicPicListDataSource(
                    city,
                    stuId,
                    classId,
                )
            },
            initialKey = null
        ).flow

}
