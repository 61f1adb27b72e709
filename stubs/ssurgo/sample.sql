-- Stand-in SSURGO sample: three survey areas (WA075, a Palouse survey; IA169; AK170, outside the
-- conterminous states), their map units with polygons (lon/lat, SRID 0), components, horizons,
-- fragments, textures, monthly soil moisture, restrictions, crop yields and ecological classes.
INSERT INTO ssurgo.legend VALUES
 ('12487', 'WA075', 'Whitman County, Washington'),
 ('13209', 'IA169', 'Story County, Iowa'),
 ('11126', 'AK170', 'Matanuska-Susitna Valley Area, Alaska');

INSERT INTO ssurgo.mapunit VALUES
 ('58560', '12487', '52', 'Palouse silt loam, 7 to 25 percent slopes', 'Consociation', NULL, 114620),
 ('58520', '12487', '34', 'Naff-Thatuna silt loams, 7 to 25 percent slopes', 'Complex', NULL, 98415),
 ('405990', '13209', '138B', 'Clarion loam, 2 to 5 percent slopes', 'Consociation', NULL, 49830),
 ('405946', '13209', '107', 'Webster clay loam, 0 to 2 percent slopes', 'Consociation', NULL, 41210),
 ('405984', '13209', '6', 'Okoboji mucky silty clay loam, 0 to 1 percent slopes', 'Consociation', NULL, 8420),
 ('405955', '13209', '221', 'Palms muck, 0 to 1 percent slopes', 'Consociation', NULL, 1305),
 ('405930', '13209', '203', 'Cylinder loam, 0 to 2 percent slopes', 'Consociation', NULL, 3980),
 ('405902', '13209', '1315', 'Fluvaquents, 0 to 2 percent slopes, frequently flooded', 'Consociation', NULL, 2145),
 ('1402845', '11126', 'KnA', 'Knik silt loam, 0 to 3 percent slopes', 'Consociation', NULL, 12760);

INSERT INTO ssurgo.muaggatt (mukey, musym, muname, brockdepmin, wtdepannmin) VALUES
 ('58560', '52', 'Palouse silt loam, 7 to 25 percent slopes', NULL, NULL),
 ('58520', '34', 'Naff-Thatuna silt loams, 7 to 25 percent slopes', 152, NULL),
 ('405990', '138B', 'Clarion loam, 2 to 5 percent slopes', NULL, NULL),
 ('405946', '107', 'Webster clay loam, 0 to 2 percent slopes', NULL, 15),
 ('405984', '6', 'Okoboji mucky silty clay loam, 0 to 1 percent slopes', NULL, 0),
 ('405955', '221', 'Palms muck, 0 to 1 percent slopes', NULL, 0),
 ('405930', '203', 'Cylinder loam, 0 to 2 percent slopes', NULL, 107),
 ('405902', '1315', 'Fluvaquents, 0 to 2 percent slopes, frequently flooded', NULL, 30),
 ('1402845', 'KnA', 'Knik silt loam, 0 to 3 percent slopes', NULL, NULL);

