/*
 * Unchecked error carrying a user-facing message for SDK failures.
 */
package com.rennolia.single.exp;

public class KaiserException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public KaiserException(String message) {
		super(message);
	}

}
