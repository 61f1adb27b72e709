/*
 * Builds the SQL Server text for SSURGO soil lookups, and checks at construction that the
 * connection reaches a Microsoft SQL server holding the ssurgo schema. Both constructors set the
 * geometry SRID and log prefix, obtain or accept a JDBC connection, test the product name and then
 * call isValidDb, which probes ssurgo.soilmu_a, so every later query assumes that schema. The
 * build methods only return SQL text: some quote keys into the text through sqlLiteral and
 * escapeQuotes, while others leave ? marks whose values must be bound in the order the marks
 * appear. Most batch queries over map units return an empty string when there is nothing to look
 * up (buildPlainNoFilterCHFQuery throws instead), and the filter methods hand their rows unchanged
 * to the base class.
 */
package soils.db;

import csip.ServiceException;
import csip.SessionLogger;
import csip.annotations.Resource;
import csip.utils.Binaries;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.logging.Level;

import soils.Component;
import soils.MapUnit;

/**
 * Implementation of the {@code soils_data} class for the MS Sql SSURGO
 * database.
 *
 */
@Resource(from = DBResources.class)
public class mssql_ssurgo extends MSSQL_SOILS
{
    /**
     * Default constructor for this class.
     *
     * @param c The Class object where the method is executing.
     * @param log SessionLogger object
     * @throws csip.ServiceException
     * @throws java.sql.SQLException
     */
    public mssql_ssurgo(Class<?> c, SessionLogger log) throws ServiceException, SQLException
    {
        // DB_GEOM_SRID is written into each geometry::STGeomFromText call built below, and
        // logPrefix appears in error text such as the empty-input message of
        // buildPlainNoFilterCHFQuery.
        DB_GEOM_SRID = "0";
        logPrefix = "mssql_ssurgo";
        LOG = log;
        // This connection is opened here from the csip.ssurgo resource, so both rejection paths
        // below close it before throwing; otherwise a failed constructor would leave it open with
        // no object holding it.
        connection = Binaries.getRessourceJDBC(c, "csip.ssurgo", LOG);
        // A substring test: any product name containing Microsoft SQL passes, for example
        // Microsoft SQL Server.
        if (!(connection.getMetaData().getDatabaseProductName().contains("Microsoft SQL")))
        {
            connection.close();
            throw new ServiceException("Invalid connection type passed to mssql_ssurgo.  Class"
                                               + " requires a connection to a MsSQL server.");
        }
        // isValidDb queries through the connection field, so it has to run after the assignment
        // above; it reports false both when soilmu_a has no row and when the probe query fails.
        if (!isValidDb())
        {
            connection.close();
            throw new ServiceException("Invalid connection database type passed to soils_data"
                                               + " mssql_ssurgo implementation. Class requires a connection to an"
                                               + " instance of the SSURGO database.");
        }
    }

    /**
     * Constructor that allows for a pre-made connection to be passed. For
     * example, a connection created in a servlet container environment.
     *
     * @param conn A database connection object already created and connected.
     * @param Log SessionLogger object
     * @throws csip.ServiceException
     * @throws java.sql.SQLException
     */
    public mssql_ssurgo(Connection conn, SessionLogger Log) throws ServiceException, SQLException
    {
        // Unlike the resource constructor, this one never closes the passed connection on
        // rejection; conn stays open for whoever created it, and each of the three failures (null,
        // wrong product, no SSURGO data) ends in a ServiceException.
        DB_GEOM_SRID = "0";
        logPrefix = "mssql_ssurgo";
        LOG = Log;
        if (null != conn)
        {
            if (conn.getMetaData().getDatabaseProductName().contains("Microsoft SQL"))
            {
                // The field must be set before isValidDb, since that check creates its Statement
                // from connection.
                connection = conn;
                if (!isValidDb())
                {
                    throw new ServiceException("Invalid connection database type passed to"
                                                       + " soils_data mssql_ssurgo implementation. Class requires a connection to"
                                                       + " an instance of the SSURGO database.");
                }
            }
            else
            {
                throw new ServiceException("Invalid connection type passed to mssql_ssurgo."
                                                   + "  Class requires a connection to a MsSQL server.");
            }
        }
        else
        {
            throw new ServiceException("No connection object passed to mssql_ssurgo."
                                               + "  Class requires a connection to a MsSQL server.");
        }
    }

    /**
     * The key is not written into the SQL: the returned text carries a single ? for mapunit.mukey,
     * so the mukey value has to be bound separately.
     */
    @Override
    protected String buildBasicMukeyQuery(String mukey)
    {
        return buildBasicMapUnitQuery("mapunit.mukey");
    }

