// Stand-in for the Umeng push SDK (com.umeng.message), a push service that can't be had here.
package com.umeng.message.entity;

/** One pushed message; custom is the payload the app's server put in it. */
public class UMessage {
    public String custom;
}
