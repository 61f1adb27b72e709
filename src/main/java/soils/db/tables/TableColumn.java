package soils.db.tables;

import csip.ServiceException;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Class to hold Soil data parameters.
 */
public abstract class TableColumn<C> {

	// Column fields
	public String name;
	public String description;
	public String unit;
	public String format;
	public C value;

	// Column descriptions - used for construction of generic column
	public static final int COLUMN_NAME = 0;
	public static final int COLUMN_DESC = 1;
	public static final int COLUMN_UNIT = 2;
	public static final int COLUMN_FORMAT = 3;

	// Boolean - specifies if this column should be used to calculate the user component derived data columns
	// For example, AWC could be removed if not needed for the different calculations or not needed for a particular run.
	private boolean use = true;

	// Boolean - specify if should be written to JSON output when toJSON is called
	private boolean writeToJSON = false;

	// Boolean - specify if the column is required to be read from the input JSON
	private boolean required = false;

	// Boolean - specify that the value of this items was read from the JSON
	protected boolean foundInJSON = false;


	// Constructor
	TableColumn( String nameDesc[] ) {
		// nameDesc[0] is the name; description, unit and format are taken only if the array is
		// long enough, else they stay null. For example, {"cokey", "text"} sets the name and
		// description only.
		name = nameDesc[COLUMN_NAME];
		if ( nameDesc.length > COLUMN_DESC ) {
			description = nameDesc[COLUMN_DESC];
			if ( nameDesc.length > COLUMN_UNIT ) {
				unit = nameDesc[COLUMN_UNIT];
				if ( nameDesc.length > COLUMN_FORMAT ) {
					format = nameDesc[COLUMN_FORMAT];
				}
			}
		}
	}

	// Constructor
	TableColumn( String name, String desc ) {
		this.name = name;
		description = desc;
		unit = null;
		format = null;
	}

	// Constructor
	TableColumn( String name, String desc, String unit ) {
		this.name = name;
		description = desc;
		this.unit = unit;
		format = null;
	}

	// Constructor
	TableColumn( String name, String desc, String unit, String format ) {
		this.name = name;
		description = desc;
		this.unit = unit;
		this.format = format;
	}

	// Returns state of foundInJSON
	public boolean wasSetInJSON() {
		return foundInJSON;
	}

	// Sets the private boolean foundInJSON
	public void wasSetInJSON( boolean wasSet ) {
		foundInJSON = wasSet;
	}

	// Returns state of use
	public boolean isUsed() {
		// Starts true, so every column is read until it is flagged as unused.
		return use;
	}

	// Sets the private boolean use - this is used to determine if this column is used for the calculations
	public void setUsed( boolean used ) {
		use = used;
	}

	// Returns state of writeToJSON
	public boolean includeInOutput() {
		// Starts false, so a column is written only after it is flagged for output.
		return writeToJSON;
	}

	// Sets the private boolean writeToJSON - this is used by the method toJSON
	// to determine if this column should be included in the JSON output
	public void setIncludeInOutput( boolean include ) {
		writeToJSON = include;
	}

	// Set the value
	public void setValue( C value ) {
		this.value = value;
	}

	// Get the value
	public C getValue() {
		return value;
	}

	// Set required boolean to specify if this value must be read from the JSON
	public void setRequired( boolean required ) {
		this.required = required;
	}

	// Check if this column is flagged as being required
	public boolean isRequired() {
		return required;
	}

	// Read value from JSON
	abstract public void valueFromJSON( JSONObject dataJSON ) throws ServiceException;

	// Read value from SQL results
	public void valueFromSQL( ResultSet results ) throws ServiceException {
		// Reading an unused column throws, so callers check isUsed first.
		if ( use ) {
			try {
				readSQLValue(results);
			} catch ( SQLException se ) {
				// The SQLException is wrapped with the column name and kept as the cause.
				throw new ServiceException( "Cannot read value from SQL results for " + name + ". Error: " + se.getMessage(), se );
			}
		} else {
		    	throw new ServiceException( "Request for SQL value of TableColumn item that is not used" );
		}
	}

	// Called after checking if the column should be read - uses the column specific SQL getter
	abstract protected void readSQLValue( ResultSet results ) throws SQLException;

	// Add this to JSON array
	abstract public JSONObject toJSON() throws JSONException;

}
