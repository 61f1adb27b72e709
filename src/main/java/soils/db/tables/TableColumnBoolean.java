/*
 * Stores a Boolean column value that starts at EvalResult's default. readSQLValue replaces it,
 * reached through valueFromSQL only for used columns, or valueFromJSON replaces it, and toJSON
 * writes it out.
 */
package soils.db.tables;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.utils.EvalResult;

public class TableColumnBoolean extends TableColumn<Boolean> {

	// Constructor
	public TableColumnBoolean( String nameDesc[] ) {
		super( nameDesc );
		value = EvalResult.getDefaultBoolean();
	}

	// Constructor
	public TableColumnBoolean( String name, String desc ) {
		super( name, desc );
		value = EvalResult.getDefaultBoolean();
	}

	// Constructor
	public TableColumnBoolean( String name, String desc, String unit ) {
		super( name, desc, unit );
		value = EvalResult.getDefaultBoolean();
	}

	// Constructor
	public TableColumnBoolean( String name, String desc, String unit, String format ) {
		super( name, desc, unit, format );
		value = EvalResult.getDefaultBoolean();
	}

	// Called after checking if the column should be read - uses the column specific SQL getter
	@Override
	protected void readSQLValue( ResultSet results ) throws SQLException {
		value = EvalResult.getBoolean( results, name );
	}

	// Get value from JSONObject
	@Override
	public void valueFromJSON( JSONObject dataJSON ) throws ServiceException {
		// The flag is set before parsing, so it stays true even if getBooleanValue throws.
		foundInJSON=true;
		value = EvalResult.getBooleanValue( dataJSON );
	}

	// Add this value to the JSON Array
	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject ret_val = null;
		if ( includeInOutput() ) {
			// Writing the column also marks it as set from JSON, so a later merge from this table
			// copies its value.
			foundInJSON=true;
			if ( null != unit && ! unit.isEmpty() ) {
				ret_val = JSONUtils.data(name, EvalResult.writeBoolean( value ), description, unit );
			} else {
				ret_val = JSONUtils.dataDesc(name, EvalResult.writeBoolean( value ), description );
			}

		}
		// Null when the column is not flagged for output; Table.toJSON checks that flag first.
		return ret_val;
	}

}
