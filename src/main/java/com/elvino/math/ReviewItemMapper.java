/*
 * Converts an ExpertReviewModel into an ExpertReviewItem that keeps the id, rating and text and
 * adds a label of the rating followed by the review's date.
 */
package com.elvino.math;

import j$.time.Instant;
import j$.time.LocalDateTime;
import j$.time.ZoneId;
import j$.time.format.DateTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.coroutines.Continuation;

public final class ReviewItemMapper extends if_ implements l93 {
    public static final ReviewItemMapper instance = new ReviewItemMapper();

    public ReviewItemMapper() {
        // The name and signature passed up describe asItem, the conversion that invoke performs.
        super(2, ComposeFunctions.class, "asItem", "asItem(Lcom/elvino/math/domain/expert_profile/models/ExpertReviewModel;)Lcom/elvino/math/ui/expert/review/app_review/models/ExpertReviewItem;", 5);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        ExpertReviewModel model = (ExpertReviewModel) obj;
        Continuation continuation = (Continuation) obj2;
        ls8.F(model, "<this>");
        int i = model.rating;
        long j = model.timestamp;
        try {
            LocalDateTime localDateTime = Instant.ofEpochMilli(j).atZone(ZoneId.systemDefault()).toLocalDateTime();
            Locale locale = Locale.getDefault();
            DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("MMM dd, yyyy", locale);
            // The int rating always gets ".0" appended: rating 4 gives "4.0 • ", then the date as
            // month, two-digit day and four-digit year in the default locale and zone.
            str = i + ".0 • " + ofPattern.format(localDateTime);
        } catch (Throwable unused) {
            // Any Throwable from the j$.time path falls back to SimpleDateFormat with the same
            // pattern and default locale, fed the raw epoch milliseconds.
            str = i + ".0 • " + new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Long.valueOf(j));
        }
        return new ExpertReviewItem(model.id, i, str, model.text);
    }
}
