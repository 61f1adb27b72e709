/*
 * Reads soil survey records from a JDBC connection and fills the soils model objects with them:
 * map units, components, horizons, texture groups, fragments, crop yields, ecological classes and
 * area symbols. Subclasses supply the SQL text through the abstract build methods. The finders
 * here run that text, either binding values through prepare or executing it as built, and place
 * each row by walking mukey, cokey, chkey and chtgkey down the MapUnit maps the caller passes in.
 * Many finders replace the static default-used-columns lists of MapUnit, TextureGroup, Texture,
 * Coecoclass, Cocropyld, Mucropyld or Fragments before reading rows, so those lists are state
 * shared across calls and across instances. Most SQL failures are rethrown as ServiceException
 * carrying the driver message.
 */
package soils.db;

import csip.ServiceException;
import csip.SessionLogger;
import csip.utils.Validation;

import gisobjects.GISObject;
import gisobjects.GISObjectException;
import gisobjects.GISObjectFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.logging.Level;

import soils.Cocropyld;
import soils.Coecoclass;
import soils.Component;
import soils.Fragments;
import soils.Horizon;
import soils.MapUnit;
import soils.Mucropyld;
import soils.Texture;
import soils.TextureGroup;
import soils.utils.EvalResult;

/**
 * Base for database-specific soils readers, holding one connection for the instance's life. Two
 * finders are synchronized methods, and several row loops take the same instance lock in a
 * synchronized block. Java monitors are reentrant, so the inner blocks inside the synchronized
 * methods never wait on their own lock. The lock guards this instance only, while the
 * default-used-columns lists it swaps are static on the model classes.
 */
public abstract class MSSQL_SOILS implements SOILS_DATA {

    // Protected super class variables
    protected String DB_GEOM_SRID;
    /**
     * Session logger. It may be null, and in that case the Log helpers write nothing.
     */
    protected SessionLogger LOG;
    /**
     * The single connection every finder queries through. getConnection hands it out and close
     * shuts it.
     */
    protected Connection connection;
    /**
     * Put in front of every log line and most ServiceException messages, so each message names the
     * reader it came from.
     */
    protected String logPrefix;

    /**
     * Each Log overload checks LOG for null and the level for loggability before building the
     * prefixed message. A disabled level therefore costs no string concatenation.
     */
    protected final void Log(Level level, String msg, Throwable t) {
        if ((null != LOG) && LOG.isLoggable(level)) {
            LOG.log(level, logPrefix + ":  " + msg, t);
        }
    }

    protected final void Log(Level level, String msg) {
        if ((null != LOG) && LOG.isLoggable(level)) {
            LOG.log(level, logPrefix + ":  " + msg);
        }
    }

    /**
     * Varargs form: params go to the logger unchanged, together with the prefixed message.
     */
    protected final void Log(Level level, String msg, Object... params) {
        if ((null != LOG) && LOG.isLoggable(level)) {
            LOG.log(level, logPrefix + ":  " + msg, params);
        }
    }

    /**
     * Prepares a query whose builder wrote one ? per value and binds the values in order. A
     * collection stands for its elements, in iteration order; a null one for none.
     */
    protected PreparedStatement prepare(String query, Object... values) throws SQLException {
        // JDBC parameter indexes start at 1. Example: prepare(q, List.of("a","b"), null,
        // List.of("lb")) binds a to 1, b to 2 and lb to 3, so the builder must have written
        // exactly three ? in that order. An empty collection binds nothing. The caller owns the
        // returned statement, and every caller here closes it with try-with-resources.
        PreparedStatement statement = connection.prepareStatement(query);
        int index = 1;
        for (Object value : values) {
            if (value instanceof Collection) {
                for (Object element : (Collection<?>) value) {
                    statement.setObject(index++, element);
                }
            } else if (null != value) {
                statement.setObject(index++, value);
            }
        }
        return statement;
    }

    /**
     * The chkeys of the horizons that the map units' components hold, in iteration order.
     */
    protected static ArrayList<String> chkeys(HashMap<String, MapUnit> mapUnits) {
        // Flattens map unit, then component, then horizon keys. findAllTextureData binds this list
        // to the ? list that buildTextureDataQuery writes, so the builder must walk the same maps
        // in the same iteration order. A map unit with no components adds nothing, and an empty
        // map yields an empty list that binds no values.
        ArrayList<String> ret_val = new ArrayList<>();
        for (MapUnit mapUnit : mapUnits.values()) {
            for (Component component : mapUnit.components().values()) {
                ret_val.addAll(component.horizons().keySet());
            }
        }
        return ret_val;
    }

    /**
     * The cokeys of the map units' components, in iteration order.
     */
    protected static ArrayList<String> cokeys(HashMap<String, MapUnit> mapUnits) {
        // The eco class finder and the component crop yield finder bind this list first. Their
        // builders must therefore emit one ? per component, in the order these nested maps
        // iterate.
        ArrayList<String> ret_val = new ArrayList<>();
        for (MapUnit mapUnit : mapUnits.values()) {
            ret_val.addAll(mapUnit.components().keySet());
        }
        return ret_val;
    }

    // Query building functions 
    protected abstract String buildPlainComponentQuery(String mukey);

    /**
     * Executed as plain text through createStatement, so the mukey must already be written into
     * the returned SQL.
     */
    protected abstract String buildPlainCHFQuery(String mukey);

    /**
     * The returned text is prepared with the keys of mapUnits bound in keySet order, so it needs
     * one ? per map unit. It may itself raise ServiceException.
     */
    protected abstract String buildPlainNoFilterCHFQuery(
        HashMap<String, MapUnit> mapUnits)
        throws ServiceException;

    /**
     * Both findMukeyData overloads prepare this text with the mukey as its single bound value.
     * Empty text makes them return without querying.
     */
    protected abstract String buildBasicMukeyQuery(String mukey);

    /**
     * Prepared with the area symbol as its only bound value. Empty text makes
     * findMukeyDataByAreasymbol return null.
     */
    protected abstract String buildBasicMukeyQueryByArea(String areaSymbol);

    /**
     * Executed as plain text for the WIND and WATER filters, so the mukey and filter must be
     * written into the SQL.
     */
    protected abstract String buildCHFQuery(String mukey, String filter);

    /**
     * Executed as plain text, with WIND passed by the WEPS finder and WATER by
     * findHorizonsForCokey.
     */
    protected abstract String buildCHQuery(String cokey, String filter);

    /**
     * Executed as plain text once per map unit, and empty text skips that unit. Its rows must
     * carry cokey, wtkind and wtbl_top_min.
     */
    protected abstract String buildCSMQuery(MapUnit mapUnit);

