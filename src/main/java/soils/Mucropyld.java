package soils;

import csip.ServiceException;

import java.sql.ResultSet;
import java.util.ArrayList;

import soils.db.tables.TableMucropyld;

/**
 * Used to manage a record from the TableMucropyld class.
 */
public class Mucropyld {

	protected static ArrayList<String> mucropyldUsedColumns = new ArrayList<String>();

	/**
	 * Sets the default set of used columns
	 * @param usedColumns
	 */
	static public void setDefaultUsedColumns(ArrayList<String> usedColumns)
	{
		mucropyldUsedColumns.clear();
		if ( null != usedColumns )
		{
			mucropyldUsedColumns.addAll(usedColumns);
		}
	}

	/**
	 * Returns a copy of the default used columns
	 * @return
	 */
	static public ArrayList<String> getDefaultUsedColumns()
	{
		return (ArrayList<String>)mucropyldUsedColumns.clone();
	}

	/**
	 * The main interface to all of the contained fields in the table
	 */
	private final TableMucropyld tableMucropyld = new TableMucropyld();

	/**
	 * Instantiates the mucropyld with the resultset values.  The resultset should be position
	 * on a valid row before being passed to Mucropyld.
	 * @param results
	 * @throws ServiceException
	 */
	public Mucropyld(ResultSet results) throws ServiceException
	{
		tableMucropyld.setUsedColumns(mucropyldUsedColumns);
		tableMucropyld.readValuesFromSQL(results);
	}

	public final String cropname() { return tableMucropyld.cropname(); }

	public final String yldunits() { return tableMucropyld.yldunits(); }

	public final double nonirryield_l() { return tableMucropyld.nonirryield_l(); }

	public final double nonirryield_r() { return tableMucropyld.nonirryield_r(); }

	public final double nonirryield_h() { return tableMucropyld.nonirryield_h(); }

	public final double irryield_l() { return tableMucropyld.irryield_l(); }

	public final double irryield_r() { return tableMucropyld.irryield_r(); }

	public final double irryield_h() { return tableMucropyld.irryield_h(); }

	public final int mukey() { return tableMucropyld.mukey(); }

	public final int mucrpyldkey() { return tableMucropyld.mucrpyldkey(); }
}
