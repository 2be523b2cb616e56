/*
 * An immutable record of one ad's revenue as the app's own mediation reports it: the network, ad
 * type, placement and amount. All four are set once in the constructor and read back through
 * getters.
 */
package com.ironsource.adqualitysdk.sdk;

/** Revenue of one ad that the app's own mediation reports. */
public class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final String placement;
    /**
     * Stored as given; no value is checked, so zero or a negative amount is kept as it is.
     */
    private final double revenue;

    public ISAdQualityCustomMediationRevenue(ISAdQualityMediationNetwork mediationNetwork, ISAdQualityAdType adType,
                                             String placement, double revenue) {
        this.mediationNetwork = mediationNetwork;
        this.adType = adType;
        this.placement = placement;
        this.revenue = revenue;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public String getPlacement() {
        return placement;
    }

    public double getRevenue() {
        return revenue;
    }
}
