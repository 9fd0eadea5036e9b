/*
 * Pairs a Java type with its mapping, which is always an Entity built around this PersistentType.
 */
package org.eclipse.dali.orm;

import org.eclipse.jdt.core.IType;

public class PersistentType {

	private final IType jdtType;

	private final TypeMapping typeMapping = new Entity(this);

	public PersistentType(IType jdtType) {
		this.jdtType = jdtType;
	}

	public IType getJdtType() {
		return this.jdtType;
	}

	public TypeMapping getTypeMapping() {
		return this.typeMapping;
	}

}
