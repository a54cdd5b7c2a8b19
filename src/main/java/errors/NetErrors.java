package errors;

import com.smart.system.commonlib.analysis.Error;
import com.smart.system.commonlib.analysis.InfoCode;

public final class NetErrors {

    // Touches InfoCode so that its constants are initialized
    static {
        Error success = InfoCode.SUCCESS;
    }

    public static Error createHttpError(int code) {
        // Code and message both embed the status, so 404 gives "101404" and "http_resp_404".
        return new Error("101" + code, "http_resp_" + code);
    }
}
