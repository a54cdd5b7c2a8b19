// Stand-in for the maker's ad SDK (com.smart.system.advertisement.expressfeed), which can't be had: tells whether
// a class is on the class path (the TopOn handler probes for partner adapters with it).
package com.smart.system.advertisement.expressfeed;

public class ReflectUtils {
    public static boolean hasClass(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
