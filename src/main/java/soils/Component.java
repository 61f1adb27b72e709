/*
 * Holds one soil component: its input columns in a TableComponent, its derived values in a
 * TableComponentCalculations, an exclusion record, and ordered maps of horizons, crop yields and
 * ecological classes. An instance is built empty, from a JSON array (which also reads the horizons
 * and scales area_pct), or from the current ResultSet row (no horizons). The static required and
 * used column lists are shared by every instance and handed to both tables in each constructor, so
 * they must be set before components are built. The compute methods classify leaching and runoff
 * potential from hydgrp, slope, kffact, water table and coarse fragments, storing a number and,
 * for most, a label in the calculations table. toJSON writes the exclusion record, both tables and
 * then the horizons grouped by selection reason.
 */
package soils;

import csip.ServiceException;
import csip.utils.JSONUtils;
import csip.utils.Validation;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.db.tables.TableComponent;
import soils.db.tables.TableComponentCalculations;
import soils.db.tables.TableExcluded;
import soils.utils.EvalResult;

public class Component {

    /**
     * Conversion factor kept next to INCH_TO_CM; the shown methods scale thresholds only with
     * INCH_TO_CM.
     */
    private static double CM_TO_INCH = 0.393701;
    /**
     * Labels indexed by pslp_number, whose values 1 to 4 come from the PSLP_ constants below;
     * index 0 is the fallback computePestSLP uses for an index past the end.
     */
    private static final String[] COMP_PSLP_STRING = {"", "VERY LOW", "LOW", "INTERMEDIATE", "HIGH"};
    /**
     * Labels indexed by pssrp_number 0 to 3; computePestSSRP sets 0 for a hydgrp it does not
     * recognize.
     */
    private static final String[] COMP_PSSRP = {"", "LOW", "INTERMEDIATE", "HIGH"};
    /**
     * Multiplies the inch thresholds in computePestSLP, e.g. 30 inches becomes 76.2 before the
     * comparison with depth times organic matter.
     */
    private static double INCH_TO_CM = 2.54d;
    /**
     * These four values double as indexes into COMP_PSLP_STRING, so renumbering them changes the
     * labels written by computePestSLP.
     */
    private static final int PSLP_HIGH = 4;
    private static final int PSLP_INTERMEDIATE = 3;
    private static final int PSLP_LOW = 2;
    private static final int PSLP_VERY_LOW = 1;
    /**
     * Class-wide lists shared by all instances; every constructor passes them to both tables, so
     * changing them affects components built afterwards.
     */
    protected static ArrayList<String> componentRequiredInputs = new ArrayList<>();
    protected static ArrayList<String> componentUsedColumns = new ArrayList<>();

    /**
     * Clears and refills the existing list instead of replacing it, so the shared list object
     * stays the same.
     */
    public static void setDefaultUsedColumns(ArrayList<String> usedColumns) {
        componentUsedColumns.clear();
        componentUsedColumns.addAll(usedColumns);
    }

    /**
     * Same in-place replacement as setDefaultUsedColumns, for the required-column list.
     */
    public static void setRequiredInputs(ArrayList<String> componentInputs) {
        componentRequiredInputs.clear();
        componentRequiredInputs.addAll(componentInputs);
    }

    /**
     * Returns a clone so a caller cannot change the shared list through the result.
     */
    public static synchronized ArrayList<String> getDefaultUsedColumns() {
        return null != componentUsedColumns ? (ArrayList) componentUsedColumns.clone() : null;
    }

    public static synchronized ArrayList<String> getRequiedInputs() {
        return null != componentRequiredInputs ? (ArrayList) componentRequiredInputs.clone() : null;
    }
    /**
     * Keyed by cocropyldkey and filled one row at a time by readCropYldFromSQL; insertion order is
     * kept.
     */
    private LinkedHashMap<String, Cocropyld> cropYlds = new LinkedHashMap<>();
    /**
     * Keyed by coecoclasskey and filled by readEcoClassFromSQL, which rejects a repeated key.
     */
    private LinkedHashMap<String, Coecoclass> ecoClasses = new LinkedHashMap<>();
    /**
     * Labels indexed by the final NSLP number, which computeNSLP keeps between 0 and 3 before the
     * lookup.
     */
    private final String[] nslpList = new String[]{"LOW", "MODERATE", "MODERATELY HIGH", "HIGH"};
    /**
     * Labels indexed by the SRP number from computeSedNutSRP, 0 to 3.
     */
    private final String[] srpList = new String[]{"LOW", "MODERATE", "MODERATELY HIGH", "HIGH"};
    private final TableComponent tableComponent;
    private final TableComponentCalculations tableComponentCalculations;
    private final TableExcluded tableExcluded;
    /**
     * Keyed by chkey; only the JSON constructor fills it, through setHorizons.
     */
    public LinkedHashMap<String, Horizon> horizons;

    /**
     * Builds an empty component whose tables only know the shared required and used columns.
     */
    public Component() throws ServiceException {
        this.tableExcluded = new TableExcluded();
        this.tableComponent = new TableComponent();
        this.tableComponentCalculations = new TableComponentCalculations();
        this.horizons = new LinkedHashMap<>();
        this.tableComponent.setRequiredColumns(componentRequiredInputs);
        this.tableComponentCalculations.setRequiredColumns(componentRequiredInputs);
        this.tableComponent.setUsedColumns(componentUsedColumns);
        this.tableComponentCalculations.setUsedColumns(componentUsedColumns);
    }

