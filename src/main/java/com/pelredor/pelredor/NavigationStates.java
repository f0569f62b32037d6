/*
 * Names the states setNavigations accepts; ADDRESSLIST maps to no tab.
 */
package com.pelredor.pelredor;

public enum NavigationStates {

	HOMEPAGE, BRAND, PURCHASE, 
	ADDRESSLIST
}
