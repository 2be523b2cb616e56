// Stand-in for the outside ad SDK class com.verizon.ads.inlineplacement.InlineAdAdapter (the ad service is not rebuilt).
package com.verizon.ads.inlineplacement;

public interface InlineAdAdapter {
    interface InlineAdAdapterListener {
    }
}
