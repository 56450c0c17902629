/*
 * Returns the first type argument of obj's direct superclass, cast unchecked to VM; a superclass
 * without type arguments throws ClassCastException.
 */
package com.prironor.nbjk.ext

import java.lang.reflect.ParameterizedType

/**
 * 取得当前类的父类泛型中的第一个参数（ViewModel 的 Class）
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    return (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as VM
}
