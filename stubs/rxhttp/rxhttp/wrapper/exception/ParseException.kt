// Stand-in for RxHttp's library (rxhttp.wrapper.exception.ParseException): a small working
// replacement; a reply that arrived but whose content the parser refused.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(val errorCode: String, message: String?, response: Response) : IOException(message) {

    private val requestUrl = response.request.url.toString()

    override fun toString(): String = "${javaClass.name}: code=$errorCode, $message ($requestUrl)"
}