    /**
     * Turns the array into a name-to-object map, configures the columns on both tables and only
     * then reads values, so each table knows which columns to take and which are required.
     */
    public Component(JSONArray dataJSON) throws ServiceException, JSONException {
        this.tableExcluded = new TableExcluded();
        this.tableComponent = new TableComponent();
        this.tableComponentCalculations = new TableComponentCalculations();
        // Rejects null or empty input before anything is read.
        if (null == dataJSON || dataJSON.length() <= 0) {
            throw new ServiceException("No mapunit JSON specified.  A NULL or empty value was passed to Component()");
        }
        Map<String, JSONObject> componentDataArray = JSONUtils.preprocess(dataJSON);
        this.tableComponent.setRequiredColumns(componentRequiredInputs);
        this.tableComponentCalculations.setRequiredColumns(componentRequiredInputs);
        this.tableComponent.setUsedColumns(componentUsedColumns);
        this.tableComponentCalculations.setUsedColumns(componentUsedColumns);
        this.tableComponent.readValuesFromJSON(componentDataArray);
        this.tableComponentCalculations.readValuesFromJSON(componentDataArray);
        // Converts the percentage to a fraction, e.g. 45 becomes 0.45; only this constructor does
        // so, not the ResultSet path or readFromSQL.
        this.tableComponentCalculations.area_pct(this.tableComponentCalculations.area_pct() / 100.0d);
        this.horizons = new LinkedHashMap<>();
        // Horizons are read last from the "horizons" entry; a missing or empty entry leaves the
        // map empty.
        setHorizons(JSONUtils.getJSONArrayParam(componentDataArray, "horizons"));
    }

    /**
     * Reads the cursor's current row into both tables; horizons, crop yields and eco classes start
     * empty and area_pct is not scaled.
     */
    public Component(ResultSet results) throws ServiceException {
        this.tableExcluded = new TableExcluded();
        this.tableComponent = new TableComponent();
        this.tableComponentCalculations = new TableComponentCalculations();
        this.tableComponent.setUsedColumns(componentUsedColumns);
        this.tableComponentCalculations.setUsedColumns(componentUsedColumns);
        this.tableComponent.setRequiredColumns(componentRequiredInputs);
        this.tableComponentCalculations.setRequiredColumns(componentRequiredInputs);
        this.tableComponent.readValuesFromSQL(results);
        this.tableComponentCalculations.readValuesFromSQL(results);
        this.horizons = new LinkedHashMap<>();
    }

    /**
     * NSLP base for group A: slope above 12 gives 2, otherwise 3, e.g. slope 15 gives 2 and slope
     * 8 gives 3.
     */
    private int computeNSLPHsgA() {
        if (slope_r() > 12.0d) {
            return 2;
        }
        return 3;
    }

    /**
     * NSLP base for group B, traced: slope 8 with kffact 0.30 gives 1 by the first test, slope 14
     * gives 1 by the second, slope 2 with kffact 0.10 gives 3 and slope 5 with kffact 0.10 gives
     * 2. The -1 result is reached only when every slope comparison fails while kffact is at least
     * 0.24, and computeNSLP rejects it.
     */
    private int computeNSLPHsgB() {
        double slope = slope_r();
        double kffact = calculated_kffact();
        if (slope <= 12.0d && kffact >= 0.24d) {
            return 1;
        }
        if (slope > 12.0d) {
            return 1;
        }
        if (slope < 3.0d || slope > 12.0d || kffact >= 0.24d) {
            return (slope >= 3.0d || kffact >= 0.24d) ? -1 : 3;
        }
        return 2;
    }

    /**
     * Group C always starts at 1.
     */
    private int computeNSLPHsgC() {
        return 1;
    }

    /**
     * Group D always starts at 0.
     */
    private int computeNSLPHsgD() {
        return 0;
    }

    /**
     * SRP for group B: slope under 4 gives 0, slope 4 to 6 gives 1 or 2 split at kffact 0.32,
     * slope above 6 gives 3; e.g. slope 5 with kffact 0.35 gives 2. -1 remains only when no slope
     * comparison holds.
     */
    private int computeSRPHsgB() {
        int srp_number = -1;
        if (slope_r() < 4.0d) {
            srp_number = 0;
        } else if (slope_r() >= 4.0d && slope_r() <= 6.0d && calculated_kffact() < 0.32d) {
            srp_number = 1;
        } else if (slope_r() >= 4.0d && slope_r() <= 6.0d && calculated_kffact() >= 0.32d) {
            srp_number = 2;
        } else if (slope_r() > 6.0d) {
            srp_number = 3;
        }
        return srp_number;
    }

    /**
     * SRP for group C, same pattern as group B with bounds 2 and 6 and kffact split at 0.28; e.g.
     * slope 3 with kffact 0.20 gives 1.
     */
    private int computeSRPHsgC() {
        int srp_number = -1;
        if (slope_r() < 2.0d) {
            srp_number = 0;
        } else if (slope_r() >= 2.0d && slope_r() <= 6.0d && calculated_kffact() < 0.28d) {
            srp_number = 1;
        } else if (slope_r() >= 2.0d && slope_r() <= 6.0d && calculated_kffact() >= 0.28d) {
            srp_number = 2;
        } else if (slope_r() > 6.0d) {
            srp_number = 3;
        }
        return srp_number;
    }

