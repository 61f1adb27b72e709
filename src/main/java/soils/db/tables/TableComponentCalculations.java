/*
 * Holds the computed values for one soil component as named, typed columns in the column store
 * inherited from Table. Each value is reached through a pair of methods with the same name. The
 * constructor registers every column under its key string with a metadata array holding the key, a
 * description and, for some, a unit and a format pattern. It then gives the water table kind and
 * top minimum their starting values. Getters look a column up by key, cast its value to the boxed
 * type matching the column class and unbox it. Setters hand the value straight to the column.
 */
package soils.db.tables;

import csip.ServiceException;

public class TableComponentCalculations extends Table {

    /**
     * Key strings under which the constructor registers each column. Every accessor fetches its
     * column with the same constant, so a column is reachable only through the exact key it was
     * registered with.
     */
    public static final String AREA_PCT_NAME = "area_pct";
    public static final String COARSE_FRAG_NAME = "coarse_frag";
    public static final String COARSE_FRAG_TOTAL_NAME = "frag_vol_total";
    public static final String COMP_AREA_NAME = "area";
    public static final String CRACKS_GR_24_NAME = "cracksgr24";
    public static final String HWT_LT_24_NAME = "hwt_lt_24";
    public static final String HZDEPTH_NAME = "hzdepth";
    public static final String KFFACT_NAME = "kffact";
    public static final String LENGTH_R_NAME = "length_r";
    public static final String LSFACT_NAME = "lsfact";
    public static final String NSLP_NAME = "nslp";
    public static final String NSLP_NUMBER_NAME = "nslp_number";
    public static final String OM_R_NAME = "om_r";
    public static final String SANDTOTAL_R_NAME = "sandtotal_r";
    public static final String SLOPE_GR_15_NAME = "slopegr15";
    public static final String SRP_NAME = "srp";
    public static final String SRP_NUMBER_NAME = "srp_number";
    public static final String WTBL_NAME = "wtbl";
    public static final String WTBL_TOP_MIN_NAME = "wtbl_top_min";
    /**
     * The keys from here on have no _NAME suffix but are used the same way: they are registered in
     * the constructor and passed to columns.get by the accessors.
     */
    public static final String SILTTOTAL_R = "silttotal_r";
    public static final String CLAYTOTAL_R = "claytotal_r";
    public static final String RESDEPTMIN_R = "resdeptmin_r";
    public static final String PSLP_NUMBER = "comp_pslp_number";
    public static final String PSLP = "comp_pslp";
    public static final String PH = "ph1to1h2o_t";
    public static final String PSSRP = "comp_pest_ssrp";
    public static final String PSSRP_NUMBER = "comp_pest_ssrp_number";
    public static final String PSARP = "comp_pest_sarp";
    public static final String PSARP_NUMBER = "comp_pest_sarp_number";

