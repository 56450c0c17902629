// Stand-in for RxHttp's library (rxhttp.wrapper.param.NoBodyParam): a small working replacement; a
// request without a body (GET), whose added parameters go into the query.
package rxhttp.wrapper.param

class NoBodyParam(url: String, method: String) : Param<NoBodyParam>(url, method) {

    fun addAll(map: Map<String, *>): NoBodyParam = addAllQuery(map)
}
