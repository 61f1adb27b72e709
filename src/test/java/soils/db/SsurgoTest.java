package soils.db;

import csip.SessionLogger;

import gisobjects.GISObject;
import gisobjects.GISObjectFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.locationtech.jts.geom.GeometryFactory;

/**
 * Opens the SSURGO database the way a caller does, through the "csip.ssurgo" resource, for each
 * test. The sample data is stubs/ssurgo/sample.sql.
 */
abstract class SsurgoTest {

    static final SessionLogger LOG = new SessionLogger("soils-test");
    /** Covers part of both Palouse map units of WA075: 58560 in two polygons, and 58520. */
    static final String WA075_AOI = "POLYGON((-117.19 46.705, -117.15 46.705, -117.15 46.715, -117.19 46.715, -117.19 46.705))";
    /** Covers all of IA169's sample map units. */
    static final String IA169_AOI = "POLYGON((-93.65 41.99, -93.58 41.99, -93.58 42.04, -93.65 42.04, -93.65 41.99))";

    mssql_ssurgo db;

    @BeforeEach
    void open() throws Exception {
        db = new mssql_ssurgo(getClass(), LOG);
    }

    @AfterEach
    void close() throws Exception {
        db.close();
    }

    static GISObject shape(String wkt) throws Exception {
        return GISObjectFactory.createGISObject(wkt, new GeometryFactory());
    }
}
