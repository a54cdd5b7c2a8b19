package city;

import citylist.CityListState;

/**
 * Decides on start whether the user must add a city first.
 */
public class AddCityChecker {
    public static boolean shouldAddCity() {
        return CityListState.isNoArea();
    }
}
