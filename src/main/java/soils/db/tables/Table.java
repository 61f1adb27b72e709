package soils.db.tables;

import csip.ServiceException;
import csip.utils.JSONUtils;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Base for one database table: a map of named columns, each with its own used, required and output
 * flags. Map iteration order is unspecified, so a stable output order needs outputOrderList.
 */
public abstract class Table {

	// List of all possible columns in the table that are available
	// to be used in calculation of the derived location-level data
	protected final ConcurrentHashMap<String, TableColumn> columns = new ConcurrentHashMap<>();

	// List specifying the order of the columns in the JSON output
	protected ArrayList<String> outputOrderList = new ArrayList<>();

	/**
	 * Subclasses hold the columns of a specific database table and add
	 * getters and setters for those columns.
	 *
	 * Tables that have columns that must always be used override
	 * getMandatoryColumns to return the names of those columns.
	 */
	protected String tableName = "";
	protected String schemaName = "";
	/**
	 * Null means the table has no mandatory columns, so every caller tests for null before using
	 * the list.
	 */
	protected ArrayList<String> getMandatoryColumns() { return null; };

	// Get column names in an ArrayList
	public ArrayList<String> getColumnNames() {
		// Returns a new list, so changing it does not touch the table; the order follows the map.
		return new ArrayList<String>(Collections.list(columns.keys()));
	}

	// Get the table name
	public String getTableName() {
		return tableName;
	}

	// Function to add a column to the table's column list
	final public void addDataColumn( String name, TableColumn newColumn ) {
		// The first column added under a name is kept; later adds with the same name are ignored.
		if ( null != columns && ! columns.containsKey( name ) ) {
			columns.put( name, newColumn );
		}
	}

	// Function that returns a column
	public TableColumn get( String name ) throws ServiceException {
		TableColumn ret_val = null;
		if ( columns.containsKey( name ) ) {
			ret_val = columns.get(name);
		} else {
			// Unlike the set methods, which ignore unknown names, this throws.
			throw new ServiceException( "Column name, " + name + ", not found in this database_table instance." );
		}
		return ret_val;
	}

	// Get an ArrayList of the column names
	public ArrayList<String> getColumnList() {
		ArrayList<String> ret_val = new ArrayList<String>();
		for( final String key : columns.keySet() ) {
			ret_val.add(key);
		}
		return ret_val;
	}

	// Set a column to not be used
	public void setDontUseColumn( String dontUseThis ) {
		TableColumn column = columns.get( dontUseThis );
		if ( null != column ) {
			if (null != getMandatoryColumns() ) {
				// Mandatory columns are never switched off here.
				if ( ! getMandatoryColumns().contains(dontUseThis) ) {
					column.setUsed(false);
				}
			} else {
				column.setUsed(false);
			}
		}
	}

	// Set a column to not be written to output
	public void setNonOutputColumn( String dontUseThis ) {
		TableColumn column = columns.get( dontUseThis );
		if ( null != column ) {
			column.setIncludeInOutput(false);
		}
	}

	// Set list of columns to not be written to output
	public void setNonOutputColumns( ArrayList<String> dontUseList ) {
		for( final String key : columns.keySet() ) {
			// A null list switches output on for every column.
			if ( null != dontUseList && dontUseList.contains(key) ) {
				columns.get(key).setIncludeInOutput(false);
			} else {
				columns.get(key).setIncludeInOutput(true);
			}
		}
	}

	// Set a column to be written to output
	public void setOutputColumn( String useThis ) {
		TableColumn column = columns.get( useThis );
		if ( null != column ) {
			column.setIncludeInOutput(true);
		}
	}

	// Set output columns and order them using given order
	public void setOutputColumnOrdering( ArrayList<String> orderedList ) {
		if ( outputOrderList.size() > 0 ) {
			// The previous ordering is replaced, not extended.
			outputOrderList.clear();
		}

		// orderedList must not be null. Names with no matching column stay in the order but are
		// skipped by toJSON.
		for( final String key : orderedList ) {
			outputOrderList.add(key);
		}

		setOutputColumns( orderedList );
	}

	// Set list of columns to be written to output
	public void setOutputColumns( ArrayList<String> usedList ) {
		for( final String key : columns.keySet() ) {
			// A null list switches output off for every column.
			if ( null != usedList && usedList.contains(key) ) {
				columns.get(key).setIncludeInOutput(true);
			} else {
				columns.get(key).setIncludeInOutput(false);
			}
		}
	}


