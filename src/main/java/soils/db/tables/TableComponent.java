/*
 * Describes the component soil table as a set of typed columns. String constants give each
 * column's name, and parallel String arrays give its metadata. The constructor registers one
 * TableColumn subclass per name under that same constant. Paired getter and setter methods then
 * read and write a column's value by looking it up with the constant it was registered under,
 * casting the stored object to that column's Java type. The cokey and mukey columns are reported
 * as mandatory through getMandatoryColumns. Values enter and leave through the column objects' own
 * SQL and JSON handling.
 */
package soils.db.tables;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressWarnings("javadoc")
public class TableComponent extends Table
{
	/**
	 * Assigned to tableName in the constructor.
	 */
	public static final String TABLE_NAME = "component";
	/**
	 * These constants are both the registration key in addDataColumn and the lookup key in every
	 * accessor. The Integer and String column types read a ResultSet by their name, so each string
	 * must match a column label in the query results.
	 */
	public static final String COKEY = "cokey";
	public static final String COMPKIND = "compkind";
	public static final String COMPNAME = "compname";
	public static final String COMPPCT_R_NAME = "comppct_r";
	public static final String HYDGRP_NAME = "hydgrp";
	public static final String LOCALPHASE_NAME = "localphase";
	public static final String OTHERPH_NAME = "otherph";
	public static final String SLOPE_R_NAME = "slope_r";
	public static final String TAXORDER_NAME = "taxorder";
	public static final String SLOPELENUSLE_R = "slopelenusle_r";
	public static final String TFACT_NAME = "tfact";
	public static final String WEI_NAME = "wei";
	public static final String MUKEY = "mukey";
	public static final String SLOPE_L = "slope_l";
	public static final String SLOPE_H = "slope_h";
	public static final String TAXSUBGRP = "taxsubgrp";
	
	/**
	 * The _R, _L and _H suffixes pair a property's representative value with its low and high
	 * values, as the descriptions below state.
	 */
	public static final String SLOPELENUSLE_L = "slopelenusle_l";
	public static final String SLOPELENUSLE_H = "slopelenusle_h";
	public static final String ALBEDODRY_R = "albedodry_r";
	public static final String ALBEDODRY_L = "albedodry_l";
	public static final String ALBEDODRY_H = "albedodry_h";
	public static final String MAJ_COMP_FLAG = "majcompflag";
	public static final String RS_PROD_R = "rsprod_r";
	public static final String RS_PROD_L = "rsprod_l";
	public static final String RS_PROD_H = "rsprod_h";
	
