package com.velrero.MSSQL;

import java.util.ArrayList;

import org.junit.Test;

/**
 * A B4A module's use of the MSSQL library, on the SQL Server stand-in: creates a table, inserts rows
 * (one with a NULL, one as a task), prints the rows and the table names. The server is the setting
 * mssql.server, this machine by default. Run with: mvn -q test -Dtest=MSSQLExample
 */
public class MSSQLExample {
	@Test
	public void run() throws Exception {
		MSSQL sql = new MSSQL();
		sql.setDatabase(System.getProperty("mssql.server", "localhost"), "tienda", "sa", "sa");
		sql.ExecuteNonQuery("CREATE TABLE productos (codigo VARCHAR(13) PRIMARY KEY, nombre VARCHAR(40), precio DECIMAL(10,2))", false);
		sql.ExecuteNonQuery("INSERT INTO productos VALUES ('7791234567890', 'Arroz 1kg', 1250.50)", false);
		sql.ExecuteNonQuery("INSERT INTO productos VALUES ('7790987654321', 'Yerba 500g', NULL)", false);
		sql.ExecuteNonQuery("INSERT INTO productos VALUES ('7795555555555', 'Azucar 1kg', 980.00)", true);
		for (ArrayList<String> row : sql.Query("SELECT codigo, nombre, precio FROM productos ORDER BY codigo"))
			System.out.println(String.join(" | ", row));
		ArrayList<ArrayList<String>> tables = sql.TableList();
		for (ArrayList<String> row : tables.subList(1, tables.size()))
			if (!row.get(1).equals("INFORMATION_SCHEMA"))
				System.out.println("table: " + row.get(2));
	}
}
