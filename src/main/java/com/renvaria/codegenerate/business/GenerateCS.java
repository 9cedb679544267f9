/*
 * Generates controller and service sources for a set of tables, reading every setting from the
 * properties that Tools loads. It first fills a list of table names. That list comes from the
 * comma-separated TableName setting, or from an INFORMATION_SCHEMA query over the configured
 * schema when CreateSchame is "true" or TableName is ALL. Each name then yields a bean class name
 * and a PO package, which are packed into an EnvironmentModel that both generators read.
 */
package com.renvaria.codegenerate.business;

import com.renvaria.codegenerate.db.Tools;
import com.renvaria.codegenerate.model.bussiness.EnvironmentModel;
import com.renvaria.codegenerate.tools.StringUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class GenerateCS {
	
	/**
	 * 生成Controller和Service代码
	 */
	public static void main(String[] args) throws Exception {
		//得到配置文件属性
		Properties properties = Tools.getProperties();
		// 得到数据库连接
		Connection conn = Tools.getConnection(properties);
		List<String> tableNameList = new ArrayList<String>();// 表名
		String schameName = properties.getProperty("SchameName");// 得到配置文件 schema名
		String createSchame = properties.getProperty("CreateSchame");// 是否要生成数据库
		String dbType = properties.getProperty("dbtype");// 数据库类型
		String tableName = properties.getProperty("TableName");// 表名
		if (!createSchame.equalsIgnoreCase("true")
				&& !"ALL".equalsIgnoreCase(tableName)) {// 生成指定的表
			// Only explicitly listed names are uppercased for mysql; names read from
			// INFORMATION_SCHEMA are kept as the database returns them.
			if ("mysql".equalsIgnoreCase(dbType)) {// 如果数据库类型是mysql
				// 将配置项中的表名全部转换为大写
				tableName = tableName.toUpperCase();
			}
			// 以"," 分割表名，得到数组
			String[] TableNameArr = tableName.split(",");
			// 循环数组，将数组中的表名加入到队列中
			for (int i = 0; i < TableNameArr.length; i++) {
				tableNameList.add(TableNameArr[i]);
			}
		} else {// 获取该schema下的所有表名
			// 抓取表的SQL for mysql
			String sql = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = '"
					+ schameName + "'";
			// 得到SQL执行结果集
			ResultSet rs = Tools.executeQuery(Tools.createStmt(conn), sql);
			// The connection is closed before returning, so it is not left open when no result set
			// comes back.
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
		}
		
		String modulePackageInfo = properties.getProperty("modulePackageInfo");
		String moduleFilePath = properties.getProperty("moduleFilePath");
		String dbPackageInfo = properties.getProperty("dbPackageInfo");
		// 遍历所有表
		for (int i = 0; i < tableNameList.size(); i++) {
			// 当前表名称
			String tableNameCurr = tableNameList.get(i);
			//大写首字母的类名
			String beanClassName = StringUtil.formatBeanNameFirstUpper(tableNameCurr);
			// The PO package is the dbPackageInfo setting plus the lowercased class name, e.g.
			// com.demo.db and UserInfo give com.demo.db.userinfo.
			String poPackageInfo = dbPackageInfo + "." + beanClassName.toLowerCase();
			// Both generators below get false, so target files that already exist are kept and
			// only reported.
			EnvironmentModel envir = EnvironmentModel.createEnvironmentModel(modulePackageInfo, moduleFilePath, poPackageInfo, beanClassName);
			//生成controller
			GenerateController.generateController(envir, false);
			//生成service
			GenerateService.generateService(envir, false);
			// Reached only after both generators return, because any exception they throw leaves
			// main.
			System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u7f01\u64b4\u6f6b");
		}
		// 关闭数据库
		conn.close();
		System.out.println("\u934f\u3129\u5134\u7f01\u64b4\u6f6b");
		
	}
	
}
