// Stand-in for the maker's direct-sale ad SDK (com.smart.sdk.zhitouadvertise), which can't be had: the size asked of
// an ad. The stand-in serves no ads, so it reads none.
package com.smart.sdk.zhitouadvertise;

public class JJAdSlot {
    public void setWidth(int width) {
    }

    public void setHeight(int height) {
    }
}