    /**
     * Executed as plain text. Rows must carry mukey and area, plus intersectionShape as WKT for
     * GISObjectFactory when returnIntersectionShape is true.
     */
    protected abstract String buildFindMapUnitsQuery(String WKTShape,
        boolean returnIntersectionShape);

    /**
     * Prepared with the map unit keys, then the crop names, then the yield units, each in
     * iteration order. A null list binds nothing, so the text must then carry no placeholders for
     * that list.
     */
    protected abstract String buildMuCropYldQuery(
        HashMap<String, MapUnit> mapUnits,
        ArrayList<String> cropNames,
        ArrayList<String> unitNames);

    /**
     * Same binding order as the map unit variant, except that the first values are the component
     * keys from cokeys(mapUnits).
     */
    protected abstract String buildCoCropYldQuery(
        HashMap<String, MapUnit> mapUnits,
        ArrayList<String> cropNames,
        ArrayList<String> unitNames);

    /**
     * Prepared with cokeys(mapUnits) and nothing else.
     */
    protected abstract String buildCoEcoClassQuery(
        HashMap<String, MapUnit> mapUnits);

    protected abstract String buildCoCropYldQuery(
        LinkedHashMap<String, Component> components);

    protected abstract String buildCoEcoClassQuery(
        LinkedHashMap<String, Component> components);

    /**
     * Receives the coordinates already turned into text by String.valueOf and is executed as plain
     * text. Its first row must hold a boolean CONUS column.
     */
    protected abstract String buildIsConusQuery(String latitude,
        String longitude);

    /**
     * Executed as plain text, and only the first row's resdeptmin_r is read.
     */
    protected abstract String buildMinResdept_rQuery(String cokey);

    /**
     * Prepared with the county WKT as its only bound value. Rows must carry areasymbol.
     */
    protected abstract String buildStateCountyByLocationQuery(String WKTPoly);

    /**
     * Prepared with the two-letter state abbreviation as its only bound value.
     */
    protected abstract String buildStateAreaSymbolQuery(String stateAbbrev);

    /**
     * Prepared with chkeys(mapUnits). Each row needs mukey, cokey, chkey and chtgkey to be placed
     * on a horizon.
     */
    protected abstract String buildTextureDataQuery(HashMap<String, MapUnit> mapUnits);

    /**
     * Executed as plain text once per horizon by findWEPSHorizonsForCokey. Each row is handed to
     * the horizon's setTextureGroups.
     */
    protected abstract String buildTextureGroupsQuery(String chkey);
    
    /**
     * Executed as plain text once per horizon, and the whole result set goes to setFragments.
     */
    protected abstract String buildFragmentsQuery(String chkey);

    protected abstract boolean isValidDb();

    protected abstract String buildGenericMapUnitIntersectQuery();

    /**
     * Does nothing when no connection was ever set. Otherwise it logs and closes the connection
     * shared by every finder.
     */
    @Override
    public void close() throws SQLException {
        if (null != connection) {
            Log(Level.INFO, "Closing Database Connection.");
            connection.close();
        }
    }

    /**
     * Delegates to findMapUnitsForGISObject with both flags true, so each returned MapUnit also
     * carries the pieces of the shape that intersect it.
     */
    @Override
    public HashMap<String, MapUnit> findAllByShape(
        GISObject shape,
        ArrayList<String> tableNames)
        throws ServiceException, GISObjectException {
        MapUnit.setDefaultUsedColumns(
            new ArrayList<>(Arrays.asList(new String[]{
                "mukey", "musym", "mukind", "muname", "mustatus", "areasymbol", "areaname", "lkey"
            })));
        return findMapUnitsForGISObject(shape, true, true);
    }
  
    /**
     * Fills the texture groups of horizons already loaded in mapUnits, using one query bound with
     * all their chkeys. The TextureGroup and Texture column lists are swapped for texture-specific
     * ones, and the finally block puts both back, even after an SQLException. Each row is placed
     * by walking mukey, cokey and chkey; rows matching no loaded horizon are skipped. The method
     * returns true once any row was placed, and false for null mapUnits, empty query text or no
     * matching rows.
     */
    @Override
    /**
     * NOTE: Method is synchronized to allow for threaded component retrieval.
     */
    public synchronized boolean findAllTextureData(HashMap<String, MapUnit> mapUnits)
        throws ServiceException {
        boolean ret_val = false;
        if (null != mapUnits) {
            String query = buildTextureDataQuery(mapUnits);
            ArrayList<String> tList = TextureGroup.getDefaultUsedColumns();
            ArrayList<String> tTList = Texture.getDefaultUsedColumns();
            TextureGroup.setDefaultUsedColumns(
                new ArrayList<>(
                Arrays.asList(new String[]{
                    "chkey",
                    "chtgkey",
                    "texdesc",
                    "rvindicator",
                    "stratextsflag",
                    "texture"})));
            Texture.setDefaultUsedColumns(
                new ArrayList<>(
                Arrays.asList(new String[]{
                    "chtgkey",
                    "chtkey",
                    "lieutex",
                    "texcl"})));
            if (query.length() > 0) {
                try (PreparedStatement statement = prepare(query, chkeys(mapUnits))) {
                    try (ResultSet resultSet = statement.executeQuery()) {
                        while (resultSet.next()) {
                            synchronized (this) {
                                MapUnit tMapUnit = mapUnits.get(resultSet.getString("mukey"));
                                if (null != tMapUnit) {
                                    Component tComponent = tMapUnit.components().get(resultSet.getString("cokey"));
                                    if (null != tComponent) {
                                        Horizon tHorizon = tComponent.horizons().get(resultSet.getString("chkey"));
                                        if (null != tHorizon) {
                                            // A chtgkey already in the horizon's textureGroups map
                                            // is updated in place. Any other chtgkey is handed
                                            // with the current row to the horizon's
                                            // setTextureGroups.
                                            TextureGroup tTextureGroup = tHorizon.textureGroups.get(resultSet.getString("chtgkey"));
                                            if (null != tTextureGroup) {
                                                tTextureGroup.readFromSQL(resultSet);
                                                ret_val = true;
                                            } else {
                                                tHorizon.setTextureGroups(resultSet);
                                                ret_val = true;
                                            }
                                            continue;
                                        }
                                    }
                                }
                                // A row that does not match a loaded horizon is skipped.
                            }
                        }
                        TextureGroup.setDefaultUsedColumns(tList);
                    } // Inner try with resources.
                } catch (SQLException ex) {
                    throw new ServiceException("SQL error in " + logPrefix + ".findAllTextureData: " + ex.getMessage(), ex);
                } finally {
                    // Runs after success and after an SQLException alike, restoring both lists
                    // saved before the swap.
                    TextureGroup.setDefaultUsedColumns(tList);
                    Texture.setDefaultUsedColumns(tTList);
                }
            }
        }
        return ret_val;
    }