	/**
	 * Metadata arrays passed to the String[] constructors, laid out like the four-argument
	 * constructors: name, description, then optionally unit and format. COMPPCT_R, for example,
	 * carries unit Percent and format %.2f, while HYDGRP carries only a name and a description.
	 */
	static final String[] COMPPCT_R = { COMPPCT_R_NAME,
			"The percentage of the component of the mapunit", "Percent", "%.2f" };
	static final String[] HYDGRP = {HYDGRP_NAME,
			"A group of soils having similar runoff potential under similar storm and cover conditions. Examples are A and A/D. (NSSH)" };
	static final String[] KEY = { COKEY,
			"A non-connotative string of characters used to uniquely identify a record in the Component table" };
	static final String[] KIND = { COMPKIND,
			"Identifies the kind of component of the mapunit. Examples are series and miscellaneous areas" };
	static final String[] LOCALPHASE = { LOCALPHASE_NAME,
			"Phase criterion to be used at a local level, in conjunction with \"component name\" to help identify a soil component" };
	static final String[] NAME = { COMPNAME,
			"Name assigned to a component based on its range of properties" };
	static final String[] OTHERPH = { OTHERPH_NAME,
			"Phase criterion other than slope, texture, and flooding used to identify soil components" };
	static final String[] SLOPE_R = {SLOPE_R_NAME,
			"Slope RV: The difference in elevation between two points, expressed as a percentage of the distance between those points. (SSM)",
			"Percent", "%.2f" };
	static final String[] TAXORDER = { TAXORDER_NAME, "The highest level in Soil Taxonomy" };
	static final String[] SLOPELENUSLE_R_DATA = { SLOPELENUSLE_R,
			"The distance from the point of origin of overland flow to the point where either the slope gradient decreases " + 
			"enough that deposition begins, or the runoff water enters a well-defined channel that may be part of a drainage " + 
			"network or a constructed channel. (Predicting Rainfall Erosion Losses a Guide to Conservation Planning, " + 
			"Agr. Handbook #537, USDA, 1978).",
			"Meters", "%.2f" };
	/**
	 * TFACT supplies an empty unit string so that its format can still sit in the fourth slot.
	 */
	static final String[] TFACT = { TFACT_NAME,
			 "Soil loss tolerance factor. The maximum amount of erosion at which the quality of a soil as a medium " + 
			 		"for plant growth can be maintained", "", "%.2f" };
	static final String[] WEI = { WEI_NAME,
			 "A value in tons/acre/year that is a factor in calculating soil loss by wind. The values are acquired from WEG",
			 "tons/acre/year", "%.2f" }; 
	static final String[] MUKEY_DATA = { MUKEY,
					 "A non-connotative string of characters used to uniquely identify a record in the Mapunit table" };
	static final String[] SLOPE_L_DATA = { SLOPE_L,
							 "The difference in elevation between two points, expressed as a percentage of the distance between those points. (SSM) Low value",
							 "Percent", "%.2f" }; 
	static final String[] SLOPE_H_DATA = { SLOPE_H,
						 "The difference in elevation between two points, expressed as a percentage of the distance between those points. (SSM) High value",
						 "Percent", "%.2f" }; 
	static final String[] TAXSUBGRP_DATA = { TAXSUBGRP,
						 "The fourth level of Soil Taxonomy. The subgroup is below great group and above family" }; 
		
	static final String[] SLOPELENUSLE_L_DATA = { SLOPELENUSLE_L,
			"Low value, the distance from the point of origin of overland flow to the point where either the slope gradient decreases " + 
			"enough that deposition begins, or the runoff water enters a well-defined channel that may be part of a drainage " + 
			"network or a constructed channel. (Predicting Rainfall Erosion Losses a Guide to Conservation Planning, " + 
			"Agr. Handbook #537, USDA, 1978)",
			"Meters", "%.2f" };
	static final String[] SLOPELENUSLE_H_DATA = { SLOPELENUSLE_H,
					"High value, the distance from the point of origin of overland flow to the point where either the slope gradient decreases " + 
					"enough that deposition begins, or the runoff water enters a well-defined channel that may be part of a drainage " + 
					"network or a constructed channel. (Predicting Rainfall Erosion Losses a Guide to Conservation Planning, " + 
					"Agr. Handbook #537, USDA, 1978)",
					"Meters", "%.2f" };
	/**
	 * Only the RV albedo array carries a format, %.3f, one decimal place more than the percent and
	 * meter columns.
	 */
	static final String[] ALBEDODRY_R_DATA = { ALBEDODRY_R,
									"Mean value, the estimated ratio of the incident short-wave (solar) radiation that is " + 
									"reflected by the air dry, less than 2 mm fraction of the soil surface",
									"Ratio", "%.3f" };
	static final String[] ALBEDODRY_L_DATA = { ALBEDODRY_L,
									"Low value, the estimated ratio of the incident short-wave (solar) radiation that is " + 
									"reflected by the air dry, less than 2 mm fraction of the soil surface",
									"Ratio" };
	static final String[] ALBEDODRY_H_DATA = { ALBEDODRY_H,
									"High value, the estimated ratio of the incident short-wave (solar) radiation that is " + 
									"reflected by the air dry, less than 2 mm fraction of the soil surface",
									"Ratio" };
	static final String[] MAJ_COMP_FLAG_DATA = { MAJ_COMP_FLAG,
									"ndicates whether or not a component is a major component in the mapunit" };
	/**
	 * The three range production arrays feed TableColumnInteger columns in the constructor, so
	 * their getters cast to Integer.
	 */
	static final String[] RS_PROD_R_DATA = { RS_PROD_R,
									"The estimated annual potential production of range forage per year, RV"};
	static final String[] RS_PROD_L_DATA = { RS_PROD_L,
									"The estimated annual potential production of range forage per year, Low value"};
	static final String[] RS_PROD_H_DATA = { RS_PROD_H,
									"The estimated annual potential production of range forage per year, High value"};
	
	
	//Columns that are always required for this table
	static final ArrayList<String> MANDATORY_COLUMNS = new ArrayList<>(Arrays.asList(
				new String[] { COKEY, MUKEY }));
	
