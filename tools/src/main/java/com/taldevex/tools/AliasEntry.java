/*
 * Holds one alias table row: the reference type and the alias name typed beside it.
 */
package com.taldevex.tools;

// object mapped to JTable
class AliasEntry
{
  String type, name;
  private final TriggerWizard owner;
  public AliasEntry(TriggerWizard wizard, String type, String name)
  {
  	owner = wizard;
		this.type = type;
		this.name = name;
  }
}
