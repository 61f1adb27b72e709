/*
 * Models one soil horizon by wrapping a TableHorizon and a TableHorizonCalculations and passing
 * almost every property get and set straight through to one of them, while also holding this
 * horizon's texture groups and fragments in key-ordered maps. Two static column lists, the
 * required inputs and the default used columns, are handed to both tables when each instance is
 * built, so the static setters must run before any Horizon is constructed. An instance is filled
 * from a JSON name/value array, from a JDBC ResultSet, or left empty by the no-argument
 * constructor. It is later narrowed with the column setters, combined with another horizon through
 * merge, and written back out by toJSON.
 */
package soils;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.db.tables.TableHorizon;
import soils.db.tables.TableHorizonCalculations;

public class Horizon {

    /**
     * Class-wide list shared by every Horizon. It is passed to both tables as their required
     * columns in each constructor, so a later reassignment affects only horizons built after it.
     */
    protected static ArrayList<String> horizonRequiredInputs;
    /**
     * Class-wide default list of used columns. Each constructor passes it to both tables, and
     * setUsedColumns can replace it for a single instance afterwards.
     */
    protected static ArrayList<String> horizonUsedColumns;

    /**
     * Stores the caller's list itself rather than a copy, so later edits the caller makes to that
     * list show through here.
     */
    public static void setRequiredInputs(ArrayList<String> horizonInputs) {
        horizonRequiredInputs = horizonInputs;
    }

    public static void setDefaultUsedColumns(ArrayList<String> usedColumns) {
        horizonUsedColumns = usedColumns;
    }

    /**
     * Returns a shallow clone so a caller can add or remove names without altering the shared
     * static list. It returns null if setDefaultUsedColumns was never called.
     */
    public static synchronized ArrayList<String> getDefaultUsedColumns() {
        return (null != horizonUsedColumns ? (ArrayList<String>) horizonUsedColumns.clone() : null);
    }

    /**
     * Same cloning rule as getDefaultUsedColumns. It returns null until setRequiredInputs has been
     * called.
     */
    public static synchronized ArrayList<String> getRequiedInputs() {
        return (null != horizonRequiredInputs ? (ArrayList<String>) horizonRequiredInputs.clone() : null);
    }

    /**
     * Stays false after the no-argument and ResultSet constructors. Only the JSON constructor sets
     * it to true, and it can be changed later through selected(boolean).
     */
    private boolean selected = false;
    /**
     * Every constructor that completes adds "ANY" here, so hasSelectedReason("ANY") is true for
     * any Horizon that exists. Further reasons are appended by selectedReason(String), and
     * duplicates are kept.
     */
    private ArrayList<String> selectedReason = new ArrayList();
    /**
     * Holds nearly every horizon value. Of the per-value accessors below, only fragvol_r and
     * lsfact go to tableHorizonCalculations instead.
     */
    protected TableHorizon tableHorizon = new TableHorizon();
    protected TableHorizonCalculations tableHorizonCalculations = new TableHorizonCalculations();
    
    /**
     * Keyed by each group's chtgkey. Because the map is a LinkedHashMap, toJSON emits the groups
     * in the order they were inserted.
     */
    public LinkedHashMap<String,TextureGroup> textureGroups;
    /**
     * Keyed by chfragskey and filled only by setFragments(ResultSet). Neither toJSON nor merge
     * reads this map.
     */
    public LinkedHashMap<String,Fragments> fragments;
    
    /**
     * Post: Returns a new Horizon object with default values.
     */
    public Horizon() {
        super();
        fragments = new LinkedHashMap();
        textureGroups = new LinkedHashMap<String, TextureGroup>();
        // Whatever static lists are set at this moment are handed to the tables. If those lists
        // are null because the static setters have not yet run, the tables receive null.
        tableHorizon.setUsedColumns(horizonUsedColumns);
        tableHorizon.setRequiredColumns(horizonRequiredInputs);
        tableHorizonCalculations.setRequiredColumns(horizonRequiredInputs);
        tableHorizonCalculations.setUsedColumns(horizonUsedColumns);
        selectedReason.add("ANY");
    }

