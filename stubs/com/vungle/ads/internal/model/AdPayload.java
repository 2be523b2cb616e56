// Stand-in for the outside ad SDK class com.vungle.ads.internal.model.AdPayload (the ad service is not rebuilt).
package com.vungle.ads.internal.model;

public class AdPayload {
    public AdUnit adUnit() {
        return null;
    }

    public static class AdUnit {
        public String getCampaign() {
            return null;
        }

        public TemplateSettings getTemplateSettings() {
            return null;
        }
    }

    public static class TemplateSettings {
    }

    public static class CacheableReplacement {
        public String getUrl() {
            return null;
        }
    }
}
