/*
 * Produces the Dao.java source for one table by filling a DaoModel from its column list and
 * rendering the DAO FreeMarker template into a file. table2dao drives this: it sets names, primary
 * key data, column strings and a map of field-filling code lines, then adds a fixed import list.
 * generateGetSetFunction turns field declaration strings into getter and setter descriptions.
 */
package com.renvaria.codegenerate.db;

import com.renvaria.codegenerate.model.dao.DaoModel;
import com.renvaria.codegenerate.model.dao.FunctionModel;
import com.renvaria.codegenerate.tools.StringUtil;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class GenerateDao {

	/**
	 * Preconditions: tableColumns is non-empty, because names come from element 0, and it holds a
	 * primary key column, whose getters are called at once. Example: packagePath "com.x." and bean
	 * UserInfo give package "com.x.userinfo;" and a path of filePath plus "userinfo" with no
	 * separator added. The file is named UserInfoDao.java.
	 */
	public static void table2dao(String filePath, String packagePath, Vector<TableColumn> tableColumns, String dbType) throws Exception {
		// 文件名，javaBean名，表名;
		// 用到了javaBean中的属性，方法，包名，类名，注册用户信息
		String sTableName = tableColumns.get(0).getTableName();
		String sJavaBeanName = tableColumns.get(0).getTableBeanUName();

		String packageBeanPath = packagePath + sJavaBeanName.toLowerCase() + ";";
		String sFilePath = filePath +  sJavaBeanName.toLowerCase();

		// 定义接口内容
		DaoModel cif = new DaoModel();// 接口内容

		cif.setPackages(packageBeanPath.toLowerCase());// po路径
		cif.setUsers("com.renvaria");
		cif.setVersion("1.0");
		cif.setBeanName(sJavaBeanName);// po名字
		cif.setTableName(sTableName);
		cif.setDbType(dbType);

		TableColumn pkcolum = TableColumn.getPKColum(tableColumns);
		cif.setPkBeanName(pkcolum.getColumBeanUName());// 主键的名字
		cif.setPkColumName(pkcolum.getColumnName());
		cif.setPkType(pkcolum.getJAVADataType());// 主键的名字和类型
		cif.setColumn_list_str(Tools.getColumnListStr(tableColumns, sTableName));
		cif.setColumnList(Tools.getColums(tableColumns));
		cif.setReqParameterToPOMap(getReqParameterToPOMap(tableColumns));

		generateImports(cif, packageBeanPath, sJavaBeanName);// 导入包的名称

		File f = new File(Tools.getPath() + Constants.TEMPATE_PATH);// 模板在工程中的地址
		Configuration cfg = new Configuration();
		cfg.setDirectoryForTemplateLoading(f);
		StringWriter out = new StringWriter();

		Template template = cfg.getTemplate(Constants.TEMPATE_DAONAME, "UTF-8");
		// FreeMarker reads the DaoModel's values through its getters.
		template.process(cif, out);

		// The file is written only after the whole template has been processed without error.
		Tools.createFile(sFilePath, sJavaBeanName + "Dao.java", out.toString());
	}

	// 此方法是生成javaBean属性的GetSet方法
	public static void generateGetSetMethod(DaoModel cif, String sTableSchema) {
		List<String> paramlist = new ArrayList<String>();
		paramlist.add("@Resource");
		paramlist.add("private JdbcTemplate jdbcegroceryRead;");
		paramlist.add("@Resource");
		paramlist.add("private JdbcTemplate jdbcegroceryWrite;");
		paramlist.add("private Logger logger = Logger.getLogger(this.getClass());");

		List<FunctionModel> functionList = generateGetSetFunction(paramlist);
		cif.setFunlist(functionList);// 此处为填充的接口
		cif.setPropertys(paramlist);// 添加属性
	}

	// 要引入的包名
	public static void generateImports(DaoModel cif, String packagebeanpath, String javaBeanName) {
		List<String> importlist = new ArrayList<String>();
		importlist.add("import java.util.*;");
		importlist.add("import org.apache.log4j.Logger;");
		importlist.add("import org.springframework.jdbc.core.JdbcTemplate;");
		importlist.add("import org.springframework.stereotype.Repository;");
		importlist.add("import org.apache.commons.logging.LogFactory;");
		importlist.add("import org.apache.commons.logging.Log;");
		importlist.add("import javax.annotation.Resource;");
		importlist.add("import com.renvaria.tools.JdbcUtil;");
		importlist.add("import com.renvaria.tools.StringUtil;");
		importlist.add("import com.renvaria.tools.StringUtils;");
		importlist.add("import com.renvaria.tools.DAORowMapper;");
		importlist.add("import com.renvaria.tools.LogUtils;");
		
		cif.setImports(importlist);
	}

	/**
	 * Each field entry has at least three tokens (scope, type, name), split at spaces and
	 * semicolons; shorter entries such as "@Resource" are skipped. Each field yields a getter then a
	 * setter. For example, "private int count;" gives a getter with body "return count;" and a
	 * setter whose body is "this.count = count;".
	 */
	public static List<FunctionModel> generateGetSetFunction(List<String> params) {
		List<FunctionModel> functionList = new ArrayList<FunctionModel>();
		for (int i = 0; i < params.size(); i++) {
			FunctionModel getModel = new FunctionModel();
			FunctionModel setModel = new FunctionModel();

			String param[] = params.get(i).split("[ ;]+");
			if (param.length < 3) {
				continue;
			}
			// Index 1 is the declared type and index 2 the name. Further tokens, such as an
			// initializer, are ignored.
			getModel.setFunction_return(param[1]);
			// A field named isLogInfo, in any letter case, gets the accessor names isLogInfo and
			// setLogInfo instead of names built from get and set.
			if (param[2].equalsIgnoreCase("isLogInfo")) {
				getModel.setFunction_name("isLogInfo");
				setModel.setFunction_name(Constants.KEY_WORD[2] + "LogInfo");
			} else {
				getModel.setFunction_name(Constants.KEY_WORD[1] + StringUtil.getFunctionName(param[2]));
				setModel.setFunction_name(Constants.KEY_WORD[2] + StringUtil.getFunctionName(param[2]));
			}
			getModel.setFunction_body(Constants.KEY_WORD[0] + " " + param[2] + ";");
			setModel.setFunction_params(param[1] + " " + param[2]);
			setModel.setFunction_return(Constants.KEY_WORD[3]);
			setModel.setFunction_body(Constants.KEY_WORD[4] + param[2] + " = " + param[2] + ";");
			functionList.add(getModel);
			functionList.add(setModel);
		}
		return functionList;
	}
	
    /**
     * Returns an empty map for null or empty input. Keys keep column order, and a repeated upper
     * bean name overwrites the earlier line but keeps its first position.
     */
    public static Map<String, String> getReqParameterToPOMap(Vector<TableColumn> tableColumns) {
        Map<String, String> reqParameterToPOMap = new LinkedHashMap<String, String>();
        if (tableColumns == null || tableColumns.size() == 0)
            return reqParameterToPOMap;
        for (int i = 0; i < tableColumns.size(); i++) {
            String sInputName = tableColumns.get(i).getColumBeanLName();
            String sColumBeanName = tableColumns.get(i).getColumBeanUName();
            String poLine = null;
            
            // 数字型字段以StringUtil.StringToObj处理
            if(tableColumns.get(i).getDecimalDigits() != 0){
                poLine = sColumBeanName + "((" + tableColumns.get(i).getJAVADataType() + ") StringUtil.StringToObj((String) map.get(\""+sInputName+"\"), 9999))";
            }else{
                // Example: bean names UserId and userId, Java type Integer, data type 4 and no
                // decimals give UserId((Integer) StringUtil.StringToObj((String)
                // map.get("userId"), 4)).
                poLine = sColumBeanName + "((" + tableColumns.get(i).getJAVADataType() + ") StringUtil.StringToObj((String) map.get(\""+sInputName+"\"), "+tableColumns.get(i).getDataType()+"))";
            }

            reqParameterToPOMap.put(sColumBeanName, poLine);
        }
        return reqParameterToPOMap;
    }
}
