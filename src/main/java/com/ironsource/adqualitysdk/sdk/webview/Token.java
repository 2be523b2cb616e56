package com.ironsource.adqualitysdk.sdk.webview;

/** A token of script text, as the {@link ScriptRunner} reads it. */
public class Token {
}
