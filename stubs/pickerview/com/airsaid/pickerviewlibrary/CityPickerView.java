// Stand-in for the airsaid PickerView library's CityPickerView, which is not served: three list
// dialogs in a row (province, city, district) over the small region.txt beside this class. The
// first province entry is "全国"; choosing it reports ("全国", "", "") at once.
package com.airsaid.pickerviewlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPickerView {

    private static final String ALL_COUNTRY = "全国";

    private final Context mContext;
    private OnCitySelectListener mOnCitySelectListener;
    /** province -> city -> districts, in file order */
    private final Map<String, Map<String, List<String>>> mRegions = new LinkedHashMap<>();

    public CityPickerView(Context context) {
        mContext = context;
        loadRegions();
    }

    public void setOnCitySelectListener(OnCitySelectListener listener) {
        mOnCitySelectListener = listener;
    }

    public void show() {
        final List<String> provinces = new ArrayList<>();
        provinces.add(ALL_COUNTRY);
        provinces.addAll(mRegions.keySet());
        showList("选择省份", provinces, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String province = provinces.get(which);
                if (which == 0) {
                    select(province, "", "");
                } else {
                    showCities(province);
                }
            }
        });
    }

    private void showCities(final String province) {
        final Map<String, List<String>> cityMap = mRegions.get(province);
        final List<String> cities = new ArrayList<>(cityMap.keySet());
        showList(province, cities, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showDistricts(province, cities.get(which), cityMap.get(cities.get(which)));
            }
        });
    }

    private void showDistricts(final String province, final String city, final List<String> districts) {
        showList(province + " " + city, districts, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                select(province, city, districts.get(which));
            }
        });
    }

    private void showList(String title, List<String> items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setItems(items.toArray(new String[items.size()]), listener)
                .setNegativeButton("取消", null)
                .show();
    }

    private void select(String province, String city, String district) {
        mOnCitySelectListener.onCitySelect(province, city, district);
    }

    private void loadRegions() {
        InputStream in = getClass().getResourceAsStream("region.txt");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split(" ");
                Map<String, List<String>> cities = mRegions.get(parts[0]);
                if (cities == null) {
                    cities = new LinkedHashMap<>();
                    mRegions.put(parts[0], cities);
                }
                List<String> districts = cities.get(parts[1]);
                if (districts == null) {
                    districts = new ArrayList<>();
                    cities.put(parts[1], districts);
                }
                for (int i = 2; i < parts.length; i++) {
                    districts.add(parts[i]);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("region.txt cannot be read", e);
        }
    }

    public interface OnCitySelectListener {
        void onCitySelect(String province, String city, String district);
    }
}