    /**
     * Column metadata: element 0 repeats the column key and element 1 is the description. The
     * optional elements 2 and 3 give a unit and a format pattern, such as %.2f for two decimals.
     * Arrays of two elements carry no unit or format.
     */
    private final static String[] AREA_PCT
            = new String[]{TableComponentCalculations.AREA_PCT_NAME, "The percentage of the component of the mapunit intersection with the AoI", "Percent", "%.2f"};
    private final static String[] COARSE_FRAG
            = new String[]{TableComponentCalculations.COARSE_FRAG_NAME, "Weighted Average Coarse Rock Fragment Volume Percentage through the Profile of the Soil Component", "Percent", "%.2f"};
    private final static String[] COARSE_FRAG_TOTAL
            = new String[]{TableComponentCalculations.COARSE_FRAG_TOTAL_NAME, "Total of all Weighted Average Coarse Rock Fragment Volume Percentage through the Profile of the Soil Component", "Percent", "%.2f"};
    private final static String[] COMP_AREA
            = new String[]{TableComponentCalculations.COMP_AREA_NAME, "Soil Component Area (Acres) in the Area of Analysis", "Acres", "%.3f"};
    private final static String[] CRACKS_GR_24
            = new String[]{TableComponentCalculations.CRACKS_GR_24_NAME, "Surface Connected Macropores (Cracks) at Least 24 centimeters Deep"};
    private final static String[] HWT_LT_24
            = new String[]{TableComponentCalculations.HWT_LT_24_NAME, "High Water is Less than 24 centimeters Under the Surface"};
    private final static String[] HZDEPTH
            = new String[]{TableComponentCalculations.HZDEPTH_NAME, "Depth (centimeters) of the selected Horizon of the Soil Component", "Centimeters"};
    private final static String[] KFFACT
            = new String[]{TableComponentCalculations.KFFACT_NAME, "K factor of the Surface Mineral Horizon of the Soil Component"};
    private final static String[] LENGTH_R
            = new String[]{TableComponentCalculations.LENGTH_R_NAME, "Calculated slope length", "feet", "%.2f"};
    private final static String[] LSFACT
            = new String[]{TableComponentCalculations.LSFACT_NAME, "The calculated distance, using slope_r and lambda, from the point of origin of overland flow to the point "
                + "where either the slope gradient decreases enough that deposition begins, or the runoff water enters a well-defined channel that may be part "
                + "of a drainage network or a constructed channel. (Predicting Rainfall Erosion Losses a Guide to Conservation Planning, Agr. Handbook #537, USDA, 1978).", "feet", "%.2f"};
    private final static String[] NSLP
            = new String[]{TableComponentCalculations.NSLP_NAME, "Soil leaching potential of the soil component"};
    private final static String[] NSLP_NUMBER
            = new String[]{TableComponentCalculations.NSLP_NUMBER_NAME, "Soil leaching potential of the soil component, numerical value"};
    private final static String[] OM_R
            = new String[]{TableComponentCalculations.OM_R_NAME, "Organic Matter Percentage of the selected Horizon of the Soil Component", "Percent", "%.2f"};
    private final static String[] SANDTOTAL_R
            = new String[]{TableComponentCalculations.SANDTOTAL_R_NAME, "Mineral particles 0.05mm to 2.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction.", "Percent", "%.2f"};
    private final static String[] SLOPE_GR_15
            = new String[]{TableComponentCalculations.SLOPE_GR_15_NAME, "Field Slope is Greater Than 15%"};
    private final static String[] SRP
            = new String[]{TableComponentCalculations.SRP_NAME, "Soil runoff potential for the soil component"};
    private final static String[] SRP_NUMBER
            = new String[]{TableComponentCalculations.SRP_NUMBER_NAME, "Soil runoff potential for the soil component, numerical value"};
    private final static String[] WTBL
            = new String[]{TableComponentCalculations.WTBL_NAME, "Kind of Water Table of the Soil Component; values are None, Apparent, Perched"};
    private final static String[] WTBL_TOP_MIN
            = new String[]{TableComponentCalculations.WTBL_TOP_MIN_NAME, "Water table top minimum, the minimum value of soimoistdept_r", "Centimeters"};

    /**
     * Metadata for the keys declared without the _NAME suffix, in the same layout as the arrays
     * above.
     */
    private final static String[] SILTTOTAL_R_DATA
            = new String[]{TableComponentCalculations.SILTTOTAL_R, "Mineral particles 0.002 to 0.05mm in equivalent diameter as a weight percentage of the less than 2.0mm fraction", "Percent", "%.2f"};
    private final static String[] CLAYTOTAL_R_DATA
            = new String[]{TableComponentCalculations.CLAYTOTAL_R, "Mineral particles less than 0.002mm in equivalent diameter as a weight percentage of the less than 2.0mm fraction", "Percent", "%.2f"};
    private final static String[] RESDEPTMIN_R_DATA
            = new String[]{TableComponentCalculations.RESDEPTMIN_R, "The minimum calculated distance from the soil surface to the lower boundary of the restrictive layer", "Centimeters", "%03f"};
    private final static String[] PSLP_NUMBER_DATA
            = new String[]{TableComponentCalculations.PSLP_NUMBER, "Computed pesticide soil loss potential number."};
    private final static String[] PSLP_DATA
            = new String[]{TableComponentCalculations.PSLP, "Computed pesticide soil loss potential rating."};
    private final static String[] PH_DATA
            = new String[]{TableComponentCalculations.PH, "Computed soil pH value from horizon ph1to1h2o values.", "pH", "%.3f"};
    private final static String[] PSSRP_DATA
            = new String[]{TableComponentCalculations.PSSRP, "Calculated pesticide SSRP for soil component."};
    private final static String[] PSSRP_NUMBER_DATA
            = new String[]{TableComponentCalculations.PSSRP_NUMBER, "Calculated pesticide SSRP number for soil component."};
    private final static String[] PSARP_DATA
            = new String[]{TableComponentCalculations.PSARP, "Calculated pesticide SARP for soil component."};
    private final static String[] PSARP_NUMBER_DATA
            = new String[]{TableComponentCalculations.PSARP_NUMBER, "Calculated pesticide SARP number for soil component."};

