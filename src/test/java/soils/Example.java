/*
 * Runs the calling sequence a service uses against the SSURGO database. It parses the area of
 * interest from the first argument or a sample polygon, finds the map units the area touches,
 * loads their components with the WATER filter and then their soil moisture. It then prints each
 * map unit and each component as JSON. The component and soil moisture queries take the map unit
 * map returned by the first query, so they run after it.
 */
package soils;

import csip.SessionLogger;

import gisobjects.GISObject;
import gisobjects.GISObjectFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.logging.Level;

import org.locationtech.jts.geom.GeometryFactory;

import soils.db.mssql_ssurgo;

/**
 * What a calling service does: the map units of a WKT area of interest, their components with the
 * WATER filter and their water tables, then NSLP and SedNut SRP, printed as JSON.
 */
public class Example {

    /**
     * Longitude and latitude pairs; the first point is repeated to close the ring.
     */
    static final String SAMPLE_AOI = "POLYGON((-93.65 41.99, -93.58 41.99, -93.58 42.04, -93.65 42.04, -93.65 41.99))";

    public static void main(String[] args) throws Exception {
        SessionLogger log = new SessionLogger("example");
        log.setLevel(Level.WARNING);
        // try-with-resources closes the database connection however the block ends.
        try (mssql_ssurgo db = new mssql_ssurgo(Example.class, log)) {
            GISObject aoi = GISObjectFactory.createGISObject(args.length > 0 ? args[0] : SAMPLE_AOI, new GeometryFactory());
            HashMap<String, MapUnit> mapUnits = db.findMapUnitsForGISObject(aoi);
            // Fills components into the map units found above, keyed by their mukeys.
            db.findComponentsHorizonsFragsForMukeyList(mapUnits, true, "WATER");
            db.findComponentSoilMoisture(mapUnits);
            for (MapUnit mapUnit : mapUnits.values()) {
                System.out.printf("%s %s: %.2f acres in the area of interest%s%n", mapUnit.mukey(), mapUnit.muname(),
                        mapUnit.area(), mapUnit.isExcluded() ? " (excluded: " + mapUnit.getExcludedReason() + ")" : "");
                for (Component component : mapUnit.components().values()) {
                    // Excluded components are printed without ratings.
                    if (!component.isExcluded()) {
                        component.computeNSLP();
                        component.computeSedNutSRP(false);
                    }
                    component.setOutputColumns(new ArrayList<>(Arrays.asList("cokey", "compname", "comppct_r", "hydgrp",
                            "slope_r", "taxorder", "kffact", "lsfact", "area", "wtbl", "wtbl_top_min", "nslp", "srp")));
                    // Both the component and horizon levels need output columns before toJSON
                    // writes them.
                    component.setHorizonOutputColumns(new ArrayList<>(Arrays.asList("chkey", "hzdept_r", "hzdepb_r",
                            "kffact", "kwfact", "om_r", "sandtotal_r", "lsfact")));
                    System.out.println(component.toJSON(true));
                }
            }
        } catch (Exception ex) {
            // Any failure prints its message and exits with status 1.
            System.err.println("Error: " + ex.getMessage());
            System.exit(1);
        }
    }
}
