// The class RxHttp's annotation processor would have generated into the app, written by hand in
// that shape with only the members the app calls.
package rxhttp;

import java.util.Map;

import rxhttp.wrapper.param.NoBodyParam;

public class RxHttpNoBodyParam extends RxHttp<NoBodyParam, RxHttpNoBodyParam> {
    public RxHttpNoBodyParam(NoBodyParam param) {
        super(param);
    }

    public RxHttpNoBodyParam addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }
}
