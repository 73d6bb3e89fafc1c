/*
 * Tests drive the console's connect dialog and trigger wizard as a user would, clicking buttons on
 * the Swing event thread and reaching private widgets by reflection through the base class's field
 * helper. Each check is then made on the database itself, for example by firing the new trigger
 * with an INSERT or UPDATE. Any action that raises a message dialog is queued with invokeLater,
 * and the test thread then answers the dialog with closeMessage before it goes on. The base class
 * closes connections and disposes windows after each test.
 */
package com.taldevex.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The console and its trigger wizard, driven through their own dialogs.
 */
public class toolsConsoleTest extends ToolsTestBase
{
	/**
	 * The console's own connection, used for the SQL checks; set only by openConsole, so every
	 * test that uses it calls that first.
	 */
	private Connection con;
	private toolsConsole console;

	private void openConsole() throws Exception
	{
		// HITS defaults to 0 so an update trigger can count from there, and V is free for an
		// insert trigger to fill.
		console = openConsole("CREATE TABLE T (ID INT PRIMARY KEY, A INT, B INT, HITS INT DEFAULT 0, V INT)");
		con = console.getConnection();
	}

	/**
	 * Walks the wizard that the click opens from its first page to its last, choosing the timing,
	 * event and granularity that "when" names in that order, and the alias ("NEW ROW AS N"), if
	 * any, through the alias table's editors. Create is clicked last.
	 */
	private TriggerWizard walk(JMenuItem opener, String name, String when, String column, String alias, String body) throws Exception
	{
		// The limit of 3 keeps the granularity whole: "BEFORE UPDATE FOR EACH ROW" gives "BEFORE",
		// "UPDATE" and "FOR EACH ROW".
		String[] words = when.split(" ", 3);
		// The click is queued rather than run through edt, so this thread is not held by it and
		// window can poll until the wizard shows.
		SwingUtilities.invokeLater(opener::doClick);
		TriggerWizard wizard = window(TriggerWizard.class);
		edt(() -> {
			JButton next = (JButton) field(wizard, "nextButton");
			// Each click of next moves one page on, and the fields are filled in page order
			// between the clicks.
			next.doClick();
			((JTextField) field(wizard, "triggerNameField")).setText(name);
			next.doClick();
			((JComboBox) field(wizard, "timingCombo")).setSelectedItem(words[0]);
			((JComboBox) field(wizard, "eventCombo")).setSelectedItem(words[1]);
			next.doClick();
			JList columns = (JList) field(wizard, "columnList");
			// Only the item whose text equals column is toggled, so a null column ticks nothing;
			// column names carry their quotes, as in "\"A\"".
			for (int i = 0; i < columns.getModel().getSize(); i++)
				if (columns.getModel().getElementAt(i).toString().equals(column))
					((ColumnItem) columns.getModel().getElementAt(i)).toggle();
			((JComboBox) field(wizard, "granularityCombo")).setSelectedItem(words[2]);
			next.doClick();
			// A null alias skips the alias table, which the statement-level test needs because its
			// add button is disabled.
			if (alias != null)
			{
				((JButton) field(wizard, "addButton")).doClick();
				JTable aliases = (JTable) field(wizard, "aliasTable");
				// The first cell's editor is a combo: "NEW ROW AS N" puts "NEW ROW AS" there,
				// stopCellEditing commits it, and "N" goes into the second column.
				aliases.editCellAt(0, 0);
				((JComboBox) aliases.getEditorComponent()).setSelectedItem(alias.substring(0, alias.lastIndexOf(' ')));
				aliases.getCellEditor(0, 0).stopCellEditing();
				aliases.setValueAt(alias.substring(alias.lastIndexOf(' ') + 1), 0, 1);
			}
			next.doClick();
			((JTextArea) field(wizard, "bodyArea")).setText(body);
			next.doClick();
			// On the last page Create must be enabled and next disabled, which also shows that
			// every page was passed.
			assertTrue(((JButton) field(wizard, "createButton")).isEnabled() && !next.isEnabled());
		});
		// Create is queued, not waited for, because the caller answers the message it raises with
		// closeMessage.
		SwingUtilities.invokeLater(((JButton) field(wizard, "createButton"))::doClick);
		return wizard;
	}

	private JMenuItem wizardMenuItem()
	{
		// The wizard is opened from the first item of the console's first menu.
		return console.getJMenuBar().getMenu(0).getItem(0);
	}

	private int triggers() throws Exception
	{
		// Counts every trigger in INFORMATION_SCHEMA.TRIGGERS, not only those on T.
		return rows(con, "SELECT TRIGGER_NAME FROM INFORMATION_SCHEMA.TRIGGERS").size();
	}