    /**
     * Pre: dataJSON != null Post: Returns a new
     * Horizon object populated with the data supplied in the dataJSON
     * parameter.
     *
     * @param dataJSON the horizon data as name / value pairs
     * @throws ServiceException bad parameter values provided
     */
    public Horizon(JSONArray dataJSON)
            throws ServiceException, JSONException {
        super();
        // Builds a name-keyed lookup of the input pairs, which is used further down to find the
        // nested texture group list.
        Map<String, JSONObject> horizonsDataArray = JSONUtils.preprocess(dataJSON);

        // A null or zero-length array is rejected with a ServiceException, so no half-built
        // Horizon is ever returned from this path.
        if (null != dataJSON && dataJSON.length() > 0) {
            tableHorizon.setUsedColumns(horizonUsedColumns);
            tableHorizon.setRequiredColumns(horizonRequiredInputs);
            tableHorizonCalculations.setRequiredColumns(horizonRequiredInputs);
            tableHorizonCalculations.setUsedColumns(horizonUsedColumns);

            // Both tables read from the same input array. The column lists were set just above so
            // that each table reads with them already in place.
            tableHorizon.readValuesFromJSON(dataJSON);
            tableHorizonCalculations.readValuesFromJSON(dataJSON);

            selectedReason.add("ANY");
            // This is the only constructor that marks the horizon as selected.
            selected = true;
            fragments = new LinkedHashMap();
            textureGroups = new LinkedHashMap<String, TextureGroup>();
            // The nested texture group list is found by the TextureGroup.TEXTURE_GROUP_LIST name
            // in the lookup built at the start.
            setTextureGroups(JSONUtils.getJSONArrayParam(horizonsDataArray, TextureGroup.TEXTURE_GROUP_LIST));
        } else {
            throw new ServiceException("No mapunit JSON specified.  A NULL or "
                    + "empty value was passed to SOILS_DATA.MapUnit()");
        }
    }

    /**
     * Reads this horizon's values from the result set without calling next(). The texture group
     * and fragment maps start empty and are filled afterwards by setTextureGroups(ResultSet) and
     * setFragments. The selected flag stays false.
     */
    public Horizon(ResultSet results) throws ServiceException {
        super();
        // Set column operations here before reading SQL input data
        tableHorizon.setRequiredColumns(horizonRequiredInputs);
        tableHorizon.setUsedColumns(horizonUsedColumns);
        tableHorizonCalculations.setRequiredColumns(horizonRequiredInputs);
        tableHorizonCalculations.setUsedColumns(horizonUsedColumns);
        selectedReason.add("ANY");
        // The two tables read from the same result set, tableHorizon first.
        tableHorizon.readValuesFromSQL(results);
        tableHorizonCalculations.readValuesFromSQL(results);

        fragments = new LinkedHashMap();
        textureGroups = new LinkedHashMap<String, TextureGroup>();
    }
    
    /**
     * Each element of the array must itself be a JSON array, which becomes one TextureGroup. A
     * null or empty array leaves the map untouched.
     */
    private void setTextureGroups(JSONArray dataJSON)
            throws ServiceException, JSONException {
        if (null != dataJSON && dataJSON.length() > 0) {
    
            for (int i = 0; i < dataJSON.length(); i++) {
                TextureGroup textureGroup
                        = new TextureGroup(dataJSON.getJSONArray(i));
                
                // The check uses chtgkey. For example, given groups keyed A, B, A, both A and B
                // are stored and the second A throws, so the map keeps the entries added before
                // the failure.
                if (textureGroups.containsKey(textureGroup.chtgkey())) {
                    throw new ServiceException("Duplicate component "
                            + "passed to Component.setTextureGroups() from "
                            + "input JSON.  Texture group keys listed by "
                            + "horizon should be unique.");
                }
                textureGroups.put(textureGroup.chtgkey(), textureGroup);
            }
        }
    }
    
