/*
 * Command-line entry that reads settings from Tools.getProperties and picks the tables to process.
 * For each table with columns and a primary key, it writes entity, PO and DAO sources in that
 * order. One connection serves the table listing and every column lookup, and it is closed at the
 * end of a normal run.
 */
package com.renvaria.codegenerate.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class GenerateDaoPO {
	public static void main(String args[]) throws Exception {
		Properties properties = Tools.getProperties();
		Connection conn = Tools.getConnection(properties);
		
		List<String> tableNameList = new ArrayList<String>();
		
		String outputPath = properties.getProperty("OutputPath");
		String schameName = properties.getProperty("SchameName");
		String createSchame = properties.getProperty("CreateSchame");
		String dbLikeStr = properties.getProperty("DBLikeStr");
		String dbType = properties.getProperty("dbtype");
		String dbPackagePath = properties.getProperty("packageName"); //包名
		String tableName =  properties.getProperty("TableName");
		
		// Adds a trailing dot so bean names can be appended directly. packageName must be
		// non-empty, because substring(-1) throws.
		if (!dbPackagePath.substring(dbPackagePath.length() - 1).equals(".")) {
			dbPackagePath += ".";
		}
		
		// CreateSchame equal to true in any case, or TableName ALL, lists every table in the
		// schema. Otherwise TableName is split at commas without trimming, so spaces stay part of
		// the names. CreateSchame must be set, since a null value throws here.
		if (createSchame.equalsIgnoreCase("true") || "ALL".equalsIgnoreCase(tableName)) {//ALL是指所有
			String sql = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = '" + schameName + "'";
			ResultSet rs = Tools.executeQuery(Tools.createStmt(conn), sql);
			// A null result set ends the run after closing the connection, and nothing is
			// generated.
			if( null == rs ){
				conn.close();
				return ;
			}
			while (rs.next()) {
				tableNameList.add(rs.getString("Table_name"));
			}
			Tools.close(rs);
		} else {
			String[] TableNameArr = tableName.split(",");
			for (int i = 0; i < TableNameArr.length; i++) {
				tableNameList.add(TableNameArr[i]);
			}
		}
		
		for (int i = 0; i < tableNameList.size(); i++) {
			String tableNameCurr = tableNameList.get(i);
			
			Vector<TableColumn> columnsInTable = TableColumn.GetTableInfo(conn, schameName,tableNameCurr, dbLikeStr,dbType);
			if (null == columnsInTable || columnsInTable.size() == 0) {
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7d\u7df1\u6d93\u5d85\u57cc\u741b\u3124\u8151\u9352\u6941\u69d1");
				continue;
			}
			TableColumn pkcolum = TableColumn.getPKColum(columnsInTable);
			if (pkcolum == null) {
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7e\u6e6d\u7481\u5267\u7586\u6d93\u5a5a\u656d");
			}else {
				// The entity gets the raw packageName value, while PO and DAO get the version with
				// the trailing dot.
				GenerateEntity.generateEntity(schameName,outputPath,properties.getProperty("packageName"),columnsInTable);
				GeneratePO.generatePO(outputPath, dbPackagePath, columnsInTable);
				GenerateDao.table2dao(outputPath, dbPackagePath, columnsInTable,dbType);
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u7f01\u64b4\u6f6b");
			}
		}
		conn.close();
		System.out.println("\u934f\u3129\u5134\u7f01\u64b4\u6f6b");
	}

}