    /**
     * Rejects null and any length other than two before querying, so "TX" is queried while "T" or
     * "Tex" throws. An empty result, including the one produced by empty query text, is also an
     * error. A normal return therefore holds at least one area symbol.
     */
    @Override
    public ArrayList<String> findAreaSymbolsByState(String stateAbbrev)
        throws ServiceException {
        ArrayList<String> ret_val = new ArrayList<>();
        String query;
        if (null != stateAbbrev) {
            if (stateAbbrev.length() == 2) {
                query = buildStateAreaSymbolQuery(stateAbbrev);
                if (query.length() > 0) {
                    // The abbreviation is bound, not written into the SQL, so the builder's text
                    // carries a single ?.
                    try (PreparedStatement statement = prepare(query, stateAbbrev)) {
                        try (ResultSet resultSet = statement.executeQuery()) {
                            while (resultSet.next()) {
                                ret_val.add(resultSet.getString("areasymbol"));
                            }
                        }
                    } catch (SQLException ex) {
                        throw new ServiceException("Could not find any soil surveys, (areasymbol), for that state, "
                            + stateAbbrev + ": "
                            + ex.getMessage(), ex);
                    }
                }
                if (ret_val.size() <= 0) {
                    throw new ServiceException(
                        "Could not find any soil surveys, (areasymbol), for this state: " + stateAbbrev + ".");
                }
            } else {
                throw new ServiceException(
                    "State abbreviation value passed to findAreaSymbolsByState() had more than 2 characters. Cannot proceed; function requires a valid state abbreviation.");
            }
        } else {
            throw new ServiceException(
                "State abbreviation value was empty passed to findAreaSymbolsByState(). Cannot proceed; function requires a valid state abbreviation.");
        }
        return ret_val;
    }

    /**
     * Same contract as the state lookup, with the county WKT bound as the only value. The shape is
     * checked only for null here, and an empty result throws.
     */
    @Override
    public ArrayList<String> findAreaSymbolsByCounty(String countyWKT)
        throws ServiceException {
        ArrayList<String> ret_val = new ArrayList<>();
        String query;
        if (null != countyWKT) {
            query = buildStateCountyByLocationQuery(countyWKT);
            if (query.length() > 0) {
                try (PreparedStatement statement = prepare(query, countyWKT)) {
                    try (ResultSet resultSet = statement.executeQuery()) {
                        while (resultSet.next()) {
                            ret_val.add(resultSet.getString("areasymbol"));
                        }
                    }
                } catch (SQLException ex) {
                    throw new ServiceException("Could not find any soil surveys, (areasymbol), for that county shape: "
                        + ex.getMessage(), ex);
                }
            }
            if (ret_val.size() <= 0) {
                throw new ServiceException(
                    "Could not find any soil surveys, (areasymbol), for this county shape.");
            }
        } else {
            throw new ServiceException(
                "County shape value was empty passed to findAreaSymbolsByCounty(). Cannot proceed; function requires a valid WKT county shape.");
        }
        return ret_val;
    }
    
    /**
     * Loads ecological class rows for every component of mapUnits in one query bound with
     * cokeys(mapUnits). For each row that matches a loaded component, the Coecoclass column list
     * is swapped around the single readEcoClassFromSQL call and restored right after. Rows with an
     * unknown mukey or cokey are skipped. Returns true once a row was read, and false for null
     * mapUnits or empty query text.
     */
    @Override
    /**
     * NOTE: Method is synchronized to allow for threaded component retrieval.
     */
    public synchronized boolean findEcoClassForMukeyList(HashMap<String, MapUnit> mapUnits)
        throws ServiceException {
        boolean ret_val = false;
        if (null != mapUnits) {
            String query = buildCoEcoClassQuery(mapUnits);
            if (query.length() > 0) {
                try (PreparedStatement statement = prepare(query, cokeys(mapUnits))) {
                    try (ResultSet resultSet = statement.executeQuery()) {
                        while (resultSet.next()) {
                            synchronized (this) {
                                MapUnit tMapUnit = mapUnits.get(resultSet.getString("mukey"));
                                if (null != tMapUnit) {
                                    Component tComponent = tMapUnit.components().get(resultSet.getString("cokey"));
                                    if (null != tComponent) {
                                        ArrayList<String> tList = Coecoclass.getDefaultUsedColumns();
                                        Coecoclass.setDefaultUsedColumns(
                                            new ArrayList<>(
                                            Arrays.asList(new String[]{
                                                "ecoclasstypename",
                                                "ecoclassref",
                                                "ecoclassid",
                                                "ecoclassname",
                                                "cokey",
                                                "coecoclasskey",
                                                "sourcesdwprimarykey",
                                                "sourcesdwtablephysicalname"})));
                                        tComponent.readEcoClassFromSQL(resultSet);
                                        Coecoclass.setDefaultUsedColumns(tList);
                                        ret_val = true;
                                    }
                                }
                            }
                        }
                    } // Inner try with resources.
                } catch (SQLException ex) {
                    throw new ServiceException("SQL error in " + logPrefix + ".findEcoClassForMukeyList: " + ex.getMessage(), ex);
                }
            }
        }
        return ret_val;
    }
    
    /**
     * Binds the component keys, then the crop names, then the yield units, and null lists add no
     * values. Example: two cokeys, cropNames [Corn] and null yldUnits bind three values: cokey1,
     * cokey2, Corn. The Cocropyld column list is set once before reading and stays in effect after
     * the call. Each matching row goes to readCropYldFromSQL on its component, unmatched rows are
     * skipped, and the result is true when any row was placed.
     */
    @Override
    public boolean findCoCropYieldsByCropNameOrUnit(
        HashMap<String, MapUnit> mapUnits,
        ArrayList<String> cropNames,
        ArrayList<String> yldUnits)
        throws ServiceException {
        boolean ret_val = false;
        if (null != mapUnits) {
            String query = buildCoCropYldQuery(mapUnits, cropNames, yldUnits);
            if (query.length() > 0) {
                try (PreparedStatement statement = prepare(query, cokeys(mapUnits), cropNames, yldUnits)) {
                    try (ResultSet resultSet = statement.executeQuery()) {
                        Cocropyld.setDefaultUsedColumns(
                            new ArrayList<>(
                            Arrays.asList(new String[]{
                                "cropname",
                                "yldunits",
                                "nonirryield_l",
                                "nonirryield_r",
                                "nonirryield_h",
                                "irryield_l",
                                "irryield_r",
                                "irryield_h",
                                "cropprodindex",
                                "vasoiprdgrp",
                                "cokey",
                                "cocropyldkey"})));
                        while (resultSet.next()) {
                            synchronized (this) {
                                MapUnit tMapUnit = mapUnits.get(resultSet.getString("mukey"));
                                if (null != tMapUnit) {
                                    Component tComponent = tMapUnit.components().get(resultSet.getString("cokey"));
                                    if (null != tComponent) {
                                        tComponent.readCropYldFromSQL(resultSet);
                                        ret_val = true;
                                    }
                                }
                            }
                        }
                    } // Inner try with resources.
                } catch (SQLException ex) {
                    throw new ServiceException("SQL error in " + logPrefix + ".findCoCropYldForMukeyList: " + ex.getMessage(), ex);
                }
            }
        }
        return ret_val;
    }
    
