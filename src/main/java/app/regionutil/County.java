/*
 * Holds a county's code, name and pinyin. AreaRepository.readCounties fills one per cursor row.
 */
package app.regionutil;

import androidx.annotation.NonNull;

/**
 * 县区
 */
public class County {
    public String code;
    public String name;
    public String namePinyin;

    @Override
    @NonNull
    public String toString() {
        return "County{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", namePinyin='" + namePinyin + '\'' +
                '}';
    }
}
