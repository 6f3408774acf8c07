/*
 * Groups static one-line wrappers around Android and Java platform calls: JobInfo content
 * triggers, the ICU UTC time zone, locale lists and spans, HTML parsing and CompletableFuture
 * completion. Each method forwards its arguments to one platform call, except noOp, which does
 * nothing. No state is kept between calls.
 */
package com.elvino.math;

import android.app.job.JobInfo;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;
import android.text.style.LocaleSpan;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

public abstract class PlatformCompat {
    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static TimeZone utcTimeZone() {
        // Returns the android.icu TimeZone, not java.util.TimeZone.
        return TimeZone.getTimeZone("UTC");
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static Spanned fromHtml(String html) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY.
        return Html.fromHtml(html, 0);
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static Locale firstLocale(LocaleList localeList) {
        // Returns the entry at index 0, the first locale in the list.
        return localeList.get(0);
    }

    public static void noOp() {
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentUpdateDelay(delay);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    /**
     * Completion results are ignored. A future that is already complete keeps its first outcome,
     * whether value or exception.
     */
    public static void completeFutureExceptionally(CompletableFuture completableFuture, HttpException httpException) {
        completableFuture.completeExceptionally(httpException);
    }

    public static void completeFuture(CompletableFuture completableFuture, Object value) {
        completableFuture.complete(value);
    }

    /**
     * Same as completeFutureExceptionally but accepts any Throwable, not only HttpException.
     */
    public static void failFuture(CompletableFuture completableFuture, Throwable error) {
        completableFuture.completeExceptionally(error);
    }
}
