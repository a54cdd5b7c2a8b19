/*
 * Holds a city name and its pinyin. AreaRepository.loadCities builds one per distinct city row.
 */
package app.regionutil;

import androidx.annotation.NonNull;

public class City {
    public String name;
    public String namePinyin;

    public City() {

    }

    public City(String name, String namePinyin) {
        this.name = name;
        this.namePinyin = namePinyin;
    }

    @Override
    @NonNull
    public String toString() {
        return "City{" +
                "name='" + name + '\'' +
                ", namePinyin='" + namePinyin + '\'' +
                '}';
    }
}