    /**
     * Registers 29 columns. Each key is paired with its metadata array and a column class that
     * fixes the Java type its getter casts to: Double, Boolean, String or Integer.
     */
    public TableComponentCalculations()
            throws ServiceException {
        super();
        // A column must be registered before any accessor for its key is used. The two calls at
        // the end of the constructor depend on the WTBL and WTBL_TOP_MIN registrations made above
        // them.
        addDataColumn(TableComponentCalculations.AREA_PCT_NAME, new TableColumnDouble(TableComponentCalculations.AREA_PCT));
        addDataColumn(TableComponentCalculations.COARSE_FRAG_NAME, new TableColumnDouble(TableComponentCalculations.COARSE_FRAG));
        addDataColumn(TableComponentCalculations.COARSE_FRAG_TOTAL_NAME, new TableColumnDouble(TableComponentCalculations.COARSE_FRAG_TOTAL));
        addDataColumn(TableComponentCalculations.COMP_AREA_NAME, new TableColumnDouble(TableComponentCalculations.COMP_AREA));
        // cracksgr24, hwt_lt_24 and slopegr15 are registered as Boolean columns, so their getters
        // cast to Boolean.
        addDataColumn(TableComponentCalculations.CRACKS_GR_24_NAME, new TableColumnBoolean(TableComponentCalculations.CRACKS_GR_24));
        addDataColumn(TableComponentCalculations.HWT_LT_24_NAME, new TableColumnBoolean(TableComponentCalculations.HWT_LT_24));
        addDataColumn(TableComponentCalculations.HZDEPTH_NAME, new TableColumnDouble(TableComponentCalculations.HZDEPTH));
        addDataColumn(TableComponentCalculations.KFFACT_NAME, new TableColumnDouble(TableComponentCalculations.KFFACT));
        addDataColumn(TableComponentCalculations.LENGTH_R_NAME, new TableColumnDouble(TableComponentCalculations.LENGTH_R));
        addDataColumn(TableComponentCalculations.LSFACT_NAME, new TableColumnDouble(TableComponentCalculations.LSFACT));
        addDataColumn(TableComponentCalculations.NSLP_NAME, new TableColumnString(TableComponentCalculations.NSLP));
        addDataColumn(TableComponentCalculations.NSLP_NUMBER_NAME, new TableColumnDouble(TableComponentCalculations.NSLP_NUMBER));
        addDataColumn(TableComponentCalculations.OM_R_NAME, new TableColumnDouble(TableComponentCalculations.OM_R));
        addDataColumn(TableComponentCalculations.SANDTOTAL_R_NAME, new TableColumnDouble(TableComponentCalculations.SANDTOTAL_R));
        addDataColumn(TableComponentCalculations.SLOPE_GR_15_NAME, new TableColumnBoolean(TableComponentCalculations.SLOPE_GR_15));
        addDataColumn(TableComponentCalculations.SRP_NAME, new TableColumnString(TableComponentCalculations.SRP));
        addDataColumn(TableComponentCalculations.SRP_NUMBER_NAME, new TableColumnDouble(TableComponentCalculations.SRP_NUMBER));
        addDataColumn(TableComponentCalculations.WTBL_NAME, new TableColumnString(TableComponentCalculations.WTBL));
        // The water table top minimum is registered as a String column although it holds a depth.
        // calculated_wtbl_top_min therefore writes its double as text and parses it back.
        addDataColumn(TableComponentCalculations.WTBL_TOP_MIN_NAME, new TableColumnString(TableComponentCalculations.WTBL_TOP_MIN));
        addDataColumn(TableComponentCalculations.SILTTOTAL_R, new TableColumnDouble(TableComponentCalculations.SILTTOTAL_R_DATA));
        addDataColumn(TableComponentCalculations.CLAYTOTAL_R, new TableColumnDouble(TableComponentCalculations.CLAYTOTAL_R_DATA));
        addDataColumn(TableComponentCalculations.RESDEPTMIN_R, new TableColumnDouble(TableComponentCalculations.RESDEPTMIN_R_DATA));
        // The three pesticide rating numbers use Integer columns, while nslp_number and srp_number
        // above use Double columns. Their accessors take int and double to match.
        addDataColumn(TableComponentCalculations.PSLP_NUMBER, new TableColumnInteger(TableComponentCalculations.PSLP_NUMBER_DATA));
        addDataColumn(TableComponentCalculations.PSLP, new TableColumnString(TableComponentCalculations.PSLP_DATA));
        addDataColumn(TableComponentCalculations.PH, new TableColumnDouble(TableComponentCalculations.PH_DATA));
        addDataColumn(TableComponentCalculations.PSSRP, new TableColumnString(TableComponentCalculations.PSSRP_DATA));
        addDataColumn(TableComponentCalculations.PSSRP_NUMBER, new TableColumnInteger(TableComponentCalculations.PSSRP_NUMBER_DATA));
        addDataColumn(TableComponentCalculations.PSARP, new TableColumnString(TableComponentCalculations.PSARP_DATA));
        addDataColumn(TableComponentCalculations.PSARP_NUMBER, new TableColumnInteger(TableComponentCalculations.PSARP_NUMBER_DATA));
        // Sets the water table kind to "None" and the top minimum to NaN, which its setter writes
        // as "None". Both setters are final, so a subclass cannot replace methods that run during
        // construction. No other column is given a value here.
        calculated_wtbl("None");
        calculated_wtbl_top_min(Double.NaN);
    }

