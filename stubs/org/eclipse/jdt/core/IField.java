/*
 * Stand-in for the Java model's field: its name.
 */
package org.eclipse.jdt.core;

public class IField {

	private final String elementName;

	IField(String elementName) {
		this.elementName = elementName;
	}

	public String getElementName() {
		return this.elementName;
	}

}