    /**
     * As with the mukey form, areaSymbol is left to the one ? mark, here on legend.areasymbol.
     */
    @Override
    protected String buildBasicMukeyQueryByArea(String areaSymbol)
    {
        return buildBasicMapUnitQuery("legend.areasymbol");
    }

    /**
     * The map unit and survey area columns that findMukeyData reads, for the map units whose
     * column equals the one bound value.
     */
    private static String buildBasicMapUnitQuery(String column)
    {
        // Example: for legend.areasymbol the condition reads legend.areasymbol=?, so binding IA001
        // selects every map unit of that survey area in mukey order; the inner join leaves out a
        // map unit whose lkey has no legend row.
        return "SELECT mapunit.mukey, mapunit.muname, mapunit.musym, mapunit.muacres, mapunit.lkey, "
                + "legend.areasymbol, legend.areaname "
                + "FROM ssurgo.mapunit INNER JOIN ssurgo.legend ON mapunit.lkey=legend.lkey "
                + "WHERE " + column + "=? ORDER BY mapunit.mukey;";
    }

    @Override
    protected String buildCoCropYldQuery(HashMap<String, MapUnit> mapUnits, ArrayList<String> cropNames, ArrayList<String> yldUnits)
    {
        // The crop yields of the loaded components, limited to the crop names and yield units
        // given; with no components, no SQL.
        ArrayList<String> cokeys = cokeys(mapUnits);
        // The ? marks appear as all cokeys, then crop names, then yield units, so values must be
        // bound in that order. Example: three cokeys, cropNames [Corn] and yldUnits null give IN
        // (?, ?, ?) AND cocropyld.cropname IN (?), four values in all.
        return cokeys.isEmpty() ? ""
                : "SELECT component.mukey, cocropyld.cokey, cocropyld.cocropyldkey, cocropyld.cropname, cocropyld.yldunits, "
                + "cocropyld.nonirryield_l, cocropyld.nonirryield_r, cocropyld.nonirryield_h, "
                + "cocropyld.irryield_l, cocropyld.irryield_r, cocropyld.irryield_h, "
                + "cocropyld.cropprodindex, cocropyld.vasoiprdgrp "
                + "FROM ssurgo.cocropyld INNER JOIN ssurgo.component ON cocropyld.cokey=component.cokey "
                + "WHERE cocropyld.cokey IN (" + placeholders(cokeys) + ")"
                + cropFilter("cocropyld", cropNames, yldUnits)
                + " ORDER BY component.mukey, cocropyld.cokey, cocropyld.cocropyldkey;";
    }

    /**
     * The conditions on crop name and yield unit, one ? per value, for the lists that are given.
     */
    private static String cropFilter(String table, ArrayList<String> cropNames, ArrayList<String> yldUnits)
    {
        // A null or empty list adds no condition, so passing both as null keeps every crop; table
        // names the table prefixed to both columns, which lets the component and map-unit yield
        // queries share this.
        return ((null != cropNames && !cropNames.isEmpty()) ? " AND " + table + ".cropname IN (" + placeholders(cropNames) + ")" : "")
                + ((null != yldUnits && !yldUnits.isEmpty()) ? " AND " + table + ".yldunits IN (" + placeholders(yldUnits) + ")" : "");
    }

    @Override
    protected String buildCoCropYldQuery(LinkedHashMap<String, Component> component)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected String buildCoEcoClassQuery(HashMap<String, MapUnit> mapUnits)
    {
        // The ecological classes of the loaded components; with no components, no SQL.
        ArrayList<String> cokeys = cokeys(mapUnits);
        // Rows are ordered by mukey, cokey and coecoclasskey, so the classes of one component
        // arrive together and in key order, grouped under their map unit.
        return cokeys.isEmpty() ? ""
                : "SELECT component.mukey, coecoclass.cokey, coecoclass.coecoclasskey, coecoclass.ecoclasstypename, "
                + "coecoclass.ecoclassref, coecoclass.ecoclassid, coecoclass.ecoclassname, "
                + "coecoclass.sourcesdwprimarykey, coecoclass.sourcesdwtablephysicalname "
                + "FROM ssurgo.coecoclass INNER JOIN ssurgo.component ON coecoclass.cokey=component.cokey "
                + "WHERE coecoclass.cokey IN (" + placeholders(cokeys) + ") "
                + "ORDER BY component.mukey, coecoclass.cokey, coecoclass.coecoclasskey;";
    }

