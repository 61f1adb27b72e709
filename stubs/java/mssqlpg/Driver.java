/*
 * Registers itself with DriverManager on load and, for jdbc:mssqlpg: URLs, opens the same URL
 * under jdbc:postgresql: behind proxies. Metadata reports Microsoft SQL Server, getConnection
 * returns the proxy, and leading SQL text of statements, prepareStatement, prepareCall and
 * nativeSQL passes through TSql.toPostgres. Other calls go to the PostgreSQL objects, rethrowing
 * their own exceptions.
 */
package mssqlpg;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for the Microsoft SQL Server JDBC driver: a driver for URLs {@code jdbc:mssqlpg://host:port/db?...}
 * that opens the PostgreSQL/PostGIS database {@code jdbc:postgresql://host:port/db?...}, reports the product
 * name "Microsoft SQL Server", and turns the T-SQL given to its statements into PostgreSQL (see TSql).
 */
public class Driver implements java.sql.Driver {

    static final String PREFIX = "jdbc:mssqlpg:";
    static final String PRODUCT_NAME = "Microsoft SQL Server";

    static {
        try {
            DriverManager.registerDriver(new Driver());
        } catch (SQLException ex) {
            throw new ExceptionInInitializerError(ex);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        return connection(DriverManager.getConnection("jdbc:postgresql:" + url.substring(PREFIX.length()), info));
    }

    @Override
    public boolean acceptsURL(String url) {
        return null != url && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /** The PostgreSQL connection, with T-SQL turned into PostgreSQL and the SQL Server product name. */
    static Connection connection(Connection postgres) {
        return proxy(Connection.class, (self, method, args) -> {
            switch (method.getName()) {
                case "getMetaData":
                    DatabaseMetaData metaData = postgres.getMetaData();
                    return proxy(DatabaseMetaData.class, (meta, m, a) -> m.getName().equals("getDatabaseProductName")
                            ? PRODUCT_NAME : m.getName().equals("getConnection") ? self : call(metaData, m, a));
                case "createStatement":
                    Statement statement = (Statement) call(postgres, method, args);
                    return proxy(Statement.class, (s, m, a) -> m.getName().equals("getConnection") ? self
                            : call(statement, m, translated(a)));
                case "prepareStatement":
                case "prepareCall":
                case "nativeSQL":
                    return call(postgres, method, translated(args));
                default:
                    return call(postgres, method, args);
            }
        });
    }

    /** The arguments with a leading SQL text translated. */
    private static Object[] translated(Object[] args) {
        if (null != args && args.length > 0 && args[0] instanceof String) {
            args[0] = TSql.toPostgres((String) args[0]);
        }
        return args;
    }

    private interface Handler {
        Object handle(Object self, Method method, Object[] args) throws Throwable;
    }

    private static <T> T proxy(Class<T> type, Handler handler) {
        return type.cast(Proxy.newProxyInstance(Driver.class.getClassLoader(), new Class<?>[]{type},
                (self, method, args) -> handler.handle(self, method, args)));
    }

    private static Object call(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }
}
