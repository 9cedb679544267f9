/*
 * Generates an HTML page and a JS file for each table from the Html and Js templates, driven by a
 * ViewModel built from the table's columns. main reads the table list the same way the other
 * generators do, fetches each table's columns over one shared connection, skips tables with no
 * columns or no primary key, and calls generateView without overwriting. generateView can also be
 * called on its own, as GenerateVCSDP does, with a chosen overwrite flag. The pages are named
 * after a lowercased mapping derived from the table name, which ties the HTML and JS files
 * together.
 */
package com.renvaria.codegenerate.business;

import com.renvaria.codegenerate.db.TableColumn;
import com.renvaria.codegenerate.db.Tools;
import com.renvaria.codegenerate.model.bussiness.ViewModel;
import com.renvaria.codegenerate.tools.StringUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class GenerateView {
	

	
	/**
	 * Unlike GenerateVCSDP, the schema name is used exactly as configured, and the view files are
	 * never overwritten here.
	 */
	public static void main(String[] args) throws Exception {
		//得到配置文件属性
		Properties properties = Tools.getProperties();	
		// 得到数据库连接 
		Connection conn = Tools.getConnection(properties);
		List<String> tableNameList = new ArrayList<String>();//表名
		String schameName = properties.getProperty("SchameName");// 得到配置文件 schema名
		String dblikestr = properties.getProperty("DBLikeStr");
		String dbType = properties.getProperty("dbtype");//数据库类型
		String tableName = properties.getProperty("TableName");// 表名
		String webRootPath = properties.getProperty("WebRootPath");		
		
		// Names read from INFORMATION_SCHEMA are used as returned; only an explicit list is
		// uppercased for mysql.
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

		}
		// 遍历所有表
		for (int i = 0; i < tableNameList.size(); i++) {
			
			// 当前表名称
			String tableNameCurr = tableNameList.get(i);
			// 抓取表字段信息
			Vector<TableColumn> columnsInTable = TableColumn.GetTableInfo(conn,
					schameName, tableNameCurr, dblikestr, dbType);
			// A null or empty column list gets the same skip message as in GenerateVCSDP, and the
			// loop moves on.
			if (columnsInTable == null || columnsInTable.size() == 0) {
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7d\u7df1\u6d93\u5d85\u57cc\u741b\u3124\u8151\u9352\u6941\u69d1");
				continue;
			}
			// The key column is only checked for presence here; generateView receives the full
			// column list.
			TableColumn pkcolum = TableColumn.getPKColum(columnsInTable);
			if (pkcolum == null) {
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7e\u6e6d\u7481\u5267\u7586\u6d93\u5a5a\u656d");
				continue;
			}

			//生成视图
			generateView(webRootPath,tableNameCurr, columnsInTable,false);
			System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u7f01\u64b4\u6f6b");
		}
		// 关闭数据库
		conn.close();
		System.out.println("\u934f\u3129\u5134\u7f01\u64b4\u6f6b");
	}
	
	 /**
	   * 生成视图
	   * @param webRootPath web根目录
	   * @param tableName 表名
	   * @param columnsInTable 表的字段
	   * @param coverWhenFileExists 文件已经存在是否覆盖
	   */
	 public static void generateView(String webRootPath, String tableName, Vector<TableColumn> columnsInTable, boolean coverWhenFileExists) throws Exception
	 {
		//生成html和js
		ViewModel model;
		try {
			// The mapping is the first-lowercase bean name lowercased entirely, e.g. if it yields
			// userInfo the mapping is userinfo, giving html/userinfo.html and js/userinfo.js.
			String controllerMapping = StringUtil.formatBeanNameFirstLow(tableName).toLowerCase();
			// The model receives the mapping, web root and columns, so both templates render from
			// the same data.
			model = ViewModel.createViewModel(controllerMapping,webRootPath,columnsInTable);
			//模板所在的文件夹
			File f = new File(Tools.getPath() + Constants.TEMPATE_PATH);
			//创建FreeMarker配置
			Configuration cfg = new Configuration();
			// Both templates are loaded from this one folder, read as UTF-8.
			cfg.setDirectoryForTemplateLoading(f);
			
			StringWriter htmlOut = new StringWriter();
			Template htmlTemplate = cfg.getTemplate(Constants.TEMPATE_HTMLNAME, "UTF-8");
			//渲染模板
			htmlTemplate.process(model, htmlOut);
			// The HTML page goes to an html folder under the web root, named by the mapping.
			File destFile = new File(webRootPath + File.separator + "html" + File.separator + controllerMapping + ".html");
			
			// When overwriting is off and the page exists, the rendered text is dropped and only a
			// message is printed.
			if(!coverWhenFileExists && destFile.exists()){
				System.out.println("\u93c2\u56e6\u6b22\u9422\u71b8\u579a\u951b\ufffd" + destFile.getName() + "\u93c2\u56e6\u6b22\u5bb8\u832c\u7ca1\u701b\u6a3a\u6e6a\u951b\u5c7e\u6e6d\u7455\u55d9\u6d0a\u951b\ufffd");
			}else{
				Tools.createFile(webRootPath + File.separator + "html",controllerMapping + ".html", htmlOut.toString());	
			}
			
			// The JS step runs even when the HTML file was skipped, because each file is checked
			// on its own.
			StringWriter jsOut = new StringWriter();
			Template jsTemplate = cfg.getTemplate(Constants.TEMPATE_JSNAME, "UTF-8");
			//渲染模板
			jsTemplate.process(model, jsOut);
			// The script goes to a js folder under the web root with the same mapping as the page.
			File destFile2 = new File(webRootPath + File.separator + "js" + File.separator + controllerMapping + ".js");
			
			if(!coverWhenFileExists && destFile2.exists()){
				System.out.println("\u93c2\u56e6\u6b22\u9422\u71b8\u579a\u951b\ufffd" + destFile2.getName() + "\u93c2\u56e6\u6b22\u5bb8\u832c\u7ca1\u701b\u6a3a\u6e6a\u951b\u5c7e\u6e6d\u7455\u55d9\u6d0a\u951b\ufffd");
			}else{
				Tools.createFile(webRootPath + File.separator + "js",controllerMapping + ".js", jsOut.toString());	
			}
		
		} catch (Exception e) {
			// Failures go to the caller, so no table is reported done without its files.
			throw e;
		}
			
	 }

}
