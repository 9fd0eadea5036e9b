/*
 * Stand-in for the Java model's type: its name, superclass, fields and declaration node, which
 * is made empty on its own AST and stands for its source.
 */
package org.eclipse.jdt.core;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.TypeDeclaration;

public class IType {

	private final IJavaProject javaProject;

	private final String elementName;

	private final String superclassName;

	private final IField[] fields;

	private final TypeDeclaration declaration = new AST().newTypeDeclaration();

	IType(IJavaProject javaProject, String elementName, String superclassName, String[] fieldNames) {
		this.javaProject = javaProject;
		this.elementName = elementName;
		this.superclassName = superclassName;
		this.fields = new IField[fieldNames.length];
		for (int i = 0; i < fieldNames.length; i++) {
			this.fields[i] = new IField(fieldNames[i]);
		}
	}

	public IJavaProject getJavaProject() {
		return this.javaProject;
	}

	public String getElementName() {
		return this.elementName;
	}

	public String getSuperclassName() {
		return this.superclassName;
	}

	public IField[] getFields() {
		return this.fields;
	}

	public TypeDeclaration getDeclaration() {
		return this.declaration;
	}

}
