// Stand-in for RxHttp's library (rxhttp.wrapper.converter.GsonConverter): a small working
// replacement that turns reply bodies into objects of a given Type and objects into JSON bodies.
package rxhttp.wrapper.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

class GsonConverter private constructor(private val gson: Gson) {

    /** Reads the whole body; a JSON syntax error surfaces as Gson's JsonSyntaxException. */
    fun convert(body: ResponseBody, type: Type): Any? = body.charStream().use { gson.fromJson<Any?>(it, type) }

    fun convert(value: Any): RequestBody = gson.toJson(value).toRequestBody(JSON)

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        @JvmStatic
        fun create(): GsonConverter = GsonConverter(Gson())
    }
}