    /**
     * Mirrors the component variant, but the first bound values are the map unit keys in keySet
     * order and each row is read by its MapUnit. Only mukey is needed to place a row. The
     * Mucropyld column list set here also stays in effect after the call.
     */
    @Override
    public boolean findMuCropYieldsByCropNameOrUnit(
        HashMap<String, MapUnit> mapUnits,
        ArrayList<String> cropNames,
        ArrayList<String> yldUnits)
        throws ServiceException {
        boolean ret_val = false;
        if (null != mapUnits) {
            String query = buildMuCropYldQuery(mapUnits, cropNames, yldUnits);
            if (query.length() > 0) {
                try (PreparedStatement statement = prepare(query, mapUnits.keySet(), cropNames, yldUnits)) {
                    try (ResultSet resultSet = statement.executeQuery()) {
                        Mucropyld.setDefaultUsedColumns(
                            new ArrayList<>(
                            Arrays.asList(new String[]{
                                "cropname",
                                "yldunits",
                                "nonirryield_l",
                                "nonirryield_r",
                                "nonirryield_h",
                                "irryield_l",
                                "irryield_r",
                                "irryield_h",
                                "mukey",
                                "mucrpyldkey"})));
                        while (resultSet.next()) {
                            synchronized (this) {
                                MapUnit tMapUnit = mapUnits.get(resultSet.getString("mukey"));
                                if (null != tMapUnit) {
                                    tMapUnit.readCropYldFromSQL(resultSet);
                                    ret_val = true;
                                }
                            }
                        }
                    } // Inner try with resources.
                } catch (SQLException ex) {
                    throw new ServiceException("SQL error in " + logPrefix + ".findMuCropYldForMukeyList: " + ex.getMessage(), ex);
                }
            }
        }
        return ret_val;
    }
    
    /**
     * Passing null for both lists binds only the cokeys, so the builder gets no crop or unit
     * restriction to express.
     */
    @Override
    public boolean findCoCropYldForMukeyList(HashMap<String, MapUnit> mapUnits)
        throws ServiceException {
        return findCoCropYieldsByCropNameOrUnit(mapUnits, null, null);
    }
    
    /**
     * With both lists null, only the map unit keys are bound.
     */
    @Override
    public boolean findMuCropYldForMukeyList(HashMap<String, MapUnit> mapUnits)
        throws ServiceException {
        return findMuCropYieldsByCropNameOrUnit(mapUnits, null, null);
    }
    

    /**
     * Returns null without querying when mukey is null or empty, or when the built text is empty;
     * otherwise Validation.checkMukey runs first. Only the first row is read, into a new MapUnit
     * built while the static column list is swapped and then restored under the instance lock. A
     * missing row throws ServiceException, which passes through the SQLException handler
     * unchanged.
     */
    @Override
    public MapUnit findMukeyData(String mukey)
        throws ServiceException {
        MapUnit ret_val = null;
        if ((null != mukey) && (!mukey.isEmpty())) {
            Validation.checkMukey(mukey);
            String query = buildBasicMukeyQuery(mukey);
            if (query.length() > 0) {
                try (PreparedStatement statement = prepare(query, mukey)) {
                    try (ResultSet resultSet = statement.executeQuery()) {
                        if (resultSet.next()) {
                            synchronized (this) {
                                ArrayList<String> tList = MapUnit.getDefaultUsedColumns();
                                MapUnit.setDefaultUsedColumns(
                                    new ArrayList<>(
                                    Arrays.asList(new String[]{
                                        "mukey",
                                        "muname",
                                        "musym",
                                        "muacres",
                                        "areasymbol",
                                        "areaname"})));
                                // The null third argument is the slot where
                                // findMapUnitsForGISObject passes an intersection shape.
                                ret_val = new MapUnit(mukey, resultSet, null);
                                MapUnit.setDefaultUsedColumns(tList);
                            }
                        } else {
                            throw new ServiceException(
                                "Mukey not found in" + logPrefix + ".findMukeyData, for mukey: '" + mukey + "'");
                        }
                    } // Inner try with resources.
                } catch (SQLException ex) {
                    throw new ServiceException("SQL error in " + logPrefix + ".findMukeyData: " + ex.getMessage(), ex);
                }
            }
        }
        return ret_val;
    }

    /**
     * Refreshes an existing MapUnit in place rather than building one. It sets that object's own
     * used-column list, not the static default, so there is nothing to restore. mapUnit.mukey()
     * must be non-null because isEmpty is called on it, and no Validation check runs on the key.
     * Returns false for a null mapUnit, an empty mukey or empty query text, and throws when no row
     * matches.
     */
    @Override
    public boolean findMukeyData(MapUnit mapUnit)
        throws ServiceException {
        boolean ret_val = false;
        if (null != mapUnit) {
            String mukey = mapUnit.mukey();
            if (!mukey.isEmpty()) {
                String query = buildBasicMukeyQuery(mukey);
                if (query.length() > 0) {
                    try (PreparedStatement statement = prepare(query, mukey)) {
                        try (ResultSet resultSet = statement.executeQuery()) {
                            if (resultSet.next()) {
                                synchronized (this) {
                                    mapUnit.setUsedColumns(
                                        new ArrayList<>(
                                        Arrays.asList(new String[]{
                                            "mukey",
                                            "muname",
                                            "musym",
                                            "muacres",
                                            "areasymbol",
                                            "areaname"})));
                                    mapUnit.readFromSQL(resultSet);
                                    ret_val = true;
                                }
                            } else {
                                throw new ServiceException(
                                    "Mukey not found in" + logPrefix + ".findMukeyData, for mukey: '" + mukey + "'");
                            }
                        } // Inner try with resources.
                    } catch (SQLException ex) {
                        throw new ServiceException("SQL error in " + logPrefix + ".findMukeyData: " + ex.getMessage(), ex);
                    }
                }
            }
        }
        return ret_val;
    }

