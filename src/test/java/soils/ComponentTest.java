/*
 * Tests Component when it is built from JSON entry lists the way a service receives them. A
 * class-wide setup sets the used columns of components, horizons, texture groups and textures, and
 * teardown clears Texture's list again. Helpers build a component from name/value pairs, run a
 * rating and read it back. The tests cover the NSLP, SedNut SRP and pesticide ratings, refusal of
 * an unknown hydrologic group, and JSON round trips with nested horizons, groups and textures.
 * They also cover exclusion output, merging and bad input.
 */
package soils;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Components read from JSON, as a service hands them in: ratings and JSON in and out.
 */
class ComponentTest {

    /**
     * The columns each class reads; the horizon, group and texture lists also serve as output
     * columns in output().
     */
    static final ArrayList<String> COMPONENT_COLUMNS = new ArrayList<>(Arrays.asList("cokey", "mukey", "compname",
            "hydgrp", "slope_r", "taxorder", "kffact", "coarse_frag", "wtbl", "wtbl_top_min", "hwt_lt_24", "hzdepth",
            "om_r"));
    static final ArrayList<String> HORIZON_COLUMNS = new ArrayList<>(Arrays.asList("cokey", "chkey", "hzdept_r",
            "hzdepb_r", "kffact", "sandtotal_r"));
    static final ArrayList<String> GROUP_COLUMNS = new ArrayList<>(Arrays.asList("chtgkey", "texture"));
    static final ArrayList<String> TEXTURE_COLUMNS = new ArrayList<>(Arrays.asList("chtgkey", "chtkey", "texcl"));

    /**
     * Runs once before any test, because the defaults are shared by every Component, Horizon,
     * TextureGroup and Texture built afterwards.
     */
    @BeforeAll
    static void columns() {
        Component.setDefaultUsedColumns(COMPONENT_COLUMNS);
        Horizon.setDefaultUsedColumns(HORIZON_COLUMNS);
        TextureGroup.setDefaultUsedColumns(GROUP_COLUMNS);
        Texture.setDefaultUsedColumns(TEXTURE_COLUMNS);
    }

    /** Texture's defaults also decide whether a texture group row carries a texture. */
    @AfterAll
    static void noTextureColumns() {
        Texture.setDefaultUsedColumns(null);
    }

    /** A JSON entry list from name, value pairs. */
    static JSONArray entries(Object... nameValues) throws Exception {
        // Arguments are taken two at a time, so an odd count throws on the last name.
        JSONArray ret_val = new JSONArray();
        for (int i = 0; i < nameValues.length; i += 2) {
            ret_val.put(JSONUtils.data((String) nameValues[i], nameValues[i + 1]));
        }
        return ret_val;
    }

    static Component rated(String hydgrp, double slope, double kffact, Object... more) throws Exception {
        // Every rated component has cokey 11 and mukey 7. Extra pairs are appended after these, so
        // a name given again, as slope_r is in the pesticide test, appears twice in the list.
        JSONArray json = entries("cokey", "11", "mukey", "7", "hydgrp", hydgrp, "slope_r", slope, "taxorder", "Mollisols",
                "kffact", kffact);
        for (int i = 0; i < more.length; i += 2) {
            json.put(JSONUtils.data((String) more[i], more[i + 1]));
        }
        return new Component(json);
    }

    static String nslp(Component component) throws ServiceException {
        // The rating must be computed before calculated_nslp has a value to read.
        component.computeNSLP();
        return component.calculated_nslp();
    }

    static String srp(Component component, boolean isDrained) throws ServiceException {
        component.computeSedNutSRP(isDrained);
        return component.calculated_srp();
    }

