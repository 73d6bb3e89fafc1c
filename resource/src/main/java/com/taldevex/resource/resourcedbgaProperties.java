/*
 * Supplies the English help text for each database system property, plus a few warning and error
 * messages about property values, as a key-to-string table that Java's resource bundle lookup
 * serves. The static array is the only data; getContents hands it to the ListResourceBundle base
 * class, which turns it into a keyed lookup the first time a key is asked for. Most texts carry
 * placeholders such as {0} or {1}, so a caller is expected to fill them, for example with
 * java.text.MessageFormat, before showing the text.
 */
package com.taldevex.resource;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle found through ResourceBundle.getBundle, a translation would be a sibling
 * class whose name adds a locale suffix such as _fr; keys it lacks fall back to this class, and a
 * key found nowhere makes getString throw MissingResourceException.
 */
public class resourcedbgaProperties extends ListResourceBundle
{
	/**
	 * Each row is a pair of key and text; row order does not matter for lookup. Placeholder counts
	 * differ by key: cryptoDBCryptoAlgorithm uses {0} for the value that means no encryption and
	 * {1} for the default, while localeLanguageKey uses none. With MessageFormat,
	 * MSG_ERR_LogFileSize_NotAllowed given a property name and 40960 reads "name has to be at
	 * least 10 times the page size. Setting the value to 40960". MessageFormat also treats a
	 * single quote as a quoting mark, so quoted names such as 'twofish' come out without their
	 * quotes when formatted that way.
	 */
	static final Object[][] contents = 
	{
		{"cacheDatabaseHomeKey", "This is the directory where the database files are kept, default is: {0}"}, //$NON-NLS-1$
		{"docsHomeKey", "This is the directory where the documentation files are kept, default is: {0}"}, //$NON-NLS-1$

		{"cacheDatabasePageSizeKey", "This is the size of each database page (in bytes), default is: {0} (bytes)"}, //$NON-NLS-1$
		{"cacheSizeKey", "This is the maximum number of database pages that are to be held in memory, reducing this number will reduce the memory footprint at the cost of performance, default is: {0} (pages)"}, //$NON-NLS-1$

        {"streamCheckEnable", "This is to make sure that the length of stream specified in JDBC methods should be checked with the length specified. Methods like: setAsciiStream( int parameter, InputStream in, int length). By Default it is set to {0}"},

		{"cacheCheckPtIntervalKey", "This is the interval in seconds that the database will wait before writing its check point log record. Refer to the documentation for a full description, default is: {0} (seconds)"}, //$NON-NLS-1$

		{"sortMemorySizeKey", "This is maximum ammount of memory to use for sorting, reducing this number will reduce the memory footprint at the cost of performance, default is: {0} (KB)"}, //$NON-NLS-1$

		{"cryptoKeyDatabaseKey", "This is the encryption key that will be used to encrypt the database, default is: {0}"}, //$NON-NLS-1$
		{"cryptoDBCryptoAlgorithm", "This is the name of algorithm to use, the choices are: 'twofish', 'blowfish', 'des', 'des3', 'tea' and 'idea', use {0} to specify no encryption. Refer to the documentation for more details on each of these algorithms, default is: {1}"}, //$NON-NLS-1$
		{"cryptoKeyCommunicationKey", "This is the encryption key that will be used to encrypt data which is transfered , between client and server. The key should be specified in the .ini file at client, default is: {0}"}, //$NON-NLS-1$
		{"cryptoCommCryptoAlgorithm", "This is the name of algorithm to use, for transfering data between client and server, The alogorithm should be specified in the .ini file at client, the choices are: 'twofish', 'blowfish', 'des', 'des3', 'tea' and 'idea', use {0} to specify no encryption. Refer to the documentation for more details on each of these algorithms, default is: {1}"}, //$NON-NLS-1$
		{"cryptoCommCryptoAlgorithmEnabled", "This is to make sure that encryption is used while transfering data between client, and server. By default Blowfish algorithm is used. To turn off the encryption,the client must set this to false. The default is: {0}"},
		{"fetchBlockSizeKey", "This applies only to the client/server JDBC driver. The value specified here is the number of rows that will be sent over the network at a time, default is: {0} rows"}, //$NON-NLS-1$

		{"flagsReplicationEnabledKey", "Is synchronization turned on for this database?, default is: {0}"}, //$NON-NLS-1$

		{"apiMaxConnectionCountKey", "The maximum number of connections supported by this version of the product, default is: {0}"}, //$NON-NLS-1$

		{"netPortNumberKey", "This is the network port number used by the client/server JDBC driver, default is: {0}"}, //$NON-NLS-1$
		{"bulkModeBufferSizeKey", "This applies only to the client/server version of the JDBC Driver. This value is the number of network messages that should be buffered in an client-to-server request, default is: {0}"}, //$NON-NLS-1$
		{"lockMaxCountKey", "This is the maximum number of locks held by the database system, default is: {0}"}, //$NON-NLS-1$
		{"lockTimeoutKey", "This is the period of time (seconds) that a transaction will wait for to be granted a lock on a database object., default is: {0}"}, //$NON-NLS-1$
		{"localeLanguageKey", "This is the 2 letter ISO 639 language code, default is system dependent. For more information goto http://www.ics.uci.edu/pub/ietf/http/related/iso639.txt"}, //$NON-NLS-1$
		{"localeCountryKey", "This is the 2 letter ISO 3166 country code, default is system dependent. For more information goto http://www.chemie.fu-berlin.de/diverse/doc/ISO_3166.html"}, //$NON-NLS-1$

		{"replicationLog", "This boolean determines if replication messages are logged to a text file (true) or not (false)."}, //$NON-NLS-1$
		{"transactionIsolationLevelKey", "This string sets the transaction isolation level according to the JDBC standard transaction isolation levels."},
		{"logForceWrite", "This boolean sets the disk write state to the log file.  When set to true, a log file write to the hard disk is FORCED for maximum data integrity."},
		{"externalCatalog", "This boolean determines if external system catalogs are to be used.  External catalogs are used if this value is set to true."}, //$NON-NLS-1$
		{"sqlCachingEnable",
						"This boolean determines if sql caching is enabled. sql caching is used if this value is set to true, the default."}, //$NON-NLS-1$
		{"sqlCachingSize",
						"This integer value determines the number of sql statement cached in memory. The default is {0}."}, //$NON-NLS-1$
		{"tablePageReserve",
						"This integer value determines percentage of space reserved in the table pages that can be used by the UPDATE commands.This will help the future updates of the rows in the page to fit into the same page. The default is {0}."}, //$NON-NLS-1$						

		//Error Strings
		{"MSG_ERR_KEYNotFound", "The system parameter \" {0} \" was not recognized or has no explanation at this time. Please refer to the documentation."}, //$NON-NLS-1$ //$NON-NLS-2$	

		{"MSG_ERR_BooleanValue_NotDetermine", "Unable to determine boolean value for \" {0} \" "}, //$NON-NLS-1$ //$NON-NLS-2$	
		{"MSG_ERR_TransactionIsolation_NotRecognized", "Warning - the transaction level: {0} is not supported.  Defaulting to TRANSACTION_SERIALIZABLE."}, //$NON-NLS-1$ //$NON-NLS-2$	

		{"MSG_ERR_LogFileSize_NotAllowed", "{0} has to be at least 10 times the page size. Setting the value to {1}"}, //$NON-NLS-1$ //$NON-NLS-2$	

		{"debugLogKey",
						"This parameter is used to set the debug on/off. The default is {0}"}, //$NON-NLS-1$
		{"debugLogSize",
						"This parameter sets the default size of the debug log file. The default is {0} bytes"}, //$NON-NLS-1$

		{"recoveryIgnoreError",
						"This parameter indicates whether to ignore failures during Recovery at startup.The default is {0}"}, //$NON-NLS-1$


	};
	
	/**
	 * The base class calls this when it builds its lookup table, so every key must be present here
	 * before the first lookup.
	 */
	public Object[][] getContents(){
		// Hands back the shared static array itself rather than a copy, so every instance of this
		// bundle reads the same rows.
		return contents;
	}
}
