/*
 * Holds a province name and its pinyin. AreaRepository.loadProvinces builds one per distinct
 * province row.
 */
package app.regionutil;

import androidx.annotation.NonNull;

public class Province {
    public String name;
    public String namePinyin;

    public Province() {

    }

    public Province(String name, String namePinyin) {
        this.name = name;
        this.namePinyin = namePinyin;
    }

    @Override
    @NonNull
    public String toString() {
        return "Province{" +
                "name='" + name + '\'' +
                ", namePinyin='" + namePinyin + '\'' +
                '}';
    }
}
