/*
 * Builds a metrics JSON object from the four values a MetricProvider reports, then lets the
 * provider extend it.
 */
package stats;

import java.util.HashMap;
import java.util.Map;

import metrics.MetricProvider;

import org.json.JSONObject;

public final class StatsJson {
    public static JSONObject toJson(MetricProvider provider) {
        Map fields = new HashMap();
        fields.put("statistics_name", provider.getStatisticsName());
        fields.put("storage_count_name", provider.getStorageCountName());
        fields.put("source_code", provider.getSourceCode());
        fields.put("type", provider.getType());
        JSONObject json = new JSONObject(fields);
        // Runs after the base fields are in place, so the provider can add keys or replace any of
        // the four.
        provider.applyExtraParams(json);
        return json;
    }
}
