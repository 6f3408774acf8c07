/*
 * OkHttp interceptor that rewrites each request with fixed User-Agent and X-App-Version headers
 * plus an accept-language header, then sends it on down the chain. The language comes from the
 * first AppCompat per-app locale. When no per-app locale is set, it falls back to the JVM default
 * locale.
 */
package com.elvino.math;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {

    public final String agentString;

    public UserAgentInterceptor(String agentString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(agentString, "agentString");
        this.agentString = agentString;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Locale locale;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chain, "chain");
        // header() replaces any existing value of the same name instead of adding a second one.
        Request.Builder builder = chain.request().newBuilder().header("User-Agent", this.agentString).header("X-App-Version", "1.6.3");
        Locale appLocale = androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().get(0);
        if (appLocale != null) {
            locale = appLocale;
        } else {
            locale = Locale.getDefault();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        }
        // Example: English in the United States yields the BCP 47 tag "en-US".
        String b = locale.toLanguageTag();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(b, "toLanguageTag(...)");
        return chain.proceed(builder.header("accept-language", b).build());
    }

}
