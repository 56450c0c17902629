// Stand-in for RxHttp's library (rxhttp.wrapper.parse.TypeParser): a small working replacement; a
// parser that carries the Type(s) its result is built with.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeParser<T> : Parser<T> {

    @JvmField
    protected val types: Array<Type>

    /** Takes the types from the type arguments that a subclass gives its superclass. */
    protected constructor() {
        types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }
}
