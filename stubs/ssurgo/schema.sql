-- Stand-in for the SSURGO database on Microsoft SQL Server: the SSURGO tables and columns that the
-- library reads, in schema ssurgo, on PostgreSQL + PostGIS, and the SQL functions that give the SQL
-- Server geometry methods the library calls their SQL Server meaning (the stand-in driver turns
-- receiver.Method(args) into Method(receiver, args) and geometry::X( into geometry_X( ).
CREATE EXTENSION IF NOT EXISTS postgis;
DROP SCHEMA IF EXISTS ssurgo CASCADE;
CREATE SCHEMA ssurgo;

CREATE TABLE ssurgo.legend (lkey varchar(30) PRIMARY KEY, areasymbol varchar(20), areaname varchar(135));
CREATE TABLE ssurgo.mapunit (mukey varchar(30) PRIMARY KEY, lkey varchar(30) REFERENCES ssurgo.legend,
    musym varchar(6), muname varchar(240), mukind varchar(254), mustatus varchar(254), muacres integer);
CREATE TABLE ssurgo.muaggatt (mukey varchar(30) PRIMARY KEY REFERENCES ssurgo.mapunit, musym varchar(6),
    muname varchar(240), brockdepmin smallint, wtdepannmin smallint);
CREATE TABLE ssurgo.soilmu_a (objectid serial PRIMARY KEY, areasymbol varchar(20), spatialver integer,
    musym varchar(6), mukey varchar(30) REFERENCES ssurgo.mapunit, the_geom geometry);
CREATE INDEX geom_sidx ON ssurgo.soilmu_a USING gist (the_geom);

CREATE TABLE ssurgo.component (cokey varchar(30) PRIMARY KEY, mukey varchar(30) REFERENCES ssurgo.mapunit,
    compname varchar(60), compkind varchar(254), majcompflag varchar(3), comppct_r smallint,
    slope_l real, slope_r real, slope_h real, slopelenusle_l smallint, slopelenusle_r smallint, slopelenusle_h smallint,
    hydgrp varchar(254), taxorder varchar(254), taxsubgrp varchar(254), wei varchar(254), tfact smallint,
    albedodry_l real, albedodry_r real, albedodry_h real, localphase varchar(40), otherph varchar(40),
    rsprod_l integer, rsprod_r integer, rsprod_h integer);
CREATE TABLE ssurgo.chorizon (chkey varchar(30) PRIMARY KEY, cokey varchar(30) REFERENCES ssurgo.component,
    hzname varchar(12), desgnmaster varchar(254),
    hzdept_l smallint, hzdept_r smallint, hzdept_h smallint, hzdepb_l smallint, hzdepb_r smallint, hzdepb_h smallint,
    hzthk_r smallint,
    sandtotal_l real, sandtotal_r real, sandtotal_h real, sandvc_l real, sandvc_r real, sandvc_h real,
    sandco_l real, sandco_r real, sandco_h real, sandmed_l real, sandmed_r real, sandmed_h real,
    sandfine_l real, sandfine_r real, sandfine_h real, sandvf_l real, sandvf_r real, sandvf_h real,
    silttotal_l real, silttotal_r real, silttotal_h real, claytotal_l real, claytotal_r real, claytotal_h real,
    om_l real, om_r real, om_h real, dbthirdbar_l real, dbthirdbar_r real, dbthirdbar_h real,
    ksat_l real, ksat_r real, ksat_h real, wtenthbar_l real, wtenthbar_r real, wtenthbar_h real,
    wthirdbar_l real, wthirdbar_r real, wthirdbar_h real, wfifteenbar_l real, wfifteenbar_r real, wfifteenbar_h real,
    lep_l real, lep_r real, lep_h real, kwfact varchar(254), kffact varchar(254),
    caco3_l smallint, caco3_r smallint, caco3_h smallint, cec7_l real, cec7_r real, cec7_h real,
    ecec_l real, ecec_r real, ecec_h real, ph1to1h2o_l real, ph1to1h2o_r real, ph1to1h2o_h real,
    ph01mcacl2_l real, ph01mcacl2_r real, ph01mcacl2_h real);
CREATE TABLE ssurgo.chfrags (chfragskey varchar(30) PRIMARY KEY, chkey varchar(30) REFERENCES ssurgo.chorizon,
    fragvol_l smallint, fragvol_r smallint, fragvol_h smallint, fragkind varchar(254),
    fragsize_l integer, fragsize_r integer, fragsize_h integer, fragshp varchar(254), fraground varchar(254),
    fraghard varchar(254));
CREATE TABLE ssurgo.chtexturegrp (chtgkey varchar(30) PRIMARY KEY, chkey varchar(30) REFERENCES ssurgo.chorizon,
    texture varchar(30), stratextsflag varchar(3), rvindicator varchar(3), texdesc text);
CREATE TABLE ssurgo.chtexture (chtkey varchar(30) PRIMARY KEY, chtgkey varchar(30) REFERENCES ssurgo.chtexturegrp,
    texcl varchar(254), lieutex varchar(254));
CREATE TABLE ssurgo.comonth (comonthkey varchar(30) PRIMARY KEY, cokey varchar(30) REFERENCES ssurgo.component,
    monthseq smallint, month varchar(254), flodfreqcl varchar(254), pondfreqcl varchar(254));
CREATE TABLE ssurgo.cosoilmoist (cosoilmoistkey varchar(30) PRIMARY KEY,
    comonthkey varchar(30) REFERENCES ssurgo.comonth, soimoistdept_l smallint, soimoistdept_r smallint,
    soimoistdept_h smallint, soimoistdepb_l smallint, soimoistdepb_r smallint, soimoistdepb_h smallint,
    soimoiststat varchar(254));
CREATE TABLE ssurgo.corestrictions (corestrictkey varchar(30) PRIMARY KEY,
    cokey varchar(30) REFERENCES ssurgo.component, reskind varchar(254), reshard varchar(254),
    resdept_l smallint, resdept_r smallint, resdept_h smallint, resdepb_r smallint);
CREATE TABLE ssurgo.cocropyld (cocropyldkey varchar(30) PRIMARY KEY, cokey varchar(30) REFERENCES ssurgo.component,
    cropname varchar(254), yldunits varchar(254), nonirryield_l real, nonirryield_r real, nonirryield_h real,
    irryield_l real, irryield_r real, irryield_h real, cropprodindex integer, vasoiprdgrp varchar(254));
CREATE TABLE ssurgo.mucropyld (mucrpyldkey varchar(30) PRIMARY KEY, mukey varchar(30) REFERENCES ssurgo.mapunit,
    cropname varchar(254), yldunits varchar(254), nonirryield_l real, nonirryield_r real, nonirryield_h real,
    irryield_l real, irryield_r real, irryield_h real);
CREATE TABLE ssurgo.coecoclass (coecoclasskey varchar(30) PRIMARY KEY,
    cokey varchar(30) REFERENCES ssurgo.component, ecoclasstypename varchar(254), ecoclassref varchar(254),
    ecoclassid varchar(30), ecoclassname text, sourcesdwprimarykey integer, sourcesdwtablephysicalname varchar(30));

-- SQL Server's geometry and geography methods. The predicates answer 1 or 0, as SQL Server's do.
CREATE OR REPLACE FUNCTION geometry_STGeomFromText(wkt text, srid integer) RETURNS geometry
    LANGUAGE sql IMMUTABLE AS $$ SELECT ST_GeomFromText(wkt, srid) $$;
CREATE OR REPLACE FUNCTION geography_STGeomFromText(wkt text, srid integer) RETURNS geography
    LANGUAGE sql IMMUTABLE AS $$ SELECT geography(ST_GeomFromText(wkt, srid)) $$;
CREATE OR REPLACE FUNCTION STIntersects(a geometry, b geometry) RETURNS integer
    LANGUAGE sql IMMUTABLE AS $$ SELECT CASE WHEN ST_Intersects(a, b) THEN 1 ELSE 0 END $$;
CREATE OR REPLACE FUNCTION STIsValid(g geometry) RETURNS integer
    LANGUAGE sql IMMUTABLE AS $$ SELECT CASE WHEN ST_IsValid(g) THEN 1 ELSE 0 END $$;
CREATE OR REPLACE FUNCTION STIntersection(a geometry, b geometry) RETURNS geometry
    LANGUAGE sql IMMUTABLE AS $$ SELECT ST_Intersection(a, b) $$;
CREATE OR REPLACE FUNCTION MakeValid(g geometry) RETURNS geometry
    LANGUAGE sql IMMUTABLE AS $$ SELECT ST_MakeValid(g) $$;
CREATE OR REPLACE FUNCTION MakeValid(g geography) RETURNS geography
    LANGUAGE sql IMMUTABLE AS $$ SELECT geography(ST_MakeValid(geometry(g))) $$;
-- Square metres on the spheroid.
CREATE OR REPLACE FUNCTION STArea(g geography) RETURNS double precision
    LANGUAGE sql IMMUTABLE AS $$ SELECT ST_Area(g) $$;
CREATE OR REPLACE FUNCTION STAsText(g geometry) RETURNS text
    LANGUAGE sql IMMUTABLE AS $$ SELECT ST_AsText(g) $$;
CREATE OR REPLACE FUNCTION STAsText(g geography) RETURNS text
    LANGUAGE sql IMMUTABLE AS $$ SELECT ST_AsText(g) $$;
