/*
 * Unchecked exception that only wraps a cause, with no message of its own.
 */
package com.lantavio.common.exception;

/**
 * 应用异常
 */
public class ApplicationException extends RuntimeException {

	public ApplicationException(Throwable cause) {
		super(cause);
	}
}
