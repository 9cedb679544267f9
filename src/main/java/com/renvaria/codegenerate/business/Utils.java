/*
 * Lowercases the first character of a string and keeps the rest, returning an empty string for
 * empty input.
 */
package com.renvaria.codegenerate.business;

public class Utils {
	
	 public static String getFirstLetterLower(String source)
	 {
		String lowerFirstLetter = "";
		if(source.length() > 0){
			lowerFirstLetter = source.substring(0,1).toLowerCase();
			return lowerFirstLetter + source.substring(1);
		}else{
			return "";
		}
	 }

}
