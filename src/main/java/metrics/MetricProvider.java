/*
 * Supplies the names, source code and type for a metrics JSON object, plus a hook that adds
 * fields.
 */
package metrics;

import org.json.JSONObject;

public interface MetricProvider {
    void applyExtraParams(JSONObject json);

    String getStorageCountName();

    int getSourceCode();

    String getStatisticsName();

    Object getType();

    JSONObject buildJsonParams();
}
