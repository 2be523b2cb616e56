// Stand-in for the outside ad SDK class io.presage.Presage (the ad service is not rebuilt).
package io.presage;

public class Presage {
}
