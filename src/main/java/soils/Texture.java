/*
 * Wraps one soil texture row, filled either from a database row or from a JSON entry list, and
 * writes it back as a JSON array. Both constructors hand the class-wide default column list to the
 * table before reading, so setDefaultUsedColumns must run first. merge and the output column
 * setters pass straight through to the table, and toJSON uses whatever output columns were last
 * set.
 */
package soils;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.util.ArrayList;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;

import soils.db.tables.TableTexture;

/**
 * Used to manage a record from the TableTexture class.
 */
public class Texture {

    /**
     * The JSON name of a texture group's texture list.
     */
    public static final String TEXTURE_LIST = "textures";

    protected static ArrayList<String> textureUsedColumns = new ArrayList<>();

    public static void setDefaultUsedColumns(ArrayList<String> usedColumns) {
        textureUsedColumns.clear();
        if (null != usedColumns) {
            textureUsedColumns.addAll(usedColumns);
        }
    }

    /**
     * Returns a shallow copy, so callers can change the result without touching the shared list.
     */
    public static synchronized ArrayList<String> getDefaultUsedColumns() {
        return (ArrayList<String>) textureUsedColumns.clone();
    }

    private final TableTexture tableTexture = new TableTexture();

    /**
     * Reads the texture from the row the ResultSet is positioned on.
     */
    public Texture(ResultSet results) throws ServiceException {
        // Columns are set before reading so that the read knows which ones to take from the row.
        tableTexture.setUsedColumns(textureUsedColumns);
        tableTexture.readValuesFromSQL(results);
    }

    public Texture(JSONArray dataJSON) throws ServiceException, JSONException {
        tableTexture.setUsedColumns(textureUsedColumns);
        // Checked only after the columns are set; a null or empty array throws rather than
        // building an empty texture.
        if (null == dataJSON || dataJSON.length() <= 0) {
            throw new ServiceException("No texture JSON specified.  A NULL or empty value was passed to Texture()");
        }
        // The entry list is turned into a map keyed by entry name before the table reads its
        // values.
        tableTexture.readValuesFromJSON(JSONUtils.preprocess(dataJSON));
    }

    public void merge(Texture mergeThisUnit) throws ServiceException {
        // Merges the other texture's table values into this texture's table.
        tableTexture.merge(mergeThisUnit.tableTexture);
    }

    public void setOutputColumns(ArrayList<String> usedList) {
        tableTexture.setOutputColumns(usedList);
    }

    public void setOutputColumnOrdering(ArrayList<String> usedList) {
        tableTexture.setOutputColumnOrdering(usedList);
    }

    public final String chtkey() {
        return tableTexture.chtkey();
    }

    public final String texcl() {
        return tableTexture.texcl();
    }

    public final String lieutex() {
        return tableTexture.lieutex();
    }

    public JSONArray toJSON() throws JSONException {
        // A fresh array on each call, so repeated calls do not pile up entries.
        JSONArray ret_val = new JSONArray();
        tableTexture.toJSON(ret_val);
        return ret_val;
    }
}