    /**
     * Casts to Double and unboxes. If the column holds no value, the unboxing throws
     * NullPointerException, and the same holds for every getter here that returns a primitive.
     */
    public double resdeptmin_r() {
        return ((Double) columns.get(TableComponentCalculations.RESDEPTMIN_R).getValue());
    }

    public void resdeptmin_r(double value) {
        columns.get(TableComponentCalculations.RESDEPTMIN_R).setValue(value);
    }

    /**
     * Silt and clay each have their own key and are stored as given, with no range check and no
     * link to the sand column.
     */
    public double silttotal_r() {
        return ((Double) columns.get(TableComponentCalculations.SILTTOTAL_R).getValue());
    }

    public double claytotal_r() {
        return ((Double) columns.get(TableComponentCalculations.CLAYTOTAL_R).getValue());
    }

    public void silttotal_r(double value) {
        columns.get(TableComponentCalculations.SILTTOTAL_R).setValue(value);
    }

    public void claytotal_r(double value) {
        columns.get(TableComponentCalculations.CLAYTOTAL_R).setValue(value);
    }

    /**
     * Stores the component's acreage under key "area". area_pct is a separate column, and neither
     * setter recomputes the other.
     */
    public void area(double area) {
        columns.get(TableComponentCalculations.COMP_AREA_NAME).setValue(area);
    }

    public double area() {
        return ((Double) columns.get(TableComponentCalculations.COMP_AREA_NAME).getValue());
    }

    /**
     * Percentage of the component within the mapunit and AoI intersection, read back exactly as
     * last set.
     */
    public double area_pct() {
        return ((Double) columns.get(TableComponentCalculations.AREA_PCT_NAME).getValue());
    }

    public void area_pct(double area_pct) {
        columns.get(TableComponentCalculations.AREA_PCT_NAME).setValue(area_pct);
    }

    /**
     * The weighted average and the total coarse-fragment volume are separate columns, so setting
     * one leaves the other unchanged.
     */
    public double calculated_coarse_frag() {
        return ((Double) columns.get(TableComponentCalculations.COARSE_FRAG_NAME).getValue());
    }

    public void calculated_coarse_frag(double calculated_coarse_frag) {
        columns.get(TableComponentCalculations.COARSE_FRAG_NAME).setValue(calculated_coarse_frag);
    }

    public double calculated_coarse_frag_vol_total() {
        return ((Double) columns.get(TableComponentCalculations.COARSE_FRAG_TOTAL_NAME).getValue());
    }

    public void calculated_coarse_frag_vol_total(double calculated_coarse_frag_vol_total) {
        columns.get(TableComponentCalculations.COARSE_FRAG_TOTAL_NAME).setValue(calculated_coarse_frag_vol_total);
    }

    /**
     * Reads the cracks flag, cast to Boolean to match the TableColumnBoolean registered for this
     * key.
     */
    public boolean calculated_cracksgr24() {
        return ((Boolean) columns.get(TableComponentCalculations.CRACKS_GR_24_NAME).getValue());
    }

    /**
     * Flag for high water shallower than 24 cm, stored and returned unchanged.
     */
    public boolean calculated_hwt_lt_24() {
        return ((Boolean) columns.get(TableComponentCalculations.HWT_LT_24_NAME).getValue());
    }