    /**
     * Returns null for a null or empty symbol, or for empty query text. Otherwise each row becomes
     * a MapUnit keyed by its mukey, with the static column list swapped and restored per row under
     * the lock. A repeated mukey replaces the earlier entry. No rows at all throws, so a non-null
     * result is never empty.
     */
    @Override
    public HashMap<String, MapUnit> findMukeyDataByAreasymbol(String areaSymbol)
        throws ServiceException {
        HashMap<String, MapUnit> ret_val = null;
        if ((null != areaSymbol) && (!areaSymbol.isEmpty())) {
            String query = buildBasicMukeyQueryByArea(areaSymbol);
            if (query.length() > 0) {
                try (PreparedStatement statement = prepare(query, areaSymbol)) {
                    try (ResultSet resultSet = statement.executeQuery()) {
                        ret_val = new HashMap<>();
                        while (resultSet.next()) {
                            synchronized (this) {
                                String mukey = resultSet.getString("mukey");
                                ArrayList<String> tList = MapUnit.getDefaultUsedColumns();
                                MapUnit.setDefaultUsedColumns(
                                    new ArrayList<>(
                                    Arrays.asList(new String[]{
                                        "mukey",
                                        "muname",
                                        "musym",
                                        "muacres",
                                        "areasymbol",
                                        "areaname"})));
                                ret_val.put(mukey, new MapUnit(mukey, resultSet, null));
                                MapUnit.setDefaultUsedColumns(tList);
                            }
                        }
                        if (ret_val.size() <= 0) {
                            throw new ServiceException(
                                "Data not found in" + logPrefix + ".findMukeyDataByAreasymbol, for areasymbol: '" + areaSymbol + "'");
                        }
                    } // Inner try with resources.
                } catch (SQLException ex) {
                    throw new ServiceException("SQL error in " + logPrefix + ".findMukeyDataByAreasymbol: " + ex.getMessage(), ex);
                }
            }
        }
        return ret_val;
    }

    /**
     * Runs one plain-text query per map unit and derives water-table fields on components that are
     * already loaded. A row whose cokey is not among that unit's components aborts the whole call,
     * unlike the bulk finders, which skip such rows. A null map throws. The result is true when
     * any unit's query returned at least one row.
     */
    @Override
    public boolean findComponentSoilMoisture(HashMap<String, MapUnit> mapUnits)
        throws ServiceException {
        boolean ret_val = false;
        MapUnit mapUnit;
        String query, tCokey;
        if (null != mapUnits) {
            for (String mukey : mapUnits.keySet()) {
                mapUnit = mapUnits.get(mukey);
                query = buildCSMQuery(mapUnit);
                if (query.length() > 0) {
                    try (Statement statement = connection.createStatement()) {
                        try (ResultSet resultSet = statement.executeQuery(query)) {
                            while (resultSet.next()) {
                                ret_val = true;
                                tCokey = resultSet.getString("cokey");
                                Component component;
                                component = mapUnit.components().get(tCokey);
                                if (null == component) {
                                    throw new ServiceException(
                                        "Database returned a cokey that was not requested.");
                                }
                                component.calculated_wtkind(EvalResult.getString(resultSet, "wtkind"));
                                // When wtkind matches EvalResult's default string, the component
                                // is given the kind None and a NaN top depth instead of reading
                                // wtbl_top_min.
                                if (component.calculated_wtkind().equals(EvalResult.getDefaultString())) {
                                    component.calculated_wtkind("None");
                                    component.calculated_wtbl_top_min(Double.NaN);
                                } else {
                                    component.calculated_wtbl_top_min(
                                        EvalResult.getDouble(resultSet, "wtbl_top_min"));
                                }
                                // Determine boolean: hwt_lt_24 (high water table less than 24)
                                // If the wtbl_top_min is 61.0 cm or less then hwt_lt_24 = true.
                                // Calculate boolean.
                                component.calculated_hwt_lt_24(component.calculated_wtbl_top_min() <= 61.0);
                            }
                        } // Inner try with resources.
                    } catch (SQLException ex) {
                        throw new ServiceException("SQL error in " + logPrefix + ".findComponentSoilMoisture: " + ex.getMessage(), ex);
                    }
                }
            }
        } else {
            throw new ServiceException(
                "NULL value passed to " + logPrefix + ".findComponentSoilMoisture for MapUnit list.");
        }
        return ret_val;
    }

    /**
     * Retrieve basic component data without using slope or component frequency
     * filter for the MapUnit specified by mukey.
     *
     * @param mapUnit Must have at least the mukey() value.
     * @return Returns true if successful.
     * @throws ServiceException On service and SQL errors.
     */
    @Override
    public Boolean findComponentsByMukey(MapUnit mapUnit)
        throws ServiceException {
        Boolean ret_val = false;

        if (null != mapUnit && null != mapUnit.mukey() && !mapUnit.mukey().isEmpty()) {
            // The mukey is bound as the only value, so this builder's text carries one ?.
            String query = buildPlainComponentQuery(mapUnit.mukey());
            try (PreparedStatement statement = prepare(query, mapUnit.mukey())) {
                Log(Level.INFO, " soils db query=" + query);

                // The result set has no try of its own. Closing the statement at the end of the
                // try also closes it, as JDBC specifies.
                ResultSet results = statement.executeQuery();

                Log(Level.INFO, " past the query execute");

                // noFilterComponentData parses the rows into mapUnit, and its return value becomes
                // this method's result.
                ret_val = noFilterComponentData(results, mapUnit);
            } catch (SQLException ex) {
                throw new ServiceException(
                    "Could not continue processing the component lookups for this mapunit:  " + ex.getMessage(), ex);
            }
        } else {
            throw new ServiceException(
                "No map unit key passed to the " + logPrefix + ".findComponentsByMukey() function.");
        }

        return ret_val;
    }

