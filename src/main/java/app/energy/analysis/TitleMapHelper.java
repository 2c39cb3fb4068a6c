/*
 * Puts a column title under key in titleMap, built from the string resource resId joined with unit
 * by ViewHelper.formatWithUnit.
 */
package app.energy.analysis;

import android.content.Context;

import androidx.collection.ArrayMap;
import app.common.ViewHelper;

public final class TitleMapHelper {
    public static void putFormattedTitle(Context context, int resId, String unit,
                                         ArrayMap<String, String> titleMap, String key) {
        titleMap.put(key, ViewHelper.formatWithUnit(context.getString(resId), unit));
    }
}
