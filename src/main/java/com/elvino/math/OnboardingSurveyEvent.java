/*
 * Analytics event that records the math areas chosen in the onboarding survey, under table
 * "OnboardingSurvey" and project id 765.
 */
package com.elvino.math;

import kotlin.jvm.internal.Intrinsics;

import com.elvino.math.data.model.common.analylics.AnalyticsEvent;

import java.util.Map;

public final class OnboardingSurveyEvent extends AnalyticsEvent {
    public final Map params;
    public final int projectId;
    public final String tableName;

    public OnboardingSurveyEvent(String str) {
        super("OnboardingSurveyEvent");
        Intrinsics.checkNotNullParameter(str, "value");
        this.tableName = "OnboardingSurvey";
        this.projectId = 765;
        // The map from the base getParams receives the MathAreas entry and is kept, so every later
        // getParams call returns that same map.
        Map<String, String> params = super.getParams();
        params.put("MathAreas", str);
        this.params = params;
    }

    @Override
    public final Map getParams() {
        return this.params;
    }

    @Override
    public final int getProjectId() {
        return this.projectId;
    }

    @Override
    public final String getTableName() {
        return this.tableName;
    }
}