    /**
     * Retrieve basic component, horizons and fragments data wihtout using slope
     * or component frequency filter for the MapUnit specified by mukey.
     *
     * @param mapUnit Must have at least the mukey() value.
     * @param computeLightleWeesieSlope Set to true if you wish to calculate the
     * lightle and weesie slope criteria.
     * @param filter Specify the type of filtering you need: WIND, WATER, NONE.
     * @return Returns true if successful (could optionally contain no
     * components or horizons).
     * @throws ServiceException On service and SQL errors.
     */
    @Override
    public Boolean findComponentsHorizonsFragsByMukey(
        MapUnit mapUnit,
        boolean computeLightleWeesieSlope,
        String filter)
        throws ServiceException {
        Boolean ret_val = true;

        // filter is compared without regard to case, so "wind" and "Water" pick the same branches.
        // It must be non-null because equalsIgnoreCase is called on it.
        if (filter.equalsIgnoreCase("WIND")
            || filter.equalsIgnoreCase("WATER")) {

            if (null != mapUnit && null != mapUnit.mukey() && !mapUnit.mukey().isEmpty()) {
                try (Statement statement = connection.createStatement()) {
                    String query = buildCHFQuery(mapUnit.mukey(), filter);
                    Log(Level.INFO, " soils db query=" + query);

                    ResultSet results = statement.executeQuery(query);

                    Log(Level.INFO, " past the query execute");

                    // FilterResults collects flags set by the row filter, and they are read once
                    // it returns.
                    SOILS_DATA.FilterResults filterResults = new SOILS_DATA.FilterResults();
                    ret_val = filterComponentHorizonFragData(results, filterResults, mapUnit, filter, computeLightleWeesieSlope);
                    // For WATER, a mapunit with no horizon carrying kffact is reported false even
                    // when the filter succeeded. For either filter, an empty component map also
                    // forces false, and both cases only log a warning.
                    if (filter.equalsIgnoreCase("WATER")
                        && !filterResults.foundKffact) {
                        ret_val = false;
                        Log(Level.WARNING, "No kffact found for this soil component in its horizon data.");
                    }
                    if (mapUnit.components().size() <= 0) {
                        ret_val = false;
                        Log(Level.WARNING, "No suitable soil components and/or horizon data found for this mapunit: " + mapUnit.mukey() + " .");
                    }
                } catch (SQLException ex) {
                    throw new ServiceException(
                        "Could not continue processing the component lookups for this mapunit:  " + ex.getMessage(), ex);
                }
            } else {
                throw new ServiceException(
                    "No map unit key passed to the " + logPrefix + ".findComponentsHorizonsFragsByMukey() function.");
            }

        } else if (filter.equalsIgnoreCase("NONE")) {

            if (null != mapUnit && null != mapUnit.mukey() && !mapUnit.mukey().isEmpty()) {
                try (Statement statement = connection.createStatement()) {
                    String query = buildPlainCHFQuery(mapUnit.mukey());
                    Log(Level.INFO, " soils db query=" + query);

                    ResultSet results = statement.executeQuery(query);

                    Log(Level.INFO, " past the query execute");

                    // The NONE branch does no kffact or component-count check; its result is
                    // whatever the unfiltered parser returns.
                    ret_val = noFilterComponentHorizonFragData(results, mapUnit, computeLightleWeesieSlope);
                } catch (SQLException ex) {
                    throw new ServiceException(
                        "Could not continue processing the component lookups for this mapunit:  " + ex.getMessage(), ex);
                }
            } else {
                throw new ServiceException(
                    "No map unit key passed to the " + logPrefix + ".findComponentsHorizonsFragsByMukey() function.");
            }
        } else {

            throw new ServiceException(
                "Invalid filter value, " + filter + ", passed to the " + logPrefix + ".findComponentsHorizonsFragsByMukey() function.");
        }

        return ret_val;
    }

    /**
     * Loads components, horizons and fragments for all of mapUnits in one prepared query bound
     * with their keys. It then fills textures through findAllTextureData, which needs those
     * horizons already present. Either stage returning false throws ServiceException, so a normal
     * return is true unless mapUnits is null. The Lightle and Weesie slope computation is always
     * requested here.
     */
    @Override
    public boolean findAllBasicComponentHorizonFragTextureData(HashMap<String, MapUnit> mapUnits)
        throws ServiceException {
        boolean ret_val = false;

        if (null != mapUnits) {
            String query = buildPlainNoFilterCHFQuery(mapUnits);
            try (PreparedStatement statement = prepare(query, mapUnits.keySet())) {
                Log(Level.INFO, " soils db query=" + query);

                ResultSet results = statement.executeQuery();

                Log(Level.INFO, " past the query execute");

                if (noFilterComponentHorizonFragData(results, mapUnits, true)) {
                    if (findAllTextureData(mapUnits)) {
                        ret_val = true;
                    } else {
                        throw new ServiceException(
                            "Could not get texture data those mapunits");
                    }
                } else {
                    throw new ServiceException(
                        "Could not get component, horizon, fragments data for those mapunits");
                }
            } catch (SQLException ex) {
                throw new ServiceException(
                    "Could not continue processing the basic component, horizon, frag, and textures lookups for these mapunits:  " + ex.getMessage(), ex);
            }
        }

        return ret_val;
    }

    /**
     * Use to get soil lab data. Retrieve components, horizons, and fragments
     * data.
     *
     * @param mapUnits Map units to populate.
     * @param computeLightleWeesieSlope Set to true if you wish to calculate the
     * lightle and weesie slope criteria.
     * @param filter May be one of the following values: WIND, WATER, NONE.
     * @return Returns the result for the last map unit processed.
     * @throws ServiceException On service and SQL errors.
     */
    @Override
    public boolean findComponentsHorizonsFragsForMukeyList(
        HashMap<String, MapUnit> mapUnits,
        boolean computeLightleWeesieSlope,
        String filter)
        throws ServiceException {
        // Worked case: units A, B and C in keySet order, with B failing. B is marked excluded with
        // a message naming the filter, and the call returns C's true. An empty map returns true.
        // mapUnits must be non-null because keySet is called on it.
        boolean ret_val = true;

        for (String mukey : mapUnits.keySet()) {
            ret_val = findComponentsHorizonsFragsByMukey(mapUnits.get(mukey), computeLightleWeesieSlope, filter);
            if (!ret_val) {
                mapUnits.get(mukey).setExclude(true,
                    "No soil components for this mapunit were found having a sufficient set of parameters required for NRCS quality assessment ("
                    + filter + ").");
            }
        }

        return ret_val;
    }

    @Override
    public ArrayList<SOILS_DATA.ComponentsHorizonsFrags> findComponentsHorizonsFragsForMukeyList(
        ArrayList<String> mukeys,
        boolean computeLightleWeesieSlope,
        String filter)
        throws ServiceException {
        // Throws UnsupportedOperationException for every argument.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public boolean findComponentsForMukeyList(
        HashMap<String, MapUnit> mapUnits,
        boolean computeLightleWeesieSlope)
        throws ServiceException {
        // Same loop with the NONE filter, so a unit is excluded only when
        // noFilterComponentHorizonFragData returns false for it. The result again belongs to the
        // last unit in keySet order.
        boolean ret_val = true;

        for (String mukey : mapUnits.keySet()) {
            ret_val = this.findComponentsHorizonsFragsByMukey(mapUnits.get(mukey), computeLightleWeesieSlope, "NONE");
            if (!ret_val) {
                mapUnits.get(mukey).setExclude(true,
                    "No soil components for this mapunit were found having a sufficient set of parameters required for NRCS quality assessment (No Filter).");
            }
        }

        return ret_val;
    }

