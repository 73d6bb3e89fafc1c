package com.taldevex.tools;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * The script reader of a toolsCommander. It closes the reader it wraps only when it was told to,
 * so a stream that belongs to the caller stays open.
 */
class toolsReaderWrapper
{
	private final Reader reader;
	private final boolean closeReaderWhenDone;

	toolsReaderWrapper(Reader reader, boolean closeReaderWhenDone)
	{
		this.reader = new BufferedReader(reader);
		this.closeReaderWhenDone = closeReaderWhenDone;
	}

	int read() throws IOException
	{
		return reader.read();
	}

	void close() throws IOException
	{
		if (closeReaderWhenDone)
			reader.close();
	}
}
