/*
 * Process-wide event bus: one instance, created on first use of default, wraps a single processor.
 * post pushes any object into it, and toFlowable lets callers subscribe to all events or to one
 * type only.
 */
package com.prironor.jsjpcoach.pay

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.FlowableProcessor
import io.reactivex.rxjava3.processors.PublishProcessor

/**
 * Description: Rx事件总线
 */
class RxBus private constructor() {

    private object Holder {
        val BUS: RxBus = RxBus()
    }

    companion object {
        val default: RxBus
            get() = Holder.BUS
    }

    // 主题
    private val mBus: FlowableProcessor<Any>

    init {
        // A PublishProcessor replays nothing, so subscribers see only events posted after they
        // subscribe.
        mBus = PublishProcessor.create()
    }

    fun post(obj: Any) {
        mBus.onNext(obj)
    }

    /**
     * 根据传递的tClass类型返回特定类型的被观察者
     *
     * @param tClass: tClass
     * @return: Flowable<T>
     */
    fun <T> toFlowable(tClass: Class<T>): Flowable<T> {
        return mBus.ofType(tClass)
    }

    /**
     * 返回总线的被观察者
     *
     * @return Flowable<Any>
     */
    fun toFlowable(): Flowable<Any> {
        return mBus
    }

    /**
     * 是否有订阅者
     *
     * @return boolean
     */
    fun hasSubscribers(): Boolean {
        return mBus.hasSubscribers()
    }
}
