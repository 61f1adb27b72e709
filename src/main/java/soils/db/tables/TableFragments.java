/*
 * Holds one horizon-fragments record of the chfrags table as twelve typed columns, each with a
 * getter and a setter of the same name. The constructor sets the table name and registers every
 * column under its key. Each key comes with a metadata array of key and description, plus a unit
 * and format pattern for the volume columns. getMandatoryColumns reports the chkey and chfragskey
 * columns to the base class as required.
 */
package soils.db.tables;

import java.util.ArrayList;
import java.util.Arrays;

public class TableFragments extends Table{
    public static final String TABLE_NAME = "chfrags";
    public static final String FRAGVOL_L = "fragvol_l";
    public static final String FRAGVOL_R = "fragvol_r";
    public static final String FRAGVOL_H = "fragvol_h";
    public static final String FRAGKIND = "fragkind";
    public static final String FRAGSIZE_L = "fragsize_l";
    public static final String FRAGSIZE_R = "fragsize_r";
    public static final String FRAGSIZE_H = "fragsize_h";
    public static final String FRAGSHP = "fragshp";
    public static final String FRAGROUND = "fraground";
    public static final String FRAGHARD = "fraghard";
    public static final String CHKEY = "chkey";
    public static final String CHFRAGSKEY = "chfragskey";

    /**
     * Each array starts with its column key. The three fragvol arrays share one description and
     * differ only in key. The fragsize arrays carry no unit or format even though they back Double
     * columns.
     */
    static final String[] FRAGVOL_L_DATA = {FRAGVOL_L,"The volume percentage of the horizon occupied by the 2 mm or larger fraction (20 mm or larger for wood fragments), on a whole soil base", "Percent", "%.2f"};
    static final String[] FRAGVOL_R_DATA = {FRAGVOL_R,"The volume percentage of the horizon occupied by the 2 mm or larger fraction (20 mm or larger for wood fragments), on a whole soil base", "Percent", "%.2f"};
    static final String[] FRAGVOL_H_DATA = {FRAGVOL_H,"The volume percentage of the horizon occupied by the 2 mm or larger fraction (20 mm or larger for wood fragments), on a whole soil base", "Percent", "%.2f"};
    static final String[] FRAGKIND_DATA = {FRAGKIND, "The lithology/composition of the 2 mm or larger fraction of the soil (20 mm or larger for wood fragments)."};
    static final String[] FRAGSIZE_L_DATA = {FRAGSIZE_L, "Size based on the multiaxial dimensions of the fragment fraction."};
    static final String[] FRAGSIZE_R_DATA = {FRAGSIZE_R, "Size based on the multiaxial dimensions of the fragment fraction."};
    static final String[] FRAGSIZE_H_DATA = {FRAGSIZE_H, "Size based on the multiaxial dimensions of the fragment fraction."};
    static final String[] FRAGSHP_DATA = {FRAGSHP, "A description of the overall shape of the fragment"};
    static final String[] FRAGROUND_DATA = {FRAGROUND, "An expression of the sharpness of edges and corners of fragments. (Sedimentary Rocks, Pettijohn, 1957)"};
    static final String[] FRAGHARD_DATA = {FRAGHARD, "The hardness of a fragment"};
    static final String[] CHKEY_DATA = {CHKEY, "A non-connotative string of characters used to uniquely identify a record in the Horizon table"};
    static final String[] CHFRAGSKEY_DATA = {CHFRAGSKEY, "A non-connotative string of characters used to uniquely identify a record in the Horizon Fragments table."};

    /**
     * Keys reported to the base class as required. This is one static ArrayList shared by every
     * instance, and getMandatoryColumns returns this same mutable list, so adding to it through
     * that result changes it for all TableFragments.
     */
    protected final static ArrayList<String> MANDATORY_COLUMNS
            = new ArrayList<>(Arrays.asList(
                            CHKEY, CHFRAGSKEY
            ));

