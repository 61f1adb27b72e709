/*
 * Tests the per-component and list queries of the SSURGO access class through the db object
 * inherited from SsurgoTest, against known keys in the database. Each test starts from an empty
 * map unit. Single-component tests put into it one component holding only a cokey, and the query
 * fills the map unit, the component and its horizons. List tests first load every map unit and
 * component of area IA169, then ask for water tables, crop yields or ecological classes. The
 * checks pin the stored values those queries produce.
 */
package soils.db;

import csip.ServiceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import soils.Component;
import soils.Horizon;
import soils.MapUnit;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Per-component RUSLE2 and WEPS horizons, and the water tables, crop yields and ecological
 * classes of loaded components.
 */
class CokeyAndListJobsTest extends SsurgoTest {

    MapUnit mapUnit;
    Component component;

    /**
     * A new map unit for each test, so no keys or components carry over between tests.
     */
    @BeforeEach
    void emptyMapUnit() throws Exception {
        mapUnit = new MapUnit();
    }

    /** A map unit holding one component with only its cokey, as a caller hands them in. */
    Component holding(String cokey) throws Exception {
        // Kept as the test's current component so that selected() can find its horizons.
        component = new Component();
        component.cokey(cokey);
        mapUnit.components().put(cokey, component);
        return component;
    }

    Horizon selected() {
        // The first horizon flagged selected, in insertion order, or null if none is.
        return component.horizons().values().stream().filter(Horizon::selected).findFirst().orElse(null);
    }

    @Test
    void rusle2HorizonOfAComponent() throws Exception {
        // Only a cokey goes in; the query fills the map unit's names as well as the component and
        // its horizons.
        assertTrue(db.findHorizonsForCokey(mapUnit, holding("16423420")));
        assertEquals("58520", mapUnit.mukey());
        assertEquals("Naff-Thatuna silt loams, 7 to 25 percent slopes", mapUnit.muname());
        assertEquals("Whitman County, Washington", mapUnit.areaname());
        assertEquals("Typic Argixerolls", component.taxsubgrp());
        assertEquals(Arrays.asList("48001021", "48001022"), new ArrayList<>(component.horizons().keySet()));
        assertEquals("48001021", selected().chkey());
        assertTrue(selected().hasSelectedReason("WATER"));
        // Calculated values are compared within a tolerance.
        assertEquals(0.43, component.calculated_kffact(), 1e-6);
        assertEquals(71.8, component.calculated_silttotal_r(), 1e-4);
        assertEquals(21.0, component.calculated_claytotal_r(), 1e-4);
        assertEquals(6.1, selected().ph1to1h2o_r(), 1e-4);
    }

    @Test
    void rusle2HistosolsAndUnusableComponents() throws Exception {
        assertTrue(db.findHorizonsForCokey(mapUnit, holding("17325730")));
        // Cokey 17325730 comes back with kffact 0.02 and clay 100, compared exactly.
        assertEquals(0.02, component.calculated_kffact());
        assertEquals(100.0, component.calculated_claytotal_r());

        // An unusable component makes the query return false and is marked excluded instead of
        // throwing; a null component throws.
        assertFalse(db.findHorizonsForCokey(mapUnit, holding("17325711")));
        assertTrue(component.isExcluded());
        assertThrows(ServiceException.class, () -> db.findHorizonsForCokey(mapUnit, null));
    }

    @Test
    void wepsHorizonsOfAComponent() throws Exception {
        assertTrue(db.findWEPSHorizonsForCokey(mapUnit, holding("16423420")));
        assertEquals("Naff-Thatuna silt loams, 7 to 25 percent slopes", mapUnit.muname());
        assertEquals("48001021", selected().chkey());
        assertTrue(selected().hasSelectedReason("WIND"));
        assertEquals(7.2, component.calculated_sandtotal_r(), 1e-4);
        assertEquals(152.0, component.calculated_resdeptmin_r());
        assertEquals(new TreeSet<>(Arrays.asList("61001021")), selected().textureGroups.keySet());

        // A second map unit, so the cylinder component is not mixed into the first.
        MapUnit other = new MapUnit();
        Component cylinder = new Component();
        cylinder.cokey("17325690");
        other.components().put("17325690", cylinder);
        assertTrue(db.findWEPSHorizonsForCokey(other, cylinder));
        // This component gets no restriction depth, so calculated_resdeptmin_r is NaN.
        assertTrue(Double.isNaN(cylinder.calculated_resdeptmin_r()));
        assertEquals(new TreeSet<>(Arrays.asList("70010002", "70010003")), cylinder.horizons().get("52001062").fragments.keySet());

        // The unusable component fails the WEPS query as well.
        assertFalse(db.findWEPSHorizonsForCokey(mapUnit, holding("17325711")));
    }

