// Stand-in for the maker's commonlib (com.smart.system.commonlib), not in the tree and not served: an error's code
// and message, as the network callbacks hand it on.
package com.smart.system.commonlib.analysis;

public class Error {
    public final String code;
    public final String message;

    public Error(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
