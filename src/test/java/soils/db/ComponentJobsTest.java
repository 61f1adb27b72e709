/*
 * Checks how horizons are chosen and soil factors derived when components are loaded for the IA169
 * and WA075 sample map units. Each test first gets map units by area of interest, survey area or
 * mukey. It then calls a component loader that fills those same MapUnit objects in place, and
 * reads the results back by mukey, cokey and chkey. The WATER and WIND filters mark one selected
 * horizon per component and exclude or drop components that have none. Loads without a filter are
 * checked for component counts, slope length, textures and fragments.
 */
package soils.db;

import csip.ServiceException;

import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

import soils.Component;
import soils.Horizon;
import soils.MapUnit;
import soils.TextureGroup;
import soils.utils.SoilUtils;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Components, horizons, fragments and textures of the map units of IA169 and WA075.
 */
class ComponentJobsTest extends SsurgoTest {

    /**
     * Two steps in this order: the area-of-interest lookup creates the map units keyed by mukey,
     * then the loader fills their components and horizons in place under the filter; the flag true
     * gives the Lightle-Weesie slope length of 200 for Clarion, where false gives the USLE 76.
     */
    HashMap<String, MapUnit> iowa(String filter) throws Exception {
        HashMap<String, MapUnit> mapUnits = db.findMapUnitsForGISObject(shape(IA169_AOI));
        db.findComponentsHorizonsFragsForMukeyList(mapUnits, true, filter);
        return mapUnits;
    }

    /**
     * Null when no horizon carries the selected flag; with several, the first in the horizon map's
     * iteration order is returned.
     */
    static Horizon selected(Component component) {
        return component.horizons().values().stream().filter(Horizon::selected).findFirst().orElse(null);
    }

    @Test
    void waterFilterSelectsTheFirstHorizonWithAnErodibilityFactor() throws Exception {
        HashMap<String, MapUnit> mapUnits = iowa("WATER");
        MapUnit clarionUnit = mapUnits.get("405990");
        Component clarion = clarionUnit.components().get("17325801");
        // Only cokey 17325801 is left of the three components that 405990 holds in
        // componentRowsOfAMapUnit.
        assertEquals(Arrays.asList("17325801"), Arrays.asList(clarionUnit.components().keySet().toArray()));
        Horizon top = selected(clarion);
        assertEquals("52001001", top.chkey());
        assertTrue(top.hasSelectedReason("WATER"));
        // The top horizon's erodibility factor, 0.24, becomes the component's calculated kffact.
        assertEquals(0.24, clarion.calculated_kffact(), 1e-9);
        // Slope 3 with length 200, because iowa passes true; componentRowsOfAMapUnit's sibling
        // test shows 76 when the flag is false.
        assertEquals(SoilUtils.calcLsFactor(3.0, 200.0), clarion.calculated_lsfact(), 1e-9);
        // The component carries 90 percent of the map unit, so its area is 0.9 times the unit's
        // acres inside the area of interest, and area_pct expresses it against the whole area of
        // interest: 90 × area ÷ aoaArea.
        assertEquals(0.9 * clarionUnit.area(), clarion.calculated_area(), 1e-9);
        assertEquals(90.0 * clarionUnit.area() / clarionUnit.aoaArea(), clarion.area_pct(), 1e-9);
        assertEquals(6.5, top.ph1to1h2o_r(), 1e-6);

        // Histosols with no erodibility data get 0.02.
        Component palms = mapUnits.get("405955").components().get("17325730");
        assertEquals("52001051", selected(palms).chkey());
        assertEquals(0.02, palms.calculated_kffact());
        // Only kwfact: the horizon is selected and kwfact stands in for kffact.
        Component cylinder = mapUnits.get("405930").components().get("17325690");
        assertEquals("52001061", selected(cylinder).chkey());
        assertEquals(0.20, cylinder.calculated_kffact(), 1e-9);

        // The component without one is excluded, its map unit kept; a map unit left with none is excluded.
        assertTrue(mapUnits.get("405946").components().get("17325711").isExcluded());
        // The excluded component records the reason constant BAD_KFFACT_LAYERS.
        assertEquals(SOILS_DATA.BAD_KFFACT_LAYERS, mapUnits.get("405946").components().get("17325711").getExcludedReason());
        assertFalse(mapUnits.get("405946").isExcluded());
        assertTrue(mapUnits.get("405902").components().get("17325650").isExcluded());
        assertTrue(mapUnits.get("405902").isExcluded());
    }

