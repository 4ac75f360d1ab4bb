/*
 * Checked exception that carries only a message, so callers must catch or declare it.
 */
package com.synotia.gpsbf.exception;

public class MyException extends Exception {
	private static final long serialVersionUID = 3199498160533885431L;

	public MyException(String message) {
		super(message);
	}
}
