// Stand-in for the Baidu location SDK (com.baidu.location), which no reachable registry serves.
package com.baidu.location;

/** Receives the result of a LocationClient request. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
