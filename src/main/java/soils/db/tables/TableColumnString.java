/*
 * Holds one string column value of a soil table row and converts it between a JDBC result set row,
 * incoming JSON and outgoing JSON through EvalResult helpers. Every constructor hands its metadata
 * to TableColumn first and then overwrites value with EvalResult's string default.
 */
package soils.db.tables;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.utils.EvalResult;

public class TableColumnString extends TableColumn<String>
{

	public TableColumnString(String[] nameDesc)
	{
		super(nameDesc);
		value = EvalResult.getDefaultString();
	}


	public TableColumnString(String name, String desc)
	{
		super(name, desc);
		value = EvalResult.getDefaultString();
	}

	public TableColumnString(String name, String desc, String unit)
	{
		super(name, desc, unit);
		value = EvalResult.getDefaultString();
	}

	public TableColumnString(String name, String desc, String unit, String format)
	{
		super(name, desc, unit, format);
		value = EvalResult.getDefaultString();
	}

	@Override
	protected void readSQLValue(ResultSet results) throws SQLException
	{
		value = EvalResult.getString(results,name);
	}

	@Override
	public void valueFromJSON(JSONObject dataJSON) throws ServiceException
	{
		// The flag is set before parsing, so it stays true even if getStringValue throws.
		foundInJSON = true;
		value = EvalResult.getStringValue(dataJSON);
	}

	@Override
	public JSONObject toJSON() throws JSONException
	{
		JSONObject ret_val = null;
		if(includeInOutput())
		{
			foundInJSON = true;
			// A null or empty unit selects dataDesc, which takes no unit argument; only a
			// non-empty unit goes through data.
			if(null!=unit && !unit.isEmpty())
				ret_val = JSONUtils.data(name, EvalResult.writeString(value), description, unit);				
			else
				ret_val = JSONUtils.dataDesc(name, EvalResult.writeString(value), description);
		}
		return ret_val;
	}

}