INSERT INTO ssurgo.soilmu_a (areasymbol, spatialver, musym, mukey, the_geom) VALUES
 ('WA075', 3, '52', '58560', ST_GeomFromText('POLYGON((-117.2 46.7, -117.18 46.7, -117.18 46.72, -117.2 46.72, -117.2 46.7))', 0)),
 ('WA075', 3, '52', '58560', ST_GeomFromText('POLYGON((-117.16 46.7, -117.14 46.7, -117.14 46.72, -117.16 46.72, -117.16 46.7))', 0)),
 ('WA075', 3, '34', '58520', ST_GeomFromText('POLYGON((-117.18 46.7, -117.16 46.7, -117.16 46.72, -117.18 46.72, -117.18 46.7))', 0)),
 ('IA169', 5, '138B', '405990', ST_GeomFromText('POLYGON((-93.64 42.0, -93.62 42.0, -93.62 42.02, -93.64 42.02, -93.64 42.0))', 0)),
 ('IA169', 5, '107', '405946', ST_GeomFromText('POLYGON((-93.62 42.0, -93.6 42.0, -93.6 42.02, -93.62 42.02, -93.62 42.0))', 0)),
 ('IA169', 5, '6', '405984', ST_GeomFromText('POLYGON((-93.6 42.0, -93.59 42.0, -93.59 42.03, -93.6 42.03, -93.6 42.0))', 0)),
 ('IA169', 5, '221', '405955', ST_GeomFromText('POLYGON((-93.64 42.02, -93.62 42.02, -93.62 42.03, -93.64 42.03, -93.64 42.02))', 0)),
 ('IA169', 5, '203', '405930', ST_GeomFromText('POLYGON((-93.62 42.02, -93.6 42.02, -93.6 42.03, -93.62 42.03, -93.62 42.02))', 0)),
 ('IA169', 5, '1315', '405902', ST_GeomFromText('POLYGON((-93.59 42.0, -93.58 42.0, -93.58 42.03, -93.59 42.03, -93.59 42.0))', 0)),
 ('AK170', 2, 'KnA', '1402845', ST_GeomFromText('POLYGON((-149.12 61.58, -149.1 61.58, -149.1 61.6, -149.12 61.6, -149.12 61.58))', 0));

