// Stand-in for RxHttp's library (rxhttp.wrapper.CallFactory): a small working replacement; anything
// that can build an OkHttp Call can be awaited through rxhttp.toParser.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
