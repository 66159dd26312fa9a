/*
 * Checks MSSQL against a local server, with a separate database per test. Query returns a header
 * row of upper-case column names, then each row as strings with SQL NULL shown as "Null". Failures
 * reach the caller as SQLException.
 */
package com.velrero.MSSQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class MSSQLTest {
	@Test
	public void updatesAndQueries() throws Exception {
		MSSQL sql = new MSSQL();
		sql.setDatabase("localhost", "queries", "sa", "sa");
		sql.ExecuteNonQuery("CREATE TABLE t (id INT, name VARCHAR(20))", false);
		sql.ExecuteNonQuery("INSERT INTO t VALUES (1, 'uno')", false);
		sql.ExecuteNonQuery("INSERT INTO t VALUES (2, NULL)", true);
		ArrayList<ArrayList<String>> rows = sql.Query("SELECT id, name FROM t ORDER BY id");
		assertEquals(Arrays.asList(Arrays.asList("ID", "NAME"), Arrays.asList("1", "uno"), Arrays.asList("2", "Null")), rows);
	}

	@Test
	public void errors() throws Exception {
		MSSQL sql = new MSSQL();
		sql.setDatabase("localhost", "errors", "sa", "sa");
		sql.ExecuteNonQuery("CREATE TABLE t (id INT PRIMARY KEY)", false);
		try {
			sql.Query("SELECT nothing FROM nowhere");
			fail();
		} catch (SQLException expected) {
		}
		try {
			sql.ExecuteNonQuery("INSERT INTO t VALUES (1), (1)", true);
			fail();
		} catch (SQLException expected) {
		}
		try {
			// SYSTEM_RANGE(1, 5) yields X from 1 to 5, so the row with X = 3 divides by zero while
			// rows are produced.
			sql.Query("SELECT 10 / (X - 3) FROM SYSTEM_RANGE(1, 5)");
			fail();
		} catch (SQLException expected) {
		}
		// Zero rows show the two-row insert with a duplicate key left nothing behind, and one
		// session shows the failed calls left no extra connection open.
		assertEquals("0", sql.Query("SELECT COUNT(*) FROM t").get(1).get(0));
		assertEquals("1", sql.Query("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS").get(1).get(0));
		sql.setDatabase("localhost", "errors", "sa", "wrong");
		assertNull(sql.TableList());
	}
}
