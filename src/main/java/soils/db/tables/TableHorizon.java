/*
 * Describes the soil-horizon table "chorizon" as a set of named, typed columns, with a typed
 * getter and setter for each column. The public string constants are the column names. The
 * package-private arrays pair each name with a description and, for numeric columns, a unit and a
 * two-decimal format. The constructor hands each array to a string or double column registered
 * under that name. Each accessor later looks its column up by the same name, so the constants, the
 * constructor calls and the accessors must all use the same key. The chkey and cokey columns are
 * reported as mandatory through getMandatoryColumns.
 */
package soils.db.tables;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Column values live in the inherited columns collection, keyed by column name. This class adds no
 * instance fields of its own, only static metadata and accessors over that collection.
 */
public class TableHorizon extends Table {

	/**
	 * The constructor copies this into the inherited tableName field.
	 */
	public static final String TABLE_NAME = "chorizon";
	
	/**
	 * The column-name constants use two naming styles. The first eight end in _NAME, and their
	 * metadata arrays take the bare name, so CHKEY_NAME pairs with the array CHKEY. From OM_L on,
	 * the names are bare and the arrays end in _DATA, so OM_L pairs with OM_L_DATA. Confusing the
	 * two hands an array where a name is expected; the compiler rejects this only because String
	 * and String[] differ.
	 */
	public static final String CHKEY_NAME = "chkey";
	public static final String HZDEPB_R_NAME = "hzdepb_r";
	public static final String HZDEPT_R_NAME = "hzdept_r";
	public static final String HZTHK_R_NAME = "hzthk_r";
	public static final String KFFACT_NAME = "kffact";
	public static final String KWFACT_NAME = "kwfact";
	public static final String OM_R_NAME = "om_r";
	public static final String SANDTOTAL_R_NAME = "sandtotal_r";
	/**
	 * From here on, _L, _R and _H mark three values of one property. Where the descriptions spell
	 * this out, they call them low, mean and high. Depth, organic matter and sand total have their
	 * _R name in the _NAME group above, so their triples span both groups.
	 */
	public static final String OM_L = "om_l";
	public static final String OM_H = "om_h";
	/**
	 * Per its description, this is the key of a record in the Component table. Together with
	 * chkey, it is one of the two names in MANDATORY_COLUMNS.
	 */
	public static final String COKEY = "cokey";
	public static final String CEC7_L = "cec7_l";
	public static final String CEC7_R = "cec7_r";
	public static final String CEC7_H = "cec7_h";
	public static final String WTHIRDBAR_L = "wthirdbar_l";
	public static final String WTHIRDBAR_R = "wthirdbar_r";
	public static final String WTHIRDBAR_H = "wthirdbar_h";
	public static final String WFIFTEENBAR_L = "wfifteenbar_l";
	public static final String WFIFTEENBAR_R = "wfifteenbar_r";
	public static final String WFIFTEENBAR_H = "wfifteenbar_h";
	public static final String DBTHIRDBAR_L = "dbthirdbar_l";
	public static final String DBTHIRDBAR_R = "dbthirdbar_r";
	public static final String DBTHIRDBAR_H = "dbthirdbar_h";
	public static final String SILTTOTAL_R = "silttotal_r";
	public static final String CLAYTOTAL_R = "claytotal_r";
	public static final String PH1TO1H2O_L = "ph1to1h2o_l";
	public static final String PH1TO1H2O_R = "ph1to1h2o_r";
	public static final String PH1TO1H2O_H = "ph1to1h2o_h";
	public static final String SILTTOTAL_L = "silttotal_l";
	public static final String CLAYTOTAL_L = "claytotal_l";
	public static final String SILTTOTAL_H = "silttotal_h";
	public static final String CLAYTOTAL_H = "claytotal_h";
	public static final String SANDTOTAL_L = "sandtotal_l";
	public static final String SANDTOTAL_H = "sandtotal_h";
	public static final String HZDEPT_L = "hzdept_l";
	public static final String HZDEPT_H = "hzdept_h";
	public static final String HZDEPB_L = "hzdepb_l";
	public static final String HZDEPB_H = "hzdepb_h";
	public static final String SANDVC_L = "sandvc_l";
	public static final String SANDVC_R = "sandvc_r";
	public static final String SANDVC_H = "sandvc_h";
	public static final String SANDCO_L = "sandco_l";
	public static final String SANDCO_R = "sandco_r";
	public static final String SANDCO_H = "sandco_h";
	public static final String SANDMED_L = "sandmed_l";
	public static final String SANDMED_R = "sandmed_r";
	public static final String SANDMED_H = "sandmed_h";
	public static final String SANDFINE_L = "sandfine_l";
	public static final String SANDFINE_R = "sandfine_r";
	public static final String SANDFINE_H = "sandfine_h";
	public static final String SANDVF_L = "sandvf_l";
	public static final String SANDVF_R = "sandvf_r";
	public static final String SANDVF_H = "sandvf_h";
	public static final String WTENTHBAR_L = "wtenthbar_l";
	public static final String WTENTHBAR_R = "wtenthbar_r";
	public static final String WTENTHBAR_H = "wtenthbar_h";
	public static final String ECEC_L = "ecec_l";
	public static final String ECEC_R = "ecec_r";
	public static final String ECEC_H = "ecec_h";
	public static final String CACO3_L = "caco3_l";
	public static final String CACO3_R = "caco3_r";
	public static final String CACO3_H = "caco3_h";
	public static final String PH01MCACL2_L = "ph01mcacl2_l";
	public static final String PH01MCACL2_R = "ph01mcacl2_r";
	public static final String PH01MCACL2_H = "ph01mcacl2_h";
	public static final String LEP_L = "lep_l";
	public static final String LEP_R = "lep_r";
	public static final String LEP_H = "lep_h";
	public static final String KSAT_L = "ksat_l";
	public static final String KSAT_R = "ksat_r";
	public static final String KSAT_H = "ksat_h";
	/**
	 * These two names and the two keys are the only string-valued columns. All other names map to
	 * double columns in the constructor.
	 */
	public static final String HZNAME = "hzname";
	public static final String DESGNMASTER = "desgnmaster";
	
