/*
 * Describes a map unit crop yield row. The constructor registers ten columns: cropname and
 * yldunits as strings, six yield values as doubles, and the keys mukey and mucrpyldkey as
 * integers. Each column gets a getter and setter keyed by its name constant, and
 * getMandatoryColumns reports the two keys.
 */
package soils.db.tables;

import java.util.ArrayList;
import java.util.Arrays;

public class TableMucropyld extends Table
{

//Table Columns

  public static final String CROPNAME 	   	= "cropname";
  public static final String YLDUNITS      	= "yldunits";
  public static final String NONIRRYIELD_L 	= "nonirryield_l";
  public static final String NONIRRYIELD_R 	= "nonirryield_r";
  public static final String NONIRRYIELD_H 	= "nonirryield_h";
  public static final String IRRYIELD_L   	= "irryield_l";
  public static final String IRRYIELD_R    	= "irryield_r";   
  public static final String IRRYIELD_H    	= "irryield_h";  
  public static final String MUKEY 		= "mukey";
  public static final String MUCRPYLDKEY  	= "mucrpyldkey";

  /**
   * Each of these arrays carries only a name and a description, with no units or format entries.
   */
  static final String[] CROPNAME_DATA 		= new String[]{CROPNAME, "<-- Add your details, formats, and units here -->"};
  static final String[] YLDUNITS_DATA      	= new String[]{YLDUNITS, "<-- Add your details, formats, and units here -->"};
  static final String[] NONIRRYIELD_L_DATA   	= new String[]{NONIRRYIELD_L, "<-- Add your details, formats, and units here -->"};
  static final String[] NONIRRYIELD_R_DATA   	= new String[]{NONIRRYIELD_R, "<-- Add your details, formats, and units here -->"};
  static final String[] NONIRRYIELD_H_DATA   	= new String[]{NONIRRYIELD_H, "<-- Add your details, formats, and units here -->"};
  static final String[] IRRYIELD_L_DATA      	= new String[]{IRRYIELD_L, "<-- Add your details, formats, and units here -->"};
  static final String[] IRRYIELD_R_DATA      	= new String[]{IRRYIELD_R, "<-- Add your details, formats, and units here -->"};
  static final String[] IRRYIELD_H_DATA      	= new String[]{IRRYIELD_H, "<-- Add your details, formats, and units here -->"};
  static final String[] MUKEY_DATA 		= new String[]{MUKEY, "<-- Add your details, formats, and units here -->"};
  static final String[] MUCRPYLDKEY_DATA  	= new String[]{MUCRPYLDKEY, "<-- Add your details, formats, and units here -->"};

  /**
   * final fixes only the reference; the list itself stays mutable and is shared by every instance
   * through getMandatoryColumns.
   */
  static final ArrayList<String> MANDATORY_COLUMNS = new ArrayList<String>(
      Arrays.asList(MUKEY, MUCRPYLDKEY));

  @Override
  protected ArrayList<String> getMandatoryColumns() {
    return MANDATORY_COLUMNS;
  }

  public TableMucropyld() {

    addDataColumn(CROPNAME, new TableColumnString(CROPNAME_DATA));
    addDataColumn(YLDUNITS, new TableColumnString(YLDUNITS_DATA));
    addDataColumn(NONIRRYIELD_L, new TableColumnDouble(NONIRRYIELD_L_DATA));
    addDataColumn(NONIRRYIELD_R, new TableColumnDouble(NONIRRYIELD_R_DATA));
    addDataColumn(NONIRRYIELD_H, new TableColumnDouble(NONIRRYIELD_H_DATA));
    addDataColumn(IRRYIELD_L, new TableColumnDouble(IRRYIELD_L_DATA));
    addDataColumn(IRRYIELD_R, new TableColumnDouble(IRRYIELD_R_DATA));
    addDataColumn(IRRYIELD_H, new TableColumnDouble(IRRYIELD_H_DATA));
    // mukey is an integer here but a string in TableMapUnit, so comparing keys across the two
    // tables requires converting one side.
    addDataColumn(MUKEY, new TableColumnInteger(MUKEY_DATA));
    addDataColumn(MUCRPYLDKEY, new TableColumnInteger(MUCRPYLDKEY_DATA));
  }


	public String cropname() {
		// Casting null to String is allowed, so a null value reads back as null rather than
		// throwing.
		return (String) this.columns.get(CROPNAME).getValue();
	}	
	public void cropname(String value) {
		this.columns.get(CROPNAME).setValue(value);
	}


	public String yldunits() {
		return (String) this.columns.get(YLDUNITS).getValue();
	}	
	public void yldunits(String value) {
		this.columns.get(YLDUNITS).setValue(value);
	}


	public double nonirryield_l() {
		// Unlike the string getters, this unboxing cast throws NullPointerException on a null
		// value.
		return (double) this.columns.get(NONIRRYIELD_L).getValue();
	}	
	public void nonirryield_l(double value) {
		// Setters store the value without any range check and without comparing it to the _r or _h
		// values.
		this.columns.get(NONIRRYIELD_L).setValue(value);
	}

 	public double nonirryield_r() {
		return (double) this.columns.get(NONIRRYIELD_R).getValue();
	}	
	public void nonirryield_r(double value) {
		this.columns.get(NONIRRYIELD_R).setValue(value);
	}


	public double nonirryield_h() {
		return (double) this.columns.get(NONIRRYIELD_H).getValue();
	}	
	public void nonirryield_h(double value) {
		this.columns.get(NONIRRYIELD_H).setValue(value);
	}


	/**
	 * The irryield_l, _r and _h accessors mirror the nonirryield ones, with the same double type
	 * and the same unboxing on read.
	 */
	public double irryield_l() {
		return (double) this.columns.get(IRRYIELD_L).getValue();
	}	
	public void irryield_l(double value) {
		this.columns.get(IRRYIELD_L).setValue(value);
	}


	public double irryield_r() {
		return (double) this.columns.get(IRRYIELD_R).getValue();
	}	
	public void irryield_r(double value) {
		this.columns.get(IRRYIELD_R).setValue(value);
	}


	public double irryield_h() {
		return (double) this.columns.get(IRRYIELD_H).getValue();
	}	
	public void irryield_h(double value) {
		this.columns.get(IRRYIELD_H).setValue(value);
	}


	public int mukey() {
		// The cast unboxes an Integer; a stored value of any other type throws ClassCastException.
		return (int) this.columns.get(MUKEY).getValue();
	}	
	public void mukey(int value) {
		// The key is taken as an int, so values above Integer.MAX_VALUE (2147483647) cannot be
		// stored through this setter.
		this.columns.get(MUKEY).setValue(value);
	}


	public int mucrpyldkey() {
		// Same unboxing rule as mukey: a null value throws NullPointerException.
		return (int) this.columns.get(MUCRPYLDKEY).getValue();
	}	
	public void mucrpyldkey(int value) {
		this.columns.get(MUCRPYLDKEY).setValue(value);
	}



 }
