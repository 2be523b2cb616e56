package com.ironsource.adqualitysdk.sdk.webview;

/** What runs tasks for {@link FrameCallbackScheduler}. */
interface TaskRunner {
}
