package org.eclipse.dali.orm;

public class Column {

	private final String defaultName;

	private String specifiedName;

	/**
	 * The default name is the attribute's name.
	 */
	public Column(String defaultName) {
		this.defaultName = defaultName;
	}

	public String getDefaultName() {
		return this.defaultName;
	}

	/**
	 * The name an annotation gives, or null.
	 */
	public String getSpecifiedName() {
		return this.specifiedName;
	}

	public void setSpecifiedName(String specifiedName) {
		this.specifiedName = specifiedName;
	}

}
