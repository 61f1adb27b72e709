/*
 * Describes a chtexture row with two integer key columns and two string texture fields. The key
 * accessors present the integer columns as strings, converting with toString on read and
 * Integer.parseInt on write, while texcl and lieutex pass strings straight through.
 */
package soils.db.tables;

public class TableTexture extends Table {

    public static final String TEXTURE_CL = "texcl";
    public static final String LIEUTEX = "lieutex";

    public static final String CHTGKEY = "chtgkey";
    public static final String CHTKEY = "chtkey";

    static final String[] CHTGKEY_DATA = new String[] {
            CHTGKEY,
            "A non-connotative string of characters used to uniquely identify a record in the Horizon Texture Group table"
    };

    static final String[] CHTKEY_DATA = new String[] {
            CHTKEY,
            "A non-connotative string of characters used to uniquely identify a record in the Horizon Texture table"
    };

    static final String[] TEXTURE_CL_DATA = new String[] {
            TEXTURE_CL,
            "An expression, based on the USDA system of particle sizes, for the relative portions of the various size " +
                    "groups of individual mineral grains less than 2mm equivalent diameter in a mass of soil"
    };

    static final String[] LIEUTEX_DATA = new String[] {
            LIEUTEX,
            "Substitute terms applied to materials that do not fit into a textural class because of organic matter " +
                    "content, size, rupture resistance, solubility, or another reason"
    };

    public TableTexture() {
        tableName = "chtexture";
        // The keys are integer columns here, although TableTextureGroup keeps chtgkey as a string
        // column.
        addDataColumn(CHTGKEY, new TableColumnInteger(CHTGKEY_DATA));
        addDataColumn(CHTKEY, new TableColumnInteger(CHTKEY_DATA));
        addDataColumn(TEXTURE_CL, new TableColumnString(TEXTURE_CL_DATA));
        addDataColumn(LIEUTEX, new TableColumnString(LIEUTEX_DATA));
    }

    /**
     * A null stored value makes toString throw NullPointerException; otherwise a stored 42 reads
     * back as "42".
     */
    public String chtgkey() { return ((Integer)this.columns.get(CHTGKEY).getValue()).toString(); }
    /**
     * parseInt throws NumberFormatException for null, non-digits or values outside int range.
     * "007" is stored as 7 and reads back as "7", so leading zeros are lost.
     */
    public void chtgkey(String chtgkey) { this.columns.get(CHTGKEY).setValue(Integer.parseInt(chtgkey)); }

    public String chtkey() { return ((Integer)this.columns.get(CHTKEY).getValue()).toString(); }
    public void chtkey(String chtkey) { this.columns.get(CHTKEY).setValue(Integer.parseInt(chtkey)); }

    /**
     * Casting null to String is allowed, so a null texture class reads back as null.
     */
    public String texcl() { return (String) this.columns.get(TEXTURE_CL).getValue(); }
    public void texcl(String texcl) { this.columns.get(TEXTURE_CL).setValue(texcl); }

    public String lieutex() { return (String) this.columns.get(LIEUTEX).getValue(); }
    public void lieutex(String lieutex) { this.columns.get(LIEUTEX).setValue(lieutex); }
}
