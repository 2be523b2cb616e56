// Stand-in for the outside ad SDK class com.ironsource.sdk.controller.ControllerActivity (the ad service is not rebuilt).
package com.ironsource.sdk.controller;

public class ControllerActivity {
}
