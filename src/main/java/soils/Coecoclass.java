package soils;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Map;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.db.tables.TableCoecoclass;

/**
 * Used to manage a record from the TableCoecoclass class.  
 */
public class Coecoclass {
	
	/**
	 * Shared by every Coecoclass. Each constructor hands this list to its own table, so
	 * setRequiredInputs should run before records are built.
	 */
	protected static ArrayList<String> coecoclassRequiredInputs = new ArrayList<String>();
	
	protected static ArrayList<String> coecoclassUsedColumns = new ArrayList<String>();
	
	/**
	 * Sets the required columns
	 * @param requiredInputs
	 */
	static public void setRequiredInputs(ArrayList<String> requiredInputs)
	{
		// Clearing first makes repeated calls replace the entries rather than append to them. A
		// null argument leaves the list empty instead of keeping the old entries.
		coecoclassRequiredInputs.clear();
		if ( null != requiredInputs )
		{
			// The entries are copied, so later changes to the caller's list do not reach this
			// class.
			coecoclassRequiredInputs.addAll(requiredInputs);
		}
	}
	
	/**
	 * Sets the default set of used columns
	 * @param usedColumns
	 */
	static public void setDefaultUsedColumns(ArrayList<String> usedColumns)
	{
		// Follows the same replace-not-append rule as setRequiredInputs, and a null argument
		// likewise leaves the list empty.
		coecoclassUsedColumns.clear();
		if ( null != usedColumns )
		{
			coecoclassUsedColumns.addAll(usedColumns);
		}
	}
	
	/**
	 * Returns a copy of the default used columns
	 * @return
	 */
	static public ArrayList<String> getDefaultUsedColumns()
	{
		// Returns a shallow clone, so callers can edit the result without altering the defaults
		// that new records receive.
		return ( null != coecoclassUsedColumns) ? (ArrayList<String>)coecoclassUsedColumns.clone() : null;
	}
	
	
	/**
	 * The main interface to all of the contained fields in the table
	 */
	private final TableCoecoclass tableCoecoclass = new TableCoecoclass();

	/**
	 * Constructor - Initializes the coecoclass fields
	 */
	public Coecoclass()
	{
		// Both column lists come from the static defaults. This form reads no values.
		tableCoecoclass.setUsedColumns(coecoclassUsedColumns);
		tableCoecoclass.setRequiredColumns(coecoclassRequiredInputs);
	}

	/**
     * Constructor - Fills the coecoclass fields from an JSONArray containing the data from the Rest request.
     * @param dataJSON Rest JSONArray containing the coecoclass object
     * @throws csip.ServiceException
     * @throws org.codehaus.jettison.json.JSONException
     */
	public Coecoclass(JSONArray dataJSON) throws ServiceException, JSONException
	{
		tableCoecoclass.setUsedColumns(coecoclassUsedColumns);
		tableCoecoclass.setRequiredColumns(coecoclassRequiredInputs);
		// A null or zero-length array is rejected with a ServiceException before anything is read,
		// so a record built this way always had input.
		if ( null != dataJSON && (dataJSON.length() > 0)) {

			// The array is first converted to a map of JSONObjects, which is the form
			// readValuesFromJSON takes.
			Map<String, JSONObject> coecoclassDataArray = JSONUtils.preprocess(dataJSON);

			tableCoecoclass.readValuesFromJSON(coecoclassDataArray);

		} else {
			throw new ServiceException("No mapunit JSON specified.  A NULL or empty value was passed to Coecoclass()");
		}
	}
	
	/**
	 * Instantiates the coecoclass with the resultset values.  The resultset should be position
	 * on a valid row before being passed to Coecoclass.
	 * @param results
	 * @throws ServiceException
	 */
	public Coecoclass(ResultSet results) throws ServiceException
	{
		// The column lists are set before the read, so the read uses the current defaults. The
		// ResultSet must already sit on a row, since nothing here advances it.
		tableCoecoclass.setUsedColumns(coecoclassUsedColumns);
		tableCoecoclass.setRequiredColumns(coecoclassRequiredInputs);
		tableCoecoclass.readValuesFromSQL(results);
	}
	

