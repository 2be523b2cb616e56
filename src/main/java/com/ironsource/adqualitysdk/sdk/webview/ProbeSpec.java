package com.ironsource.adqualitysdk.sdk.webview;

/**
 * Describes one outside ad SDK: its name, its main class, a name pair, the bridge that scripts use
 * for it, and a label. Probes implement one of the names of each slot; each name leads to the next,
 * so every name reaches the one that a probe implements.
 */
public interface ProbeSpec {

    /**
     * The three defaults of each slot call each other in a cycle. A probe that overrides none of a
     * slot's names recurses until StackOverflowError.
     */
    default String getSDKsName() { return getKeyName(); }

    default String getKeyName() { return getTag(); }

    default String getTag() { return getSDKsName(); }

    default Class getSDKsClass() { return getTargetClass(); }

    default Class getTargetClass() { return getAdsClass(); }

    default Class getAdsClass() { return getSDKsClass(); }

    default ProbeData.NamePair runCheck() { return getPair(); }

    default ProbeData.NamePair getPair() { return runCheck(); }

    default ScriptBridge mapProbe() { return getSpec(); }

    default ScriptBridge getSpec() { return getTagHolder(); }

    default ScriptBridge getTagHolder() { return mapProbe(); }

    default String getAdQualitySdkClassName() { return getOtherName(); }

    default String getOtherName() { return getLabel(); }

    default String getLabel() { return getAdQualitySdkClassName(); }
}
