/*
 * Reads one table's columns through JDBC DatabaseMetaData into TableColumn objects, then runs a
 * second metadata query that marks the primary-key columns. GetTableInfo is the only place that
 * fills the fields, so the getters mean nothing on an instance it did not build. The getters
 * derive bean names through StringUtil and a Java type name from the java.sql.Types code, and
 * getPKColum picks a key column out of the Vector GetTableInfo returns. For mysql the schema
 * argument fills the catalog slot of both metadata calls and the schema slot stays null; for any
 * other dbType it is the reverse.
 */
package com.renvaria.codegenerate.db;

import com.renvaria.codegenerate.tools.StringUtil;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * One column of a table, read through JDBC metadata, with the bean names derived from it.
 */
public class TableColumn {

	/**
	 * Spelled as the driver reports it in TABLE_NAME, which is the name the key lookup in
	 * GetTableInfo uses.
	 */
	private String tableName;
	/**
	 * Holds TABLE_CAT for mysql and TABLE_SCHEM otherwise, matching the slot the schema argument
	 * was passed in.
	 */
	private String tableSchema;
	private String columnName;
	private String remarks;
	/**
	 * A java.sql.Types code; getJAVADataType switches on it.
	 */
	private int dataType;
	private int columnSize;
	private int decimalDigits;
	/**
	 * True only for columnNullable, so a column reported as columnNullableUnknown counts as not
	 * nullable.
	 */
	private boolean nullable;
	/**
	 * Left false while columns are read and set afterwards from the getPrimaryKeys result.
	 */
	private boolean primaryKey;

	/**
	 * Reads the columns of one table in their order. For mysql the schema is the catalog, and a
	 * null schema means the connection's database. An unknown table gives an empty Vector.
	 */
	public static Vector<TableColumn> GetTableInfo(Connection conn, String schema, String table, String columnLike, String dbType) throws SQLException {
		// Calling equalsIgnoreCase on the literal means a null dbType gives false and takes the
		// non-mysql path instead of throwing.
		boolean mysql = "mysql".equalsIgnoreCase(dbType);
		String catalog = mysql ? schema : null;
		String schemaPattern = mysql ? null : schema;
		DatabaseMetaData meta = conn.getMetaData();
		Vector<TableColumn> columns = new Vector<TableColumn>();
		// table and columnLike are JDBC patterns, so "%" matches every column and an underscore in
		// a table name matches any single character.
		ResultSet rs = meta.getColumns(catalog, schemaPattern, table, columnLike);
		while (rs.next()) {
			TableColumn column = new TableColumn();
			column.tableName = rs.getString("TABLE_NAME");
			column.tableSchema = rs.getString(mysql ? "TABLE_CAT" : "TABLE_SCHEM");
			column.columnName = rs.getString("COLUMN_NAME");
			String remarks = rs.getString("REMARKS");
			// A null comment becomes "", so callers of getRemarks never see null.
			column.remarks = remarks == null ? "" : remarks;
			column.dataType = rs.getInt("DATA_TYPE");
			column.columnSize = rs.getInt("COLUMN_SIZE");
			// getInt returns 0 for SQL NULL, so columns without a scale report 0 decimal digits.
			column.decimalDigits = rs.getInt("DECIMAL_DIGITS");
			column.nullable = rs.getInt("NULLABLE") == DatabaseMetaData.columnNullable;
			columns.add(column);
		}
		// Closed before the result set is reused for the key query.
		rs.close();
		// With no columns there is no table name to ask for keys, so the empty Vector goes back at
		// once and callers test isEmpty.
		if (columns.isEmpty()) {
			return columns;
		}
		List<String> keys = new ArrayList<String>();
		// Uses the driver's own spelling of the table name rather than the argument, so a call
		// with "USER_INFO" still finds the keys stored under user_info.
		rs = meta.getPrimaryKeys(catalog, schemaPattern, columns.get(0).tableName);
		while (rs.next()) {
			keys.add(rs.getString("COLUMN_NAME"));
		}
		rs.close();
		for (TableColumn column : columns) {
			// An exact, case-sensitive match against the key's COLUMN_NAME; in a composite key
			// every member column is marked.
			column.primaryKey = keys.contains(column.columnName);
		}
		return columns;
	}

	/**
	 * The first primary-key column, or null when the table has none.
	 */
	public static TableColumn getPKColum(Vector<TableColumn> columns) {
		// Walks the Vector in metadata order, so with a composite key only the key column that
		// comes first among the columns is returned.
		for (TableColumn column : columns) {
			if (column.primaryKey) {
				return column;
			}
		}
		return null;
	}

	public String getTableName() {
		return tableName;
	}

	public String getTableSchema() {
		return tableSchema;
	}

	public String getTableBeanUName() {
		return StringUtil.formatBeanNameFirstUpper(tableName);
	}

	public String getTableBeanLName() {
		return StringUtil.formatBeanNameFirstLow(tableName);
	}

	public String getColumnName() {
		return columnName;
	}

	public String getColumBeanUName() {
		return StringUtil.formatBeanNameFirstUpper(columnName);
	}

	public String getColumBeanLName() {
		return StringUtil.formatBeanNameFirstLow(columnName);
	}

	/**
	 * The column comment, "" when it has none.
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * The Java type that holds this column's java.sql.Types code.
	 */
	public String getJAVADataType() {
		// Any code not listed, such as VARCHAR, CHAR or BLOB, falls to the default and maps to
		// "String".
		switch (dataType) {
		case Types.BIT:
		case Types.BOOLEAN:
			return "Boolean";
		case Types.TINYINT:
			return "Byte";
		case Types.SMALLINT:
			return "Short";
		case Types.INTEGER:
			return "Integer";
		case Types.BIGINT:
			return "Long";
		case Types.REAL:
			return "Float";
		case Types.FLOAT:
		case Types.DOUBLE:
			return "Double";
		case Types.NUMERIC:
		case Types.DECIMAL:
			return "java.math.BigDecimal";
		// DATE maps to java.util.Date, while TIME and TIMESTAMP keep their java.sql types.
		case Types.DATE:
			return "java.util.Date";
		case Types.TIME:
			return "java.sql.Time";
		case Types.TIMESTAMP:
			return "java.sql.Timestamp";
		default:
			return "String";
		}
	}

	public int getDataType() {
		return dataType;
	}

	public int getColumnSize() {
		return columnSize;
	}

	public int getDecimalDigits() {
		return decimalDigits;
	}

	public boolean isNullable() {
		return nullable;
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}
}
