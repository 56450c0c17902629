package com.prironor.jsjpcoach.ui.base

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 事件 LiveData：观察者不会收到订阅前设置的值，值由 ViewModel 设置
 */
class EventLiveData<T> : UnPeekLiveData<T>()
