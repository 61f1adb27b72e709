package soils;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.db.tables.TableFragments;

/**
 * Used to manage a record from the TableFragments class.  
 */
public class Fragments {

    /**
     * Starts as null and holds the reference passed to setRequiredInputs, not a copy. Records
     * built before the first call hand null to their table.
     */
    protected static ArrayList<String> fragmentsRequiredInputs;

    /**
     * Also starts as null, so records built before setDefaultUsedColumns runs hand null to their
     * table.
     */
    protected static ArrayList<String> fragmentsUsedColumns;

    /**
     * Sets the required columns
     *
     * @param requiredInputs
     */
    public static void setRequiredInputs(ArrayList<String> requiredInputs) {
        // Stores the caller's list itself, so later edits to that list are visible to every record
        // built afterwards. Passing null restores the unset state.
        fragmentsRequiredInputs = requiredInputs;
    }

    /**
     * Sets the default set of used columns
     *
     * @param usedColumns
     */
    public static void setDefaultUsedColumns(ArrayList<String> usedColumns) {
        // Keeps the caller's reference in the same way as setRequiredInputs. Passing null restores
        // the unset state.
        fragmentsUsedColumns = usedColumns;
    }

    /**
     * The main interface to all of the contained fields in the table
     */
    private final TableFragments tableFragments = new TableFragments();

    /**
     * Constructor - Initializes the fragments fields
     */
    public Fragments() {
        // Passes the current static values, which are null if the setters have not run.
        tableFragments.setUsedColumns(fragmentsUsedColumns);
        tableFragments.setRequiredColumns(fragmentsRequiredInputs);
    }

    /**
     * Constructor - Fills the fragments fields from an JSONArray containing the
     * data from the Rest request.
     *
     * @param dataJSON Rest JSONArray containing the fragments object
     * @throws csip.ServiceException
     * @throws org.codehaus.jettison.json.JSONException
     */
    public Fragments(JSONArray dataJSON) throws ServiceException, JSONException {
        tableFragments.setUsedColumns(fragmentsUsedColumns);
        tableFragments.setRequiredColumns(fragmentsRequiredInputs);
        // A null or zero-length array raises a ServiceException before any values are read.
        if (null != dataJSON && (dataJSON.length() > 0)) {

            Map<String, JSONObject> fragmentsDataArray = JSONUtils.preprocess(dataJSON);

            tableFragments.readValuesFromJSON(fragmentsDataArray);

        } else {
            throw new ServiceException("No mapunit JSON specified.  A NULL or empty value was passed to Fragments()");
        }
    }

    /**
     * Instantiates the fragments with the resultset values. The resultset
     * should be position on a valid row before being passed to Fragments.
     *
     * @param results
     * @throws ServiceException
     */
    public Fragments(ResultSet results) throws ServiceException {
        // The column lists are set before the read so it uses the current defaults. The ResultSet
        // must already be on a row, since this does not advance it.
        tableFragments.setUsedColumns(fragmentsUsedColumns);
        tableFragments.setRequiredColumns(fragmentsRequiredInputs);
        tableFragments.readValuesFromSQL(results);
    }

    /**
     * Replaces the used columns for this record's table only. The static default shared by other
     * records is left unchanged.
     */
    public void setUsedColumns(ArrayList<String> usedList) {
        tableFragments.setUsedColumns(usedList);
    }

    /**
     * Is tFragment field by field equal to this object.
     *
     * @param tFragment
     * @return
     */
    public boolean equals(Fragments tFragment) {
        // This overloads equals(Object) rather than overriding it, so it runs only when the
        // argument's static type is Fragments. Elsewhere, such as in collections, identity
        // comparison applies, and hashCode is not redefined. A null argument gives false.
        boolean ret_val = false;

        if (null != tFragment) {
            // Strings are compared null-safely: two nulls match, while one null and one value do
            // not. Doubles use ==, so a NaN in any size or volume field makes records unequal,
            // even to themselves, while 0.0 and -0.0 match. chkey and chfragskey are not compared,
            // so fragments under different horizons with identical properties count as equal.
            if (((fraghard() == null) ? (tFragment.fraghard() == null) : fraghard().equals(tFragment.fraghard()))
                    && ((fragkind() == null) ? (tFragment.fragkind() == null) : fragkind().equals(tFragment.fragkind()))
                    && ((fraground() == null) ? (tFragment.fraground() == null) : fraground().equals(tFragment.fraground()))
                    && ((fragshp() == null) ? (tFragment.fragshp() == null) : fragshp().equals(tFragment.fragshp()))
                    && (fragsize_h() == tFragment.fragsize_h())
                    && (fragsize_l() == tFragment.fragsize_l())
                    && (fragsize_r() == tFragment.fragsize_r())
                    && (fragvol_h() == tFragment.fragvol_h())
                    && (fragvol_l() == tFragment.fragvol_l())
                    && (fragvol_r() == tFragment.fragvol_r())) {
                ret_val = true;
            }
        }

        return ret_val;
    }

