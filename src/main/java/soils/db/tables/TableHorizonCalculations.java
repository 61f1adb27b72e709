/*
 * Holds two derived horizon values, fragvol_r and lsfact, as double columns that the constructor
 * registers, with a getter and setter pair for each, keyed by the public name constants.
 */
package soils.db.tables;

public class TableHorizonCalculations extends Table {

  public static final String FRAGVOL_R_NAME = "fragvol_r";
  public static final String LSFACT_NAME = "lsfact";

  /**
   * The third entry reads as a units label and is null for LSFACT; the fourth, %.2f, is a
   * Formatter pattern that would show 3.14159 as 3.14.
   */
  static final String[] FRAGVOL_R = new String[] {
    FRAGVOL_R_NAME,
    "Calculated for this horizon:  The volume percentage of the horizon occupied by the 2 mm or larger " +
        "fraction (20 mm or larger for wood fragments), on a whole soil base.",
    "Percent",                      
    "%.2f"
  };
  
  static final String[] LSFACT = new String[]{
    LSFACT_NAME,
    "Calculated for this horizon:  Based on slopelenusle_r or Lightle-Weesie Slope Length and slope_r",
    null,
    "%.2f"
  };

  public TableHorizonCalculations() {
    addDataColumn(FRAGVOL_R_NAME, new TableColumnDouble(FRAGVOL_R));
    addDataColumn(LSFACT_NAME, new TableColumnDouble(LSFACT));
  }

  public double fragvol_r() {
    // The cast unboxes the stored object, so a null value in the column throws
    // NullPointerException here.
    return (double) this.columns.get(FRAGVOL_R_NAME).getValue();
  }

  public void fragvol_r(double value) {
    this.columns.get(FRAGVOL_R_NAME).setValue(value);
  }

    public double lsfact() {
        return (double) this.columns.get(LSFACT_NAME).getValue();
    }

    public void lsfact(double lsfact) {
        this.columns.get(LSFACT_NAME).setValue(lsfact);
    }
}
