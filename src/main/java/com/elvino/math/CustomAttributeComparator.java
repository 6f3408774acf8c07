/*
 * Comparator for CrashlyticsReport.CustomAttribute values that casts both arguments and returns
 * the result of SessionReportingCoordinator.b; arguments of any other type fail with
 * ClassCastException.
 */
package com.elvino.math;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

public final class CustomAttributeComparator implements Comparator {
    @Override
    public final int compare(final Object first, final Object second) {
        return SessionReportingCoordinator.b((CrashlyticsReport.CustomAttribute) first, (CrashlyticsReport.CustomAttribute) second);
    }
}