    @Override
    protected String buildCoEcoClassQuery(LinkedHashMap<String, Component> component)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The keys of mapUnits serve as mukeys and take the first ? marks, ahead of any crop name and
     * yield unit values; an empty map yields an empty string rather than IN ().
     */
    @Override
    protected String buildMuCropYldQuery(HashMap<String, MapUnit> mapUnits, ArrayList<String> cropNames, ArrayList<String> yldUnits)
    {
        // The map units' crop yields, limited to the crop names and yield units given.
        return mapUnits.isEmpty() ? ""
                : "SELECT mucropyld.mukey, mucropyld.mucrpyldkey, mucropyld.cropname, mucropyld.yldunits, "
                + "mucropyld.nonirryield_l, mucropyld.nonirryield_r, mucropyld.nonirryield_h, "
                + "mucropyld.irryield_l, mucropyld.irryield_r, mucropyld.irryield_h "
                + "FROM ssurgo.mucropyld WHERE mucropyld.mukey IN (" + placeholders(mapUnits.keySet()) + ")"
                + cropFilter("mucropyld", cropNames, yldUnits)
                + " ORDER BY mucropyld.mukey, mucropyld.mucrpyldkey;";
    }
    
    @Override
    protected String buildPlainCHFQuery(String mukey) {
	// Uses the same joins and major-component and slope conditions as buildCHFQuery, but with no
	// taxorder or sand test and no ORDER BY, so horizon order is whatever the server returns. The
	// inner join on chorizon drops components with no horizons; the left join keeps horizons with
	// no fragments, their chfrags columns null.
	return "SELECT component.mukey, component.cokey, component.compname, "
		+ " component.comppct_r, component.hydgrp, component.slope_r, "
		+ " component.taxorder, chorizon.chkey, chorizon.om_r, "
		+ " chorizon.hzthk_r, chorizon.hzdept_r, chorizon.hzdepb_r, "
		+ " chorizon.kwfact, chorizon.kffact, "
		+ " component.wei, component.slopelenusle_r, component.tfact, component.comppct_r, "
		+ " chorizon.cokey, chorizon.kffact, chorizon.kwfact, "
		+ " chorizon.sandtotal_r, chorizon.om_r, chorizon.hzdepb_r, chorizon.hzthk_r, "
		+ " chorizon.ph1to1h2o_r, chorizon.ph1to1h2o_l, chorizon.ph1to1h2o_h, "
		+ " chorizon.silttotal_r, chorizon.claytotal_r, "
		+ " component.taxorder, component.rsprod_l, component.rsprod_r, component.rsprod_h, "
		+ " component.otherph, component.localphase, component.majcompflag, "
		+ " chfrags.fragvol_r, chfrags.chfragskey, chfrags.fraghard, "
		+ " chfrags.fragkind, chfrags.fraground, chfrags.fragshp, chfrags.fragsize_h, "
		+ " chfrags.fragsize_l, chfrags.fragsize_r, chfrags.fragvol_h, chfrags.fragvol_l "
		+ " FROM ssurgo.component "
		+ " INNER JOIN ssurgo.chorizon on component.cokey=ssurgo.chorizon.cokey "
		+ " LEFT OUTER JOIN ssurgo.chfrags on chorizon.chkey=ssurgo.chfrags.chkey "
		+ " WHERE component.mukey=" + sqlLiteral(mukey) + " "
		+ " AND component.slope_r is not null"
		+ " AND UPPER(component.majcompflag)='YES' ;";
    }
    
    @Override
    protected String buildCHFQuery(String mukey, String filter)
    {
	// A null filter throws NullPointerException at equalsIgnoreCase before any SQL is returned.
	// WATER only requires a non-empty taxorder; any other filter also drops a horizon whose
	// sandtotal_r is null unless taxorder is HISTOSOLS in any case or the horizon has hzdepb_r
	// over 10 and om_r over 15. Example: null sand, taxorder Mollisols, hzdepb_r 20 and om_r 30 is
	// kept, while om_r 5 is dropped. Both branches sort by cokey and top depth, so each
	// component's horizons arrive top down.
	return "SELECT component.mukey, component.cokey, component.compname, "
		+ " component.comppct_r, component.hydgrp, component.slope_r, "
		+ " component.taxorder, chorizon.chkey, chorizon.om_r, "
		+ " chorizon.hzthk_r, chorizon.hzdept_r, chorizon.hzdepb_r, "
		+ " chorizon.kwfact, chorizon.kffact, "
		+ " component.wei, component.slopelenusle_r, component.tfact, component.comppct_r, "
		+ " chorizon.cokey, chorizon.kffact, chorizon.kwfact, "
		+ " chorizon.sandtotal_r, chorizon.om_r, chorizon.hzdepb_r, chorizon.hzthk_r, "
		+ " chorizon.silttotal_r, chorizon.claytotal_r, "
		+ " chorizon.ph1to1h2o_r, chorizon.ph1to1h2o_l, chorizon.ph1to1h2o_h, "
		+ " component.taxorder, "
		+ " chfrags.fragvol_r, chfrags.chfragskey, chfrags.fraghard, "
		+ " chfrags.fragkind, chfrags.fraground, chfrags.fragshp, chfrags.fragsize_h, "
		+ " chfrags.fragsize_l, chfrags.fragsize_r, chfrags.fragvol_h, chfrags.fragvol_l "
		+ " FROM ssurgo.component "
		+ " INNER JOIN ssurgo.chorizon on component.cokey=ssurgo.chorizon.cokey "
		+ " LEFT OUTER JOIN ssurgo.chfrags on chorizon.chkey=ssurgo.chfrags.chkey "
		+ " WHERE component.mukey=" + sqlLiteral(mukey) + " "
		+ " AND component.slope_r is not null"
		+ " AND UPPER(component.majcompflag)='YES' "
		+ (filter.equalsIgnoreCase("WATER")
			? " AND (component.taxorder!='' AND component.taxorder is not null) ORDER BY component.cokey, chorizon.hzdept_r "
			: "  AND (component.taxorder!='' AND component.taxorder is not null) "
			+ " AND (chorizon.sandtotal_r is not null OR ( (UPPER(taxorder)='HISTOSOLS') OR ( (UPPER(taxorder)<>'HISTOSOLS') AND hzdepb_r>10 AND om_r>15 )  )) ORDER BY component.cokey, chorizon.hzdept_r")
		+ ";";
    }
    