    public void calculated_hwt_lt_24(boolean calculated_hwt_lt_24) {
        columns.get(TableComponentCalculations.HWT_LT_24_NAME).setValue(calculated_hwt_lt_24);
    }

    /**
     * Writes the same HZDEPTH_NAME column as calculated_hzdepth, so the two accessor pairs are
     * interchangeable. For example, calculated_hzdepb_r(50.0) makes calculated_hzdepth() return
     * 50.0 as well.
     */
    public void calculated_hzdepb_r(double calculated_hzdepb_r) {
        columns.get(TableComponentCalculations.HZDEPTH_NAME).setValue(calculated_hzdepb_r);
    }

    public double calculated_hzdepb_r() {
        return ((Double) columns.get(TableComponentCalculations.HZDEPTH_NAME).getValue());
    }

    /**
     * Reads the same hzdepth column as calculated_hzdepb_r().
     */
    public double calculated_hzdepth() {
        return ((Double) columns.get(TableComponentCalculations.HZDEPTH_NAME).getValue());
    }

    public void calculated_hzdepth(double calculated_hzdepth) {
        columns.get(TableComponentCalculations.HZDEPTH_NAME).setValue(calculated_hzdepth);
    }

    /**
     * K factor stored as a plain double; no range is enforced here.
     */
    public double calculated_kffact() {
        return ((Double) columns.get(TableComponentCalculations.KFFACT_NAME).getValue());
    }

    public void calculated_kffact(double kffact) {
        columns.get(TableComponentCalculations.KFFACT_NAME).setValue(kffact);
    }

    /**
     * The lsfact column is separate from length_r, and neither setter derives the other.
     */
    public double calculated_lsfact() {
        return ((Double) columns.get(TableComponentCalculations.LSFACT_NAME).getValue());
    }

    public void calculated_lsfact(double lsfact) {
        columns.get(TableComponentCalculations.LSFACT_NAME).setValue(lsfact);
    }

    /**
     * Text rating for leaching potential. Its numeric counterpart, nslp_number, lives in a
     * separate column and is not kept in step by these methods.
     */
    public String calculated_nslp() {
        return ((String) columns.get(TableComponentCalculations.NSLP_NAME).getValue());
    }

    public void calculated_nslp(String calculated_nslp) {
        columns.get(TableComponentCalculations.NSLP_NAME).setValue(calculated_nslp);
    }

    /**
     * pH is a Double column under key ph1to1h2o_t, and its metadata asks for three decimals
     * (%.3f).
     */
    public double calculated_pH() {
        return ((Double) columns.get(TableComponentCalculations.PH).getValue());
    }

    public void calculated_pH(double pH) {
        columns.get(TableComponentCalculations.PH).setValue(pH);
    }

    /**
     * Organic matter percentage of the selected horizon, stored unchanged.
     */
    public double calculated_om_r() {
        return ((Double) columns.get(TableComponentCalculations.OM_R_NAME).getValue());
    }

    public void calculated_om_r(double calculated_om_r) {
        columns.get(TableComponentCalculations.OM_R_NAME).setValue(calculated_om_r);
    }

    /**
     * Sand percentage, stored unchanged and independent of the silt and clay columns.
     */
    public void calculated_sandtotal_r(double calculated_sandtotal_r) {
        columns.get(TableComponentCalculations.SANDTOTAL_R_NAME).setValue(calculated_sandtotal_r);
    }

    public double calculated_sandtotal_r() {
        return ((Double) columns.get(TableComponentCalculations.SANDTOTAL_R_NAME).getValue());
    }

    /**
     * Flag for field slope above 15 percent. The caller decides the value; this class only stores
     * it.
     */
    public boolean calculated_slopegr15() {
        return ((Boolean) columns.get(TableComponentCalculations.SLOPE_GR_15_NAME).getValue());
    }

    public void calculated_slopegr15(boolean slopegr15) {
        columns.get(TableComponentCalculations.SLOPE_GR_15_NAME).setValue(slopegr15);
    }

    /**
     * Text runoff rating, set and read independently of calculated_srp_number.
     */
    public String calculated_srp() {
        return ((String) columns.get(TableComponentCalculations.SRP_NAME).getValue());
    }

    public void calculated_srp(String calculated_srp) {
        columns.get(TableComponentCalculations.SRP_NAME).setValue(calculated_srp);
    }

    public double calculated_srp_number() {
        return ((Double) columns.get(TableComponentCalculations.SRP_NUMBER_NAME).getValue());
    }

