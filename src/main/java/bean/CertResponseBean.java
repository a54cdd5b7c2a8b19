/*
 * Gson maps the JSON keys cert_md5 and cert onto these public string fields; @Expose keeps them
 * when Gson excludes unannotated fields.
 */
package bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CertResponseBean {

    /**
     * 证书的md5值，方便比对用
     */
    @SerializedName("cert_md5")
    @Expose
    public String certMd5;

    /**
     * 证书
     */
    @SerializedName("cert")
    @Expose
    public String cert;

    @Override
    public String toString() {
        // Prints the full certificate text, not just its md5.
        return "CertResponseBean{" +
                "certMd5='" + certMd5 + '\'' +
                ", cert='" + cert + '\'' +
                '}';
    }
}
