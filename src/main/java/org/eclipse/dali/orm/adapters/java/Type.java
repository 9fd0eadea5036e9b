/*
 * Adapts an IType to Member, so edits through editAnnotation change the declaration node the IType
 * keeps.
 */
package org.eclipse.dali.orm.adapters.java;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.BodyDeclaration;

public class Type extends Member {

	private final IType jdtType;

	public Type(IType jdtType) {
		this.jdtType = jdtType;
	}

	protected BodyDeclaration getBodyDeclaration() {
		return this.jdtType.getDeclaration();
	}

}
