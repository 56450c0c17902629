// Stand-in for RxHttp's library (rxhttp.wrapper.param.FormParam): a small working replacement; a
// form-encoded request (the app adds its parameters to the query, so the form itself is empty).
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.RequestBody

class FormParam(url: String, method: String) : AbstractBodyParam<FormParam>(url, method) {

    override fun createRequestBody(): RequestBody = FormBody.Builder().build()
}