    /**
     * SRP for D-type soils: slope under 2 is split at kffact 0.28, slope 2 to 4 gives 2, and slope
     * above 4 gives 3. The water-table tests in the last branch are reached only after all slope
     * comparisons have failed.
     */
    private int computeSRPHsgD() {
        int srp_number = -1;
        if (slope_r() < 2.0d && calculated_kffact() < 0.28d) {
            srp_number = 0;
        } else if (slope_r() < 2.0d && calculated_kffact() >= 0.28d) {
            srp_number = 1;
        } else if (slope_r() >= 2.0d && slope_r() <= 4.0d) {
            srp_number = 2;
        } else if (slope_r() > 4.0d || calculated_wtkind().equals("Perched") || calculated_wtkind().equals("Apparent") || calculated_hwt_lt_24()) {
            srp_number = 3;
        }
        return srp_number;
    }

    /**
     * Each array element is itself an array handed to Horizon; a repeated chkey throws, and null
     * or empty input leaves the map unchanged.
     */
    private void setHorizons(JSONArray dataJSON) throws ServiceException, JSONException {
        if (null != dataJSON && dataJSON.length() > 0) {
            for (int i = 0; i < dataJSON.length(); i++) {
                Horizon horizon = new Horizon(dataJSON.getJSONArray(i));
                if (this.horizons.containsKey(horizon.chkey())) {
                    throw new ServiceException("Duplicate component passed to Component.setHorizons() from input JSON.  Horizon keys listed by component should be unique.");
                }
                this.horizons.put(horizon.chkey(), horizon);
            }
        }
    }

    /**
     * With onlySelectedHorizons false every horizon is returned whatever the type; with it true a
     * horizon must be selected and carry the given reason. Output follows horizon insertion order.
     */
    private JSONArray groupBySelectionType(String type, boolean onlySelectedHorizons) throws JSONException {
        JSONArray horizonArray = new JSONArray();
        for (String chkey : this.horizons.keySet()) {
            Horizon tHorizon = this.horizons.get(chkey);
            if ((tHorizon.selected() && tHorizon.hasSelectedReason(type) && onlySelectedHorizons) || !onlySelectedHorizons) {
                horizonArray.put(tHorizon.toJSON());
            }
        }
        return horizonArray;
    }

    /**
     * The accessor pairs from here on forward to one of the two tables; which table holds a value
     * decides what merge combines and where it appears in the JSON output.
     */
    public final void albedodry_h(double value) {
        this.tableComponent.albedodry_h(value);
    }

    public final double albedodry_h() {
        return this.tableComponent.albedodry_h();
    }

    public final void albedodry_l(double value) {
        this.tableComponent.albedodry_l(value);
    }

    public final double albedodry_l() {
        return this.tableComponent.albedodry_l();
    }

    public final void albedodry_r(double value) {
        this.tableComponent.albedodry_r(value);
    }

    public final double albedodry_r() {
        return this.tableComponent.albedodry_r();
    }

    /**
     * Holds a fraction once the JSON constructor has divided the input by 100.
     */
    public final double area_pct() {
        return this.tableComponentCalculations.area_pct();
    }

    public final void area_pct(double area_pct) {
        this.tableComponentCalculations.area_pct(area_pct);
    }

    public double calculated_area() {
        return this.tableComponentCalculations.area();
    }

    public void calculated_area(double area) {
        this.tableComponentCalculations.area(area);
    }

    public final double calculated_claytotal_r() {
        return this.tableComponentCalculations.claytotal_r();
    }

    public final void calculated_claytotal_r(double value) {
        this.tableComponentCalculations.claytotal_r(value);
    }

    public final void calculated_coarse_frag(double calculated_coarse_frag) {
        this.tableComponentCalculations.calculated_coarse_frag(calculated_coarse_frag);
    }

    public final double calculated_coarse_frag() {
        return this.tableComponentCalculations.calculated_coarse_frag();
    }

    public final void calculated_coarse_frag_vol_total(double calculated_coarse_frag_vol_total) {
        this.tableComponentCalculations.calculated_coarse_frag_vol_total(calculated_coarse_frag_vol_total);
    }

    public final double calculated_coarse_frag_vol_total() {
        return this.tableComponentCalculations.calculated_coarse_frag_vol_total();
    }

    public final void calculated_hwt_lt_24(boolean calculated_hwt_lt_24) {
        this.tableComponentCalculations.calculated_hwt_lt_24(calculated_hwt_lt_24);
    }

    public final boolean calculated_hwt_lt_24() {
        return this.tableComponentCalculations.calculated_hwt_lt_24();
    }

    public final void calculated_hzdepb_r(double calculated_hzdepb_r) {
        this.tableComponentCalculations.calculated_hzdepb_r(calculated_hzdepb_r);
    }

    public final double calculated_hzdepb_r() {
        return this.tableComponentCalculations.calculated_hzdepb_r();
    }

    public final void calculated_kffact(double kffact) {
        this.tableComponentCalculations.calculated_kffact(kffact);
    }

    public final double calculated_kffact() {
        return this.tableComponentCalculations.calculated_kffact();
    }

    public final void calculated_lsfact(double lsfact) {
        this.tableComponentCalculations.calculated_lsfact(lsfact);
    }

    public final double calculated_lsfact() {
        return this.tableComponentCalculations.calculated_lsfact();
    }

    public void calculated_nslp(String nslp) {
        this.tableComponentCalculations.calculated_nslp(nslp);
    }

    public String calculated_nslp() {
        return this.tableComponentCalculations.calculated_nslp();
    }

    public void calculated_nslp_number(double nslp_number) {
        this.tableComponentCalculations.nslp_number(nslp_number);
    }

    public double calculated_nslp_number() {
        return this.tableComponentCalculations.nslp_number();
    }

    public final void calculated_om_r(double calculated_om_r) {
        this.tableComponentCalculations.calculated_om_r(calculated_om_r);
    }

    public final double calculated_om_r() {
        return this.tableComponentCalculations.calculated_om_r();
    }

