/*
 * Checks map-unit lookups against the WA075 and IA169 sample data: by area of interest, with or
 * without per-polygon intersection shapes, by mukey, and by survey area symbol. It also checks
 * survey area symbols looked up by state or by county shape. Lookups return maps keyed by mukey.
 * Unknown or malformed input gives a ServiceException, except the empty and unset mukey cases in
 * mukeyLookups.
 */
package soils.db;

import csip.ServiceException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import soils.MapUnit;

import static org.junit.jupiter.api.Assertions.*;

class MapUnitJobsTest extends SsurgoTest {

    @Test
    void mapUnitsOfAnAreaOfInterestWithTheirIntersectionAcres() throws Exception {
        // Only the two map units under the area of interest come back, keyed by mukey.
        HashMap<String, MapUnit> mapUnits = db.findMapUnitsForGISObject(shape(WA075_AOI));
        assertEquals(new TreeSet<>(Arrays.asList("58520", "58560")), mapUnits.keySet());
        MapUnit palouse = mapUnits.get("58560");
        MapUnit naff = mapUnits.get("58520");
        assertEquals("Palouse silt loam, 7 to 25 percent slopes", palouse.muname());
        assertEquals("52", palouse.musym());
        assertEquals("WA075", palouse.areasymbol());
        assertEquals(114620.0, palouse.muacres());
        assertEquals(152, naff.brockdepmin());
        assertTrue(palouse.isPalouse());
        // The area of interest lies half over 58560's two polygons and half over 58520.
        double aoa = shape(WA075_AOI).areaInAcres();
        assertEquals(aoa, palouse.aoaArea(), 1e-6);
        assertEquals(aoa / 2, palouse.area(), aoa * 0.001);
        assertEquals(aoa / 2, naff.area(), aoa * 0.001);
        // This lookup leaves intersectionShape empty; findAllByShape below fills it.
        assertTrue(palouse.intersectionShape.isEmpty());
    }

    @Test
    void intersectionShapesComeBackPerPolygon() throws Exception {
        HashMap<String, MapUnit> mapUnits = db.findAllByShape(shape(WA075_AOI), new ArrayList<>());
        // One intersection shape per polygon: two for 58560, one for 58520.
        assertEquals(2, mapUnits.get("58560").intersectionShape.size());
        assertEquals(1, mapUnits.get("58520").intersectionShape.size());
        assertTrue(mapUnits.get("58520").intersectionShape.get(0).isValid());
        // The acres of 58520's single intersection shape match its map-unit area to within half an
        // acre.
        assertEquals(mapUnits.get("58520").area(), mapUnits.get("58520").intersectionShape.get(0).areaInAcres(), 0.5);
    }

    @Test
    void missingOrInvalidAreaOfInterestIsRefused() throws Exception {
        assertThrows(ServiceException.class, () -> db.findMapUnitsForGISObject(null));
        // The ring crosses itself, so the WKT parses inside the lambda but the shape is invalid,
        // and the lookup refuses it.
        String bowtie = "POLYGON((-117.19 46.705, -117.15 46.715, -117.15 46.705, -117.19 46.715, -117.19 46.705))";
        assertThrows(ServiceException.class, () -> db.findMapUnitsForGISObject(shape(bowtie)));
    }

    @Test
    void mukeyLookups() throws Exception {
        MapUnit clarion = db.findMukeyData("405990");
        assertEquals("Clarion loam, 2 to 5 percent slopes", clarion.muname());
        assertEquals("Story County, Iowa", clarion.areaname());
        assertEquals("IA169", clarion.areasymbol());

        MapUnit mapUnit = new MapUnit();
        mapUnit.mukey("1402845");
        // The MapUnit overload fills the object it is given and returns true.
        assertTrue(db.findMukeyData(mapUnit));
        assertEquals("Knik silt loam, 0 to 3 percent slopes", mapUnit.muname());
        assertEquals("AK170", mapUnit.areasymbol());

        ServiceException ex = assertThrows(ServiceException.class, () -> db.findMukeyData("999999"));
        assertTrue(ex.getMessage().startsWith("Mukey not found"));
        // An empty mukey gives null and a MapUnit without a mukey gives false, where an unknown
        // mukey throws.
        assertNull(db.findMukeyData(""));
        assertFalse(db.findMukeyData(new MapUnit()));
    }

    @Test
    void mapUnitsOfASurveyArea() throws Exception {
        HashMap<String, MapUnit> mapUnits = db.findMukeyDataByAreasymbol("IA169");
        assertEquals(new TreeSet<>(Arrays.asList("405902", "405930", "405946", "405955", "405984", "405990")), mapUnits.keySet());
        assertEquals("Palms muck, 0 to 1 percent slopes", mapUnits.get("405955").muname());
        // An area symbol with no map units throws.
        assertThrows(ServiceException.class, () -> db.findMukeyDataByAreasymbol("ZZ999"));
    }

    @Test
    void surveyAreasByStateAndByCounty() throws Exception {
        assertEquals(Arrays.asList("WA075"), db.findAreaSymbolsByState("WA"));
        // A three-letter code, null, and TX all throw, so a state without survey areas is an
        // error, not an empty list.
        assertThrows(ServiceException.class, () -> db.findAreaSymbolsByState("IOW"));
        assertThrows(ServiceException.class, () -> db.findAreaSymbolsByState(null));
        assertThrows(ServiceException.class, () -> db.findAreaSymbolsByState("TX"));

        // The county lookup takes a WKT string, not a GISObject; a polygon elsewhere throws.
        assertEquals(Arrays.asList("IA169"), db.findAreaSymbolsByCounty(IA169_AOI));
        assertThrows(ServiceException.class, () -> db.findAreaSymbolsByCounty(null));
        assertThrows(ServiceException.class,
                () -> db.findAreaSymbolsByCounty("POLYGON((-100 40, -99 40, -99 41, -100 41, -100 40))"));
    }
}
