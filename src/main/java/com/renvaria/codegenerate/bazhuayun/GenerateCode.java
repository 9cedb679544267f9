/*
 * Generates Java source files for MySQL tables from FreeMarker templates. generate opens one JDBC
 * connection and builds a table list, either from the schema catalog or from a comma-separated
 * argument. It then reads each table's columns and skips tables with no columns or no primary key.
 * Each remaining table gets an ApiModel, which is passed to seven generator methods; each method
 * renders one or two templates through renderByTemplate and writes the result under srcPath, in a
 * folder derived from the base package. All tables share the one connection, which is closed after
 * the loop.
 */
package com.renvaria.codegenerate.bazhuayun;

import com.renvaria.codegenerate.bazhuayun.model.ApiModel;
import com.renvaria.codegenerate.db.TableColumn;
import com.renvaria.codegenerate.db.Tools;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

public class GenerateCode {

	/**
	 * Expects eight arguments in the order generate takes them: base package, table list, source
	 * root, host, port, user, password and database name. Fewer raise an
	 * ArrayIndexOutOfBoundsException.
	 */
	public static void main(String[] args) throws Exception {
		generate(args[0], args[1], args[2], args[3], args[4], args[5], args[6], args[7]);
	}

    /**
     * Every failure is thrown to the caller; a connection is never null.
     */
    public static Connection getConnection(String host, String port, String user, String password, String dbName) throws Exception {
        //加载驱动程序
        Class.forName("com.mysql.jdbc.Driver");
        //连接的用户名与密码
        Properties prop = new Properties();
        prop.setProperty("user", user);
        prop.setProperty("password", password);
        prop.setProperty("remarks", "true");
        //获取连接
        return DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + dbName, prop);
    }

	// 得到各种javabean：vo\dto\entity\service\impl.....
	public static void generate(String basePackage, String tableNameStr, String srcPath, String host, String port, String user, String password, String dbName) throws Exception {
		Connection conn = getConnection(host, port, user, password, dbName);
		List<String> tableNameList = new ArrayList<String>();
		String TableNameArr[];
		// "ALL" in any letter case selects every table of the schema dbName; any other value is
		// read as a list of table names.
		if("ALL".equalsIgnoreCase(tableNameStr)) {
			String sql = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = '" + dbName + "'";
			ResultSet rs = Tools.executeQuery(Tools.createStmt(conn), sql);
			// When the query helper returns no result set, the connection is closed and nothing is
			// generated.
			if(null == rs){
				conn.close();
				return;
			}
			while(rs.next()){ //循环读取查询结果
				// JDBC matches column labels regardless of case, so this reads the TABLE_NAME
				// column selected above.
				tableNameList.add(rs.getString("Table_name")); //获取字段的值
			}
			Tools.close(rs);
		} else {
			// The split is on commas only, with no trimming: "user,order_item" gives two tables,
			// while "user, order_item" keeps the leading space in the second name.
			TableNameArr = tableNameStr.split(",");
			for (int i = 0; i < TableNameArr.length; i++){
				tableNameList.add(TableNameArr[i]);
			}
		}
		String tableNameCurr;
		for(int i=0;i<tableNameList.size();i++){
			tableNameCurr = tableNameList.get(i);
			Vector<TableColumn> columnsInTable = TableColumn.GetTableInfo(conn, dbName, tableNameCurr, "%", "mysql");
			// A table whose column lookup returns null or an empty vector is reported on the
			// console with its name and skipped.
			if (columnsInTable==null || columnsInTable.size()==0){
				System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7d\u7df1\u6d93\u5d85\u57cc\u741b\u3124\u8151\u9352\u6941\u69d1");
			} else {
				TableColumn pkcolum = TableColumn.getPKColum(columnsInTable);
				// A table without a primary key column is also reported and skipped, so only
				// tables with a key get generated files.
				if (pkcolum == null){
					System.out.println(tableNameCurr + " : \u9422\u71b8\u579a\u6fb6\u8fab\u89e6\u951b\u5c7e\u6e6d\u7481\u5267\u7586\u6d93\u5a5a\u656d");
				} else {
					// Every model is built with version "1.0.0". The column vector is non-empty
					// here, which ApiModel relies on when it reads the first column.
					ApiModel apiModel = new ApiModel(dbName,tableNameCurr,columnsInTable,"1.0.0",basePackage);
					generateDto(srcPath, apiModel);
					generateEntity(srcPath, apiModel);
					generateManageController(srcPath, apiModel);
                    generateV1Controller(srcPath, apiModel);
					generateRepository(srcPath, apiModel);
					generateService(srcPath, apiModel);
					generateVo(srcPath, apiModel);
				}
			}
		}
		conn.close();
	}

	/**
	 * Loads templateName from a template folder below Tools.getPath() and renders it with apiModel
	 * as the data model, so templates read its getter properties by name, such as
	 * dtoClassSimpleName. A new Configuration is made on each call, and the whole output is held
	 * in memory before it is returned.
	 */
	public static String renderByTemplate(String templateName,ApiModel apiModel) throws Exception {
		File f = new File(Tools.getPath() + File.separator + "com" + File.separator
                + "renvaria" + File.separator + "codegenerate" + File.separator + "bazhuayun" + File.separator
                + "template");
		Configuration cfg = new Configuration();
		cfg.setDirectoryForTemplateLoading(f);
		Template template = cfg.getTemplate(templateName);
		StringWriter out = new StringWriter();
		template.process(apiModel, out);
		return out.toString();
	}

	// Dto
	public static void generateDto(String srcPath, ApiModel apiModel) throws Exception {
		// Package dots become path separators: with base package "com.example.api", the DTO is
		// written to srcPath/com/example/api/bean/dto/ under the name dtoClassSimpleName plus
		// ".java".
		String modelPath = apiModel.getBasePackage().replace(".", File.separator);
		String filePath = srcPath + File.separator + modelPath + File.separator + "bean" + File.separator + "dto";
		Tools.createFile(filePath, apiModel.getDtoClassSimpleName() + ".java", renderByTemplate("DtoTemplate.ftl",apiModel),false);
	}
	
	// Entity
	public static void generateEntity(String srcPath, ApiModel apiModel) throws Exception {
		String modelPath = apiModel.getBasePackage().replace(".", File.separator);
		String filePath = srcPath + File.separator + modelPath + File.separator + "bean" + File.separator + "entity";
		Tools.createFile(filePath, apiModel.getEntityClassSimpleName() + ".java", renderByTemplate("EntityTemplate.ftl",apiModel),false);
	}

	// ManageController
	public static void generateManageController(String srcPath, ApiModel apiModel) throws Exception {
		String modelPath = apiModel.getBasePackage().replace(".", File.separator);
		String filePath = srcPath + File.separator + modelPath + File.separator + "controller" + File.separator + "manage";
		// The manage and v1 controllers share one class name and differ only by folder:
		// controller/manage versus controller/v1.
		Tools.createFile(filePath, apiModel.getControllerClassName() + ".java", renderByTemplate("ManageControllerTemplate.ftl",apiModel),false);
	}
	
	// V1Controller
    public static void generateV1Controller(String srcPath, ApiModel apiModel) throws Exception {
        String modelPath = apiModel.getBasePackage().replace(".", File.separator);
        String filePath = srcPath + File.separator + modelPath + File.separator + "controller" + File.separator + "v1";
        Tools.createFile(filePath, apiModel.getControllerClassName() + ".java", renderByTemplate("V1ControllerTemplate.ftl",apiModel),false);
    }

    // Repository
	public static void generateRepository(String srcPath, ApiModel apiModel) throws Exception {
		String modelPath = apiModel.getBasePackage().replace(".", File.separator);
		String filePath = srcPath + File.separator + modelPath + File.separator + "repository";
		Tools.createFile(filePath, apiModel.getRepositoryClassSimpleName() + ".java", renderByTemplate("RepositoryTemplate.ftl",apiModel),false);
	}
	
	// Service
	public static void generateService(String srcPath, ApiModel apiModel) throws Exception {
		String modelPath = apiModel.getBasePackage().replace(".", File.separator);
		String filePath = srcPath + File.separator + modelPath + File.separator + "service";
		Tools.createFile(filePath, apiModel.getServiceClassSimpleName() + ".java", renderByTemplate("ServiceTemplate.ftl",apiModel),false);
		
		// The service step writes two files, the service class under service and its
		// implementation under service/impl, each from its own template.
		String fileImplPath = srcPath + File.separator + modelPath + File.separator + "service" + File.separator + "impl";
		Tools.createFile(fileImplPath, apiModel.getServiceImplClassSimpleName() + ".java", renderByTemplate("ServiceImplTemplate.ftl",apiModel),false);
	}
	
	// Vo
	public static void generateVo(String srcPath, ApiModel apiModel) throws Exception {
		String modelPath = apiModel.getBasePackage().replace(".", File.separator);
		String filePath = srcPath + File.separator + modelPath + File.separator + "bean" + File.separator + "vo";
		Tools.createFile(filePath, apiModel.getVoClassSimpleName() + ".java", renderByTemplate("VoTemplate.ftl",apiModel),false);
	}
	
}
