package com.ironsource.adqualitysdk.sdk.webview;

/** A parsed object. */
public class ObjectValue extends ScriptValue {
}
