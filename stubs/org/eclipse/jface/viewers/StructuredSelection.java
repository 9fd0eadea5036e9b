/*
 * Stand-in for the viewer toolkit's StructuredSelection: the selected element.
 */
package org.eclipse.jface.viewers;

public class StructuredSelection {

	private final Object element;

	public StructuredSelection(Object element) {
		this.element = element;
	}

}
