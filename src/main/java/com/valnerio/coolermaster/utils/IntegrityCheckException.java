/*
 * Unchecked, so it passes through methods without throws clauses; its message is fixed.
 */
package com.valnerio.coolermaster.utils;

/**
 * Thrown when the package integrity check fails.
 */
public class IntegrityCheckException extends RuntimeException {
	public IntegrityCheckException() {
		super("Package integrity check failed");
	}
}
