/* Stand-in for the channel anti-addiction service's user. */
package com.m3839.sdk.single;

public class UnionFcmUser {
}
