/*
 * Normalises loosely typed values: conventNull maps null and the spellings "NULL", "Null" and
 * "null" to an empty string, conventString applies it to String.valueOf, and conventBoolean treats
 * null, empty and "[]" as false.
 */
package com.example.xgx.util;

public class Convent {
	public static String conventNull(final String str) {
		if (str == null) {
			return "";
		}
		if ("NULL".equals(str)) {
			return "";
		}
		if ("Null".equals(str)) {
			return "";
		}
		if("null".equals(str)){
			return "";
		}
		return str;
	}

	public static String conventString(final Object obj){
		String r = "";
		try {
			// String.valueOf turns a null object into "null", which conventNull then maps to "".
			r = conventNull(String.valueOf(obj));
		}catch (Exception e){
		}
		return r;
	}
	public static boolean conventBoolean(final Object obj) {
		boolean flag = false;
		if( obj == null ){
			flag = false;
			return flag;
		}
		String str  = conventString(obj);
		if( "".equals(str) ){
			flag = false;
			return flag;
		}
		if(str.length()==0){
			flag = false;
			return flag;
		}
		if("[]".equals(str)){
			flag = false;
			return flag;
		}

		return  true;
	}

}
