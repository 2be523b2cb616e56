/*
 * Subscribes to the communicator under an id fixed at construction and ignores every message it
 * receives.
 */
package com.ironsource.adqualitysdk.sdk.webview;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
    /**
     * Set once in the constructor and returned unchanged by getCommunicatorId.
     */
    private String communicatorId;

    CommunicatorSubscriber(String communicatorId) {
        this.communicatorId = communicatorId;
    }

    @Override
    public final String getCommunicatorId() {
        return this.communicatorId;
    }

    /**
     * Empty body: incoming messages are dropped without any effect.
     */
    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage message) {
    }
}
