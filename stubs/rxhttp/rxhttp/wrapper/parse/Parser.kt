// Stand-in for RxHttp's library (rxhttp.wrapper.parse.Parser): a small working replacement; turns
// an OkHttp reply into a result.
package rxhttp.wrapper.parse

import java.io.IOException
import okhttp3.Response

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}