    /**
     * Adds one texture group read from the result set's current position, without advancing the
     * cursor. Unlike the JSON path there is no duplicate check, so a group whose key already
     * exists replaces the earlier one. A null result set does nothing.
     */
    public void setTextureGroups(ResultSet results) 
            throws SQLException, ServiceException {
        
        if (null != results) {
            TextureGroup textureGroup = new TextureGroup();
            textureGroup.readFromSQL(results);
            textureGroups.put(textureGroup.chtgkey(), textureGroup);
        }
    }
    
    // Advances through the result set without reading any texture data.
    public boolean readAllTextureData(ResultSet results) 
            throws SQLException, ServiceException {
        if (null != results) {
            while (results.next()) {
            }
        }
        // False is returned on every path, including when results is null, and the result set is
        // left past its last row.
        return false;
    }
   
    
    /**
     * Reads every remaining row of the result set and turns each one into a Fragments. There is no
     * null check, so passing null throws NullPointerException at next().
     */
    public void setFragments(ResultSet results) 
            throws SQLException, ServiceException {
        
        while (results.next()) {
            boolean matchFound = false;
            Fragments tFragment = new Fragments();
            tFragment.readFromSQL(results);
            // Duplicates are detected with equals against every stored fragment, not by key. A new
            // fragment that is unequal to the others but shares a chfragskey with one of them
            // therefore replaces that entry in the map.
            for (Fragments fragment : fragments.values()) {
                if (fragment.equals(tFragment)) {
                    matchFound = true;
                    break;
                }
            }
            if (!matchFound) {
                fragments.put(tFragment.chfragskey(), tFragment);
            }   
        }        
    }
    
    /**
     * Returns the live map rather than a copy, so changes a caller makes to it also change what
     * merge and toJSON see.
     */
    public LinkedHashMap<String,TextureGroup> textureGroups() {
        return textureGroups;
    }   

    /**
     * Re-reads only the two tables from the result set. Texture groups, fragments and the selected
     * state are left as they are.
     */
    public void readFromSQL(ResultSet results) throws ServiceException {
        tableHorizon.readValuesFromSQL(results);
        tableHorizonCalculations.readValuesFromSQL(results);
    }
    
    /**
     * Each accessor pair from here on holds no value of its own and reads or writes the table
     * directly. A value set here is therefore exactly what the table contributes to toJSON and
     * merge.
     */
    public final void hzdept_l(double value) {
        tableHorizon.hzdept_l(value);
    }

    public final double hzdept_l() {
        return tableHorizon.hzdept_l();
    }
    
    public final void hzdept_h(double value) {
        tableHorizon.hzdept_h(value);
    }

    public final double hzdept_h() {
        return tableHorizon.hzdept_h();
    }
    
    public final void hzdepb_l(double value) {
        tableHorizon.hzdepb_l(value);
    }

    public final double hzdepb_l() {
        return tableHorizon.hzdepb_l();
    }
    
    public final void hzdepb_h(double value) {
        tableHorizon.hzdepb_h(value);
    }

    public final double hzdepb_h() {
        return tableHorizon.hzdepb_h();
    }

    public final void sandvc_l(double value) {
        tableHorizon.sandvc_l(value);
    }

    public final double sandvc_l() {
        return tableHorizon.sandvc_l();
    }

    public final void sandvc_r(double value) {
        tableHorizon.sandvc_r(value);
    }

    public final double sandvc_r() {
        return tableHorizon.sandvc_r();
    }

    public final void sandvc_h(double value) {
        tableHorizon.sandvc_h(value);
    }

    public final double sandvc_h() {
        return tableHorizon.sandvc_h();
    }
    
    public final void sandco_l(double value) {
        tableHorizon.sandco_l(value);
    }

    public final double sandco_l() {
        return tableHorizon.sandco_l();
    }

    public final void sandco_r(double value) {
        tableHorizon.sandco_r(value);
    }

    public final double sandco_r() {
        return tableHorizon.sandco_r();
    }

    public final void sandco_h(double value) {
        tableHorizon.sandco_h(value);
    }

    public final double sandco_h() {
        return tableHorizon.sandco_h();
    }
    
    public final void sandmed_l(double value) {
        tableHorizon.sandmed_l(value);
    }

    public final double sandmed_l() {
        return tableHorizon.sandmed_l();
    }

    public final void sandmed_r(double value) {
        tableHorizon.sandmed_r(value);
    }