    HashMap<String, MapUnit> iowaComponents() throws Exception {
        // Map units of area IA169, each then loaded with its components.
        HashMap<String, MapUnit> mapUnits = db.findMukeyDataByAreasymbol("IA169");
        for (MapUnit each : mapUnits.values()) {
            db.findComponentsByMukey(each);
        }
        return mapUnits;
    }

    @Test
    void waterTablesOfSeveralComponentsThenRatings() throws Exception {
        HashMap<String, MapUnit> mapUnits = iowaComponents();
        assertTrue(db.findComponentSoilMoisture(mapUnits));
        // Webster shares its map unit with Riverwash: each component's own Wet months count.
        Component webster = mapUnits.get("405946").components().get("17325710");
        assertEquals("Apparent", webster.calculated_wtkind());
        assertEquals(15.0, webster.calculated_wtbl_top_min());
        assertTrue(webster.calculated_hwt_lt_24());
        Component okoboji = mapUnits.get("405984").components().get("17325760");
        assertEquals("Perched", okoboji.calculated_wtkind());
        Component cylinder = mapUnits.get("405930").components().get("17325690");
        assertFalse(cylinder.calculated_hwt_lt_24());
        assertEquals("None", mapUnits.get("405990").components().get("17325801").calculated_wtkind());
        // Palms is Wet in every row it has: it keeps its water table.
        Component palms = mapUnits.get("405955").components().get("17325730");
        assertEquals("Perched", palms.calculated_wtkind());
        assertEquals(0.0, palms.calculated_wtbl_top_min());

        // Slope is set by hand before rating Okoboji, so the SRP check does not depend on the
        // stored slope.
        okoboji.slope_r(0.5);
        okoboji.computeSedNutSRP(false);
        assertEquals("HIGH", okoboji.calculated_srp());
        webster.computeNSLP();
        assertEquals("HIGH", webster.calculated_nslp());

        // A null map unit map throws.
        assertThrows(ServiceException.class, () -> db.findComponentSoilMoisture(null));
    }

    @Test
    void cropYieldsOfComponentsAndMapUnits() throws Exception {
        HashMap<String, MapUnit> mapUnits = iowaComponents();
        assertTrue(db.findCoCropYldForMukeyList(mapUnits));
        assertTrue(db.findMuCropYldForMukeyList(mapUnits));
        Component clarion = mapUnits.get("405990").components().get("17325801");
        assertEquals(3, clarion.cropYlds().size());
        assertEquals(187.0, clarion.cropYlds().get("84001021").nonirryield_r());
        assertEquals(88, clarion.cropYlds().get("84001021").cropprodindex());
        assertEquals(176.0, mapUnits.get("405946").cropYlds().get("85001041").nonirryield_r());

        // Reloaded so that the filtered queries start without the yields read above.
        mapUnits = iowaComponents();
        assertTrue(db.findCoCropYieldsByCropNameOrUnit(mapUnits, new ArrayList<>(Arrays.asList("Corn")), null));
        assertEquals(new TreeSet<>(Arrays.asList("84001021")), mapUnits.get("405990").components().get("17325801").cropYlds().keySet());
        // The AUM unit filter returns false for these map units.
        assertTrue(db.findMuCropYieldsByCropNameOrUnit(mapUnits, null, new ArrayList<>(Arrays.asList("AUM"))) == false);
        // A crop name and a unit are given together; map unit 405990 ends with the single yield
        // 85001022.
        assertTrue(db.findMuCropYieldsByCropNameOrUnit(mapUnits, new ArrayList<>(Arrays.asList("Soybeans")), new ArrayList<>(Arrays.asList("Bu"))));
        assertEquals(new TreeSet<>(Arrays.asList("85001022")), mapUnits.get("405990").cropYlds().keySet());
    }

    @Test
    void ecologicalClassesOfComponents() throws Exception {
        HashMap<String, MapUnit> mapUnits = iowaComponents();
        assertTrue(db.findEcoClassForMukeyList(mapUnits));
        assertEquals("F103XY013IA", mapUnits.get("405990").components().get("17325801").ecoClasses().get("86001021").ecoclassid());
        assertEquals("Wet Upland Prairie", mapUnits.get("405946").components().get("17325710").ecoClasses().get("86001041").ecoclassname());
        // Palms has no ecological class, so its map is empty rather than absent.
        assertTrue(mapUnits.get("405955").components().get("17325730").ecoClasses().isEmpty());
    }
}
