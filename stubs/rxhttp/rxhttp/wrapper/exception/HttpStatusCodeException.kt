// Stand-in for RxHttp's library (rxhttp.wrapper.exception.HttpStatusCodeException): a small working
// replacement; raised for a reply whose HTTP status is not 2xx.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class HttpStatusCodeException(response: Response) :
    IOException("${response.code} ${response.message} ${response.request.url}")
