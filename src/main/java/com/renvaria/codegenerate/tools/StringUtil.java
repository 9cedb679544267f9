package com.renvaria.codegenerate.tools;

import com.renvaria.codegenerate.business.Utils;

/**
 * Turns table and column names into Java bean names.
 */
public class StringUtil {

	/**
	 * "user_info" and "USER_INFO" both give "UserInfo".
	 */
	public static String formatBeanNameFirstUpper(String name) {
		StringBuffer beanName = new StringBuffer();
		for (String part : name.toLowerCase().split("_")) {
			beanName.append(getFunctionName(part));
		}
		return beanName.toString();
	}

	/**
	 * "user_info" and "USER_INFO" both give "userInfo".
	 */
	public static String formatBeanNameFirstLow(String name) {
		return Utils.getFirstLetterLower(formatBeanNameFirstUpper(name));
	}

	/**
	 * Upper-cases only the first character: "count" gives "Count".
	 */
	public static String getFunctionName(String name) {
		return name.isEmpty() ? name : name.substring(0, 1).toUpperCase() + name.substring(1);
	}
}
