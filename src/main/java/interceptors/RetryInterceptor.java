package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Runs the request again, up to maxRetries more times, while it fails with an IOException. */
public final class RetryInterceptor implements Interceptor {
    public int maxRetries;

    @Override
    public Response intercept(Chain chain) throws IOException {
        IOException failure = null;
        for (int i = 0; i <= maxRetries; i++) {
            try {
                return chain.proceed(chain.request());
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
