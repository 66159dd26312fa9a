/*
 * Stand-in for the jTDS SQL Server driver (SQL Server can't run here and no served package speaks
 * TDS): it takes jdbc:jtds:sqlserver://HOST;databaseName=DB URLs and hands each connection, with its
 * user and password, to H2 in its MSSQLServer mode. Each HOST and DB is one in-memory database, kept
 * while the JVM runs. Queries run lazily, so that rows come as they are read, as they do from SQL
 * Server, and an error in a row arrives at that row.
 */
package net.sourceforge.jtds.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class Driver implements java.sql.Driver {
	private static final String PREFIX = "jdbc:jtds:sqlserver://";

	static {
		try {
			DriverManager.registerDriver(new Driver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		String[] parts = url.substring(PREFIX.length()).split(";");
		String database = "";
		for (int i = 1; i < parts.length; i++)
			if (parts[i].toLowerCase().startsWith("databasename="))
				database = parts[i].substring("databasename=".length());
		return DriverManager.getConnection("jdbc:h2:mem:" + parts[0] + "_" + database + ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1;LAZY_QUERY_EXECUTION=TRUE",
				info.getProperty("user"), info.getProperty("password"));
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
		return 3;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