	/**
	 * Returns the shared static list itself rather than a copy, so every TableComponent instance
	 * hands out the same cokey/mukey list object.
	 */
	@Override
	protected ArrayList<String> getMandatoryColumns()
	{
		return MANDATORY_COLUMNS;
	}
	

	/**
	 * Each column's class here fixes the cast its getter must use. COKEY, for example, is a
	 * TableColumnInteger, so cokey() casts to Integer. A getter whose cast differs from the
	 * registered class fails at run time.
	 */
	public TableComponent()
	{
		tableName = TABLE_NAME;

		addDataColumn(ALBEDODRY_R, new TableColumnDouble(ALBEDODRY_R_DATA));
		addDataColumn(ALBEDODRY_R, new TableColumnDouble(ALBEDODRY_R_DATA));
		addDataColumn(ALBEDODRY_L, new TableColumnDouble(ALBEDODRY_L_DATA));
		addDataColumn(ALBEDODRY_H, new TableColumnDouble(ALBEDODRY_H_DATA));
		// The key columns are integers, so keys arrive from SQL through EvalResult.getInteger and
		// leave as int through cokey() and mukey().
		addDataColumn(COKEY, new TableColumnInteger(KEY));
		addDataColumn(COMPNAME, new TableColumnString(NAME));
		addDataColumn(COMPKIND, new TableColumnString(KIND));
		// The key is COMPPCT_R_NAME while the metadata is the COMPPCT_R array; the accessors look
		// up by the _NAME constant.
		addDataColumn(COMPPCT_R_NAME, new TableColumnDouble(COMPPCT_R));
		addDataColumn(HYDGRP_NAME, new TableColumnString(HYDGRP));
		addDataColumn(LOCALPHASE_NAME, new TableColumnString(LOCALPHASE));
		addDataColumn(MAJ_COMP_FLAG, new TableColumnBoolean(MAJ_COMP_FLAG_DATA));
		addDataColumn(MUKEY, new TableColumnInteger(MUKEY_DATA));
		addDataColumn(OTHERPH_NAME, new TableColumnString(OTHERPH));
		addDataColumn(SLOPE_R_NAME, new TableColumnDouble(SLOPE_R));
		addDataColumn(SLOPE_L, new TableColumnDouble(SLOPE_L_DATA));
		addDataColumn(SLOPE_H, new TableColumnDouble(SLOPE_H_DATA));
		addDataColumn(SLOPELENUSLE_R, new TableColumnDouble(SLOPELENUSLE_R_DATA));
		addDataColumn(SLOPELENUSLE_L, new TableColumnDouble(SLOPELENUSLE_L_DATA));
		addDataColumn(SLOPELENUSLE_H, new TableColumnDouble(SLOPELENUSLE_H_DATA));
		addDataColumn(TAXORDER_NAME, new TableColumnString(TAXORDER));
		addDataColumn(TAXSUBGRP, new TableColumnString(TAXSUBGRP_DATA));
		addDataColumn(TFACT_NAME, new TableColumnDouble(TFACT));
		addDataColumn(WEI_NAME, new TableColumnDouble(WEI));		
		// Range production is registered as integers, unlike the neighbouring numeric columns,
		// which are doubles.
		addDataColumn(RS_PROD_R, new TableColumnInteger(RS_PROD_R_DATA));
		addDataColumn(RS_PROD_L, new TableColumnInteger(RS_PROD_L_DATA));
		addDataColumn(RS_PROD_H, new TableColumnInteger(RS_PROD_H_DATA));
	}


