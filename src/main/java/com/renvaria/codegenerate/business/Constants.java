/*
 * Holds the FreeMarker template folder and the names of the five template files that the
 * generators load from that folder.
 */
package com.renvaria.codegenerate.business;

public class Constants {

	/**
	 * Each generator appends this folder to Tools.getPath() before loading a template by name.
	 */
	public static String TEMPATE_PATH = "/com/renvaria/base/template/";
	public static String TEMPATE_CONTROLLERNAME = "ControllerTemplate.ftl";
	public static String TEMPATE_SERVICEIMPLNAME = "ServiceImplTemplate.ftl";
	public static String TEMPATE_SERVICENAME = "ServiceTemplate.ftl";
	public static String TEMPATE_HTMLNAME = "HtmlTemplate.ftl";
	public static String TEMPATE_JSNAME = "JsTemplate.ftl";
	
}