    public final void calculated_pH(double calculated_pH) {
        this.tableComponentCalculations.calculated_pH(calculated_pH);
    }

    public final double calculated_pH() {
        return this.tableComponentCalculations.calculated_pH();
    }

    public final void calculated_resdeptmin_r(double value) {
        this.tableComponentCalculations.resdeptmin_r(value);
    }

    public final double calculated_resdeptmin_r() {
        return this.tableComponentCalculations.resdeptmin_r();
    }

    public final void calculated_sandtotal_r(double calculated_sandtotal_r) {
        this.tableComponentCalculations.calculated_sandtotal_r(calculated_sandtotal_r);
    }

    public final double calculated_sandtotal_r() {
        return this.tableComponentCalculations.calculated_sandtotal_r();
    }

    public final double calculated_silttotal_r() {
        return this.tableComponentCalculations.silttotal_r();
    }

    public final void calculated_silttotal_r(double value) {
        this.tableComponentCalculations.silttotal_r(value);
    }

    public void calculated_srp(String srp) {
        this.tableComponentCalculations.calculated_srp(srp);
    }

    public String calculated_srp() {
        return this.tableComponentCalculations.calculated_srp();
    }

    public void calculated_srp_number(double srp_number) {
        this.tableComponentCalculations.calculated_srp_number(srp_number);
    }

    public double calculated_srp_number() {
        return this.tableComponentCalculations.calculated_srp_number();
    }

    public final void calculated_wtbl_top_min(double wtbl_top_min) {
        this.tableComponentCalculations.calculated_wtbl_top_min(wtbl_top_min);
    }

    public final double calculated_wtbl_top_min() {
        return this.tableComponentCalculations.calculated_wtbl_top_min();
    }

    /**
     * Stored under calculated_wtbl in the calculations table; the SRP and NSLP methods compare it
     * with "Apparent" and "Perched".
     */
    public final void calculated_wtkind(String wtkind) {
        this.tableComponentCalculations.calculated_wtbl(wtkind);
    }

    public final String calculated_wtkind() {
        return this.tableComponentCalculations.calculated_wtbl();
    }

    /**
     * Validates through Validation.checkCokey before storing, so an invalid key never reaches the
     * table.
     */
    public final void cokey(int value) {
        Validation.checkCokey(Integer.valueOf(value));
        this.tableComponent.cokey(value);
    }

    /**
     * Validation runs on the string before Integer.parseInt converts it.
     */
    public final void cokey(String value) {
        Validation.checkCokey(value);
        this.tableComponent.cokey(Integer.parseInt(value));
    }

    /**
     * Reads the stored int back as its decimal string.
     */
    public final String cokey() {
        return Integer.toString(this.tableComponent.cokey());
    }

    public final String compkind() {
        return this.tableComponent.compkind();
    }

    public final void compkind(String compkind) {
        this.tableComponent.compkind(compkind);
    }

    public final String compname() {
        return this.tableComponent.compname();
    }

    public final void compname(String compname) {
        this.tableComponent.compname(compname);
    }

    public final double comppct_r() {
        return this.tableComponent.comppct_r();
    }

    public final void comppct_r(double comppct_r) {
        this.tableComponent.comppct_r(comppct_r);
    }

    /**
     * Starts from -2 as the marker for a hydgrp no case matches. A Histosols order, or an Apparent
     * water table with a set minimum depth of at most 76, gives 3 directly; otherwise the
     * hydrologic group picks the base. Coarse fragments above 30 then add 2 and above 10 add 1,
     * capped at 3; e.g. group B base 1 with 35 fragments becomes 3, labelled "HIGH".
     */
    public void computeNSLP() throws ServiceException {
        int comp_nslp_number = -2;
        // EvalResult.testDefaultDouble guards the depth test so that only a set depth is compared
        // with 76.
        if (taxorder().equals("Histosols") || (calculated_wtkind().equalsIgnoreCase("Apparent") && !EvalResult.testDefaultDouble(calculated_wtbl_top_min()) && calculated_wtbl_top_min() <= 76.0d)) {
            comp_nslp_number = 3;
        } else {
            switch (hydgrp()) {
                case "A":
                    comp_nslp_number = computeNSLPHsgA();
                    break;
                case "B":
                    comp_nslp_number = computeNSLPHsgB();
                    break;
                case "C":
                    comp_nslp_number = computeNSLPHsgC();
                    break;
                case "D":
                    comp_nslp_number = computeNSLPHsgD();
                    break;
                case "A/D":
                case "B/D":
                case "C/D":
                    comp_nslp_number = 3;
                    break;
                default:
                    break;
            }
        }
        // -1 comes from computeNSLPHsgB and -2 from an unmatched hydgrp; each throws with its own
        // message.
        if (comp_nslp_number == -1 || comp_nslp_number == -2) {
            if (comp_nslp_number == -1) {
                throw new ServiceException("Invalid Hsg calculation for this soil for: " + hydgrp() + ".  Cannot continue with NSLP estimation for component key: " + cokey() + ". ");
            } else if (comp_nslp_number == -2) {
                throw new ServiceException("Invalid Hsg name for this soil component key: " + cokey() + " which is neither Histosols nor (Apparent AND <= 76cm) in Water Table Type.  Cannot continue with the NSLP estimations.");
            }
        } else if (comp_nslp_number < 0 || comp_nslp_number > 3) {
            throw new ServiceException("An invalid Soil Leaching Potential value was calculated:  " + comp_nslp_number + ". Cannot continue. ");
        } else {
            // Only a base between 0 and 3 reaches this adjustment, so the cap keeps the index in
            // range.
            if (calculated_coarse_frag() > 30.0d) {
                comp_nslp_number += 2;
                if (comp_nslp_number > 3) {
                    comp_nslp_number = 3;
                }
            } else if (calculated_coarse_frag() > 10.0d) {
                comp_nslp_number++;
                if (comp_nslp_number > 3) {
                    comp_nslp_number = 3;
                }
            }
            calculated_nslp_number(comp_nslp_number);
            calculated_nslp(this.nslpList[comp_nslp_number]);
        }
    }

