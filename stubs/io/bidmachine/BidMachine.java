// Stand-in for the outside ad SDK class io.bidmachine.BidMachine (the ad service is not rebuilt).
package io.bidmachine;

public class BidMachine {
}
