package com.ironsource.adqualitysdk.sdk.webview;

/** A parsed function. */
public class FunctionValue extends ScriptValue {
}
