package soils;

import csip.ServiceException;

import java.sql.ResultSet;
import java.util.ArrayList;

import soils.db.tables.TableCocropyld;

/**
 * Used to manage a record from the TableCocropyld class.
 */
public class Cocropyld {

	protected static ArrayList<String> cocropyldUsedColumns = new ArrayList<String>();

	/**
	 * Sets the default set of used columns
	 * @param usedColumns
	 */
	static public void setDefaultUsedColumns(ArrayList<String> usedColumns)
	{
		cocropyldUsedColumns.clear();
		if ( null != usedColumns )
		{
			cocropyldUsedColumns.addAll(usedColumns);
		}
	}

	/**
	 * Returns a copy of the default used columns
	 * @return
	 */
	static public ArrayList<String> getDefaultUsedColumns()
	{
		return (ArrayList<String>)cocropyldUsedColumns.clone();
	}

	/**
	 * The main interface to all of the contained fields in the table
	 */
	private final TableCocropyld tableCocropyld = new TableCocropyld();

	/**
	 * Instantiates the cocropyld with the resultset values.  The resultset should be position
	 * on a valid row before being passed to Cocropyld.
	 * @param results
	 * @throws ServiceException
	 */
	public Cocropyld(ResultSet results) throws ServiceException
	{
		tableCocropyld.setUsedColumns(cocropyldUsedColumns);
		tableCocropyld.readValuesFromSQL(results);
	}

	public final String cropname() { return tableCocropyld.cropname(); }

	public final String yldunits() { return tableCocropyld.yldunits(); }

	public final double nonirryield_l() { return tableCocropyld.nonirryield_l(); }

	public final double nonirryield_r() { return tableCocropyld.nonirryield_r(); }

	public final double nonirryield_h() { return tableCocropyld.nonirryield_h(); }

	public final double irryield_l() { return tableCocropyld.irryield_l(); }

	public final double irryield_r() { return tableCocropyld.irryield_r(); }

	public final double irryield_h() { return tableCocropyld.irryield_h(); }

	public final int cropprodindex() { return tableCocropyld.cropprodindex(); }

	public final String vasoiprdgrp() { return tableCocropyld.vasoiprdgrp(); }

	public final int cokey() { return tableCocropyld.cokey(); }

	public final int cocropyldkey() { return tableCocropyld.cocropyldkey(); }
}
