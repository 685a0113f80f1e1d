package network.api;

import com.http.httputils.HttpCallbacks;

import java.util.HashMap;
import java.util.Map;

/**
 * The photo editor's server calls, sent through UserApi.
 */
public class WaterApi {
    private static final WaterApi INSTANCE = new WaterApi();

    public static WaterApi getInstance() {
        return INSTANCE;
    }

    /** Counts one saved photo for the template (and its icon) with where it was saved from. */
    public void reportSave(Object userId, Object waterId, Object iconId, Object source) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("water_id", waterId);
        params.put("icon_id", iconId);
        params.put("source", source);
        UserApi.getInstance().post("reportSave", params, null);
    }

    public void requestFontList(HttpCallbacks.ResultCallback callback) {
        UserApi.getInstance().post("getTypefaces", new HashMap<>(), callback);
    }
}
