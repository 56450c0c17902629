// Stand-in for RxHttp's library (rxhttp.wrapper.parse.SimpleParser): a small working replacement;
// parses the whole reply body as the Type it carries.
package rxhttp.wrapper.parse

import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.Converter

class SimpleParser<T>(type: Type) : TypeParser<T>(type) {

    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T = Converter.convert(response, types[0]) as T
}
