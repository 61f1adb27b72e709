/*
 * Describes a chtexturegrp row. The constructor sets the table name and registers three string
 * columns (chtgkey, texture and texdesc) and two Boolean flag columns, each read and written
 * through an accessor pair keyed by its name constant. getMandatoryColumns is not overridden here.
 */
package soils.db.tables;

public class TableTextureGroup extends Table {

  public static final String CHTGKEY = "chtgkey";
  public static final String TEXTURE = "texture";
  public static final String STRATEXTSFLAG = "stratextsflag";
  public static final String RVINDICATOR = "rvindicator";
  /**
   * The constant DESCRIPTION names the texdesc column, which the description() accessors use.
   */
  public static final String DESCRIPTION = "texdesc";
  public static final String CHKEY = "chkey";

  static final String[] CHTGKEY_DATA = new String[] {
      CHTGKEY,
      "A non-connotative string of characters used to uniquely identify a record in the Horizon Texture Group table"
  };

  static final String[] TEXTURE_DATA = new String[] {
      TEXTURE,
      "Name for the concatenation of TEXTURE_MODIFIER and TEXTURE_CLASS"
  };

  /**
   * This array and RVINDICATOR_DATA add a third entry, "Boolean", and no format entry.
   */
  static final String[] STRATEXTSFLAG_DATA = new String[] {
      STRATEXTSFLAG,
      "A Boolean flag that when set (Y) indicates that the textures that comprise a particular texture group, " +
          "are stratified",
      "Boolean"
  };

  static final String[] RVINDICATOR_DATA = new String[] {
      RVINDICATOR,
      "A yes/no field that indicates if a value or row (set of values) is representative for the component",
      "Boolean"
  };

  static final String[] DESCRIPTION_DATA = new String[] {
      DESCRIPTION,
      "The full texture description for a horizon, using full texture class and in lieu of names rather than abbreviations."
  };

  public TableTextureGroup() {
    tableName = "chtexturegrp";
    // chtgkey is a string column here, while TableTexture stores the same-named key as an integer.
    // So "007" kept here and "7" read from TableTexture name the same integer yet differ as
    // strings.
    addDataColumn(CHTGKEY, new TableColumnString(CHTGKEY_DATA));
    addDataColumn(TEXTURE, new TableColumnString(TEXTURE_DATA));
    addDataColumn(DESCRIPTION, new TableColumnString(DESCRIPTION_DATA));
    addDataColumn(STRATEXTSFLAG, new TableColumnBoolean(STRATEXTSFLAG_DATA));
    addDataColumn(RVINDICATOR, new TableColumnBoolean(RVINDICATOR_DATA));
  }

  public String chtgkey() { return (String) this.columns.get(CHTGKEY).getValue(); }
  public void chtgkey(String chtgkey) { this.columns.get(CHTGKEY).setValue(chtgkey); }

  public String description() { return (String) this.columns.get(DESCRIPTION).getValue(); }
  public void description(String description) { this.columns.get(DESCRIPTION).setValue(description); }

  public String texture() { return (String) this.columns.get(TEXTURE).getValue(); }
  public void texture(String texture) { this.columns.get(TEXTURE).setValue(texture); }

  /**
   * A boxed Boolean is returned, so a null flag passes through; a caller that unboxes it to
   * boolean gets NullPointerException.
   */
  public Boolean stratextsflag() { return (Boolean) this.columns.get(STRATEXTSFLAG).getValue(); }
  /**
   * The flag is stored as given, including null; nothing here converts Y or N text.
   */
  public void stratextsflag(Boolean stratextsflag) { this.columns.get(STRATEXTSFLAG).setValue(stratextsflag); }

  public Boolean rvindicator() { return (Boolean) this.columns.get(RVINDICATOR).getValue(); }
  public void rvindicator(Boolean rvindicator) { this.columns.get(RVINDICATOR).setValue(rvindicator); }

}
