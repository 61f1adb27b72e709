/*
 * Holds one integer column value of a soil table row and moves it between a JDBC result set,
 * incoming JSON and outgoing JSON through EvalResult helpers for reading, parsing and writing.
 * Every constructor hands its metadata to TableColumn first and then overwrites value with
 * EvalResult's integer default.
 */
package soils.db.tables;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.utils.EvalResult;

public class TableColumnInteger extends TableColumn<Integer>
{

	public TableColumnInteger(String[] nameDesc)
	{
		super(nameDesc);
		value = EvalResult.getDefaultInteger();
	}


	public TableColumnInteger(String name, String desc)
	{
		super(name, desc);
		value = EvalResult.getDefaultInteger();
	}

	public TableColumnInteger(String name, String desc, String unit)
	{
		super(name, desc, unit);
		value = EvalResult.getDefaultInteger();
	}

	public TableColumnInteger(String name, String desc, String unit, String format)
	{
		super(name, desc, unit, format);
		value = EvalResult.getDefaultInteger();
	}

	@Override
	protected void readSQLValue(ResultSet results) throws SQLException
	{		
		// Reads from the ResultSet's current row by this column's name, so name must match the
		// query's column label.
		value = EvalResult.getInteger(results,name);
	}

	@Override
	public void valueFromJSON(JSONObject dataJSON) throws ServiceException
	{
		// The flag is set before parsing, so it stays true even if getIntegerValue throws.
		foundInJSON = true;
		value = EvalResult.getIntegerValue(dataJSON);
	}

	@Override
	public JSONObject toJSON() throws JSONException
	{
		// Stays null when includeInOutput() is false, so callers receive null instead of a JSON
		// object.
		JSONObject ret_val = null;
		if(includeInOutput())
		{
			foundInJSON = true;
			if(null!=unit && !unit.isEmpty())
				ret_val = JSONUtils.data(name, EvalResult.writeInteger(value), description, unit);				
			else
				ret_val = JSONUtils.dataDesc(name, EvalResult.writeInteger(value), description);
		}
		return ret_val;
	}

}