	/**
	 * Reads coecoclass from the row pointed to by the current position of the ResultSet.  It is the
	 * responsibility of the caller to position the ResultSet as required. 
	 * @param results
	 * @throws ServiceException
	 */
	public void readFromSQL(ResultSet results) throws ServiceException
	{
		// Reads into the existing table and keeps the used and required columns it was built with.
		// The cursor is not moved.
		tableCoecoclass.readValuesFromSQL(results);
	}
	
	
	/**
	 * Sets ecoclasstypename Ecological Classification
	 * @param value - String
	 */
	public final void ecoclasstypename(String value)
	{
		tableCoecoclass.ecoclasstypename(value);
	}

	/**
	 * Gets ecoclasstypename Ecological Classification
	 * @return ecoclasstypename
	 */
	public final String ecoclasstypename()
	{
		return tableCoecoclass.ecoclasstypename();
	} 
	
	/**
	 * Sets ecoclassref Ecological Classification Reference
	 * @param value - String
	 */
	public final void ecoclassref(String value)
	{
		tableCoecoclass.ecoclassref(value);
	}

	/**
	 * Gets ecoclassref Ecological Classification Reference
	 * @return ecoclassref
	 */
	public final String ecoclassref()
	{
		return tableCoecoclass.ecoclassref();
	} 
	
	/**
	 * Sets ecoclassid Ecological Classification ID
	 * @param value - String
	 */
	public final void ecoclassid(String value)
	{
		tableCoecoclass.ecoclassid(value);
	}

	/**
	 * Gets ecoclassid Ecological Classification ID
	 * @return ecoclassid
	 */
	public final String ecoclassid()
	{
		return tableCoecoclass.ecoclassid();
	} 
	
	/**
	 * Sets ecoclassname Ecological Classification Name
	 * @param value - String
	 */
	public final void ecoclassname(String value)
	{
		tableCoecoclass.ecoclassname(value);
	}

	/**
	 * Gets ecoclassname Ecological Classification Name
	 * @return ecoclassname
	 */
	public final String ecoclassname()
	{
		return tableCoecoclass.ecoclassname();
	} 
	
	/**
	 * Sets cokey key value
	 * @param value - Integer
	 */
	public final void cokey(int value)
	{
		tableCoecoclass.cokey(value);
	}

	/**
	 * Gets cokey key value
	 * @return cokey
	 */
	public final int cokey()
	{
		return tableCoecoclass.cokey();
	} 
	
	/**
	 * Sets coecoclasskey key value
	 * @param value - Integer
	 */
	public final void coecoclasskey(int value)
	{
		tableCoecoclass.coecoclasskey(value);
	}

	/**
	 * Gets coecoclasskey key value
	 * @return coecoclasskey
	 */
	public final int coecoclasskey()
	{
		return tableCoecoclass.coecoclasskey();
	} 
	
	/**
	 * Sets sourcesdwprimarykey Key to the source SDW table
	 * @param value - Integer
	 */
	public final void sourcesdwprimarykey(int value)
	{
		tableCoecoclass.sourcesdwprimarykey(value);
	}

	/**
	 * Gets sourcesdwprimarykey Key to the source SDW table
	 * @return sourcesdwprimarykey
	 */
	public final int sourcesdwprimarykey()
	{
		return tableCoecoclass.sourcesdwprimarykey();
	} 
	
	/**
	 * Sets sourcesdwtablephysicalname Physical name of source SDW table
	 * @param value - String
	 */
	public final void sourcesdwtablephysicalname(String value)
	{
		tableCoecoclass.sourcesdwtablephysicalname(value);
	}

	/**
	 * Gets sourcesdwtablephysicalname Physical name of source SDW table
	 * @return sourcesdwtablephysicalname
	 */
	public final String sourcesdwtablephysicalname()
	{
		return tableCoecoclass.sourcesdwtablephysicalname();
	} 
	
	
	
}
