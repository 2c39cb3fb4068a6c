/*
 * Adds two key-value pairs to the caller's map, replacing any earlier values for those keys. It
 * returns the API service, so the request call can be chained.
 */
package app.presenter;

import api.ApiClient;
import api.EnergyApiService;

import java.util.HashMap;

public final class RequestMapBuilder {
    public static EnergyApiService addParamsAndGetService(HashMap params, String key1, String value1, String key2, String value2) {
        params.put(key1, value1);
        params.put(key2, value2);
        return ApiClient.getApiService();
    }
}
