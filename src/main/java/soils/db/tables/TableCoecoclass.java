/*
 * Holds one coecoclass row as eight typed columns: five strings and three integers, among them the
 * two keys and the source primary key. The constructor registers the columns, the inherited Table
 * methods select, fill and write them, and the accessors read or replace single values. cokey and
 * coecoclasskey are mandatory, so the base class's use setters keep them switched on.
 */
package soils.db.tables;

import java.util.ArrayList;
import java.util.Arrays;

public class TableCoecoclass extends Table {

	/**
	 * A public constant for callers; this class does not copy it into the inherited tableName
	 * field.
	 */
	public final static String TABLE_NAME = "coecoclass";

	public final static String ECOCLASSTYPENAME = "ecoclasstypename";
	public final static String ECOCLASSREF = "ecoclassref";
	public final static String ECOCLASSID = "ecoclassid";
	public final static String ECOCLASSNAME = "ecoclassname";
	public final static String COKEY = "cokey";
	public final static String COECOCLASSKEY = "coecoclasskey";
	public final static String SOURCESDWPRIMARYKEY = "sourcesdwprimarykey";
	public final static String SOURCESDWTABLEPHYSICALNAME = "sourcesdwtablephysicalname";

 	/**
 	 * The first entry becomes the column name and the second its description; unit and format stay
 	 * null, so JSON output takes the description-only form.
 	 */
 	final static String[] ECOCLASSTYPENAME_DATA = {ECOCLASSTYPENAME, "<-- Add your details, formats, and units here -->"};
	final static String[] ECOCLASSREF_DATA = {ECOCLASSREF, "<-- Add your details, formats, and units here -->"};
	final static String[] ECOCLASSID_DATA = {ECOCLASSID, "<-- Add your details, formats, and units here -->"};
	final static String[] ECOCLASSNAME_DATA = {ECOCLASSNAME, "<-- Add your details, formats, and units here -->"};
	final static String[] COKEY_DATA = {COKEY, "<-- Add your details, formats, and units here -->"};
	final static String[] COECOCLASSKEY_DATA = {COECOCLASSKEY, "<-- Add your details, formats, and units here -->"};
	final static String[] SOURCESDWPRIMARYKEY_DATA = {SOURCESDWPRIMARYKEY, "<-- Add your details, formats, and units here -->"};
	final static String[] SOURCESDWTABLEPHYSICALNAME_DATA = {SOURCESDWTABLEPHYSICALNAME, "<-- Add your details, formats, and units here -->"};

	/**
	 * Only these two names are protected: setDontUseColumn will not switch them off, and the
	 * list-based use setters switch them back on.
	 */
	final static ArrayList<String> MANDATORY_COLUMNS = new ArrayList<String> (Arrays.asList(COKEY, COECOCLASSKEY  ));

	@Override
	protected ArrayList<String> getMandatoryColumns() {
		return MANDATORY_COLUMNS;
	}

	// Construct	
	public TableCoecoclass() {
		this.addDataColumn( ECOCLASSTYPENAME, new TableColumnString(ECOCLASSTYPENAME_DATA) );
		this.addDataColumn( ECOCLASSREF, new TableColumnString(ECOCLASSREF_DATA) );
		this.addDataColumn( ECOCLASSID, new TableColumnString(ECOCLASSID_DATA) );
		this.addDataColumn( ECOCLASSNAME, new TableColumnString(ECOCLASSNAME_DATA) );
		this.addDataColumn( COKEY, new TableColumnInteger(COKEY_DATA) );
		this.addDataColumn( COECOCLASSKEY, new TableColumnInteger(COECOCLASSKEY_DATA) );
		// Registered as an integer column, so its accessor casts the stored value to int and fails
		// if anything else was stored.
		this.addDataColumn( SOURCESDWPRIMARYKEY, new TableColumnInteger(SOURCESDWPRIMARYKEY_DATA) );
		this.addDataColumn( SOURCESDWTABLEPHYSICALNAME, new TableColumnString(SOURCESDWTABLEPHYSICALNAME_DATA) );
	}

	// Get/set ecoclasstypename
	public String ecoclasstypename() {
		return (String) columns.get(ECOCLASSTYPENAME).getValue();
	}
	public void ecoclasstypename(String value) {
		columns.get(ECOCLASSTYPENAME).setValue(value);
	}

	// Get/set ecoclassref
	public String ecoclassref() {
		return (String) columns.get(ECOCLASSREF).getValue();
	}
	public void ecoclassref(String value) {
		columns.get(ECOCLASSREF).setValue(value);
	}

	// Get/set ecoclassid
	public String ecoclassid() {
		return (String) columns.get(ECOCLASSID).getValue();
	}
	public void ecoclassid(String value) {
		columns.get(ECOCLASSID).setValue(value);
	}

	// Get/set ecoclassname
	public String ecoclassname() {
		return (String) columns.get(ECOCLASSNAME).getValue();
	}
	public void ecoclassname(String value) {
		columns.get(ECOCLASSNAME).setValue(value);
	}

	// Get/set cokey
	public int cokey() {
		// The int cast unboxes an Integer: a null value throws NullPointerException and any other
		// type throws ClassCastException.
		return (int) columns.get(COKEY).getValue();
	}
	public void cokey(int value) {
		columns.get(COKEY).setValue(value);
	}

	// Get/set coecoclasskey
	public int coecoclasskey() {
		return (int) columns.get(COECOCLASSKEY).getValue();
	}
	public void coecoclasskey(int value) {
		columns.get(COECOCLASSKEY).setValue(value);
	}

	// Get/set sourcesdwprimarykey
	public int sourcesdwprimarykey() {
		return (int) columns.get(SOURCESDWPRIMARYKEY).getValue();
	}
	public void sourcesdwprimarykey(int value) {
		columns.get(SOURCESDWPRIMARYKEY).setValue(value);
	}

	// Get/set sourcesdwtablephysicalname
	public String sourcesdwtablephysicalname() {
		return (String) columns.get(SOURCESDWTABLEPHYSICALNAME).getValue();
	}
	/**
	 * Writes the value without setting the found-in-JSON flag, so merge skips values assigned this
	 * way.
	 */
	public void sourcesdwtablephysicalname(String value) {
		columns.get(SOURCESDWTABLEPHYSICALNAME).setValue(value);
	}

}
