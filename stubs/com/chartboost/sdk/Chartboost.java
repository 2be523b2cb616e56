// Stand-in for the outside ad SDK class com.chartboost.sdk.Chartboost (the ad service is not rebuilt).
package com.chartboost.sdk;

public class Chartboost {
}
