/*
 * Builds one shared Retrofit instance on first use and returns the same instance on every later
 * call. Each request it makes passes through an OkHttp interceptor that adds an Authorization
 * header and a JSON content-type header. Each request waits up to 100 seconds to connect and up to
 * 100 seconds to read. Gson parses the response bodies, and callbacks are posted to the main
 * thread.
 */
package document.scanner.photo.pdf.converter.adsapp.nativead;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NativeClient {

    private static Retrofit retrofit = null;

    public static Retrofit Getnative() {
        // The first caller pays the setup cost; later callers share the same client, headers and
        // timeouts.
        if (retrofit == null) {

            List<Interceptor> interceptors = new ArrayList<>();

            // Base URL for Retrofit RESTful call...
            // The "hotapps.base.url" setting points a run at another server.
            HttpUrl baseUrl = HttpUrl.get(System.getProperty("hotapps.base.url", "https://ads-api.example/api/temp-ads/"));

            interceptors.add(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request request = chain.request();
                    Objects.requireNonNull(request);

                    Request.Builder requestBuilder = request.newBuilder();
                    // addHeader appends rather than replaces, so a header of the same name already
                    // on the request is sent twice.
                    requestBuilder.addHeader("Authorization", "AUTHORIZATION_PLACEHOLDER");

                    requestBuilder.addHeader("content-type", "application/json");

                    return chain.proceed(requestBuilder.build());
                }
            });

            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            // The list holds only one interceptor, so get(0) is that header-adding interceptor.
            okHttpBuilder.addInterceptor(interceptors.get(0));
            okHttpBuilder.connectTimeout(100, TimeUnit.SECONDS);
            okHttpBuilder.readTimeout(100, TimeUnit.SECONDS);
            OkHttpClient okHttpClient = okHttpBuilder.build();

            Gson gson = new Gson();

            // Callbacks run on the main thread, where the screen's views are touched.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            Executor callbackExecutor = new Executor() {
                @Override
                public void execute(Runnable command) {
                    mainHandler.post(command);
                }
            };

            // The base URL ends with a slash, so the relative path ad-list resolves to
            // .../temp-ads/ad-list. HttpUrl.get above throws IllegalArgumentException if the
            // system property holds an unparseable value.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson)).callbackExecutor(callbackExecutor).build();

        }

        return retrofit;
    }

}