    /**
     * Starts every component at 2, raises it to 3 for C with kffact at least 0.21 or D with kffact
     * at least 0.1, and lowers it to 1 for A or for B, C or D with low kffact. Slope above 15 then
     * adds 1, up to 3; e.g. C with kffact 0.05 gives 1, then 2 on steep ground. Only the number is
     * stored; no label is set here.
     */
    public void computePestSARP(boolean isDrained) {
        String hydgrp = hydgrp();
        // Dual groups count as D unless drained, then as their first letter
        switch (hydgrp) {
            case "A/D":
            case "B/D":
            case "C/D":
                if (isDrained) {
                    hydgrp = hydgrp.substring(0, 1);
                } else {
                    hydgrp = "D";
                }
                break;
            default:
                break;
        }
        psarp_number(2);
        // Hydgrp values outside A to D keep 2 because neither test matches them.
        if ((hydgrp.equals("C") && calculated_kffact() >= 0.21d) || (hydgrp.equals("D") && calculated_kffact() >= 0.1d)) {
            psarp_number(3);
        } else if (hydgrp.equals("A") || ((hydgrp.equals("B") && calculated_kffact() <= 0.1d) || ((hydgrp.equals("C") && calculated_kffact() <= 0.07d) || (hydgrp.equals("D") && calculated_kffact() <= 0.02d)))) {
            psarp_number(1);
        }
        if (slopegr15() && psarp_number() < 3) {
            psarp_number(psarp_number() + 1);
        }
    }

    /**
     * Branches are tried in order and the first match wins: an undrained high water table gives
     * HIGH for any group. After that the product of depth and organic matter against inch
     * thresholds decides A, B and C; e.g. depth 25 times organic matter 2 gives 50, at most 76.2,
     * so group A is HIGH. Where a branch offers two values, the first applies while the local
     * crack flag is false.
     */
    public void computePestSLP(boolean isDrained) {
        // Local flag that selects the second value in the branches below; it starts false.
        boolean aoa_comp_cracksgr24 = false;
        if (calculated_hwt_lt_24() && !isDrained) {
            pslp_number(PSLP_HIGH);
        } else if ((hydgrp().equals("A") || hydgrp().equals("A/D")) && calculated_hzdepb_r() * calculated_om_r() <= 30.0d * INCH_TO_CM) {
            pslp_number(PSLP_HIGH);
        } else if (((hydgrp().equals("B") || hydgrp().equals("B/D")) && calculated_hzdepb_r() * calculated_om_r() <= 9.0d * INCH_TO_CM && calculated_kffact() <= 0.48d) || ((hydgrp().equals("B") || hydgrp().equals("B/D")) && calculated_hzdepb_r() * calculated_om_r() <= 15.0d * INCH_TO_CM && calculated_kffact() <= 0.26d)) {
            pslp_number(PSLP_HIGH);
        } else if (((hydgrp().equals("B") || hydgrp().equals("B/D")) && calculated_hzdepb_r() * calculated_om_r() >= 35.0d * INCH_TO_CM && calculated_kffact() >= 0.4d) || ((hydgrp().equals("B") || hydgrp().equals("B/D")) && calculated_hzdepb_r() * calculated_om_r() >= 45.0d * INCH_TO_CM && calculated_kffact() >= 0.2d)) {
            if (!aoa_comp_cracksgr24) {
                pslp_number(PSLP_LOW);
            } else {
                pslp_number(PSLP_INTERMEDIATE);
            }
        } else if (((hydgrp().equals("C") || hydgrp().equals("C/D")) && calculated_hzdepb_r() * calculated_om_r() <= 10.0d * INCH_TO_CM && calculated_kffact() <= 0.28d) || ((hydgrp().equals("C") || hydgrp().equals("C/D")) && calculated_hzdepb_r() * calculated_om_r() >= 10.0d * INCH_TO_CM)) {
            if (!aoa_comp_cracksgr24) {
                pslp_number(PSLP_LOW);
            } else {
                pslp_number(PSLP_INTERMEDIATE);
            }
        } else if (hydgrp().equals("D")) {
            if (!aoa_comp_cracksgr24) {
                pslp_number(PSLP_VERY_LOW);
            } else {
                pslp_number(PSLP_LOW);
            }
        } else if (!aoa_comp_cracksgr24) {
            pslp_number(PSLP_INTERMEDIATE);
        } else {
            pslp_number(PSLP_HIGH);
        }
        // Values above the array bounds map to index 0 instead of throwing.
        if (pslp_number() < COMP_PSLP_STRING.length) {
            pslp(COMP_PSLP_STRING[pslp_number()]);
        } else {
            pslp(COMP_PSLP_STRING[0]);
        }
    }

