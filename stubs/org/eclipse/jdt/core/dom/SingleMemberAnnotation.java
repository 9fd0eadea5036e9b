/*
 * Stand-in for the Java DOM's SingleMemberAnnotation: an annotation with one unnamed value.
 */
package org.eclipse.jdt.core.dom;

public class SingleMemberAnnotation extends Annotation {

	private Expression value;

	SingleMemberAnnotation(AST ast) {
		super(ast);
	}

	public Expression getValue() {
		return this.value;
	}

	public void setValue(Expression value) {
		this.value = value;
	}

}
