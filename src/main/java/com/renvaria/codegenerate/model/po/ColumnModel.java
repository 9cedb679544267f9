/*
 * Mutable record of one database column as read for code generation: its raw, capitalised and
 * upper-case names, its SQL and Java types, remarks, sequence name, scale and primary-key flag.
 * Getters return the stored values unchanged. No method derives one name form from another, so
 * each one must be set on its own.
 */
package com.renvaria.codegenerate.model.po;

public class ColumnModel {
	
	private String columnName;//列名
	
	private String columnMethodName;//属性首字母大写
	
	private String columnUName;//列名大写
	
	/**
	 * Kept as an int code; nothing here checks it against columnJAVAType.
	 */
	private int columnSQLType;//列类型SQL
	
	private String columnJAVAType;//列类型JAVA
	
	private String columnRemarks;//注释
	
	/**
	 * Null unless set, since no default sequence is given.
	 */
	private String seqName;//序列名称
	
	private int column_Scale;//列字节长度
	
	/**
	 * Until setPrimaryKey is called this is false, and the int fields read 0.
	 */
	private boolean primaryKey;//是否是主键

	public String getColumnUName() {
		return columnUName;
	}

	public void setColumnUName(String columnUName) {
		this.columnUName = columnUName;
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getColumnMethodName() {
		return columnMethodName;
	}

	public void setColumnMethodName(String columnMethodName) {
		this.columnMethodName = columnMethodName;
	}

	public int getColumnSQLType() {
		return columnSQLType;
	}

	public void setColumnSQLType(int columnSQLType) {
		this.columnSQLType = columnSQLType;
	}

	public String getColumnJAVAType() {
		return columnJAVAType;
	}

	public void setColumnJAVAType(String columnJAVAType) {
		this.columnJAVAType = columnJAVAType;
	}

	public String getColumnRemarks() {
		return columnRemarks;
	}

	public void setColumnRemarks(String columnRemarks) {
		this.columnRemarks = columnRemarks;
	}

	public int getColumn_Scale() {
		return column_Scale;
	}

	public void setColumn_Scale(int column_Scale) {
		this.column_Scale = column_Scale;
	}

	public String getSeqName() {
		return seqName;
	}

	public void setSeqName(String seqName) {
		this.seqName = seqName;
	}

}
