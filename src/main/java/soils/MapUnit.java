/*
 * Holds one soil map unit: its map unit, calculated-area and aggregate-attribute tables filled
 * from one database row, an exclusion flag with a reason, and maps of its components and crop
 * yields keyed by their database keys. A class-wide column list, set through
 * setDefaultUsedColumns, is handed to the three row tables by each constructor, so it must be set
 * before map units are built. The row constructor reads the row and then overwrites the mukey with
 * the one passed in. Crop yield rows are added afterwards one at a time through
 * readCropYldFromSQL, and the area grows through areaAdd as intersection pieces are found.
 */
package soils;

import csip.ServiceException;

import gisobjects.GISObject;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import soils.db.tables.TableExcluded;
import soils.db.tables.TableMapUnit;
import soils.db.tables.TableMapUnitCalculations;
import soils.db.tables.TableMuaggatt;
import soils.utils.EvalResult;
import soils.utils.SoilUtils;

/**
 * Used to manage a record from the TableMapUnit class, with its calculated area, its muaggatt
 * values and its components.
 */
public class MapUnit {

    /**
     * Shared by every MapUnit; the constructor passes this list itself to the tables, not a copy
     * of it.
     */
    protected static ArrayList<String> mapUnitUsedColumns = new ArrayList<>();

    /**
     * Replaces the class-wide list that each MapUnit constructed afterwards passes to its tables.
     */
    public static void setDefaultUsedColumns(ArrayList<String> usedColumns) {
        // Clearing first means a null argument leaves the defaults empty rather than unchanged.
        mapUnitUsedColumns.clear();
        if (null != usedColumns) {
            mapUnitUsedColumns.addAll(usedColumns);
        }
    }

    /**
     * Returns a shallow copy, so callers can change the result without touching the shared list.
     */
    public static synchronized ArrayList<String> getDefaultUsedColumns() {
        return (ArrayList<String>) mapUnitUsedColumns.clone();
    }

    private final TableMapUnit tableMapUnit = new TableMapUnit();
    /**
     * Assigned in the constructor before setUsedColumns runs, since that call needs it to be
     * non-null.
     */
    private final TableMapUnitCalculations tableMapUnitCalculations;
    private final TableMuaggatt tableMuaggatt = new TableMuaggatt();
    /**
     * Never given the used columns and never read from SQL; only setExclude changes it.
     */
    private final TableExcluded tableExcluded = new TableExcluded();
    /**
     * Keyed by cokey in insertion order; this class only hands out the live map, and callers fill
     * it.
     */
    private final LinkedHashMap<String, Component> components = new LinkedHashMap<>();
    /**
     * Keyed by mucrpyldkey in the order the rows are read.
     */
    private final LinkedHashMap<String, Mucropyld> cropYlds = new LinkedHashMap<>();
    /**
     * Acres of the area of interest that this map unit was found in.
     */
    private double aoaArea = EvalResult.getDefaultDouble();
    /**
     * Public and mutable; the row constructor adds its shape only when one is given.
     */
    public ArrayList<GISObject> intersectionShape = new ArrayList<>();

    public MapUnit() throws ServiceException {
        this.tableMapUnitCalculations = new TableMapUnitCalculations();
        setUsedColumns(mapUnitUsedColumns);
    }

    /**
     * Reads the map unit from the row the ResultSet is positioned on.
     */
    public MapUnit(String mukey, ResultSet results, GISObject intersectionShape) throws ServiceException {
        // Runs the no-argument constructor first, so the tables have their used columns before any
        // values are read.
        this();
        readFromSQL(results);
        // Set after the read, so the passed key replaces whatever mukey the row held.
        mukey(mukey);
        if (null != intersectionShape) {
            this.intersectionShape.add(intersectionShape);
        }
    }

    /**
     * The excluded table is left out, so changing columns here has no effect on exclusion.
     */
    public void setUsedColumns(ArrayList<String> usedList) {
        tableMapUnit.setUsedColumns(usedList);
        tableMapUnitCalculations.setUsedColumns(usedList);
        tableMuaggatt.setUsedColumns(usedList);
    }

    /**
     * All three tables read the same current row; the cursor is not moved here.
     */
    public void readFromSQL(ResultSet results) throws ServiceException {
        tableMapUnit.readValuesFromSQL(results);
        tableMapUnitCalculations.readValuesFromSQL(results);
        tableMuaggatt.readValuesFromSQL(results);
    }

    /**
     * Reads one map unit crop yield row; a repeated mucrpyldkey throws.
     */
    public void readCropYldFromSQL(ResultSet results) throws ServiceException {
        String cropYldKey;
        try {
            cropYldKey = results.getString("mucrpyldkey");
        } catch (SQLException ex) {
            throw new ServiceException("Cannot find the mucrpyldkey value in the returned database resultset in readCropYldFromSQL(): " + ex.getMessage(), ex);
        }
        // A row with a null key is skipped without error. A repeated key throws before anything is
        // stored, so the map keeps the first row.
        if (null != cropYldKey) {
            if (this.cropYlds.containsKey(cropYldKey)) {
                throw new ServiceException("Duplicate mucrpyldkey found in results returned from database query in readCropYldFromSQL().  Results should have unique mucrpyldkey.");
            }
            // The yield row uses Mucropyld's own default columns, not this map unit's list.
            this.cropYlds.put(cropYldKey, new Mucropyld(results));
        }
    }

    public LinkedHashMap<String, Component> components() {
        return components;
    }

    public LinkedHashMap<String, Mucropyld> cropYlds() {
        return cropYlds;
    }

    public void setExclude(boolean value, String reason) {
        tableExcluded.setExcluded(value, reason);
    }

    public boolean isExcluded() {
        return tableExcluded.isExcluded();
    }

    public String getExcludedReason() {
        return tableExcluded.getExcludedReason();
    }

    public boolean isPalouse() {
        return SoilUtils.isPalouse(areasymbol());
    }

    /**
     * Acres of this map unit's intersection with the area of interest.
     */
    public final double area() {
        return tableMapUnitCalculations.area();
    }

    public final void areaAdd(double area) {
        // Adds to the stored area: pieces of 2.5 and 1.5 acres on a stored 0 leave 4.0.
        tableMapUnitCalculations.area(tableMapUnitCalculations.area() + area);
    }

    public final double aoaArea() {
        return aoaArea;
    }

    public final void aoaArea(double aoaArea) {
        this.aoaArea = aoaArea;
    }

    public final String mukey() {
        return tableMapUnit.mukey();
    }

    public final void mukey(String mukey) {
        tableMapUnit.mukey(mukey);
    }

    public final String muname() {
        return tableMapUnit.muname();
    }

    public final String musym() {
        return tableMapUnit.musym();
    }

    public final String areasymbol() {
        return tableMapUnit.areasymbol();
    }

    public final String areaname() {
        return tableMapUnit.areaname();
    }

    public final double muacres() {
        return tableMapUnit.muacres();
    }

    public final int brockdepmin() {
        return tableMuaggatt.brockdepmin();
    }
}
