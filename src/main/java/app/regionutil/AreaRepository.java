/*
 * Reads provinces, cities, counties, single regions and townships from the area database and
 * delivers each result through postValue on the given MutableLiveData. The three list queries use
 * raw SQL built from AreaDao column names, grouped to remove duplicates and sorted by pinyin. The
 * region and township lookups use greenDAO query builders. Every method queries the database
 * synchronously before posting.
 */
package app.regionutil;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import app.area.db.AreaDatabase;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.jijia.weather.dao.AreaDao;
import com.smart.app.jijia.weather.dao.TownshipDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.db.DaoSession;

import area.Township;

/**
 * 地区信息查询
 *
 */
public class AreaRepository {

    /**
     * All three come from AreaDatabase.getDaoSession() in the constructor, so they are fixed for
     * the repository's lifetime.
     */
    private final DaoSession database;
    private final AreaDao areaDao;
    private final TownshipDao townshipDao;

    public AreaRepository() {
        this.database = AreaDatabase.getDaoSession();
        this.areaDao = AreaDatabase.getDaoSession().getAreaDao();
        this.townshipDao = AreaDatabase.getDaoSession().getTownshipDao();
    }

    /**
     * The cursor must already be on its first row: the do-while reads the current row before
     * advancing. This method does not close the cursor, which stays open until the caller's
     * try-with-resources ends.
     */
    private List<County> readCounties(Cursor cursor) {
        List<County> counties = new ArrayList<>();
        int codeColumnIndex = cursor.getColumnIndex(AreaDao.Properties.Code.columnName);
        int countyColumnIndex = cursor.getColumnIndex(AreaDao.Properties.County.columnName);
        int countyPinyinColumnIndex = cursor.getColumnIndex(AreaDao.Properties.CountyPinyin.columnName);

        do {
            County county = new County();
            county.code = cursor.getString(codeColumnIndex);
            county.name = cursor.getString(countyColumnIndex);
            county.namePinyin = cursor.getString(countyPinyinColumnIndex);
            counties.add(county);
        } while (cursor.moveToNext());
        return counties;
    }

    // 参数依次绑定省、市
    private String buildCountyQuery() {
        // GROUP BY county collapses repeated county names into one row, and ORDER BY pinyin gives
        // alphabetical order. The two placeholders are bound as province, then city.
        return "SELECT " + AreaDao.Properties.Code.columnName +
                ", " + AreaDao.Properties.County.columnName +
                ", " + AreaDao.Properties.CountyPinyin.columnName +
                " FROM " + areaDao.getTablename() +
                " WHERE " + AreaDao.Properties.Province.columnName + " = ? AND " +AreaDao.Properties.City.columnName+ "= ?" +
                " GROUP BY " + AreaDao.Properties.County.columnName + " ORDER BY " + AreaDao.Properties.CountyPinyin.columnName +";";
    }

