/*
 * Stand-in for the viewer toolkit's TreeViewer: records its input and selection; nothing is
 * drawn.
 */
package org.eclipse.jface.viewers;

import org.eclipse.swt.widgets.Tree;

public class TreeViewer {

	private final Tree tree = new Tree();

	private Object input;

	private StructuredSelection selection;

	public Tree getTree() {
		return this.tree;
	}

	public void setInput(Object input) {
		this.input = input;
	}

	public void setSelection(StructuredSelection selection, boolean reveal) {
		this.selection = selection;
	}

}
