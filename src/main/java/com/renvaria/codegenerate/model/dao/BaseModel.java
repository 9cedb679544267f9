/*
 * Plain mutable holder for one generated function's parts as raw strings: a bean variable name
 * plus the return type, name, parameter text and body. Each getter returns exactly what its setter
 * stored, and every field stays null until it is set.
 */
package com.renvaria.codegenerate.model.dao;

public class BaseModel {
	
	private String beanVarName;
	
	private String function_return;
	
	private String function_name;
	
	private String function_param;
	
	/**
	 * The body is a single string, so any line breaks or indentation must already be inside it.
	 */
	private String function_body;

	public String getBeanVarName() {
		return beanVarName;
	}

	public void setBeanVarName(String beanVarName) {
		this.beanVarName = beanVarName;
	}

	public String getFunction_return() {
		return function_return;
	}

	public void setFunction_return(String function_return) {
		this.function_return = function_return;
	}

	public String getFunction_name() {
		return function_name;
	}

	public void setFunction_name(String function_name) {
		this.function_name = function_name;
	}

	public String getFunction_param() {
		return function_param;
	}

	public void setFunction_param(String function_param) {
		this.function_param = function_param;
	}

	public String getFunction_body() {
		return function_body;
	}

	public void setFunction_body(String function_body) {
		this.function_body = function_body;
	}

}
