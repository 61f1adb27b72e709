/*
 * Holds one crop yield row as twelve typed columns keyed by name: three string, six double and
 * three integer columns, all registered in the constructor. The inherited Table methods choose
 * which columns are used, required and written, fill the used ones from JSON or an SQL result set,
 * and add them to a JSON array. The accessors here read or replace one stored value each. The two
 * key columns are declared mandatory, so the base class keeps them in use.
 */
package soils.db.tables;

import java.util.ArrayList;
import java.util.Arrays;

public class TableCocropyld extends Table {

	/**
	 * Each constant is both the key in the inherited column map and the column's own name, which
	 * the column passes to its SQL reader.
	 */
	public final static String CROPNAME = "cropname";
	public final static String YLDUNITS = "yldunits";
	public final static String NONIRRYIELD_L = "nonirryield_l";
	public final static String NONIRRYIELD_R = "nonirryield_r";
	public final static String NONIRRYIELD_H = "nonirryield_h";
	public final static String IRRYIELD_L = "irryield_l";
	public final static String IRRYIELD_R = "irryield_r";
	public final static String IRRYIELD_H = "irryield_h";
	public final static String CROPPRODINDEX = "cropprodindex";
	public final static String VASOIPRDGRP = "vasoiprdgrp";
	public final static String COKEY = "cokey";
	public final static String COCROPYLDKEY = "cocropyldkey";

 	/**
 	 * Two-element arrays: the TableColumn array constructor takes the first entry as the name and
 	 * the second as the description, leaving unit and format null, so these columns are written to
 	 * JSON without a unit.
 	 */
 	final static String[] CROPNAME_DATA = {CROPNAME, "<-- Add your details, formats, and units here -->"};
	final static String[] YLDUNITS_DATA = {YLDUNITS, "<-- Add your details, formats, and units here -->"};
	final static String[] NONIRRYIELD_L_DATA = {NONIRRYIELD_L, "<-- Add your details, formats, and units here -->"};
	final static String[] NONIRRYIELD_R_DATA = {NONIRRYIELD_R, "<-- Add your details, formats, and units here -->"};
	final static String[] NONIRRYIELD_H_DATA = {NONIRRYIELD_H, "<-- Add your details, formats, and units here -->"};
	final static String[] IRRYIELD_L_DATA = {IRRYIELD_L, "<-- Add your details, formats, and units here -->"};
	final static String[] IRRYIELD_R_DATA = {IRRYIELD_R, "<-- Add your details, formats, and units here -->"};
	final static String[] IRRYIELD_H_DATA = {IRRYIELD_H, "<-- Add your details, formats, and units here -->"};
	final static String[] CROPPRODINDEX_DATA = {CROPPRODINDEX, "<-- Add your details, formats, and units here -->"};
	final static String[] VASOIPRDGRP_DATA = {VASOIPRDGRP, "<-- Add your details, formats, and units here -->"};
	final static String[] COKEY_DATA = {COKEY, "<-- Add your details, formats, and units here -->"};
	final static String[] COCROPYLDKEY_DATA = {COCROPYLDKEY, "<-- Add your details, formats, and units here -->"};

	/**
	 * setUsedColumns and setUnusedColumns switch these columns back on after applying their lists,
	 * and setDontUseColumn skips them, so the key columns keep being read from SQL and JSON.
	 */
	final static ArrayList<String> MANDATORY_COLUMNS = new ArrayList<String> (Arrays.asList(COKEY, COCROPYLDKEY  ));

	@Override
	protected ArrayList<String> getMandatoryColumns() {
		return MANDATORY_COLUMNS;
	}

