package com.applovin.communicator;

/** Stand-in for the AppLovin SDK's communicator subscriber interface (only the members the monitor implements). */
public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}
