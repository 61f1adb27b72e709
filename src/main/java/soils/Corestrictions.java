package soils;

/**
 * Used to manage a record from the TableCorestrictions class.  
 */
public class Corestrictions 
{

	/**
	 * Constructor - Initializes the corestrictions fields
	 */
	public Corestrictions()
	{
	}

}
