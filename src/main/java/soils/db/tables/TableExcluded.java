/*
 * Tracks whether a soil mapunit or component was excluded and why, using two plain fields rather
 * than table columns. State is set through the setters or read from a JSON object. toJSON writes
 * one object holding the flag, the reason and a fixed description. A new instance starts as not
 * excluded, with EvalResult's default string as the reason.
 */
package soils.db.tables;

import csip.ServiceException;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.utils.EvalResult;

public class TableExcluded extends Table {

    static final String EXCLUDED_FLAG = "excluded";
    static final String EXCLUDED_REASON = "reason";
    static final String EXCLUDED_DESC = "This soil mapunit and/or any of its components (if any) in the area of analysis were excluded from being used for NRCS data quality assessments.  To resolve missing data or investigate further, please contact your state NRCS data steward for assistance.";
    private boolean excluded;
    private String reason;

    public TableExcluded() {
        super();
        excluded = false;
        reason = EvalResult.getDefaultString();
    }

    public void setExcluded(boolean value, String reason) {
        this.excluded = value;
        this.reason = reason;
    }

    /**
     * Sets only the flag; the reason keeps its previous value.
     */
    public void exclude() {
        this.excluded = true;
    }

    public void setExcludedReason(String reason) {
        this.reason = reason;
    }

    public String getExcludedReason() {
        return reason;
    }

    public boolean isExcluded() {
        return excluded;
    }
    /**
     * A null object leaves both fields unchanged. Otherwise, absent keys reset the flag to false
     * and the reason to the default string rather than keeping earlier values.
     */
    public void valueFromJSON(JSONObject dataJSON) throws ServiceException {
        if(null!=dataJSON){
            excluded = dataJSON.optBoolean(EXCLUDED_FLAG, false);

            reason = dataJSON.optString(EXCLUDED_REASON, EvalResult.getDefaultString());
        }
    }

    // Only excluded entries are written to the output.
    @Override
    public void toJSON(JSONArray outArray) throws JSONException {
        if (excluded) {
            JSONObject dataObject = new JSONObject();
            dataObject.put(EXCLUDED_FLAG, EvalResult.writeBoolean(this.excluded));
            dataObject.put(EXCLUDED_REASON, this.reason);
            dataObject.put("description", EXCLUDED_DESC);
            outArray.put(dataObject);
        }
    }
}