    /**
     * Use for getting WEPS management data.
     *
     * @param mapUnit MapUnit object for populating with data. If the component
     * has a mukey, it is copied here and the map unit data is looked up.
     * @param component Object used for storing selected component data. Must
     * have the cokey() value.
     * @return true if successful.
     * @throws ServiceException On service and SQL errors.
     */
    @Override
    public boolean findWEPSHorizonsForCokey(MapUnit mapUnit, Component component)
        throws ServiceException {
        boolean ret_val = false;
        ResultSet results;
        String query;

        // Both column lists are replaced before the cokey check, so they change even when the call
        // then throws for a missing key. They stay replaced after return.
        TextureGroup.setDefaultUsedColumns(
            new ArrayList<>(
            Arrays.asList(new String[]{
                "chtgkey",
                "texture",
                "stratextsflag",
                "rvindicator"})));

        Fragments.setDefaultUsedColumns(
            new ArrayList<>(
            Arrays.asList(new String[]{
                "chfragskey",
                "fragvol_r",
                "fragvol_l",
                "fragvol_h",
                "fragsize_r",
                "fragsize_l",
                "fragsize_h",
                "fraghard",
                "fragshp",
                "fraground",
                "fragkind"})));

        if (null != component && null != component.cokey() && !component.cokey().isEmpty()) {
            Validation.checkCokey(component.cokey());
            // One Statement serves every query below. Executing the next query on it closes the
            // previous result set, as JDBC specifies, so the reused results variable never leaves
            // two sets open.
            try (Statement statement = connection.createStatement()) {
                query = buildCHQuery(component.cokey(), "WIND");
                Log(Level.INFO, " soils db query=" + query);
                results = statement.executeQuery(query);

                Log(Level.INFO, " past the query execute");

                SOILS_DATA.FilterResults filterResults = new SOILS_DATA.FilterResults();
                // The WEPS horizon filter fills component and the FilterResults flags. The flags
                // are checked only after the map unit lookup below.
                ret_val = filterWEPSComponentHorizonFragData(results, filterResults, mapUnit, component, true);
                results.close();

                // component.mukey() must be non-null. When it is set and the filter passed, the
                // key is copied onto mapUnit and findMukeyData refreshes that unit, which throws
                // if the mukey is not in the database.
                if (!component.mukey().isEmpty()
                    && ret_val) {
                    mapUnit.mukey(component.mukey());
                    ret_val = findMukeyData(mapUnit);
                }

                // A missing sand layer forces false even after a successful map unit lookup, and
                // only logs a warning.
                if (!filterResults.foundSandLayer) {
                    ret_val = false;
                    Log(Level.WARNING, "No sand layer found for this soil component in its horizon data.");
                }
                // The extra lookups in the else branch run whenever mapUnit has components, even
                // when ret_val is already false. They never change ret_val.
                if (mapUnit.components().size() <= 0) {
                    ret_val = false;
                    Log(Level.WARNING, "No suitable soil horizon data found for this component: " + component.cokey() + " .");

                } else { // We have a component, horizon, and texture data for the component. let's get some additional data.

                    query = buildMinResdept_rQuery(component.cokey());
                    Log(Level.INFO, " soils db query=" + query);
                    results = statement.executeQuery(query);

                    Log(Level.INFO, " past the query execute");

                    // Only the first row counts. With no rows, the EvalResult default double is
                    // stored instead.
                    if (results.next()) {
                        component.calculated_resdeptmin_r(EvalResult.getDouble(results, "resdeptmin_r"));
                    } else {
                        component.calculated_resdeptmin_r(EvalResult.getDefaultDouble());
                    }
                    results.close();

                    // Walks the horizons present on component after the filter. Each horizon costs
                    // two more plain-text queries: texture groups, then fragments.
                    for (Horizon tHorizon : component.horizons.values()) {
                        query = buildTextureGroupsQuery(tHorizon.chkey());
                        Log(Level.INFO, " soils db query=" + query);
                        results = statement.executeQuery(query);

                        Log(Level.INFO, " past the query execute");

                        // Each texture-group row is passed on its own to setTextureGroups, whereas
                        // setFragments receives the whole fragments result set.
                        while (results.next()) {
                            tHorizon.setTextureGroups(results);
                        }
                        query = buildFragmentsQuery(tHorizon.chkey());
                        Log(Level.INFO, " soils db query=" + query);
                        results = statement.executeQuery(query);

                        Log(Level.INFO, " past the query execute");

                        tHorizon.setFragments(results);
                    }
                }
            } catch (SQLException ex) {
                throw new ServiceException("Could not continue processing the horizon lookups for this component:  " + ex.getMessage(), ex);
            }

        } else {
            throw new ServiceException(
                "No component key passed to the " + logPrefix + ".findHorizonsFragsByCokey() function.");
        }

        return ret_val;
    }

    /**
     * Retrieves horizon data for a single component of the MapUnit specified by
     * the cokey.
     *
     * @param mapUnit Must have the correct mukey() value. This is procedure
     * deposits its data here.
     * @param component Must have the correct cokey() value. This is procedure
     * deposits its data here.
     * @return true if successful.
     * @throws ServiceException On service and SQL errors.
     */
    @Override
    public boolean findHorizonsForCokey(MapUnit mapUnit, Component component)
        throws ServiceException {
        boolean ret_val = false;

        if (null != component && null != component.cokey() && !component.cokey().isEmpty()) {
            Validation.checkCokey(component.cokey());
            try (Statement statement = connection.createStatement()) {
                String query;
                // The WATER text feeds the Rusle2 horizon filter below.
                query = buildCHQuery(component.cokey(), "WATER");
                Log(Level.INFO, " soils db query=" + query);
                ResultSet results = statement.executeQuery(query);

                Log(Level.INFO, " past the query execute");

                SOILS_DATA.FilterResults filterResults = new SOILS_DATA.FilterResults();
                ret_val = filterRusle2ComponentHorizonData(results, filterResults, mapUnit, component);
                results.close();

                // component.mukey() must be non-null. Unlike the WEPS variant, the key is not
                // copied onto mapUnit, so mapUnit must already carry the right mukey for
                // findMukeyData.
                if (!component.mukey().isEmpty()
                    && ret_val) {
                    ret_val = findMukeyData(mapUnit);
                }

                // A missing kffact or an empty component map forces false, and each case only logs
                // a warning.
                if (!filterResults.foundKffact) {
                    ret_val = false;
                    Log(Level.WARNING, "No kffact found for this soil component in its horizon data.");
                }
                if (mapUnit.components().size() <= 0) {
                    ret_val = false;
                    Log(Level.WARNING, "No suitable soil horizon data found for this component: " + component.cokey() + " .");
                }
            } catch (SQLException ex) {
                throw new ServiceException("Could not continue processing the horizon lookups for this component:  " + ex.getMessage(), ex);
            }
        } else {
            throw new ServiceException(
                "No component key passed to the " + logPrefix + ".findHorizonsFragsByCokey() function.");
        }

        return ret_val;
    }

