// Stand-in for MexDB: thrown when an entry with an empty index is added.
package com.xemsdoom.mexdb.exception;

public class EmptyIndexException extends Exception {
	public EmptyIndexException(String message) {
		super(message);
	}
}
