package com.applovin.communicator;

/** Stand-in for the AppLovin SDK's communicator message (used only as a type). */
public class AppLovinCommunicatorMessage {
}
