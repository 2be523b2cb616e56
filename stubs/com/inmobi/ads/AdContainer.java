// Stand-in for the outside ad SDK class com.inmobi.ads.AdContainer (the ad service is not rebuilt).
package com.inmobi.ads;

public interface AdContainer {
    Object getDataModel();

    class RenderingProperties {
        public enum PlacementType { PLACEMENT_TYPE_INLINE, PLACEMENT_TYPE_FULLSCREEN }
    }

    class EventType {
    }
}