	/**
	 * Metadata arrays hold the column name at index 0 and a description at index 1. Numeric arrays
	 * add a unit, or null, at index 2 and a format at index 3. The arrays for string columns (this
	 * one, COKEY_DATA, HZNAME_DATA and DESGNMASTER_DATA) stop after the description and have only
	 * two elements.
	 */
	static final String[] CHKEY = { CHKEY_NAME,
			"A non-connotative string of characters used to uniquely identify a record in the Horizon table" };
	/**
	 * In java.util.Formatter syntax, "%.2f" renders a number with two decimals. For example, a
	 * depth of 45.0 gives "45.00" and 12.346 gives "12.35". Every numeric array in this class uses
	 * this same pattern.
	 */
	static final String[] HZDEPB_R = { HZDEPB_R_NAME,
			"RV The distance from the top of the soil to the base of the soil horizon", "Centimeters", "%.2f" };
	static final String[] HZDEPT_R = { HZDEPT_R_NAME,
			"RV The distance from the top of the soil to the upper boundary of the soil horizon", "Centimeters",
			"%.2f" };
	/**
	 * Thickness is stored as a column of its own. Nothing in this class derives it from the top
	 * and bottom depths. A horizon from 20 cm to 45 cm reads 25 here only if 25 was stored through
	 * hzthk_r.
	 */
	static final String[] HZTHK_R = { HZTHK_R_NAME,
			"RV A measurement from the top to bottom of a soil horizon throughout its areal extent", "Centimeters",
			"%.2f" };
	/**
	 * A null at index 2 means no unit is given. KFFACT, KWFACT and all the CEC7, DBTHIRDBAR, ECEC
	 * and KSAT arrays leave it null, while the water, particle-size, depth and LEP arrays name a
	 * unit.
	 */
	static final String[] KFFACT = { KFFACT_NAME,
			"An erodibility factor which quantifies the susceptibility of soil particles to detachment by water", null,
			"%.2f" };
	static final String[] KWFACT = { KWFACT_NAME,
			"An erodibility factor which quantifies the susceptibility of soil particles to detachment and movement by water. This factor is adjusted for the effect of rock fragments",
			null, "%.2f" };
	static final String[] OM_R = { OM_R_NAME,
			"RV The amount by weight of decomposed plant and animal residue expressed as a weight percentage of the less than 2 mm soil material",
			"Percent", "%.2f" };
	/**
	 * Per the descriptions, sand covers 0.05 to 2.0 mm, silt 0.002 to 0.05 mm and clay below 0.002
	 * mm, all as weight percentages of the less than 2 mm fraction. Each is stored as given, with
	 * no check here that, say, 40 + 35 + 25 adds up to 100.
	 */
	static final String[] SANDTOTAL_R = { SANDTOTAL_R_NAME,
			"RV Mineral particles 0.05mm to 2.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	/**
	 * The low and high organic-matter arrays reuse the wording of OM_R with a prefix. Unit and
	 * format match OM_R, so all three values render alike.
	 */
	static final String[] OM_L_DATA = { OM_L,
			"Low value, the amount by weight of decomposed plant and animal residue expressed as a weight percentage of the less than 2 mm soil material",
			"Percent", "%.2f" };
	static final String[] OM_H_DATA = { OM_H,
			"High value, the amount by weight of decomposed plant and animal residue expressed as a weight percentage of the less than 2 mm soil material",
			"Percent", "%.2f" };
	/**
	 * This array has two elements and goes to a TableColumnString in the constructor, the same as
	 * CHKEY.
	 */
	static final String[] COKEY_DATA = { COKEY,
			"A non-connotative string of characters used to uniquely identify a record in the Component table" };
	static final String[] CEC7_L_DATA = { CEC7_L,
			"Low value, the amount of readily exchangeable cations that can be electrically adsorbed to negative charges in the soil, soil constituent, or other material, at pH 7.0, as estimated by the ammonium acetate method",
			null, "%.2f" };
	static final String[] CEC7_R_DATA = { CEC7_R,
			"Mean value, the amount of readily exchangeable cations that can be electrically adsorbed to negative charges in the soil, soil constituent, or other material, at pH 7.0, as estimated by the ammonium acetate method",
			null, "%.2f" };
	static final String[] CEC7_H_DATA = { CEC7_H,
			"High value, the amount of readily exchangeable cations that can be electrically adsorbed to negative charges in the soil, soil constituent, or other material, at pH 7.0, as estimated by the ammonium acetate method",
			null, "%.2f" };
	/**
	 * The three water-retention groups differ only by tension, per their descriptions. WTENTHBAR
	 * is at 1/10 bar (10 kPa), WTHIRDBAR at 1/3 bar (33 kPa) and WFIFTEENBAR at 15 bars (1500
	 * kPa). All three are volumetric percentages of the whole soil.
	 */
	static final String[] WTHIRDBAR_L_DATA = { WTHIRDBAR_L,
			"Low value, the volumetric content of soil water retained at a tension of 1/3 bar (33 kPa), expressed as a percentage of the whole soil.",
			"Percent", "%.2f" };
	static final String[] WTHIRDBAR_R_DATA = { WTHIRDBAR_R,
			"Mean value, the volumetric content of soil water retained at a tension of 1/3 bar (33 kPa), expressed as a percentage of the whole soil.",
			"Percent", "%.2f" };
	static final String[] WTHIRDBAR_H_DATA = { WTHIRDBAR_H,
			"High value, the volumetric content of soil water retained at a tension of 1/3 bar (33 kPa), expressed as a percentage of the whole soil.",
			"Percent", "%.2f" };
	static final String[] WFIFTEENBAR_L_DATA = { WFIFTEENBAR_L,
			"Low value, the volumetric content of soil water retained at a tension of 15 bars (1500 kPa), expressed as a percentage of the whole soil",
			"Percent", "%.2f" };
	static final String[] WFIFTEENBAR_R_DATA = { WFIFTEENBAR_R,
			"Mean value, the volumetric content of soil water retained at a tension of 15 bars (1500 kPa), expressed as a percentage of the whole soil",
			"Percent", "%.2f" };
	static final String[] WFIFTEENBAR_H_DATA = { WFIFTEENBAR_H,
			"High value, the volumetric content of soil water retained at a tension of 15 bars (1500 kPa), expressed as a percentage of the whole soil",
			"Percent", "%.2f" };
	/**
	 * The bulk-density arrays leave the unit slot null, unlike the neighbouring water-content
	 * arrays, which give "Percent".
	 */
	static final String[] DBTHIRDBAR_L_DATA = { DBTHIRDBAR_L,
			"Low value, the oven dry weight of the less than 2 mm soil material per unit volume of soil at a water tension of 1/3 bar",
			null, "%.2f" };
	static final String[] DBTHIRDBAR_R_DATA = { DBTHIRDBAR_R,
			"Mean value, the oven dry weight of the less than 2 mm soil material per unit volume of soil at a water tension of 1/3 bar",
			null, "%.2f" };
	static final String[] DBTHIRDBAR_H_DATA = { DBTHIRDBAR_H,
			"High value, the oven dry weight of the less than 2 mm soil material per unit volume of soil at a water tension of 1/3 bar",
			null, "%.2f" };
	/**
	 * The mean silt and clay arrays carry no "Mean value" prefix, unlike the low and high arrays
	 * below them. Only the name at index 0 tells the three apart reliably.
	 */
	static final String[] SILTTOTAL_R_DATA = { SILTTOTAL_R,
			"Mineral particles 0.002 to 0.05mm in equivalent diameter as a weight percentage of the less than 2.0mm fraction",
			"Percent", "%.2f" };
	static final String[] CLAYTOTAL_R_DATA = { CLAYTOTAL_R,
			"Mineral particles less than 0.002mm in equivalent diameter as a weight percentage of the less than 2.0mm fraction",
			"Percent", "%.2f" };
	/**
	 * All three pH arrays share one description and the unit "Ph". As with the particle-size
	 * groups, the name is the only field that tells low, mean and high apart.
	 */
	static final String[] PH1TO1H2O_L_DATA = { PH1TO1H2O_L,
			"The negative logarithm to the base 10, of the hydrogen ion activity in the soil using the 1:1 soil-water ratio method. A numerical expression of the relative acidity or alkalinity of a soil sample. (SSM)",
			"Ph", "%.2f" };
	static final String[] PH1TO1H2O_R_DATA = { PH1TO1H2O_R,
			"The negative logarithm to the base 10, of the hydrogen ion activity in the soil using the 1:1 soil-water ratio method. A numerical expression of the relative acidity or alkalinity of a soil sample. (SSM)",
			"Ph", "%.2f" };
	static final String[] PH1TO1H2O_H_DATA = { PH1TO1H2O_H,
			"The negative logarithm to the base 10, of the hydrogen ion activity in the soil using the 1:1 soil-water ratio method. A numerical expression of the relative acidity or alkalinity of a soil sample. (SSM)",
			"Ph", "%.2f" };
	static final String[] SILTTOTAL_L_DATA = { SILTTOTAL_L,
			"Low value, mineral particles 0.002 to 0.05mm in equivalent diameter as a weight percentage of the less than 2.0mm fraction",
			"Percent", "%.2f" };
	static final String[] CLAYTOTAL_L_DATA = { CLAYTOTAL_L,
			"Low value, mineral particles less than 0.002mm in equivalent diameter as a weight percentage of the less than 2.0mm fraction",
			"Percent", "%.2f" };
	static final String[] SILTTOTAL_H_DATA = { SILTTOTAL_H,
			"High value, mineral particles 0.002 to 0.05mm in equivalent diameter as a weight percentage of the less than 2.0mm fraction",
			"Percent", "%.2f" };
	static final String[] CLAYTOTAL_H_DATA = { CLAYTOTAL_H,
			"High value, mineral particles less than 0.002mm in equivalent diameter as a weight percentage of the less than 2.0mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDTOTAL_L_DATA = { SANDTOTAL_L,
			"Low value, mineral particles 0.05mm to 2.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDTOTAL_H_DATA = { SANDTOTAL_H,
			"High value, mineral particles 0.05mm to 2.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	/**
	 * These low and high depth arrays mirror HZDEPT_R and HZDEPB_R from the first group. They
	 * share the "Centimeters" unit and the same format.
	 */
	static final String[] HZDEPT_L_DATA = { HZDEPT_L,
			"Low value, the distance from the top of the soil to the upper boundary of the soil horizon", "Centimeters",
			"%.2f" };
	static final String[] HZDEPT_H_DATA = { HZDEPT_H,
			"high value, the distance from the top of the soil to the upper boundary of the soil horizon", "Centimeters",
			"%.2f" };
	static final String[] HZDEPB_L_DATA = { HZDEPB_L,
			"Low value, the distance from the top of the soil to the base of the soil horizon", "Centimeters", "%.2f" };
	static final String[] HZDEPB_H_DATA = { HZDEPB_H,
			"hHgh value, the distance from the top of the soil to the base of the soil horizon", "Centimeters", "%.2f" };
	/**
	 * Per the descriptions, the five sand sub-fractions are contiguous. Very coarse is 1.0–2.0 mm,
	 * coarse 0.5–1.0, medium 0.25–0.5, fine 0.10–0.25 and very fine 0.05–0.10 mm. Together they
	 * span the 0.05–2.0 mm range of sand total. No code here sums them or compares them with
	 * sandtotal_r.
	 */
	static final String[] SANDVC_L_DATA = { SANDVC_L,
			"Mineral particles 1.0mm to 2.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction.",
			"Percent", "%.2f" };
	static final String[] SANDVC_R_DATA = { SANDVC_R,
			"Mineral particles 1.0mm to 2.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction.",
			"Percent", "%.2f" };
	static final String[] SANDVC_H_DATA = { SANDVC_H,
			"Mineral particles 1.0mm to 2.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction.",
			"Percent", "%.2f" };
	static final String[] SANDCO_L_DATA = { SANDCO_L,
			"Mineral particles 0.5mm to 1.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDCO_R_DATA = { SANDCO_R,
			"Mineral particles 0.5mm to 1.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDCO_H_DATA = { SANDCO_H,
			"Mineral particles 0.5mm to 1.0mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDMED_L_DATA = { SANDMED_L,
			"Mineral particles 0.25mm to 0.5mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDMED_R_DATA = { SANDMED_R,
			"Mineral particles 0.25mm to 0.5mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDMED_H_DATA = { SANDMED_H,
			"Mineral particles 0.25mm to 0.5mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDFINE_L_DATA = { SANDFINE_L,
			"Mineral particles 0.10 to 0.25mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDFINE_R_DATA = { SANDFINE_R,
			"Mineral particles 0.10 to 0.25mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDFINE_H_DATA = { SANDFINE_H,
			"Mineral particles 0.10 to 0.25mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDVF_L_DATA = { SANDVF_L,
			"Mineral particles 0.05 to 0.10mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDVF_R_DATA = { SANDVF_R,
			"Mineral particles 0.05 to 0.10mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	static final String[] SANDVF_H_DATA = { SANDVF_H,
			"Mineral particles 0.05 to 0.10mm in equivalent diameter as a weight percentage of the less than 2 mm fraction",
			"Percent", "%.2f" };
	/**
	 * The 1/10 bar water arrays lack the low, mean or high prefix used by the 1/3 bar and 15 bar
	 * groups. Their _L, _R and _H names alone distinguish them.
	 */
	static final String[] WTENTHBAR_L_DATA = { WTENTHBAR_L,
			"The volumetric content of soil water retained at a tension of 1/10 bar (10 kPa), expressed as a percentage of the whole soil",
			"Percent", "%.2f" };
	static final String[] WTENTHBAR_R_DATA = { WTENTHBAR_R,
			"The volumetric content of soil water retained at a tension of 1/10 bar (10 kPa), expressed as a percentage of the whole soil",
			"Percent", "%.2f" };
	static final String[] WTENTHBAR_H_DATA = { WTENTHBAR_H,
			"The volumetric content of soil water retained at a tension of 1/10 bar (10 kPa), expressed as a percentage of the whole soil",
			"Percent", "%.2f" };
	/**
	 * Effective cation exchange is kept in its own triple, apart from CEC7. The two are separate
	 * measures with separate columns and accessors.
	 */
	static final String[] ECEC_L_DATA = { ECEC_L, "The sum of NH4OAc extractable bases plus KCl extractable aluminum",
			null, "%.2f" };
	static final String[] ECEC_R_DATA = { ECEC_R, "The sum of NH4OAc extractable bases plus KCl extractable aluminum",
			null, "%.2f" };
	static final String[] ECEC_H_DATA = { ECEC_H, "The sum of NH4OAc extractable bases plus KCl extractable aluminum",
			null, "%.2f" };
	/**
	 * Per the descriptions, carbonate is reported as a CaCO3 equivalent and as a weight percentage
	 * of the less than 2 mm fraction.
	 */
	static final String[] CACO3_L_DATA = { CACO3_L,
			"The quantity of Carbonate (CO3) in the soil expressed as CaCO3 and as a weight percentage of the less than 2 mm size fraction",
			"Percent", "%.2f" };
	static final String[] CACO3_R_DATA = { CACO3_R,
			"The quantity of Carbonate (CO3) in the soil expressed as CaCO3 and as a weight percentage of the less than 2 mm size fraction",
			"Percent", "%.2f" };
	static final String[] CACO3_H_DATA = { CACO3_H,
			"The quantity of Carbonate (CO3) in the soil expressed as CaCO3 and as a weight percentage of the less than 2 mm size fraction",
			"Percent", "%.2f" };
	/**
	 * This second pH measure uses the 0.01M CaCl2 method at a 1:2 ratio. The PH1TO1H2O group uses
	 * a 1:1 soil-water ratio. Both are stored side by side, and neither is converted to the other.
	 */
	static final String[] PH01MCACL2_L_DATA = { PH01MCACL2_L,
			"The negative logarithm to base of 10 or the hydrogen ion activity in the soil, using the 0.01M CaCl2 method, in a 1:2 soil:solution ratio. A numerical expression of the relative acidity or alkalinity of a soil sample. (SSM)",
			"Ph", "%.2f" };
	static final String[] PH01MCACL2_R_DATA = { PH01MCACL2_R,
			"The negative logarithm to base of 10 or the hydrogen ion activity in the soil, using the 0.01M CaCl2 method, in a 1:2 soil:solution ratio. A numerical expression of the relative acidity or alkalinity of a soil sample. (SSM)",
			"Ph", "%.2f" };
	static final String[] PH01MCACL2_H_DATA = { PH01MCACL2_H,
			"The negative logarithm to base of 10 or the hydrogen ion activity in the soil, using the 0.01M CaCl2 method, in a 1:2 soil:solution ratio. A numerical expression of the relative acidity or alkalinity of a soil sample. (SSM)",
			"Ph", "%.2f" };
	/**
	 * Per the descriptions, LEP values are percent volume change of the whole soil between a moist
	 * state and oven dryness.
	 */
	static final String[] LEP_L_DATA = { LEP_L,
			"The linear expression of the volume difference of natural soil fabric at 1/3 or 1/10 bar water content and oven dryness. The volume change is reported as percent change for the whole soil",
			"Percent", "%.2f" };
	static final String[] LEP_R_DATA = { LEP_R,
			"The linear expression of the volume difference of natural soil fabric at 1/3 or 1/10 bar water content and oven dryness. The volume change is reported as percent change for the whole soil",
			"Percent", "%.2f" };
	static final String[] LEP_H_DATA = { LEP_H,
			"The linear expression of the volume difference of natural soil fabric at 1/3 or 1/10 bar water content and oven dryness. The volume change is reported as percent change for the whole soil",
			"Percent", "%.2f" };
	/**
	 * Saturated hydraulic conductivity has no unit in its metadata, unlike most other numeric
	 * groups in this class.
	 */
	static final String[] KSAT_L_DATA = { KSAT_L,
			"The amount of water that would move vertically through a unit area of saturated soil in unit time under unit hydraulic gradient",
			null, "%.2f" };
	static final String[] KSAT_R_DATA = { KSAT_R,
			"The amount of water that would move vertically through a unit area of saturated soil in unit time under unit hydraulic gradient",
			null, "%.2f" };
	static final String[] KSAT_H_DATA = { KSAT_H,
			"The amount of water that would move vertically through a unit area of saturated soil in unit time under unit hydraulic gradient",
			null, "%.2f" };
	/**
	 * These two string arrays have no unit or format entries. Per the descriptions, desgnmaster is
	 * one of the symbol kinds that are concatenated into hzname. The class still stores both
	 * independently and never builds one from the other.
	 */
	static final String[] HZNAME_DATA = { HZNAME,
			"The concatenated string of four kinds of symbols (five data elements) used to distinguish different kinds of layers in the soil. (SSM)" };
	static final String[] DESGNMASTER_DATA = { DESGNMASTER,
			"One of four kinds of symbols, that when concatenated, are used to distinguish different kinds of layers in soils. Master horizons and layers are the base symbols to which other characters are added to complete the designations. Capital letters, virgules (/), and ampersands (&) are used. (SSM)" };
	/**
	 * This is one static list shared by every instance and returned as-is by getMandatoryColumns.
	 * Callers should treat it as read-only, because any change would be seen by all instances.
	 */
	private static final ArrayList<String> MANDATORY_COLUMNS = new ArrayList<String>(
			Arrays.asList(CHKEY_NAME, COKEY));

	/**
	 * Builds the full column set for one horizon. It sets the table name and registers one column
	 * per name constant, each carrying its metadata array. Each accessor below reads the column
	 * under one of these keys. Adding a column therefore takes a name constant, a metadata array,
	 * a call here and the accessor pair.
	 */
	public TableHorizon() {
		// Sets the inherited field, so any Table logic that reads tableName sees "chorizon".
		tableName = TABLE_NAME;

		// chkey, cokey, hzname and desgnmaster get TableColumnString; every other column gets
		// TableColumnDouble. The getters rely on this split: they cast to String for those four
		// and to Double for the rest.
		addDataColumn(CHKEY_NAME, new TableColumnString(CHKEY));
		addDataColumn(HZDEPB_R_NAME, new TableColumnDouble(HZDEPB_R));
		addDataColumn(HZDEPT_R_NAME, new TableColumnDouble(HZDEPT_R));
		addDataColumn(HZTHK_R_NAME, new TableColumnDouble(HZTHK_R));
		addDataColumn(KFFACT_NAME, new TableColumnDouble(KFFACT));
		addDataColumn(KWFACT_NAME, new TableColumnDouble(KWFACT));
		addDataColumn(OM_R_NAME, new TableColumnDouble(OM_R));
		addDataColumn(SANDTOTAL_R_NAME, new TableColumnDouble(SANDTOTAL_R));

		// Columns from here on use the bare-name constants as keys and the _DATA arrays as
		// metadata. The key passed here is the same constant each accessor uses for its lookup.
		addDataColumn(OM_L, new TableColumnDouble(OM_L_DATA));
		addDataColumn(OM_H, new TableColumnDouble(OM_H_DATA));
		addDataColumn(COKEY, new TableColumnString(COKEY_DATA));
		addDataColumn(CEC7_L, new TableColumnDouble(CEC7_L_DATA));
		addDataColumn(CEC7_R, new TableColumnDouble(CEC7_R_DATA));
		addDataColumn(CEC7_H, new TableColumnDouble(CEC7_H_DATA));
		addDataColumn(WTHIRDBAR_L, new TableColumnDouble(WTHIRDBAR_L_DATA));
		addDataColumn(WTHIRDBAR_R, new TableColumnDouble(WTHIRDBAR_R_DATA));
		addDataColumn(WTHIRDBAR_H, new TableColumnDouble(WTHIRDBAR_H_DATA));
		addDataColumn(WFIFTEENBAR_L, new TableColumnDouble(WFIFTEENBAR_L_DATA));
		addDataColumn(WFIFTEENBAR_R, new TableColumnDouble(WFIFTEENBAR_R_DATA));
		addDataColumn(WFIFTEENBAR_H, new TableColumnDouble(WFIFTEENBAR_H_DATA));
		addDataColumn(DBTHIRDBAR_L, new TableColumnDouble(DBTHIRDBAR_L_DATA));
		addDataColumn(DBTHIRDBAR_R, new TableColumnDouble(DBTHIRDBAR_R_DATA));
		addDataColumn(DBTHIRDBAR_H, new TableColumnDouble(DBTHIRDBAR_H_DATA));
		addDataColumn(SILTTOTAL_R, new TableColumnDouble(SILTTOTAL_R_DATA));
		addDataColumn(CLAYTOTAL_R, new TableColumnDouble(CLAYTOTAL_R_DATA));
		addDataColumn(PH1TO1H2O_L, new TableColumnDouble(PH1TO1H2O_L_DATA));
		addDataColumn(PH1TO1H2O_R, new TableColumnDouble(PH1TO1H2O_R_DATA));
		addDataColumn(PH1TO1H2O_H, new TableColumnDouble(PH1TO1H2O_H_DATA));
		addDataColumn(SILTTOTAL_L, new TableColumnDouble(SILTTOTAL_L_DATA));
		addDataColumn(CLAYTOTAL_L, new TableColumnDouble(CLAYTOTAL_L_DATA));
		addDataColumn(SILTTOTAL_H, new TableColumnDouble(SILTTOTAL_H_DATA));
		addDataColumn(CLAYTOTAL_H, new TableColumnDouble(CLAYTOTAL_H_DATA));
		addDataColumn(SANDTOTAL_L, new TableColumnDouble(SANDTOTAL_L_DATA));
		addDataColumn(SANDTOTAL_H, new TableColumnDouble(SANDTOTAL_H_DATA));
		addDataColumn(HZDEPT_L, new TableColumnDouble(HZDEPT_L_DATA));
		addDataColumn(HZDEPT_H, new TableColumnDouble(HZDEPT_H_DATA));
		addDataColumn(HZDEPB_L, new TableColumnDouble(HZDEPB_L_DATA));
		addDataColumn(HZDEPB_H, new TableColumnDouble(HZDEPB_H_DATA));
		addDataColumn(SANDVC_L, new TableColumnDouble(SANDVC_L_DATA));
		addDataColumn(SANDVC_R, new TableColumnDouble(SANDVC_R_DATA));
		addDataColumn(SANDVC_H, new TableColumnDouble(SANDVC_H_DATA));
		addDataColumn(SANDCO_L, new TableColumnDouble(SANDCO_L_DATA));
		addDataColumn(SANDCO_R, new TableColumnDouble(SANDCO_R_DATA));
		addDataColumn(SANDCO_H, new TableColumnDouble(SANDCO_H_DATA));
		addDataColumn(SANDMED_L, new TableColumnDouble(SANDMED_L_DATA));
		addDataColumn(SANDMED_R, new TableColumnDouble(SANDMED_R_DATA));
		addDataColumn(SANDMED_H, new TableColumnDouble(SANDMED_H_DATA));
		addDataColumn(SANDFINE_L, new TableColumnDouble(SANDFINE_L_DATA));
		addDataColumn(SANDFINE_R, new TableColumnDouble(SANDFINE_R_DATA));
		addDataColumn(SANDFINE_H, new TableColumnDouble(SANDFINE_H_DATA));
		addDataColumn(SANDVF_L, new TableColumnDouble(SANDVF_L_DATA));
		addDataColumn(SANDVF_R, new TableColumnDouble(SANDVF_R_DATA));
		addDataColumn(SANDVF_H, new TableColumnDouble(SANDVF_H_DATA));
		addDataColumn(WTENTHBAR_L, new TableColumnDouble(WTENTHBAR_L_DATA));
		addDataColumn(WTENTHBAR_R, new TableColumnDouble(WTENTHBAR_R_DATA));
		addDataColumn(WTENTHBAR_H, new TableColumnDouble(WTENTHBAR_H_DATA));
		addDataColumn(ECEC_L, new TableColumnDouble(ECEC_L_DATA));
		addDataColumn(ECEC_R, new TableColumnDouble(ECEC_R_DATA));
		addDataColumn(ECEC_H, new TableColumnDouble(ECEC_H_DATA));
		addDataColumn(CACO3_L, new TableColumnDouble(CACO3_L_DATA));
		addDataColumn(CACO3_R, new TableColumnDouble(CACO3_R_DATA));
		addDataColumn(CACO3_H, new TableColumnDouble(CACO3_H_DATA));
		addDataColumn(PH01MCACL2_L, new TableColumnDouble(PH01MCACL2_L_DATA));
		addDataColumn(PH01MCACL2_R, new TableColumnDouble(PH01MCACL2_R_DATA));
		addDataColumn(PH01MCACL2_H, new TableColumnDouble(PH01MCACL2_H_DATA));
		addDataColumn(LEP_L, new TableColumnDouble(LEP_L_DATA));
		addDataColumn(LEP_R, new TableColumnDouble(LEP_R_DATA));
		addDataColumn(LEP_H, new TableColumnDouble(LEP_H_DATA));
		addDataColumn(KSAT_L, new TableColumnDouble(KSAT_L_DATA));
		addDataColumn(KSAT_R, new TableColumnDouble(KSAT_R_DATA));
		addDataColumn(KSAT_H, new TableColumnDouble(KSAT_H_DATA));
		// hzname and desgnmaster are the last two registrations and the only string columns after
		// cokey.
		addDataColumn(HZNAME, new TableColumnString(HZNAME_DATA));

		addDataColumn(DESGNMASTER, new TableColumnString(DESGNMASTER_DATA));
	}

	/**
	 * Tells the Table base class which columns are mandatory. The result is always the two-name
	 * list of chkey and cokey, and the same list object is returned on every call.
	 */
	@Override
	protected ArrayList<String> getMandatoryColumns() {
		return MANDATORY_COLUMNS;
	}

	/**
	 * Looks up the column by name, casts its value to Double and unboxes it to double. If the
	 * stored value is null, the unboxing throws NullPointerException. Any value that is not a
	 * Double throws ClassCastException. Every numeric getter in this class follows this pattern.
	 */
	public double hzdept_l() {
		return (Double) columns.get(HZDEPT_L).getValue();
	}

	/**
	 * Stores the value under the same key the getter reads. No range or ordering check is made
	 * against hzdept_r or hzdept_h. A low value larger than the high value is stored as given.
	 */
	public void hzdept_l(double value) {
		columns.get(HZDEPT_L).setValue(value);
	}

	public double hzdept_h() {
		return (Double) columns.get(HZDEPT_H).getValue();
	}

	public void hzdept_h(double value) {
		columns.get(HZDEPT_H).setValue(value);
	}

	/**
	 * The base-depth getters parallel the top-depth ones. Per the descriptions, both measure from
	 * the top of the soil, so a horizon's base depth is normally the larger of the pair. The class
	 * does not enforce this.
	 */
	public double hzdepb_l() {
		return (Double) columns.get(HZDEPB_L).getValue();
	}

	public void hzdepb_l(double value) {
		columns.get(HZDEPB_L).setValue(value);
	}

	public double hzdepb_h() {
		return (Double) columns.get(HZDEPB_H).getValue();
	}

	public void hzdepb_h(double value) {
		columns.get(HZDEPB_H).setValue(value);
	}

	/**
	 * The sand sub-fraction accessors come in low, mean and high triples for each of the five size
	 * classes. Each reads or writes exactly one column and never touches sandtotal_r.
	 */
	public double sandvc_l() {
		return (Double) columns.get(SANDVC_L).getValue();
	}

	public void sandvc_l(double value) {
		columns.get(SANDVC_L).setValue(value);
	}

	public double sandvc_r() {
		return (Double) columns.get(SANDVC_R).getValue();
	}

	public void sandvc_r(double value) {
		columns.get(SANDVC_R).setValue(value);
	}

	public double sandvc_h() {
		return (Double) columns.get(SANDVC_H).getValue();
	}

	public void sandvc_h(double value) {
		columns.get(SANDVC_H).setValue(value);
	}

	public double sandco_l() {
		return (Double) columns.get(SANDCO_L).getValue();
	}

	public void sandco_l(double value) {
		columns.get(SANDCO_L).setValue(value);
	}

	public double sandco_r() {
		return (Double) columns.get(SANDCO_R).getValue();
	}

	public void sandco_r(double value) {
		columns.get(SANDCO_R).setValue(value);
	}

	public double sandco_h() {
		return (Double) columns.get(SANDCO_H).getValue();
	}

	public void sandco_h(double value) {
		columns.get(SANDCO_H).setValue(value);
	}

	public double sandmed_l() {
		return (Double) columns.get(SANDMED_L).getValue();
	}

	public void sandmed_l(double value) {
		columns.get(SANDMED_L).setValue(value);
	}

	public double sandmed_r() {
		return (Double) columns.get(SANDMED_R).getValue();
	}

	public void sandmed_r(double value) {
		columns.get(SANDMED_R).setValue(value);
	}

	public double sandmed_h() {
		return (Double) columns.get(SANDMED_H).getValue();
	}

	public void sandmed_h(double value) {
		columns.get(SANDMED_H).setValue(value);
	}

	public double sandfine_l() {
		return (Double) columns.get(SANDFINE_L).getValue();
	}

	public void sandfine_l(double value) {
		columns.get(SANDFINE_L).setValue(value);
	}

	public double sandfine_r() {
		return (Double) columns.get(SANDFINE_R).getValue();
	}

	public void sandfine_r(double value) {
		columns.get(SANDFINE_R).setValue(value);
	}

	public double sandfine_h() {
		return (Double) columns.get(SANDFINE_H).getValue();
	}

	public void sandfine_h(double value) {
		columns.get(SANDFINE_H).setValue(value);
	}

	public double sandvf_l() {
		return (Double) columns.get(SANDVF_L).getValue();
	}

	public void sandvf_l(double value) {
		columns.get(SANDVF_L).setValue(value);
	}

	public double sandvf_r() {
		return (Double) columns.get(SANDVF_R).getValue();
	}

	public void sandvf_r(double value) {
		columns.get(SANDVF_R).setValue(value);
	}

	public double sandvf_h() {
		return (Double) columns.get(SANDVF_H).getValue();
	}

	public void sandvf_h(double value) {
		columns.get(SANDVF_H).setValue(value);
	}

	/**
	 * The 1/10 bar water accessors work like the other water-content groups. Each call maps to one
	 * column keyed by WTENTHBAR_L, _R or _H.
	 */
	public double wtenthbar_l() {
		return (Double) columns.get(WTENTHBAR_L).getValue();
	}

	public void wtenthbar_l(double value) {
		columns.get(WTENTHBAR_L).setValue(value);
	}

	public double wtenthbar_r() {
		return (Double) columns.get(WTENTHBAR_R).getValue();
	}

	public void wtenthbar_r(double value) {
		columns.get(WTENTHBAR_R).setValue(value);
	}

	public double wtenthbar_h() {
		return (Double) columns.get(WTENTHBAR_H).getValue();
	}

	public void wtenthbar_h(double value) {
		columns.get(WTENTHBAR_H).setValue(value);
	}

	/**
	 * The ECEC getters unbox like every numeric getter. A column that was never given a value
	 * throws NullPointerException here if the column reports null.
	 */
	public double ecec_l() {
		return (Double) columns.get(ECEC_L).getValue();
	}

	public void ecec_l(double value) {
		columns.get(ECEC_L).setValue(value);
	}

	public double ecec_r() {
		return (Double) columns.get(ECEC_R).getValue();
	}

	public void ecec_r(double value) {
		columns.get(ECEC_R).setValue(value);
	}

	public double ecec_h() {
		return (Double) columns.get(ECEC_H).getValue();
	}

	public void ecec_h(double value) {
		columns.get(ECEC_H).setValue(value);
	}

	/**
	 * Each carbonate accessor reads or writes only its own column. Setting caco3_r leaves caco3_l
	 * and caco3_h unchanged.
	 */
	public double caco3_l() {
		return (Double) columns.get(CACO3_L).getValue();
	}

	public void caco3_l(double value) {
		columns.get(CACO3_L).setValue(value);
	}

	public double caco3_r() {
		return (Double) columns.get(CACO3_R).getValue();
	}

	public void caco3_r(double value) {
		columns.get(CACO3_R).setValue(value);
	}

	public double caco3_h() {
		return (Double) columns.get(CACO3_H).getValue();
	}

	public void caco3_h(double value) {
		columns.get(CACO3_H).setValue(value);
	}

	/**
	 * The CaCl2 pH accessors are separate from the ph1to1h2o accessors further down. Writing one
	 * pH measure never updates the other.
	 */
	public double ph01mcacl2_l() {
		return (Double) columns.get(PH01MCACL2_L).getValue();
	}

	public void ph01mcacl2_l(double value) {
		columns.get(PH01MCACL2_L).setValue(value);
	}

	public double ph01mcacl2_r() {
		return (Double) columns.get(PH01MCACL2_R).getValue();
	}

	public void ph01mcacl2_r(double value) {
		columns.get(PH01MCACL2_R).setValue(value);
	}

	public double ph01mcacl2_h() {
		return (Double) columns.get(PH01MCACL2_H).getValue();
	}

	public void ph01mcacl2_h(double value) {
		columns.get(PH01MCACL2_H).setValue(value);
	}

	/**
	 * The LEP accessors follow the same single-column lookup, keyed by LEP_L, LEP_R and LEP_H.
	 */
	public double lep_l() {
		return (Double) columns.get(LEP_L).getValue();
	}

	public void lep_l(double value) {
		columns.get(LEP_L).setValue(value);
	}

	public double lep_r() {
		return (Double) columns.get(LEP_R).getValue();
	}

	public void lep_r(double value) {
		columns.get(LEP_R).setValue(value);
	}

	public double lep_h() {
		return (Double) columns.get(LEP_H).getValue();
	}

	public void lep_h(double value) {
		columns.get(LEP_H).setValue(value);
	}

	/**
	 * The saturated conductivity accessors store and return raw doubles. Any unit interpretation
	 * is left to the caller, since the metadata gives none.
	 */
	public double ksat_l() {
		return (Double) columns.get(KSAT_L).getValue();
	}

	public void ksat_l(double value) {
		columns.get(KSAT_L).setValue(value);
	}

	public double ksat_r() {
		return (Double) columns.get(KSAT_R).getValue();
	}

	public void ksat_r(double value) {
		columns.get(KSAT_R).setValue(value);
	}

	public double ksat_h() {
		return (Double) columns.get(KSAT_H).getValue();
	}

	public void ksat_h(double value) {
		columns.get(KSAT_H).setValue(value);
	}

	/**
	 * Casts the stored value to String without unboxing, so a null value comes back as null rather
	 * than throwing.
	 */
	public String hzname() {
		return (String) columns.get(HZNAME).getValue();
	}

	/**
	 * Stores the string as given. Nothing here checks or rebuilds it from desgnmaster.
	 */
	public void hzname(String value) {
		columns.get(HZNAME).setValue(value);
	}

	/**
	 * Like hzname(), this returns null when no value is stored.
	 */
	public String desgnmaster() {
		return (String) columns.get(DESGNMASTER).getValue();
	}

	public void desgnmaster(String value) {
		columns.get(DESGNMASTER).setValue(value);
	}

	/**
	 * From here on, the getters and setters for the remaining triples are grouped by direction
	 * rather than paired by column. Each still uses the same constant for reading and writing.
	 */
	public double silttotal_l() {
		return (Double) columns.get(SILTTOTAL_L).getValue();
	}

	public double claytotal_l() {
		return (Double) columns.get(CLAYTOTAL_L).getValue();
	}

	public double silttotal_h() {
		return (Double) columns.get(SILTTOTAL_H).getValue();
	}

	public double claytotal_h() {
		return (Double) columns.get(CLAYTOTAL_H).getValue();
	}

	public double sandtotal_l() {
		return (Double) columns.get(SANDTOTAL_L).getValue();
	}

	public double sandtotal_h() {
		return (Double) columns.get(SANDTOTAL_H).getValue();
	}

	/**
	 * These setters complete the silt, clay and sand-total low and high pairs whose getters appear
	 * above.
	 */
	public void silttotal_l(double value) {
		columns.get(SILTTOTAL_L).setValue(value);
	}

	public void claytotal_l(double value) {
		columns.get(CLAYTOTAL_L).setValue(value);
	}

	public void silttotal_h(double value) {
		columns.get(SILTTOTAL_H).setValue(value);
	}

	public void claytotal_h(double value) {
		columns.get(CLAYTOTAL_H).setValue(value);
	}

	public void sandtotal_l(double value) {
		columns.get(SANDTOTAL_L).setValue(value);
	}

	public void sandtotal_h(double value) {
		columns.get(SANDTOTAL_H).setValue(value);
	}

	/**
	 * The organic-matter low and high getters read the bare-name keys. The mean value is read
	 * further down through om_r, which uses OM_R_NAME.
	 */
	public double om_l() {
		return (Double) columns.get(OM_L).getValue();
	}

	public double om_h() {
		return (Double) columns.get(OM_H).getValue();
	}

	/**
	 * Returns the component key as a String, null if unset. It is one of the two mandatory
	 * columns.
	 */
	public String cokey() {
		return (String) columns.get(COKEY).getValue();
	}

	/**
	 * The CEC7 getters unbox to double and throw NullPointerException on a null value, like every
	 * numeric getter.
	 */
	public double cec7_l() {
		return (Double) columns.get(CEC7_L).getValue();
	}

	public double cec7_r() {
		return (Double) columns.get(CEC7_R).getValue();
	}

	public double cec7_h() {
		return (Double) columns.get(CEC7_H).getValue();
	}

	public double wthirdbar_l() {
		return (Double) columns.get(WTHIRDBAR_L).getValue();
	}

	public double wthirdbar_r() {
		return (Double) columns.get(WTHIRDBAR_R).getValue();
	}

	public double wthirdbar_h() {
		return (Double) columns.get(WTHIRDBAR_H).getValue();
	}

	public double wfifteenbar_l() {
		return (Double) columns.get(WFIFTEENBAR_L).getValue();
	}

	public double wfifteenbar_r() {
		return (Double) columns.get(WFIFTEENBAR_R).getValue();
	}

	public double wfifteenbar_h() {
		return (Double) columns.get(WFIFTEENBAR_H).getValue();
	}

	public double dbthirdbar_l() {
		return (Double) columns.get(DBTHIRDBAR_L).getValue();
	}

	public double dbthirdbar_r() {
		return (Double) columns.get(DBTHIRDBAR_R).getValue();
	}

	public double dbthirdbar_h() {
		return (Double) columns.get(DBTHIRDBAR_H).getValue();
	}

	/**
	 * The mean silt and clay getters pair with sandtotal_r further down. All three read
	 * percentages of the same less than 2 mm fraction.
	 */
	public double silttotal_r() {
		return (Double) columns.get(SILTTOTAL_R).getValue();
	}

	public double claytotal_r() {
		return (Double) columns.get(CLAYTOTAL_R).getValue();
	}

	/**
	 * The 1:1 water pH getters are kept separate from the CaCl2 pH getters above.
	 */
	public double ph1to1h2o_l() {
		return (Double) columns.get(PH1TO1H2O_L).getValue();
	}

	public double ph1to1h2o_r() {
		return (Double) columns.get(PH1TO1H2O_R).getValue();
	}

	public double ph1to1h2o_h() {
		return (Double) columns.get(PH1TO1H2O_H).getValue();
	}

	/**
	 * The setters from here to the pH group mirror the getters above, one column each, with the
	 * same keys.
	 */
	public void om_l(double value) {
		columns.get(OM_L).setValue(value);
	}

	public void om_h(double value) {
		columns.get(OM_H).setValue(value);
	}

	/**
	 * Stores the component key used by the mandatory-column list.
	 */
	public void cokey(String value) {
		columns.get(COKEY).setValue(value);
	}

	public void cec7_l(double value) {
		columns.get(CEC7_L).setValue(value);
	}

	public void cec7_r(double value) {
		columns.get(CEC7_R).setValue(value);
	}

	public void cec7_h(double value) {
		columns.get(CEC7_H).setValue(value);
	}

	public void wthirdbar_l(double value) {
		columns.get(WTHIRDBAR_L).setValue(value);
	}

	public void wthirdbar_r(double value) {
		columns.get(WTHIRDBAR_R).setValue(value);
	}

	public void wthirdbar_h(double value) {
		columns.get(WTHIRDBAR_H).setValue(value);
	}

	public void wfifteenbar_l(double value) {
		columns.get(WFIFTEENBAR_L).setValue(value);
	}

	public void wfifteenbar_r(double value) {
		columns.get(WFIFTEENBAR_R).setValue(value);
	}

	public void wfifteenbar_h(double value) {
		columns.get(WFIFTEENBAR_H).setValue(value);
	}

	public void dbthirdbar_l(double value) {
		columns.get(DBTHIRDBAR_L).setValue(value);
	}

	public void dbthirdbar_r(double value) {
		columns.get(DBTHIRDBAR_R).setValue(value);
	}

	public void dbthirdbar_h(double value) {
		columns.get(DBTHIRDBAR_H).setValue(value);
	}

	public void silttotal_r(double value) {
		columns.get(SILTTOTAL_R).setValue(value);
	}

	public void claytotal_r(double value) {
		columns.get(CLAYTOTAL_R).setValue(value);
	}

	public void ph1to1h2o_l(double value) {
		columns.get(PH1TO1H2O_L).setValue(value);
	}

	public void ph1to1h2o_r(double value) {
		columns.get(PH1TO1H2O_R).setValue(value);
	}

	public void ph1to1h2o_h(double value) {
		columns.get(PH1TO1H2O_H).setValue(value);
	}

	/**
	 * Reads the primary key column, registered under CHKEY_NAME, not under the array CHKEY. It
	 * returns null if unset.
	 */
	public String chkey() {
		return (String) columns.get(CHKEY_NAME).getValue();
	}

	/**
	 * Writes the horizon key. The parameter shares the name chkey with the method but refers only
	 * to the argument.
	 */
	public void chkey(String chkey) {
		columns.get(CHKEY_NAME).setValue(chkey);
	}
	
	/**
	 * Base depth, mean value, read through the _NAME constant. It unboxes like the other numeric
	 * getters.
	 */
	public double hzdepb_r() {
		return (Double) columns.get(HZDEPB_R_NAME).getValue();
	}

	public void hzdepb_r(double value) {
		columns.get(HZDEPB_R_NAME).setValue(value);
	}

	public double hzdept_r() {
		return (Double) columns.get(HZDEPT_R_NAME).getValue();
	}

	public void hzdept_r(double value) {
		columns.get(HZDEPT_R_NAME).setValue(value);
	}

	/**
	 * Returns only the stored thickness. It never computes hzdepb_r minus hzdept_r.
	 */
	public double hzthk_r() {
		return (Double) columns.get(HZTHK_R_NAME).getValue();
	}

	/**
	 * Setting thickness leaves both depth columns untouched, so the three can disagree.
	 */
	public void hzthk_r(double value) {
		columns.get(HZTHK_R_NAME).setValue(value);
	}

	/**
	 * The two erodibility factors are independent columns. Per its description, kwfact is adjusted
	 * for rock fragments, but this class derives neither value from the other.
	 */
	public double kffact() {
		return (Double) columns.get(KFFACT_NAME).getValue();
	}

	public void kffact(double value) {
		columns.get(KFFACT_NAME).setValue(value);
	}

	public double kwfact() {
		return (Double) columns.get(KWFACT_NAME).getValue();
	}

	public void kwfact(double value) {
		columns.get(KWFACT_NAME).setValue(value);
	}

	/**
	 * Mean organic matter, read under OM_R_NAME. The low and high values use OM_L and OM_H.
	 */
	public double om_r() {
		return (Double) columns.get(OM_R_NAME).getValue();
	}

	public void om_r(double value) {
		columns.get(OM_R_NAME).setValue(value);
	}

	/**
	 * Mean sand total, read under SANDTOTAL_R_NAME. It is not recomputed from the five sand
	 * sub-fraction columns.
	 */
	public double sandtotal_r() {
		return (Double) columns.get(SANDTOTAL_R_NAME).getValue();
	}

	/**
	 * Writes only the sand-total column. The sub-fraction columns keep whatever values they
	 * already hold.
	 */
	public void sandtotal_r(double value) {
		columns.get(SANDTOTAL_R_NAME).setValue(value);
	}

}
