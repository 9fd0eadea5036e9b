/*
 * Stand-in for the Java DOM's Annotation: an annotation and the name of its type.
 */
package org.eclipse.jdt.core.dom;

public abstract class Annotation extends Expression {

	private SimpleName typeName;

	Annotation(AST ast) {
		super(ast);
	}

	public SimpleName getTypeName() {
		return this.typeName;
	}

	public void setTypeName(SimpleName typeName) {
		this.typeName = typeName;
	}

}