	// Construct	
	public TableCocropyld() {
		// Registration order does not set output order, because the columns live in a
		// ConcurrentHashMap; without setOutputColumnOrdering, toJSON follows the map's iteration
		// order. Each column type must match the cast in its accessor below.
		this.addDataColumn( CROPNAME, new TableColumnString(CROPNAME_DATA) );
		this.addDataColumn( YLDUNITS, new TableColumnString(YLDUNITS_DATA) );
		this.addDataColumn( NONIRRYIELD_L, new TableColumnDouble(NONIRRYIELD_L_DATA) );
		this.addDataColumn( NONIRRYIELD_R, new TableColumnDouble(NONIRRYIELD_R_DATA) );
		this.addDataColumn( NONIRRYIELD_H, new TableColumnDouble(NONIRRYIELD_H_DATA) );
		this.addDataColumn( IRRYIELD_L, new TableColumnDouble(IRRYIELD_L_DATA) );
		this.addDataColumn( IRRYIELD_R, new TableColumnDouble(IRRYIELD_R_DATA) );
		this.addDataColumn( IRRYIELD_H, new TableColumnDouble(IRRYIELD_H_DATA) );
		this.addDataColumn( CROPPRODINDEX, new TableColumnInteger(CROPPRODINDEX_DATA) );
		this.addDataColumn( VASOIPRDGRP, new TableColumnString(VASOIPRDGRP_DATA) );
		this.addDataColumn( COKEY, new TableColumnInteger(COKEY_DATA) );
		this.addDataColumn( COCROPYLDKEY, new TableColumnInteger(COCROPYLDKEY_DATA) );
	}

	// Get/set cropname
	public String cropname() {
		// getValue returns Object through the raw TableColumn map, so this cast throws
		// ClassCastException if the stored value is not a String; a null value comes back as null.
		return (String) columns.get(CROPNAME).getValue();
	}
	/**
	 * Setters do not mark the column as set from JSON, so merge will not copy a value assigned
	 * this way into another table.
	 */
	public void cropname(String value) {
		columns.get(CROPNAME).setValue(value);
	}

	// Get/set yldunits
	public String yldunits() {
		return (String) columns.get(YLDUNITS).getValue();
	}
	public void yldunits(String value) {
		columns.get(YLDUNITS).setValue(value);
	}

	// Get/set nonirryield_l
	public double nonirryield_l() {
		// Casting the Object to double unboxes a Double: a null value throws NullPointerException
		// and any other type throws ClassCastException.
		return (double) columns.get(NONIRRYIELD_L).getValue();
	}
	public void nonirryield_l(double value) {
		columns.get(NONIRRYIELD_L).setValue(value);
	}

	// Get/set nonirryield_r
	public double nonirryield_r() {
		return (double) columns.get(NONIRRYIELD_R).getValue();
	}
	public void nonirryield_r(double value) {
		columns.get(NONIRRYIELD_R).setValue(value);
	}

	// Get/set nonirryield_h
	public double nonirryield_h() {
		return (double) columns.get(NONIRRYIELD_H).getValue();
	}
	public void nonirryield_h(double value) {
		columns.get(NONIRRYIELD_H).setValue(value);
	}

	// Get/set irryield_l
	public double irryield_l() {
		return (double) columns.get(IRRYIELD_L).getValue();
	}
	public void irryield_l(double value) {
		columns.get(IRRYIELD_L).setValue(value);
	}

	// Get/set irryield_r
	public double irryield_r() {
		return (double) columns.get(IRRYIELD_R).getValue();
	}
	public void irryield_r(double value) {
		columns.get(IRRYIELD_R).setValue(value);
	}

	// Get/set irryield_h
	public double irryield_h() {
		return (double) columns.get(IRRYIELD_H).getValue();
	}
	public void irryield_h(double value) {
		columns.get(IRRYIELD_H).setValue(value);
	}

	// Get/set cropprodindex
	public int cropprodindex() {
		// The int cast succeeds only when the stored value is an Integer.
		return (int) columns.get(CROPPRODINDEX).getValue();
	}
	public void cropprodindex(int value) {
		columns.get(CROPPRODINDEX).setValue(value);
	}

	// Get/set vasoiprdgrp
	public String vasoiprdgrp() {
		return (String) columns.get(VASOIPRDGRP).getValue();
	}
	public void vasoiprdgrp(String value) {
		columns.get(VASOIPRDGRP).setValue(value);
	}

	// Get/set cokey
	public int cokey() {
		return (int) columns.get(COKEY).getValue();
	}
	public void cokey(int value) {
		columns.get(COKEY).setValue(value);
	}

	// Get/set cocropyldkey
	public int cocropyldkey() {
		return (int) columns.get(COCROPYLDKEY).getValue();
	}
	public void cocropyldkey(int value) {
		columns.get(COCROPYLDKEY).setValue(value);
	}

}
