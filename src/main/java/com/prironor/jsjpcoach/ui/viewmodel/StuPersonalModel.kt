/*
 * Holds bindable state only: two title strings, two visibility flags and a bmType string, each set
 * and read by the screen or layout that uses it.
 */
package com.prironor.jsjpcoach.ui.viewmodel

import com.prironor.jsjpcoach.databinding.BooleanObservableField
import com.prironor.jsjpcoach.databinding.StringObservableField
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel

/**
 * 描述：学员个人中心ViewModel
 */
class StuPersonalModel : BaseViewModel() {

    var title = StringObservableField()

    var title2 = StringObservableField()

    var isShow = BooleanObservableField()

    var isShow2 = BooleanObservableField()

    var bmType = StringObservableField()
}
