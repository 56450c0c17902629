// Stand-in for RxHttp's library (rxhttp.wrapper.param.JsonParam): a small working replacement; a
// request with a JSON object body (the app adds its parameters to the query, so the object is {}).
package rxhttp.wrapper.param

import okhttp3.RequestBody
import rxhttp.RxHttpPlugins

class JsonParam(url: String, method: String) : AbstractBodyParam<JsonParam>(url, method) {

    override fun createRequestBody(): RequestBody = RxHttpPlugins.getConverter().convert(emptyMap<String, Any>())
}