    @Test
    void leachingAndRunoffRatingsFollowHydrologicGroupSlopeAndKffact() throws Exception {
        // Each line changes one input from a base of group A, slope 5 and kffact 0.3. Raising
        // slope to 15 drops A from HIGH to MODERATELY HIGH, and lowering kffact to 0.2 lifts B
        // from MODERATE to MODERATELY HIGH.
        assertEquals("HIGH", nslp(rated("A", 5, 0.3)));
        assertEquals("MODERATELY HIGH", nslp(rated("A", 15, 0.3)));
        assertEquals("MODERATE", nslp(rated("B", 5, 0.3)));
        assertEquals("MODERATELY HIGH", nslp(rated("B", 5, 0.2)));
        assertEquals("MODERATE", nslp(rated("C", 5, 0.3)));
        assertEquals("LOW", nslp(rated("D", 5, 0.3)));
        assertEquals("HIGH", nslp(rated("B/D", 1, 0.3)));

        assertEquals("LOW", srp(rated("A", 10, 0.4), false));
        assertEquals("MODERATE", srp(rated("B", 5, 0.3), false));
        assertEquals("HIGH", srp(rated("C", 8, 0.3), false));
        assertEquals("MODERATELY HIGH", srp(rated("D", 3, 0.3), false));
        // Drained B/D is rated as B; undrained as D.
        assertEquals("MODERATELY HIGH", srp(rated("B/D", 5, 0.35), true));
        assertEquals("HIGH", srp(rated("B/D", 5, 0.35), false));
    }

    @Test
    void coarseFragmentsAndShallowApparentWaterTableRaiseLeaching() throws Exception {
        // A at slope 15 rated MODERATELY HIGH above; 20 coarse fragments lift it to HIGH, and for
        // D, 35 lift LOW to MODERATELY HIGH.
        assertEquals("HIGH", nslp(rated("A", 15, 0.3, "coarse_frag", 20)));
        assertEquals("MODERATELY HIGH", nslp(rated("D", 5, 0.3, "coarse_frag", 35)));
        // An Apparent water table with its top at 50 lifts D to HIGH; with its top at 100, D stays
        // LOW.
        assertEquals("HIGH", nslp(rated("D", 5, 0.3, "wtbl", "Apparent", "wtbl_top_min", "50")));
        assertEquals("LOW", nslp(rated("D", 5, 0.3, "wtbl", "Apparent", "wtbl_top_min", "100")));
    }

    @Test
    void pesticideRatingsTreatDualGroupsAsDUnlessDrained() throws Exception {
        Component component = rated("A/D", 5, 0.15);
        // The same component is rated twice: drained it rates LOW, undrained HIGH.
        component.computePestSSRP(true);
        assertEquals("LOW", component.pssrp());
        component.computePestSSRP(false);
        assertEquals("HIGH", component.pssrp());

        component = rated("C/D", 5, 0.15);
        component.computePestSARP(false);
        assertEquals(3, component.psarp_number());
        component.computePestSARP(true);
        assertEquals(2, component.psarp_number());
        component = rated("B", 20, 0.05, "slope_r", 20);
        // slopegr15 is set by hand before rating; B at slope 20 then rates 2.
        component.slopegr15(true);
        component.computePestSARP(false);
        assertEquals(2, component.psarp_number());

        component = rated("D", 5, 0.15, "hwt_lt_24", true);
        component.computePestSLP(false);
        assertEquals("HIGH", component.pslp());
        component.computePestSLP(true);
        assertEquals("VERY LOW", component.pslp());
    }

    @Test
    void unknownHydrologicGroupStopsTheRatings() throws Exception {
        Component component = rated("X", 5, 0.3);
        // X is not a known group, so both ratings throw instead of giving a value.
        assertThrows(ServiceException.class, component::computeNSLP);
        assertThrows(ServiceException.class, () -> component.computeSedNutSRP(false));
    }

    static JSONArray horizon(String chkey, String chtgkey, int chtkey) throws Exception {
        // The texture's chtgkey is passed as an Integer and the group's as a string; texture and
        // group lists nest as JSON arrays of entry lists.
        JSONArray texture = entries("chtgkey", Integer.valueOf(chtgkey), "chtkey", chtkey, "texcl", "Silt loam");
        JSONArray group = entries("chtgkey", chtgkey, "texture", "SIL", Texture.TEXTURE_LIST, new JSONArray().put(texture));
        return entries("cokey", 11, "chkey", chkey, "hzdept_r", 0, "hzdepb_r", 20, "kffact", 0.37, "sandtotal_r", 30,
                TextureGroup.TEXTURE_GROUP_LIST, new JSONArray().put(group));
    }

    static Component withHorizons(double slope, JSONArray... horizons) throws Exception {
        JSONArray list = new JSONArray();
        for (JSONArray horizon : horizons) {
            list.put(horizon);
        }
        return new Component(entries("cokey", 11, "mukey", 7, "compname", "Palouse", "hydgrp", "B", "slope_r", slope,
                "horizons", list));
    }

