package app.energy.analysis;

import android.content.Context;

import collection.OrderedMap;
import app.common.ViewHelper;

public final class TitleMapHelper {
    /**
     * Stores the label for resId, formatted with unit, under key in titleMap.
     */
    public static void putFormattedTitle(Context context, int resId, String unit,
                                         OrderedMap<String, String> titleMap, String key) {
        titleMap.put(key, ViewHelper.formatWithUnit(context.getString(resId), unit));
    }
}