    /**
     * Reads fragments from the row pointed to by the current position of the
     * ResultSet. It is the responsibility of the caller to position the
     * ResultSet as required.
     *
     * @param results
     * @throws ServiceException
     */
    public void readFromSQL(ResultSet results) throws ServiceException {
        // Reads into the existing table and keeps its current column lists. The caller must
        // position the cursor, since this does not move it.
        tableFragments.readValuesFromSQL(results);
    }

    /**
     * Sets fragvol_l Fragment Volume Low
     *
     * @param value - Double
     */
    public final void fragvol_l(double value) {
        tableFragments.fragvol_l(value);
    }

    /**
     * Gets fragvol_l Fragment Volume Low
     *
     * @return fragvol_l
     */
    public final double fragvol_l() {
        return tableFragments.fragvol_l();
    }

    /**
     * Sets fragvol_r Fragment Volume Representative
     *
     * @param value - Double
     */
    public final void fragvol_r(double value) {
        tableFragments.fragvol_r(value);
    }

    /**
     * Gets fragvol_r Fragment Volume Representative
     *
     * @return fragvol_r
     */
    public final double fragvol_r() {
        return tableFragments.fragvol_r();
    }

    /**
     * Sets fragvol_h Fragment Volume High
     *
     * @param value - Double
     */
    public final void fragvol_h(double value) {
        tableFragments.fragvol_h(value);
    }

    /**
     * Gets fragvol_h Fragment Volume High
     *
     * @return fragvol_h
     */
    public final double fragvol_h() {
        return tableFragments.fragvol_h();
    }

    /**
     * Sets fragkind Fragment Kind
     *
     * @param value - String
     */
    public final void fragkind(String value) {
        tableFragments.fragkind(value);
    }

    /**
     * Gets fragkind Fragment Kind
     *
     * @return fragkind
     */
    public final String fragkind() {
        return tableFragments.fragkind();
    }

    /**
     * Sets fragsize_l Fragment Size Low
     *
     * @param value - Double
     */
    public final void fragsize_l(double value) {
        tableFragments.fragsize_l(value);
    }

    /**
     * Gets fragsize_l Fragment Size Low
     *
     * @return fragsize_l
     */
    public final double fragsize_l() {
        return tableFragments.fragsize_l();
    }

    /**
     * Sets fragsize_r Fragment Size Representative
     *
     * @param value - Double
     */
    public final void fragsize_r(double value) {
        tableFragments.fragsize_r(value);
    }

    /**
     * Gets fragsize_r Fragment Size Representative
     *
     * @return fragsize_r
     */
    public final double fragsize_r() {
        return tableFragments.fragsize_r();
    }

    /**
     * Sets fragsize_h Fragment Size High
     *
     * @param value - Double
     */
    public final void fragsize_h(double value) {
        tableFragments.fragsize_h(value);
    }

    /**
     * Gets fragsize_h Fragment Size High
     *
     * @return fragsize_h
     */
    public final double fragsize_h() {
        return tableFragments.fragsize_h();
    }

    /**
     * Sets fragshp Fragment Shape
     *
     * @param value - String
     */
    public final void fragshp(String value) {
        tableFragments.fragshp(value);
    }

    /**
     * Gets fragshp Fragment Shape
     *
     * @return fragshp
     */
    public final String fragshp() {
        return tableFragments.fragshp();
    }

    /**
     * Sets fraground Fragment Roundness
     *
     * @param value - String
     */
    public final void fraground(String value) {
        tableFragments.fraground(value);
    }

    /**
     * Gets fraground Fragment Roundness
     *
     * @return fraground
     */
    public final String fraground() {
        return tableFragments.fraground();
    }

    /**
     * Sets fraghard Fragment Hardness
     *
     * @param value - String
     */
    public final void fraghard(String value) {
        tableFragments.fraghard(value);
    }

    /**
     * Gets fraghard Fragment Hardness
     *
     * @return fraghard
     */
    public final String fraghard() {
        return tableFragments.fraghard();
    }

    /**
     * Sets chkey Horizon Key
     *
     * @param value - String
     */
    public final void chkey(String value) {
        tableFragments.chkey(value);
    }

    /**
     * Gets chkey Horizon Key
     *
     * @return chkey
     */
    public final String chkey() {
        return tableFragments.chkey();
    }

    /**
     * Sets chfragskey Coarse Fragment Key
     *
     * @param value - String
     */
    public final void chfragskey(String value) {
        tableFragments.chfragskey(value);
    }

    /**
     * Gets chfragskey Coarse Fragment Key
     *
     * @return chfragskey
     */
    public final String chfragskey() {
        return tableFragments.chfragskey();
    }

}
