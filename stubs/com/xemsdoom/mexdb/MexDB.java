// Stand-in for MexDB: a flat-file store of entries, kept as YAML in <folder>/<name>.db.
package com.xemsdoom.mexdb;

import com.xemsdoom.mexdb.exception.EmptyIndexException;
import com.xemsdoom.mexdb.system.Entry;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class MexDB {
	private final File file;
	private final Map<String, Map<String, String>> entries = new LinkedHashMap<String, Map<String, String>>();

	public MexDB(String folder, String name) {
		file = new File(folder, name + ".db");
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				Map<String, Map<String, String>> loaded = new Yaml().load(in);
				if (loaded != null) {
					entries.putAll(loaded);
				}
			} catch (IOException e) {
				System.out.println("Could not load " + file + ": " + e);
			}
		}
	}

	public boolean hasIndex(String index) {
		return entries.containsKey(index);
	}

	public double getDouble(String index, String key) {
		return Double.parseDouble(entries.get(index).get(key));
	}

	/** Replaces an entry of the same index. */
	public void addEntry(Entry entry) throws EmptyIndexException {
		if (entry.getIndex() == null || entry.getIndex().isEmpty()) {
			throw new EmptyIndexException("An entry needs an index");
		}
		entries.put(entry.getIndex(), entry.getValues());
	}

	/** Writes every entry to the file. */
	public void push() {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(entries, out);
		} catch (IOException e) {
			System.out.println("Could not write " + file + ": " + e);
		}
	}
}
