package document.scanner.photo.pdf.converter.adsapp.nativead;

import g.h.e.i_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import n.c0;
import n.h0;
import n.m0.e_2;
import n.m0.h.f_2;
import n.v;
import n.w;
import n.z;

import q.b0;
import q.c;
import q.g_2;
import q.t;
import q.x;

public class NativeClient {

    /**
     * Built lazily once and then shared; the null check is not synchronized, so concurrent first
     * calls can each build a client.
     */
    private static b0 retrofit = null;

    public static b0 Getnative() {
        if (retrofit == null) {

            x platform = x.c;
            List<w> interceptors = new ArrayList<>();

            List<q.e_2.a> callAdapterFactories = new ArrayList<>();
            List converterFactories = new ArrayList<>();

            // Base URL for Retrofit RESTful call...
            v.a builder1 = new v.a();
            builder1.d(null, "https://ads-api.example/api/temp-ads/");
            v baseUrl = builder1.b();
            List<String> pathSegments = baseUrl.f;
            // Relative endpoint paths resolve under the base only when the last path segment is
            // empty, meaning the base URL ends in a slash.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            interceptors.add(new w() {
                @Override
                public h0 intercept(w.a chain) throws IOException {
                    f_2 realChain = (f_2) chain;
                    c0 request = realChain.e;
                    Objects.requireNonNull(request);

                    c0.a requestBuilder = new c0.a(request);
                    // Every request gets these headers added on top of whatever the service method
                    // sets.
                    requestBuilder.c_3.a("Authorization", "AUTHORIZATION_PLACEHOLDER");

                    requestBuilder.c_3.a("content-type", "application/json");

                    return realChain.b(requestBuilder.a(), realChain.b, realChain.c);
                }
            });

            z.b okHttpBuilder = new z.b();
            okHttpBuilder.e.add(interceptors.get(0));
            // Both timeouts are set to 100 seconds.
            okHttpBuilder.x = e_2.c("timeout", 100, TimeUnit.SECONDS);
            okHttpBuilder.y = e_2.c("timeout", 100, TimeUnit.SECONDS);
            z okHttpClient = new z(okHttpBuilder);

            i_2 gson = new i_2();

            converterFactories.add(new q.g0.a.a(gson));

            Executor callbackExecutor = platform.a();
            List<q.e_2.a> callAdapterFactories1 = new ArrayList<>(callAdapterFactories);
            q.i_2 executorFactory = new q.i_2(callbackExecutor);
            callAdapterFactories1.addAll(platform.a ? Arrays.asList(
                    new q.e_2.a[]{g_2.a, executorFactory}) : Collections.singletonList(executorFactory));

            List converterFactories1 = new ArrayList<>(
                    1 + converterFactories.size() + (platform.a ? 1 : 0));
            // The built-in converter goes first, then the Gson converter, then the platform's
            // optional one, so earlier factories take precedence.
            converterFactories1.add(new c());
            converterFactories1.addAll(converterFactories);
            converterFactories1.addAll(
                    platform.a ? Collections.singletonList(t.a) : Collections.<Object>emptyList());

            Executor executor = callbackExecutor;
            retrofit = new b0(okHttpClient, baseUrl, Collections.unmodifiableList(
                    converterFactories1),
                    Collections.unmodifiableList(callAdapterFactories1),
                    executor,
                    false);

        }

        return retrofit;
    }

}
