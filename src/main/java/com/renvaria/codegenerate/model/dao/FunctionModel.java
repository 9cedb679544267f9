/*
 * Mutable description of one function for generation: return type, name, description, body, an
 * extra string named over, and parameters and exceptions, each held twice, once as a list and once
 * as a single string. No method keeps the two forms in step, so a caller that fills one form must
 * also fill the other if both are read.
 */
package com.renvaria.codegenerate.model.dao;

import java.util.List;

public class FunctionModel {
	
	private String function_return;
	
	private String function_name;

	/**
	 * List form of the parameters. The getter returns the stored list itself, so changes made
	 * through it show up here.
	 */
	private List<String> function_param;

	private String function_params;

	private List<String> function_exception;

	private String function_description;
	
	/**
	 * String form of the exceptions, independent of the function_exception list above.
	 */
	private String function_exceptions;

	private String function_body;
	
	private String over;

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

	public List<String> getFunction_param() {
		return function_param;
	}

	public void setFunction_param(List<String> function_param) {
		this.function_param = function_param;
	}

	public List<String> getFunction_exception() {
		return function_exception;
	}

	public void setFunction_exception(List<String> function_exception) {
		this.function_exception = function_exception;
	}

	public String getFunction_description() {
		return function_description;
	}

	public void setFunction_description(String function_description) {
		this.function_description = function_description;
	}

	public String getFunction_params() {
		return function_params;
	}

	public void setFunction_params(String function_params) {
		this.function_params = function_params;
	}

	public String getFunction_exceptions() {
		return function_exceptions;
	}

	public void setFunction_exceptions(String function_exceptions) {
		this.function_exceptions = function_exceptions;
	}

	public String getFunction_body() {
		return function_body;
	}

	public void setFunction_body(String function_body) {
		this.function_body = function_body;
	}

	public String getOver() {
		return over;
	}

	public void setOver(String over) {
		this.over = over;
	}

}
