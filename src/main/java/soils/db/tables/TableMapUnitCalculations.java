/*
 * Holds two computed map unit values as double columns with three-decimal patterns: the area that
 * intersects the AoI, in acres, and that area's share of the AoI as a percent, each with paired
 * accessors.
 */
package soils.db.tables;

import csip.ServiceException;

public class TableMapUnitCalculations extends Table {

  public static final String AREA_NAME = "area";
  public static final String AREA_PCT = "percent_aoi_area";

  private static final String[] AREA = new String[] {
      AREA_NAME,
      "Map unit intersection area with the AoI",
      "Acres",
      "%.3f"
  };
  private static final String[] AREA_PCT_DATA = new String[] {
      AREA_PCT,
      "The percentage of the AoI area that this map unit intersection makes up.",
      "Percent",
      "%.3f"
  };

  /**
   * The constructor declares ServiceException, so any code that constructs this table must catch
   * or rethrow it.
   */
  public TableMapUnitCalculations() throws ServiceException {
      addDataColumn(AREA_NAME, new TableColumnDouble(AREA));
      addDataColumn(AREA_PCT, new TableColumnDouble(AREA_PCT_DATA));
  }

  public void area(double area) {
      this.columns.get(AREA_NAME).setValue(area);
  }

  public double area() {
      return (double)this.columns.get(AREA_NAME).getValue();
  }

  /**
   * The percent is stored as passed, with no range check.
   */
  public void area_pct(double pct) {
     this.columns.get(AREA_PCT).setValue(pct);
  }

  public double area_pct() {
      return (double)this.columns.get(AREA_PCT).getValue();
  }

}
