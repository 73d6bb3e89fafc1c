/*
 * Carries one foreign key: its name and local columns, the referenced schema, table and columns,
 * and its update rule, delete rule and deferrability as strings. The constructor keeps the given
 * Vectors by reference, so later changes to them show through here.
 */
package com.taldevex.tools;

import java.util.Vector;

class ForeignKeyInfo {
                                    public ForeignKeyInfo(TableEditor owner, String name, Vector columns, String foreignTable, String foreignSchema, Vector foreignColumns, String updateRule, String deleteRule, String deferrability) {
                                        this.owner = owner;
                                        this.name = name;
                                        this.columns = columns;
                                        this.foreignTable = foreignTable;
                                        this.foreignSchema = foreignSchema;
                                        this.foreignColumns = foreignColumns;
                                        this.updateRule = updateRule;
                                        this.deleteRule = deleteRule;
                                        this.deferrability = deferrability;
                                    }

    /**
     * Referential action keywords as written after ON UPDATE or ON DELETE in SQL.
     */
    static final String RULE_NO_ACTION = "NO ACTION";
    static final String RULE_CASCADE = "CASCADE";
    static final String RULE_RESTRICT = "RESTRICT";
    static final String RULE_SET_DEFAULT = "SET DEFAULT";
    static final String RULE_SET_NULL = "SET NULL";

    String name;
    Vector columns;
    String foreignTable;
    String foreignSchema;
    Vector foreignColumns;
    String updateRule;
    String deleteRule;
    String deferrability;
    private final TableEditor owner;
}