    static void output(Component component) {
        // Output columns are set on every level before toJSON writes the component.
        component.setOutputColumns(new ArrayList<>(Arrays.asList("cokey", "mukey", "compname", "hydgrp", "slope_r")));
        component.setHorizonOutputColumns(HORIZON_COLUMNS);
        component.setTextureGroupOutputColumns(GROUP_COLUMNS);
        component.setTextureOutputColumns(TEXTURE_COLUMNS);
    }

    @Test
    void componentJsonCarriesHorizonsTextureGroupsAndTexturesBothWays() throws Exception {
        Component component = withHorizons(8, horizon("101", "501", 901), horizon("102", "502", 902));
        // Only horizon 101 is marked WATER, so the filtered write below lists one water horizon
        // and no wind list.
        component.horizons().get("101").selectedReason("WATER");
        output(component);

        Map<String, JSONObject> written = JSONUtils.preprocess(component.toJSON(true, new ArrayList<>(Arrays.asList("WATER", "WIND"))));
        assertEquals(1, JSONUtils.getJSONArrayParam(written, "water horizons").length());
        assertFalse(written.containsKey("wind horizons"));

        JSONArray all = component.toJSON(true);
        // Written with everything and read back into a new Component; horizon order and the nested
        // group and texture survive the trip.
        Component copy = new Component(all);
        assertEquals(8.0, copy.slope_r());
        assertEquals(Arrays.asList("101", "102"), new ArrayList<>(copy.horizons().keySet()));
        TextureGroup group = copy.horizons().get("102").textureGroups().get("502");
        assertEquals("SIL", group.texture());
        assertEquals("Silt loam", group.textures.get("902").texcl());

        // Numbers are written in their columns' formats.
        component.albedodry_r(0.23);
        component.calculated_silttotal_r(40.0);
        component.calculated_claytotal_r(25.5);
        component.horizons().get("101").om_l(2.0);
        // The checks below read these values back as strings: albedodry_r with three decimals, the
        // others with two.
        component.setOutputColumns(new ArrayList<>(Arrays.asList("albedodry_r", "silttotal_r", "claytotal_r")));
        component.setHorizonOutputColumns(new ArrayList<>(Arrays.asList("om_l")));
        written = JSONUtils.preprocess(component.toJSON(false));
        assertEquals("0.230", written.get("albedodry_r").getString("value"));
        assertEquals("40.00", written.get("silttotal_r").getString("value"));
        assertEquals("25.50", written.get("claytotal_r").getString("value"));
        JSONArray horizon = JSONUtils.getJSONArrayParam(written, "horizons").getJSONArray(0);
        assertEquals("2.00", JSONUtils.preprocess(horizon).get("om_l").getString("value"));
    }

    @Test
    void excludedComponentWritesItsReasonAndNoHorizons() throws Exception {
        Component component = withHorizons(8, horizon("101", "501", 901));
        output(component);
        // With exclusion set, the reason entry is written first and the horizons list is left out.
        component.setExclude(true, "No kffact");
        JSONArray written = component.toJSON(false);
        assertEquals("No kffact", written.getJSONObject(0).getString("reason"));
        assertFalse(JSONUtils.preprocess(written).containsKey("horizons"));
    }

    @Test
    void mergeTakesTheOtherComponentsJsonValuesForSharedHorizons() throws Exception {
        Component component = withHorizons(8, horizon("101", "501", 901));
        Component update = withHorizons(3, horizon("101", "501", 901), horizon("109", "509", 909));
        // The update gets its kffact change and output columns and is written to JSON before the
        // merge; the test keeps that order.
        update.horizons().get("101").kffact(0.1);
        output(update);
        update.toJSON(false);
        // After the merge the component takes slope 3 and horizon 101's new kffact, while horizon
        // 109, which only the update has, is not added.
        component.merge(update);
        assertEquals(3.0, component.slope_r());
        assertEquals(0.1, component.horizons().get("101").kffact());
        assertEquals(1, component.horizons().size());
    }

    @Test
    void badComponentJsonIsRefused() throws Exception {
        // Null and an empty array are refused, and so are two horizons sharing chkey 101.
        assertThrows(ServiceException.class, () -> new Component((JSONArray) null));
        assertThrows(ServiceException.class, () -> new Component(new JSONArray()));
        assertThrows(ServiceException.class, () -> withHorizons(8, horizon("101", "501", 901), horizon("101", "502", 902)));
    }
}
