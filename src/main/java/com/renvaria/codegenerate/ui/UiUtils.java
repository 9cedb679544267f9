/*
 * Static helpers behind the generation window: finding the classpath root, opening a JDBC
 * connection, and driving entity generation. generateEntity reads driver, User, Password and URL
 * from the properties and connects to URL followed directly by the schema name. It can optionally
 * replace the table list with every table in that schema. For each table it fetches the columns
 * and calls GenerateEntity, unless the table has no columns or no primary key.
 */
package com.renvaria.codegenerate.ui;

import com.renvaria.codegenerate.db.GenerateEntity;
import com.renvaria.codegenerate.db.TableColumn;
import com.renvaria.codegenerate.db.Tools;

import java.io.File;
import java.net.URI;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class UiUtils {
	
	public static String getProjectRoot() {
		// 获取classpath的所在的目录
		// The URL is turned back into a file path, so spaces and other escaped characters resolve.
		return new File(URI.create(UiUtils.class.getResource("/").toString())).getPath() + File.separator;

	}

	/**
	 * Any failure is thrown to the caller. "remarks" is passed through as a driver property
	 * alongside user and password.
	 */
	public static Connection getConnection(String driver, String user, String password, String url) throws Exception {
		// 获取与数据库的连接
		// 注册驱动程序类
		Class.forName(driver);
		// 创建连接对象
		Properties prop = new Properties();
		prop.setProperty("user", user);
		prop.setProperty("password", password);
		prop.setProperty("remarks", "true");
		return DriverManager.getConnection(url, prop);
	}
	
	//构建实体类
	public static void generateEntity(Properties prop,String dbPackage,String outputPath,String schameName,List<String> tableNameList,boolean createAllTable) throws Exception {
		// Property keys are case-sensitive, so the file must spell User, Password and URL with
		// exactly these capitals.
		String driver = prop.getProperty("driver");
		String user = prop.getProperty("User");
		String password = prop.getProperty("Password");
		String url = prop.getProperty("URL");
		generateEntity(driver,user,password,url,dbPackage,outputPath,schameName,tableNameList,createAllTable);	
	}
	
	//重载构建实体类
	public static void generateEntity(String driver,String user,String password,String url,String dbPackage,String outputPath,String schameName,List<String> tableNameList,boolean createAllTable) throws Exception {
		// The schema name is appended to the URL with no separator, so URL must end exactly where
		// a database name belongs.
		Connection conn = getConnection(driver, user, password, url+schameName);
		if(createAllTable) {
			// The caller's list is replaced rather than cleared, so the list passed in is left
			// untouched.
			tableNameList = new ArrayList<>();
			String sql = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ?";
			// 执行sql
			ResultSet rs = null;
			try {
				PreparedStatement stmt = conn.prepareStatement(sql);
				stmt.setString(1, schameName);
				rs = stmt.executeQuery();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// If preparing or running the query failed, the connection is closed and the method
			// returns without generating anything and without throwing.
			if (null == rs) {
				conn.close();
				return;
			}

			while (rs.next()) {
				tableNameList.add(rs.getString("Table_name"));
			}
			Tools.close(rs);
		}
		// Tables are handled in list order. A skipped table prints its name and a message to
		// standard output and the loop moves on, while an exception from any step ends the whole
		// run.
		for (int i = 0; i < tableNameList.size(); i++) {
			String tableNameCurr = tableNameList.get(i);
			// 获得列信息
			Vector<TableColumn> columnsInTable = TableColumn.GetTableInfo(conn,schameName,tableNameCurr,"%","mysql");
			if (columnsInTable == null || columnsInTable.size() == 0) {
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7d\u7df1\u6d93\u5d85\u57cc\u741b\u3124\u8151\u9352\u6941\u69d1");
				continue;
			} 
			TableColumn pkcolum = TableColumn.getPKColum(columnsInTable);
			if (pkcolum == null) {
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7e\u6e6d\u7481\u5267\u7586\u6d93\u5a5a\u656d");
				continue;
			}
			GenerateEntity.generateEntity(schameName, outputPath, dbPackage, columnsInTable);
			System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u7f01\u64b4\u6f6b");
		}
		conn.close();	
	}

}
