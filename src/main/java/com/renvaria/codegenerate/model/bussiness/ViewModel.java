/*
 * Turns a table's columns into per-field maps for page templates. Each map holds the field name,
 * an easyui widget type with its attribute text, a label, and a required flag for columns that are
 * not nullable.
 */
package com.renvaria.codegenerate.model.bussiness;

import com.renvaria.codegenerate.db.TableColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ViewModel {
	
	private String webRootPath;
	private String controllerPathMap;
	/**
	 * One map per column, in column order. Each map has the keys name, easyui, attr and cnName,
	 * and has required only for columns that are not nullable.
	 */
	private List<Map<String, String>> fields = new ArrayList<Map<String, String>>();

	private ViewModel() {
		
	}
	
	/**
	 * 根据表字段构建页面所需的字段信息
	 * @param controllerPathMap
	 * @param webRootPath
	 * @param tableColumns
	 * @return
	 */
	public static ViewModel createViewModel(String controllerPathMap,
			String webRootPath, Vector<TableColumn> tableColumns) {
		ViewModel viewModel = new ViewModel();
		viewModel.controllerPathMap = controllerPathMap;
		viewModel.webRootPath = webRootPath;
		for (TableColumn column : tableColumns) {
			String fieldName = column.getColumBeanLName();
			String fieldType = column.getJAVADataType();
			Map<String, String> columnMap = new HashMap<String, String>();
			columnMap.put("name", fieldName);
			// The type is matched as a substring of the pipe-joined list, so "Integer" hits. An
			// empty type string also lands here, because indexOf("") is 0.
			if ("Byte|Long|Integer|Short".indexOf(fieldType) != -1) {
				columnMap.put("easyui", "numberbox");
				columnMap.put("attr", " precision=\"0\" ");
			}else if ("Float|Double".indexOf(fieldType) != -1) {
				columnMap.put("easyui", "numberbox");
				columnMap.put("attr", " precision=\"2\" ");
			}else if ("java.util.Date|java.sql.Time|java.sql.Timestamp".indexOf(fieldType) != -1) {
				columnMap.put("easyui", "datetimebox");
				columnMap.put("attr", "");
			}else{
				columnMap.put("easyui", "validatebox");
				// A column size of 50 gives validType="length[0,50]".
				columnMap.put("attr", " validType=\"length[0,"+column.getColumnSize()+"]\"");
			}
			if (!column.isNullable()) {
				columnMap.put("required", " required=\"true\" "); 
			}
			String remarks = column.getRemarks();
			String splitStr = ":";
			// Remarks must not be null. When the escaped separator is present it replaces ":" as
			// the split pattern.
			if (remarks.contains("\u951b\ufffd")) {
				splitStr = "\u951b\ufffd";
			}
			// The text before the first separator becomes the label, so "User name:extra" gives
			// cnName "User name".
			String[] remarkPart = remarks.split(splitStr);
			// Empty remarks, or remarks with nothing before the separator, such as "" or "::",
			// leave no label. In that case the field name is used as cnName.
			if (remarkPart.length > 0 && !remarkPart[0].isEmpty()) {
				columnMap.put("cnName", remarkPart[0]);
			}else{
				columnMap.put("cnName", fieldName);
			}
			viewModel.fields.add(columnMap);
		}
		return viewModel;
	}

	public String getControllerPathMap() {
		return controllerPathMap;
	}

	public void setControllerPathMap(String controllerPathMap) {
		this.controllerPathMap = controllerPathMap;
	}

	public List<Map<String, String>> getFields() {
		return fields;
	}

	public void setFields(List<Map<String, String>> fields) {
		this.fields = fields;
	}
	
}
