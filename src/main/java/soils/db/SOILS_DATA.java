/*
 * Defines how soil survey data is looked up by shape, WKT text, map unit key (mukey), area symbol
 * or state, and supplies default methods that turn JDBC result rows into a tree of MapUnit,
 * Component, Horizon and Fragments objects. The field-list methods build the qualified column
 * lists used in queries and also reset each class's default used columns. The filter methods walk
 * rows grouped by component key (cokey). For each component they mark the first horizon that
 * qualifies under the WATER (kffact) or WIND (sand) rule as selected, and mark the component
 * excluded when none does. The FilterResults flags and the components map of the map unit are
 * shared state that these methods reset and fill, so rows need to arrive grouped by cokey, and row
 * order decides which horizon gets selected.
 */
package soils.db;

import csip.ServiceException;

import gisobjects.GISObject;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import soils.Component;
import soils.Fragments;
import soils.Horizon;
import soils.MapUnit;
import soils.db.tables.TableComponent;
import soils.db.tables.TableFragments;
import soils.db.tables.TableHorizon;
import soils.utils.EvalResult;
import soils.utils.SoilUtils;

/**
 * Interface to the soils database, implemented by various methods to access soils data.
 */
public interface SOILS_DATA extends AutoCloseable {
    
    /**
     * Default spatial reference identifier for geographic coordinates, kept as a string; like
     * every field of an interface it is implicitly public, static and final.
     */
    final String DEFAULT_GEOG_SRID = "4326";
    
    /**
     * Reasons passed to Component.setExclude when the WATER filter (kffact) or the WIND filter
     * (sand layer) finds no qualifying horizon for a component.
     */
    static final String BAD_KFFACT_LAYERS = "No kffact could be located or generated for this component.";
    static final String BAD_SAND_LAYERS = "No suitable sand layer could be found or generated for this component.";
    
    /**
     * Mutable flag holder that the filter methods reset on entry and set while scanning rows; the
     * caller reads it after the call to learn whether a qualifying horizon was found.
     */
    public static class FilterResults {
        public boolean foundKffact = false;
        public boolean foundSandLayer = false;
    }
    
    /**
     * Flat holder for one joined component, horizon and fragment row, as returned by the
     * list-based findComponentsHorizonsFragsForMukeyList overload.
     */
    public static class ComponentsHorizonsFrags {
        public String mukey;
        public String cokey;
        public String compname;
        /**
         * Numeric fields start as NaN rather than 0, so a value that was never filled in stays
         * distinguishable from a real zero.
         */
        public double comppct_r = Double.NaN;
        public String hydgrp;
        public double slope_r = Double.NaN;
        public double slope_length = Double.NaN;
        public String taxorder;
        public String chkey;
        public double om_r = Double.NaN;
        public double hzthk_r = Double.NaN;
        public boolean hzthk_r_b;
        public double hzdept_r = Double.NaN;
        public double hzdepb_r = Double.NaN;
        public double kwfact = Double.NaN;
        public boolean kwfact_b;
        public double kffact = Double.NaN;
        public boolean kffact_b;
        public double fragvol_r = Double.NaN;
        public String chfragskey;
    }
        
