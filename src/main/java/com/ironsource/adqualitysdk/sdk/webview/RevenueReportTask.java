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
        // The revenue is logged before it is marked as sent, so an exception from logEvent leaves
        // the flag unset.
        Object json = MediationRevenueReporter.toJson(reporter, revenue);
        // The event carries its one JSON object as a one-element list.
        MediationRevenueReporter.getLogger(reporter).logEvent(EVENT, Collections.singletonList(json));
        MediationRevenueReporter.setRevenueSent(reporter, true);
    }
}