    /**
     * Because mapunit and legend are inner-joined, a component whose map unit or legend row cannot
     * be found returns no rows at all, whereas a horizon without fragments still appears once with
     * null chfrags columns.
     */
    @Override
    protected String buildCHQuery(String cokey, String filter)
    {
	// This uses the same filter and ordering rules as buildCHFQuery, for one component, with the
	// map unit and the further component and horizon columns that the RUSLE2 and WEPS readers read.
	return "SELECT component.mukey, component.cokey, component.compname, "
		+ " component.comppct_r, component.hydgrp, component.slope_r, "
		+ " component.taxorder, chorizon.chkey, chorizon.om_r, "
		+ " chorizon.hzthk_r, chorizon.hzdept_r, chorizon.hzdepb_r, "
		+ " chorizon.kwfact, chorizon.kffact, "
		+ " component.wei, component.slopelenusle_r, component.tfact, component.comppct_r, "
		+ " chorizon.cokey, chorizon.kffact, chorizon.kwfact, "
		+ " chorizon.sandtotal_r, chorizon.om_r, chorizon.hzdepb_r, chorizon.hzthk_r, "
		+ " mapunit.muname, mapunit.musym, mapunit.lkey, legend.areaname, "
		+ " component.taxsubgrp, component.slope_l, component.slope_h, "
		+ " component.slopelenusle_l, component.slopelenusle_h, "
		+ " component.albedodry_l, component.albedodry_r, component.albedodry_h, "
		+ " chorizon.om_l, chorizon.om_h, chorizon.cec7_l, chorizon.cec7_r, chorizon.cec7_h, "
		+ " chorizon.wthirdbar_l, chorizon.wthirdbar_r, chorizon.wthirdbar_h, "
		+ " chorizon.wfifteenbar_l, chorizon.wfifteenbar_r, chorizon.wfifteenbar_h, "
		+ " chorizon.dbthirdbar_l, chorizon.dbthirdbar_r, chorizon.dbthirdbar_h, "
		+ " chorizon.ph1to1h2o_l, chorizon.ph1to1h2o_r, chorizon.ph1to1h2o_h, "
		+ " chorizon.sandtotal_l, chorizon.sandtotal_h, chorizon.silttotal_l, chorizon.silttotal_r, chorizon.silttotal_h, "
		+ " chorizon.claytotal_l, chorizon.claytotal_r, chorizon.claytotal_h, "
		+ " chorizon.sandvc_l, chorizon.sandvc_r, chorizon.sandvc_h, chorizon.sandco_l, chorizon.sandco_r, chorizon.sandco_h, "
		+ " chorizon.sandmed_l, chorizon.sandmed_r, chorizon.sandmed_h, chorizon.sandfine_l, chorizon.sandfine_r, chorizon.sandfine_h, "
		+ " chorizon.sandvf_l, chorizon.sandvf_r, chorizon.sandvf_h, chorizon.caco3_l, chorizon.caco3_r, chorizon.caco3_h, "
		+ " chorizon.ecec_l, chorizon.ecec_r, chorizon.ecec_h, chorizon.lep_l, chorizon.lep_r, chorizon.lep_h, "
		+ " chorizon.ksat_l, chorizon.ksat_r, chorizon.ksat_h, "
		+ " component.taxorder, "
		+ " chfrags.fragvol_r, chfrags.chfragskey, chfrags.fraghard, "
		+ " chfrags.fragkind, chfrags.fraground, chfrags.fragshp, chfrags.fragsize_h, "
		+ " chfrags.fragsize_l, chfrags.fragsize_r, chfrags.fragvol_h, chfrags.fragvol_l "
		+ " FROM ssurgo.component "
		+ " INNER JOIN ssurgo.chorizon on component.cokey=ssurgo.chorizon.cokey "
		+ " LEFT OUTER JOIN ssurgo.chfrags on chorizon.chkey=ssurgo.chfrags.chkey "
		+ " INNER JOIN ssurgo.mapunit on component.mukey=mapunit.mukey "
		+ " INNER JOIN ssurgo.legend on mapunit.lkey=legend.lkey "
		+ " WHERE component.cokey=" + sqlLiteral(cokey) + " "
		+ " AND component.slope_r is not null"
		+ " AND UPPER(component.majcompflag)='YES' "
		+ (filter.equalsIgnoreCase("WATER")
			? " AND (component.taxorder!='' AND component.taxorder is not null) ORDER BY component.cokey, chorizon.hzdept_r "
			: "  AND (component.taxorder!='' AND component.taxorder is not null) "
			+ " AND (chorizon.sandtotal_r is not null OR ( (UPPER(taxorder)='HISTOSOLS') OR ( (UPPER(taxorder)<>'HISTOSOLS') AND hzdepb_r>10 AND om_r>15 )  )) ORDER BY component.cokey, chorizon.hzdept_r")
		+ ";";
    }