    /**
     * Moves only the first county whose name equals the keyword. For [A, B, C] with keyword "C",
     * the result is [C, A, B]. A null or empty list or keyword, or no match, leaves the list
     * unchanged.
     */
    private void moveMatchingToFront(List<County> counties, String keyword) {
        if (counties == null || counties.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        County keywordCounty = null;
        Iterator<County> iterator = counties.iterator();
        while (iterator.hasNext()) {
            County county = iterator.next();
            if (keyword.equals(county.name)) {
                keywordCounty = county;
                iterator.remove();
                break;
            }
        }
        if (keywordCounty != null) {
            counties.add(0, keywordCounty);
        }
    }

    /**
     * Produces one Province per distinct province name, ordered by province pinyin.
     */
    public void loadProvinces(MutableLiveData<List<Province>> data) {
        List<Province> provinceList = new ArrayList<>();
        String sql = "SELECT " + AreaDao.Properties.Province.columnName + ", " + AreaDao.Properties.ProvincePinyin.columnName +
                " FROM " + areaDao.getTablename() +
                " GROUP BY " + AreaDao.Properties.Province.columnName +
                " ORDER BY "+ AreaDao.Properties.ProvincePinyin.columnName +";";

        try (Cursor cursor = database.getDatabase().rawQuery(sql, null)) {
            // An empty table still posts an empty list, so observers always receive a value.
            if (!cursor.moveToFirst()) {
                data.postValue(provinceList);
                return;
            }
            int provinceColumnIndex = cursor.getColumnIndex(AreaDao.Properties.Province.columnName);
            int provinceNamePinyinColumnIndex = cursor.getColumnIndex(AreaDao.Properties.ProvincePinyin.columnName);
            do {
                provinceList.add(new Province(cursor.getString(provinceColumnIndex), cursor.getString(provinceNamePinyinColumnIndex)));
            } while (cursor.moveToNext());

            data.postValue(provinceList);
        }
    }

    public void loadCities(String provinceName, MutableLiveData<List<City>> data) {
        List<City> cityList = new ArrayList<>();
        String sql = "SELECT " + AreaDao.Properties.City.columnName + ", " + AreaDao.Properties.CityPinyin.columnName +
                " FROM " + areaDao.getTablename() +
                " WHERE " + AreaDao.Properties.Province.columnName + " = ?" +
                "  GROUP BY " + AreaDao.Properties.City.columnName +
                " ORDER BY " + AreaDao.Properties.CityPinyin.columnName + ";";
        // String.valueOf turns a null name into the text "null", which is then bound as a literal
        // value.
        String[] selectionArgs = {String.valueOf(provinceName)};

        try (Cursor cursor = database.getDatabase().rawQuery(sql, selectionArgs)) {
            if (!cursor.moveToFirst()) {
                data.postValue(cityList);
                return;
            }

            int cityColumnIndex = cursor.getColumnIndex(AreaDao.Properties.City.columnName);
            int cityPinyinNamePinyinColumnIndex = cursor.getColumnIndex(AreaDao.Properties.CityPinyin.columnName);
            do {
                cityList.add(new City(cursor.getString(cityColumnIndex),cursor.getString(cityPinyinNamePinyinColumnIndex)));
            } while (cursor.moveToNext());

            data.postValue(cityList);
        }
    }

    /**
     * The city name doubles as the keyword, so a county named the same as its city is moved to the
     * head of the list.
     */
    public void loadCounties(String provinceName, String cityName, MutableLiveData<List<County>> data) {
        final String queryCountySql = buildCountyQuery();
        String[] selectionArgs = {String.valueOf(provinceName), String.valueOf(cityName)};
        try (Cursor cursor = database.getDatabase().rawQuery(queryCountySql, selectionArgs)) {
            List<County> countyList = new ArrayList<>();
            if (cursor.moveToFirst()) {
                countyList.addAll(readCounties(cursor));
                // 把要查找的关键字，排在列表首位
                moveMatchingToFront(countyList, cityName);
            }
            data.postValue(countyList);
        }
    }

    /**
     * 根据县区信息查找地址对象
     */
    public void loadRegionByCounty(String countyName, MutableLiveData<AddedRegion> data) {
        AddedRegion addedRegion = new AddedRegion();
        // When several rows share the county name, the first row of the returned list is used.
        List<Area> list = areaDao.queryBuilder().where(AreaDao.Properties.County.eq(countyName)).list();
        // With no match, the posted AddedRegion keeps its default field values.
        if (!list.isEmpty()) { // 表示有数据
            Area area = list.get(0);
            addedRegion.code = area.getCode();
            addedRegion.province = area.getProvince();// 省
            addedRegion.city = area.getCity();  // 市
            addedRegion.county = area.getCounty(); // 区
            addedRegion.name = addedRegion.county;
        }
        data.postValue(addedRegion);
    }

    /**
     * Posts the list returned by the query builder unchanged, filtered on county code alone.
     */
    public void loadTownships(String countyCode, MutableLiveData<List<Township>> data) {
        List<Township> townships = townshipDao.queryBuilder().where(TownshipDao.Properties.CountyCode.eq(countyCode)).list();
        data.postValue(townships);
    }
}