    public abstract HashMap<String, MapUnit> findAllByShape(GISObject gisObject, ArrayList<String>areaSymbolList) 
            throws ServiceException, gisobjects.GISObjectException;
    public abstract boolean findAllTextureData(HashMap<String, MapUnit> mapUnits) throws csip.ServiceException;
    public abstract boolean findCoCropYieldsByCropNameOrUnit(HashMap<String, MapUnit> mapUnits,
            ArrayList<String> cropNames, ArrayList<String> cropUnits) throws csip.ServiceException;
    public abstract boolean findMuCropYieldsByCropNameOrUnit(HashMap<String, MapUnit> mapUnits,
            ArrayList<String> cropNames, ArrayList<String> cropUnits) throws csip.ServiceException;
    public abstract ArrayList<String> findAreaSymbolsByCounty(String countyWKT) throws csip.ServiceException;
    public abstract ArrayList<String> findAreaSymbolsByState(String state) throws csip.ServiceException;
    public abstract boolean findCoCropYldForMukeyList(HashMap<String, MapUnit> mapUnits) throws csip.ServiceException;
    public abstract boolean findComponentSoilMoisture(HashMap<String, MapUnit> mapUnits) throws csip.ServiceException;
    public abstract boolean findComponentsForMapUnit(MapUnit mapUnit) throws csip.ServiceException;
    public abstract MapUnit findComponentsForMukey(String mukey) throws csip.ServiceException;
    public abstract boolean findComponentsForMukeyList(HashMap<String, MapUnit> mapUnits, boolean computeLightleWeesieSlope) throws csip.ServiceException;
    public abstract Boolean findComponentsByMukey(MapUnit mapUnit) throws ServiceException;
    public abstract Boolean findComponentsHorizonsFragsByMukey(MapUnit mapUnit, boolean computeLightleWeesieSlope, String filter) 
            throws ServiceException;
    public abstract boolean findAllBasicComponentHorizonFragTextureData(HashMap<String, MapUnit> mapUnits) 
            throws ServiceException;
    /**
     * One overload fills the given map units; the other takes bare mukeys and returns flat
     * ComponentsHorizonsFrags rows; filter takes the same names that
     * filterComponentHorizonFragData accepts.
     */
    public boolean findComponentsHorizonsFragsForMukeyList(HashMap<String, MapUnit> mapUnits, boolean computeLightleWeesieSlope, 
            String filter) throws ServiceException;
    public ArrayList<ComponentsHorizonsFrags> findComponentsHorizonsFragsForMukeyList(ArrayList<String> mukeys, boolean computeLightleWeesieSlope, 
            String filter) throws ServiceException;
    public abstract boolean findEcoClassForMukeyList(HashMap<String, MapUnit> mapUnits) throws csip.ServiceException;
    public abstract boolean findHorizonsForCokey(MapUnit mapUnit, Component component) throws csip.ServiceException;
    public abstract HashMap<String, MapUnit> findMapUnitsForGISObject(GISObject gisObj, boolean computeIntersectionArea,
            boolean returnIntersectionShape) throws csip.ServiceException, gisobjects.GISObjectException;
    public abstract HashMap<String, MapUnit> findMapUnitsForGISObject(GISObject gisObj) throws csip.ServiceException, 
            gisobjects.GISObjectException;
    public abstract HashMap<String, MapUnit> findMapUnitsForWKT(String wkt, boolean computeIntersectionArea, boolean returnIntersectionShape) 
            throws csip.ServiceException;
    public abstract HashMap<String, MapUnit> findMapUnitsForWKT(String wkt) 
            throws ServiceException;
    public abstract boolean findMuCropYldForMukeyList(HashMap<String, MapUnit> mapUnits) 
            throws csip.ServiceException;
    public abstract MapUnit findMukeyData(String mukey) throws csip.ServiceException;
    public abstract boolean findMukeyData(MapUnit mapUnit) throws csip.ServiceException;
    public abstract HashMap<String, MapUnit> findMukeyDataByAreasymbol(String areaSymbol) throws csip.ServiceException;
    public abstract boolean findWEPSHorizonsForCokey(MapUnit mapUnit, Component component) throws ServiceException;
    /**
     * The interface also extends AutoCloseable, so every implementation must provide close()
     * alongside this connection accessor.
     */
    public abstract Connection getConnection();
    /**
     * Returns the columns of the component table, each qualified by the table name.
     * @return The field list for components.
     */
    default String getComponentFieldList()
    {
        // Output example: columns [cokey, mukey] give "component.cokey, component.mukey"; an empty
        // column list gives an empty string.
        TableComponent component = new TableComponent();
        String tableName = "component";
        String ret_val = "";
        int i = 0;

        // Set the default columns to read from the db.
        Component.setDefaultUsedColumns(component.getColumnList());

        for (String key : component.getColumnList()) {
            // The counter keeps the ", " separator off the first column only.
            if (i > 0)
                ret_val += ", " + tableName + "." + key;
            else
                ret_val += tableName + "." + key;
            i++;
        }
        return ret_val;
    }
    /**
     * Returns the columns of the horizon table, each qualified by the table name.
     * @return The field list for horizons.
     */
    default String getHorizonFieldList()
    {
        // Same pattern as getComponentFieldList, qualified with "chorizon" and resetting the
        // default used columns of Horizon.
        TableHorizon horizon = new TableHorizon();
        String tableName = "chorizon";
        String ret_val = "";
        int i = 0;

        // Set the default columns to read from the db.
        Horizon.setDefaultUsedColumns(horizon.getColumnList());

        for (String key : horizon.getColumnList()) {
            if (i > 0)
                ret_val += ", " + tableName + "." + key;
            else
                ret_val += tableName + "." + key;
            i++;
        }
        return ret_val;
    }
    /**
     * Returns the columns of the fragments table, each qualified by the table name.
     * @return The field list for fragments.
     */
    default String getFragFieldList()
    {
        // Same pattern again, qualified with "chfrags" and resetting the default used columns of
        // Fragments.
        TableFragments frag = new TableFragments();
        String tableName = "chfrags";
        String ret_val = "";
        int i = 0;

        // Set the default columns to read from the db.
        Fragments.setDefaultUsedColumns(frag.getColumnList());

        for (String key : frag.getColumnList()) {
            if (i > 0)
                ret_val += ", " + tableName + "." + key;
            else
                ret_val += tableName + "." + key;
            i++;
        }
        return ret_val;
    }
    public abstract boolean isCONUS(double latitude, double longitude) throws java.sql.SQLException,
            csip.ServiceException;
    /**
     * Reads every row for one map unit, creating or reusing components and horizons, and applies
     * the WATER or WIND rule per component. Returns true when at least one horizon anywhere in the
     * map unit was selected. filter must be non-null, because it is tested after the loop even
     * when no rows came back.
     */
    default boolean filterComponentHorizonFragData(ResultSet dbResults, FilterResults filterResults, MapUnit mapUnit,
            String filter, boolean computeLightleWeesieSlope)
            throws SQLException, csip.ServiceException 
    {
        boolean ret_val = false;
        // An empty value means no component has been seen yet, so the first change of cokey has
        // nothing to close out.
        String lastCokey = "";
        // Slope length that is combined with slope_r into the LS factor of each horizon examined
        // under WATER.
        double lambda = 0.0;
        Component tComponent;
        Horizon tHorizon;
        // New components are put into this map, and excluded components are later looked up from
        // it by cokey.
        LinkedHashMap<String, Component> components = mapUnit.components();
        
        // Both flags are reset on entry. On return the flag of the filter tells whether any
        // component of the map unit had a qualifying horizon.
        filterResults.foundKffact = false;
        filterResults.foundSandLayer = false;
        
        while (dbResults.next()) {
            
            String cokey = dbResults.getString("cokey");
            if (components.containsKey(cokey))
                tComponent = components.get(cokey);
            else {
                tComponent = new Component();
                tComponent.cokey(cokey);
                components.put(cokey, tComponent);
            }
            String chkey = dbResults.getString("chkey");
            // A horizon that is new here is only added to its component at the end of the filter
            // branch, so an invalid filter throws before anything is stored for this row.
            if (tComponent.horizons.containsKey(chkey))
                tHorizon = tComponent.horizons.get(chkey);
            else {
                tHorizon = new Horizon();
                tHorizon.chkey(chkey);
            }

            /* If no kffact or sand layer can be found or generated for a component, the entire component
             * is excluded from the results, not just the horizon data.
             */
            tComponent.setUsedColumns(new ArrayList<>(Arrays.asList("comppct_r", "hydgrp", "slope_r", "taxorder",
                    "mukey", "cokey", "compname", "wei", "slopelenusle_r", "tfact")));
            // Both used-column lists are set before readFromSQL on every row, which replaces any
            // defaults set through the field-list methods.
            tHorizon.setUsedColumns(new ArrayList<>(Arrays.asList("cokey", "chkey", "om_r", "hzthk_r", "hzdept_r",
                    "hzdepb_r", "kwfact", "kffact", "sandtotal_r", "silttotal_r", "claytotal_r", "ph1to1h2o_l",
                    "ph1to1h2o_r", "ph1to1h2o_h", "fragvol_r")));

            tComponent.readFromSQL(dbResults);
            tHorizon.readFromSQL(dbResults);
            double slope_r = tComponent.slope_r();
            tComponent.slope_r(slope_r);
            // Strictly greater than 15: a slope of 15.0 gives false and 15.1 gives true.
            tComponent.slopegr15((slope_r > 15.0) ? true : false);

            // Share of the area of interest covered by this component: comppct_r 40, area 20,
            // aoaArea 100 gives 0.4 × 0.2 × 100 = 8. The guard avoids dividing by a zero aoaArea
            // and stores the default double instead.
            if (mapUnit.aoaArea() > 0.0)
                tComponent.area_pct(((tComponent.comppct_r() / 100.0) * (mapUnit.area() / mapUnit.aoaArea()) * 100.0));
            else
                tComponent.area_pct(EvalResult.getDefaultDouble());

            // Example: comppct_r 40 and map unit area 20 give 8; a zero or negative area stores
            // the default double.
            if (mapUnit.area() > 0.0)
                // comppct_r is the percent of the area of the map unit.
                tComponent.calculated_area((tComponent.comppct_r() / 100.0) * mapUnit.area());
            else
                tComponent.calculated_area(EvalResult.getDefaultDouble());

            // Filter names are matched without regard to case, so "water" and "Wind" also work;
            // any other name throws on the first row, while an empty result set throws nothing.
            if (filter.equalsIgnoreCase("WATER")) {

                String taxorder = tComponent.taxorder();

                // Seeing a different cokey means the previous component's rows are finished, so
                // unless one of its horizons qualified it is excluded before the flag is cleared
                // for the new component.
                if (!lastCokey.equalsIgnoreCase(tComponent.cokey())) {    // A new component starts; close out the previous one.
                    if (!filterResults.foundKffact && !lastCokey.isEmpty() && components.containsKey(lastCokey)) {
                        components.get(lastCokey).setExclude(true, BAD_KFFACT_LAYERS);
                    }
                    lastCokey = tComponent.cokey();
                    filterResults.foundKffact = false;
                }

                // Once a horizon of the current component is selected, its later rows are stored
                // but not examined, so the first qualifying row wins.
                if (!filterResults.foundKffact) {

                    // The slope length comes either from the stored slopelenusle_r or from the
                    // Lightle-Weesie estimate, which also depends on whether the map unit is
                    // Palouse.
                    if (computeLightleWeesieSlope == false)
                        lambda = tComponent.slopelenusle_r();
                    else
                        lambda = SoilUtils.calcLightleWeesieSlopeSlopeLength(slope_r, mapUnit.isPalouse());

                    // Only horizons examined before the selection get an lsfact from this method;
                    // horizons after the selected one are stored without it.
                    tHorizon.lsfact(SoilUtils.calcLsFactor(slope_r, lambda));
                    tComponent.length_r(lambda);
                    
                    // kffact is used first; if it is missing, kwfact is used, and if kwfact is
                    // missing too, only histosols still qualify, with a fixed 0.02. Otherwise this
                    // row is skipped and the next horizon is tried.
                    if (EvalResult.testDefaultDouble(tHorizon.kffact()))
                        // No kffact; fall back to kwfact, then to a fixed value for histosols.
                        if (EvalResult.testDefaultDouble(tHorizon.kwfact())) {
                            if (taxorder.equalsIgnoreCase("histosols"))
                            {
                                    // Can't suitably obtain a kffact value for this component. Take the bypass.
                                    tHorizon.kffact(0.02);
                                    filterResults.foundKffact = true;
                                    tHorizon.selected(true);
                                    tHorizon.selectedReason("WATER");
                                    tComponent.calculated_kffact(tHorizon.kffact());
                                    tComponent.calculated_lsfact(tHorizon.lsfact());
                                    ret_val = true;
                            } // else this horizon is not selected because there is no sufficient kffact data
                        } else {
                            // kwfact is present; it is stored as the horizon's kffact.
                            tHorizon.kffact(tHorizon.kwfact());
                            filterResults.foundKffact = true;
                            tHorizon.selected(true);
                            tHorizon.selectedReason("WATER");
                            tComponent.calculated_kffact(tHorizon.kffact());
                            tComponent.calculated_lsfact(tHorizon.lsfact());
                            ret_val = true;
                        }
                    else {
                        filterResults.foundKffact = true;
                        tHorizon.selected(true);
                        tHorizon.selectedReason("WATER");
                        tComponent.calculated_kffact(tHorizon.kffact());
                        tComponent.calculated_lsfact(tHorizon.lsfact());
                        ret_val = true;
                    }
                }
                // Each horizon is stored on its component whether or not it was selected.
                tComponent.horizons.put(chkey, tHorizon);
            } else if (filter.equalsIgnoreCase("WIND")) {

                if (!lastCokey.equalsIgnoreCase(tComponent.cokey())) {    // A new component starts; close out the previous one.
                    if (!filterResults.foundSandLayer && !lastCokey.isEmpty() && components.containsKey(lastCokey)) {
                        components.get(lastCokey).setExclude(true, BAD_SAND_LAYERS);
                    }
                    lastCokey = tComponent.cokey();
                    filterResults.foundSandLayer = false;
                }

                if (!filterResults.foundSandLayer) {

                    // The condition comes down to histosols, or a horizon whose bottom is deeper
                    // than 10 with organic matter above 15; for example, hzdepb_r 12 and om_r 20
                    // set sand to 50, while hzdepb_r 8 keeps the stored value.
                    if ((tComponent.taxorder().equalsIgnoreCase("histosols"))
                            || ((!tComponent.taxorder().equalsIgnoreCase("histosols")) && (tHorizon.hzdepb_r() > 10.0 && tHorizon.om_r() > 15.0))) {
                        // If taxorder = Histosol OR not Histosol AND depth_to_bottom > 10 AND om > 15, sand = 50.
                        tHorizon.sandtotal_r(50.0);
                    }

                    // A horizon qualifies when its sand total is zero or more, so the first
                    // examined horizon of a histosol always qualifies after being set to 50.
                    if (tHorizon.sandtotal_r() >= 0.0) {
                        tComponent.calculated_sandtotal_r(tHorizon.sandtotal_r());
                        tHorizon.selected(true);
                        tHorizon.selectedReason("WIND");
                        tComponent.calculated_om_r(tHorizon.om_r());
                        tComponent.calculated_hzdepb_r(tHorizon.hzdepb_r());
                        filterResults.foundSandLayer = true;
                        ret_val = true;
                    }
                }
                // Each horizon is stored on its component, whether selected or not.
                tComponent.horizons.put(chkey, tHorizon);
            } else
                throw new csip.ServiceException("Invalid filter specified to component lookup. Not implemented.");
        }
        // The last component is closed out like the others.
        boolean water = filter.equalsIgnoreCase("WATER");
        // The loop only closes out a component when the next one starts, so the final component is
        // checked here.
        if (!lastCokey.isEmpty() && !(water ? filterResults.foundKffact : filterResults.foundSandLayer)) {
            components.get(lastCokey).setExclude(true, water ? BAD_KFFACT_LAYERS : BAD_SAND_LAYERS);
        }
        // Inside the loop the flags only describe the current component; they are replaced here so
        // that only the flag of the chosen filter can be true, and it equals the return value for
        // the whole map unit.
        filterResults.foundKffact = water && ret_val;
        filterResults.foundSandLayer = !water && ret_val;
        return ret_val;
    }
    default boolean filterRusle2ComponentHorizonData(ResultSet dbResults, FilterResults filterResults,
            MapUnit mapUnit, Component tComponent)
            throws SQLException, csip.ServiceException 
    {
        boolean ret_val = false;
        // Fixed to the given component, because this method handles one component only.
        String lastCokey = tComponent.cokey();
        Horizon tHorizon;
        
        filterResults.foundKffact = false;
        filterResults.foundSandLayer = false;

        while (dbResults.next()) {

            String cokey = dbResults.getString("cokey");
            // The resultset is supposed to be returning all the horizons for the component.
            if (!tComponent.cokey().equals(cokey))
                break;

            String chkey = dbResults.getString("chkey");
            if (tComponent.horizons.containsKey(chkey))
                tHorizon = tComponent.horizons.get(chkey);
            else {
                tHorizon = new Horizon();
                tHorizon.chkey(chkey);
            }

            // Map unit, component and horizon columns are all re-read from every row, so the map
            // unit carries the values of the last row read.
            mapUnit.setUsedColumns(new ArrayList<>(Arrays.asList("mukey", "muname", "musym", "areaname")));
            tComponent.setUsedColumns(new ArrayList<>(Arrays.asList("taxorder", "taxsubgrp", "tfact", "compname",
                    "cokey", "slope_r", "slope_l", "slope_h", "slopelenusle_r", "slopelenusle_l", "slopelenusle_h",
                    "mukey", "hydgrp")));

            tHorizon.setUsedColumns(new ArrayList<>(Arrays.asList("cec7_h", "cec7_l", "cec7_r", "sandtotal_r",
                    "silttotal_r", "claytotal_r", "wthirdbar_r", "wthirdbar_l", "wthirdbar_h", "om_r", "om_l", "om_h",
                    "wfifteenbar_r", "wfifteenbar_l", "wfifteenbar_h", "dbthirdbar_r", "dbthirdbar_l", "dbthirdbar_h",
                    "ph1to1h2o_r", "ph1to1h2o_l", "ph1to1h2o_h")));

            mapUnit.readFromSQL(dbResults);
            tComponent.readFromSQL(dbResults);
            tHorizon.readFromSQL(dbResults);
            // Unlike the other filters, no area share or area is computed here; both are set to
            // the default double.
            tComponent.area_pct(EvalResult.getDefaultDouble());
            tComponent.calculated_area(EvalResult.getDefaultDouble());

            String taxorder = tComponent.taxorder();
            String taxsubgrp = tComponent.taxsubgrp();

            // Checks that reading the row has left the component's key matching the one the method
            // was called for.
            if (!lastCokey.equalsIgnoreCase(tComponent.cokey())) {
                throw new csip.ServiceException("Invalid component key encountered in results from database.");
            }

            if (!filterResults.foundKffact) {
                // JDBC getDouble returns 0 for SQL NULL, so wasNull is what tells a missing kffact
                // from a real zero.
                tHorizon.kffact(dbResults.getDouble("kffact"));
                if (dbResults.wasNull())    // If null, then no kffact value was returned from the database.
                {
                    tHorizon.kffact(dbResults.getDouble("kwfact"));
                    if (dbResults.wasNull()) { // There is no kffact, OR kwfact
                        // A missing kffact and kwfact is only bypassed for histosols, or for a
                        // subgroup containing "Histic" (case-sensitive); the texture is then fixed
                        // at sand 0, silt 0, clay 100.
                        if (taxorder.equalsIgnoreCase("histosols") || taxsubgrp.contains("Histic")) {
                            tHorizon.kffact(0.02);
                            filterResults.foundKffact = true;
                            tHorizon.selected(true);
                            tHorizon.selectedReason("WATER");
                            tComponent.calculated_kffact(tHorizon.kffact());
                            tComponent.calculated_sandtotal_r(0.0);
                            tComponent.calculated_silttotal_r(0.0);
                            tComponent.calculated_claytotal_r(100.0);
                            ret_val = true;
                        } // else exclude this horizon because there is no sufficient kffact data
                    } else if (!EvalResult.testDefaultDouble(tHorizon.sandtotal_r())
                            && !EvalResult.testDefaultDouble(tHorizon.silttotal_r())
                            && !EvalResult.testDefaultDouble(tHorizon.claytotal_r())) {
                        filterResults.foundKffact = true;
                        tHorizon.selected(true);
                        tHorizon.selectedReason("WATER");
                        // The database did not return a kffact, so kwfact is used in its place.
                        tComponent.calculated_kffact(tHorizon.kffact());
                        tComponent.calculated_sandtotal_r(tHorizon.sandtotal_r());
                        tComponent.calculated_silttotal_r(tHorizon.silttotal_r());
                        tComponent.calculated_claytotal_r(tHorizon.claytotal_r());
                        ret_val = true;
                    }
                } else if (!EvalResult.testDefaultDouble(tHorizon.sandtotal_r())
                        && !EvalResult.testDefaultDouble(tHorizon.silttotal_r())
                        && !EvalResult.testDefaultDouble(tHorizon.claytotal_r())) {
                    filterResults.foundKffact = true;
                    tHorizon.selected(true);
                    tHorizon.selectedReason("WATER");
                    tComponent.calculated_kffact(tHorizon.kffact());
                    tComponent.calculated_sandtotal_r(tHorizon.sandtotal_r());
                    tComponent.calculated_silttotal_r(tHorizon.silttotal_r());
                    tComponent.calculated_claytotal_r(tHorizon.claytotal_r());
                    ret_val = true;
                }
            }
            tComponent.horizons.put(chkey, tHorizon);
        }
        // Without a qualifying horizon the whole component is excluded, not only its horizons.
        if (!filterResults.foundKffact)
            tComponent.setExclude(true, BAD_KFFACT_LAYERS);
        return ret_val;
    }
    /**
     * Reads the horizons of the single given component for WEPS and selects the first horizon with
     * a usable sand total. Uses the same histosol and deep organic-matter override as the WIND
     * filter, and excludes the component when no horizon qualifies.
     */
    default boolean filterWEPSComponentHorizonFragData(ResultSet dbResults, FilterResults filterResults,
            MapUnit mapUnit, Component tComponent, boolean computeLightleWeesieSlope)
            throws SQLException, csip.ServiceException {
        boolean ret_val = false;
        String lastCokey = tComponent.cokey();
        Horizon tHorizon;
        
        filterResults.foundKffact = false;
        filterResults.foundSandLayer = false;

        while (dbResults.next()) {

            String cokey = dbResults.getString("cokey");
            // As in the RUSLE2 method, the row with a different cokey ends the loop and is already
            // consumed.
            if (!tComponent.cokey().equals(cokey))
                break;

            String chkey = dbResults.getString("chkey");
            if (tComponent.horizons.containsKey(chkey))
                tHorizon = tComponent.horizons.get(chkey);
            else {
                tHorizon = new Horizon();
                tHorizon.chkey(chkey);
            }

            tComponent.setUsedColumns(new ArrayList<>(Arrays.asList("mukey", "cokey", "compname", "comppct_r", "hydgrp",
                    "slope_r", "slope_l", "slope_h", "taxorder", "taxsubgrp", "wei", "slopelenusle_r", "slopelenusle_l",
                    "slopelenusle_h", "tfact", "albedodry_r", "albedodry_l", "albedodry_h")));

            tHorizon.setUsedColumns(new ArrayList<>(Arrays.asList("cokey", 
                    "chkey", "om_r", "hzdept_r", "hzdepb_r", "om_l", "om_h", "hzthk_r", "kwfact", "kffact", "claytotal_r",
                    "claytotal_l", "claytotal_h", "sandvc_r", "sandvc_l", "sandvc_h", "sandco_r", "sandco_l", "sandco_h", 
                    "caco3_r", "caco3_l", "caco3_h", "sandmed_r", "sandmed_l", "sandmed_h", "sandfine_r",
                    "sandfine_l", "sandfine_h", "sandvf_r", "sandvf_l", "sandvf_h", "sandtotal_r", "sandtotal_l", "sandtotal_h",
                    "silttotal_r", "silttotal_l", "silttotal_h", "cec7_r", "cec7_l", "cec7_h", "wthirdbar_r", "wthirdbar_l",
                    "wthirdbar_h", "wfifteenbar_r", "wfifteenbar_l", "wfifteenbar_h", "dbthirdbar_r", "dbthirdbar_l",
                    "dbthirdbar_h", "ph1to1h2o_r", "ph1to1h2o_l", "ph1to1h2o_h", "ecec_r", "ecec_l", "ecec_h", "lep_r",
                    "lep_l", "lep_h", "ksat_r", "ksat_l", "ksat_h")));

            tComponent.readFromSQL(dbResults);
            tHorizon.readFromSQL(dbResults);

            double slope_r = tComponent.slope_r();
            tComponent.slope_r(slope_r);
            tComponent.slopegr15((slope_r > 15.0) ? true : false);

            // Same area share computation as in filterComponentHorizonFragData; for example, 40
            // percent of a map unit covering 20 of 100 area units gives 8.
            if (mapUnit.aoaArea() > 0.0)
                tComponent.area_pct(((tComponent.comppct_r() / 100.0) * (mapUnit.area() / mapUnit.aoaArea()) * 100.0));
            else
                tComponent.area_pct(EvalResult.getDefaultDouble());

            if (mapUnit.area() > 0.0)
                // comppct_r is the percent of the area of the map unit.
                tComponent.calculated_area((tComponent.comppct_r() / 100.0) * mapUnit.area());
            else
                tComponent.calculated_area(EvalResult.getDefaultDouble());

            if (!lastCokey.equalsIgnoreCase(tComponent.cokey())) {
                throw new csip.ServiceException("Invalid component key encountered in results from database.");
            }

            // Only the first horizon that qualifies is selected; later rows are just stored on the
            // component.
            if (!filterResults.foundSandLayer) {

                // Histosols, or a horizon deeper than 10 at the bottom with organic matter above
                // 15, get sand set to 50; for example, om_r 18 at hzdepb_r 30 sets it.
                if ((tComponent.taxorder().equalsIgnoreCase("histosols"))
                        || ((!tComponent.taxorder().equalsIgnoreCase("histosols")) && (tHorizon.hzdepb_r() > 10.0 && tHorizon.om_r() > 15.0))) {
                    // If taxorder = Histosol OR not Histosol AND depth_to_bottom > 10 AND om > 15, sand = 50.
                    tHorizon.sandtotal_r(50.0);
                }

                if (tHorizon.sandtotal_r() >= 0.0) {
                    tComponent.calculated_sandtotal_r(tHorizon.sandtotal_r());
                    tHorizon.selected(true);
                    tHorizon.selectedReason("WIND");
                    tComponent.calculated_om_r(tHorizon.om_r());
                    tComponent.calculated_hzdepb_r(tHorizon.hzdepb_r());
                    filterResults.foundSandLayer = true;
                    ret_val = true;
                }
            }
            tComponent.horizons.put(chkey, tHorizon);
        }
        
        // The whole component is excluded when none of its horizons gave a sand layer.
        if (!filterResults.foundSandLayer)
            tComponent.setExclude(true,BAD_SAND_LAYERS);
        
        return ret_val;
    }
    /**
     * Reads component rows for one map unit with no selection or exclusion, adding unseen cokeys
     * to the components map. Returns true if at least one row was read.
     */
    default boolean noFilterComponentData(ResultSet dbResults, MapUnit mapUnit)
            throws SQLException, csip.ServiceException {
        boolean ret_val = false;
        Component tComponent;
        LinkedHashMap<String, Component> components = mapUnit.components();
        
        while (dbResults.next()) {
            ret_val = true;
            String cokey = dbResults.getString("cokey");
            if (components.containsKey(cokey))
                tComponent = components.get(cokey);
            else {
                tComponent = new Component();
                tComponent.cokey(cokey);
                components.put(cokey, tComponent);
            }

            tComponent.setUsedColumns(new ArrayList<>(Arrays.asList("comppct_r", "hydgrp", "taxorder", "mukey", "cokey",
                    "compname", "wei", "tfact", "rsprod_h", "rsprod_l", "rsprod_r", "otherph", "localphase",
                    "majcompflag")));

            tComponent.readFromSQL(dbResults);

            // Area share and area follow the same formulas and zero guards as in the filter
            // methods.
            if (mapUnit.aoaArea() > 0.0)
                tComponent.area_pct(((tComponent.comppct_r() / 100.0) * (mapUnit.area() / mapUnit.aoaArea()) * 100.0));
            else
                tComponent.area_pct(EvalResult.getDefaultDouble());

            if (mapUnit.area() > 0.0)
                // comppct_r is the percent of the area of the map unit.
                tComponent.calculated_area((tComponent.comppct_r() / 100.0) * mapUnit.area());
            else
                tComponent.calculated_area(EvalResult.getDefaultDouble());
        }
        return ret_val;
    }
    /**
     * Routes each row to its map unit by mukey and leaves the per-row work to
     * readNoFilterComponentHorizonFragData. An mukey that was not requested throws, after earlier
     * rows have already been applied. Returns true if any row was read.
     */
    default boolean noFilterComponentHorizonFragData(ResultSet dbResults, HashMap<String, MapUnit> mapUnits, 
            boolean computeLightleWeesieSlope) throws SQLException, csip.ServiceException
    {
        boolean ret_val = false;
        while (dbResults.next()) {

            ret_val = true;
            String mukey = dbResults.getString("mukey");
            if (!mapUnits.containsKey(mukey)) {
                throw new csip.ServiceException("Invalid Mukey returned in database result set.  Mukey: " + mukey
                        + " was not requested, but was returned.");
            }
            MapUnit tMapUnit = mapUnits.get(mukey);
            readNoFilterComponentHorizonFragData(dbResults, tMapUnit, computeLightleWeesieSlope);
        }
        return ret_val;
    }
    // Reads the component, horizon and fragment of the current result row into the map unit.
    default void readNoFilterComponentHorizonFragData(ResultSet dbResults, MapUnit tMapUnit, 
            boolean computeLightleWeesieSlope) 
                    throws SQLException, csip.ServiceException
    {
        double lambda = 0.0;

        // A component, horizon or fragment seen for the first time is built from the current row
        // by its ResultSet constructor; one that already exists is reused and is not re-read from
        // later rows.
        LinkedHashMap<String,Component> components = tMapUnit.components();        
        
        String cokey = dbResults.getString("cokey");
        
        // A row with an empty cokey is skipped entirely.
        if (!cokey.isEmpty())
        {
            Component tComponent;

            if (components.containsKey(cokey))
                tComponent = components.get(cokey);
            else {
                tComponent = new Component(dbResults);
                tComponent.cokey(cokey);
                components.put(cokey, tComponent);
            }
            String chkey = dbResults.getString("chkey");
            Horizon tHorizon=null;
            // A row with an empty chkey still updates the component's slope, area and slope
            // length, but adds no horizon.
            if (!chkey.isEmpty())
            {
                if (tComponent.horizons.containsKey(chkey))
                    tHorizon = tComponent.horizons.get(chkey);
                else {
                    tHorizon = new Horizon(dbResults);
                    tHorizon.chkey(chkey);
                }

                String chfragskey = dbResults.getString("chfragskey");
                Fragments tFragments = null;
                // Fragments are attached to the horizon right away, while the horizon itself is
                // only attached to the component at the end of the method.
                if (!chfragskey.isEmpty())
                {
                    if (tHorizon.fragments.containsKey(chfragskey))
                        tFragments = tHorizon.fragments.get(chfragskey);
                    else {
                        tFragments = new Fragments(dbResults);
                        tFragments.chfragskey(chfragskey);
                    }
                    tHorizon.fragments.put(chfragskey, tFragments);
                }
            }

            // Slope, area share and area are recomputed on every row of a component; the results
            // are the same each time, since the inputs do not change.
            double slope_r = tComponent.slope_r();
            tComponent.slope_r(slope_r);
            tComponent.slopegr15((slope_r > 15.0) ? true : false);

            if (tMapUnit.aoaArea() > 0.0)
                tComponent.area_pct(((tComponent.comppct_r() / 100.0) * (tMapUnit.area() / tMapUnit.aoaArea()) * 100.0));
            else
                tComponent.area_pct(EvalResult.getDefaultDouble());

            if (tMapUnit.area() > 0.0)
                // comppct_r is the percent of the area of the map unit.
                tComponent.calculated_area((tComponent.comppct_r() / 100.0) * tMapUnit.area());
            else
                tComponent.calculated_area(EvalResult.getDefaultDouble());

            // Slope length comes from slopelenusle_r, or from the Lightle-Weesie estimate when
            // requested; either way it sets length_r and the horizon's LS factor.
            if (computeLightleWeesieSlope == false)
                lambda = tComponent.slopelenusle_r();
            else
                lambda = SoilUtils.calcLightleWeesieSlopeSlopeLength(slope_r, tMapUnit.isPalouse());

            
            tComponent.length_r(lambda);
            
            
            // Horizon is null when the row carried no chkey, so there is nothing to store.
            if (null != tHorizon)
            {
                tHorizon.lsfact(SoilUtils.calcLsFactor(slope_r, lambda));
                tComponent.horizons.put(chkey, tHorizon);
            }
        }
    }
    /**
     * Single map unit form: every row is read with fixed used-column lists, and every horizon gets
     * an LS factor, with no selection or exclusion. Returns true if any row was read.
     */
    default boolean noFilterComponentHorizonFragData(ResultSet dbResults, MapUnit mapUnit, 
            boolean computeLightleWeesieSlope) throws SQLException, csip.ServiceException
    {
        boolean ret_val = false;
        double lambda = 0.0;

        LinkedHashMap<String,Component> components = mapUnit.components();
        
        while (dbResults.next()) {
            ret_val = true;
            String cokey = dbResults.getString("cokey");
            Component tComponent;
            if (components.containsKey(cokey))
                tComponent = components.get(cokey);
            else {
                tComponent = new Component();
                tComponent.cokey(cokey);
                components.put(cokey, tComponent);
            }
            String chkey = dbResults.getString("chkey");
            Horizon tHorizon;
            if (tComponent.horizons.containsKey(chkey))
                tHorizon = tComponent.horizons.get(chkey);
            else {
                tHorizon = new Horizon();
                tHorizon.chkey(chkey);
            }

            // Column lists are set again on every row before readFromSQL, replacing the defaults
            // set through the field-list methods.
            tComponent.setUsedColumns(new ArrayList<>(Arrays.asList("comppct_r", "hydgrp", "slope_r", "taxorder",
                    "mukey", "cokey", "compname", "wei", "slopelenusle_r", "tfact", "rsprod_h", "rsprod_l", "rsprod_r",
                    "otherph", "localphase", "majcompflag")));

            tHorizon.setUsedColumns(new ArrayList<>(Arrays.asList("cokey", "chkey", "om_r", "hzthk_r", "hzdept_r",
                    "hzdepb_r", "kwfact", "kffact", "sandtotal_r", "silttotal_r", "claytotal_r", "ph1to1h2o_l",
                    "ph1to1h2o_r", "ph1to1h2o_h", "fragvol_r")));

            tComponent.readFromSQL(dbResults);
            tHorizon.readFromSQL(dbResults);

            double slope_r = tComponent.slope_r();
            tComponent.slope_r(slope_r);
            tComponent.slopegr15((slope_r > 15.0) ? true : false);
            
            // Same area share formula and zero guard as the filter methods: comppct_r 50, area 10
            // and aoaArea 40 give 12.5.
            if (mapUnit.aoaArea() > 0.0)
                tComponent.area_pct(((tComponent.comppct_r() / 100.0) * (mapUnit.area() / mapUnit.aoaArea()) * 100.0));
            else
                tComponent.area_pct(EvalResult.getDefaultDouble());

            if (mapUnit.area() > 0.0)
                // comppct_r is the percent of the area of the map unit.
                tComponent.calculated_area((tComponent.comppct_r() / 100.0) * mapUnit.area());
            else
                tComponent.calculated_area(EvalResult.getDefaultDouble());

            // The slope length choice matches the filters, so the LS factor stays consistent
            // between filtered and unfiltered reads.
            if (computeLightleWeesieSlope == false)
                lambda = tComponent.slopelenusle_r();
            else
                lambda = SoilUtils.calcLightleWeesieSlopeSlopeLength(slope_r, mapUnit.isPalouse());

            // Each horizon gets an LS factor here, whereas the WATER filter only sets it on
            // horizons up to the selected one.
            tHorizon.lsfact(SoilUtils.calcLsFactor(slope_r, lambda));
            tComponent.length_r(lambda);
            tComponent.horizons.put(chkey, tHorizon);
        }
        return ret_val;
    }
}
