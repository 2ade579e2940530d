/*
 * Builds the province, city and town beans from the bundled province.json: readAsset reads the
 * whole asset as UTF-8 text, and getProvinceJson walks its three nested arrays. The file is read
 * and parsed anew on every call, with nothing cached, so every call pays the full cost of reading
 * and parsing.
 */
package com.garrofen.zcyg.utils;

import android.content.Context;

import com.garrofen.zcyg.ui.bean.CityBean;
import com.garrofen.zcyg.ui.bean.ProvinceBean;
import com.garrofen.zcyg.ui.bean.TownBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the region tree (provinces, their cities, their towns) from the asset province.json.
 */
public class ProvinceJsonUtils {

    private static final String FILE_NAME = "province.json";

    public static List<ProvinceBean> getProvinceJson(Context context) {
        try {
            JSONArray provinces = new JSONArray(readAsset(context));
            List<ProvinceBean> list = new ArrayList<>();
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                // Every province needs a city array and every city a town array, and each item
                // needs region_id and region_name. Any missing key throws JSONException, which
                // ends the whole parse.
                JSONArray cities = province.getJSONArray("city");
                List<CityBean> city_list = new ArrayList<>();
                for (int j = 0; j < cities.length(); j++) {
                    JSONObject city = cities.getJSONObject(j);
                    JSONArray towns = city.getJSONArray("town");
                    List<TownBean> town_list = new ArrayList<>();
                    for (int k = 0; k < towns.length(); k++) {
                        JSONObject town = towns.getJSONObject(k);
                        town_list.add(new TownBean(town.getString("region_id"), town.getString("region_name")));
                    }
                    city_list.add(new CityBean(city.getString("region_id"), city.getString("region_name"), town_list));
                }
                list.add(new ProvinceBean(province.getString("region_id"), province.getString("region_name"), city_list));
            }
            return list;
        } catch (IOException | JSONException e) {
            // Read and format errors become an unchecked exception whose message is the asset
            // name, so callers need no try block.
            throw new IllegalStateException(FILE_NAME, e);
        }
    }

    private static String readAsset(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end means a multi-byte character split across two 8192-byte
            // reads still comes out whole.
            return out.toString("UTF-8");
        }
    }
}
