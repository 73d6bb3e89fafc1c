package com.taldevex.tools;

import com.taldevex.i18n.i18nManager;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The pages of a wizard, shown one at a time in the order they are added (the first is page 0),
 * over its Next, Cancel and Create buttons. Next shows the following page before its own action
 * listeners run, so they see the page just shown; it is off on the last page, and Create is on
 * only there.
 */
class WizardDesktop extends JPanel
{
	private static final String bundleName = "com.taldevex.resource.resourceConsole";
	private final CardLayout cards = new CardLayout();
	private final JPanel pages = new JPanel(cards);
	private final JLabel pageLabel = new JLabel();
	private final JButton nextButton;
	private final JButton cancelButton = new JButton(i18nManager.getString(bundleName, "Wizard_Cancel"));
	private final JButton createButton = new JButton(i18nManager.getString(bundleName, "Wizard_Create"));
	private int currentPage;
	private boolean vetoable;
	private boolean built;

	WizardDesktop()
	{
		super(new BorderLayout());
		nextButton = new JButton(i18nManager.getString(bundleName, "Wizard_Next"))
		{
			protected void fireActionPerformed(ActionEvent e)
			{
				if (showPage(currentPage + 1))
					super.fireActionPerformed(e);
			}
		};
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(pageLabel);
		buttons.add(nextButton);
		buttons.add(cancelButton);
		buttons.add(createButton);
		add(pages, BorderLayout.CENTER);
		add(buttons, BorderLayout.SOUTH);
		built = true;
	}

	/**
	 * Once the wizard is built, every component added to it is a page.
	 */
	protected void addImpl(Component comp, Object constraints, int index)
	{
		if (!built)
		{
			super.addImpl(comp, constraints, index);
			return;
		}
		pages.add(comp, Integer.toString(pages.getComponentCount()));
		updateButtons();
	}

	/**
	 * With the vetoable state on, the change of page is first offered to the vetoable change
	 * listeners of "currentPage", and a veto keeps the page.
	 */
	private boolean showPage(int page)
	{
		try
		{
			if (vetoable)
				fireVetoableChange("currentPage", currentPage, page);
		}
		catch (PropertyVetoException e)
		{
			return false;
		}
		currentPage = page;
		cards.show(pages, Integer.toString(page));
		updateButtons();
		return true;
	}

	private void updateButtons()
	{
		int last = pages.getComponentCount() - 1;
		nextButton.setEnabled(currentPage < last);
		createButton.setEnabled(currentPage == last);
		pageLabel.setText(i18nManager.getString(bundleName, "Wizard_Page", new Object[] { currentPage + 1, last + 1 }));
	}

	int getCurrentPage()
	{
		return currentPage;
	}

	void setNextEnabled(boolean enabled)
	{
		nextButton.setEnabled(enabled && currentPage < pages.getComponentCount() - 1);
	}

	/**
	 * Shows or hides the page number beside the buttons.
	 */
	void setDisplayOption(boolean display)
	{
		pageLabel.setVisible(display);
	}

	/**
	 * Turns the vetoing of page changes on or off; the change is itself offered to the vetoable
	 * change listeners of "vetoableState".
	 */
	void setVetoableState(boolean vetoable) throws PropertyVetoException
	{
		fireVetoableChange("vetoableState", this.vetoable, vetoable);
		this.vetoable = vetoable;
	}

	JButton getNextButton()
	{
		return nextButton;
	}

	JButton getCancelButton()
	{
		return cancelButton;
	}

	JButton getCreateButton()
	{
		return createButton;
	}
}