    /**
     * Builds the water table query for the components listed in the map unit
     * provided, classifying each water table as perched or apparent.
     *
     * @param mapUnit map unit data
     * @return The SQL query string, or an empty string if the map unit has no
     * components.
     */
    @Override
    protected String buildCSMQuery(MapUnit mapUnit)
    {
        // Stays empty when the map unit has no components, and that empty string is what is
        // returned.
        String ret_val = "";
        String lastQueryWhere = "";
        String lastQueryWhere2 = "";

        // Both WHERE lists are built together from the same keys. Example: cokeys A and B give
        // component.cokey='A' OR component.cokey='B' for WT1 and WT1.cokey='A' OR WT1.cokey='B'
        // for WT2.
        if (mapUnit.components().size() > 0)
        {
            for (String cokey : mapUnit.components().keySet())
            {
                // After the first key the string is longer than one character, so every later key
                // is joined with OR; the first key takes no OR.
                if (lastQueryWhere.length() > 1)
                {
                    lastQueryWhere = lastQueryWhere + " OR component.cokey=" + sqlLiteral(cokey);
                    lastQueryWhere2 = lastQueryWhere2 + " OR WT1.cokey=" + sqlLiteral(cokey);
                }
                else
                {
                    lastQueryWhere = lastQueryWhere + " component.cokey=" + sqlLiteral(cokey);
                    lastQueryWhere2 = lastQueryWhere2 + "WT1.cokey=" + sqlLiteral(cokey);
                }
            }
            // WT1 keeps components with at least one Wet moisture row and takes their shallowest
            // wet top and deepest wet bottom; WT2 left-joins each back to its non-wet or unlabeled
            // rows for the deepest non-wet top, null when none exist. A table is Perched when the
            // wet bottom is under 165 or a non-wet layer starts at or below it, else Apparent.
            // Example: wet 50 to 200 with non-wet top 20 is Apparent; wet 30 to 100 is Perched.
            // Components with no Wet row give no output row.
            ret_val
                    = "With WT1 As ("
                            + "Select component.cokey, component.compname, component.comppct_r, "
                            + "MIN(cosoilmoist.soimoistdept_r) As wtbl_top_min, "
                            + "MAX(cosoilmoist.soimoistdepb_r) As wtbl_bot_max "
                            + "From ssurgo.component Inner Join ssurgo.comonth On component.cokey=comonth.cokey "
                            + "Inner Join ssurgo.cosoilmoist On comonth.comonthkey=cosoilmoist.comonthkey "
                            + "Where (" + lastQueryWhere + ") and cosoilmoist.soimoiststat='Wet' "
                            + "Group By component.cokey, component.compname, component.comppct_r), "
                            + "WT2 As (Select WT1.cokey, WT1.compname, WT1.comppct_r, WT1.wtbl_top_min, WT1.wtbl_bot_max, "
                            + "MAX(cosoilmoist.soimoistdept_r) As nonwet_top_max "
                            + "From WT1 Left Outer Join ssurgo.comonth On WT1.cokey=comonth.cokey "
                            + "Left Outer Join ssurgo.cosoilmoist On comonth.comonthkey=cosoilmoist.comonthkey "
                            + "and (cosoilmoist.soimoiststat NOT IN ('Wet') OR cosoilmoist.soimoiststat IS NULL) "
                            + "Where (" + lastQueryWhere2 + ") "
                            + "Group By WT1.cokey, WT1.compname, WT1.comppct_r, WT1.wtbl_top_min, WT1.wtbl_bot_max) "
                            + "Select WT2.cokey, WT2.compname, WT2.comppct_r, WT2.wtbl_top_min, WT2.wtbl_bot_max, WT2.nonwet_top_max, "
                            + "case when (wtbl_bot_max < 165 or nonwet_top_max >= wtbl_bot_max) then 'Perched' else 'Apparent' end "
                            + "as wtkind from WT2";
        }
        return ret_val;
    }