    /**
     * Sets the number from the group alone: C, D and C/D give 3, A gives 1, B gives 2, and A/D and
     * B/D depend on drainage; anything else gives 0. Each case breaks, so there is no fall-through
     * between groups.
     */
    public void computePestSSRP(boolean isDrained) {
        switch (hydgrp()) {
            case "C":
            case "D":
            case "C/D":
                pssrp_number(3);
                break;
            case "A":
                pssrp_number(1);
                break;
            case "A/D":
                if (isDrained) {
                    pssrp_number(1);
                    break;
                } else {
                    pssrp_number(3);
                    break;
                }
            case "B":
                pssrp_number(2);
                break;
            case "B/D":
                if (isDrained) {
                    pssrp_number(2);
                    break;
                } else if (!isDrained) {
                    pssrp_number(3);
                }
                break;
            default:
                pssrp_number(0);
                break;
        }
        // The label lookup relies on the switch having left pssrp_number between 0 and 3.
        pssrp(COMP_PSSRP[pssrp_number()]);
    }

    /**
     * A gives 0 and B and C use their helpers. Drained dual groups use their first letter's rule,
     * except A/D which gives 0 outright; undrained dual groups use computeSRPHsgD. Plain D checks
     * the water table before the slope, so a Perched or Apparent table or an undrained high water
     * table gives 3 whatever the slope.
     */
    public void computeSedNutSRP(boolean isDrained) throws ServiceException {
        int comp_srp_number = -2;
        switch (hydgrp()) {
            case "A":
                comp_srp_number = 0;
                break;
            case "B":
                comp_srp_number = computeSRPHsgB();
                break;
            case "C":
                comp_srp_number = computeSRPHsgC();
                break;
            case "D":
                // Enters the slope tests only with no Perched or Apparent table and either no high
                // water table or drained land.
                if (!calculated_wtkind().equals("Perched") && !calculated_wtkind().equals("Apparent") && (!calculated_hwt_lt_24() || isDrained)) {
                    if (slope_r() < 2.0d && calculated_kffact() < 0.28d) {
                        comp_srp_number = 0;
                        break;
                    } else if (slope_r() < 2.0d && calculated_kffact() >= 0.28d) {
                        comp_srp_number = 1;
                        break;
                    } else if (slope_r() < 2.0d || slope_r() > 4.0d) {
                        if (slope_r() > 4.0d) {
                            comp_srp_number = 3;
                            break;
                        }
                    } else {
                        comp_srp_number = 2;
                        break;
                    }
                } else {
                    comp_srp_number = 3;
                    break;
                }
                break;
            case "A/D":
                if (isDrained) {
                    comp_srp_number = 0;
                    break;
                }
                comp_srp_number = computeSRPHsgD();
                break;
            case "B/D":
                if (isDrained) {
                    comp_srp_number = computeSRPHsgB();
                    break;
                }
                comp_srp_number = computeSRPHsgD();
                break;
            case "C/D":
                if (isDrained) {
                    comp_srp_number = computeSRPHsgC();
                    break;
                }
                comp_srp_number = computeSRPHsgD();
                break;
            default:
                break;
        }
        // -1 comes from a helper whose slope bands all failed and -2 from an unmatched hydgrp or
        // the plain D block; both throw the same hydgrp message.
        if (comp_srp_number == -1 || comp_srp_number == -2) {
            throw new ServiceException("Error in calculating SedNutSRP:  Invalid hydgrp value, (" + hydgrp() + "), for this component, " + cokey() + ", found in the database.  Please contact your NRCS data steward for assistance in corecting the database.");
        }
        // E.g. group B with slope 5 and kffact 0.35 stores 2 and the label "MODERATELY HIGH".
        calculated_srp_number(comp_srp_number);
        calculated_srp(this.srpList[comp_srp_number]);
    }

    /**
     * Returns the live map, so changes by the caller change this component.
     */
    public LinkedHashMap<String, Cocropyld> cropYlds() {
        return this.cropYlds;
    }

    public LinkedHashMap<String, Coecoclass> ecoClasses() {
        return this.ecoClasses;
    }

    /**
     * Exclusion state lives in tableExcluded; toJSON leaves horizons out while it is set.
     */
    public void exclude() {
        this.tableExcluded.exclude();
    }

    public void setExcludedReason(String reason) {
        this.tableExcluded.setExcludedReason(reason);
    }

    public String getExcludedReason() {
        return this.tableExcluded.getExcludedReason();
    }

    /**
     * Pushes the same list to every horizon currently in the map.
     */
    public void setHorizonOutputColumns(ArrayList<String> usedList) {
        for (String key : this.horizons.keySet()) {
            this.horizons.get(key).setOutputColumns(usedList);
        }
    }

    public void setHorizonOutputColumnOrdering(ArrayList<String> usedList) {
        for (String key : this.horizons.keySet()) {
            this.horizons.get(key).setOutputColumnOrdering(usedList);
        }
    }

    /**
     * Walks horizons and their texture groups and gives each group the same list.
     */
    public void setTextureGroupOutputColumns(ArrayList<String> usedList) {
        for (Horizon tHorizon : this.horizons.values()) {
            for (TextureGroup tGroup : tHorizon.textureGroups.values()) {
                tGroup.setOutputColumns(usedList);
            }
        }
    }

    /**
     * Walks down to each texture of every texture group of every horizon.
     */
    public void setTextureOutputColumns(ArrayList<String> usedList) {
        for (Horizon tHorizon : this.horizons.values()) {
            for (TextureGroup tGroup : tHorizon.textureGroups.values()) {
                for (Texture tTexture : tGroup.textures.values()) {
                    tTexture.setOutputColumns(usedList);
                }
            }
        }
    }

    public void setTextureGroupOutputColumnOrdering(ArrayList<String> usedList) {
        for (Horizon tHorizon : this.horizons.values()) {
            for (TextureGroup tGroup : tHorizon.textureGroups.values()) {
                tGroup.setOutputColumnOrdering(usedList);
            }
        }
    }

