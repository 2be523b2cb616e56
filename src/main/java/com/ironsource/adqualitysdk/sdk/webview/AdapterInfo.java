/*
 * Maps ProbeSpec's tag, ads class and label onto getName, getAdClass and getDescription through
 * default methods, so an implementer supplies only these, the pair and the spec.
 */
package com.ironsource.adqualitysdk.sdk.webview;

/** A {@link ProbeSpec} under its fourth set of names. */
public interface AdapterInfo extends ProbeSpec {

    String getName();

    Class getAdClass();

    @Override
    ProbeData.NamePair getPair();

    @Override
    Spec getSpec();

    String getDescription();

    @Override
    default String getTag() { return getName(); }

    @Override
    default Class getAdsClass() { return getAdClass(); }

    @Override
    default String getLabel() { return getDescription(); }
}
