package com.draratix.android.sdk.om

import kotlinx.coroutines.withContext

/**
 *  Calls OmJsLoader and stores the result in the session manager
 */
internal class OmJsFetcher(private val sessionRef: OmAdSessionManager) {

    suspend fun fetch() = with(sessionRef) {
        // Stores null when the load fails, and startVideoTracking treats null as no OM JS being
        // available.
        omJsSource = withContext(ioDispatcher) {
            OmJsLoader(context, sessionRef, omSdkUrl).load()
        }
    }


}