    public final double sandmed_r() {
        return tableHorizon.sandmed_r();
    }

    public final void sandmed_h(double value) {
        tableHorizon.sandmed_h(value);
    }

    public final double sandmed_h() {
        return tableHorizon.sandmed_h();
    }
    
    public final void sandfine_l(double value) {
        tableHorizon.sandfine_l(value);
    }

    public final double sandfine_l() {
        return tableHorizon.sandfine_l();
    }

    public final void sandfine_r(double value) {
        tableHorizon.sandfine_r(value);
    }

    public final double sandfine_r() {
        return tableHorizon.sandfine_r();
    }

    public final void sandfine_h(double value) {
        tableHorizon.sandfine_h(value);
    }

    public final double sandfine_h() {
        return tableHorizon.sandfine_h();
    }
    
    public final void sandvf_l(double value) {
        tableHorizon.sandvf_l(value);
    }

    public final double sandvf_l() {
        return tableHorizon.sandvf_l();
    }

    public final void sandvf_r(double value) {
        tableHorizon.sandvf_r(value);
    }

    public final double sandvf_r() {
        return tableHorizon.sandvf_r();
    }

    public final void sandvf_h(double value) {
        tableHorizon.sandvf_h(value);
    }

    public final double sandvf_h() {
        return tableHorizon.sandvf_h();
    }
    
    public final void wtenthbar_l(double value) {
        tableHorizon.wtenthbar_l(value);
    }

    public final double wtenthbar_l() {
        return tableHorizon.wtenthbar_l();
    }

    public final void wtenthbar_r(double value) {
        tableHorizon.wtenthbar_r(value);
    }

    public final double wtenthbar_r() {
        return tableHorizon.wtenthbar_r();
    }

    public final void wtenthbar_h(double value) {
        tableHorizon.wtenthbar_h(value);
    }

    public final double wtenthbar_h() {
        return tableHorizon.wtenthbar_h();
    }
    
    public final void ecec_l(double value) {
        tableHorizon.ecec_l(value);
    }

    public final double ecec_l() {
        return tableHorizon.ecec_l();
    }

    public final void ecec_r(double value) {
        tableHorizon.ecec_r(value);
    }

    public final double ecec_r() {
        return tableHorizon.ecec_r();
    }

    public final void ecec_h(double value) {
        tableHorizon.ecec_h(value);
    }

    public final double ecec_h() {
        return tableHorizon.ecec_h();
    }
    
    public final void caco3_l(double value) {
        tableHorizon.caco3_l(value);
    }

    public final double caco3_l() {
        return tableHorizon.caco3_l();
    }

    public final void caco3_r(double value) {
        tableHorizon.caco3_r(value);
    }

    public final double caco3_r() {
        return tableHorizon.caco3_r();
    }

    public final void caco3_h(double value) {
        tableHorizon.caco3_h(value);
    }

    public final double caco3_h() {
        return tableHorizon.caco3_h();
    }
    
    public final void ph01mcacl2_l(double value) {
        tableHorizon.ph01mcacl2_l(value);
    }

    public final double ph01mcacl2_l() {
        return tableHorizon.ph01mcacl2_l();
    }

    public final void ph01mcacl2_r(double value) {
        tableHorizon.ph01mcacl2_r(value);
    }

    public final double ph01mcacl2_r() {
        return tableHorizon.ph01mcacl2_r();
    }

    public final void ph01mcacl2_h(double value) {
        tableHorizon.ph01mcacl2_h(value);
    }

    public final double ph01mcacl2_h() {
        return tableHorizon.ph01mcacl2_h();
    }
    
    public final void lep_l(double value) {
        tableHorizon.lep_l(value);
    }

    public final double lep_l() {
        return tableHorizon.lep_l();
    }

    public final void lep_r(double value) {
        tableHorizon.lep_r(value);
    }

    public final double lep_r() {
        return tableHorizon.lep_r();
    }

    public final void lep_h(double value) {
        tableHorizon.lep_h(value);
    }

    public final double lep_h() {
        return tableHorizon.lep_h();
    }
    
