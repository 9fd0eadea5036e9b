/*
 * Base of a persistent type's mapping; it keeps the PersistentType whose Java type it reads.
 */
package org.eclipse.dali.orm;

/**
 * How a persistent type is mapped.
 */
public abstract class TypeMapping {

	private final PersistentType persistentType;

	protected TypeMapping(PersistentType persistentType) {
		this.persistentType = persistentType;
	}

	public PersistentType getPersistentType() {
		return this.persistentType;
	}

}
