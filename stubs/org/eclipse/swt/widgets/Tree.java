/*
 * Stand-in for the widget toolkit's Tree: nothing is drawn, so there is no focus to take.
 */
package org.eclipse.swt.widgets;

public class Tree {

	public void setFocus() {
	}

}
