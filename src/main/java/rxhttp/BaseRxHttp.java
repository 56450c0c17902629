// The class RxHttp's annotation processor would have generated into the app, written by hand in
// that shape with only the members the app calls: the RxJava side of a request.
package rxhttp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.CallFactory;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.entity.ProgressT;
import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.parse.Parser;

public abstract class BaseRxHttp implements CallFactory {

    /**
     * The request is sent on an IO thread when subscribed; disposing cancels it.
     */
    public final <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.<T>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                emitter.onNext(parser.onParse(response));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Writes the reply body to destPath and emits destPath when done. Progress (0..100, or -1 when
     * the size is unknown), the result and any error all arrive on observeOnScheduler, in order.
     * A non-2xx reply fails with HttpStatusCodeException.
     */
    public final Observable<String> asDownload(String destPath, Scheduler observeOnScheduler,
                                               Consumer<Progress> progressConsumer) {
        return Observable.<ProgressT<String>>create(emitter -> {
            Call call = newCall();
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) throw new HttpStatusCodeException(response);
                ResponseBody body = response.body();
                long total = body.contentLength();
                File file = new File(destPath);
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long written = 0;
                    int last = -1;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        written += count;
                        int progress = total > 0 ? (int) (written * 100 / total) : -1;
                        if (total <= 0 || progress != last) {
                            last = progress;
                            emitter.onNext(new ProgressT<>(progress, written, total));
                        }
                    }
                }
                emitter.onNext(new ProgressT<>(destPath));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(observeOnScheduler)
            .filter(p -> {
                if (p.isResult()) return true;
                progressConsumer.accept(p);
                return false;
            })
            .map(ProgressT::getResult);
    }
}
