package com.taldevex.tools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Typing a letter in the list selects the next item, after the selected one, that starts with it,
 * identifier quotes aside and case ignored.
 */
class ListKeyHandler extends KeyAdapter
{
	private final JList list;

	ListKeyHandler(JList list)
	{
		this.list = list;
	}

	public void keyTyped(KeyEvent e)
	{
		char letter = Character.toUpperCase(e.getKeyChar());
		if (!Character.isLetter(letter))
			return;
		ListModel model = list.getModel();
		for (int i = 1; i <= model.getSize(); i++)
		{
			int index = (list.getSelectedIndex() + i) % model.getSize();
			String text = String.valueOf(model.getElementAt(index)).replace("\"", "");
			if (text.length() > 0 && Character.toUpperCase(text.charAt(0)) == letter)
			{
				list.setSelectedIndex(index);
				list.ensureIndexIsVisible(index);
				return;
			}
		}
	}
}