	/**
	 * Unboxes the stored Double. A null value throws NullPointerException, and a value of any
	 * other type throws ClassCastException.
	 */
	public double albedodry_r()
	{
		return (Double) columns.get(ALBEDODRY_R).getValue();
	}

	public double albedodry_l()
	{
		return (Double) columns.get(ALBEDODRY_L).getValue();
	}

	public double albedodry_h()
	{
		return (Double) columns.get(ALBEDODRY_H).getValue();
	}

	/**
	 * The primitive is autoboxed to Double and handed to the column's setValue with no range
	 * check.
	 */
	public void albedodry_r(double value)
	{
		columns.get(ALBEDODRY_R).setValue(value);
	}

	public void albedodry_l(double value)
	{
		columns.get(ALBEDODRY_L).setValue(value);
	}

	public void albedodry_h(double value)
	{
		columns.get(ALBEDODRY_H).setValue(value);
	}

	/**
	 * The RS_PROD columns hold Integer values, so these getters cast to Integer and unbox to int,
	 * throwing on a null value.
	 */
	public int rsprod_r()
	{
		return (Integer) columns.get(RS_PROD_R).getValue();
	}

	public int rsprod_l()
	{
		return (Integer) columns.get(RS_PROD_L).getValue();
	}

	public int rsprod_h()
	{
		return (Integer) columns.get(RS_PROD_H).getValue();
	}

	/**
	 * The int is autoboxed to Integer, matching the TableColumnInteger registered under RS_PROD_R.
	 */
	public void rsprod_r(int value)
	{
		columns.get(RS_PROD_R).setValue(value);
	}

	public void rsprod_l(int value)
	{
		columns.get(RS_PROD_L).setValue(value);
	}

	public void rsprod_h(int value)
	{
		columns.get(RS_PROD_H).setValue(value);
	}
	
	/**
	 * Reads the mandatory map-unit key. Before any SQL or JSON input it holds whatever
	 * EvalResult.getDefaultInteger() returned at construction.
	 */
	public int mukey()
	{
		return (Integer) columns.get(MUKEY).getValue();
	}

	/**
	 * Overwrites the mapunit key held by the column, whatever value was last read from SQL or
	 * JSON.
	 */
	public void mukey(int value)
	{
		columns.get(MUKEY).setValue(value);
	}

	/**
	 * Reads the low slope percent; its value comes from the Double column built from SLOPE_L_DATA.
	 */
	public double slope_l()
	{
		return (Double) columns.get(SLOPE_L).getValue();
	}

	public double slope_h()
	{
		return (Double) columns.get(SLOPE_H).getValue();
	}

	/**
	 * Strings are returned as stored, with no unboxing, so a null value reaches the caller as null
	 * rather than throwing.
	 */
	public String taxsubgrp()
	{
		return (String) columns.get(TAXSUBGRP).getValue();
	}

	/**
	 * The three slope-length getters differ only in key, reading the low, high and representative
	 * values from separate Double columns.
	 */
	public double slopelenusle_l()
	{
		return (Double) columns.get(SLOPELENUSLE_L).getValue();
	}

	public double slopelenusle_h()
	{
		return (Double) columns.get(SLOPELENUSLE_H).getValue();
	}

	public double slopelenusle_r()
	{
		return (Double) columns.get(SLOPELENUSLE_R).getValue();
	}

	/**
	 * Each setter replaces the value held by the column registered under its constant. A later SQL
	 * or JSON read into that column overwrites it again.
	 */
	public void slope_l(double value)
	{
		columns.get(SLOPE_L).setValue(value);
	}

