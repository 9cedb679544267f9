/*
 * Command-line entry that reads settings through Tools.getProperties and opens one connection. It
 * picks the table names to process: every table of the configured schema from INFORMATION_SCHEMA
 * when CreateSchame is "true" or TableName is "ALL", or else the comma-separated TableName list.
 * For each table it loads the columns and calls GenerateEntity.generateEntity only when columns
 * exist and a primary-key column is found, printing one status line per table.
 */
package com.renvaria.codegenerate.db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class MainGenerateEntity
{

	public static void main(String[] args) throws Exception
	{
		Properties properties = Tools.getProperties();
		Connection conn = Tools.getConnection(properties);
		List<String> tableNameList = new ArrayList<String>();		
		String outputPath = properties.getProperty("OutputPath");
		String schameName = properties.getProperty("SchameName");
		String createSchame = properties.getProperty("CreateSchame");
		String dbLikeStr = properties.getProperty("DBLikeStr");
		String dbType = properties.getProperty("dbtype");
		String dbPackagePath = properties.getProperty("packageName");
		String tableName = properties.getProperty("TableName");
		
		// select all db table
		if (createSchame.equalsIgnoreCase("true")||("ALL".equalsIgnoreCase(tableName) ))
		{

			String sql = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES "
					+ "WHERE TABLE_SCHEMA = '" + schameName + "'";
			// tables
			ResultSet rs = Tools.executeQuery(Tools.createStmt(conn), sql);
			// With no result set, nothing is generated and the connection is closed before
			// returning.
			if (null == rs)
			{
				conn.close();
				return;
			}
			while (rs.next())
			{
				// JDBC column labels match without regard to case, so "Table_name" reads
				// TABLE_NAME.
				tableNameList.add(rs.getString("Table_name"));
			}
			Tools.close(rs);

		}else{
			// Names are not trimmed, so "a, b" passes " b" with its leading space.
			String[] TableNameArr = tableName.split(",");
			for (int i = 0; i < TableNameArr.length; i++)
			{
				tableNameList.add(TableNameArr[i]);
			}
		}		
		for (int i = 0; i < tableNameList.size(); i++)
		{
			String tableNameCurr = tableNameList.get(i);				
			Vector<TableColumn> columnsInTable = TableColumn.GetTableInfo(conn, null, tableNameCurr, dbLikeStr, dbType);
			if (columnsInTable == null || columnsInTable.size() == 0)
			{
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7d\u7df1\u6d93\u5d85\u57cc\u741b\u3124\u8151\u9352\u6941\u69d1");

			} else
			{
				// A table without a primary-key column gets only a status line and no file.
				TableColumn pkcolum = TableColumn.getPKColum(columnsInTable);
				if (pkcolum == null)
				{
					System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7e\u6e6d\u7481\u5267\u7586\u6d93\u5a5a\u656d");
				} else
				{
					GenerateEntity.generateEntity(schameName,outputPath,dbPackagePath,columnsInTable);
					System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u7f01\u64b4\u6f6b");
				}
			}

		}
		conn.close();
		
		System.out.println("\u934f\u3129\u5134\u7f01\u64b4\u6f6b");
	}
}
