/*
 * Mutable certificate summary whose public fields are filled directly by callers; validityPeriod
 * starts as two null slots.
 */
package bean;

import java.util.Arrays;
import java.util.Date;

/**
 * 证书信息
 */
public class CertInfo {
    // 有效期
    public Date[] validityPeriod = new Date[2];
    public boolean isExpired;
    public String name;
    // 是否未生效
    public boolean isNotYetValid;

    @Override
    public String toString() {
        // Arrays.toString prints unset slots of validityPeriod as null.
        return "CertInfo{" +
                "validityPeriod=" + Arrays.toString(validityPeriod) +
                ", isExpired=" + isExpired +
                ", name='" + name + '\'' +
                ", isNotYetValid=" + isNotYetValid +
                '}';
    }
}