	@Test
	public void connectDialogConnectsWithDefaultsOrToNewDatabase() throws Exception
	{
		// A one-slot array lets the event-thread lambda hand the new dialog back to this thread.
		toolsConnectUserDialog[] dialog = new toolsConnectUserDialog[1];
		SwingUtilities.invokeLater(() -> (dialog[0] = new toolsConnectUserDialog()).setVisible(true));
		window(toolsConnectUserDialog.class);
		JTextField urlField = (JTextField) field(dialog[0], "urlField");
		assertEquals(toolsLoad.defaultArgs[3], dialog[0].getUrl());
		edt(() -> {
			((JCheckBox) field(dialog[0], "createBox")).doClick();
			urlField.setText(url("made"));
		});
		assertEquals("New Database", dialog[0].getTitle());
		// Ticking the create box changes the title and adds ";create=true" to the typed URL.
		assertEquals(url("made") + ";create=true", dialog[0].getUrl());
		edt(() -> ((JTextField) field(dialog[0], "driverField")).setText("no.such.Driver"));
		SwingUtilities.invokeLater(((JButton) field(dialog[0], "okButton"))::doClick);
		// A driver that cannot be found gives a message naming it, and the dialog stays open for
		// another try.
		assertTrue(closeMessage(null).contains("no.such.Driver"));
		assertTrue(dialog[0].isShowing());
		edt(() -> {
			((JTextField) field(dialog[0], "driverField")).setText(toolsLoad.defaultArgs[1]);
			((JButton) field(dialog[0], "okButton")).doClick();
		});
		assertNotNull(dialog[0].connection);
		// Added to the list so that the base class closes it after the test.
		connections.add(dialog[0].connection);
		assertTrue(!dialog[0].isShowing());
	}

	@Test
	public void comboModeCreatesInsertTrigger() throws Exception
	{
		openConsole();
		TriggerWizard wizard = walk(wizardMenuItem(), "SET_V", "BEFORE INSERT FOR EACH ROW", null, "NEW ROW AS N", "SET N.V = 42;");
		assertTrue(closeMessage(null).contains("Trigger SET_V created."));
		// Only ID is given, so V = 42 can come only from the trigger.
		con.createStatement().execute("INSERT INTO T (ID) VALUES (1)");
		assertEquals(Arrays.asList("42"), rows(con, "SELECT V FROM T"));
		assertTrue(!wizard.isShowing());
	}

	@Test
	public void fieldModeFromCatalogCreatesUpdateOfColumnTrigger() throws Exception
	{
		openConsole();
		con.createStatement().execute("INSERT INTO T (ID) VALUES (1)");
		// The third item of table T's popup in the catalog viewer is the trigger entry.
		JMenuItem item = (JMenuItem) console.getCatalogViewer().popupFor(tablePath(console.getCatalogViewer(), "PUBLIC", "T")).getComponent(2);
		assertEquals("CREATE TRIGGER...", item.getText());
		walk(item, "COUNT_A", "BEFORE UPDATE FOR EACH ROW", "\"A\"", "NEW ROW AS N", "SET N.HITS = N.HITS + 1;");
		closeMessage(null);
		// Updating B leaves HITS at 0 while updating A adds 1, so the trigger fires only for its
		// column.
		con.createStatement().execute("UPDATE T SET B = 1");
		assertEquals(Arrays.asList("0"), rows(con, "SELECT HITS FROM T"));
		con.createStatement().execute("UPDATE T SET A = 1");
		assertEquals(Arrays.asList("1"), rows(con, "SELECT HITS FROM T"));
	}

	@Test
	public void bodyErrorShowsErrorAndCreatesNothing() throws Exception
	{
		openConsole();
		TriggerWizard wizard = walk(wizardMenuItem(), "BAD", "BEFORE UPDATE FOR EACH ROW", "\"B\"", "NEW ROW AS N", "SET N.NOPE = 1;");
		// The generated SQL holds the column list even though its body fails.
		assertTrue(((JTextArea) field(wizard, "sqlArea")).getText().contains("OF ( \"B\" )"));
		assertTrue(closeMessage(null).contains("NOPE"));
		// A failed create leaves the wizard open and adds no trigger.
		assertTrue(wizard.isShowing());
		assertEquals(0, triggers());
	}

	@Test
	public void afterDeleteRowTriggerTakesOldRowAlias() throws Exception
	{
		openConsole();
		con.createStatement().execute("CREATE TABLE T_GONE (ID INT)");
		con.createStatement().execute("INSERT INTO T (ID) VALUES (7)");
		// A delete trigger takes the OLD ROW alias, through which the deleted ID 7 is copied into
		// T_GONE.
		walk(wizardMenuItem(), "KEEP_ID", "AFTER DELETE FOR EACH ROW", null, "OLD ROW AS O", "INSERT INTO T_GONE VALUES (O.ID);");
		assertTrue(closeMessage(null).contains("Trigger KEEP_ID created."));
		con.createStatement().execute("DELETE FROM T");
		assertEquals(Arrays.asList("7"), rows(con, "SELECT ID FROM T_GONE"));
	}

	@Test
	public void beforeStatementTriggerTakesNoAlias() throws Exception
	{
		openConsole();
		TriggerWizard wizard = walk(wizardMenuItem(), "NO_ROWS", "BEFORE INSERT FOR EACH STATEMENT", null, null, "SIGNAL SQLSTATE '45000';");
		// With statement granularity the alias add button is disabled.
		assertTrue(!((JButton) field(wizard, "addButton")).isEnabled());
		closeMessage(null);
	}

	@Test
	public void catalogShowsTableCreatedAfterStart() throws Exception
	{
		openConsole();
		// LATER is created after the console opened, and the viewer shows it with no refresh
		// called in between.
		assertNull(tablePath(console.getCatalogViewer(), "PUBLIC", "LATER"));
		con.createStatement().execute("CREATE TABLE LATER (X INT)");
		assertNotNull(tablePath(console.getCatalogViewer(), "PUBLIC", "LATER"));
	}
}
