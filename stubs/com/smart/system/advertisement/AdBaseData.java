// Stand-in for the maker's ad SDK (com.smart.system.advertisement), which can't be had: the data of one loaded
// ad, handed beside its view. The stand-in loads none.
package com.smart.system.advertisement;

public class AdBaseData {
}
