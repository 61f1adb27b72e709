/*
 * Declares an empty table-column type with no fields or methods.
 */
package soils.db.tables;

public class TableColumnMultipart
{
}