	public void slope_h(double value)
	{
		columns.get(SLOPE_H).setValue(value);
	}

	public void taxsubgrp(String value)
	{
		columns.get(TAXSUBGRP).setValue(value);
	}

	public void slopelenusle_l(double value)
	{
		columns.get(SLOPELENUSLE_L).setValue(value);
	}

	public void slopelenusle_h(double value)
	{
		columns.get(SLOPELENUSLE_H).setValue(value);
	}

	public void slopelenusle_r(double value)
	{
		columns.get(SLOPELENUSLE_R).setValue(value);
	}

	/**
	 * The cast matches what readSQLValue stores, since COKEY is registered as a
	 * TableColumnInteger.
	 */
	public int cokey()
	{
		return (Integer) columns.get(COKEY).getValue();
	}

	/**
	 * Sets the mandatory component key that identifies this row.
	 */
	public void cokey(int cokey)
	{
		columns.get(COKEY).setValue(cokey);
	}

	public String compkind()
	{
		return (String) columns.get(COMPKIND).getValue();
	}

	public void compkind(String compkind)
	{
		columns.get(COMPKIND).setValue(compkind);
	}

	public String compname()
	{
		return (String) columns.get(COMPNAME).getValue();
	}

	public void compname(String compname)
	{
		columns.get(COMPNAME).setValue(compname);
	}

	/**
	 * Looks up by COMPPCT_R_NAME, the key used at registration, not by the COMPPCT_R metadata
	 * array.
	 */
	public double comppct_r()
	{
		return (Double) columns.get(COMPPCT_R_NAME).getValue();
	}

	public void comppct_r(double comppct_r)
	{
		columns.get(COMPPCT_R_NAME).setValue(comppct_r);
	}

	/**
	 * Returns the hydrologic group string; examples given in its description are A and A/D.
	 */
	public String hydgrp()
	{
		return (String) columns.get(HYDGRP_NAME).getValue();
	}

	public void hydgrp(String hydgrp)
	{
		columns.get(HYDGRP_NAME).setValue(hydgrp);
	}

	public String localphase()
	{
		return (String) columns.get(LOCALPHASE_NAME).getValue();
	}

	public void localphase(String localphase)
	{
		columns.get(LOCALPHASE_NAME).setValue(localphase);
	}

	public String otherph()
	{
		return (String) columns.get(OTHERPH_NAME).getValue();
	}

	public void otherph(String otherph)
	{
		columns.get(OTHERPH_NAME).setValue(otherph);
	}

	/**
	 * Like comppct_r, it looks up by the _NAME constant, SLOPE_R_NAME, not by the SLOPE_R metadata
	 * array.
	 */
	public double slope_r()
	{
		return (Double) columns.get(SLOPE_R_NAME).getValue();
	}

	public void slope_r(double slope_r)
	{
		columns.get(SLOPE_R_NAME).setValue(slope_r);
	}

	public String taxorder()
	{
		return (String) columns.get(TAXORDER_NAME).getValue();
	}

	public void taxorder(String taxorder)
	{
		columns.get(TAXORDER_NAME).setValue(taxorder);
	}

	/**
	 * TFACT is a Double column whose metadata has an empty unit, so this value carries no unit
	 * label.
	 */
	public double tfact()
	{
		return (Double) columns.get(TFACT_NAME).getValue();
	}

	public void tfact(double tfact)
	{
		columns.get(TFACT_NAME).setValue(tfact);
	}

	/**
	 * WEI is a Double column; its metadata gives tons/acre/year as the unit.
	 */
	public double wei()
	{
		return (Double) columns.get(WEI_NAME).getValue();
	}

	/**
	 * Stores wei in the column object, where the next wei() call reads it back.
	 */
	public void wei(double wei)
	{
		columns.get(WEI_NAME).setValue(wei);
	}

}