    public void setTextureOutputColumnOrdering(ArrayList<String> usedList) {
        for (Horizon tHorizon : this.horizons.values()) {
            for (TextureGroup tGroup : tHorizon.textureGroups.values()) {
                for (Texture tTexture : tGroup.textures.values()) {
                    tTexture.setOutputColumnOrdering(usedList);
                }
            }
        }
    }

    public void setHorizonUsedColumns(ArrayList<String> usedList) {
        for (String key : this.horizons.keySet()) {
            this.horizons.get(key).setUsedColumns(usedList);
        }
    }

    /**
     * Applies to both tables; the exclusion record and horizons keep their own settings.
     */
    public void setOutputColumns(ArrayList<String> usedList) {
        this.tableComponent.setOutputColumns(usedList);
        this.tableComponentCalculations.setOutputColumns(usedList);
    }

    public void setOutputColumnOrdering(ArrayList<String> usedList) {
        this.tableComponent.setOutputColumnOrdering(usedList);
        this.tableComponentCalculations.setOutputColumnOrdering(usedList);
    }

    public TableComponent getTableComponent() {
        return this.tableComponent;
    }

    public TableComponentCalculations getTableComponentCalculations() {
        return this.tableComponentCalculations;
    }

    /**
     * Changes only this instance's tables; the shared static list is untouched.
     */
    public void setUsedColumns(ArrayList<String> usedList) {
        this.tableComponent.setUsedColumns(usedList);
        this.tableComponentCalculations.setUsedColumns(usedList);
    }

    public LinkedHashMap<String, Horizon> horizons() {
        return this.horizons;
    }

    public final String hydgrp() {
        return this.tableComponent.hydgrp();
    }

    public final void hydgrp(String hydgrp) {
        this.tableComponent.hydgrp(hydgrp);
    }

    public boolean isExcluded() {
        return this.tableExcluded.isExcluded();
    }

    public final double length_r() {
        return this.tableComponentCalculations.length_r();
    }

    public final void length_r(double length_r) {
        this.tableComponentCalculations.length_r(length_r);
    }

    public final String localphase() {
        return this.tableComponent.localphase();
    }

    public final void localphase(String localphase) {
        this.tableComponent.localphase(localphase);
    }

    /**
     * Merges both tables, then merges horizons whose chkey exists on both sides; horizons present
     * only in the other component are not added, and crop yields and eco classes are not merged.
     */
    public void merge(Component mergeThisUnit) throws ServiceException {
        this.tableComponent.merge(mergeThisUnit.getTableComponent());
        this.tableComponentCalculations.merge(mergeThisUnit.getTableComponentCalculations());
        for (String key : mergeThisUnit.horizons.keySet()) {
            if (this.horizons.containsKey(key)) {
                this.horizons.get(key).merge(mergeThisUnit.horizons.get(key));
            }
        }
    }

    /**
     * Validates through Validation.checkMukey before Integer.parseInt converts and stores the key.
     */
    public final void mukey(String value) {
        Validation.checkMukey(value);
        this.tableComponent.mukey(Integer.parseInt(value));
    }

    public final void mukey(int value) {
        Validation.checkMukey(Integer.valueOf(value));
        this.tableComponent.mukey(value);
    }

    public final String mukey() {
        return Integer.toString(this.tableComponent.mukey());
    }

    public final String otherph() {
        return this.tableComponent.otherph();
    }

    public final void otherph(String otherph) {
        this.tableComponent.otherph(otherph);
    }

    public final int psarp_number() {
        return this.tableComponentCalculations.psarp_number();
    }

    public final void psarp_number(int psarp_number) {
        this.tableComponentCalculations.psarp_number(psarp_number);
    }

    public final String pslp() {
        return this.tableComponentCalculations.pslp();
    }

    public final void pslp(String pslp) {
        this.tableComponentCalculations.pslp(pslp);
    }

    public final int pslp_number() {
        return this.tableComponentCalculations.pslp_number();
    }

    public final void pslp_number(int pslp_number) {
        this.tableComponentCalculations.pslp_number(pslp_number);
    }

    public final String pssrp() {
        return this.tableComponentCalculations.pssrp();
    }

    public final void pssrp(String pssrp) {
        this.tableComponentCalculations.pssrp(pssrp);
    }

    public final int pssrp_number() {
        return this.tableComponentCalculations.pssrp_number();
    }

    public final void pssrp_number(int pssrp_number) {
        this.tableComponentCalculations.pssrp_number(pssrp_number);
    }

    /**
     * Reads the key from the cursor's current row; a row with a null key is skipped, a repeated
     * key throws, and otherwise a Cocropyld is built from the same row.
     */
    public void readCropYldFromSQL(ResultSet results) throws ServiceException {
        String cropYldKey;
        try {
            cropYldKey = results.getString("cocropyldkey");
        } catch (SQLException ex) {
            throw new ServiceException("Cannot find the cocropyldkey value in the returned database resultset in readCropYldFromSQL(): " + ex.getMessage(), ex);
        }
        if (null != cropYldKey) {
            Cocropyld tCropYld = this.cropYlds.get(cropYldKey);
            if (null != tCropYld) {
                throw new ServiceException("Duplicate cocropyldkey found in results returned from database querey in readCropYldFromSQL().  Results should have unidque cocropyldkey.");
            }
            this.cropYlds.put(cropYldKey, new Cocropyld(results));
        }
    }

