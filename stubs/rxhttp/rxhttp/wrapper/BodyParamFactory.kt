// Stand-in for RxHttp's library (rxhttp.wrapper.BodyParamFactory): a small working replacement;
// a request with a body exposes its parameters so callers can watch upload progress.
package rxhttp.wrapper

import rxhttp.wrapper.param.AbstractBodyParam

interface BodyParamFactory {
    val param: AbstractBodyParam<*>
}
