/*
 * Names a schema or table node and keeps the Vector of its children as given, without copying. The
 * kind is one of the two constants below, and isTable checks it against the table constant.
 */
package com.taldevex.tools;

import java.util.Vector;

class TypedNode {
    static final int KIND_SCHEMA = 0;
    static final int KIND_TABLE = 1;

    public TypedNode(TableEditor owner, String name, int kind, Vector children) {
        this.owner = owner;
        this.name = name;
        this.kind = kind;
        this.children = children;
    }

    public String getName() {
        return (name);
    }

    public int getKind() {
        return (kind);
    }

    public Vector getChildren() {
        return (children);
    }

    public boolean isTable() {
        return (this.kind == KIND_TABLE);
    }

    ///////////////////////////////////////////////////////////////////////////
    String name;
    int kind;
    Vector children;
    private final TableEditor owner;
}
