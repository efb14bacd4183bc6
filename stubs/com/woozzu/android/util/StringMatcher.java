// Stand-in for the woozzu IndexableListView library's StringMatcher, which no registry serves:
// match(value, keyword) is true when value contains keyword, ignoring case.
package com.woozzu.android.util;

public class StringMatcher {

	public static boolean match(String value, String keyword) {
		return value.toLowerCase().contains(keyword.toLowerCase());
	}
}