INSERT INTO ssurgo.component (cokey, mukey, compname, compkind, majcompflag, comppct_r, slope_l, slope_r, slope_h,
  slopelenusle_l, slopelenusle_r, slopelenusle_h, hydgrp, taxorder, taxsubgrp, wei, tfact, albedodry_l, albedodry_r,
  albedodry_h, localphase, otherph, rsprod_l, rsprod_r, rsprod_h) VALUES
 ('16423450', '58560', 'Palouse', 'Series', 'Yes', 85, 7, 15, 25, 46, 61, 76, 'B', 'Mollisols', 'Pachic Ultic Haploxerolls', '56', 5, 0.12, 0.14, 0.16, NULL, NULL, NULL, NULL, NULL),
 ('16423451', '58560', 'Thatuna', 'Series', 'No', 10, 7, 12, 25, 46, 61, 76, 'C', 'Mollisols', 'Oxyaquic Argixerolls', '56', 5, 0.12, 0.14, 0.16, NULL, NULL, NULL, NULL, NULL),
 ('16423420', '58520', 'Naff', 'Series', 'Yes', 55, 7, 16, 25, 46, 61, 76, 'B', 'Mollisols', 'Typic Argixerolls', '56', 5, 0.12, 0.14, 0.16, NULL, NULL, NULL, NULL, NULL),
 ('16423421', '58520', 'Thatuna', 'Series', 'Yes', 35, 7, 14, 25, 46, NULL, 76, 'C', 'Mollisols', 'Oxyaquic Argixerolls', '56', 5, 0.12, 0.14, 0.16, NULL, 'thick surface', NULL, NULL, NULL),
 ('17325801', '405990', 'Clarion', 'Series', 'Yes', 90, 2, 3, 5, 46, 76, 91, 'B', 'Mollisols', 'Typic Hapludolls', '56', 5, 0.12, 0.13, 0.14, NULL, NULL, NULL, NULL, NULL),
 ('17325802', '405990', 'Webster', 'Series', 'No', 5, 0, 1, 2, 61, 91, 122, 'C/D', 'Mollisols', 'Typic Endoaquolls', '86', 5, 0.08, 0.1, 0.12, NULL, NULL, NULL, NULL, NULL),
 ('17325803', '405990', 'Aquolls', 'Taxon above family', 'No', 5, NULL, NULL, NULL, NULL, NULL, NULL, 'C/D', 'Mollisols', NULL, NULL, NULL, NULL, NULL, NULL, 'depressional', NULL, NULL, NULL, NULL),
 ('17325710', '405946', 'Webster', 'Series', 'Yes', 85, 0, 1, 2, 61, 91, 122, 'C/D', 'Mollisols', 'Typic Endoaquolls', '86', 5, 0.08, 0.1, 0.12, NULL, NULL, NULL, NULL, NULL),
 ('17325711', '405946', 'Riverwash', 'Miscellaneous area', 'Yes', 15, 0, 1, 2, NULL, 91, NULL, 'D', 'Entisols', 'Typic Fluvaquents', NULL, 1, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
 ('17325760', '405984', 'Okoboji', 'Series', 'Yes', 95, 0, 0.5, 1, 61, 91, 122, 'D', 'Mollisols', 'Cumulic Vertic Endoaquolls', '86', 5, 0.06, 0.08, 0.1, 'mucky', NULL, NULL, NULL, NULL),
 ('17325730', '405955', 'Palms', 'Series', 'Yes', 90, 0, 0.5, 1, 61, 91, 122, 'A/D', 'Histosols', 'Terric Haplosaprists', '134', 2, 0.05, 0.06, 0.08, NULL, NULL, NULL, NULL, NULL),
 ('17325690', '405930', 'Cylinder', 'Series', 'Yes', 90, 0, 1, 2, 61, 91, 122, 'A', 'Mollisols', 'Aquic Hapludolls', '56', 4, 0.1, 0.12, 0.14, NULL, NULL, NULL, NULL, NULL),
 ('17325650', '405902', 'Fluvaquents', 'Taxon above family', 'Yes', 90, 0, 1, 2, 61, 91, 122, 'D', 'Entisols', 'Typic Fluvaquents', '86', 5, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
 ('15862411', '1402845', 'Knik', 'Series', 'Yes', 85, 0, 2, 3, 46, 61, 76, 'B', 'Inceptisols', 'Typic Haplocryepts', '56', 3, 0.15, 0.18, 0.2, NULL, NULL, 1500, 2000, 2500);

-- chkey, cokey, hzname, desgnmaster, hzdept_r, hzdepb_r, hzthk_r, sand l/r/h, silt l/r/h, clay l/r/h, om l/r/h,
-- kwfact, kffact, ph l/r/h, cec7 l/r/h, dbthirdbar_r, wthirdbar_r, wfifteenbar_r, ksat_r, caco3_r, lep_r, ecec_r
INSERT INTO ssurgo.chorizon (chkey, cokey, hzname, desgnmaster, hzdept_r, hzdepb_r, hzthk_r,
  sandtotal_l, sandtotal_r, sandtotal_h, silttotal_l, silttotal_r, silttotal_h, claytotal_l, claytotal_r, claytotal_h,
  om_l, om_r, om_h, kwfact, kffact, ph1to1h2o_l, ph1to1h2o_r, ph1to1h2o_h, cec7_l, cec7_r, cec7_h,
  dbthirdbar_r, wthirdbar_r, wfifteenbar_r, ksat_r, caco3_r, lep_r, ecec_r) VALUES
 ('48001001', '16423450', 'A1', 'A', 0, 38, 38, 5, 9.6, 15, 65, 69.4, 75, 18, 21, 24, 3, 4, 5, '.37', '.37', 5.6, 6.2, 6.8, 15, 20, 25, 1.25, 33.5, 11.2, 9, NULL, 1.5, NULL),
 ('48001002', '16423450', 'Bw', 'B', 38, 114, 76, 5, 8.4, 15, 60, 67.6, 75, 20, 24, 28, 0.5, 1, 1.5, '.43', '.43', 6.1, 6.6, 7.3, 15, 18, 22, 1.35, 31.2, 12.4, 9, NULL, 2.5, NULL),
 ('48001003', '16423450', 'C', 'C', 114, 152, 38, 5, 10.2, 15, 60, 67.8, 75, 18, 22, 26, 0.1, 0.3, 0.5, '.49', '.49', 6.6, 7, 7.8, 12, 16, 20, 1.4, 30.1, 11.6, 9, 0, 2.2, NULL),
 ('48001011', '16423451', 'Ap', 'A', 0, 23, 23, 5, 8.1, 15, 65, 70.9, 75, 18, 21, 24, 2, 3, 4, '.43', '.43', 5.6, 6, 6.5, 15, 18, 22, 1.3, 34.1, 11.8, 9, NULL, 1.5, NULL),
 ('48001021', '16423420', 'Ap', 'A', 0, 20, 20, 5, 7.2, 15, 65, 71.8, 75, 18, 21, 24, 2, 3, 4, '.43', '.43', 5.6, 6.1, 6.6, 15, 19, 23, 1.3, 33.8, 11.5, 9, NULL, 1.5, NULL),
 ('48001022', '16423420', 'Bt', 'B', 20, 152, 132, 5, 5.9, 15, 55, 61.1, 70, 28, 33, 38, 0.2, 0.5, 1, '.37', '.37', 6.1, 6.6, 7.3, 20, 25, 30, 1.45, 31.7, 17.4, 3, NULL, 4.5, NULL),
 ('48001031', '16423421', 'Ap', 'A', 0, 25, 25, NULL, NULL, NULL, 65, 72.5, 78, 18, 22, 25, 2, 3.5, 5, '.43', '.43', 5.6, 6, 6.5, 15, 20, 25, 1.3, 34.6, 12.1, 9, NULL, 1.5, NULL),
 ('48001032', '16423421', 'E', 'E', 25, 61, 36, NULL, NULL, NULL, 65, 73, 80, 15, 18, 22, 0.5, 1, 1.5, '.49', '.49', 5.6, 6.1, 6.6, 10, 14, 18, 1.4, 32.3, 8.9, 9, NULL, 1.2, NULL),
 ('52001001', '17325801', 'Ap', 'A', 0, 20, 20, 35, 42.6, 50, 25, 35.4, 45, 18, 22, 26, 3, 4, 5, '.24', '.24', 5.6, 6.5, 7.3, 15, 20, 25, 1.45, 24.8, 12.1, 14, 0, 1.5, NULL),
 ('52001002', '17325801', 'Bw', 'B', 20, 76, 56, 35, 43.2, 50, 25, 33.8, 45, 18, 23, 28, 0.5, 1.5, 2, '.28', '.28', 5.6, 6.5, 7.3, 12, 16, 20, 1.5, 22.6, 12.7, 14, 0, 1.5, NULL),
 ('52001003', '17325801', 'C', 'C', 76, 203, 127, 35, 45.1, 55, 25, 33.9, 45, 18, 21, 26, 0.1, 0.3, 0.5, '.32', '.32', 7.4, 7.8, 8.4, 8, 12, 16, 1.6, 20.9, 11.5, 14, 15, 1.5, NULL),
 ('52001011', '17325802', 'Ap', 'A', 0, 46, 46, 20, 31.5, 40, 30, 38.5, 45, 27, 30, 35, 5, 6, 7, '.24', '.24', 6.1, 6.8, 7.3, 25, 30, 35, 1.35, 32.4, 19, 9, 0, 4.5, NULL),
 ('52001021', '17325710', 'Ap', 'A', 0, 46, 46, 20, 31.5, 40, 30, 38.5, 45, 27, 30, 35, 5, 6, 7, '.24', '.24', 6.1, 6.8, 7.3, 25, 30, 35, 1.35, 32.4, 19, 9, 0, 4.5, NULL),
 ('52001022', '17325710', 'Bg', 'B', 46, 122, 76, 20, 29.6, 40, 30, 39.4, 50, 27, 31, 35, 1, 1.5, 2, '.28', '.28', 6.6, 7.2, 7.8, 20, 24, 28, 1.45, 30.6, 18.6, 9, 5, 4.5, NULL),
 ('52001031', '17325711', 'C', 'C', 0, 152, 152, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL),
 ('52001041', '17325760', 'Ap', 'A', 0, 23, 23, NULL, NULL, NULL, 45, 58, 65, 30, 36, 40, 15, 18, 22, NULL, NULL, 6.1, 6.8, 7.3, 40, 50, 60, 1.1, 38.7, 23.5, 4, 0, 6, NULL),
 ('52001042', '17325760', 'Bg', 'B', 23, 152, 129, 2, 6.4, 10, 45, 57.6, 65, 32, 36, 42, 2, 4, 6, '.28', '.28', 6.6, 7.2, 7.8, 30, 38, 45, 1.3, 36.1, 22.9, 4, 0, 7.5, NULL),
 ('52001051', '17325730', 'Oa1', 'O', 0, 30, 30, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 50, 65, 80, NULL, NULL, 5.6, 6.5, 7.3, 100, 150, 200, 0.3, 55, 30, 14, 0, NULL, NULL),
 ('52001052', '17325730', 'Oa2', 'O', 30, 91, 61, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, 40, 55, 70, NULL, NULL, 5.6, 6.5, 7.3, 100, 140, 180, 0.35, 52, 28, 14, 0, NULL, NULL),
 ('52001053', '17325730', 'Cg', 'C', 91, 152, 61, 20, 30.4, 40, 30, 40.6, 50, 25, 29, 35, 1, 2, 3, '.28', '.28', 6.6, 7.2, 7.8, 15, 20, 25, 1.5, 30, 17, 4, 5, 3, NULL),
 ('52001061', '17325690', 'Ap', 'A', 0, 25, 25, 30, 38.1, 45, 30, 36.9, 45, 20, 25, 28, 3, 4.5, 6, '.20', NULL, 6.1, 6.6, 7.3, 20, 25, 30, 1.35, 29.4, 14.7, 14, 0, 1.5, NULL),
 ('52001062', '17325690', '2C', 'C', 25, 152, 127, 85, 91.6, 97, 1, 4.4, 10, 2, 4, 6, 0.1, 0.3, 0.5, '.05', NULL, 6.6, 7.4, 8.4, 1, 3, 5, 1.6, 8.3, 2.5, 141, 5, 1.5, NULL),
 ('52001071', '17325650', 'A', 'A', 0, 15, 15, 20, 35, 50, 30, 45, 60, 15, 20, 25, 2, 3, 4, NULL, NULL, 6.6, 7.2, 7.8, 15, 18, 22, 1.4, 28, 12, 9, 5, 1.5, NULL),
 ('52001072', '17325650', 'Cg', 'C', 15, 152, 137, 40, 62, 85, 10, 28, 45, 5, 10, 15, 0.5, 1, 2, NULL, NULL, 7.4, 7.8, 8.4, 5, 8, 12, 1.5, 18, 6, 42, 5, 1.5, NULL),
 ('47001001', '15862411', 'A', 'A', 0, 10, 10, 10, 19.7, 30, 55, 68.3, 75, 8, 12, 15, 4, 6, 8, '.43', '.43', 5.1, 5.6, 6.1, 15, 20, 25, 1.0, 35.2, 9.8, 9, 0, 1.5, 12.5),
 ('47001002', '15862411', 'Bw', 'B', 10, 51, 41, 10, 17.4, 30, 55, 71.6, 80, 8, 11, 15, 1, 2, 3, '.49', '.49', 5.1, 5.6, 6.1, 8, 12, 16, 1.2, 33.1, 8.6, 9, 0, 1.5, 9.4),
 ('47001003', '15862411', '2C', 'C', 51, 152, 101, 70, 85.5, 95, 3, 10.5, 20, 2, 4, 6, 0, 0.2, 0.5, '.10', '.17', 5.6, 6.1, 6.6, 1, 3, 5, 1.6, 10.4, 3, 100, 0, 1.5, 2.8);

INSERT INTO ssurgo.chfrags (chfragskey, chkey, fragvol_l, fragvol_r, fragvol_h, fragkind, fragsize_l, fragsize_r, fragsize_h, fragshp, fraground, fraghard) VALUES
 ('70010001', '52001003', 1, 3, 5, 'Mixed rock fragments', 2, 39, 76, NULL, 'Subrounded', 'Strongly cemented'),
 ('70010002', '52001062', 5, 12, 20, 'Mixed rock fragments', 2, 39, 76, NULL, 'Rounded', 'Indurated'),
 ('70010003', '52001062', 0, 2, 5, 'Mixed rock fragments', 76, 170, 250, NULL, 'Rounded', 'Indurated'),
 ('70010004', '47001003', 20, 35, 50, 'Mixed rock fragments', 2, 39, 76, NULL, 'Rounded', 'Indurated'),
 ('70010005', '47001003', 5, 10, 15, 'Mixed rock fragments', 76, 170, 250, NULL, 'Rounded', 'Indurated');

INSERT INTO ssurgo.chtexturegrp (chtgkey, chkey, texture, stratextsflag, rvindicator, texdesc) VALUES
 ('61001001', '48001001', 'SIL', 'No', 'Yes', 'Silt loam'),
 ('61001002', '48001002', 'SIL', 'No', 'Yes', 'Silt loam'),
 ('61001021', '48001021', 'SIL', 'No', 'Yes', 'Silt loam'),
 ('61001031', '48001031', 'SIL', 'No', 'Yes', 'Silt loam'),
 ('62001001', '52001001', 'L', 'No', 'Yes', 'Loam'),
 ('62001002', '52001001', 'CL', 'No', 'No', 'Clay loam'),
 ('62001003', '52001003', 'GR-L', 'No', 'Yes', 'Gravelly loam'),
 ('62001021', '52001021', 'CL', 'No', 'Yes', 'Clay loam'),
 ('62001041', '52001041', 'MK-SICL', 'No', 'Yes', 'Mucky silty clay loam'),
 ('62001051', '52001051', 'MUCK', 'No', 'Yes', 'Muck'),
 ('62001061', '52001061', 'L', 'No', 'Yes', 'Loam'),
 ('62001062', '52001062', 'STR GR-LS GR-S', 'Yes', 'Yes', 'Stratified gravelly loamy sand to gravelly sand'),
 ('67001001', '47001001', 'SIL', 'No', 'Yes', 'Silt loam');

INSERT INTO ssurgo.chtexture (chtkey, chtgkey, texcl, lieutex) VALUES
 ('91001001', '61001001', 'Silt loam', NULL),
 ('91001002', '61001002', 'Silt loam', NULL),
 ('91001021', '61001021', 'Silt loam', NULL),
 ('91001031', '61001031', 'Silt loam', NULL),
 ('92001001', '62001001', 'Loam', NULL),
 ('92001002', '62001002', 'Clay loam', NULL),
 ('92001003', '62001003', 'Loam', NULL),
 ('92001021', '62001021', 'Clay loam', NULL),
 ('92001041', '62001041', 'Silty clay loam', NULL),
 ('92001051', '62001051', NULL, 'Muck'),
 ('92001061', '62001061', 'Loam', NULL),
 ('92001062', '62001062', 'Loamy sand', NULL),
 ('92001063', '62001062', 'Sand', NULL),
 ('97001001', '67001001', 'Silt loam', NULL);

INSERT INTO ssurgo.comonth (comonthkey, cokey, monthseq, month, flodfreqcl, pondfreqcl) VALUES
 ('81001001', '17325801', 4, 'April', 'None', 'None'),
 ('81001002', '17325801', 8, 'August', 'None', 'None'),
 ('81001021', '17325710', 4, 'April', 'None', 'Occasional'),
 ('81001022', '17325710', 5, 'May', 'None', 'Occasional'),
 ('81001023', '17325710', 8, 'August', 'None', 'None'),
 ('81001041', '17325760', 4, 'April', 'None', 'Frequent'),
 ('81001042', '17325760', 9, 'September', 'None', 'None'),
 ('81001051', '17325730', 4, 'April', 'None', 'Frequent'),
 ('81001061', '17325690', 4, 'April', 'None', 'None'),
 ('81001062', '17325690', 9, 'September', 'None', 'None');

INSERT INTO ssurgo.cosoilmoist (cosoilmoistkey, comonthkey, soimoistdept_r, soimoistdepb_r, soimoiststat) VALUES
 ('82001001', '81001001', 0, 203, 'Moist'),
 ('82001002', '81001002', 0, 203, 'Dry'),
 ('82001021', '81001021', 15, 203, 'Wet'),
 ('82001022', '81001021', 0, 15, 'Moist'),
 ('82001023', '81001022', 30, 203, 'Wet'),
 ('82001024', '81001022', 0, 30, 'Moist'),
 ('82001025', '81001023', 0, 203, 'Moist'),
 ('82001041', '81001041', 0, 152, 'Wet'),
 ('82001042', '81001042', 0, 203, 'Moist'),
 ('82001051', '81001051', 0, 152, 'Wet'),
 ('82001061', '81001061', 107, 203, 'Wet'),
 ('82001062', '81001061', 0, 107, 'Moist'),
 ('82001063', '81001062', 0, 203, 'Moist');

INSERT INTO ssurgo.corestrictions (corestrictkey, cokey, reskind, reshard, resdept_l, resdept_r, resdept_h, resdepb_r) VALUES
 ('83001001', '16423420', 'Paralithic bedrock', 'Moderately cemented', 102, 152, 203, NULL),
 ('83001002', '16423420', 'Lithic bedrock', 'Indurated', 152, 178, 203, NULL),
 ('83001003', '15862411', 'Strongly contrasting textural stratification', NULL, 38, 51, 76, 152);

INSERT INTO ssurgo.cocropyld VALUES
 ('84001001', '16423450', 'Wheat', 'Bu', NULL, 65, NULL, NULL, NULL, NULL, NULL, NULL),
 ('84001002', '16423450', 'Barley', 'Bu', NULL, 70, NULL, NULL, NULL, NULL, NULL, NULL),
 ('84001021', '17325801', 'Corn', 'Bu', NULL, 187, NULL, NULL, NULL, NULL, 88, NULL),
 ('84001022', '17325801', 'Soybeans', 'Bu', NULL, 54, NULL, NULL, NULL, NULL, 88, NULL),
 ('84001023', '17325801', 'Bluegrass-white clover', 'AUM', NULL, 5.2, NULL, NULL, NULL, NULL, 88, NULL),
 ('84001041', '17325710', 'Corn', 'Bu', NULL, 180, NULL, NULL, NULL, NULL, 86, NULL),
 ('84001042', '17325710', 'Soybeans', 'Bu', NULL, 52, NULL, NULL, NULL, NULL, 86, NULL);

INSERT INTO ssurgo.mucropyld VALUES
 ('85001001', '58560', 'Wheat', 'Bu', NULL, 62, NULL, NULL, NULL, NULL),
 ('85001021', '405990', 'Corn', 'Bu', NULL, 184, NULL, NULL, NULL, NULL),
 ('85001022', '405990', 'Soybeans', 'Bu', NULL, 53, NULL, NULL, NULL, NULL),
 ('85001041', '405946', 'Corn', 'Bu', NULL, 176, NULL, NULL, NULL, NULL);

INSERT INTO ssurgo.coecoclass VALUES
 ('86001001', '16423450', 'NRCS Rangeland Site', 'Ecological Site Description Database', 'R009XY009WA', 'Loamy 16-20" PZ', 1601, 'ecosite'),
 ('86001021', '17325801', 'NRCS Forestland Site', 'Ecological Site Description Database', 'F103XY013IA', 'Loamy Upland Forest', 2033, 'ecosite'),
 ('86001041', '17325710', 'NRCS Rangeland Site', 'Ecological Site Description Database', 'R103XY002IA', 'Wet Upland Prairie', 2034, 'ecosite'),
 ('86001061', '15862411', 'NRCS Forestland Site', 'Ecological Site Description Database', 'F170XY020AK', 'Boreal Forest Loamy Terrace', 3021, 'ecosite');
