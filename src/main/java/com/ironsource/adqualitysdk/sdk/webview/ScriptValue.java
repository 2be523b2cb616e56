package com.ironsource.adqualitysdk.sdk.webview;

/** A value that the {@link ScriptRunner} makes from tokens. */
public class ScriptValue {
}
