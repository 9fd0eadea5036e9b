/*
 * Stand-in for the workspace's Java project: holds the types made in it. There is no source
 * parser here, so a type's declaration node is its source.
 */
package org.eclipse.jdt.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IJavaProject {

	private final List types = new ArrayList();

	/**
	 * The superclass name may be null.
	 */
	public IType createType(String name, String superclassName, String[] fieldNames) {
		IType type = new IType(this, name, superclassName, fieldNames);
		this.types.add(type);
		return type;
	}

	/**
	 * The IType list, in creation order.
	 */
	public List getTypes() {
		return this.types;
	}

	/**
	 * Null when the project has no type of that name.
	 */
	public IType findType(String name) {
		for (Iterator stream = this.types.iterator(); stream.hasNext(); ) {
			IType type = (IType) stream.next();
			if (type.getElementName().equals(name)) {
				return type;
			}
		}
		return null;
	}

}