    /**
     * The inner query clips each soil polygon that intersects the shape, with both the shape and
     * the clip passed through MakeValid and polygons failing STIsValid skipped; the index hint
     * names geom_sidx for the intersects test. The outer query rebuilds the clip as geography in
     * DEFAULT_GEOG_SRID to measure its area, divided by 4046.86, and when returnIntersectionShape
     * is true also returns the clip as text.
     */
    @Override
    protected String buildFindMapUnitsQuery(String WKTShape, boolean returnIntersectionShape)
    {
        // Quotes in the shape text are doubled so it stays inside its SQL string literal
        String safeShape = (null == WKTShape) ? null : WKTShape.replace("'", "''");
        // brockdepmin comes from a left join on muaggatt, so a map unit without an aggregate row
        // still appears with a null value; rows are sorted by mukey, and one map unit appears once
        // per intersecting polygon since nothing groups them.
        return "SELECT areasymbol, musym, mukey, muname, muacres, brockdepmin, lkey, "
                + "geography::STGeomFromText(intersectPoly.STAsText(), " + DEFAULT_GEOG_SRID + ").MakeValid().STArea() / 4046.86 AS area "
                + (returnIntersectionShape ? ", geography::STGeomFromText(intersectPoly.STAsText(), " + DEFAULT_GEOG_SRID + ").MakeValid().STAsText() AS intersectionShape " : " ")
                + " FROM "
                + " (SELECT m.areasymbol, m.musym, m.mukey, mapunit.muname, muacres, muaggatt.brockdepmin, mapunit.lkey, "
                + " m.the_geom.STIntersection(geometry::STGeomFromText ('" + safeShape + "', " + DB_GEOM_SRID + ").MakeValid()).MakeValid() as intersectPoly "
                + " FROM "
                + "ssurgo.soilmu_a as m "
                + " WITH (index(geom_sidx)) "
                + " INNER JOIN ssurgo.mapunit ON m.mukey=ssurgo.mapunit.mukey "
                + " LEFT JOIN ssurgo.muaggatt ON m.mukey=ssurgo.muaggatt.mukey "
                + " WHERE m.the_geom.STIntersects(geometry::STGeomFromText ('" + safeShape + "', " + DB_GEOM_SRID + ").MakeValid()) = 1 "
                + " AND m.the_geom.STIsValid()=1 )"
                + " AS a "
                + " ORDER BY mukey; ";
    }

    @Override
    protected String buildGenericMapUnitIntersectQuery()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    protected String buildIsConusQuery(String lat, String lon)
    {
        // Takes the first soil polygon that intersects the point, which is written as POINT(lon
        // lat), x before y. CONUS is 1 when the first two letters of its areasymbol are among the
        // listed codes: IA169 gives 1, while an area symbol starting AK or HI, absent from the
        // list, gives 0. No intersecting polygon means no row.
        return "SELECT top 1 areasymbol, CASE WHEN SUBSTRING(areasymbol, 1, 2) "
                + "in ('AL','AZ','AR','CA','CO','CT','DC','DE','FL','GA','ID','IL','IN','IA','KS','KY','LA','ME','MD','MA','MI','MN','MS','MO','MT','NE','NV','NH','NJ','NM','NY','NC','ND','OH','OK','OR','PA','RI','SC','SD','TN','TX','UT','VT','VA','WA','WV','WI','WY')"
                + "THEN 1 ELSE 0 END  as CONUS  from ssurgo.soilmu_a WITH (index(geom_sidx)) WHERE the_geom.STIntersects(geometry::STGeomFromText('POINT(" + escapeQuotes(lon) + " " + escapeQuotes(lat) + ")', " + DB_GEOM_SRID + ")) = 1;";

    }

    @Override
    protected String buildMinResdept_rQuery(String cokey)
    {
        // MIN over no matching restriction rows still returns one row, with a null resdeptmin_r.
        return "SELECT min(resdept_r) as resdeptmin_r FROM ssurgo.corestrictions WHERE cokey=" + sqlLiteral(cokey) + "; ";
    }

