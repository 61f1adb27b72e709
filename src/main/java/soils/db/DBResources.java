package soils.db;

/**
 * Holder of the database resources that the SSURGO implementation names in its
 * {@code @Resource(from = DBResources.class)} annotation: the "csip.ssurgo" JDBC resource, whose
 * connection mssql_ssurgo opens through csip.utils.Binaries.
 */
public class DBResources {
}
