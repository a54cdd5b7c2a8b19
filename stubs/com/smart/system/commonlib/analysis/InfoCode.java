// Stand-in for the maker's commonlib (com.smart.system.commonlib), not in the tree and not served: the fixed results
// of a request: success, a failed request, a timed-out one (an HTTP status gives its own, see NetErrors).
package com.smart.system.commonlib.analysis;

public class InfoCode {
    public static final Error SUCCESS = new Error("0", "success");
    public static final Error httpError = new Error("100", "http_error");
    public static final Error httpTimeout = new Error("102", "http_timeout");
}