    public void calculated_srp_number(double calculated_srp_number) {
        columns.get(TableComponentCalculations.SRP_NUMBER_NAME).setValue(calculated_srp_number);
    }

    /**
     * Returns the water table kind, which is "None" right after construction until a caller
     * changes it.
     */
    public String calculated_wtbl() {
        return ((String) columns.get(TableComponentCalculations.WTBL_NAME).getValue());
    }

    /**
     * Final because the constructor calls it. Any string is stored, including values other than
     * the None, Apparent and Perched listed in the metadata.
     */
    public final void calculated_wtbl(String wtkind) {
        columns.get(TableComponentCalculations.WTBL_NAME).setValue(wtkind);
    }

    // The value is stored as text; "None" stands for a missing value (NaN).
    public double calculated_wtbl_top_min() {
        // Starts from NaN and parses only non-empty text that is not "None" in any letter case.
        // For example, "12.5" yields 12.5, while "" or "none" yields NaN. Non-numeric text makes
        // Double.parseDouble throw NumberFormatException, and a null value throws
        // NullPointerException at isEmpty.
        double ret_val = Double.NaN;
        String value = (String) columns.get(TableComponentCalculations.WTBL_TOP_MIN_NAME).getValue();
        if (!value.isEmpty() && !value.equalsIgnoreCase("None")) {
            ret_val = Double.parseDouble(value);
        }
        return ret_val;
    }

    /**
     * Final because the constructor calls it. NaN is written as "None" so the getter maps it back
     * to NaN. Any other value goes through String.valueOf, so 12.5 becomes "12.5" and 30 becomes
     * "30.0", and both parse back to the same double.
     */
    public final void calculated_wtbl_top_min(double wtbl_top_min) {
        if (Double.isNaN(wtbl_top_min)) {
            columns.get(TableComponentCalculations.WTBL_TOP_MIN_NAME).setValue("None");
        } else {
            columns.get(TableComponentCalculations.WTBL_TOP_MIN_NAME).setValue(String.valueOf(wtbl_top_min));
        }
    }

    /**
     * Slope length in feet, per the metadata, stored as given.
     */
    public double length_r() {
        return ((Double) columns.get(TableComponentCalculations.LENGTH_R_NAME).getValue());
    }

    public void length_r(double length_r) {
        columns.get(TableComponentCalculations.LENGTH_R_NAME).setValue(length_r);
    }

    /**
     * A Double column, unlike the Integer-typed pesticide numbers below.
     */
    public double nslp_number() {
        return ((Double) columns.get(TableComponentCalculations.NSLP_NUMBER_NAME).getValue());
    }

    public void nslp_number(double nslp_number) {
        columns.get(TableComponentCalculations.NSLP_NUMBER_NAME).setValue(nslp_number);
    }

    /**
     * The cast to Integer matches the TableColumnInteger used for this key in the constructor.
     */
    public int pslp_number() {
        return ((Integer) columns.get(PSLP_NUMBER).getValue());
    }

    public void pslp_number(int pslp_number) {
        columns.get(PSLP_NUMBER).setValue(pslp_number);
    }

    /**
     * Text rating paired with pslp_number. The two are set separately, and nothing here keeps them
     * consistent.
     */
    public String pslp() {
        return ((String) columns.get(PSLP).getValue());
    }

    public void pslp(String pslp) {
        columns.get(PSLP).setValue(pslp);

    }

    /**
     * Same Integer and String pairing as pslp, applied to the pesticide SSRP columns.
     */
    public int pssrp_number() {
        return ((Integer) columns.get(PSSRP_NUMBER).getValue());
    }

    public void pssrp_number(int pssrp_number) {
        columns.get(PSSRP_NUMBER).setValue(pssrp_number);
    }

    public String pssrp() {
        return ((String) columns.get(PSSRP).getValue());
    }

    public void pssrp(String pssrp) {
        columns.get(PSSRP).setValue(pssrp);
    }

    /**
     * Integer SARP number column, set independently of the psarp text column.
     */
    public int psarp_number() {
        return ((Integer) columns.get(PSARP_NUMBER).getValue());
    }

    public void psarp_number(int pssrp_number) {
        columns.get(PSARP_NUMBER).setValue(pssrp_number);
    }
    /**
     * Text SARP rating, stored and returned unchanged.
     */
    public String psarp() {
        return ((String) columns.get(PSARP).getValue());
    }

    public void psarp(String pssrp) {
        columns.get(PSARP).setValue(pssrp);
    }
}
