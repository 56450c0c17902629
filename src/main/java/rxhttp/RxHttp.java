// The class RxHttp's annotation processor would have generated into the app, written by hand in
// that shape with only the members the app calls. Relative paths are joined to Url.baseUrl when the
// request is sent.
package rxhttp;

import com.prironor.jsjpcoach.network.Url;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.param.Param;
import rxhttp.wrapper.parse.Parser;

@SuppressWarnings("unchecked")
public class RxHttp<P extends Param<P>, R extends RxHttp<P, R>> extends BaseRxHttp {
    protected P param;

    private boolean isAssembled;

    protected RxHttp(P param) {
        this.param = param;
    }

    public P getParam() {
        return param;
    }

    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(Param.get(url));
    }

    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(Param.postForm(url));
    }

    public static RxHttpJsonParam putJson(String url) {
        return new RxHttpJsonParam(Param.putJson(url));
    }

    public R addQuery(String key, Object value) {
        param.addQuery(key, value);
        return (R) this;
    }

    public R addAllQuery(Map<String, ?> map) {
        param.addAllQuery(map);
        return (R) this;
    }

    public <T> T execute(Parser<T> parser) throws IOException {
        try (Response response = newCall().execute()) {
            return parser.onParse(response);
        }
    }

    @Override
    public final Call newCall() {
        return RxHttpPlugins.getOkHttpClient().newCall(buildRequest());
    }

    /**
     * Url.baseUrl is read here, when the request is sent, so changing it redirects later requests.
     * The parameter hook of RxHttpPlugins runs once per RxHttp object.
     */
    public final Request buildRequest() {
        param.setUrl(addDomainIfAbsent(param.getSimpleUrl(), Url.baseUrl));
        if (!isAssembled) {
            isAssembled = true;
            RxHttpPlugins.onParamAssembly(param);
        }
        return param.buildRequest();
    }

    /**
     * Only the join is mended: "/a//b" on "http://h/" gives "http://h/a//b", keeping the path as
     * the app built it.
     */
    private static String addDomainIfAbsent(String url, String domain) {
        if (url.startsWith("http")) return url;
        if (url.startsWith("/")) {
            if (domain.endsWith("/"))
                return domain + url.substring(1);
            else
                return domain + url;
        } else if (domain.endsWith("/")) {
            return domain + url;
        } else {
            return domain + "/" + url;
        }
    }
}
