/*
 * Wraps a JTS geometry and its factory; areaInAcres adds each polygon's geodesic WGS84 outer-ring
 * area less its holes, with y as latitude, and converts square meters to acres.
 */
package gisobjects;

import net.sf.geographiclib.Geodesic;
import net.sf.geographiclib.PolygonArea;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Polygon;

/**
 * Stand-in for the GIS library's shape: a JTS geometry in lon/lat.
 */
public class GISObject {

    private static final double SQUARE_METERS_PER_ACRE = 4046.8564224;

    private final Geometry geometry;
    private final GeometryFactory engine;

    GISObject(Geometry geometry, GeometryFactory engine) {
        this.geometry = geometry;
        this.engine = engine;
    }

    public boolean isValid() {
        return geometry.isValid();
    }

    public String toWKT() {
        return geometry.toText();
    }

    public GeometryFactory getEngine() {
        return engine;
    }

    /**
     * Geodesic area on the WGS84 ellipsoid of the polygons, holes taken out, in acres.
     */
    public double areaInAcres() {
        double squareMeters = 0.0;
        for (int i = 0; i < geometry.getNumGeometries(); i++) {
            if (geometry.getGeometryN(i) instanceof Polygon) {
                Polygon polygon = (Polygon) geometry.getGeometryN(i);
                squareMeters += ringArea(polygon.getExteriorRing());
                for (int j = 0; j < polygon.getNumInteriorRing(); j++) {
                    squareMeters -= ringArea(polygon.getInteriorRingN(j));
                }
            }
        }
        return squareMeters / SQUARE_METERS_PER_ACRE;
    }

    private static double ringArea(LineString ring) {
        PolygonArea area = new PolygonArea(Geodesic.WGS84, false);
        Coordinate[] points = ring.getCoordinates();
        for (int i = 0; i < points.length - 1; i++) {
            area.AddPoint(points[i].y, points[i].x);
        }
        return Math.abs(area.Compute().area);
    }
}
