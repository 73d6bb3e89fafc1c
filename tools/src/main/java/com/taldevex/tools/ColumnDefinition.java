/*
 * Holds one table column's definition as strings and Boolean flags: name, SQL type, length, scale,
 * nullability, default value and identity seed and increment. The column-definition table model in
 * this package reads these fields directly. On every cell edit it builds a fresh instance with the
 * full constructor and swaps it into its row, so instances are replaced rather than changed in
 * place.
 */
package com.taldevex.tools;

class ColumnDefinition {

	public ColumnDefinition(TableEditor owner,
	    String name, String sqlType, String length, String scale,
	    Boolean nullable, String defaultValue,
	    Boolean identity, String identitySeed, String identityIncrement) {

	    this.owner = owner;
		this.complete = false;
		this.name = name; // name
		this.sqlType = sqlType; // sql type
		this.length = length; // length
		this.scale = scale; // scale
		this.nullable = nullable; // nullable
		this.defaultValue = defaultValue; // default
        this.identity = identity;
        this.identitySeed = identitySeed;
        this.identityIncrement = identityIncrement;
		// complete turns true only after every field has been assigned; the short constructor
		// leaves it false.
		this.complete = true;
	}

	public ColumnDefinition(TableEditor owner,
	    String name, String sqlType, Boolean nullable) {

	    this.owner = owner;
		this.complete = false;
		this.name = name; // name
		this.sqlType = sqlType; // sql type
		this.nullable = nullable; // nullable
		this.complete = false;
	}

	public boolean isComplete() {
		return (this.complete);
	}

	public boolean isNullable() {
		// Unboxes the Boolean, so nullable must be non-null when this is called.
		return (this.nullable).booleanValue();
	}

	public boolean isIdentity() {
		return (this.identity).booleanValue();
	}

	public String getName() {
		return (this.name);
	}

	public String getSqlType() {
		return (this.sqlType);
	}

	public String getLength() {
		return (this.length);
	}

	public String getScale() {
		return (this.scale);
	}

	public String getDefaultValue() {
		return (this.defaultValue);
	}

	public String getIdentitySeed() {
		return (this.identitySeed);
	}

	public String getIdentityIncrement() {
		return (this.identityIncrement);
	}//////////////////////////////////////////////////////////////////////////

	String name;
	String sqlType;
	String length;
	String scale;
	Boolean nullable;
	String defaultValue;
	Boolean identity;
	String identitySeed;
	String identityIncrement;
	boolean complete;
    private final TableEditor owner;

} // ColumnDefinition