    public final void ksat_l(double value) {
        tableHorizon.ksat_l(value);
    }

    public final double ksat_l() {
        return tableHorizon.ksat_l();
    }

    public final void ksat_r(double value) {
        tableHorizon.ksat_r(value);
    }

    public final double ksat_r() {
        return tableHorizon.ksat_r();
    }

    public final void ksat_h(double value) {
        tableHorizon.ksat_h(value);
    }

    public final double ksat_h() {
        return tableHorizon.ksat_h();
    }
    
    public final void hzname(String value) {
        tableHorizon.hzname(value);
    }

    public final String hzname() {
        return tableHorizon.hzname();
    }
    
    public final void desgnmaster(String value) {
        tableHorizon.desgnmaster(value);
    }

    public final String desgnmaster() {
        return tableHorizon.desgnmaster();
    }
    
    public final void silttotal_l(double value) {
        tableHorizon.silttotal_l(value);
    }

    public final double silttotal_l() {
        return tableHorizon.silttotal_l();
    }

    public final void claytotal_l(double value) {
        tableHorizon.claytotal_l(value);
    }

    public final double claytotal_l() {
        return tableHorizon.claytotal_l();
    }

    public final void silttotal_h(double value) {
        tableHorizon.silttotal_h(value);
    }

    public final double silttotal_h() {
        return tableHorizon.silttotal_h();
    }

    public final void claytotal_h(double value) {
        tableHorizon.claytotal_h(value);
    }

    public final double claytotal_h() {
        return tableHorizon.claytotal_h();
    }
    
    public final void sandtotal_l(double value) {
        tableHorizon.sandtotal_l(value);
    }

    public final double sandtotal_l() {
        return tableHorizon.sandtotal_l();
    }

    public final void sandtotal_h(double value) {
        tableHorizon.sandtotal_h(value);
    }

    public final double sandtotal_h() {
        return tableHorizon.sandtotal_h();
    }
    
    public final void om_l(double value) {
        tableHorizon.om_l(value);
    }

    public final double om_l() {
        return tableHorizon.om_l();
    }

    public final void om_h(double value) {
        tableHorizon.om_h(value);
    }

    public final double om_h() {
        return tableHorizon.om_h();
    }
    
    public final void cokey(String value) {
        tableHorizon.cokey(value);
    }

    public final String cokey() {
        return tableHorizon.cokey();
    }
    
    public final void cec7_l(double value) {
        tableHorizon.cec7_l(value);
    }

    public final double cec7_l() {
        return tableHorizon.cec7_l();
    }

    public final void cec7_r(double value) {
        tableHorizon.cec7_r(value);
    }

    public final double cec7_r() {
        return tableHorizon.cec7_r();
    }

    public final void cec7_h(double value) {
        tableHorizon.cec7_h(value);
    }

    public final double cec7_h() {
        return tableHorizon.cec7_h();
    }
    
    public final void wthirdbar_l(double value) {
        tableHorizon.wthirdbar_l(value);
    }

    public final double wthirdbar_l() {
        return tableHorizon.wthirdbar_l();
    }

    public final void wthirdbar_r(double value) {
        tableHorizon.wthirdbar_r(value);
    }

    public final double wthirdbar_r() {
        return tableHorizon.wthirdbar_r();
    }

    public final void wthirdbar_h(double value) {
        tableHorizon.wthirdbar_h(value);
    }

    public final double wthirdbar_h() {
        return tableHorizon.wthirdbar_h();
    }
    
    public final void wfifteenbar_l(double value) {
        tableHorizon.wfifteenbar_l(value);
    }

    public final double wfifteenbar_l() {
        return tableHorizon.wfifteenbar_l();
    }

    public final void wfifteenbar_r(double value) {
        tableHorizon.wfifteenbar_r(value);
    }

    public final double wfifteenbar_r() {
        return tableHorizon.wfifteenbar_r();
    }

    public final void wfifteenbar_h(double value) {
        tableHorizon.wfifteenbar_h(value);
    }

    public final double wfifteenbar_h() {
        return tableHorizon.wfifteenbar_h();
    }
    
