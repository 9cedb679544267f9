/*
 * Runs the full generation for each table: it reads the table's columns, writes the PO and DAO,
 * and then the controller, service and view files. All settings come from the properties that
 * Tools loads. The table list is either every table in the configured schema, when TableName is
 * ALL, or the comma-separated TableName value. Tables without columns or without a primary key are
 * reported and skipped. Any exception ends the run at that table, and main prints its stack trace.
 */
package com.renvaria.codegenerate.business;

import com.renvaria.codegenerate.db.GenerateDao;
import com.renvaria.codegenerate.db.GeneratePO;
import com.renvaria.codegenerate.db.TableColumn;
import com.renvaria.codegenerate.db.Tools;
import com.renvaria.codegenerate.model.bussiness.EnvironmentModel;
import com.renvaria.codegenerate.tools.StringUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class GenerateVCSDP {
	/**
	 * 生成DAO POJO VIEW CONTROLLER SERVICE
	 */
	public static void main(String[] args) {
		// Because generate() throws on the first failure, later tables are not processed and the
		// connection stays as it was.
		try {
			generate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The one connection opened here is shared by the table lookup and by every
	 * TableColumn.GetTableInfo call, and it is closed only at the end.
	 */
	public static void generate() throws Exception {
		
		//得到配置文件属性
		Properties properties = Tools.getProperties();	
		// 得到数据库连接 
		Connection conn = Tools.getConnection(properties);
		List<String> tableNameList = new ArrayList<String>();//表名
		String outputPath = properties.getProperty("OutputPath");// 代码生成目录
		String schameName = properties.getProperty("SchameName");// 得到配置文件 schema名
		String dbLikeStr = properties.getProperty("DBLikeStr");
		String dbType = properties.getProperty("dbtype");//数据库类型
		String dbPackagePath = properties.getProperty("packageName");//dao的包名
		String tableName = properties.getProperty("TableName");// 表名
		String modulePackageInfo = properties.getProperty("modulePackageInfo");
		String moduleFilePath = properties.getProperty("moduleFilePath");
		String dbPackageInfo = properties.getProperty("dbPackageInfo");
		// The overwrite flag defaults to false; Boolean.valueOf gives true only for "true",
		// ignoring case, so any other text also means false.
		boolean coverWhenFileExists = false;
		if(properties.getProperty("coverWhenFileExists") != null){
			coverWhenFileExists = Boolean.valueOf(properties.getProperty("coverWhenFileExists"));	
		}
		String webRootPath = properties.getProperty("WebRootPath");		
		// For mysql the schema name is uppercased before it is used both in the table query and in
		// the column lookups below.
		if ("mysql".equalsIgnoreCase(dbType)) {
			// 将schema名转换为大写
			schameName = schameName.toUpperCase();
		}

		// Appends a trailing dot if there is none, e.g. com.demo.dao becomes com.demo.dao.; the
		// setting must be non-empty, or substring throws.
		if (!dbPackagePath.substring(dbPackagePath.length() - 1).equals(".")) {// 处理包名没有以.结尾的情况
			dbPackagePath = dbPackagePath + ".";
		}
		// Unlike GenerateCS, only TableName decides whether all tables are read, and listed names
		// are not uppercased.
		if ("ALL".equalsIgnoreCase(tableName)) {// 生成所有数据表
			// 抓取表的SQL
			String sql = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = '"
					+ schameName + "'";
			// 得到SQL执行结果集
			ResultSet rs = Tools.executeQuery(Tools.createStmt(conn), sql);

			if (null == rs) {// 如果结果集为空，则退出
				conn.close();
				return;
			}
			// 循环表集合
			while (rs.next()) {
				// 得到表名
				String StrTableName = rs.getString("Table_name");
				// 将表名推到列表里
				tableNameList.add(StrTableName);
			}
			Tools.close(rs);
		} else {// 生成指定的表
			// 以"," 分割表名，得到数组
			String[] TableNameArr = tableName.split(",");
			// 循环数组，将数组中的表名加入到队列中
			for (int i = 0; i < TableNameArr.length; i++) {
				tableNameList.add(TableNameArr[i]);
			}

		}

		// 遍历所有表
		for (int i = 0; i < tableNameList.size(); i++) {
			// 当前表名称
			String tableNameCurr = tableNameList.get(i);
			// 抓取表字段信息
			Vector<TableColumn> columnsInTable = TableColumn.GetTableInfo(
					conn, schameName, tableNameCurr, dbLikeStr, dbType);

			// A null or empty column list means the table could not be read, so nothing is
			// generated for it.
			if (columnsInTable == null || columnsInTable.size() == 0) {
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7d\u7df1\u6d93\u5d85\u57cc\u741b\u3124\u8151\u9352\u6941\u69d1");
				continue;
			}
			// 获取主键
			TableColumn pkcolum = TableColumn.getPKColum(columnsInTable);
			// The DAO and views need a key column, so a table without one is reported and skipped.
			if (pkcolum == null) {
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7e\u6e6d\u7481\u5267\u7586\u6d93\u5a5a\u656d");
				continue;
			}
			// 生成PO
			GeneratePO.generatePO(outputPath, dbPackagePath, columnsInTable);
			// 生成DAO
			GenerateDao.table2dao(outputPath, dbPackagePath, columnsInTable, dbType);
			
			//大写首字母的类名
			String beanClassName = StringUtil.formatBeanNameFirstUpper(tableNameCurr);
			// Built the same way as in GenerateCS, e.g. com.demo.db and UserInfo give
			// com.demo.db.userinfo.
			String poPackageInfo = dbPackageInfo + "." + beanClassName.toLowerCase();
			
			EnvironmentModel envir = EnvironmentModel.createEnvironmentModel(modulePackageInfo, moduleFilePath, poPackageInfo, beanClassName);
			// 生成controller
			GenerateController.generateController(envir, coverWhenFileExists);
			// 生成service
			GenerateService.generateService(envir, coverWhenFileExists);
			// 生成view
			GenerateView.generateView(webRootPath,tableNameCurr, columnsInTable, coverWhenFileExists);
			// Printed only after all five generators finish for this table.
			System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u7f01\u64b4\u6f6b");
		}
		// 关闭数据库
		conn.close();
		System.out.println("\u934f\u3129\u5134\u7f01\u64b4\u6f6b");

	}
}
