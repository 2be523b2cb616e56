// Stand-in for the outside ad SDK class com.verizon.ads.DataStore (the ad service is not rebuilt).
package com.verizon.ads;

public class DataStore {
}
