/*
 * Holds one horizon texture group and its textures, keyed by chtkey in insertion order. A group
 * can be built from a JSON entry list, whose optional textures entry nests one entry list per
 * texture. It can also be filled from joined database rows, one texture per row, by calling
 * readFromSQL on each row. merge combines two groups key by key, and toJSON writes the group's
 * entries followed by a nested textures list. The class-wide column defaults of both this class
 * and Texture decide what is read.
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

import soils.db.tables.TableTextureGroup;

/**
 * Used to manage a record from the TableTextureGroup class, with its textures.
 */
public class TextureGroup {

    /**
     * The JSON name of a horizon's texture group list.
     */
    public static final String TEXTURE_GROUP_LIST = "texture groups";

    protected static ArrayList<String> textureGroupUsedColumns = new ArrayList<>();

    public static void setDefaultUsedColumns(ArrayList<String> usedColumns) {
        textureGroupUsedColumns.clear();
        if (null != usedColumns) {
            textureGroupUsedColumns.addAll(usedColumns);
        }
    }

    /**
     * Returns a shallow copy, so callers can change the result without touching the shared list.
     */
    public static synchronized ArrayList<String> getDefaultUsedColumns() {
        return (ArrayList<String>) textureGroupUsedColumns.clone();
    }

    private final TableTextureGroup tableTextureGroup = new TableTextureGroup();
    /**
     * A second texture with the same chtkey replaces the first.
     */
    public LinkedHashMap<String, Texture> textures = new LinkedHashMap<>();

    public TextureGroup() {
        tableTextureGroup.setUsedColumns(textureGroupUsedColumns);
    }

    public TextureGroup(JSONArray dataJSON) throws ServiceException, JSONException {
        // Used columns are set by this() before the JSON is checked or read.
        this();
        if (null == dataJSON || dataJSON.length() <= 0) {
            throw new ServiceException("No texture group JSON specified.  A NULL or empty value was passed to TextureGroup()");
        }
        Map<String, JSONObject> groupDataArray = JSONUtils.preprocess(dataJSON);
        tableTextureGroup.readValuesFromJSON(groupDataArray);
        // A group without a textures entry is still valid and simply has no textures.
        JSONArray texturesJSON = JSONUtils.getJSONArrayParam(groupDataArray, Texture.TEXTURE_LIST);
        if (null != texturesJSON) {
            for (int i = 0; i < texturesJSON.length(); i++) {
                Texture texture = new Texture(texturesJSON.getJSONArray(i));
                textures.put(texture.chtkey(), texture);
            }
        }
    }

    /**
     * Reads the group from the current row and, when Texture's default used columns are set, that
     * row's texture too. The cursor is not moved.
     */
    public void readFromSQL(ResultSet results) throws ServiceException, SQLException {
        tableTextureGroup.readValuesFromSQL(results);
        // Because of the short circuit, the chtkey column is looked up only when texture columns
        // are in use, so queries without that column still work. A null chtkey, as from a group
        // row with no texture, adds nothing.
        if (!Texture.getDefaultUsedColumns().isEmpty() && null != results.getString("chtkey")) {
            Texture texture = new Texture(results);
            // Calling this on several rows of one group gathers their textures; a repeated chtkey
            // overwrites the earlier one.
            textures.put(texture.chtkey(), texture);
        }
    }

    public String chtgkey() {
        return tableTextureGroup.chtgkey();
    }

    public String texture() {
        return tableTextureGroup.texture();
    }

    /**
     * Merges the table values, then the textures whose keys exist in both groups.
     */
    public void merge(TextureGroup mergeThisUnit) throws ServiceException {
        tableTextureGroup.merge(mergeThisUnit.tableTextureGroup);
        // Textures found only in the other group are not added, and ones found only in this group
        // stay as they are.
        for (String key : mergeThisUnit.textures.keySet()) {
            if (textures.containsKey(key)) {
                textures.get(key).merge(mergeThisUnit.textures.get(key));
            }
        }
    }

    public void setUsedColumns(ArrayList<String> usedList) {
        tableTextureGroup.setUsedColumns(usedList);
    }

    public void setOutputColumns(ArrayList<String> usedList) {
        tableTextureGroup.setOutputColumns(usedList);
    }

    public void setOutputColumnOrdering(ArrayList<String> usedList) {
        tableTextureGroup.setOutputColumnOrdering(usedList);
    }

    public JSONArray toJSON() throws JSONException {
        JSONArray ret_val = new JSONArray();
        JSONArray texturesArray = new JSONArray();
        tableTextureGroup.toJSON(ret_val);
        for (Texture texture : textures.values()) {
            texturesArray.put(texture.toJSON());
        }
        // The textures list is written only when there is at least one texture and the group
        // itself wrote entries. A group with no output columns therefore writes nothing at all.
        if ((texturesArray.length() > 0) && (ret_val.length() > 0)) {
            ret_val.put(JSONUtils.data(Texture.TEXTURE_LIST, texturesArray));
        }
        return ret_val;
    }
}
