/*
 * Runs SQL against SQL Server through the jTDS JDBC driver for a B4A library, so setDatabase must
 * be called first to build the connection URL and driver class name. Query gets a fresh connection
 * from QueryExecute and fills the shared arrayResults list with a header row of column names
 * followed by one string list per result row. It closes that connection when done. ExecuteNonQuery
 * runs an update on its own connection, optionally as one manual transaction. TableList feeds a
 * fixed schema query through Query.
 */
package com.velrero.MSSQL;

import anywheresoftware.b4a.BA;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

@BA.ShortName("MSSQL")
@BA.Version(1.01F)
public class MSSQL {

	private String pIPAddress;
	private String pDatabaseName;
	private String pUserName;
	private String pPassword;

	String url;
	String driver;
	int columnCount = 0;
	int otoID = 1;
	ResultSetMetaData metaData;
	ArrayList<String> arrayTablolar = new ArrayList<String>();
	ArrayList<ArrayList<String>> arrayResults = new ArrayList<ArrayList<String>>();

	public void setDatabase(String IPAddress, String DatabaseName, String UserName, String Password) {

		pIPAddress = IPAddress;
		pDatabaseName = DatabaseName;
		pUserName = UserName;
		pPassword = Password;

		url = "jdbc:jtds:sqlserver://" + pIPAddress + ";databaseName=" + pDatabaseName;
		driver = "net.sourceforge.jtds.jdbc.Driver";

	}

	public ArrayList<ArrayList<String>> Query(String Query) throws Exception {
		ResultSet result = QueryExecute(Query);
		try {
			metaData = result.getMetaData();
			columnCount = metaData.getColumnCount();

			// The same list object is returned by every call, so clearing it here also empties the
			// list a previous caller still holds.
			arrayResults.clear();

			addHeaders();

			addRows(result);

			return arrayResults;
		} finally {
			// QueryExecute keeps no reference to the connection, so it is reached through the
			// result's statement and closed whether reading succeeded or threw.
			result.getStatement().getConnection().close();
		}
	}

	private void addHeaders() {

		try {
			ArrayList<String> arrayBaslik = new ArrayList<String>();
			// JDBC columns are 1-based, so with 3 columns i takes 1, 2 and 3.
			for (int i = 1; i < (columnCount + 1); i++) {
				String colName = metaData.getColumnName(i);
				arrayBaslik.add(colName);
			}

			arrayResults.add(arrayBaslik);

		} catch (SQLException e1) {

		}
	}

	private void addRows(ResultSet result) throws SQLException {
		try {
			while (result.next()) {
				ArrayList<String> arrayColumns = new ArrayList<String>();
				for (int i = 1; i < (columnCount + 1); i++) {

					// A SQL NULL is stored as the text "Null", so every cell in the table is a
					// non-null string.
					arrayColumns.add((result.getString(i) != null) ? result.getString(i) : "Null");

				}

				arrayResults.add(arrayColumns);

			}

		} catch (Exception e) {
			throw new SQLException(e);
		}
	}

	private ResultSet QueryExecute(String Query)
			throws SQLException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		Connection con = null;
		try {

			Class.forName(driver).newInstance();
			con = DriverManager.getConnection(url, this.pUserName, this.pPassword);
			Statement smt = con.createStatement();
			// The connection stays open because Query reads the returned ResultSet after this
			// method returns, and Query closes it then.
			return smt.executeQuery(Query);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new ClassNotFoundException();
		} catch (SQLException e) {
			e.printStackTrace();
			if (con != null) {
				try {
					con.rollback();
				} catch (SQLException excep) {
					excep.printStackTrace();
				}
				try {
					con.close();
				} catch (SQLException excep) {
					excep.printStackTrace();
				}
			}
			throw new SQLException(e);
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new InstantiationException();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new IllegalAccessException();
		}
	}

	public void ExecuteNonQuery(String Query, Boolean Task) throws SQLException, ClassNotFoundException,
			InstantiationException, IllegalAccessException, Exception {
		Connection conn = null;
		Statement st = null;
		try {

			Class.forName(driver).newInstance();
			conn = DriverManager.getConnection(url, this.pUserName, this.pPassword);
			// With Task true, auto-commit is off, so the update takes effect only at the commit
			// below and is rolled back if it throws; with Task false it commits on its own.
			conn.setAutoCommit(!Task);
			st = conn.createStatement();
			st.executeUpdate(Query);
			if (Task) {
				conn.commit();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			throw new ClassNotFoundException();
		} catch (SQLException e) {
			e.printStackTrace();
			if (conn != null) {
				try {
					conn.rollback();
				} catch (SQLException excep) {
					excep.printStackTrace();
				}
			}
			throw new SQLException(e);
		} catch (InstantiationException e) {
			e.printStackTrace();
			throw new InstantiationException();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			throw new IllegalAccessException();
		} finally {
			try {
				if (st != null) {
					st.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	// tablolar listesini göster
	public ArrayList<ArrayList<String>> TableList() {

		String Query = "SELECT * FROM INFORMATION_SCHEMA.TABLES";

		try {
			return Query(Query);
		} catch (Exception e) {
			// Any failure, including a missing setDatabase call, gives null instead of a list, so
			// callers must check for null.
			return null;
		}
	}

}