    /**
     * tableName is assigned only after super() returns. Each key passed to addDataColumn matches
     * the first element of the metadata array given with it.
     */
    public TableFragments(){
        super();
        tableName = TABLE_NAME;
        addDataColumn(FRAGVOL_L,new TableColumnDouble(FRAGVOL_L_DATA));
        addDataColumn(FRAGVOL_R,new TableColumnDouble(FRAGVOL_R_DATA));
        addDataColumn(FRAGVOL_H,new TableColumnDouble(FRAGVOL_H_DATA));
        addDataColumn(FRAGKIND,new TableColumnString(FRAGKIND_DATA));
        // Fragment sizes are Double columns, so their accessors use double, while fragkind,
        // fragshp, fraground and fraghard are String columns.
        addDataColumn(FRAGSIZE_L,new TableColumnDouble(FRAGSIZE_L_DATA));
        addDataColumn(FRAGSIZE_R,new TableColumnDouble(FRAGSIZE_R_DATA));
        addDataColumn(FRAGSIZE_H,new TableColumnDouble(FRAGSIZE_H_DATA));
        addDataColumn(FRAGSHP,new TableColumnString(FRAGSHP_DATA));
        addDataColumn(FRAGROUND,new TableColumnString(FRAGROUND_DATA));
        addDataColumn(FRAGHARD,new TableColumnString(FRAGHARD_DATA));
        // The two key columns are strings, and they are the ones listed as mandatory.
        addDataColumn(CHKEY,new TableColumnString(CHKEY_DATA));
        addDataColumn(CHFRAGSKEY,new TableColumnString(CHFRAGSKEY_DATA));
    }

    /**
     * Supplies this table's two required keys, returning the shared static list itself rather than
     * a copy.
     */
    @Override
    protected ArrayList<String> getMandatoryColumns() {
        return MANDATORY_COLUMNS;
    }

    /**
     * Getters cast the stored value to Double or String to match the column class registered for
     * the key. A Double getter throws NullPointerException on unboxing if its column holds no
     * value.
     */
    public double fragvol_l(){
        return (Double) columns.get(FRAGVOL_L).getValue();
    }
    public double fragvol_r(){
        return (Double) columns.get(FRAGVOL_R).getValue();
    }
    public double fragvol_h(){
        return (Double) columns.get(FRAGVOL_H).getValue();
    }
    public String fragkind(){
        return (String) columns.get(FRAGKIND).getValue();
    }
    public double fragsize_l(){
        return (Double) columns.get(FRAGSIZE_L).getValue();
    }
    public double fragsize_r(){
        return (Double) columns.get(FRAGSIZE_R).getValue();
    }
    public double fragsize_h(){
        return (Double) columns.get(FRAGSIZE_H).getValue();
    }
    public String fragshp(){
        return (String) columns.get(FRAGSHP).getValue();
    }
    public String fraground(){
        return (String) columns.get(FRAGROUND).getValue();
    }
    public String fraghard(){
        return (String) columns.get(FRAGHARD).getValue();
    }
    /**
     * Per the metadata, chkey identifies the horizon record this fragment row belongs to, and
     * chfragskey identifies the fragment row itself.
     */
    public String chkey(){
        return (String) columns.get(CHKEY).getValue();
    }
    public String chfragskey(){
        return (String) columns.get(CHFRAGSKEY).getValue();
    }

    /**
     * Setters store the value unchanged, with no range or format checks; a double is boxed before
     * it reaches the column.
     */
    public void fragvol_l(double value){
        columns.get(FRAGVOL_L).setValue(value);
    }
    public void fragvol_r(double value){
        columns.get(FRAGVOL_R).setValue(value);
    }
    public void fragvol_h(double value){
        columns.get(FRAGVOL_H).setValue(value);
    }
    public void fragkind(String value){
        columns.get(FRAGKIND).setValue(value);
    }
    public void fragsize_l(double value){
        columns.get(FRAGSIZE_L).setValue(value);
    }
    public void fragsize_r(double value){
        columns.get(FRAGSIZE_R).setValue(value);
    }
    public void fragsize_h(double value){
        columns.get(FRAGSIZE_H).setValue(value);
    }
    public void fragshp(String value){
        columns.get(FRAGSHP).setValue(value);
    }
    public void fraground(String value){
        columns.get(FRAGROUND).setValue(value);
    }
    public void fraghard(String value){
        columns.get(FRAGHARD).setValue(value);
    }
    public void chkey(String value){
        columns.get(CHKEY).setValue(value);
    }
    public void chfragskey(String value){
        columns.get(CHFRAGSKEY).setValue(value);
    }
}
