/*
 * Mutable holder that pairs a table name and schema name with that table's column list.
 */
package com.renvaria.codegenerate.model.po;

import java.util.List;

/**
 * 表映射类
 *
 */
public class TableModel {
	//普通表名
	private String tableName;
	//模式名
	private String schemeName;
	//表字段列表
	private List<ColumnModel> columnlist;
	
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	/**
	 * Returns the stored list itself, or null before setColumnlist is called.
	 */
	public List<ColumnModel> getColumnlist() {
		return columnlist;
	}
	public void setColumnlist(List<ColumnModel> columnlist) {
		this.columnlist = columnlist;
	}
	public String getSchemeName() {
		return schemeName;
	}
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}
}