    /**
     * Same pattern as readCropYldFromSQL, keyed by coecoclasskey.
     */
    public void readEcoClassFromSQL(ResultSet results) throws ServiceException {
        String ecoClassKey;
        try {
            ecoClassKey = results.getString("coecoclasskey");
        } catch (SQLException ex) {
            throw new ServiceException("Cannot find the coecoclasskey value in the returned database resultset in readEcoClassFromSQL(): " + ex.getMessage(), ex);
        }
        if (null != ecoClassKey) {
            Coecoclass tEcoClass = this.ecoClasses.get(ecoClassKey);
            if (null != tEcoClass) {
                throw new ServiceException("Duplicate coecoclasskey found in results returned from database querey in readEcoClassFromSQL().  Results should have unidque coecoclasskeys.");
            }
            this.ecoClasses.put(ecoClassKey, new Coecoclass(results));
        }
    }

    /**
     * Rereads both tables from the current row; horizons are untouched and area_pct is not divided
     * by 100 as the JSON constructor does.
     */
    public void readFromSQL(ResultSet results) throws ServiceException {
        this.tableComponent.readValuesFromSQL(results);
        this.tableComponentCalculations.readValuesFromSQL(results);
    }

    public void setExclude(boolean value, String reason) {
        this.tableExcluded.setExcluded(value, reason);
    }

    public final void rsprod_h(int value) {
        this.tableComponent.rsprod_h(value);
    }

    public final int rsprod_h() {
        return this.tableComponent.rsprod_h();
    }

    public final void rsprod_l(int value) {
        this.tableComponent.rsprod_l(value);
    }

    public final int rsprod_l() {
        return this.tableComponent.rsprod_l();
    }

    public final int rsprod_r() {
        return this.tableComponent.rsprod_r();
    }

    public final void rsprod_r(int rsprod_r) {
        this.tableComponent.rsprod_r(rsprod_r);
    }

    public final void slope_h(double value) {
        this.tableComponent.slope_h(value);
    }

    public final double slope_h() {
        return this.tableComponent.slope_h();
    }

    public final void slope_l(double value) {
        this.tableComponent.slope_l(value);
    }

    public final double slope_l() {
        return this.tableComponent.slope_l();
    }

    public final double slope_r() {
        return this.tableComponent.slope_r();
    }

    public final void slope_r(double slope_r) {
        this.tableComponent.slope_r(slope_r);
    }

    public void slopegr15(boolean slopegr15) {
        this.tableComponentCalculations.calculated_slopegr15(slopegr15);
    }

    public boolean slopegr15() {
        return this.tableComponentCalculations.calculated_slopegr15();
    }

    public final void slopelenusle_h(double value) {
        this.tableComponent.slopelenusle_h(value);
    }

    public final double slopelenusle_h() {
        return this.tableComponent.slopelenusle_h();
    }

    public final void slopelenusle_l(double value) {
        this.tableComponent.slopelenusle_l(value);
    }

    public final double slopelenusle_l() {
        return this.tableComponent.slopelenusle_l();
    }

    public final void slopelenusle_r(double value) {
        this.tableComponent.slopelenusle_r(value);
    }

    public final double slopelenusle_r() {
        return this.tableComponent.slopelenusle_r();
    }

    /**
     * Writes only the two tables, without the exclusion record or horizons.
     */
    public void tableColumnsToJSON(JSONArray outArray) throws JSONException {
        this.tableComponent.toJSON(outArray);
        this.tableComponentCalculations.toJSON(outArray);
    }

    public final String taxorder() {
        return this.tableComponent.taxorder();
    }

    public final void taxorder(String taxorder) {
        this.tableComponent.taxorder(taxorder);
    }

    public final void taxsubgrp(String value) {
        this.tableComponent.taxsubgrp(value);
    }

    public final String taxsubgrp() {
        return this.tableComponent.taxsubgrp();
    }

    public final double tfact() {
        return this.tableComponent.tfact();
    }

    public final void tfact(double tfact) {
        this.tableComponent.tfact(tfact);
    }

    /**
     * With no reasons, horizons go out as one group named "horizons" filtered on the "ANY" reason.
     */
    public JSONArray toJSON(boolean onlySelectedHorizons) throws JSONException {
        return toJSON(onlySelectedHorizons, null);
    }

    /**
     * Output order is the exclusion record, the component table, the calculations table, then
     * horizons only when the component is not excluded. Each reason becomes its own entry named
     * after the lower-cased reason plus " horizons", e.g. "Surface" gives "surface horizons", and
     * empty groups are dropped. With onlySelectedHorizons false every reason group receives all
     * horizons, so they repeat across groups.
     */
    public JSONArray toJSON(boolean onlySelectedHorizons, ArrayList<String> selectedReasons) throws JSONException {
        JSONArray ret_val = new JSONArray();
        this.tableExcluded.toJSON(ret_val);
        this.tableComponent.toJSON(ret_val);
        this.tableComponentCalculations.toJSON(ret_val);
        if (!isExcluded()) {
            if (null != selectedReasons && !selectedReasons.isEmpty()) {
                for (String type : selectedReasons) {
                    JSONArray horizonsArray = groupBySelectionType(type, onlySelectedHorizons);
                    if (horizonsArray.length() > 0) {
                        ret_val.put(JSONUtils.data(type.toLowerCase() + " horizons", horizonsArray));
                    }
                }
            } else {
                JSONArray horizonsArray = groupBySelectionType("ANY", onlySelectedHorizons);
                if (horizonsArray.length() > 0) {
                    ret_val.put(JSONUtils.data("horizons", horizonsArray));
                }
            }
        }
        return ret_val;
    }

    public final double wei() {
        return this.tableComponent.wei();
    }

    public final void wei(double wei) {
        this.tableComponent.wei(wei);
    }
}
