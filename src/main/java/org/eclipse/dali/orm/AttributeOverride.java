package org.eclipse.dali.orm;

/**
 * An inherited attribute and the column it maps to in the entity.
 */
public class AttributeOverride {

	private final String name;

	private final Column column;

	public AttributeOverride(String name) {
		this.name = name;
		this.column = new Column(name);
	}

	public String getName() {
		return this.name;
	}

	public Column getColumn() {
		return this.column;
	}

}
