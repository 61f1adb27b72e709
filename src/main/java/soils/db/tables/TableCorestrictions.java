/*
 * Table subclass with no columns or members of its own.
 */
package soils.db.tables;

public class TableCorestrictions extends Table {

    public TableCorestrictions() {
        super();
    }

}
