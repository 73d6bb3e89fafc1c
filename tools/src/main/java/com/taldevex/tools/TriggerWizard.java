/*
 * Walks the user through building a CREATE TRIGGER statement in a modal dialog of seven pages laid
 * out with fixed bounds, then runs it on the console's connection. Document listeners hold Next on
 * page 1 until a trigger name is present (with the text field, a table name too). actionPerformed
 * reacts to Next on pages 1, 3, 4 and 6 by loading table or column names, enabling the alias Add
 * button and assembling the SQL. The alias table, the checked column list and the combos are the
 * state read when the statement is built, and Create executes whatever text the final page holds.
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class TriggerWizard
	extends JDialog
	implements ActionListener,
		DocumentListener,
		ListSelectionListener,
		MouseListener
{
	/**
	 * Resource bundle from which every label, title and message of the dialog is looked up through
	 * i18nManager.
	 */
	String bundleName = "com.taldevex.resource.resourceTriggerWizard";
	/* Reference Options */
	String[] referenceOptions = { "OLD ROW AS", "NEW ROW AS", "OLD TABLE AS", "NEW TABLE AS" };
  /**
   * These labels are offered as alias types and written verbatim into the REFERENCING clause, so
   * they must stay valid SQL keywords.
   */
  String oldRowLabel = "OLD ROW AS";
  String newRowLabel = "NEW ROW AS";
  String oldTableLabel = "OLD TABLE AS";
  String newTableLabel = "NEW TABLE AS";
  JComboBox unusedCombo = new JComboBox();
  /* Wizard Components */
	private JButton nextButton;
	private JButton cancelButton;
	private JButton createButton;
	/**
	 * Hosts the pages and supplies the Next, Cancel and Create buttons; the page number it reports
	 * drives actionPerformed and the document listeners.
	 */
	private WizardDesktop wizardPane;
	/* Wizard Panels */
	private JPanel rowPage;
	private JPanel tablePage;
	/**
	 * Only one of tableNameField and tableNameCombo is created, chosen by the constructor's combo
	 * flag; the other stays null, and the rest of the class tells the two modes apart by testing
	 * tableNameField for null.
	 */
	private JTextField tableNameField;
	private JComboBox tableNameCombo;
	private JTextField triggerNameField;
	private JPanel triggerPage;
	private JComboBox timingCombo;
	private JComboBox eventCombo;
	private JPanel granularityPage;
	private JPanel columnsPanel;
	/**
	 * Replaced by a new JList on every setColumnItems call, so code reading the checked columns
	 * must go through this field rather than keep an older reference.
	 */
	private JList columnList;
	private JComboBox granularityCombo;
	private JPanel aliasPage;
	private JButton addButton;
	private JButton deleteButton;
	private JTable aliasTable;
	private JTextArea whenClauseArea;
	private JPanel bodyPage;
	private JTextArea bodyArea;
	private JPanel sqlPage;
	private JTextArea sqlArea;
	/* Misc */
	private toolsConsole console;
	private Connection connection;
	/**
	 * Index of the selected alias row, or -1 when none is selected; valueChanged keeps it current
	 * and the Delete branch reads it.
	 */
	private int selectedRow = -1;
	private ImageIcon wizardIcon = toolsImageResource.wizardIcon;

	/**
	 * Builds all seven pages and then shows the dialog; because it is modal, setVisible at the end
	 * blocks, so the constructor returns only after the dialog is disposed. With combo false the
	 * table field is prefilled as schema.table, e.g. APP and ORDERS give APP.ORDERS; with combo
	 * true the schema and table arguments are not used and the combo is filled later by
	 * loadTableNames.
	 */
	public TriggerWizard(toolsConsole console, String schema, String table, boolean combo)
	{
		super(console, true);
		this.setTitle(i18nManager.getString(bundleName,"Main_Title_Wizard"));
		this.console = console;
		// The connection is taken once here and serves every metadata query as well as the final
		// Create.
		this.connection = console.getConnection();

		// Create main dlg content area
		getContentPane().setLayout(new BorderLayout());
		wizardPane = new WizardDesktop();
		try
		{
			// A veto here is only printed, and construction carries on.
			wizardPane.setVetoableState(false);
		}
		catch (PropertyVetoException e)
		{
			System.err.println("Exception occurred : " + e);
		}
		wizardPane.setDisplayOption(false);
		this.cancelButton = wizardPane.getCancelButton();
		this.createButton = wizardPane.getCreateButton();
		cancelButton.addActionListener(this);
		cancelButton.addMouseListener(this);
		createButton.addActionListener(this);
		getContentPane().add(wizardPane, BorderLayout.CENTER);
		// This size is meant for the area inside the window borders; addNotify later grows it by
		// the window insets.
		this.setSize(700, 450); // Global size will be set here

		// First panel content
		rowPage = new JPanel();
		// Every page uses no layout manager, so each child needs explicit bounds to appear at all.
		rowPage.setLayout(null);
		JPanel p1Panel = new JPanel();
		p1Panel.setLayout(new BorderLayout());
		p1Panel.add(new JLabel(wizardIcon));
		p1Panel.setBounds(20, 20, 160, 360);
		JTextArea welArea = new JTextArea(i18nManager.getString(bundleName, "R_Message"));
		welArea.setBorder(new EmptyBorder(5, 10, 5, 10));
		welArea.setEditable(false);
		welArea.setBackground(getBackground());
		welArea.setBounds(190, 60, 440, 380);
		rowPage.add(p1Panel);
		rowPage.add(welArea);
		wizardPane.add(rowPage, BorderLayout.CENTER);

		// Page 2 content
		tablePage = new JPanel();
		tablePage.setLayout(null);
		JPanel p2Panel = new JPanel();
		p2Panel.setLayout(new BorderLayout());
		p2Panel.add(new JLabel(wizardIcon));
		p2Panel.setBounds(20, 20, 160, 360);
		JTextArea t2Area = new JTextArea(i18nManager.getString(bundleName, "Table2_Message"));
		t2Area.setBorder(new EmptyBorder(5, 10, 5, 10));
		t2Area.setEditable(false);
		t2Area.setBackground(getBackground());
		t2Area.setBounds(190, 40, 400, 100);
		tablePage.add(t2Area);
		JPanel tablePanel = new JPanel();
		tablePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5,5));
		if (!combo)
		{
			// The document listener on this field and on the trigger name field lets typing enable
			// or disable Next on page 1.
			this.tableNameField = new JTextField(new PlainDocument(), schema + "." + table, 30);
			tableNameField.setPreferredSize(new Dimension(30, 22));
			tableNameField.getDocument().addDocumentListener(this);
		}
		else
			this.tableNameCombo = new JComboBox();
		if (tableNameField != null)
			tablePanel.add(this.tableNameField);
		else
			tablePanel.add(this.tableNameCombo);
		tablePanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(), i18nManager.getString(bundleName, "TABLE_Name")),
			new EmptyBorder(new Insets(2,2,2,2))));
		tablePanel.setBounds(190, 150, 350, 80);
		JPanel triggerPanel = new JPanel();
		triggerPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5,5));
		// Starts with no text, so a trigger name must be typed before insertUpdate can enable
		// Next.
		this.triggerNameField = new JTextField(new PlainDocument(), null, 30);
		triggerNameField.setPreferredSize(new Dimension(30, 22));
		triggerNameField.getDocument().addDocumentListener(this);
		triggerPanel.add(triggerNameField);
		triggerPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(), i18nManager.getString(bundleName, "Label_Trigger_Name")),
			new EmptyBorder(new Insets(2,2,2,2))));
		triggerPanel.setBounds(190, 240, 350, 80);
		tablePage.add(p2Panel);
		tablePage.add(tablePanel);
		tablePage.add(triggerPanel);
		wizardPane.add(tablePage, BorderLayout.CENTER);

		// Next button of the wizard
		nextButton = wizardPane.getNextButton();
		nextButton.addActionListener(this);

		// Page 3 content
		triggerPage = new JPanel();
		triggerPage.setLayout(null);
		JPanel p3Panel = new JPanel();
		p3Panel.setLayout(new BorderLayout());
		p3Panel.add(new JLabel(wizardIcon));
		p3Panel.setBounds(20, 20, 160, 360);
		JTextArea t3Area = new JTextArea(i18nManager.getString(bundleName, "Table3_Message"));
		t3Area.setBorder(new EmptyBorder(5, 10, 5, 10));
		t3Area.setEditable(false);
		t3Area.setBackground(getBackground());
		t3Area.setBounds(190, 40, 400, 70);
		JPanel timePanel = new JPanel();
		timePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5,5));
		String[] timings = { "BEFORE", "AFTER"};
		// The combo strings are copied verbatim into the SQL and compared case-insensitively by
		// the alias logic in actionPerformed.
		this.timingCombo = new JComboBox(timings);
		timePanel.add(timingCombo);
		timePanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(), i18nManager.getString(bundleName, "Title_Trigger_Action_Time")),
			new EmptyBorder(new Insets(2,2,2,2))));
		timePanel.setBounds(190, 150, 350, 80);
		JPanel eventPanel = new JPanel();
		eventPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5,5));
		String[] events = { "INSERT", "UPDATE", "DELETE" };
		this.eventCombo = new JComboBox(events);
		eventPanel.add(eventCombo);
		eventPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(), i18nManager.getString(bundleName, "Title_Trigger_Event")),
			new EmptyBorder(new Insets(2,2,2,2))));
		eventPanel.setBounds(190, 240, 350, 80);
		triggerPage.add(p3Panel);
		triggerPage.add(t3Area);
		triggerPage.add(timePanel);
		triggerPage.add(eventPanel);
		wizardPane.add(triggerPage);

		// Page 4 content
		granularityPage = new JPanel();
		granularityPage.setLayout(null);
		JPanel p4Panel = new JPanel();
		p4Panel.setLayout(new BorderLayout());
		p4Panel.add(new JLabel(wizardIcon));
		p4Panel.setBounds(20, 20, 160, 360);
		JTextArea t4Area = new JTextArea(i18nManager.getString(bundleName, "Table4_Message"));
		t4Area.setEditable(false);
		t4Area.setBackground(getBackground());
		t4Area.setBounds(190, 40, 470, 70);
		granularityPage.add(t4Area);
		columnsPanel = new JPanel();
		columnsPanel.setLayout(new BorderLayout());
		// Stands in the panel until setColumnItems replaces it together with its scroll pane.
		this.columnList = new JList();
		JScrollPane columnListScroll = new JScrollPane(columnList);
		columnsPanel.add(columnListScroll);
		columnsPanel.setBorder(new CompoundBorder(new TitledBorder(i18nManager.getString(bundleName, "GeneratedList_Title")),
			new EtchedBorder(EtchedBorder.LOWERED)));
		columnsPanel.setBounds(190, 120, 470, 140);
		JPanel granularityPanel = new JPanel();
		granularityPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5,5));
		String[] granularities = { "FOR EACH ROW", "FOR EACH STATEMENT"};
		this.granularityCombo = new JComboBox(granularities);
		granularityPanel.add(granularityCombo);
		granularityPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(), i18nManager.getString(bundleName, "Title_Trigger_Action")),
			new EmptyBorder(new Insets(2,2,2,2))));
		granularityPanel.setBounds(190, 270, 470, 70);
		granularityPage.add(p4Panel);
		granularityPage.add(columnsPanel);
		granularityPage.add(granularityPanel);
		wizardPane.add(granularityPage);

		// Page 5 content
		aliasPage = new JPanel();
		aliasPage.setLayout(null);
		JPanel p5Panel = new JPanel();
		p5Panel.setLayout(new BorderLayout());
		p5Panel.add(new JLabel(wizardIcon));
		p5Panel.setBounds(20, 20, 160, 360);
		JTextArea t5Area = new JTextArea(i18nManager.getString(bundleName, "Table5_Message"));
		t5Area.setBorder(new EmptyBorder(5, 10, 5, 10));
		t5Area.setEditable(false);
		t5Area.setBackground(getBackground());
		t5Area.setBounds(190, 40, 400, 70);
		aliasPage.add(t5Area);
		JPanel aliasPanel = new JPanel();
		aliasPanel.setLayout(new BorderLayout());
    aliasPanel.setBorder(new TitledBorder(i18nManager.getString(bundleName, "SP_Parameters_Alias_Title")));
		JPanel aliasPanelBorder = new JPanel();
    aliasPanelBorder.setLayout(new BorderLayout());
		AliasTableModel aliasModel = new AliasTableModel();
		// Single selection keeps selectedRow a single index that Delete can remove.
		aliasTable = new JTable(aliasModel);
		aliasTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		aliasTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		aliasTable.getSelectionModel().addListSelectionListener(this);
		JScrollPane aliasScroll = new JScrollPane(aliasTable);
		aliasPanelBorder.setBorder(new BevelBorder(BevelBorder.LOWERED,
			Color.white, Color.gray));
		aliasPanelBorder.add(aliasScroll, BorderLayout.CENTER);
		aliasPanel.add(aliasPanelBorder, BorderLayout.CENTER);
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 5,5));
    addButton = new JButton(i18nManager.getString(bundleName, "TableButton_Add"));
    addButton.addActionListener(this);
    deleteButton = new JButton(i18nManager.getString(bundleName, "TableButton_Delete"));
    // Stays off until valueChanged sees a selected alias row.
    deleteButton.setEnabled(false);
    deleteButton.addActionListener(this);
    buttonPanel.add(addButton);
    buttonPanel.add(deleteButton);
    aliasPanel.add(buttonPanel, BorderLayout.SOUTH);
		aliasPanel.setBounds(190, 120, 400, 140);
		JPanel whenClausePanel = new JPanel();
		whenClausePanel.setLayout(new BorderLayout());
		whenClausePanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(),
			i18nManager.getString(bundleName,"Label_Trigger_When_Clause")),
				new EmptyBorder(new Insets(2,2,2,2))));
		this.whenClauseArea = new JTextArea();
		JScrollPane whenScroll = new JScrollPane();
		whenScroll.getViewport().add(whenClauseArea);
		whenClausePanel.add(whenScroll, BorderLayout.CENTER);
		whenClausePanel.setBounds(190, 270, 400, 70);
		aliasPage.add(p5Panel);
		aliasPage.add(aliasPanel);
		aliasPage.add(whenClausePanel);
		wizardPane.add(aliasPage);

		// Page 6 content
		bodyPage = new JPanel();
		bodyPage.setLayout(null);
		JPanel p6Panel = new JPanel();
		p6Panel.setLayout(new BorderLayout());
		p6Panel.add(new JLabel(wizardIcon));
		p6Panel.setBounds(20, 20, 160, 360);
		JTextArea t6Area = new JTextArea(i18nManager.getString(bundleName, "Table6_Message"));
		t6Area.setBorder(new EmptyBorder(5, 10, 5, 10));
		t6Area.setEditable(false);
		t6Area.setBackground(getBackground());
		t6Area.setBounds(190, 40, 400, 70);
		bodyPage.add(t6Area);
		JPanel bodyPanel = new JPanel();
		bodyPanel.setLayout(new BorderLayout());
		bodyPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(),
			i18nManager.getString(bundleName,"Label_Trigger_BeginAtomic") ),
				new EmptyBorder(new Insets(2,2,2,2))));
		this.bodyArea = new JTextArea();
		JScrollPane bodyScroll = new JScrollPane();
		bodyScroll.getViewport().add(bodyArea);
		bodyPanel.add(bodyScroll, BorderLayout.CENTER);
		bodyPanel.setBounds(190, 120, 400, 200);
		bodyPage.add(p6Panel);
		bodyPage.add(bodyPanel);
		wizardPane.add(bodyPage);

		// Page 7 content
		sqlPage = new JPanel();
		sqlPage.setLayout(null);
		JPanel p7Panel = new JPanel();
		p7Panel.setLayout(new BorderLayout());
		p7Panel.add(new JLabel(wizardIcon));
		p7Panel.setBounds(20, 20, 160, 360);
		JTextArea t7Area = new JTextArea(i18nManager.getString(bundleName, "Table7_Message"));
		t7Area.setBorder(new EmptyBorder(5, 10, 5, 10));
		t7Area.setEditable(false);
		t7Area.setBackground(getBackground());
		t7Area.setBounds(190, 40, 400, 70);
		sqlPage.add(t7Area);
		JPanel sqlPanel = new JPanel();
		sqlPanel.setLayout(new BorderLayout());
		sqlPanel.setBorder(new CompoundBorder(new TitledBorder(new EtchedBorder(),
			i18nManager.getString(bundleName,"Label_Trigger_Final") ),
				new EmptyBorder(new Insets(2,2,2,2))));
		// Receives the generated statement and stays editable; Create runs this text as it stands,
		// so manual edits are included.
		this.sqlArea = new JTextArea();
		JScrollPane sqlScroll = new JScrollPane();
		sqlScroll.getViewport().add(sqlArea);
		sqlPanel.add(sqlScroll, BorderLayout.CENTER);
		sqlPanel.setBounds(190, 120, 400, 200);
		sqlPage.add(p7Panel);
		sqlPage.add(sqlPanel);
		wizardPane.add(sqlPage);

		// Set location and display dialog on screen
		this.setLocationRelativeTo(console);
		this.setResizable(false);
		this.setVisible(true);
	}

	/**
	 * Lists every table the metadata reports as schema.table with each part wrapped in the
	 * identifier quote, e.g. quote " with APP and ORDERS gives "APP"."ORDERS". A wait cursor shows
	 * meanwhile and is restored in finally. On SQLException the console reports it and null is
	 * returned, which loadTableNames treats as nothing to load.
	 */
	private String[] fetchTableNames()
	{
		String[] tableNames = null;
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try
		{

			// This gets all table names
			Vector values = new Vector();
			DatabaseMetaData dbm = connection.getMetaData();
			String quote = dbm.getIdentifierQuoteString();
			// Null catalog, schema and name patterns match all; the TABLE type filter keeps
			// ordinary tables and leaves out views and system tables.
			ResultSet rs = dbm.getTables(
				null,
				null,
				null,
				new String[] { "TABLE" });
			while (rs.next())
			{
				String schemaName = rs.getString("TABLE_SCHEM");
				String tableName = rs.getString("TABLE_NAME");
				values.addElement(quote + schemaName + quote + "." + quote + tableName + quote);
			}
			rs.close();
			tableNames = new String[values.size()];
			values.copyInto(tableNames);
		}
		catch (java.sql.SQLException se)
		{
			console.handleSQLException(se);
		}
		finally
		{
			this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
		return tableNames;
	}

	/**
	 * mouseClicked
	 *
	 * @param e MouseEvent
	 */
	public void mouseClicked(MouseEvent e)
	{
		// Registered only on the cancel button, so any click on it closes the dialog.
		dispose();
	}

	/**
	 * mouseEntered
	 *
	 * @param e MouseEvent
	 */
	public void mouseEntered(MouseEvent e)
	{
	}

	/**
	 * mouseExited
	 *
	 * @param e MouseEvent
	 */
	public void mouseExited(MouseEvent e)
	{
	}

	/**
	 * mousePressed
	 *
	 * @param e MouseEvent
	 */
	public void mousePressed(MouseEvent e)
	{
	}

	/**
	 * mouseReleased
	 *
	 * @param e MouseEvent
	 */
	public void mouseReleased(MouseEvent e)
	{
	}

	/**
	 * Listener for alias table
	 * @param e ListSelectionEvent
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		// The source is the alias table's selection model; with single selection its minimum index
		// is the one selected row.
		ListSelectionModel lsm = (ListSelectionModel)e.getSource();
		if (lsm.isSelectionEmpty())
		{
			this.selectedRow = -1;
			deleteButton.setEnabled(false);
		}
		else
		{
			this.selectedRow = lsm.getMinSelectionIndex();
			deleteButton.setEnabled(true);
		}
	}

	/**
	 * Disables Next on page 1 once a deletion empties a field: a Swing document's end position
	 * sits one past its length, so offset 1 means the edited document is now empty. With the text
	 * field, an empty trigger or table name disables it; with the combo only the trigger name
	 * counts.
	 */
	public void removeUpdate(DocumentEvent e)
	{
		Document src = e.getDocument();
		if ((tableNameField != null) && 
			(src.getEndPosition().getOffset() == 1) && (wizardPane.getCurrentPage() == 1)
			&& ((triggerNameField.getText().length() == 0)|| (tableNameField.getText().length() == 0)))
		  wizardPane.setNextEnabled(false);
		else
			if ((src.getEndPosition().getOffset() == 1) && (wizardPane.getCurrentPage() == 1)
			    && (triggerNameField.getText().length() == 0))
			  wizardPane.setNextEnabled(false);
	}

	/**
	 * insertUpdate
	 *
	 * @param e DocumentEvent
	 */
	public void insertUpdate(DocumentEvent e)
	{
		// Enables Next on page 1 after typing once every required field has text: both names with
		// the text field, just the trigger name with the combo. An end offset above 1 means the
		// edited document holds at least one character.
		Document src = e.getDocument();
		if ((tableNameField != null) &&
			(src.getEndPosition().getOffset() > 1) && (wizardPane.getCurrentPage() == 1)
			&& (triggerNameField.getText().length() > 0) && (tableNameField.getText().length() > 0))
		wizardPane.setNextEnabled(true);
		else
			if ((tableNameField == null) &&
			    (src.getEndPosition().getOffset() > 1) && (wizardPane.getCurrentPage() == 1)
			    && (triggerNameField.getText().length() > 0))
			wizardPane.setNextEnabled(true);
	}

	/**
	 * changedUpdate
	 *
	 * @param e DocumentEvent
	 */
	public void changedUpdate(DocumentEvent e)
	{
	}

	/**
	 * Makes every cell of the column edit through a new combo of the given names, replacing any
	 * earlier editor; an empty vector gives an empty combo.
	 */
	private void setColumnChoices(TableColumn column, Vector names)
	{
		column.setCellEditor(new DefaultCellEditor(new JComboBox(names)));
	}

	/**
	 * Load up the table names associated to browser
	 * by database connection.
	 */
	void loadTableNames()
	{
		// Load up the names of installed tables
		String[] names = fetchTableNames();
		// After a failed fetch the combo keeps its previous items; otherwise they are replaced,
		// and the first name added becomes the selection.
		if (names == null)
			return;
		tableNameCombo.removeAllItems();
		for (int i = 0; i < names.length; i++)
			tableNameCombo.addItem(names[i]);
	}

	/**
	 * actionPerformed
	 *
	 * @param e ActionEvent
	 */
	public void actionPerformed(ActionEvent e)
	{
		// Dispatches on the event source; the Next branches depend on the page number wizardPane
		// reports at the moment this listener runs.
		Object invoker = e.getSource();
		if ((invoker == nextButton) && (wizardPane.getCurrentPage() == 1)
			  && (triggerNameField.getText().length() == 0))
		{
			// In combo mode this fills the table list and keeps Next off until a trigger name is
			// typed; with the text field Next stays off while either name is empty.
			if (tableNameField == null)
			{
				loadTableNames();
				wizardPane.setNextEnabled(false);
			}
			else if ((tableNameField.getText().length() == 0)||
				  (triggerNameField.getText().length() == 0))
				wizardPane.setNextEnabled(false);
		}
		else if ((invoker == nextButton) &&	(wizardPane.getCurrentPage() == 3))
		{
			// The event choice decides whether the column list is loaded from the chosen table or
			// emptied.
			String forEvent = (String)eventCombo.getSelectedItem();
			try
			{
		    // Only UPDATE loads the column list. Other events empty it, so that no column checked
		    // for an earlier choice feeds the OF clause below.
		    if (forEvent.equalsIgnoreCase("UPDATE"))
		    {
		      if (tableNameField == null)
		      	loadColumnNames((String)tableNameCombo.getSelectedItem());
		      else
		      loadColumnNames(tableNameField.getText());
			  }
		    else
		      setColumnItems(new ColumnItem[0]);
		  }
		  catch (SQLException se)
			{
				console.handleSQLException(se);
			}
		}
		else if ((invoker == nextButton) && (wizardPane.getCurrentPage() == 4))
		{
			// A BEFORE trigger FOR EACH STATEMENT takes no aliases, so Add is off on the alias page.
			addButton.setEnabled(!(((String)timingCombo.getSelectedItem()).equalsIgnoreCase("BEFORE")
				&& ((String)granularityCombo.getSelectedItem()).equalsIgnoreCase("FOR EACH STATEMENT")));
		}
		else if ((invoker == nextButton) && (wizardPane.getCurrentPage() == 6))
		{
			// Construct the statement generated by the GUI
			StringBuffer statement = new StringBuffer();
			// Assembles the statement piece by piece. For example, trigger TRG1, AFTER UPDATE,
			// checked columns "A" and "B", table APP.T in the text field, one alias NEW ROW AS N,
			// FOR EACH ROW and a body yield CREATE TRIGGER TRG1, then AFTER UPDATE, then OF ( "A",
			// "B" ), then ON APP.T REFERENCING NEW ROW AS N, then FOR EACH ROW, then begin atomic,
			// body and end, each on its own line; the text field branch adds no break after the
			// table name, so REFERENCING shares its line.
			statement.append("CREATE TRIGGER");
			// Trigger name
			statement.append(" " + triggerNameField.getText() + "\n");
			// beginning stuff
			statement.append(" " + timingCombo.getSelectedItem());
			statement.append(" " + eventCombo.getSelectedItem() + "\n");
			// Column items come only from loadColumnNames, called for UPDATE, so other events
			// leave this empty and no OF clause is written.
			if (getSelectedColumns().size() > 0)
			{
				Vector cols = getSelectedColumns();
				statement.append(" OF ( ");
				for (int i=0; i< cols.size(); i++)
				{
					if (i > 0)
						statement.append(", ");
					statement.append(cols.elementAt(i));
				}
				statement.append(" ) \n ");
			}
			if (tableNameField != null)
				statement.append(" ON " + tableNameField.getText());
			else
				statement.append(" ON " + tableNameCombo.getSelectedItem() + "\n");
			// Alias information
			int rows = aliasTable.getRowCount();
			if (rows > 0)
			{
				// Force current editor to stop
				aliasTable.editCellAt(0,1);
				// REFERENCING is written once any row exists; each row then adds its type and name
				// only when a type was chosen.
				statement.append(" REFERENCING");
				for (int i=0; i < rows; i++)
				{
					if (!(((String)aliasTable.getValueAt(i, 0)).equals("")))
					{
						statement.append(" " + aliasTable.getValueAt(i, 0));
						statement.append(" " + aliasTable.getValueAt(i, 1));
					}
				}
				statement.append("\n");
			}
			statement.append(" " + granularityCombo.getSelectedItem() + "\n");
			// Empty WHEN or body text leaves that clause out entirely; a body, when present, is
			// wrapped in begin atomic and end.
			if (whenClauseArea.getText().length() > 0)
			{
				statement.append("WHEN ");
				statement.append(whenClauseArea.getText() + " \n");
			}
			// Add routine body
			if (bodyArea.getText().length() > 0)
			{
				statement.append(" begin atomic\n");
				statement.append(bodyArea.getText() + " \n");
				statement.append("end \n");
			}
			// The statement goes to the final page, where it can be reviewed or edited before
			// Create.
			sqlArea.setText(statement.toString());
		}
		else if (invoker == addButton)
		{
      // For safety, stop editor if running
			aliasTable.editCellAt(0,0);
			// editCellAt above first stops any editor in progress, keeping its value, and may open
			// a new one on cell (0,0); removeEditor drops that new editor, so no edit is active
			// when the row is added.
			aliasTable.removeEditor();
			((AliasTableModel)aliasTable.getModel()).addRow();
			
			// The alias types offered for the new row depend on granularity, timing and event: FOR
			// EACH ROW with UPDATE offers NEW ROW AS and OLD ROW AS, AFTER FOR EACH STATEMENT with
			// DELETE offers OLD TABLE AS, and BEFORE FOR EACH STATEMENT offers none and turns Add
			// off after the row has already been added.
			Vector aliasNames = new Vector();
			// Manage internal alias name logic
			if (((String)granularityCombo.getSelectedItem()).equalsIgnoreCase("FOR EACH STATEMENT"))
			{
				// If trigger timing is BEFORE, things get disabled
				if (((String)timingCombo.getSelectedItem()).equalsIgnoreCase("BEFORE"))
				  addButton.setEnabled(false);
				else
					if (((String)timingCombo.getSelectedItem()).equalsIgnoreCase("AFTER"))
						{
							addButton.setEnabled(true);
							if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("INSERT"))
							{
								aliasNames.removeAllElements();
								aliasNames.addElement(newTableLabel);
							}
							else if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("UPDATE"))
							{
								aliasNames.removeAllElements();
								aliasNames.addElement(newTableLabel);
								aliasNames.addElement(oldTableLabel);
							}
							else if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("DELETE"))
							{
								aliasNames.removeAllElements();
								aliasNames.addElement(oldTableLabel);
							}
				}
			}
		  else if (((String)granularityCombo.getSelectedItem()).equalsIgnoreCase("FOR EACH ROW"))
			{
			  if (((String)timingCombo.getSelectedItem()).equalsIgnoreCase("BEFORE"))
				{
					if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("INSERT"))
					{
						aliasNames.removeAllElements();
						aliasNames.addElement(newRowLabel);
					}
					else if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("UPDATE"))
					{
						aliasNames.removeAllElements();
						aliasNames.addElement(newRowLabel);
						aliasNames.addElement(oldRowLabel);
					}
					else if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("DELETE"))
					{
						aliasNames.removeAllElements();
						aliasNames.addElement(oldRowLabel);
					}
				}
				else
					if (((String)timingCombo.getSelectedItem()).equalsIgnoreCase("AFTER"))
						{
							if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("INSERT"))
							{
								aliasNames.removeAllElements();
								aliasNames.addElement(newRowLabel);
				      }
				      else if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("UPDATE"))
							{
								aliasNames.removeAllElements();
								aliasNames.addElement(newRowLabel);
								aliasNames.addElement(oldRowLabel);
							}
							else if (((String)eventCombo.getSelectedItem()).equalsIgnoreCase("DELETE"))
							{
								aliasNames.removeAllElements();
								aliasNames.addElement(oldRowLabel);
							}
						}
		  }
			
			// Must come after addRow, whose full table refresh rebuilds the columns and drops the
			// type column's earlier combo editor.
			setColumnChoices(aliasTable.getColumnModel().getColumn(0), aliasNames);
			aliasTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	  	aliasTable.getSelectionModel().addListSelectionListener(this);
	  	// Reset selection
		  selectedRow = -1;
		}
		else if (invoker == this.cancelButton)
		{
			dispose();
		}
		else if (invoker == this.createButton)
		{
			// Runs the final page's text as one update. On success it shows a message naming the
			// trigger, calls the console's getCatalogViewer and closes. On SQLException it shows
			// the message with the error code and SQL state, and the dialog stays open for
			// corrections.
			String statement = sqlArea.getText();
			try
			{
				// try-with-resources closes the statement whether executeUpdate succeeds or
				// throws.
				try (Statement stmt = connection.createStatement())
				{
					stmt.executeUpdate(statement);
				}
				JOptionPane.showMessageDialog(this,
				    i18nManager.getString(bundleName,"MSG_TRIGGER_Created_OK", new Object[] {triggerNameField.getText()}),
				    i18nManager.getString(bundleName, "MSG_HEADER_CREATE_TRIGGER"),
				    JOptionPane.INFORMATION_MESSAGE);
				console.getCatalogViewer();
				dispose();
			}
			catch (SQLException ex)
			{
				JOptionPane.showMessageDialog(
				  this,
				  ex.getMessage().trim(),
				  Integer.toString(ex.getErrorCode()) + " - "+ex.getSQLState(),
				  JOptionPane.ERROR_MESSAGE);
			}
		}
		else if (invoker == deleteButton)
		{
      // Acts only when a row is selected; the running editor is stopped the same way as in the Add
      // branch before the row is removed.
      if (aliasTable.getRowCount() > 0 && selectedRow != -1)
      {
	      // For safety, stop editor if running
		    aliasTable.editCellAt(0,0);
		    aliasTable.removeEditor();
		    ((AliasTableModel)aliasTable.getModel()).removeRow(selectedRow);
		    // Removing the row clears the selection, so the index is reset to match.
		    selectedRow = -1;
			}
		}
	}

	/**
	 * Grows the window once by its insets so the 700 by 450 set in the constructor becomes the
	 * size inside the borders, e.g. insets of 30 top and 4 on the other sides give 708 by 484. The
	 * size is read before super.addNotify because insets are known only once the native peer
	 * exists, and sizeAdjusted stops a second growth if addNotify runs again.
	 */
	public void addNotify()
	{
		// Record the size of the window prior to calling parents addNotify.
		Dimension size = getSize();
		super.addNotify();
		if (sizeAdjusted)
			return;
		sizeAdjusted = true;
		// Adjust size of frame according to the insets
		Insets insets = getInsets();
		setSize(insets.left + insets.right + size.width,
			insets.top + insets.bottom + size.height);
	}

	boolean sizeAdjusted = false;

	/**
	 * Loads the column names of the given table into the column list
	 * @param table
	 * @throws SQLException
	 */
	void loadColumnNames(String table) throws SQLException
	{
		// Splits at the first dot into schema and table, e.g. "APP"."ORDERS" gives "APP" and
		// "ORDERS"; without a dot the schema pattern stays null, which getColumns takes as not
		// narrowing by schema.
		String schemaPattern = null;
		String tableName = null;
		int dot = table.indexOf(".");
		if (dot != -1)
		{
			schemaPattern = table.substring(0, dot);
			tableName = table.substring(dot + 1, table.length());
		}
		else
		{
			tableName = table;
		}
		DatabaseMetaData dbm = connection.getMetaData();
		String quote = dbm.getIdentifierQuoteString();
		// The combo's names come quoted from fetchTableNames, and getColumns takes plain names.
		if (schemaPattern != null)
			schemaPattern = schemaPattern.replace(quote, "");
		tableName = tableName.replace(quote, "");
		Vector columns = new Vector();
		ResultSet rs =
			dbm.getColumns(null, schemaPattern, tableName, null);
		// Each column name is wrapped in the identifier quote again, so the OF clause gets quoted
		// names, e.g. ID becomes "ID"; the null column pattern matches every column.
		while (rs.next())
		{
			String col = rs.getString("COLUMN_NAME");
			columns.addElement(quote + col + quote);
		}
		rs.close();
		// Each item starts unchecked, so loading again drops any earlier checks.
		ColumnItem[] items = new ColumnItem[columns.size()];
		for (int i=0; i< items.length; i++)
    		items[i] = new ColumnItem(this, columns.elementAt(i));
    setColumnItems(items);
	}

  /**
   * Rebuilds the column list with the given items
   * @param items ColumnItem[]
   */
  private void setColumnItems(ColumnItem[] items) {
  	// Discards the old list with its scroll pane and builds a new one with renderer and listeners
  	// instead of swapping the model; revalidate lets the panel lay out the new pane, and
  	// setListData then fills it.
  	this.columnsPanel.removeAll();
  	this.columnList = new JList();
  	this.columnList.addKeyListener(new ListKeyHandler(columnList));
		columnList.setCellRenderer(new ColumnRenderer());
		this.columnList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		ColumnListListener ll = new ColumnListListener(columnList, this);
		columnList.addMouseListener(ll);
		columnList.addKeyListener(ll);
		// new column scroll
  	JScrollPane columnListScroll = new JScrollPane();
  	columnListScroll.getViewport().add(columnList);
  	this.columnsPanel.add(columnListScroll, BorderLayout.CENTER);
  	this.columnsPanel.revalidate();
    columnList.setListData(items);
  }

  /**
   * Cell renderer for assigned columns jlist entries
   */
  class ColumnRenderer extends JCheckBox implements ListCellRenderer
  {
		/**
		 * One check box is reused for every cell: its tick follows the item's checked flag, list
		 * selection only sets the colors, and the focused cell gets the look and feel's focus
		 * border.
		 */
		protected Border m_noFocusBorder = new EmptyBorder(1, 1, 1, 1);
		public ColumnRenderer()
		{
			super();
			setOpaque(true);
			setBorder(m_noFocusBorder);
		}
		public Component getListCellRendererComponent(JList list, Object value, int index,boolean isSelected, boolean hasFocus)
		{
			setText(value.toString());
			setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
			setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
			// The value must be a ColumnItem, as setColumnItems supplies.
			setSelected(((ColumnItem)value).isSelected());
			setFont(list.getFont());
			setBorder((hasFocus) ? UIManager.getBorder("List.focusCellHighlightBorder") : m_noFocusBorder);
			return this;
		}
	}

  /**
   * Toggles column items on click near the check box or on space key
   */
  class ColumnListListener implements MouseListener, KeyListener
  {
  	/**
  	 * The list this listener was attached to; setColumnItems makes a new listener for each new
  	 * list.
  	 */
  	protected JList list;
  	TriggerWizard wizard;
  	public ColumnListListener(JList list, TriggerWizard wizard) {
  		this.list = list;
  		this.wizard = wizard;
  	}

  	public void mouseClicked(MouseEvent e) {
  		// Only clicks within 20 pixels of the list's left edge are taken as hitting the check box;
  		// clicks further right just select the row.
  		if (e.getX() < 20)
  			activateSelected();
  	}
  	public void mousePressed(MouseEvent e) {}
  	public void mouseReleased(MouseEvent e) {}
  	public void mouseEntered(MouseEvent e) {}
  	public void mouseExited(MouseEvent e) {}

  	public void keyPressed(KeyEvent e) {
  		// Space toggles the selected item from the keyboard.
  		if (e.getKeyChar() == ' ')
			  activateSelected();
  	}
  	public void keyTyped(KeyEvent e) {}
  	public void keyReleased(KeyEvent e) {}

  	protected void activateSelected() {
  		int index = list.getSelectedIndex();
  		// With no selected row there is nothing to toggle; otherwise repaint lets the renderer
  		// show the new state.
  		if (index < 0) return;
  		((ColumnItem) list.getModel().getElementAt(index)).toggle();
  		list.repaint();
  	}
  }

  /**
   *  Table model for the alias table
   */
	private class AliasTableModel extends AbstractTableModel
	{
		/**
		 * Keeps alias rows as AliasEntry objects in a Vector, with a type and a name column, every
		 * cell editable.
		 */
		String[] columnNames =
		{
		    i18nManager.getString(bundleName,"TableColNames_AliasType"),
		    i18nManager.getString(bundleName,"TableColNames_AliasName"),
		};
		protected Vector rows;
		AliasTableModel()
		{
			rows = new Vector();
		}
		public int getColumnCount() { return columnNames.length; }
		public String getColumnName(int column) { return columnNames[column]; }
		public int getRowCount() {	return rows.size(); }
		public boolean isCellEditable(int row, int col) { return true; }
		public Object getValueAt(int row, int column)
		{
			// Rows out of range and unknown columns read as an empty string instead of failing.
			if (row < 0 || row >= getRowCount())
				return "";
			AliasEntry entry = (AliasEntry) rows.elementAt(row);
			switch(column)
			{
				case 0:  return entry.type;
				case 1:	return entry.name;
				default: return "";
			}
		}
		public void setValueAt(Object value, int row, int column)
		{
			switch(column)
			{
				// Entries are replaced, not changed: a new AliasEntry is built from the new value
				// and the row's other cell. Other column numbers are ignored, and values are cast
				// to String.
				case 0:
					rows.setElementAt(new AliasEntry(TriggerWizard.this,
					    (String)value,
					    (String)getValueAt(row, 1)), row);
				break;
				case 1:
					rows.setElementAt(new AliasEntry(TriggerWizard.this,
				      (String)getValueAt(row, 0),
				      (String)value), row);
				break;
			}
		}
		public void addRow()
		{
			// New rows start with empty type and name, so the REFERENCING loop skips them until a
			// type is picked. The null event makes the JTable treat this as a structure change,
			// rebuilding its columns and clearing the selection.
			rows.addElement(new AliasEntry(TriggerWizard.this, "", ""));
			fireTableChanged(null);
		}
		public void removeRow(int row)
		{
			rows.removeElementAt(row);
			// Rows only: a full refresh would rebuild the columns and drop the type column's combo.
		  fireTableRowsDeleted(row, row);
		}
  }

	/**
	 * Collects the values of checked items in list order from the current column list; the result
	 * is empty when nothing is checked or no columns were loaded.
	 */
	Vector getSelectedColumns() {
		ListModel lm = columnList.getModel();
		Vector selected = new Vector();
		for (int i = 0; i < lm.getSize(); i++) {
			ColumnItem item = (ColumnItem)lm.getElementAt(i);
			if (item.isSelected())
				selected.addElement(item.getValue());
		}
		return selected;
	}
}
