package com.renvaria.codegenerate.db;

import com.renvaria.codegenerate.ui.UiUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

/**
 * Settings, connection, query and file helpers shared by the generators.
 */
public class Tools {

	/**
	 * The settings file read from the classpath root.
	 */
	public static final String PROPERTIES_NAME = "config.properties";

	/**
	 * Classpath root; the settings file and the template folders lie below it.
	 */
	public static String getPath() {
		return UiUtils.getProjectRoot();
	}

	public static Properties getProperties() {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(getPath() + PROPERTIES_NAME)) {
			properties.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return properties;
	}

	/**
	 * Connects to URL followed by SchameName, the same way the entity window does.
	 */
	public static Connection getConnection(Properties properties) throws Exception {
		return UiUtils.getConnection(properties.getProperty("driver"), properties.getProperty("User"),
				properties.getProperty("Password"), properties.getProperty("URL") + properties.getProperty("SchameName"));
	}

	public static Statement createStmt(Connection conn) throws SQLException {
		return conn.createStatement();
	}

	/**
	 * Returns null when the query cannot run; the exception is only printed.
	 */
	public static ResultSet executeQuery(Statement stmt, String sql) {
		try {
			return stmt.executeQuery(sql);
		} catch (SQLException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Closes the result set and the statement that made it.
	 */
	public static void close(ResultSet rs) {
		try {
			Statement stmt = rs.getStatement();
			rs.close();
			if (stmt != null) {
				stmt.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static void createFile(String filePath, String fileName, String content) throws IOException {
		createFile(filePath, fileName, content, false);
	}

	/**
	 * Writes content as UTF-8 to filePath/fileName, creating missing folders. With append false
	 * an existing file is replaced.
	 */
	public static void createFile(String filePath, String fileName, String content, boolean append) throws IOException {
		File dir = new File(filePath);
		dir.mkdirs();
		Writer out = new OutputStreamWriter(new FileOutputStream(new File(dir, fileName), append), StandardCharsets.UTF_8);
		out.write(content);
		out.close();
	}

	/**
	 * Columns for a select list, each qualified by its table: "user_info.id, user_info.age".
	 */
	public static String getColumnListStr(Vector<TableColumn> tableColumns, String tableName) {
		List<String> columns = new ArrayList<String>();
		for (TableColumn column : tableColumns) {
			columns.add(tableName + "." + column.getColumnName());
		}
		return String.join(", ", columns);
	}

	/**
	 * The column names in table order.
	 */
	public static List<String> getColums(Vector<TableColumn> tableColumns) {
		List<String> columns = new ArrayList<String>();
		for (TableColumn column : tableColumns) {
			columns.add(column.getColumnName());
		}
		return columns;
	}
}
