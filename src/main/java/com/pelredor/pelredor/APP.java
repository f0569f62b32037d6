/*
 * Bmob data object carrying one string field, KEY, with plain accessors.
 */
package com.pelredor.pelredor;

import cn.bmob.v3.BmobObject;

public class APP extends BmobObject {	
	
	 private String KEY;
	
	 public String getKEY() {
		 return KEY;
	 }

	 public void setKEY(String key) {
		 this.KEY = key;
	 }
}
