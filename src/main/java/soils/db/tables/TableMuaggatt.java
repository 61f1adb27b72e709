/*
 * Holds one integer map unit aggregate column, brockdepmin, with a getter that unboxes it and a
 * setter that stores the given int.
 */
package soils.db.tables;

public class TableMuaggatt extends Table {

  public static final String BROCKDEPMIN = "brockdepmin";

  static final String[] BROCKDEPMIN_DATA = new String[] {
      BROCKDEPMIN, "The distance from the soil surface to the top of a paralithic or lithic bedrock layer, " +
      "expressed as a shallowest depth of components whose composition in the map unit is equal to or exceeds 15%"
  };

  public TableMuaggatt() {
    addDataColumn(BROCKDEPMIN, new TableColumnInteger(BROCKDEPMIN_DATA));
  }

  public int brockdepmin() {
    // A null stored value makes this unboxing cast throw NullPointerException.
    return (int) this.columns.get(BROCKDEPMIN).getValue();
  }

  public void brockdepmin(int brockdepmin) {
    this.columns.get(BROCKDEPMIN).setValue(brockdepmin);
  }

}
