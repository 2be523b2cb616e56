package com.ironsource.adqualitysdk.sdk.webview;

/** Another name for {@link Task}. */
public abstract class TaskBase extends Task {
}
