// Stand-in for RxHttp's library (rxhttp.wrapper.utils.Converter): a small working replacement that
// checks a reply's status and converts its body with the converter set on RxHttpPlugins.
package rxhttp.wrapper.utils

import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.reflect.KClass
import okhttp3.Response
import rxhttp.RxHttpPlugins
import rxhttp.wrapper.exception.HttpStatusCodeException

object Converter {

    /**
     * Parses the body as rawType<types...>, e.g. (HttpResponseList::class, List<Foo>) gives an
     * HttpResponseList whose rows are Foo objects. A non-2xx status throws HttpStatusCodeException.
     */
    @JvmStatic
    fun convertTo(response: Response, rawType: KClass<*>, vararg types: Type): Any? =
        convert(response, TypeToken.getParameterized(rawType.java, *types).type)

    /** Parses the body as the given type; a non-2xx status throws HttpStatusCodeException. */
    @JvmStatic
    fun convert(response: Response, type: Type): Any? {
        if (!response.isSuccessful) throw HttpStatusCodeException(response)
        return RxHttpPlugins.getConverter().convert(response.body!!, type)
    }
}