    @Test
    void slopeLengthComesFromUsleOrThePalouseTable() throws Exception {
        MapUnit mapUnit = new MapUnit();
        mapUnit.mukey("405990");
        db.findMukeyData(mapUnit);
        // A MapUnit holding only its mukey must be filled by findMukeyData before the per-mukey
        // loader runs; the false flag asks for the USLE slope length, so the LS factor uses 76,
        // not 200.
        assertTrue(db.findComponentsHorizonsFragsByMukey(mapUnit, false, "WATER"));
        assertEquals(SoilUtils.calcLsFactor(3.0, 76.0), mapUnit.components().get("17325801").calculated_lsfact(), 1e-9);

        HashMap<String, MapUnit> palouse = db.findMapUnitsForGISObject(shape(WA075_AOI));
        db.findComponentsHorizonsFragsForMukeyList(palouse, true, "WATER");
        Component component = palouse.get("58560").components().get("16423450");
        // The Palouse unit at 15 percent slope takes length 225 from the Palouse table.
        assertEquals(225.0, component.length_r());
        assertEquals(SoilUtils.calcLsFactor(15.0, 225.0), component.calculated_lsfact(), 1e-9);
    }

    @Test
    void windFilterSelectsTheFirstSandLayer() throws Exception {
        HashMap<String, MapUnit> mapUnits = iowa("WIND");
        Component clarion = mapUnits.get("405990").components().get("17325801");
        // The WIND filter selects the same top horizon as WATER did for Clarion, now with reason
        // WIND.
        assertEquals("52001001", selected(clarion).chkey());
        assertTrue(selected(clarion).hasSelectedReason("WIND"));
        assertEquals(42.6, clarion.calculated_sandtotal_r(), 1e-4);
        assertEquals(4.0, clarion.calculated_om_r(), 1e-6);
        assertEquals(20.0, clarion.calculated_hzdepb_r());
        // No sand, but deeper than 10 cm with over 15% organic matter: sand 50.
        Component okoboji = mapUnits.get("405984").components().get("17325760");
        assertEquals("52001041", selected(okoboji).chkey());
        assertEquals(50.0, okoboji.calculated_sandtotal_r());
        assertEquals(50.0, mapUnits.get("405955").components().get("17325730").calculated_sandtotal_r());

        HashMap<String, MapUnit> palouse = db.findMapUnitsForGISObject(shape(WA075_AOI));
        db.findComponentsHorizonsFragsForMukeyList(palouse, true, "WIND");
        // Thatuna has no sand layer: only Naff is left.
        assertEquals(Arrays.asList("16423420"), Arrays.asList(palouse.get("58520").components().keySet().toArray()));
        assertFalse(palouse.get("58520").components().get("16423420").isExcluded());

        // The unknown filter SNOW is refused with a ServiceException rather than treated as no
        // filter.
        assertThrows(ServiceException.class, () -> db.findComponentsHorizonsFragsByMukey(palouse.get("58520"), true, "SNOW"));
        // So is a MapUnit with no mukey set.
        assertThrows(ServiceException.class, () -> db.findComponentsHorizonsFragsByMukey(new MapUnit(), true, "WATER"));
    }

    @Test
    void noFilterKeepsEveryMajorComponentAndHorizon() throws Exception {
        HashMap<String, MapUnit> mapUnits = db.findMapUnitsForGISObject(shape(IA169_AOI));
        // Without a filter the list loader returns true and keeps one component of 405990, not the
        // three rows findComponentsForMukey returns.
        assertTrue(db.findComponentsForMukeyList(mapUnits, true));
        Component clarion = mapUnits.get("405990").components().get("17325801");
        assertEquals(1, mapUnits.get("405990").components().size());
        assertEquals(new TreeSet<>(Arrays.asList("52001001", "52001002", "52001003")), new TreeSet<>(clarion.horizons().keySet()));
        for (Horizon horizon : clarion.horizons().values()) {
            // Every horizon carries the component's LS factor, slope 3 with length 200.
            assertEquals(SoilUtils.calcLsFactor(3.0, 200.0), horizon.lsfact(), 1e-9);
        }
        assertEquals("mucky", mapUnits.get("405984").components().get("17325760").localphase());
    }

