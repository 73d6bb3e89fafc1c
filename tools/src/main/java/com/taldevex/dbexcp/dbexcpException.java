package com.taldevex.dbexcp;

import com.taldevex.i18n.i18nManager;

import java.sql.SQLException;

/**
 * A numbered error of the tools. Its text comes from the resourceDbexcp bundle, keyed by the code,
 * with args filling the text's slots.
 */
public class dbexcpException extends Exception
{
	private static final String bundleName = "com.taldevex.resource.resourceDbexcp";
	private final int code;

	public dbexcpException(int code, Object[] args)
	{
		super(i18nManager.getString(bundleName, Integer.toString(code), args));
		this.code = code;
	}

	/**
	 * The same error as an SQLException, whose error code is this error's code.
	 */
	public SQLException getSQLException()
	{
		return new SQLException(getMessage(), null, code, this);
	}
}
