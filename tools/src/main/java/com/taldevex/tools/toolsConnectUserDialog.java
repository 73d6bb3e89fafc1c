/*
 * Collects driver, URL, user and password in a modal dialog and opens a JDBC connection from them,
 * leaving it in the connection field for the caller. Because the dialog is modal, setVisible(true)
 * returns only after OK succeeds or the dialog is cancelled or closed; the caller then reads
 * connection and getUrl().
 */
package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * The console's modal connect dialog, prefilled with the tools' defaults. The check box connects
 * to a new, empty database. OK connects and closes the dialog; a failed connection shows the error
 * and the dialog stays. Cancel closes it with no connection.
 */
class toolsConnectUserDialog extends JDialog implements ActionListener
{
	private static final String bundleName = "com.taldevex.resource.resourceConnectUserDialog";
	/**
	 * toolsLoad.defaultArgs alternates names and values, so each name's value is the element right
	 * after it.
	 */
	private static final List<String> defaults = Arrays.asList(toolsLoad.defaultArgs);
	private final JTextField driverField = new JTextField(defaults.get(defaults.indexOf("driver") + 1), 30);
	private final JTextField urlField = new JTextField(defaults.get(defaults.indexOf("url") + 1), 30);
	private final JTextField userField = new JTextField(defaults.get(defaults.indexOf("user") + 1), 30);
	private final JPasswordField passwordField = new JPasswordField(defaults.get(defaults.indexOf("password") + 1), 30);
	private final JCheckBox createBox = new JCheckBox(i18nManager.getString(bundleName, "CHECKBOX_CREATE_NEW_DATABASE"));
	private final JButton okButton = new JButton(i18nManager.getString(bundleName, "BUTTON_OK"));
	private final JButton cancelButton = new JButton(i18nManager.getString(bundleName, "BUTTON_CANCEL"));
	/**
	 * Set only by a successful OK; it stays null after Cancel or closing the window, which is how
	 * callers tell the two apart.
	 */
	Connection connection;

	toolsConnectUserDialog()
	{
		// The third argument makes the dialog modal; it has no owner frame.
		super((Frame) null, i18nManager.getString(bundleName, "MAIN_TITLE_CONNECT"), true);
		JPanel labels = new JPanel(new GridLayout(0, 1, 5, 5));
		JPanel inputs = new JPanel(new GridLayout(0, 1, 5, 5));
		for (String key : new String[] { "LABEL_DRIVER", "LABEL_URL", "LABEL_USER", "LABEL_PASSWORD" })
			labels.add(new JLabel(i18nManager.getString(bundleName, key)));
		for (JTextField input : new JTextField[] { driverField, urlField, userField, passwordField })
			inputs.add(input);
		JPanel fields = new JPanel(new BorderLayout());
		fields.add(labels, BorderLayout.WEST);
		fields.add(inputs, BorderLayout.CENTER);
		fields.setBorder(new EmptyBorder(10, 10, 5, 10));
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(fields, BorderLayout.NORTH);
		getContentPane().add(createBox, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		createBox.addActionListener(this);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		// Pressing Enter in any field presses OK.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(null);
	}

	/**
	 * The URL that OK connects to.
	 */
	String getUrl()
	{
		// The check box is read at the moment of the call, so a URL text of U becomes
		// "U;create=true" only while the box is ticked.
		return urlField.getText() + (createBox.isSelected() ? ";create=true" : "");
	}

	public void actionPerformed(ActionEvent e)
	{
		// Toggling the box only changes the title; the URL suffix is added later, by getUrl.
		if (e.getSource() == createBox)
			setTitle(i18nManager.getString(bundleName, createBox.isSelected() ? "MAIN_TITLE_NEW" : "MAIN_TITLE_CONNECT"));
		else if (e.getSource() == cancelButton)
			dispose();
		else
		{
			try
			{
				Class.forName(driverField.getText());
				// The password's char array is turned into a String for DriverManager.
				connection = DriverManager.getConnection(getUrl(), userField.getText(), new String(passwordField.getPassword()));
				dispose();
			}
			catch (SQLException ex)
			{
				// The dialog is not disposed on failure, so the user can correct the fields and
				// press OK again.
				toolsConsole.showSQLException(this, ex);
			}
			catch (ClassNotFoundException ex)
			{
				JOptionPane.showMessageDialog(this, ex.toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
