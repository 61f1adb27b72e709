package csip.utils;

import csip.ServiceException;
import csip.SessionLogger;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Stand-in for the service framework's resource lookup: the JDBC URL of resource {@code id} is
 * the Java system property of that name.
 */
public class Binaries {

    public static Connection getRessourceJDBC(Class<?> c, String id, SessionLogger log) throws ServiceException {
        String url = System.getProperty(id);
        if (null == url || url.isEmpty()) {
            throw new ServiceException("No JDBC resource configured for " + id + " (set the system property " + id + ").");
        }
        try {
            return DriverManager.getConnection(url);
        } catch (SQLException ex) {
            throw new ServiceException("Cannot connect to the JDBC resource " + id + ": " + ex.getMessage(), ex);
        }
    }
}
