// Stand-in for the outside ad SDK class com.fyber.fairbid.mediation.config.MediationConfig (the ad service is not rebuilt).
package com.fyber.fairbid.mediation.config;

public class MediationConfig {
    public java.util.List<com.fyber.fairbid.mediation.adapter.AdapterConfiguration> getAdapterConfigurations() {
        return java.util.Collections.emptyList();
    }
}
