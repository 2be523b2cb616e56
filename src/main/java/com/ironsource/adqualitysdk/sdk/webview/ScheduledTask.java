package com.ironsource.adqualitysdk.sdk.webview;

/** A task that scripts hand to the {@link TaskScheduler}: it runs while the app is in the foreground. */
public abstract class ScheduledTask extends Task {
}