    public final void dbthirdbar_l(double value) {
        tableHorizon.dbthirdbar_l(value);
    }

    public final double dbthirdbar_l() {
        return tableHorizon.dbthirdbar_l();
    }

    public final void dbthirdbar_r(double value) {
        tableHorizon.dbthirdbar_r(value);
    }

    public final double dbthirdbar_r() {
        return tableHorizon.dbthirdbar_r();
    }

    public final void dbthirdbar_h(double value) {
        tableHorizon.dbthirdbar_h(value);
    }

    public final double dbthirdbar_h() {
        return tableHorizon.dbthirdbar_h();
    }
    
    public final void silttotal_r(double value) {
        tableHorizon.silttotal_r(value);
    }

    public final double silttotal_r() {
        return tableHorizon.silttotal_r();
    }

    public final void claytotal_r(double value) {
        tableHorizon.claytotal_r(value);
    }

    public final double claytotal_r() {
        return tableHorizon.claytotal_r();
    }
    
    public final void ph1to1h2o_l(double value) {
        tableHorizon.ph1to1h2o_l(value);
    }

    public final double ph1to1h2o_l() {
        return tableHorizon.ph1to1h2o_l();
    }

    public final void ph1to1h2o_r(double value) {
        tableHorizon.ph1to1h2o_r(value);
    }

    public final double ph1to1h2o_r() {
        return tableHorizon.ph1to1h2o_r();
    }

    public final void ph1to1h2o_h(double value) {
        tableHorizon.ph1to1h2o_h(value);
    }

    public final double ph1to1h2o_h() {
        return tableHorizon.ph1to1h2o_h();
    }
    
    public String chkey() {
        return tableHorizon.chkey();
    }
    
    public void chkey(String chkey) {
        tableHorizon.chkey(chkey);
    }
    
    /**
     * Unlike its neighbours, this value lives in tableHorizonCalculations.
     */
    public void fragvol_r(double value) {
        tableHorizonCalculations.fragvol_r(value);
    }
    
    public double fragvol_r() {
        return tableHorizonCalculations.fragvol_r();
    }
    
    /**
     * Applies the list to both tables only. Texture groups keep their own output columns, which
     * are set through setTextureGroupOutputColumns.
     */
    public void setOutputColumns(ArrayList<String> usedList)
    {
        tableHorizon.setOutputColumns(usedList);
        tableHorizonCalculations.setOutputColumns(usedList);
    }
    
    /**
     * The same list is given to both tables, and each table applies it to the pairs it writes in
     * toJSON.
     */
    public void setOutputColumnOrdering(ArrayList<String> usedList)
    {
        tableHorizon.setOutputColumnOrdering(usedList);
        tableHorizonCalculations.setOutputColumnOrdering(usedList);
    }

    /**
     * Returns the live table; merge relies on this to combine the other horizon's values into this
     * one.
     */
    public TableHorizon getTableHorizon()
    {
        return tableHorizon;
    }
    
    public TableHorizonCalculations getTableHorizonCalculations()
    {
        return tableHorizonCalculations;
    }
    
    /**
     * Replaces, for this instance only, the static default used columns that were given to the
     * tables at construction.
     */
    public void setUsedColumns(ArrayList<String> usedList)
    {
        tableHorizon.setUsedColumns(usedList);
        tableHorizonCalculations.setUsedColumns(usedList);
    }
    
    /**
     * Reaches only the groups present when it is called, so a group added later through
     * setTextureGroups(ResultSet) does not get this list. Call it after loading has finished.
     */
    public void setTextureGroupOutputColumns(ArrayList<String> usedList)
    {
        for (String key : textureGroups.keySet()) {
            textureGroups.get(key).setOutputColumns(usedList);
        }
    }
    
    /**
     * Same timing rule as setTextureGroupOutputColumns: groups added after this call keep their
     * own used columns.
     */
    public void setTextureGroupUsedColumns(ArrayList<String> usedList)
    {
        for (String key : textureGroups.keySet()) {
            textureGroups.get(key).setUsedColumns(usedList);
        }
    }

    /**
     * Matching uses String.equals and is case-sensitive.
     */
    public boolean hasSelectedReason(String reason) {
        return selectedReason.contains(reason);
    }