    /**
     * The mukey is bound to the single ?; rows come largest comppct_r first, ties broken by cokey.
     */
    @Override
    protected String buildPlainComponentQuery(String mukey) {
        // Every component of the map unit, with no slope or major-component filter.
        return "SELECT component.mukey, component.cokey, component.compname, component.comppct_r, "
                + "component.hydgrp, component.taxorder, component.wei, component.tfact, "
                + "component.rsprod_l, component.rsprod_r, component.rsprod_h, component.otherph, "
                + "component.localphase, component.majcompflag "
                + "FROM ssurgo.component WHERE component.mukey=? ORDER BY component.comppct_r DESC, component.cokey;";
    }
    
    @Override
    protected String buildStateAreaSymbolQuery(String stateAbbrev)
    {
        // stateAbbrev is bound to the ? and matched against the first two characters: IA matches
        // IA001 and IA169, returned in areasymbol order.
        return "SELECT areasymbol FROM ssurgo.legend WHERE SUBSTRING(areasymbol, 1, 2)=? ORDER BY areasymbol;";
    }

    @Override
    protected String buildStateCountyByLocationQuery(String countyWKT)
    {
        // The WKT is bound to the ? and made valid before the test; DISTINCT is needed because
        // many polygons of one survey area can intersect the same county shape.
        return "SELECT DISTINCT areasymbol FROM ssurgo.soilmu_a WITH (index(geom_sidx)) "
                + "WHERE the_geom.STIntersects(geometry::STGeomFromText(?, " + DB_GEOM_SRID + ").MakeValid()) = 1 "
                + "ORDER BY areasymbol;";
    }

    @Override
    protected String buildTextureDataQuery(HashMap<String, MapUnit> mapUnits)
    {
        // The texture groups and textures of the loaded horizons; with no horizons, no SQL.
        ArrayList<String> chkeys = chkeys(mapUnits);
        // chtexture is left-joined, so a texture group with no texture row still appears once with
        // null chtkey, texcl and lieutex.
        return chkeys.isEmpty() ? ""
                : "SELECT component.mukey, component.cokey, chtexturegrp.chkey, chtexturegrp.chtgkey, "
                + "chtexturegrp.texture, chtexturegrp.texdesc, chtexturegrp.rvindicator, chtexturegrp.stratextsflag, "
                + "chtexture.chtkey, chtexture.texcl, chtexture.lieutex "
                + "FROM ssurgo.chtexturegrp "
                + "INNER JOIN ssurgo.chorizon ON chtexturegrp.chkey=chorizon.chkey "
                + "INNER JOIN ssurgo.component ON chorizon.cokey=component.cokey "
                + "LEFT OUTER JOIN ssurgo.chtexture ON chtexturegrp.chtgkey=chtexture.chtgkey "
                + "WHERE chtexturegrp.chkey IN (" + placeholders(chkeys) + ") "
                + "ORDER BY component.mukey, component.cokey, chtexturegrp.chkey, chtexturegrp.chtgkey;";
    }

    /**
     * One ? for each value, as MSSQL_SOILS.prepare binds them.
     */
    private static String placeholders(Collection<?> values)
    {
        // Example: three values give ?, ?, ?; an empty collection gives an empty string, which is
        // why the callers test for emptiness first.
        return String.join(", ", Collections.nCopies(values.size(), "?"));
    }

    @Override
    protected String buildTextureGroupsQuery(String chkey)
    {
        // Each flag becomes the text 1 only when it equals YES in any case; NO, null or other
        // values give 0. Example: rvindicator Yes yields 1.
        return "SELECT chtgkey, texture, CASE WHEN UPPER(stratextsflag)='YES' THEN '1' ELSE '0' END AS stratextsflag, CASE WHEN UPPER(rvindicator)='YES' THEN '1' ELSE '0' END AS rvindicator FROM ssurgo.chtexturegrp WHERE chkey=" + sqlLiteral(chkey) + "; ";
    }
    
    @Override
    protected String buildFragmentsQuery(String chkey)
    {
        // Fragments come ascending by fragvol_r, smallest volume first.
        return "SELECT chkey, chfragskey, fragvol_r, fragvol_l, fragvol_h, fragsize_r, fragsize_l, fragsize_h, fraghard, fragshp, fraground, fragkind FROM ssurgo.chfrags WHERE chkey="+sqlLiteral(chkey)+" Order By "+"fragvol_r"+" ; ";
    }

    private static String escapeQuotes(String value)
    {
        // Example: O'Brien becomes O''Brien, which SQL Server reads back as O'Brien inside a
        // quoted literal; null passes through as null.
        return (null == value) ? null : value.replace("'", "''");
    }

    private static String sqlLiteral(String value)
    {
        // Null becomes the bare word NULL with no quotes; any other value is escaped and wrapped,
        // so abc yields 'abc'.
        return (null == value) ? "NULL" : "'" + escapeQuotes(value) + "'";
    }
    
