// Stand-in for MexDB: one entry, an index with its keys and values.
package com.xemsdoom.mexdb.system;

import java.util.LinkedHashMap;
import java.util.Map;

public class Entry {
	private final String index;
	private final Map<String, String> values = new LinkedHashMap<String, String>();

	public Entry(String index) {
		this.index = index;
	}

	public void addValue(String key, String value) {
		values.put(key, value);
	}

	public String getIndex() {
		return index;
	}

	public Map<String, String> getValues() {
		return values;
	}
}