    public double hzdepb_r() {
        return tableHorizon.hzdepb_r();
    }

    public void hzdepb_r(double value) {
        tableHorizon.hzdepb_r(value);
    }

    public double hzdept_r() {
        return tableHorizon.hzdept_r();
    }

    public void hzdept_r(double value) {
        tableHorizon.hzdept_r(value);
    }

    public double hzthk_r() {
        return tableHorizon.hzthk_r();
    }

    public void hzthk_r(double value) {
        tableHorizon.hzthk_r(value);
    }

    public double kffact() {
        return tableHorizon.kffact();
    }

    public void kffact(double value) {
        tableHorizon.kffact(value);
    }

    public double kwfact() {
        return tableHorizon.kwfact();
    }

    public void kwfact(double value) {
        tableHorizon.kwfact(value);
    }
    
    /**
     * Stored in tableHorizonCalculations rather than tableHorizon.
     */
    public void lsfact(double value) {
        tableHorizonCalculations.lsfact(value);
    }

    public double lsfact() {
        return tableHorizonCalculations.lsfact();
    }  

    /**
     * Merges both tables first, then merges only those texture groups whose keys exist on both
     * sides. For example, if this horizon has groups {A, B} and the other has {B, C}, only B is
     * merged and C is not added. Fragments, the selected flag and the selection reasons are not
     * touched.
     */
    public void merge(Horizon mergeThisUnit) throws ServiceException {         
        tableHorizon.merge(mergeThisUnit.getTableHorizon());
        tableHorizonCalculations.merge(mergeThisUnit.getTableHorizonCalculations());
 
        for (String key : mergeThisUnit.textureGroups.keySet()) {
            if (textureGroups.containsKey(key)) {
                textureGroups.get(key).merge(
                        mergeThisUnit.textureGroups().get(key));
            }
        }
    }

    public double om_r() {
        return tableHorizon.om_r();
    }

    public void om_r(double value) {
        tableHorizon.om_r(value);
    }

    public double sandtotal_r() {
        return tableHorizon.sandtotal_r();
    }

    public void sandtotal_r(double value) {
        tableHorizon.sandtotal_r(value);
    }

    public boolean selected() {
        return selected;
    }

    public void selected(boolean value) {
        selected = value;
    }

    /**
     * Appends without checking for an existing entry, so a reason can appear more than once;
     * hasSelectedReason only tests whether it is present.
     */
    public void selectedReason(String reason) {
        selectedReason.add(reason);
    }

    /**
     * Returns this Horizon as a JSONArray of name / value pairs.
     *
     * @return this Horizon as a JSONArray of name / value pairs.
     */
    public JSONArray toJSON() throws JSONException {
        // Pairs are appended in a fixed order: tableHorizon first, then tableHorizonCalculations,
        // then the texture group list as one final entry. Fragments are never written.
        JSONArray ret_val = new JSONArray();
        JSONArray texturesArray = new JSONArray();

        tableHorizon.toJSON(ret_val);
        tableHorizonCalculations.toJSON(ret_val);

        for (TextureGroup textureGroup : textureGroups.values()) {
            texturesArray.put(textureGroup.toJSON());
        }
        
        // The texture list is attached only when there is at least one group and the tables wrote
        // at least one pair. A horizon whose tables produced nothing therefore returns an empty
        // array even if it has groups.
        if((texturesArray.length() > 0) && (ret_val.length() > 0))
        {
            ret_val.put(JSONUtils.data(TextureGroup.TEXTURE_GROUP_LIST, texturesArray)); 
        }

        return ret_val;
    }

    /**
     * A plain holder with public fields and no behaviour. Its no-argument constructor is
     * package-private, so only code in the soils package can create one.
     */
    public static class HFrags {

        public String chfragskey;
        public double fragvol_r;
        public double fragvol_l;
        public double fragvol_h;
        public String fragkind;
        public double fragsize_l;
        public double fragsize_r;
        public double fragsize_h;
        public String fragshp;
        public String fraground;
        public String fraghard;

        HFrags() {
        }
    }
}
