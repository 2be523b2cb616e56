package com.ironsource.adqualitysdk.sdk.webview;

/** What runs tasks for {@link FrameCallbackScheduler}; the scheduler holds the field but hands it no work. */
interface TaskRunner {
}
