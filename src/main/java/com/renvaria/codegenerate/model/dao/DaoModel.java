/*
 * Holds what the DAO template needs for one table: package, names, key column, column lists and
 * generated accessor models. It has no logic and no defaults, so every field stays null until a
 * setter fills it, and the setters store the lists and map they are given as references rather
 * than copies. Whatever builds the model sets it field by field and the template then reads it
 * back only through the getters.
 */
package com.renvaria.codegenerate.model.dao;

import java.util.List;
import java.util.Map;

/**
 * Data model of the DAO template: one table's names, key, columns and the code lines built for them.
 */
public class DaoModel {

	/**
	 * The package the generated DAO declares.
	 */
	private String packages;

	private String users;

	private String version;

	private String beanName;

	private String tableName;

	/**
	 * Database type, carried through to the template as given.
	 */
	private String dbType;

	/**
	 * Name, column and Java type of the table's primary-key column, taken together from one key
	 * column.
	 */
	private String pkBeanName;

	private String pkColumName;

	private String pkType;

	/**
	 * Comma-joined, table-qualified columns for SQL, shaped as GenerateDaoPOTest expects:
	 * "user_info.id, user_info.age, ...".
	 */
	private String column_list_str;

	private List<String> columnList;

	private Map<String, String> reqParameterToPOMap;

	/**
	 * Accessor models; GenerateDaoPOTest expects GenerateDao.generateGetSetMethod to fill it with
	 * six FunctionModel entries.
	 */
	private List<FunctionModel> funlist;

	private List<String> propertys;

	private List<String> imports;

	public String getPackages() {
		return packages;
	}

	public void setPackages(String packages) {
		this.packages = packages;
	}

	public String getUsers() {
		return users;
	}

	public void setUsers(String users) {
		this.users = users;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBeanName() {
		return beanName;
	}

	public void setBeanName(String beanName) {
		this.beanName = beanName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getDbType() {
		return dbType;
	}

	public void setDbType(String dbType) {
		this.dbType = dbType;
	}

	public String getPkBeanName() {
		return pkBeanName;
	}

	public void setPkBeanName(String pkBeanName) {
		this.pkBeanName = pkBeanName;
	}

	public String getPkColumName() {
		return pkColumName;
	}

	public void setPkColumName(String pkColumName) {
		this.pkColumName = pkColumName;
	}

	public String getPkType() {
		return pkType;
	}

	public void setPkType(String pkType) {
		this.pkType = pkType;
	}

	public String getColumn_list_str() {
		return column_list_str;
	}

	public void setColumn_list_str(String column_list_str) {
		this.column_list_str = column_list_str;
	}

	public List<String> getColumnList() {
		return columnList;
	}

	public void setColumnList(List<String> columnList) {
		this.columnList = columnList;
	}

	public Map<String, String> getReqParameterToPOMap() {
		return reqParameterToPOMap;
	}

	public void setReqParameterToPOMap(Map<String, String> reqParameterToPOMap) {
		this.reqParameterToPOMap = reqParameterToPOMap;
	}

	public List<FunctionModel> getFunlist() {
		return funlist;
	}

	public void setFunlist(List<FunctionModel> funlist) {
		this.funlist = funlist;
	}

	public List<String> getPropertys() {
		return propertys;
	}

	public void setPropertys(List<String> propertys) {
		this.propertys = propertys;
	}

	public List<String> getImports() {
		return imports;
	}

	public void setImports(List<String> imports) {
		this.imports = imports;
	}

}