    @Override
    final protected boolean isValidDb()
    {
        // True only when the probe returns a row; an empty soilmu_a table or any SQLException
        // leaves it false.
        boolean ret_val = false;
        String query = "select top 1 mukey from ssurgo.soilmu_a;";
        // try-with-resources closes the Statement, and JDBC closes its open ResultSet along with
        // it.
        try (Statement statement = connection.createStatement();)
        {
            ResultSet results = statement.executeQuery(query);
            if (results.next())
            {
                ret_val = true;
            }
        }
        catch (SQLException ex)
        {
            // The failure is logged at SEVERE and not rethrown; the constructors turn the false
            // result into a ServiceException.
            Log(Level.SEVERE, "Database provided to soils_data.mssql_ssurgo is not a valid SSRUGO instance."
                    + "  Cannot continue: " + ex.getMessage(), ex);
        }
        return ret_val;
    }

    /**
     * Filters the component, horizon and fragment data using the base
     * implementation.
     *
     * @param dbResults db results cursor
     * @param filterResults filter results object
     * @param mapUnit current map unit
     * @param filter WATER or WIND, the model whose horizon each component selects
     * @param computeLightleWeesieSlope true for the Lightle-Weesie slope length, false for slopelenusle_r
     * @throws ServiceException
     * @throws SQLException
     *
     * @return true if any horizon was selected
     */
    @Override
    public boolean filterComponentHorizonFragData(ResultSet dbResults, SOILS_DATA.FilterResults filterResults, 
            MapUnit mapUnit, String filter, boolean computeLightleWeesieSlope) throws SQLException, ServiceException
    {
        // All three filter overrides pass their arguments unchanged to the base class, so the
        // selection rules live there.
        return super.filterComponentHorizonFragData(dbResults, filterResults, mapUnit, filter, computeLightleWeesieSlope);
    }
    
    @Override
    public boolean filterRusle2ComponentHorizonData(ResultSet dbResults, SOILS_DATA.FilterResults filterResults, MapUnit mapUnit, Component tComponent) throws SQLException, ServiceException
    {
        return super.filterRusle2ComponentHorizonData(dbResults, filterResults, mapUnit, tComponent);
    }
    
    @Override
    public boolean filterWEPSComponentHorizonFragData(ResultSet dbResults, SOILS_DATA.FilterResults filterResults,
            MapUnit mapUnit, Component tComponent, boolean computeLightleWeesieSlope)
            throws SQLException, ServiceException
    {
        return super.filterWEPSComponentHorizonFragData(dbResults, filterResults, mapUnit, tComponent, computeLightleWeesieSlope);
    }

    @Override
    public boolean findComponentsForMapUnit(MapUnit mapUnit) throws ServiceException
    {
        return findComponentsByMukey(mapUnit);
    }

    @Override
    public MapUnit findComponentsForMukey(String mukey) throws ServiceException
    {
        // Loads the map unit first so there is a MapUnit to fill; the result of
        // findComponentsByMukey is not checked, so a map unit with no components is still
        // returned.
        MapUnit ret_val = findMukeyData(mukey);
        findComponentsByMukey(ret_val);
        return ret_val;
    }

    /**
     * Left joins keep every component of the listed map units, even one without horizons, and
     * every horizon without fragments; sorting by mukey, cokey and top depth keeps each
     * component's rows together and its horizons top down, one row per fragment.
     */
    @Override
    protected String buildPlainNoFilterCHFQuery(HashMap<String, MapUnit> mapUnits) throws ServiceException {
        // An empty map would give IN (), so it is rejected with a ServiceException rather than
        // returned as an empty string like the other batch queries.
        if (mapUnits.isEmpty())
        {
            throw new ServiceException("No map units passed to " + logPrefix + ".buildPlainNoFilterCHFQuery.");
        }
        // The keys come first, never NULL: a component without horizons or a horizon without
        // fragments gives an empty key, which the reader skips.
        return "SELECT component.cokey AS cokey, COALESCE(chorizon.chkey, '') AS chkey, "
                + "COALESCE(chfrags.chfragskey, '') AS chfragskey, "
                + getComponentFieldList() + ", " + getHorizonFieldList() + ", " + getFragFieldList()
                + " FROM ssurgo.component "
                + " LEFT OUTER JOIN ssurgo.chorizon ON component.cokey=chorizon.cokey "
                + " LEFT OUTER JOIN ssurgo.chfrags ON chorizon.chkey=chfrags.chkey "
                + " WHERE component.mukey IN (" + placeholders(mapUnits.keySet()) + ") "
                + " ORDER BY component.mukey, component.cokey, chorizon.hzdept_r;";
    }
}
