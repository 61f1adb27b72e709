/*
 * Checks the ways mssql_ssurgo is built and refused, and isCONUS, against the database whose JDBC
 * URL is the csip.ssurgo system property. Each test opens its own connections and closes them
 * through try-with-resources.
 */
package soils.db;

import csip.ServiceException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static soils.db.SsurgoTest.LOG;

/**
 * Connecting to the SSURGO database (the stand-in started by stubs/start-db.sh, named by the
 * csip.ssurgo setting) and the CONUS check.
 */
class ConnectTest {

    /**
     * Null when the csip.ssurgo property is not set.
     */
    static String url() {
        return System.getProperty("csip.ssurgo");
    }

    @Test
    void opensTheSsurgoResourceOrAGivenConnection() throws Exception {
        try (mssql_ssurgo db = new mssql_ssurgo(ConnectTest.class, LOG)) {
            assertFalse(db.getConnection().isClosed());
        }
        Connection connection = DriverManager.getConnection(url());
        // Closing the mssql_ssurgo also closes a connection handed to it, as the check after the
        // block shows.
        try (mssql_ssurgo db = new mssql_ssurgo(connection, LOG)) {
            assertSame(connection, db.getConnection());
        }
        assertTrue(connection.isClosed());
    }

    @Test
    void refusesMissingNonSqlServerAndEmptyDatabases() throws Exception {
        ServiceException ex = assertThrows(ServiceException.class, () -> new mssql_ssurgo((Connection) null, LOG));
        assertTrue(ex.getMessage().startsWith("No connection object"));

        // The same database reached with jdbc:postgresql: in place of jdbc:mssqlpg:, which the
        // constructor refuses as the wrong connection type.
        try (Connection postgres = DriverManager.getConnection(url().replace("jdbc:mssqlpg:", "jdbc:postgresql:"))) {
            ex = assertThrows(ServiceException.class, () -> new mssql_ssurgo(postgres, LOG));
            assertTrue(ex.getMessage().startsWith("Invalid connection type"));
        }

        try (Connection connection = DriverManager.getConnection(url()); Statement statement = connection.createStatement()) {
            // Autocommit is off so the delete can be undone: with soilmu_a emptied the constructor
            // refuses the database, and the rollback restores the rows for later tests.
            connection.setAutoCommit(false);
            statement.executeUpdate("DELETE FROM ssurgo.soilmu_a");
            ex = assertThrows(ServiceException.class, () -> new mssql_ssurgo(connection, LOG));
            assertTrue(ex.getMessage().startsWith("Invalid connection database type"));
            connection.rollback();
        }
    }

    @Test
    void isConusTellsConterminousSurveysFromOthers() throws Exception {
        try (mssql_ssurgo db = new mssql_ssurgo(ConnectTest.class, LOG)) {
            assertTrue(db.isCONUS(42.01, -93.63));
            assertFalse(db.isCONUS(61.59, -149.11));
            // A third point gives a ServiceException instead of false.
            assertThrows(ServiceException.class, () -> db.isCONUS(40.0, -100.0));
        }
    }
}