    /**
     * Drives the process of finding and storing map units by using the GISObject
     * shape to query the database.
     *
     * @param gisObject The shape in question.
     * @return Creates a list of map units in the database that match the area
     * of the GISObject provided shape. Computes the area covered for each mapunit.
     * @throws ServiceException On service and SQL errors.
     * @throws gisobjects.GISObjectException
     */
    @Override
    public HashMap<String, MapUnit> findMapUnitsForGISObject(GISObject gisObject)
        throws ServiceException, GISObjectException {
        return findMapUnitsForGISObject(gisObject, false, false);
    }

    /**
     * Drives the process of finding and storing map units by using the GISObject
     * shape to query the database.
     *
     * @param gisObject The shape in question.
     * @param computeIntersectionArea Currently unused.
     * @param returnIntersectionShape Optionally return the shape of the
     * intersection of the mapUnits in each of the mapUnits.
     * @return Creates a list of map units in the database that match the area
     * of the GISObject provided shape. Computes the area covered for each
     * mapunit.
     * @throws ServiceException On service and SQL errors.
     * @throws gisobjects.GISObjectException
     */
    @Override
    public HashMap<String, MapUnit> findMapUnitsForGISObject(
        GISObject gisObject,
        boolean computeIntersectionArea,
        boolean returnIntersectionShape)
        throws ServiceException, GISObjectException {

        // A LinkedHashMap keeps the map units in the order their first row arrives.
        LinkedHashMap<String, MapUnit> map_units = new LinkedHashMap<>();
        MapUnit tMapUnit;
        double aoaArea;

        // The static MapUnit column list is replaced for the constructor calls below and stays
        // that way after return.
        MapUnit.setDefaultUsedColumns(
            new ArrayList<>(
            Arrays.asList(new String[]{
                "areasymbol", "mukey", "musym", "muname", "area", "brockdepmin", "muacres"
            })));

        if (null != gisObject && gisObject.isValid()) {
            String WKTShape = gisObject.toWKT();

            // The whole input shape's acreage, stored on every new MapUnit as aoaArea.
            aoaArea = gisObject.areaInAcres();

            String query = buildFindMapUnitsQuery(WKTShape, returnIntersectionShape);

            try (Statement statement = connection.createStatement()) {
                try (ResultSet results = statement.executeQuery(query)) {

                    // Get all intersecting map units and their shapes.
                    while (results.next()) {

                        String mukey = results.getString("mukey");
                        // The same mukey can come back on several rows: the first row builds the
                        // MapUnit and each later row is folded into it. Example: rows m1 with area
                        // 2.0, m2 with 1.5, then m1 with 0.5 give two entries, m1 before m2, with
                        // 0.5 passed to m1's areaAdd.
                        if (map_units.containsKey(mukey)) {

                            double addArea = results.getDouble("area");
                            MapUnit tMapUnit2 = map_units.get(mukey);
                            tMapUnit2.areaAdd(addArea);
                            // Later intersection pieces are appended to the unit's
                            // intersectionShape list. They are parsed from WKT with the same
                            // engine as the input shape.
                            if (returnIntersectionShape) {
                                tMapUnit2.intersectionShape.add(
                                    GISObjectFactory.createGISObject(
                                        results.getString("intersectionShape"), gisObject.getEngine()));
                            }

                        } else {
                            tMapUnit = new MapUnit(
                                mukey,
                                results,
                                (returnIntersectionShape
                                    ? GISObjectFactory.createGISObject(
                                        results.getString("intersectionShape"), gisObject.getEngine())
                                    : null));
                            tMapUnit.aoaArea(aoaArea);
                            map_units.put(tMapUnit.mukey(), tMapUnit);
                        }
                    }
                } // try with resources for RecordSet
            } catch (SQLException ex) {
                throw new ServiceException(logPrefix + ".findMapUnitsForGISObject: SQL Exception encountered while finding map units for this shape.", ex);
            } // try with resources for Statement
            catch (GISObjectException ex) {
                throw new ServiceException(logPrefix + ".findMapUnitsForGISObject: GISObject Exception encountered while examining intersected shapes of map units for this shape.", ex);
            }
        } else if (null == gisObject) {
            throw new ServiceException("NULL gisObject value passed to "
                + logPrefix + ".findMapUnitsForGISObject.");
        } else {
            throw new ServiceException("Invalid gisObject value passed to "
                + logPrefix + ".findMapUnitsForGISObject.");
        }

        return map_units;
    }

    /**
     * Finds map units by using the WKT to query the database. Not supported
     * yet.
     *
     * @param wkt The shape in question.
     * @return Never returns normally.
     * @throws ServiceException On service and SQL errors.
     */
    @Override
    public HashMap<String, MapUnit> findMapUnitsForWKT(String wkt)
        throws ServiceException {
        // Delegates to the three-argument overload, which throws UnsupportedOperationException.
        return findMapUnitsForWKT(wkt, false, false);
    }

    /**
     * Finds map units by using the WKT to query the database. Not supported
     * yet; always throws UnsupportedOperationException.
     *
     * @param wkt The shape in question.
     * @param computeIntersectionArea Currently unused.
     * @param returnIntersectionShape Currently unused.
     * @return Never returns normally.
     * @throws ServiceException On service and SQL errors.
     */
    @Override
    public HashMap<String, MapUnit> findMapUnitsForWKT(
        String wkt,
        boolean computeIntersectionArea,
        boolean returnIntersectionShape)
        throws ServiceException {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Connection getConnection() {
        // Returns the live connection rather than a new one. Closing it through this reference
        // also ends every later query of this instance.
        return connection;
    }

    @Override
    public boolean isCONUS(double lat, double lon)
        throws SQLException, ServiceException {
        boolean ret_val = false;
        // The coordinates reach the builder as Java's decimal text. 40.5 becomes "40.5", but
        // 0.0001 becomes "1.0E-4", so small magnitudes arrive in scientific notation.
        String query = buildIsConusQuery(String.valueOf(lat), String.valueOf(lon));

        try (Statement statement = connection.createStatement()) {
            // An SQLException is not wrapped here and propagates as declared. A query with no row
            // throws ServiceException, and only the first row's CONUS value is read.
            ResultSet results = statement.executeQuery(query);
            if (results.next()) {
                ret_val = results.getBoolean("CONUS");
            } else {
                throw new ServiceException(
                    "Cannot determine if the location provided is within CONUS.  " + logPrefix + ".isCONUS query returned no results.");
            }
        }

        return ret_val;
    }

}
