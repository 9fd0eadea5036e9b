/*
 * Stand-in for the Java DOM's MemberValuePair: one name = value member of a normal annotation.
 */
package org.eclipse.jdt.core.dom;

public class MemberValuePair extends ASTNode {

	private SimpleName name;

	private Expression value;

	MemberValuePair(AST ast) {
		super(ast);
	}

	public SimpleName getName() {
		return this.name;
	}

	public void setName(SimpleName name) {
		this.name = name;
	}

	public Expression getValue() {
		return this.value;
	}

	public void setValue(Expression value) {
		this.value = value;
	}

}