	// Set a list of required columns
	public void setRequiredColumns( ArrayList<String> requiredList ) {
		// A null list leaves every required flag as it was.
		if ( null != requiredList ) {
			for( final String key : columns.keySet() ) {
				if ( null != requiredList && requiredList.contains(key) ) {
					columns.get(key).setRequired(true);
				} else {
					columns.get(key).setRequired(false);
				}
			}
		}
	}

	// Set columns to not be used for calculation
	public void setUnusedColumns( ArrayList<String> dontUseList ) {
		for( final String key : columns.keySet() ) {
			if ( null != dontUseList && dontUseList.contains(key) ) {
				columns.get(key).setUsed(false);
			} else {
				columns.get(key).setUsed(true);
			}
		}

		// Set any required values
		if (null != getMandatoryColumns() ) {
			// Mandatory columns are switched back on after the list is applied, so no list can
			// turn them off.
			for( final String key : getMandatoryColumns() ) {
				if ( columns.containsKey( key ) ) {
					columns.get(key).setUsed(true);
				}
			}
		}
	}

	// Set a column to be used for calculation
	public void setUseColumn( String useThis ) {
		TableColumn column = columns.get( useThis );
		if ( null != column ) {
			column.setUsed(true);
		}
	}

	// Set list of columns to be used for calculation
	public void setUsedColumns( ArrayList<String> usedList ) {
		for( final String key : columns.keySet() ) {
			if ( null != usedList && usedList.contains(key) ) {
				columns.get(key).setUsed(true);
			} else {
				columns.get(key).setUsed(false);
			}
		}

		// Set any required values
		if (null != getMandatoryColumns() ) {
			// As in setUnusedColumns, mandatory columns stay used even when absent from the list.
			for( final String key : getMandatoryColumns() ) {
				if ( columns.containsKey( key ) ) {
					columns.get(key).setUsed(true);
				}
			}
		}
	}

	// Merge another table to this one - will only update values that were set from JSON in the other table
	public void merge( Table table ) throws ServiceException {
		// Set existing variables
		for( final String key : columns.keySet() ) {
			// The other table must hold every column of this one, or get throws. Only values it
			// read from JSON are copied, and each copy is flagged as set from JSON.
			if ( table.get(key).wasSetInJSON() ) {
				columns.get(key).setValue(table.get(key).getValue());
				columns.get(key).wasSetInJSON(true);
			}
		}
	}

	// Read variables from JSON array
	final public void readValuesFromJSON( JSONArray dataJSON ) throws ServiceException, JSONException {
		Map<String, JSONObject> tableArray = JSONUtils.preprocess(dataJSON);
		this.readValuesFromJSON(tableArray);
	}

	// Read variables from preprocessed JSON map
	final public void readValuesFromJSON( Map<String, JSONObject> tableArray ) throws ServiceException, JSONException {
		// Set existing variables
		for( final String key : columns.keySet() ) {
			// A required column missing from the input throws even when unused; a present but
			// unused column is skipped without error.
			if ( columns.get(key).isUsed() && tableArray.containsKey(key) ) {
				columns.get(key).valueFromJSON(tableArray.get(key));
			} else if ( columns.get(key).isRequired() && ! tableArray.containsKey(key) ) {
				throw new ServiceException( "Required variable, " + key + ", was not found in the input JSON." );
			}
		}
	}

	// Read values from SQL results
	public void readValuesFromSQL( ResultSet results ) throws ServiceException {
		// Set existing variables
		for( final String key : columns.keySet() ) {
			// valueFromSQL throws for unused columns, so this check must stay.
			if ( columns.get(key).isUsed() ) {
				columns.get(key).valueFromSQL(results);
			}
		}
	}

	// Add to JSON array
	synchronized public void toJSON( JSONArray outArray ) throws JSONException {
		// With an ordering set, only listed columns are written, in list order; otherwise every
		// flagged column is written in map order.
		if ( outputOrderList.size() > 0 ) {
			for( final String key : outputOrderList ) {
				TableColumn column = columns.get(key);
				if ( null != column && column.includeInOutput() ) {
					outArray.put( columns.get(key).toJSON() );
				}
			}
		} else {
			for( final String key : columns.keySet() ) {
				TableColumn column = columns.get(key);
				if ( null != column && column.includeInOutput() ) {
					outArray.put( columns.get(key).toJSON() );
				}
			}
		}
	}

}
