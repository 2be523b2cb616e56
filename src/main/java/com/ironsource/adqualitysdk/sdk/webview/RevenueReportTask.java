package com.ironsource.adqualitysdk.sdk.webview;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import java.util.Collections;

/** Logs one custom mediation revenue and marks that the session has reported revenue. */
final class RevenueReportTask extends Task {
    /** The name the revenue is logged under. */
    static final String EVENT = ISAdQualityCustomMediationRevenue.class.getSimpleName();

    private final MediationRevenueReporter reporter;
    private final ISAdQualityCustomMediationRevenue revenue;

    RevenueReportTask(MediationRevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        this.reporter = reporter;
        this.revenue = revenue;
    }

    @Override
    public void execute() {
        Object json = MediationRevenueReporter.access$30500(reporter, revenue);
        MediationRevenueReporter.access$30300(reporter).logEvent(EVENT, Collections.singletonList(json));
        MediationRevenueReporter.access$30200(reporter, true);
    }
}
