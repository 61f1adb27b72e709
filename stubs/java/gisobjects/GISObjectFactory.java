package gisobjects;

import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKTReader;

/**
 * Stand-in for the GIS library's factory: reads WKT with JTS. The engine is the JTS
 * GeometryFactory that the shape is built with.
 */
public class GISObjectFactory {

    public static GISObject createGISObject(String wkt, GeometryFactory engine) throws GISObjectException {
        try {
            return new GISObject(new WKTReader(engine).read(wkt), engine);
        } catch (ParseException | IllegalArgumentException | NullPointerException ex) {
            throw new GISObjectException("Cannot read the WKT shape: " + ex.getMessage(), ex);
        }
    }
}
