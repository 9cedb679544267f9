package com.renvaria.codegenerate.model.po;

/**
 * Data model of the PO and entity templates: one table's class name, package and columns.
 */
public class PoModel {

	private String packages;// package, already ending in ";"

	private String users;

	private String version;

	private String name;// class name prefix

	private String toStringMethodBody;

	private TableModel tablemodel;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getToStringMethodBody() {
		return toStringMethodBody;
	}

	public void setToStringMethodBody(String toStringMethodBody) {
		this.toStringMethodBody = toStringMethodBody;
	}

	public TableModel getTablemodel() {
		return tablemodel;
	}

	public void setTablemodel(TableModel tablemodel) {
		this.tablemodel = tablemodel;
	}
}