    @Test
    void componentRowsOfAMapUnit() throws Exception {
        // Loads the map-unit row and its component rows by mukey but no horizons, as the empty
        // horizon map below shows; components come back in the order 17325801, 17325802, 17325803.
        MapUnit mapUnit = db.findComponentsForMukey("405990");
        assertEquals("Clarion loam, 2 to 5 percent slopes", mapUnit.muname());
        assertEquals(Arrays.asList("17325801", "17325802", "17325803"), Arrays.asList(mapUnit.components().keySet().toArray()));
        assertEquals("depressional", mapUnit.components().get("17325803").localphase());
        assertTrue(mapUnit.components().get("17325801").horizons().isEmpty());

        MapUnit knik = new MapUnit();
        knik.mukey("1402845");
        // Fills a MapUnit that holds only its mukey and returns true; rsprod_r comes back as the
        // integer 2000.
        assertTrue(db.findComponentsForMapUnit(knik));
        assertEquals(2000, knik.components().get("15862411").rsprod_r());
        assertThrows(ServiceException.class, () -> db.findComponentsByMukey(new MapUnit()));
    }

    @Test
    void texturesOfTheLoadedHorizons() throws Exception {
        HashMap<String, MapUnit> mapUnits = iowa("WATER");
        // Adds texture groups and their textures to the horizons already loaded in the map, and
        // returns true.
        assertTrue(db.findAllTextureData(mapUnits));
        Horizon top = mapUnits.get("405990").components().get("17325801").horizons().get("52001001");
        // Groups are keyed by their own key, in the order 62001001 then 62001002, and each holds
        // textures keyed likewise.
        assertEquals(Arrays.asList("62001001", "62001002"), Arrays.asList(top.textureGroups.keySet().toArray()));
        assertEquals("Clay loam", top.textureGroups.get("62001002").textures.get("92001002").texcl());
        TextureGroup stratified = mapUnits.get("405930").components().get("17325690").horizons().get("52001062").textureGroups.get("62001062");
        // A group can hold more than one texture; this one holds two.
        assertEquals(new TreeSet<>(Arrays.asList("92001062", "92001063")), stratified.textures.keySet());

        // Rows of a component held under another map unit are skipped, and the rows after them read.
        HashMap<String, MapUnit> moved = iowa("WATER");
        // The components of 405930 now sit under 405990, and 405930 is gone from the map.
        moved.get("405990").components().putAll(moved.remove("405930").components());
        assertTrue(db.findAllTextureData(moved));
        // The load still returns true and 405990's own top horizon still gets both of its groups.
        assertEquals(2, moved.get("405990").components().get("17325801").horizons().get("52001001").textureGroups.size());
    }

    @Test
    void allComponentsHorizonsFragmentsAndTexturesOfASurveyArea() throws Exception {
        HashMap<String, MapUnit> mapUnits = db.findMukeyDataByAreasymbol("IA169");
        assertTrue(db.findAllBasicComponentHorizonFragTextureData(mapUnits));
        // Unlike the list loader, which keeps one component of 405990, this load keeps all three,
        // including 17325803 with no horizons.
        assertEquals(3, mapUnits.get("405990").components().size());
        assertTrue(mapUnits.get("405990").components().get("17325803").horizons().isEmpty());
        Horizon gravel = mapUnits.get("405930").components().get("17325690").horizons().get("52001062");
        // Horizon 52001062 holds two fragments keyed by their own keys, the first with volume 12.
        assertEquals(new TreeSet<>(Arrays.asList("70010002", "70010003")), gravel.fragments.keySet());
        assertEquals(12.0, gravel.fragments.get("70010002").fragvol_r());
        assertEquals("Loamy sand", gravel.textureGroups.get("62001062").textures.get("92001062").texcl());
        // The default slope length here is the Lightle-Weesie 200.
        assertEquals(200.0, mapUnits.get("405990").components().get("17325801").length_r());

        // A caller that asks for no Lightle-Weesie slope gets the USLE slope length.
        HashMap<String, MapUnit> usle = db.findMukeyDataByAreasymbol("IA169");
        // The plain no-filter query for these map units is prepared with their mukeys, and
        // try-with-resources closes the statement after its result set is read.
        try (PreparedStatement statement = db.prepare(db.buildPlainNoFilterCHFQuery(usle), usle.keySet())) {
            // Passing false makes the result reader use the USLE slope length, 76 for Clarion.
            assertTrue(db.noFilterComponentHorizonFragData(statement.executeQuery(), usle, false));
        }
        assertEquals(76.0, usle.get("405990").components().get("17325801").length_r());
    }
}
