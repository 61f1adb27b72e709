/*
 * Describes one row of the mapunit table. The constructor sets the table name and registers nine
 * columns, eight strings plus muacres as a double, each with its descriptive array. Typed getter
 * and setter pairs read and write values by column name, and getMandatoryColumns reports mukey and
 * lkey.
 */
package soils.db.tables;

import java.util.ArrayList;
import java.util.Arrays;

public class TableMapUnit extends Table {

  public static final String TABLE_NAME = "mapunit";

  public static final String AREASYMBOL_NAME = "areasymbol";
  public static final String AREA_NAME = "areaname";
  public static final String LKEY_NAME = "lkey";
  public static final String MUKEY = "mukey";
  public static final String MUKIND = "mukind";
  public static final String MUNAME = "muname";
  public static final String MUSTATUS = "mustatus";
  public static final String MUSYM = "musym";
  public static final String MUACRES = "muacres";

  // Define the descriptions for column contributions.

  private static final String[] AREASYMBOL = new String[] { AREASYMBOL_NAME,
      "A symbol that uniquely identifies a single occurrence of a particular type of area " +
      "(e.g. Lancaster Co., Nebraska is NE109)"
  };
  private static final String[] AREA_NAME_DATA = new String[] {
      AREA_NAME, ""
  };
  private static final String[] KEY = new String[] { MUKEY,
      "A non-connotative string of characters used to uniquely identify a record in the Mapunit table" };
  private static final String[] KIND = new String[] { MUKIND, "Map unit kind" };
  private static final String[] LKEY = new String[] { LKEY_NAME, "Legend key value" };
  private static final String[] NAME = new String[] { MUNAME,
      "Correlated name of the mapunit (recommended name or field name for surveys in progress)" };
  private static final String[] STATUS = new String[] {MUSTATUS,
      "Map unit status"};
  private static final String[] SYM = new String[] { MUSYM,
      "The symbol used to uniquely identify the soil mapunit in the soil survey" };
  private static final String[] MUACRES_DATA = new String[] { MUACRES, "The number of acres of a particular mapunit" };

  /**
   * One list is shared by every instance and returned as-is by getMandatoryColumns, so a change
   * made through the returned list is seen by all map unit tables. The field is neither final nor
   * private, so subclasses or package code can also replace it.
   */
  protected static ArrayList<String> MANDATORY_COLUMNS = new ArrayList<String>(
      Arrays.asList(MUKEY, LKEY_NAME));

    public TableMapUnit() {
    // Sets the base class's table name; TableHorizonCalculations and TableMapUnitCalculations set
    // none.
    tableName = TABLE_NAME;
    // Add the columns.
    addDataColumn(MUKEY, new TableColumnString(KEY));
    addDataColumn(MUNAME, new TableColumnString(NAME));
    addDataColumn(MUSYM, new TableColumnString(SYM));
    addDataColumn(AREASYMBOL_NAME, new TableColumnString(AREASYMBOL));
    addDataColumn(LKEY_NAME, new TableColumnString(LKEY));
    addDataColumn(MUKIND, new TableColumnString(KIND));
    addDataColumn(MUSTATUS, new TableColumnString(STATUS));
    addDataColumn(AREA_NAME, new TableColumnString(AREA_NAME_DATA));
    // muacres is the only numeric column. The rest hold strings, including mukey, which
    // TableMucropyld stores as an integer.
    addDataColumn(MUACRES, new TableColumnDouble(MUACRES_DATA));
  }

  @Override
  protected ArrayList<String> getMandatoryColumns() {
    return MANDATORY_COLUMNS;
  }

  public String areaname() {
    return (String) this.columns.get(AREA_NAME).getValue();
  }

  public void areaname(String areaname) {
    this.columns.get(AREA_NAME).setValue(areaname);
  }

  public String areasymbol() {
    return (String) this.columns.get(AREASYMBOL_NAME).getValue();
  }

  public void areasymbol(String areasymbol) {
    this.columns.get(AREASYMBOL_NAME).setValue(areasymbol);
  }

  public double muacres() {
    // This unboxing cast throws NullPointerException on a null value and ClassCastException on a
    // value of another type.
    return (double) this.columns.get(MUACRES).getValue();
  }

  public void muacres(double muacres) {
    this.columns.get(MUACRES).setValue(muacres);
  }

  public String mukey() {
    return (String) this.columns.get(MUKEY).getValue();
  }

  public void mukey(String mukey) {
    this.columns.get(MUKEY).setValue(mukey);
  }

  public String muname() {
    return (String) this.columns.get(MUNAME).getValue();
  }

  public void muname(String muname) {
    this.columns.get(MUNAME).setValue(muname);
  }

    public void musym(String musym) {
        this.columns.get(MUSYM).setValue(musym);
    }

    public String musym() {
    return (String) this.columns.get(MUSYM).getValue();
  }

}
