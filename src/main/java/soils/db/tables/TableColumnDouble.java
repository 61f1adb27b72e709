package soils.db.tables;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

import soils.utils.EvalResult;

/**
 * Extension to TableColumn<C> where the value for the column will be a Double.
 */
public class TableColumnDouble extends TableColumn<Double> {

	// Constructor
	public TableColumnDouble( String nameDesc[] ) {
		super( nameDesc );
		// Every constructor starts from the EvalResult default.
		value = EvalResult.getDefaultDouble();
	}

	// Constructor
	public TableColumnDouble( String name, String desc ) {
		super( name, desc );
		value = EvalResult.getDefaultDouble();
	}

	// Constructor
	public TableColumnDouble( String name, String desc, String unit ) {
		super( name, desc, unit );
		value = EvalResult.getDefaultDouble();
	}

	// Constructor
	public TableColumnDouble( String name, String desc, String unit, String format ) {
		super( name, desc, unit, format );
		value = EvalResult.getDefaultDouble();
	}

	// Called after checking if the column should be read - uses the column specific SQL getter
	@Override
	protected void readSQLValue( ResultSet results ) throws SQLException {
		value = EvalResult.getDouble( results, name );
	}

	// Get value from JSONObject
	@Override
	public void valueFromJSON( JSONObject dataJSON ) throws ServiceException {
		foundInJSON=true;
		value = EvalResult.getDoubleValue( dataJSON );
	}

	// Add this value to the JSON Array
	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject ret_val = null;
		if ( includeInOutput() ) {
			// Writing the column also flags it as set from JSON, so a later merge from this table
			// copies its value.
			foundInJSON=true;
			if ( null != unit && ! unit.isEmpty() ) {
				// value must not be null, since doubleValue() unboxes it. format is null when the
				// column was built from a short array.
				ret_val = JSONUtils.data(name, EvalResult.writeDouble( value.doubleValue(), format ), description, unit );
			} else {
				ret_val = JSONUtils.dataDesc(name, EvalResult.writeDouble( value.doubleValue(), format ), description );
			}

		}
		return ret_val;
	}

}
